/*
 * Shows one fixed web page in a WebView with JavaScript on and zoom off, with a text button that
 * closes the screen.
 */
package com.example.copytencenlol.activity.userActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.copytencenlol.R;

public class Html_Activity extends AppCompatActivity {
    private WebView Html_web;
    private TextView Htme_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        // initView binds Html_web and applies its settings, so it must run before loadUrl.
        initView();
        Html_web.loadUrl("http://www.tuwan.com/topic/about_blank/");

    }

    private void initView() {
        Html_web = (WebView) findViewById(R.id.Html_web);
        Htme_close = (TextView) findViewById(R.id.Htme_close);
        Htme_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Closes only this screen; no application-level activity tracking is updated here.
                finish();
            }
        });
        // 刷新
        Html_web.reload();
        // 获取网页的超链结点
        Html_web.getHitTestResult();
        // 是否可以执行javascript的Js
        Html_web.getSettings().setJavaScriptEnabled(true);
        // 关闭缩放控件和缩放
        Html_web.getSettings().setBuiltInZoomControls(false);
        Html_web.getSettings().setSupportZoom(false);
        // 默认关闭
        Html_web.getSettings().setUseWideViewPort(false);
        // 允许JS自动打开窗口
        Html_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持插件
        Html_web.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Same settings object as the calls above, held in a local.
        WebSettings wsg = Html_web.getSettings();
        // 缩放至屏幕的大小
        wsg.setLoadWithOverviewMode(true);
    }
}
