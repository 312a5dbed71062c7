package com.example.copytencenlol.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.copytencenlol.R;

/**
 * A plain article: its html5 page in a WebView.
 */
public class WebViewActivity extends ArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setArticleView(R.layout.activity_webview);
        WebView web = (WebView) findViewById(R.id.web_article);
        web.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("html5"));
    }
}
