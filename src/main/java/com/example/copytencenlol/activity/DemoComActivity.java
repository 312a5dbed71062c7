package com.example.copytencenlol.activity;

public class DemoComActivity extends BaseActivity {
}
