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

import com.example.copytencenlol.R;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.DemoComActivity;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.view.PointProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10 events (online and cached), J11 an event's matches, J17 the events' loading ring. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static ListView openEvents() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.MyBottemFoundBtn).performClick();
        Wait.until(() -> home.findViewById(R.id.pull_Listview) != null
                && home.findViewById(R.id.pull_Listview).getVisibility() == View.VISIBLE
                && ((ListView) home.findViewById(android.R.id.list)).getChildCount() == 5);
        return home.findViewById(android.R.id.list);
    }

    private static List<String> row(ListView list, int i) {
        return ScheduleTest.texts(list.getChildAt(i), new ArrayList<String>());
    }

    @Test
    public void listsLolEventsWithStatesAndDatesOpensOneAndShowsTheCacheOffline() {
        ListView list = openEvents();
        List<String> names = new ArrayList<>(), states = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(row(list, i).get(0));
            states.add(row(list, i).get(2));
            assertTrue(row(list, i).get(1).matches("\\d{4}-\\d\\d-\\d\\d 到 \\d{4}-\\d\\d-\\d\\d"));
        }
        assertTrue(names.contains("LPL春季赛") && !names.contains("TI国际邀请赛"));
        assertTrue(states.contains("进行中") && states.contains("已结束") && states.contains("未开始"));
        assertEquals("进行中", states.get(names.indexOf("LPL春季赛")));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf((HomeActivity) list.getContext()).getNextStartedActivity();
        assertEquals(DemoComActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(names.get(1), intent.getStringExtra("Shorttitle"));

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ListView cached = openEvents();
        for (int i = 0; i < cached.getChildCount(); i++) {
            assertEquals(row(list, i), row(cached, i));
        }
    }

    @Test
    public void anEventListsItsOwnMatchesByDay() {
        DemoComActivity event = Robolectric.buildActivity(DemoComActivity.class,
                new Intent().putExtra("Shorttitle", "LPL春季赛")).setup().get();
        assertEquals("LPL春季赛", ((TextView) event.findViewById(R.id.demo_title)).getText().toString());
        ListView list = event.findViewById(R.id.demo_list);
        Wait.until(() -> list.getAdapter().getCount() > 2);
        // Six LPL matches on six days: header, match, header, match ...
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            shown.add(String.join(" ", ScheduleTest.texts(list.getAdapter().getView(i, null, list), new ArrayList<String>())));
        }
        List<String> teams = new ArrayList<>();
        for (int i = 0; i < shown.size(); i += 2) {
            assertTrue(shown.get(i).matches("\\d{4}-\\d\\d-\\d\\d") && (i == 0 || shown.get(i).compareTo(shown.get(i - 2)) > 0));
            assertTrue(shown.get(i + 1).matches("\\d\\d:\\d\\d \\w+ \\d : \\d \\w+ (未开始|直播中|已结束)"));
            String[] match = shown.get(i + 1).split(" ");
            teams.add(match[1] + "-" + match[5]);
        }
        assertEquals(Arrays.asList("RNG-EDG", "IG-WE", "RNG-IG", "EDG-WE", "RNG-WE", "IG-EDG"), teams);
        event.findViewById(R.id.demo_back).performClick();
        assertTrue(event.isFinishing());
    }

    @Test
    public void pointProgressBarTakesItsAttributesAndProgress() {
        View loading = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.comfragmentone, null);
        PointProgressBar bar = (PointProgressBar) ((ViewGroup) loading.findViewById(R.id.pointProgressBarr_load)).getChildAt(0);
        bar.measure(View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 180, 180);
        assertEquals(12 + 3, arcsAndText(bar).size() - 1);
        assertEquals("30%", arcsAndText(bar).get(0));
        bar.setMax(60);
        bar.setCurrentPro(100);
        assertEquals(60, bar.getCurrentPro());
        bar.setCurrentPro(45);
        assertEquals(12 + 9, arcsAndText(bar).size() - 1);
        assertEquals("75%", arcsAndText(bar).get(0));
    }

    /** The drawn text, then one entry per drawn arc. */
    private static List<String> arcsAndText(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> out = new ArrayList<>();
        out.add(drawn.getDrawnTextEvent(0).text);
        for (int i = 0; i < drawn.getArcPaintHistoryCount(); i++) {
            out.add(String.valueOf(drawn.getDrawnArc(i).startAngle));
        }
        return out;
    }
}
