/*
 * Static helpers that share an application Context set by init and one lazily created BitmapUtils.
 * isNetworkAvailable decides whether news pages fetch or read their cache. getFirstImage parses
 * the start-image feed, and TimeStamp2Date formats match times. openArticle maps a news item to
 * its screen and packs the extras that ArticleActivity and the article screens read. init must run
 * before the no-argument getInstance; MyApplication calls it in onCreate.
 */
package com.example.copytencenlol.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;

import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.PicActivity;
import com.example.copytencenlol.activity.VideoWebView;
import com.example.copytencenlol.activity.WebViewActivity;
import com.example.copytencenlol.entity.BigImage;
import com.example.copytencenlol.entity.ZiXunTouTiao;
import com.lidroid.xutils.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers: network state, the start image feed, time formatting and the image loader.
 */
public class Utils {
    /**
     * Holds the application context rather than an activity, so no screen is kept alive by it.
     */
    private static Context context;
    private static BitmapUtils bitmapUtils;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static BitmapUtils getInstance() {
        return getInstance(context);
    }

    /**
     * The first call creates the loader from its context; later calls return that same instance
     * whatever context they pass.
     */
    public static BitmapUtils getInstance(Context c) {
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(c.getApplicationContext());
        }
        return bitmapUtils;
    }

    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network the result is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads the wallpaper feed, [{"litpic": image, "url": page}], into start images numbered from 1.
     */
    public static List<BigImage> getFirstImage(String json) {
        List<BigImage> list = new ArrayList<BigImage>();
        try {
            // Malformed JSON or a missing key stops parsing; the images read before the error are
            // still returned.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                list.add(new BigImage(i + 1, obj.getString("litpic"), obj.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Formats a Unix time in seconds, such as "1765965600", with the given pattern.
     */
    public static String TimeStamp2Date(String timestamp, String format) {
        // Seconds are multiplied by 1000 to get milliseconds, then formatted in the device's
        // default time zone and locale.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(timestamp) * 1000));
    }

    /**
     * Only checks the storage write permission; it never requests it.
     */
    public static boolean checkWriteExternalSD(Context c) {
        return ContextCompat.checkSelfPermission(c, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the article screen for the item's type (video: VideoWebView, pic: PicActivity, else
     * WebViewActivity) with the extras CollectionActivity hands on.
     */
    public static void openArticle(Activity activity, ZiXunTouTiao item) {
        // Calling equals on the literal means a null type falls through to WebViewActivity.
        Class<?> screen = "video".equals(item.getType()) ? VideoWebView.class
                : "pic".equals(item.getType()) ? PicActivity.class : WebViewActivity.class;
        Intent intent = new Intent(activity, screen);
        // The article address is built from the item's aid.
        intent.putExtra("urlValue", "http://cache.tuwan.com/app/?appid=9&aid=" + item.getAid());
        intent.putExtra("getShowtype", item.getShowtype());
        intent.putExtra("LongTitle", item.getLongTitle());
        intent.putExtra("TypeName", item.getTypeName());
        intent.putExtra("Title", item.getTitle());
        intent.putExtra("Litpic", item.getLitpic());
        intent.putExtra("ClickNum", item.getClickNum());
        intent.putExtra("html5", item.getHtml5());
        intent.putExtra("murl", item.getmUrl());
        // Some values go under two keys ("Title" and "title", "LongTitle" and "content", "Litpic"
        // and "pic"), so screens can read either name.
        intent.putExtra("title", item.getTitle());
        intent.putExtra("content", item.getLongTitle());
        intent.putExtra("pic", item.getLitpic());
        intent.putExtra("Type", item.getType());
        // The aid is sent as a string because ArticleActivity reads it with getStringExtra and
        // parses it.
        intent.putExtra("aid", item.getAid() + "");
        activity.startActivity(intent);
        // Slide-in transition; ArticleActivity's back control plays the reverse pair.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
