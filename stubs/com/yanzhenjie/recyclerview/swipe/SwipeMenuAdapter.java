// Stand-in for the swipe-menu RecyclerView 1.0 API's SwipeMenuAdapter: wraps each row's content view with the menus the RecyclerView's creator builds.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).menuCreator != null) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            recyclerView.menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (!leftMenu.items.isEmpty() || !rightMenu.items.isEmpty()) {
                view = new SwipeMenuLayout(recyclerView, view, leftMenu, rightMenu);
            }
        }
        return onCompatCreateViewHolder(view, viewType);
    }
}
