package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import android.support.v4.app.Fragment;

public class HomeFragment_1 extends Fragment {
}
