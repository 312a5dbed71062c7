package com.example.copytencenlol.rc;

import android.support.v7.widget.RecyclerView;

public class ListViewDecoration extends RecyclerView.ItemDecoration {
}
