package com.example.copytencenlol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.entity.BigImage;
import com.lidroid.xutils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.copytencenlol", GetScrollImgAndYinDao.class.getName());
    }

    @Test
    public void onlineShowsAndCachesStartImageThenCountsDownIntoHome() throws Exception {
        GetScrollImgAndYinDao splash = Robolectric.buildActivity(GetScrollImgAndYinDao.class, launcher()).setup().get();
        Button skip = splash.findViewById(R.id.btn_tiao);
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(splash);
        config.setDbName("xUtils-demo.db");
        Wait.until(() -> {
            try {
                List<BigImage> cached = DbUtils.create(config).findAll(BigImage.class);
                return cached != null && cached.size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        Wait.until(() -> ((ImageView) splash.findViewById(R.id.iv_bigImage)).getDrawable() != null);
        assertEquals(1, splash.getSharedPreferences("identifying", 0).getInt("isFirst", 0));
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
        assertEquals("1跳转", skip.getText().toString());
    }
}
