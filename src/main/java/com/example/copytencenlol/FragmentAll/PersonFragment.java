/*
 * Builds a two-tab screen from fragment_person, with pages held by the child fragment manager.
 * Position 0 shows ComFragementseide under "赛程" and any other position shows ComFragement under
 * "赛事". The TabLayout is bound to the pager so tapping a tab switches pages and swiping updates
 * the selected tab.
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

import com.example.copytencenlol.FragmentAll.CompetitionFragement.ComFragement;
import com.example.copytencenlol.FragmentAll.CompetitionFragement.ComFragementseide;
import com.example.copytencenlol.R;

public class PersonFragment extends Fragment {

    private View view;

    private TabLayout mTablayoutmatch;
    private ViewPager mViewpagermatch;

    //Tab 数据
    private String [] mTitles = new String []{"赛程","赛事"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_person, container, false);
        initView();
        return view;
    }

    private void initView(){
        mTablayoutmatch = (TabLayout) view.findViewById(R.id.tablayoutmatch);
        mViewpagermatch = (ViewPager) view.findViewById(R.id.viePagermatch);
        // The pages are nested fragments, so they are managed by this fragment's child manager.
        mViewpagermatch.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Every position except 0 returns a ComFragement, so a third title would show a
                // second ComFragement.
                return position == 0 ? new ComFragementseide() :
                        new ComFragement();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // Binding creates one tab per page, titled from getPageTitle.
        mTablayoutmatch.setupWithViewPager(mViewpagermatch);
    }
}
