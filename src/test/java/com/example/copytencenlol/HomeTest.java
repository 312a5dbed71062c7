/*
 * Robolectric tests for HomeActivity. The bottom tabs swap the fragment in the content container,
 * the title, the search icon's visibility and the tab text colours. An intiid extra of 4 opens the
 * Mine page. A recreated activity keeps one fragment in the container. Two back presses exit,
 * reset the first-run flag and clear cached rows. The helpers read the title, click a view and
 * then drain the main looper, and run pending fragment transactions before reading which fragment
 * is shown.
 */
package com.example.copytencenlol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.copytencenlol.FragmentAll.HomeFragement;
import com.example.copytencenlol.FragmentAll.ImFragment;
import com.example.copytencenlol.FragmentAll.PersonFragment;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.activity.SearchActivity;
import com.example.copytencenlol.entity.XiuGai.HomeTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String title(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_textXin)).getText().toString();
    }

    /** The tab buttons ignore a click until the previous one has been handled on the main looper. */
    private static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(HomeActivity home) {
        // Fragment transactions commit later, so they are run now, before the lookup.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void tabsSwapPagesTitlesAndSearch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("资讯", title(home));
        assertTrue(shown(home) instanceof HomeFragement);
        ViewPager pages = home.findViewById(R.id.viePager);
        // Index 4 is the fifth page of the news pager.
        assertEquals("闲谈", pages.getAdapter().getPageTitle(4));
        home.findViewById(R.id.searchimage).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home, R.id.MyBottemFoundBtn);
        assertEquals("比赛", title(home));
        assertTrue(shown(home) instanceof PersonFragment);
        // The search icon shows only on the first tab.
        assertEquals(View.GONE, home.findViewById(R.id.searchimage).getVisibility());
        // The selected tab's text turns orange and the others stay grey.
        assertEquals(Color.parseColor("#f25e2a"), ((TextView) home.findViewById(R.id.MyBottemFoundTxt)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) home.findViewById(R.id.MyBottemMainTxt)).getCurrentTextColor());

        tap(home, R.id.MyBottemMyBtn);
        assertEquals("我的", title(home));
        assertTrue(shown(home) instanceof ImFragment);

        tap(home, R.id.MyBottemMainBtn);
        assertEquals(View.VISIBLE, home.findViewById(R.id.searchimage).getVisibility());
        assertTrue(shown(home) instanceof HomeFragement);
    }

    @Test
    public void intiid4OpensMine() {
        Intent intent = new Intent().putExtra("intiid", 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals("我的", title(home));
        assertTrue(shown(home) instanceof ImFragment);
    }

    @Test
    public void aRecreatedHomeHoldsOnePage() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate restores saved fragments; the count below proves no second page is added on top
        // of the restored one.
        controller.recreate();
        HomeActivity home = controller.get();
        assertTrue(shown(home) instanceof HomeFragement);
        int pages = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Only fragments in the content container are counted.
            pages += fragment.getId() == R.id.content ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void secondBackWithinTwoSecondsResetsFlagDropsCacheAndExits() throws Exception {
        DbUtils db = SplashTest.db();
        // Cached rows that the exit is expected to clear.
        db.save(new HomeTiao());
        db.save(new ZiXunTouTiao());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Set to 1 so the reset to 0 can be seen afterwards.
        home.getSharedPreferences("identifying", 0).edit().putInt("isFirst", 1).commit();
        // The first press only shows a toast; only a second press exits.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // Throwing in checkExit turns System.exit into a catchable exception, so the test JVM
        // keeps running; the empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the second back press exits");
        } catch (SecurityException expected) {
            // Status 0 shows that a normal exit was requested.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so that later tests run without it.
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
        assertEquals(0, home.getSharedPreferences("identifying", 0).getInt("isFirst", 1));
        // xUtils returns null for a table that does not exist, so these checks show the cached
        // tables were dropped, not just emptied.
        assertNull(db.findAll(HomeTiao.class));
        assertNull(db.findAll(ZiXunTouTiao.class));
    }
}
