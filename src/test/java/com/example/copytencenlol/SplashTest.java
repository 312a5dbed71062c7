package com.example.copytencenlol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.entity.BigImage;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String PAGE = "http://cache.tuwan.com/app/?class=html5&appid=9&aid=1003";

    /**
     * Starts the splash as the launcher does, naming its class explicitly.
     */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.copytencenlol", GetScrollImgAndYinDao.class.getName());
    }

    public static DbUtils db() {
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(RuntimeEnvironment.getApplication());
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        // Opening the file by this name reaches the same rows the app saves, which the reads and
        // pre-saved rows in these tests depend on.
        return DbUtils.create(config);
    }

    private static void waitForImage(GetScrollImgAndYinDao splash) {
        Wait.until(() -> ((ImageView) splash.findViewById(R.id.iv_bigImage)).getDrawable() != null);
    }

    @Test
    public void onlineShowsAndCachesStartImageThenCountsDownIntoHome() throws Exception {
        GetScrollImgAndYinDao splash = Robolectric.buildActivity(GetScrollImgAndYinDao.class, launcher()).setup().get();
        waitForImage(splash);
        List<BigImage> cached = db().findAll(BigImage.class);
        assertEquals(1, cached.size());
        assertEquals(PAGE, cached.get(0).getImageClickUrl());
        assertEquals(PAGE, splash.clickUrl);
        // The splash sets isFirst to 1; HomeTest sees it reset to 0 on exit.
        assertEquals(1, splash.getSharedPreferences("identifying", 0).getInt("isFirst", 0));
        // Waits until the countdown has started home and finished the splash.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The skip button shows the count it stopped at, 1.
        assertEquals("1跳转", ((Button) splash.findViewById(R.id.btn_tiao)).getText().toString());
    }

    @Test
    public void offlineShowsCachedImageAndSkipOpensHome() throws Exception {
        // A cached image saved before launch; with the network removed next, the splash must fall
        // back to it.
        db().save(new BigImage(1, "http://img.tuwan.com/wallpaper/cached.jpg", "http://cache.tuwan.com/cached"));
        // No active network makes the splash take the offline path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        GetScrollImgAndYinDao splash = Robolectric.buildActivity(GetScrollImgAndYinDao.class, launcher()).setup().get();
        assertEquals("http://cache.tuwan.com/cached", splash.clickUrl);
        waitForImage(splash);
        splash.findViewById(R.id.btn_tiao).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingImageOpensHomeWithItsPageInTheWebDialog() {
        GetScrollImgAndYinDao splash = Robolectric.buildActivity(GetScrollImgAndYinDao.class, launcher()).setup().get();
        waitForImage(splash);
        splash.findViewById(R.id.iv_bigImage).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        // utid 6 and strurl make home show that page in its web dialog, as the next lines check.
        assertEquals(6, home.getIntExtra("utid", 0));
        assertEquals(PAGE, home.getStringExtra("strurl"));
        // Building home from that intent opens the dialog.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Dialog web = ShadowDialog.getLatestDialog();
        assertNotNull(web.findViewById(R.id.Download));
        assertTrue(web.isShowing());
        // Pressing this button dismisses the dialog.
        web.findViewById(R.id.colse).performClick();
        assertFalse(web.isShowing());
    }

    @Test
    public void withoutAnImageATapWaitsAndLeavingEndsTheCountdown() throws Exception {
        // Offline and with no cached row, so no image is shown.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<GetScrollImgAndYinDao> controller = Robolectric.buildActivity(GetScrollImgAndYinDao.class, launcher()).setup();
        GetScrollImgAndYinDao splash = controller.get();
        // A tap with no image loaded does not leave the screen.
        splash.findViewById(R.id.iv_bigImage).performClick();
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        // Runs the activity through to destroy, so any pending countdown must be cancelled.
        controller.pause().stop().destroy();
        // Lets 5000 ms of real time pass while advancing the main looper in 10 ms steps, long
        // enough for a countdown to fire had it kept running.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // No activity was started, so leaving ended the countdown.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
