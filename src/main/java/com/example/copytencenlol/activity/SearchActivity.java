package com.example.copytencenlol.activity;

public class SearchActivity extends BaseActivity {
}
