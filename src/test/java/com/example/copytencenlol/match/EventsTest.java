/*
 * Drives the events part of the home screen under Robolectric, using Wait.until to run the main
 * looper while answers arrive on other threads. openEvents builds a HomeActivity, taps the
 * MyBottemFoundBtn tab and waits for five laid-out event rows, and row reads one row's texts
 * through ScheduleTest.texts. The tests check each row's name, date range and state, the intent a
 * tapped row starts, that the cached rows fill the list with no network, that a failed refresh
 * keeps the five stored events, an event's own matches under rising days, and the loading ring's
 * arc colours drawn into a bitmap.
 */
package com.example.copytencenlol.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.Network;
import com.example.copytencenlol.R;
import com.example.copytencenlol.SplashTest;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.DemoComActivity;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.entity.competitionEntity.ComEntity;
import com.example.copytencenlol.view.PointProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Events (online and cached), an event's matches, the events' loading ring. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Each call builds a fresh HomeActivity, so a call made after the network is removed reads
     * only what an earlier call stored. All three parts of the wait are needed: the pull view may
     * not exist yet or may be hidden while loading, and five children means the whole list is laid
     * out. If five rows never arrive, Wait.until fails after its 1000 tries.
     */
    private static ListView openEvents() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.MyBottemFoundBtn).performClick();
        Wait.until(() -> home.findViewById(R.id.pull_Listview) != null
                && home.findViewById(R.id.pull_Listview).getVisibility() == View.VISIBLE
                && ((ListView) home.findViewById(android.R.id.list)).getChildCount() == 5);
        return home.findViewById(android.R.id.list);
    }

    /**
     * Texts come in view nesting order, so index 0 is the event name, 1 its date range and 2 its
     * state, as the first test reads them.
     */
    private static List<String> row(ListView list, int i) {
        return ScheduleTest.texts(list.getChildAt(i), new ArrayList<String>());
    }

    @Test
    public void listsLolEventsWithStatesAndDatesOpensOneAndShowsTheCacheOffline() {
        ListView list = openEvents();
        List<String> names = new ArrayList<>(), states = new ArrayList<>();
        // Only laid-out children are read, and openEvents has already waited for exactly five of
        // them.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(row(list, i).get(0));
            states.add(row(list, i).get(2));
            // The date range must be two yyyy-MM-dd days joined by 到 with a single space on each
            // side.
            assertTrue(row(list, i).get(1).matches("\\d{4}-\\d\\d-\\d\\d 到 \\d{4}-\\d\\d-\\d\\d"));
        }
        // The list must hold LPL春季赛 and must not hold TI国际邀请赛; each of the three states must occur
        // at least once, and LPL春季赛 must be the one in progress.
        assertTrue(names.contains("LPL春季赛") && !names.contains("TI国际邀请赛"));
        assertTrue(states.contains("进行中") && states.contains("已结束") && states.contains("未开始"));
        assertEquals("进行中", states.get(names.indexOf("LPL春季赛")));

        // Tapping row 1 must start DemoComActivity with that row's name as the Shorttitle extra.
        // The shadow only records the intent; the activity is not launched.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf((HomeActivity) list.getContext()).getNextStartedActivity();
        assertEquals(DemoComActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(names.get(1), intent.getStringExtra("Shorttitle"));

        // With no active network the next openEvents takes the offline path, and each cached row
        // must equal the online row at the same index, texts and order alike.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ListView cached = openEvents();
        for (int i = 0; i < cached.getChildCount(); i++) {
            assertEquals(row(list, i), row(cached, i));
        }
    }

    @Test
    public void aFailedRefreshKeepsTheCacheAndAPullDownLoadsTheEventsAgain() throws Exception {
        ListView list = openEvents();
        View pull = ((HomeActivity) list.getContext()).findViewById(R.id.pull_Listview);
        // Network.dropAnswers stays in force only for the first drag. Closing it at the end of the
        // try is what lets the second drag load again.
        try (Network dropped = Network.dropAnswers()) {
            // A drag from y 100 to 400 is a 300-pixel pull-down on the pull view, and drag then
            // gives the looper two seconds.
            ScheduleTest.drag(pull, 100, 400);
            Wait.until(() -> "加载失败，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The failed refresh must leave all five stored events in the database, read directly
        // through SplashTest.db.
        assertEquals(5, SplashTest.db().findAll(ComEntity.ResultBean.DataBean.ComBean.class).size());
        ScheduleTest.drag(pull, 100, 400);
        Wait.until(() -> list.getChildCount() == 5);
    }

    @Test
    public void anEventListsItsOwnMatchesByDay() {
        // The event screen gets only the Shorttitle extra, the same key a tapped event row sends.
        DemoComActivity event = Robolectric.buildActivity(DemoComActivity.class,
                new Intent().putExtra("Shorttitle", "LPL春季赛")).setup().get();
        assertEquals("LPL春季赛", ((TextView) event.findViewById(R.id.demo_title)).getText().toString());
        ListView list = event.findViewById(R.id.demo_list);
        // More than two items means matches arrived beyond the first and last items, which the
        // loop below skips.
        Wait.until(() -> list.getAdapter().getCount() > 2);
        // Six LPL matches under their days, in order (the live one may share a day with another).
        List<String> teams = new ArrayList<>();
        String day = "";
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            String shown = String.join(" ", ScheduleTest.texts(list.getAdapter().getView(i, null, list), new ArrayList<String>()));
            // A row whose only text is a date is a day header. Days must rise strictly, and the
            // first one passes because any date sorts after the empty start value.
            if (shown.matches("\\d{4}-\\d\\d-\\d\\d")) {
                assertTrue(shown.compareTo(day) > 0);
                day = shown;
            } else {
                // A match row reads time, team, score, colon, score, team, state. For example
                // "19:00 RNG 1 : 0 EDG 直播中" splits on spaces into seven words, so match[1] and
                // match[5] are the two teams.
                assertTrue(shown.matches("\\d\\d:\\d\\d \\w+ \\d : \\d \\w+ (未开始|直播中|已结束)"));
                String[] match = shown.split(" ");
                teams.add(match[1] + "-" + match[5]);
            }
        }
        assertEquals(Arrays.asList("RNG-EDG", "IG-WE", "RNG-IG", "EDG-WE", "RNG-WE", "IG-EDG"), teams);
        event.findViewById(R.id.demo_back).performClick();
        assertTrue(event.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoadingRingIsDrawnInItsColoursOnceTheViewIsLaidOut() {
        // The layout is inflated with no parent and given an exact 1080 by 1920 measure and
        // layout, because the ring draws its arcs only once the view has a size.
        View loading = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.comfragmentone, null);
        loading.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        loading.layout(0, 0, 1080, 1920);
        // The progress bar is the first child of the pointProgressBarr_load container.
        PointProgressBar bar = (PointProgressBar) ((ViewGroup) loading.findViewById(R.id.pointProgressBarr_load)).getChildAt(0);
        int orange = 0xfff25e2a, grey = 0xffdddddd;
        List<Integer> ring = ringColours(bar);
        // 30 of 100: the first 3 of 12 arcs in progress colour, the rest in the ring's own.
        assertEquals(Arrays.asList(orange, orange, orange, grey), ring.subList(0, 4));
        assertEquals(Collections.nCopies(8, grey), ring.subList(4, 12));
        // With max 60, setting 100 must be clamped to 60. Then 45 of 60 is 75 percent, so 9 of the
        // 12 arcs are orange and 3 are grey.
        bar.setMax(60);
        bar.setCurrentPro(100);
        assertEquals(60, bar.getCurrentPro());
        bar.setCurrentPro(45);
        ring = ringColours(bar);
        assertEquals(Collections.nCopies(9, orange), ring.subList(0, 9));
        assertEquals(Collections.nCopies(3, grey), ring.subList(9, 12));
    }

    /** The colour in the middle of each of the 12 arcs of the 60dp (180 px) ring, 4dp wide, 4dp apart. */
    private static List<Integer> ringColours(View bar) {
        // The 180 by 180 bitmap matches the ring's size, so its centre is pixel (90, 90).
        Bitmap bitmap = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Each arc is sampled 9 degrees into its 30-degree step, on a circle of radius 84 px,
            // which is the middle of the 12 px band inside the 90 px outer radius. For i = 0, cos
            // 9° and sin 9° give pixel (173, 103).
            double angle = Math.toRadians(i * 30 + 9);
            out.add(bitmap.getPixel((int) Math.round(90 + 84 * Math.cos(angle)), (int) Math.round(90 + 84 * Math.sin(angle))));
        }
        return out;
    }
}
