package com.example.copytencenlol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.activity.SearchActivity;
import com.example.copytencenlol.activity.VideoWebView;
import com.example.copytencenlol.entity.SearchEntity;
import com.example.copytencenlol.entity.ZiXunTouTiao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static void search(SearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void listsMatchesKeepsKeywordOnceAndOpensResult() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView results = activity.findViewById(R.id.lv_search);
        LinearLayout history = activity.findViewById(R.id.ll_searchHistory);
        search(activity, "剑魔");
        Wait.until(() -> results.getAdapter().getCount() == 2);
        search(activity, "录像");
        Wait.until(() -> results.getAdapter().getCount() == 1);
        // The only 录像 match is aid 2001.
        assertEquals(2001, ((ZiXunTouTiao) results.getAdapter().getItem(0)).getAid());

        // Entry 0 is 剑魔, because tapping it brings back two results.
        history.getChildAt(0).performClick();
        Wait.until(() -> results.getAdapter().getCount() == 2);
        // Three searches but only two stored keywords: repeating 剑魔 adds no row.
        assertEquals(2, SplashTest.db().findAll(SearchEntity.class).size());
        assertEquals(2, history.getChildCount());
        assertEquals("剑魔", ((TextView) history.getChildAt(0)).getText().toString());

        // The order of the two results is not fixed, so the row of aid 2002 is found first; its
        // position is also passed as the id.
        int video = ((ZiXunTouTiao) results.getAdapter().getItem(0)).getAid() == 2002 ? 0 : 1;
        results.performItemClick(null, video, video);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoWebView.class.getName(), started.getComponent().getClassName());
        assertEquals("2002", started.getStringExtra("aid"));
        assertEquals("剑魔上单教学：对线技巧与连招", started.getStringExtra("LongTitle"));
    }

    @Test
    public void emptyKeywordIsRefusedWithDialog() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A single space is refused like an empty keyword.
        search(activity, " ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("请输入搜索内容", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Null: no SearchEntity table was ever written.
        assertNull(SplashTest.db().findAll(SearchEntity.class));
    }
}
