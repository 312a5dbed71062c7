/*
 * Robolectric tests that open the exchange-record screen for user 10001 and drive the stubbed
 * pull-to-refresh list with synthetic touch gestures. Each test calls open() first, because it
 * fills the activity, pull and list fields that drag() and row() read. The tests check the first
 * page's rows, a reload by pulling down, and the second page added by pulling up, including after
 * one try made inside a Network.dropAnswers() scope. They also check that a failed order's button
 * is inert and that a successful order's card dialog copies its text to the clipboard.
 */
package com.example.copytencenlol.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.Network;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.userActivity.ExchangerecordActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** 兑换记录 of xiaoming (13 orders, newest first): pages, reload, and the card dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExchangerecordTest {
    private ExchangerecordActivity activity;
    private PullToRefreshListView pull;
    private ListView list;

    private void open() {
        // The "userid" extra is the one HomeActivity passes to this screen, as UserAreaTest checks
        // with 10002.
        activity = Robolectric.buildActivity(ExchangerecordActivity.class, new Intent().putExtra("userid", 10001)).setup().get();
        pull = (PullToRefreshListView) activity.findViewById(R.id.PullToRefreshListView);
        list = (ListView) pull.findViewById(android.R.id.list);
        // All three conditions are needed: ten rows means the first page arrived, a hidden header
        // means no refresh is still running, and at least one child means layout has run, so
        // getChildAt works in later tests.
        Wait.until(() -> list.getCount() == 10 && !pull.isShownHeader() && list.getChildCount() > 0);
    }

    private void drag(float fromY, float toY) {
        // All three events share one timestamp. Only y matters to the stub's trackPull, so
        // drag(100, 400) gives dy = +300, a pull from the start, and drag(800, 400) gives dy =
        // -400, a pull from the end.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private String row(int position, int id) {
        // A null convertView inflates a fresh row, so rows that are off screen, such as positions
        // 9 and 10, can be read without scrolling.
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageListsTenOrdersAndPullDownReloadsIt() {
        open();
        assertEquals("订单号：JF1000113", row(0, R.id.OrderID));
        assertEquals("订单状态:成功", row(0, R.id.State));
        assertEquals("订单状态:失败", row(2, R.id.State));
        drag(100, 400);
        // The header is still visible right after the up event because the refresh has not
        // completed yet.
        assertTrue(pull.isShownHeader());
        Wait.until(() -> !pull.isShownHeader());
        assertEquals(10, list.getCount());
        // Still ten rows with the same first order, so a reload replaces the page instead of
        // appending to it.
        assertEquals("订单号：JF1000113", row(0, R.id.OrderID));
    }

    @Test
    public void pullUpAppendsSecondPageAlsoAfterAFailedTry() throws IOException {
        open();
        // Scrolling to row 9 and idling the looper lets layout put the last row on screen, which
        // isReadyForPullEnd needs before a pull-up is accepted.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        try (Network dropped = Network.dropAnswers()) {
            drag(800, 400);
            Wait.until(() -> !pull.isShownFooter());
        }
        // The try made while dropAnswers was active added no rows.
        assertEquals(10, list.getCount());
        drag(800, 400);
        Wait.until(() -> list.getCount() == 13 && !pull.isShownFooter());
        // Row 9 ends the first page and row 10 starts the second (10 + 3 = 13 rows), so the pages
        // join in order with no gap and no repeat.
        assertEquals("订单号：JF1000104", row(9, R.id.OrderID));
        assertEquals("订单号：JF1000103", row(10, R.id.OrderID));
    }

    @Test
    public void failedOrderButtonDoesNothing() {
        open();
        // performClick returns false when no click listener is set, so row 2's failed order has no
        // listener on its button.
        assertFalse(list.getChildAt(2).findViewById(R.id.textpassword).performClick());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Native graphics gives real text measuring, which the line-count checks below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardDialogCopiesCardAndPassword() {
        open();
        list.getChildAt(0).findViewById(R.id.textpassword).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("卡号：QB8812345613", ((TextView) card.findViewById(R.id.card_user)).getText().toString());
        // Idling lets the dialog lay out, so getLineCount reflects the measured text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((TextView) card.findViewById(R.id.card_user)).getLineCount());
        assertEquals(1, ((TextView) card.findViewById(R.id.card_pass)).getLineCount());
        card.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("卡号：QB8812345613密码：5521-8830-1942", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also dismisses the card dialog, and a new confirmation dialog then becomes the
        // latest one.
        assertFalse(card.isShowing());
        Dialog copied = ShadowDialog.getLatestDialog();
        assertEquals("卡号和密码已复制到剪贴板", ((TextView) copied.findViewById(R.id.dialog_message)).getText().toString());
    }
}
