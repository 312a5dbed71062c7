/*
 * Supplies the 闲谈 feed address from JsonUrl and XianLuoTiao as its cache table; NewsListFragment
 * does the fetching, caching and listing.
 */
package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.XiuGai.XianLuoTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * The 闲谈 page: its feed, cached in XianLuoTiao.
 */
public class HomeFragment_5 extends NewsListFragment {

    @Override
    protected String getJsonUrl() {
        return new JsonUrl().getTalk();
    }

    @Override
    protected Class<? extends ZiXunTouTiao> getTable() {
        return XianLuoTiao.class;
    }
}
