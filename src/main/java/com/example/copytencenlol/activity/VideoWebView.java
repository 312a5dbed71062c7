package com.example.copytencenlol.activity;

import android.os.Bundle;

import com.example.copytencenlol.FragmentAll.XQFragement.XQFragmenttwo;
import com.example.copytencenlol.R;

/**
 * A video article: XQFragmenttwo's 录像 view (the video and the related list) for its aid.
 */
public class VideoWebView extends ArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setArticleView(R.layout.activity_video_webview);
        if (savedInstanceState == null) {
            XQFragmenttwo fragment = new XQFragmenttwo();
            fragment.setOn("录像");
            fragment.setAid(getIntent().getStringExtra("aid"));
            getSupportFragmentManager().beginTransaction().add(R.id.video_content, fragment).commit();
        }
    }
}
