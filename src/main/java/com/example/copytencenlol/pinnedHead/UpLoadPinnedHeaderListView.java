/*
 * Turns vertical drags into a growing header or footer, and draws the current section's header row
 * pinned over the rows. dispatchTouchEvent scales each move by DAMP and grows the header's height
 * at the list's top, or the footer's bottom padding at its end. Releasing past limit sets
 * refreshing or loading, holds the state and calls the listener. The flag then blocks further
 * pulls of that kind until stopRefresh or stopLoadMore clears it. setXListViewListener must be
 * called before a pull can pass limit. dispatchDraw draws the pinned row only when the adapter
 * implements PinnedSectionAdapter.
 */
package com.example.copytencenlol.pinnedHead;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down header (onRefresh) and a pull-up footer (onLoadMore), each working only
 * while enabled, that draws the header row of the topmost visible section pinned at its top.
 */
public class UpLoadPinnedHeaderListView extends ListView {
    /**
     * Finger movement is divided by this, so a 90 px drag moves the header or footer by 50 px.
     */
    private static final float DAMP = 1.8f;
    private IXListViewListener listener;
    private PinnedSectionAdapter sections;
    private LinearLayout headerContent, footer;
    private TextView headerHint, headerTime, footerHint;
    private boolean refreshEnable, loadEnable, refreshing, loading;
    /**
     * -1 means no gesture is in progress; the next event takes its own position as the start
     * point.
     */
    private float lastY = -1;
    /**
     * 50 dp in pixels, 150 px at density 3: releasing a pull larger than this starts a refresh or
     * load.
     */
    private final int limit;
    /**
     * Reused between draws as the convertView for the pinned row.
     */
    private View pinned;

    public UpLoadPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        limit = (int) (50 * getResources().getDisplayMetrics().density);
        // The header's visible height is its content's height, 0 until pulled.
        LinearLayout header = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        headerHint = hint(context, "下拉刷新");
        headerTime = hint(context, "");
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        header.addView(headerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header);
        // The footer's bottom padding is how far it is pulled up.
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER_HORIZONTAL);
        footerHint = hint(context, "上拉加载更多");
        footerHint.setVisibility(View.GONE);
        footer.addView(footerHint);
        addFooterView(footer);
    }

    private static TextView hint(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(0, 8, 0, 8);
        return view;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Adapter positions passed to isHeader exclude the pull header view, which
        // super.setAdapter wraps around the adapter; any other adapter clears sections, and
        // dispatchDraw then draws nothing pinned.
        sections = adapter instanceof PinnedSectionAdapter ? (PinnedSectionAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnable = enable;
        // While loading is disabled the footer shows no hint text.
        footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void stopRefresh() {
        refreshing = false;
        headerHint.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerHint.setText("上拉加载更多");
        footer.setPadding(0, 0, 0, 0);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    private void setHeaderHeight(int height) {
        // Upward drags can give negative heights, which are clamped to 0.
        headerContent.getLayoutParams().height = Math.max(0, height);
        headerContent.requestLayout();
    }

    // Watched here rather than in onTouchEvent, which misses the moves a tapped row takes first.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both sizes are read before this event changes them, so a release decides on the size
        // reached by the last move.
        int header = headerContent.getLayoutParams().height, pulled = footer.getPaddingBottom();
        // Also covers a gesture whose down event was not seen, so the first move gives dy 0
        // instead of a jump.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || lastY == -1) {
            lastY = ev.getRawY();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = (ev.getRawY() - lastY) / DAMP;
            lastY = ev.getRawY();
            // The header grows only at the list's top, and only while it is already open or the
            // finger moves down. Example: header 40, a 36 px downward move gives dy 20 and height
            // 60, past a limit of 50, so the hint asks for release.
            if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (header > 0 || dy > 0)) {
                setHeaderHeight((int) (header + dy));
                headerHint.setText(header + dy > limit ? "松开刷新数据" : "下拉刷新");
            } else if (loadEnable && !loading && getLastVisiblePosition() == getCount() - 1 && (pulled > 0 || dy < 0)) {
                footer.setPadding(0, 0, 0, Math.max(0, (int) (pulled - dy)));
                footerHint.setText(pulled - dy > limit ? "松开载入更多" : "上拉加载更多");
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Ends the gesture so the next event sets a fresh start point.
            lastY = -1;
            if (!refreshing) {
                // A release past limit starts a refresh and holds the header open at exactly
                // limit; otherwise it springs back to 0.
                refreshing = header > limit;
                setHeaderHeight(refreshing ? limit : 0);
                if (refreshing) {
                    headerHint.setText("正在刷新...");
                    // Called directly, with no null check on the listener.
                    listener.onRefresh();
                }
            }
            if (!loading) {
                loading = pulled > limit;
                // The footer snaps back even when loading starts; only its hint shows that loading
                // is under way.
                footer.setPadding(0, 0, 0, 0);
                if (loading) {
                    footerHint.setText("正在加载...");
                    listener.onLoadMore();
                }
            }
        }
        // The event is always passed on, so the list still scrolls and its rows still get taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // When sections is not null it is the adapter given to setAdapter, so this cast holds.
        ListAdapter rows = (ListAdapter) sections;
        // Subtracts the pull header view to get an adapter position; the position is negative
        // while that header is the top row.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (sections == null || first < 0 || first >= rows.getCount()) {
            return;
        }
        int section = first;
        // Walks back to the header of the section that holds the first visible row, stopping at
        // position 0.
        while (section > 0 && !sections.isHeader(section)) {
            section--;
        }
        pinned = rows.getView(section, pinned, this);
        // The row is drawn outside the view hierarchy, so the list never lays it out; it is
        // measured at the list's width and its natural height, then placed at the top-left.
        pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
        // The next section's header pushes the pinned one up as it reaches the top.
        int offset = 0;
        // Child 1 is the row just below the first visible one.
        View next = getChildAt(1);
        if (next != null && first + 1 < rows.getCount() && sections.isHeader(first + 1)
                && next.getTop() < pinned.getHeight()) {
            // Example: pinned height 60 and next header top 45 give offset -15, so the pinned row
            // is drawn 15 px above the top.
            offset = next.getTop() - pinned.getHeight();
        }
        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(0, offset);
        pinned.draw(canvas);
        canvas.restore();
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * An adapter whose rows are grouped under header rows.
     */
    public interface PinnedSectionAdapter {
        boolean isHeader(int position);
    }
}
