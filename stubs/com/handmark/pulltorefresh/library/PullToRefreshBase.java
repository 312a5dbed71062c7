// Stand-in for PullToRefresh's PullToRefreshBase: a vertical box that shows a header (pull down at the top) or footer (pull up at the end) and calls onRefresh on release.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * This stub has only two modes; the library's Mode also has DISABLED, PULL_FROM_END and
     * MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START(true, false),
        BOTH(true, true);

        final boolean start;
        final boolean end;

        Mode(boolean start, boolean end) {
            this.start = start;
            this.end = end;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Labels shared by the header and the footer; a change shows at once on the visible one. */
    public class LoadingLabels {
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
            render();
        }

        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
            render();
        }

        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
            render();
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
            render();
        }
    }

    private static final int STAGE_PULL = 0, STAGE_RELEASE = 1, STAGE_REFRESHING = 2;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final LoadingLabels labels = new LoadingLabels();
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence releaseLabel = "Release to refresh";
    private CharSequence refreshingLabel = "Loading...";
    private CharSequence lastUpdatedLabel = "";
    private TextView shown;
    private int stage;
    private boolean refreshing;
    private float downY;
    private int pull; // 1 pulling from the start, -1 from the end, 0 none

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = createLoadingView(context);
        footer = createLoadingView(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    private TextView createLoadingView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final LoadingLabels getLoadingLayoutProxy() {
        return labels;
    }

    public final boolean isShownHeader() {
        return header.getVisibility() == VISIBLE;
    }

    public final boolean isShownFooter() {
        return footer.getVisibility() == VISIBLE;
    }

    /**
     * Hides the header and footer at once, even when no refresh is running; the library resets
     * only while refreshing and scrolls the header back with an animation.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        shown = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return true;
    }

    private boolean trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && !refreshing && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && mode.start && isReadyForPullStart()) {
                        pull = 1;
                    } else if (dy < 0 && mode.end && isReadyForPullEnd()) {
                        pull = -1;
                    }
                    if (pull != 0) {
                        shown = pull > 0 ? header : footer;
                        shown.setVisibility(VISIBLE);
                    }
                }
                if (pull != 0) {
                    stage = dy * pull >= threshold ? STAGE_RELEASE : STAGE_PULL;
                    render();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    pull = 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && stage == STAGE_RELEASE) {
                        refreshing = true;
                        stage = STAGE_REFRESHING;
                        render();
                        if (listener != null) {
                            // Called straight from the up event in this stub; the library calls it
                            // only after the header has scrolled into place.
                            listener.onRefresh(this);
                        }
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return pull != 0;
    }

    private void render() {
        if (shown == null) {
            return;
        }
        CharSequence label = stage == STAGE_REFRESHING ? refreshingLabel
                : stage == STAGE_RELEASE ? releaseLabel : pullLabel;
        if (lastUpdatedLabel != null && lastUpdatedLabel.length() > 0) {
            // The last-updated text is appended to the same text view here, whereas the library
            // shows it in a separate sub-header view.
            label = label + "\n" + lastUpdatedLabel;
        }
        shown.setText(label);
    }
}
