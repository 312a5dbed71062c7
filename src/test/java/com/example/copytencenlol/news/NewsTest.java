/*
 * Covers the five news pages of the home tab, the article, video and picture screens, and
 * collecting items into favourites. page moves the HOMEFRAGMENT pager to a position and waits for
 * that page's child fragment before returning its news_list. aids joins each row's aid with spaces
 * so a whole feed compares as one string. Tests check each page's row count and stored table, an
 * offline page showing its cached table, what each screen shows and how its collect button
 * answers, and that collecting an item already saved keeps one row.
 */
package com.example.copytencenlol.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.SplashTest;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.activity.PicActivity;
import com.example.copytencenlol.activity.VideoWebView;
import com.example.copytencenlol.activity.WebViewActivity;
import com.example.copytencenlol.activity.userActivity.CollectionActivity;
import com.example.copytencenlol.entity.XiuGai.GongLuoTiao;
import com.example.copytencenlol.entity.XiuGai.HomeTiao;
import com.example.copytencenlol.entity.XiuGai.MacthLuoTiao;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;
import com.example.copytencenlol.entity.XiuGai.XianLuoTiao;
import com.example.copytencenlol.entity.ZiXunTouTiao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The five news pages, the article screens and their 收藏. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Spaces go only between aids; for example, rows with aids 1001 and 2002 give "1001 2002".
     */
    private static String aids(List<? extends ZiXunTouTiao> rows) {
        StringBuilder s = new StringBuilder();
        for (ZiXunTouTiao row : rows) {
            s.append(s.length() == 0 ? "" : " ").append(row.getAid());
        }
        return s.toString();
    }

    /** The list of the page at position, once the home tab's pager has built it. */
    private static ListView page(HomeActivity home, int position) {
        Fragment news = home.getSupportFragmentManager().findFragmentByTag("HOMEFRAGMENT");
        ((ViewPager) news.getView().findViewById(R.id.viePager)).setCurrentItem(position);
        // This is the tag format the support library's FragmentPagerAdapter gives each page
        // fragment: the pager id and the position. It lets the page be found once the pager has
        // created it.
        String tag = "android:switcher:" + R.id.viePager + ":" + position;
        Wait.until(() -> news.getChildFragmentManager().findFragmentByTag(tag) != null);
        // getView is called only after the wait has found the fragment, so it is not read before
        // the pager has built that page.
        return news.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.news_list);
    }

    private static String rowTitle(ListView list, int row) {
        // The row view is built fresh from the adapter instead of taken from laid-out children, so
        // the row need not be on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_title)).getText().toString();
    }

    private static Intent tap(HomeActivity home, ListView list, int row) {
        // The click is sent without a row view. The shadow only records the started intent, and
        // the result is null if nothing was started.
        list.performItemClick(null, row, row);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachPageListsAndCachesItsOwnFeed() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Page i's table and expected feed share index i. The count to wait for is the number of
        // aids in the feed, 11 for page 0, and the table must then hold exactly those aids in that
        // order.
        Class<?>[] tables = {HomeTiao.class, ZiXunTouTiao.class, GongLuoTiao.class, MacthLuoTiao.class, XianLuoTiao.class};
        String[] feeds = {"1001 1003 1005 2002 3001 1002 2001 2003 1004 3002 1006", "2002 2001 2003",
                "1001 2002 1002", "1003 2001 2003 1004 3002", "1005 3001 1006"};
        for (int i = 0; i < 5; i++) {
            ListView list = page(home, i);
            int count = feeds[i].split(" ").length;
            Wait.until(() -> list.getCount() == count);
            assertEquals(feeds[i], aids((List<? extends ZiXunTouTiao>) SplashTest.db().findAll(tables[i])));
        }
        assertEquals("新版本上单英雄强度排行：剑魔依旧强势", rowTitle(page(home, 0), 0));
    }

    @Test
    public void offlinePageShowsItsCachedTable() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A single cached row is saved and the network removed before the activity exists, so page
        // 2 must show only that row.
        GongLuoTiao cached = new GongLuoTiao();
        cached.setAid(1002);
        cached.setLongTitle("缓存的攻略");
        SplashTest.db().save(cached);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ListView list = page(Robolectric.setupActivity(HomeActivity.class), 2);
        assertEquals(1, list.getCount());
        assertEquals("缓存的攻略", rowTitle(list, 0));
    }

    @Test
    public void articleScreensShowTheirItemAndCollectItIntoFavourites() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView list = page(home, 0);
        // Page 0's feed holds 11 items, the same count the first test expects.
        Wait.until(() -> list.getCount() == 11);

        // Row 0, aid 1001, opens WebViewActivity, which must load the article page for that aid;
        // its collect button must answer 收藏成功.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tap(home, list, 0)).setup().get();
        assertEquals("http://cache.tuwan.com/app/?class=html5&appid=9&aid=1001",
                shadowOf((WebView) web.findViewById(R.id.web_article)).getLastLoadedUrl());
        web.findViewById(R.id.article_collect).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Row 3, aid 2002, carries its video address in the urlValue extra. The video screen's
        // related list must reach two items before the item is collected.
        Intent intent = tap(home, list, 3);
        assertEquals("http://cache.tuwan.com/app/?appid=9&aid=2002", intent.getStringExtra("urlValue"));
        VideoWebView video = Robolectric.buildActivity(VideoWebView.class, intent).setup().get();
        ListView related = video.findViewById(R.id.list_view);
        Wait.until(() -> related.getCount() == 2);
        video.findViewById(R.id.article_collect).performClick();

        // Row 4, aid 3001, opens PicActivity. Tapping the second of its three pictures opens the
        // viewer dialog with its download button, and then the picture set is collected.
        PicActivity pic = Robolectric.buildActivity(PicActivity.class, tap(home, list, 4)).setup().get();
        ListView pictures = pic.findViewById(R.id.pic_list);
        Wait.until(() -> pictures.getCount() == 3);
        pictures.performItemClick(null, 1, 1);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_downloadalter));
        pic.findViewById(R.id.article_collect).performClick();

        CollectionActivity favourites = Robolectric.setupActivity(CollectionActivity.class);
        // Favourites must list the three collected aids in the order they were collected, with the
        // third marked as type pic.
        assertEquals("1001 2002 3001", aids(favourites.ssh));
        assertEquals("pic", favourites.ssh.get(2).getType());
    }

    @Test
    public void collectingAnItemAlreadySavedKeepsOneRow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An entry with aid 1005 is saved first, and WebViewActivity gets the same aid as a string
        // extra. Collecting it must answer 已收藏 and leave exactly one stored row.
        SSHomeEntity saved = new SSHomeEntity();
        saved.setAid(1005);
        SplashTest.db().save(saved);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("aid", "1005")).setup().get();
        web.findViewById(R.id.article_collect).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SplashTest.db().findAll(SSHomeEntity.class).size());
    }
}
