package com.example.copytencenlol.HttpUrl;

import android.graphics.Bitmap;

import com.example.copytencenlol.entity.ScrollImageInfo;

import java.util.List;

/**
 * Callbacks of the start screen's image loading.
 */
public interface OnAsyncListenerScroll {
    void asyncListener(List<ScrollImageInfo> mCourseList);

    void asyncImgListener(Bitmap bitmap);
}
