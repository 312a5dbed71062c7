// Stand-in for the swipe-menu RecyclerView 1.0 API's SwipeMenuRecyclerView: a RecyclerView holding the menu creator and the menu click listener for its rows.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {

    /** The direction of a left menu (opened by a swipe to the right). */
    public static final int LEFT_DIRECTION = 1;
    /** The direction of a right menu (opened by a swipe to the left). */
    public static final int RIGHT_DIRECTION = -1;

    SwipeMenuCreator menuCreator;
    OnSwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }
}
