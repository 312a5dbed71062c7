package com.example.copytencenlol.activity.userActivity;

import com.example.copytencenlol.activity.BaseActivity;

public class Log_activity extends BaseActivity {
}
