package com.example.copytencenlol.activity;

public class PicActivity extends BaseActivity {
}
