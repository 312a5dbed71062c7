package com.example.copytencenlol.activity;

public class WebViewActivity extends BaseActivity {
}
