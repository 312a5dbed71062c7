/*
 * Builds the home screen: it inflates fragment_home, fills the ViewPager with one child fragment
 * per entry in mTitles and binds the TabLayout so the tabs show those titles and switch pages.
 * initView looks up views in the inflated layout, so it must run after the inflate.
 */
package com.example.copytencenlol.FragmentAll;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.copytencenlol.FragmentAll.HomeFragementAll.HomeFragment_1;
import com.example.copytencenlol.FragmentAll.HomeFragementAll.HomeFragment_2;
import com.example.copytencenlol.FragmentAll.HomeFragementAll.HomeFragment_3;
import com.example.copytencenlol.FragmentAll.HomeFragementAll.HomeFragment_4;
import com.example.copytencenlol.FragmentAll.HomeFragementAll.HomeFragment_5;
import com.example.copytencenlol.R;

public class HomeFragement extends Fragment {

    private View view;
    private TabLayout mTablayout;
    private ViewPager mViewpager;

    //Tab 数据
    private String [] mTitles = new String []{"头条","视频","攻略","赛事","闲谈"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        initView();
        return view;
    }

    private void initView(){
        mTablayout = (TabLayout) view.findViewById(R.id.tablayout);
        mViewpager = (ViewPager) view.findViewById(R.id.viePager);
        // The child fragment manager is used because the pages are nested inside this fragment and
        // follow its lifecycle.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from the title array. An added title without a matching
                // branch in getItem would show another HomeFragment_5.
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment yet exists for a
                // position. Position 4 and any higher position fall through to HomeFragment_5.
                return position == 0 ? new HomeFragment_1() :
                        position == 1 ? new HomeFragment_2() :
                                position == 2 ? new HomeFragment_3() :
                                        position == 3 ? new HomeFragment_4() :
                                                new HomeFragment_5();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // The tab texts are taken from getPageTitle of the adapter set above.
        mTablayout.setupWithViewPager(mViewpager);
    }



    @Override
    public void onDestroy() {
        // Adds nothing to the base class teardown.
        super.onDestroy();
    }
}
