/*
 * Shows one schedule match as four swipeable tabs. The state extra decides whether the second tab
 * is the live page or the recording, which sets both its label and the video extra it passes. The
 * pager adapter builds each tab's fragment from intent extras when that tab is needed, and the tab
 * bar takes its labels from the same titles array.
 */
package com.example.copytencenlol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.copytencenlol.FragmentAll.XQFragement.XQFragmentOn;
import com.example.copytencenlol.FragmentAll.XQFragement.XQFragmentfor;
import com.example.copytencenlol.FragmentAll.XQFragement.XQFragmentsr;
import com.example.copytencenlol.FragmentAll.XQFragement.XQFragmenttwo;
import com.example.copytencenlol.R;

/**
 * A schedule match in tabs: its state (XQFragmentOn), its live page while state is "1" or else its
 * recording (XQFragmenttwo), its report (XQFragmentsr) and its highlights (XQFragmentfor).
 */
public class MatchDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        final Intent intent = getIntent();
        final String state = intent.getStringExtra("state");
        // The state extra must be present, since equals is called on it; only the exact string "1"
        // counts as live.
        final boolean live = state.equals("1");
        final String[] titles = new String[]{"赛况", live ? "直播" : "录像", "战报", "集锦"};
        ((TextView) findViewById(R.id.detail_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.detail_pager);
        // A limit of three (four titles minus one) keeps every page alive once built, so switching
        // tabs does not rebuild and reload them.
        pager.setOffscreenPageLimit(titles.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Called only for positions that have no fragment yet; positions 0 to 2 are matched
            // explicitly, and any other position, in practice 3, falls through to the highlights
            // tab.
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    XQFragmentOn on = new XQFragmentOn();
                    on.setObjget(state);
                    return on;
                } else if (position == 1) {
                    XQFragmenttwo two = new XQFragmenttwo();
                    // Passes the tab label, 直播 or 录像, to the fragment.
                    two.setOn(titles[1]);
                    // Live matches read the livevideo extra; all others read the videos extra.
                    two.setAid(intent.getStringExtra(live ? "livevideo" : "videos"));
                    return two;
                } else if (position == 2) {
                    XQFragmentsr sr = new XQFragmentsr();
                    sr.setPo(intent.getStringExtra("report"));
                    return sr;
                }
                XQFragmentfor elite = new XQFragmentfor();
                elite.setPo(intent.getStringExtra("elitevideo"));
                return elite;
            }
        });
        ((TabLayout) findViewById(R.id.detail_tabs)).setupWithViewPager(pager);
    }
}
