/*
 * Supplies the 攻略 feed address from JsonUrl and GongLuoTiao as its cache table; NewsListFragment
 * does the fetching, caching and listing.
 */
package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.XiuGai.GongLuoTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;

/**
 * The 攻略 page: its feed, cached in GongLuoTiao.
 */
public class HomeFragment_3 extends NewsListFragment {

    @Override
    protected String getJsonUrl() {
        return new JsonUrl().getGongLue();
    }

    @Override
    protected Class<? extends ZiXunTouTiao> getTable() {
        return GongLuoTiao.class;
    }
}
