/*
 * Covers the schedule list of the matches tab and the match detail screen under Robolectric.
 * openSchedule builds a HomeActivity, taps the MyBottemFoundBtn tab and waits for the pinned list
 * to show rows. rows unwraps the DateDemoAdapter from the header-wrapping adapter, days collects
 * the day of each header item, and texts, drag and pullUpShown read views and feed gestures;
 * EventsTest reuses texts and drag. The tests check day grouping and the pinned top day, earlier
 * and later months loading at both ends, detail tabs for live and ended matches, loading after a
 * failed first load, and a recreated detail screen.
 */
package com.example.copytencenlol.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.Adapter.DateDemoAdapter;
import com.example.copytencenlol.Network;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.activity.MatchDetailActivity;
import com.example.copytencenlol.entity.SaiShiEntity.DateFormatTitle;
import com.example.copytencenlol.pinnedHead.UpLoadPinnedHeaderListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The schedule with pinned days, pulling in earlier and later months; the match detail. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * The list is looked up again inside the lambda because it does not exist until the tab's
     * fragment is built. More than two children means data rows arrived, not just a header and
     * footer.
     */
    static UpLoadPinnedHeaderListView openSchedule() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.MyBottemFoundBtn).performClick();
        Wait.until(() -> {
            View list = home.findViewById(R.id.pinnedSectionListViewDemo);
            return list != null && list.getVisibility() == View.VISIBLE && ((ListView) list).getChildCount() > 2;
        });
        return home.findViewById(R.id.pinnedSectionListViewDemo);
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are added;
     * this cast depends on that wrapping being present.
     */
    static DateDemoAdapter rows(ListView list) {
        return (DateDemoAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Header items are DateFormatTitle objects whose start time is the day string, so the result
     * holds one entry per header, in adapter order.
     */
    static List<String> days(DateDemoAdapter rows) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.isHeader(i)) {
                days.add(((DateFormatTitle) rows.getItem(i)).getStarttime());
            }
        }
        return days;
    }

    /**
     * The walk is depth-first, so texts come in nesting order. Children of a TextView are not
     * searched, and empty texts are kept, which keeps row indexes stable.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * A down, a move 50 ms later and an up at 60 ms, all at x 100, form one gesture from fromY to
     * toY; equal values make a tap. The two seconds of looper time let posted work run, such as a
     * load started by a pull.
     */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Selecting the last position and idling 100 ms lays out the end of the list. The footer text
     * 上拉加载更多 is therefore found only while that footer is shown.
     */
    static boolean pullUpShown(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "上拉加载更多", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void listsTheDefaultMonthByDayWithTheTopDayPinned() {
        UpLoadPinnedHeaderListView list = openSchedule();
        DateDemoAdapter rows = rows(list);
        List<String> days = days(rows);
        // The first item must be a day header. Comparing the days with a sorted TreeSet copy
        // checks that they are already ascending and unique.
        assertTrue(rows.isHeader(0));
        assertEquals(new ArrayList<>(new TreeSet<>(days)), days);
        String day = null;
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.isHeader(i)) {
                day = ((DateFormatTitle) rows.getItem(i)).getStarttime();
                // Every header must fall in the same yyyy-MM month as the first day. Every match
                // row's start time, converted by Utils.TimeStamp2Date, must equal the day of the
                // header above it.
                assertEquals(days.get(0).substring(0, 7), day.substring(0, 7));
            } else {
                assertEquals(day, Utils.TimeStamp2Date(((DateFormatTitle.loadtitile) rows.getItem(i)).starttime, "yyyy-MM-dd"));
            }
        }
        // At least one laid-out match row must be live.
        assertTrue(texts(list, new ArrayList<String>()).contains("直播中"));

        // Scrolled past the first day's header row, the list still draws that day at its top.
        list.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first header row has scrolled out of the children, so its day can only appear as
        // text the list draws itself. ShadowCanvas records each drawText call, which lets the
        // drawn strings be checked.
        assertFalse(texts(list, new ArrayList<String>()).contains(days.get(0)));
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        list.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> drawnTexts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            drawnTexts.add(drawn.getDrawnTextEvent(i).text);
        }
        assertTrue(drawnTexts.toString(), drawnTexts.contains(days.get(0)));
    }

    @Test
    public void refreshPrependsTheEarlierMonthAndLoadMoreAppendsLaterOnesUntilNoneIsLeft() {
        UpLoadPinnedHeaderListView list = openSchedule();
        DateDemoAdapter rows = rows(list);
        List<String> before = days(rows);
        // A 600-pixel pull-down loads the earlier month. The old days must remain as the tail, the
        // whole list must stay sorted and unique, and the first yyyy-MM must now be earlier.
        drag(list, 100, 700);
        Wait.until(() -> days(rows).size() > before.size());
        List<String> after = days(rows);
        assertEquals(before, after.subList(after.size() - before.size(), after.size()));
        assertEquals(new ArrayList<>(new TreeSet<>(after)), after);
        assertTrue(after.get(0).substring(0, 7).compareTo(before.get(0).substring(0, 7)) < 0);

        // Up to four pull-ups run, each only while the footer still shows. Each must keep the old
        // days as the head and append later days in order.
        for (int i = 0; i < 4 && pullUpShown(list); i++) {
            List<String> shorter = days(rows);
            drag(list, 700, 100);
            Wait.until(() -> days(rows).size() > shorter.size());
            List<String> longer = days(rows);
            assertEquals(shorter, longer.subList(0, shorter.size()));
            assertEquals(new ArrayList<>(new TreeSet<>(longer)), longer);
        }
        // Pull-up turns off at the latest month with matches (the last is 40 days on).
        assertFalse(pullUpShown(list));
        List<String> all = days(rows);
        // LocalDate.now() ties this check to the run date: the last day's yyyy-MM must equal that
        // of today plus 40 days.
        assertEquals(LocalDate.now().plusDays(40).toString().substring(0, 7), all.get(all.size() - 1).substring(0, 7));
    }

    @Test
    public void aMatchRowOpensItsDetailTabsWithItsValues() {
        // The last laid-out row containing 直播中 is kept. If none is shown, live stays null and the
        // click throws.
        UpLoadPinnedHeaderListView list = openSchedule();
        View live = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<String>()).contains("直播中")) {
                live = list.getChildAt(i);
            }
        }
        live.performClick();
        Intent intent = shadowOf((HomeActivity) list.getContext()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A live row must send state "1" in its intent.
        assertEquals("1", intent.getStringExtra("state"));

        // The recorded intent is replayed into the detail screen. For a live match the second tab
        // must read 直播, the live view must show while the ended view stays hidden, and the web
        // view must load the page built from the livevideo extra.
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        assertEquals("直播", ((TabLayout) detail.findViewById(R.id.detail_tabs)).getTabAt(1).getText());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.meessage).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.messEnd).getVisibility());
        assertEquals("http://cache.tuwan.com/app/?class=html5&appid=9&aid=" + intent.getStringExtra("livevideo"),
                shadowOf((WebView) detail.findViewById(R.id.web_item)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.messEndstr).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.messEndfor).getVisibility());
        detail.findViewById(R.id.detail_back).performClick();
        assertTrue(detail.isFinishing());

        // An ended match: its recording (videos), report and highlights.
        Intent ended = new Intent(intent).putExtra("state", "2").putExtra("videos", "2002")
                .putExtra("report", "1003").putExtra("elitevideo", "2003");
        // Copying the live intent, setting state "2" and adding the videos, report and elitevideo
        // ids gives an ended match. Its second tab must read 录像, and the report view must load the
        // page for id 1003.
        MatchDetailActivity replay = Robolectric.buildActivity(MatchDetailActivity.class, ended).setup().get();
        assertEquals("录像", ((TabLayout) replay.findViewById(R.id.detail_tabs)).getTabAt(1).getText());
        assertEquals(View.VISIBLE, replay.findViewById(R.id.messEnd).getVisibility());
        assertEquals("http://cache.tuwan.com/app/?class=html5&appid=9&aid=1003",
                shadowOf((WebView) replay.findViewById(R.id.web_jijin)).getLastLoadedUrl());
        ListView recording = replay.findViewById(R.id.list_view), highlights = replay.findViewById(R.id.DB_webview);
        // Both related lists fill from other threads. Their counts of two and three include the
        // title row described below.
        Wait.until(() -> recording.getAdapter() != null && highlights.getAdapter() != null
                && recording.getAdapter().getCount() == 2 && highlights.getAdapter().getCount() == 3);
        // The title row above the related videos is no item, and a tap on it opens nothing.
        shadowOf(replay).clearNextStartedActivities();
        // Recorded intents are cleared first, so any intent found afterwards was started by these
        // taps. Each tap lands at the middle of the title view, placed at the row's top plus the
        // title's top plus half the title's height.
        for (ListView related : Arrays.asList(recording, highlights)) {
            assertFalse(related.getAdapter().isEnabled(0));
            View title = related.getChildAt(0).findViewById(R.id.web_title);
            float y = related.getChildAt(0).getTop() + title.getTop() + title.getHeight() / 2f;
            drag(related, y, y);
        }
        // Neither tap may start an activity or change a list's count.
        assertNull(shadowOf(replay).getNextStartedActivity());
        assertEquals(2, recording.getAdapter().getCount());
        assertEquals(3, highlights.getAdapter().getCount());
    }

    @Test
    public void aScheduleThatFailedToLoadShowsSoAndAPullDownLoadsIt() throws IOException {
        // While answers are dropped, the wait ends once the progress ring is gone, meaning loading
        // finished without data.
        HomeActivity home;
        try (Network dropped = Network.dropAnswers()) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.MyBottemFoundBtn).performClick();
            Wait.until(() -> home.findViewById(R.id.pointProgressBarrl_id) != null
                    && home.findViewById(R.id.pointProgressBarrl_id).getVisibility() == View.GONE);
        }
        // The list must be visible but empty, with the failure toast shown. A pull-down made after
        // the try has closed must then fill it.
        UpLoadPinnedHeaderListView list = home.findViewById(R.id.pinnedSectionListViewDemo);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(0, rows(list).getCount());
        assertEquals("加载失败，请检查网络连接", ShadowToast.getTextOfLatestToast());
        drag(list, 100, 700);
        Wait.until(() -> rows(list).getCount() > 2);
    }

    @Test
    public void aRecreatedDetailShowsItsMatchAgainAndAnswersToTheOldOneAreDropped() {
        // This intent carries only a title and the ended-match ids, with no live extras.
        Intent ended = new Intent().putExtra("state", "2").putExtra("title", "RNG vs IG")
                .putExtra("videos", "2002").putExtra("report", "1003").putExtra("elitevideo", "2003");
        ActivityController<MatchDetailActivity> controller = Robolectric.buildActivity(MatchDetailActivity.class, ended).setup();
        // recreate destroys the activity and builds a new one from the same intent. controller.get
        // returns that new instance, which must show the ended view again and fill both related
        // lists.
        controller.recreate();
        MatchDetailActivity replay = controller.get();
        assertEquals(View.VISIBLE, replay.findViewById(R.id.messEnd).getVisibility());
        ListView recording = replay.findViewById(R.id.list_view), highlights = replay.findViewById(R.id.DB_webview);
        Wait.until(() -> recording.getAdapter() != null && highlights.getAdapter() != null
                && recording.getAdapter().getCount() == 2 && highlights.getAdapter().getCount() == 3);

        // A report link that is no web address stays in the report's view.
        WebView report = replay.findViewById(R.id.web_jijin);
        // The report view's WebViewClient must return true for a mailto link, and no activity may
        // be started for it.
        assertTrue(shadowOf(report).getWebViewClient().shouldOverrideUrlLoading(report, "mailto:editor@example.com"));
        assertNull(shadowOf(replay).getNextStartedActivity());
    }
}
