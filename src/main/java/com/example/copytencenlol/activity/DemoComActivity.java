/*
 * Lists one event's matches under day headers. onCreate takes the event name from the intent and
 * gives the adapter the same list that the network callback fills. It then starts an asynchronous
 * fetch of the whole match list. The callback keeps only the entries whose shorttitle equals that
 * name, adds each one to the day group at the end of the list or opens a new group when the day
 * changes, and then refreshes the adapter.
 */
package com.example.copytencenlol.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.copytencenlol.Adapter.DateDemoAdapter;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.competitionEntity.ComDateBeanDemo;
import com.example.copytencenlol.pinnedHead.UpLoadPinnedHeaderListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The matches of one event (extra "Shorttitle"), taken from the game's match list and grouped by
 * day (ComDateBeanDemo) under day headers, titled with the event's name.
 */
public class DemoComActivity extends BaseActivity {
    /**
     * Supplies the match-list address through getGetmathlist.
     */
    private JsonUrl jsonUrl = new JsonUrl();
    /**
     * Day groups in display order; the adapter reads this very list, so filling it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<ComDateBeanDemo> comDateBeanDemos = new ArrayList<>();
    private String shorttitle;
    private DateDemoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_com);
        shorttitle = getIntent().getStringExtra("Shorttitle");
        ((TextView) findViewById(R.id.demo_title)).setText(shorttitle);
        findViewById(R.id.demo_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Plays the slide-out animations in place of the default closing transition; it is
                // called right after finish so that it applies to this close.
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
        adapter = new DateDemoAdapter(this);
        // The list is shared, not copied, so the adapter shows nothing until the response arrives;
        // if the request fails it stays empty.
        adapter.setComDateBeanDemos(comDateBeanDemos);
        ((UpLoadPinnedHeaderListView) findViewById(R.id.demo_list)).setAdapter(adapter);
        OkHttpClientManager.getAsyn(jsonUrl.getGetmathlist(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Oldest first, so one day's matches follow each other.
                    JSONArray data = new JSONObject(response).getJSONObject("result").getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        // Exact, case-sensitive match on the event name; entries of other events
                        // are skipped.
                        if (!obj.getString("shorttitle").equals(shorttitle)) {
                            continue;
                        }
                        ComDateBeanDemo.ComDateBeanDemoList match = new ComDateBeanDemo.ComDateBeanDemoList();
                        match.starttime = obj.getString("starttime");
                        match.teamname1 = obj.getString("teamname1");
                        match.teamname2 = obj.getString("teamname2");
                        match.litpic1 = obj.getString("litpic1");
                        match.litpic2 = obj.getString("litpic2");
                        match.teamscore1 = obj.getString("teamscore1");
                        match.teamscore2 = obj.getString("teamscore2");
                        match.state = obj.getString("state");
                        String day = Utils.TimeStamp2Date(match.starttime, "yyyy-MM-dd");
                        // A group is opened only when the day differs from the last group's day,
                        // so grouping needs same-day entries to be next to each other: days A, A,
                        // B, A give three groups of 2, 1 and 1.
                        if (comDateBeanDemos.isEmpty() || !comDateBeanDemos.get(comDateBeanDemos.size() - 1).getStarttime().equals(day)) {
                            ComDateBeanDemo bean = new ComDateBeanDemo();
                            bean.setStarttime(day);
                            bean.setComDateBeanDemoLists(new ArrayList<ComDateBeanDemo.ComDateBeanDemoList>());
                            comDateBeanDemos.add(bean);
                        }
                        // The match always goes into the last group, which the check above has
                        // just made the right day.
                        comDateBeanDemos.get(comDateBeanDemos.size() - 1).getComDateBeanDemoLists().add(match);
                    }
                } catch (JSONException e) {
                    // A missing key ends the loop early; the groups built so far are kept.
                    e.printStackTrace();
                }
                // This call sits outside the try, so a partial parse is still shown.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
