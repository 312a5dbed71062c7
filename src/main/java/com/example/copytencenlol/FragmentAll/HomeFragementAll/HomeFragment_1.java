/*
 * Supplies the 头条 feed address from JsonUrl and HomeTiao as its cache table; NewsListFragment does
 * the fetching, caching and listing.
 */
package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.XiuGai.HomeTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * The 头条 page: its feed, cached in HomeTiao.
 */
public class HomeFragment_1 extends NewsListFragment {

    @Override
    protected String getJsonUrl() {
        return new JsonUrl().getTouTiao();
    }

    @Override
    protected Class<? extends ZiXunTouTiao> getTable() {
        return HomeTiao.class;
    }
}
