// Stand-in for the swipe-menu RecyclerView 1.0 API's OnSwipeMenuItemClickListener: told which row's menu item was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
