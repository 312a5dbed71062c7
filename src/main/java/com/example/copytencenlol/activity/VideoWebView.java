package com.example.copytencenlol.activity;

public class VideoWebView extends BaseActivity {
}
