/*
 * Robolectric tests for the favourites screen. openWith saves entities into the app's xUtils
 * database, builds CollectionActivity and drains the main looper so the rows are laid out.
 * swipeDelete drags a row sideways to open its swipe menu, then presses the delete item. The tests
 * check that tapping a row opens the matching screen with the expected extras, and that a delete
 * changes both the database and the list. The fixed 360x640dp xxhdpi screen gives the touch
 * coordinates a known row width.
 */
package com.example.copytencenlol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.copytencenlol.activity.VideoWebView;
import com.example.copytencenlol.activity.userActivity.CollectionActivity;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CollectionActivityTest {

    /**
     * Aids above 2000 are saved with type video, the rest as all; a video row is expected to open
     * VideoWebView.
     */
    private static SwipeMenuRecyclerView openWith(int... aids) throws Exception {
        for (int aid : aids) {
            SSHomeEntity e = new SSHomeEntity();
            e.setAid(aid);
            e.setType(aid > 2000 ? "video" : "all");
            e.setTypeName("赛事");
            e.setTitle("标题" + aid);
            e.setLongTitle("长标题" + aid);
            e.setClickNum("12");
            SplashTest.db().save(e);
        }
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().visible().get();
        // Runs posted work, such as loading and laying out the list, before the view is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private static void swipeDelete(SwipeMenuRecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Touches the row at its vertical middle.
        float y = (child.getTop() + child.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A 500 px leftward drag from x 800 to x 300, taking 20 ms from down to up.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 800, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, y, 0));
        ArrayList<View> found = new ArrayList<>();
        child.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        // The menu item's parent must be visible, which shows the swipe opened the menu before the
        // click is made.
        assertEquals(View.VISIBLE, ((View) found.get(0).getParent()).getVisibility());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFavouritesAndTapOpensScreenForType() throws Exception {
        SwipeMenuRecyclerView list = openWith(1003, 2001);
        assertEquals(2, list.getChildCount());
        ArrayList<View> found = new ArrayList<>();
        list.getChildAt(1).findViewsWithText(found, "长标题2001", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        list.getChildAt(1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoWebView.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("aid"));
        // The page address is built from the aid.
        assertEquals("http://cache.tuwan.com/app/?appid=9&aid=2001", started.getStringExtra("urlValue"));
        assertEquals("长标题2001", started.getStringExtra("LongTitle"));
    }

    @Test
    public void swipeDeleteRemovesRowsAndHidesEmptyList() throws Exception {
        SwipeMenuRecyclerView list = openWith(1003, 2001);
        swipeDelete(list, 0);
        // Deleting row 0 removes aid 1003, leaving one entity and one row that shows the title of
        // 2001.
        assertEquals(1, SplashTest.db().findAll(SSHomeEntity.class).size());
        assertEquals(1, list.getChildCount());
        assertEquals("长标题2001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        swipeDelete(list, 0);
        assertEquals(0, SplashTest.db().findAll(SSHomeEntity.class).size());
        // With no rows left, the list itself is hidden.
        assertEquals(View.GONE, list.getVisibility());
    }
}
