// Stand-in for the swipe-menu RecyclerView 1.0 API's Closeable: closes a row's open menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
