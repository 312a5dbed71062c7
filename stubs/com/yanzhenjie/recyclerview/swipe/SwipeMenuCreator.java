// Stand-in for the swipe-menu RecyclerView 1.0 API's SwipeMenuCreator: fills a row's left and right menus.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
