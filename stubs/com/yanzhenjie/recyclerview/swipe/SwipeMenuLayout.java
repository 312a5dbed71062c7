// Stand-in for the swipe-menu RecyclerView 1.0 API's row wrapper: holds a row's content over its hidden menus; a horizontal swipe opens one, a tap on an item calls the listener.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SwipeMenuLayout extends FrameLayout implements Closeable {

    private final SwipeMenuRecyclerView recyclerView;
    private final View content;
    private final LinearLayout leftMenuView;
    private final LinearLayout rightMenuView;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private int openDirection; // 0 while closed

    SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, View content, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(content.getContext());
        this.recyclerView = recyclerView;
        this.content = content;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        int height = contentParams != null ? contentParams.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        leftMenuView = createMenuView(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION, Gravity.START);
        rightMenuView = createMenuView(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION, Gravity.END);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    private LinearLayout createMenuView(SwipeMenu menu, final int direction, int gravity) {
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuView.setGravity(Gravity.CENTER_VERTICAL);
        menuView.setVisibility(INVISIBLE);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView itemView = new TextView(getContext());
            itemView.setText(item.text);
            itemView.setTextColor(item.textColor);
            if (item.backgroundResId != 0) {
                itemView.setBackgroundResource(item.backgroundResId);
            }
            itemView.setGravity(Gravity.CENTER);
            final int menuPosition = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView.menuItemClickListener != null) {
                        recyclerView.menuItemClickListener.onItemClick(SwipeMenuLayout.this,
                                recyclerView.getChildAdapterPosition(SwipeMenuLayout.this), menuPosition, direction);
                    }
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, item.height));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return menuView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        track(ev);
        if (!dragging) {
            super.onTouchEvent(ev);
            return true;
        }
        if (!wasDragging) {
            // The swipe takes over the gesture: the row no longer counts it as a press or a click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            int direction = ev.getX() < downX ? SwipeMenuRecyclerView.RIGHT_DIRECTION : SwipeMenuRecyclerView.LEFT_DIRECTION;
            if (openDirection == 0) {
                openMenu(direction);
            } else if (direction == -openDirection) {
                smoothCloseMenu();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void openMenu(int direction) {
        LinearLayout menuView = direction == SwipeMenuRecyclerView.RIGHT_DIRECTION ? rightMenuView : leftMenuView;
        if (menuView.getChildCount() == 0) {
            return;
        }
        openDirection = direction;
        menuView.setVisibility(VISIBLE);
        // The content jumps straight to the open position when the finger lifts and does not
        // follow the finger during the swipe, whereas the library's layout scrolls with the finger
        // and settles open with an animation.
        content.setTranslationX(direction * menuView.getWidth());
    }

    @Override
    public void smoothCloseMenu() {
        openDirection = 0;
        leftMenuView.setVisibility(INVISIBLE);
        rightMenuView.setVisibility(INVISIBLE);
        // Closing is instant in this stub, whereas the library's smoothCloseMenu scrolls the row
        // back with an animation.
        content.setTranslationX(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        smoothCloseMenu();
    }
}
