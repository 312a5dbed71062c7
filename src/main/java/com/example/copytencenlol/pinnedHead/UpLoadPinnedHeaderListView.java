package com.example.copytencenlol.pinnedHead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UpLoadPinnedHeaderListView extends ListView {
    public UpLoadPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXListViewListener(IXListViewListener listener) {
    }

    public void setPullLoadEnable(boolean enable) {
    }

    public void setPullRefreshEnable(boolean enable) {
    }

    public void stopRefresh() {
    }

    public void stopLoadMore() {
    }

    public void setRefreshTime(String time) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
