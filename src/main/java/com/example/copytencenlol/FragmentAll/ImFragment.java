package com.example.copytencenlol.FragmentAll;

import android.support.v4.app.Fragment;

public class ImFragment extends Fragment {
}
