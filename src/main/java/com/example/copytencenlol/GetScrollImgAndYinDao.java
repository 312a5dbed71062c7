/*
 * Splash screen that shows a start image and counts down to HomeActivity. When online it downloads
 * the image list and saves the first entry to a local database. When offline it loads that saved
 * entry. A one-second Timer counts the button label down from 5 and opens HomeActivity. Tapping
 * the button leaves at once, and tapping the image opens HomeActivity with the image's click URL.
 * Every exit path and onDestroy cancel the shared timer so that HomeActivity is not started a
 * second time.
 */
package com.example.copytencenlol;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.copytencenlol.App.MyApplication;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.HttpUrl.OnAsyncListenerScroll;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.activity.BaseActivity;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.entity.BigImage;
import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.ScrollImageInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GetScrollImgAndYinDao extends BaseActivity implements OnAsyncListenerScroll {


    ImageView iv_bigImage;

    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;

    private Handler mHandler;
    public static List<ScrollImageInfo> imageInfoList = new ArrayList<ScrollImageInfo>();


    List<BigImage> bigImageList;
    JsonUrl jsonUrl = new JsonUrl();
    String clickUrl = "";
    AlertDialog dlg = null;
    TextView tv_close = null;

    WebView wv_ImageUrl = null;


    ProgressBar bar = null;


    Button btn_tiao;
    /**
     * Set to true by either tap handler; asyncListener hands it to showBigImage after its wait.
     */
    boolean isDian = false;

    private DbUtils dbUtils;


    /**
     * Sets the translucent status flag with OR and clears it with AND of its complement, leaving
     * the other window flags unchanged.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        // Turns off automatic activity tracking; onResume and onPause record this page by name
        // instead.
        MobclickAgent.openActivityDurationTrack(false);

        setContentView(R.layout.activity_get_scroll_img_and_yin_dao);

        Utils.init(this);

        // Creates bigImageList and starts the countdown, so the list must exist before the clear
        // below.
        initView();


        // The BigImage table in this database caches the last downloaded start image for offline
        // launches.
        DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(this);
        daoConfig.setDbName("xUtils-demo.db");
        daoConfig.setDbVersion(1);
        dbUtils = DbUtils.create(daoConfig);

        bigImageList.clear();
        try {

            // Online, the image arrives later in the download callback; offline, it comes from the
            // cached row at once.
            if(Utils.isNetworkAvailable(GetScrollImgAndYinDao.this)) {
                // 下载最新启动图片
                getFirstImage("http://cache.newsfeed.example/app/?class=wallpaper&appid=YOUR_APP_ID&appver=2.1&android=1");

            } else {
                // 加载上次启动图片
                bigImageList = dbUtils.findAll(BigImage.class);
                // Covers both a null result and an empty table, so a first offline launch shows no
                // image.
                if(bigImageList != null && bigImageList.size() > 0) {
                    clickUrl = bigImageList.get(0).getImageClickUrl();
                    Picasso.with(this).load(bigImageList.get(0).getImageUrl())
                            .config(Bitmap.Config.RGB_565).resize(421, 630)
                            .centerCrop().into(iv_bigImage);

                }

            }

        } catch (DbException e) {
            e.printStackTrace();
        }



        // Records the first launch after the image setup.
        init();


    }

    /**
     * Each tick lowers the label from 5 through 4, 3 and 2 to 1; at 1, about four seconds in,
     * HomeActivity starts.
     */
    private int recLen = 5;
    private TimerTask task;
    /**
     * Shared by the countdown, the skip path and onDestroy, and each of them cancels it.
     */
    Timer timer = new Timer();

    public void initView() {
        iv_bigImage = (ImageView) this.findViewById(R.id.iv_bigImage);
        bigImageList = new ArrayList<BigImage>();
        btn_tiao = (Button) findViewById(R.id.btn_tiao);
        btn_tiao.setText(recLen + "跳转");

        task = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, and views may only be
                // changed on the UI thread.
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        recLen--;
                        btn_tiao.setText(recLen + "跳转");
                        Log.i("sdwe", recLen + "");
                        if (recLen <= 1) {
                            Intent intent = new Intent(GetScrollImgAndYinDao.this,HomeActivity.class);
                            startActivity(intent);
                            // Without the cancel, later ticks would keep decrementing and start
                            // HomeActivity again.
                            timer.cancel();
                            finish();
                        }
                    }
                });
            }
        };

        // 每秒倒计时一次
        timer.schedule(task, 1000, 1000);


        // The skip button goes through getScrollImageList(false), which starts HomeActivity and
        // cancels the countdown.
        btn_tiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDian = true;
                MyApplication.getInstance().finishActivity(GetScrollImgAndYinDao.this);
                getScrollImageList(false);
            }
        });


        iv_bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no start image yet there is no page to open, so the countdown goes on.
                if (bigImageList == null || bigImageList.isEmpty()) {
                    return;
                }
                isDian = true;
                // Cancels only this task, so no tick can start a second HomeActivity while this
                // one is finishing.
                task.cancel();
                Intent intent = new Intent(GetScrollImgAndYinDao.this,HomeActivity.class);
                // Passes the first cached image's click URL to HomeActivity under "strurl",
                // together with "utid".
                intent.putExtra("utid", 6);
                intent.putExtra("strurl",bigImageList.get(0).getImageClickUrl());
                Log.i("strurl",bigImageList.get(0).getImageClickUrl());
                startActivity(intent);
                finish();
            }
        });
    }

    private void init() {
        mSp = getSharedPreferences("identifying", MODE_PRIVATE);
        mEditor = mSp.edit();
        // A missing key reads as 0, so only the first launch writes 1; commit writes it
        // synchronously.
        int bo = mSp.getInt("isFirst", 0);
        if (bo == 0) {
            mEditor.putInt("isFirst", 1);
            mEditor.commit();
        }
    }

    /**
     * A failed request leaves the list and the cache unchanged, so no new image is shown.
     */
    private void getFirstImage(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                // Parses the response body into BigImage entries.
                List<BigImage> bigImages = Utils.getFirstImage(response);
                // An answer without an image keeps the cached one.
                if (bigImages.isEmpty()) {
                    return;
                }

                if (bigImageList == null) {
                    bigImageList = bigImages;
                } else {
                    bigImageList.addAll(bigImages);
                }

                try {
                    // Dropping and recreating the table keeps a single row with id 1. It takes the
                    // image URL from bigImageList and the click URL from the download. The two
                    // match because the online path starts with an empty list.
                    dbUtils.dropTable(BigImage.class);
                    dbUtils.createTableIfNotExist(BigImage.class);
                    dbUtils.save(new BigImage(1,bigImageList.get(0).getImageUrl()
                            ,bigImages.get(0).getImageClickUrl()));
                } catch (DbException e) {
                    e.printStackTrace();
                }
                clickUrl = bigImages.get(0).getImageClickUrl();
                Picasso.with(GetScrollImgAndYinDao.this).load(bigImageList.get(0).getImageUrl())
                        .config(Bitmap.Config.RGB_565).resize(421, 630)
                        .centerCrop().into(iv_bigImage);

            }
        });

    }

    /**
     * Starts nothing either way: an untapped splash passes true on, which getScrollImageList
     * ignores, so the countdown opens HomeActivity.
     */
    public void showBigImage(boolean isClick) {
        if (isClick) {

        } else {
            getScrollImageList(true);
        }
    }

    /**
     * A true argument returns at once. A false argument opens HomeActivity, stops the countdown
     * and finishes this activity through MyApplication.
     */
    public void getScrollImageList(boolean isClick) {
        if (isClick) {
            return;
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            timer.cancel();
            MyApplication.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash ends the countdown, so it opens no HomeActivity afterwards.
        timer.cancel();
    }

    //注册和注销友盟
    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page timing under this name; onPause ends it under the matching name.
        MobclickAgent.onPageStart("引导页开始"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("引导页结束");
        MobclickAgent.onPause(this);
    }

    /**
     * The five-second sleep runs on its own thread so the UI thread is not blocked. An interrupt
     * only ends the wait early before showBigImage runs.
     */
    @Override
    public void asyncListener(List<ScrollImageInfo> mCourseList) {
        // 等待5秒后，未点击则继续
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                showBigImage(isDian);
                super.run();
            }
        }.start();
    }

    @Override
    public void asyncImgListener(Bitmap bitmap) {

    }

    /**
     * Asks the launcher through a broadcast to add a home-screen icon with the app name and icon
     * that opens this activity. The "duplicate" extra set to false asks it not to add the icon
     * twice.
     */
    private void createShortCut() {
        Intent shortcutintent = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        //是否允许重复
        shortcutintent.putExtra("duplicate", false);
        // 快捷方式的名称
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        //快捷方式的图标
        Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.mipmap.icon);
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        //点击快捷方式的操作
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(this, GetScrollImgAndYinDao.class));
        //发送广播
        sendBroadcast(shortcutintent);

    }
}
