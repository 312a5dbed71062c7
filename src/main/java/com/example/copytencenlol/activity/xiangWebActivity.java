package com.example.copytencenlol.activity;

public class xiangWebActivity extends BaseActivity {
}
