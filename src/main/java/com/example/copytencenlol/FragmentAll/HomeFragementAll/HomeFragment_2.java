/*
 * Supplies the video feed address and uses ZiXunTouTiao itself as the cache table;
 * NewsListFragment does the rest.
 */
package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * The 视频 page: its feed, cached in ZiXunTouTiao.
 */
public class HomeFragment_2 extends NewsListFragment {

    @Override
    protected String getJsonUrl() {
        return new JsonUrl().getVideo();
    }

    @Override
    protected Class<? extends ZiXunTouTiao> getTable() {
        return ZiXunTouTiao.class;
    }
}
