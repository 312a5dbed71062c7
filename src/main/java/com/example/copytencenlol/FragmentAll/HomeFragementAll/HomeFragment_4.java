/*
 * Supplies the match feed address from JsonUrl and MacthLuoTiao as its cache table;
 * NewsListFragment does the fetching, caching and listing.
 */
package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.XiuGai.MacthLuoTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * The 赛事 page: its feed, cached in MacthLuoTiao.
 */
public class HomeFragment_4 extends NewsListFragment {

    @Override
    protected String getJsonUrl() {
        return new JsonUrl().getMatch();
    }

    @Override
    protected Class<? extends ZiXunTouTiao> getTable() {
        return MacthLuoTiao.class;
    }
}
