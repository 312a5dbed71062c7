/*
 * An empty Fragment that adds nothing to the support Fragment.
 */
package com.example.copytencenlol.FragmentAll;

import android.support.v4.app.Fragment;

public class TypeFragment extends Fragment {
}
