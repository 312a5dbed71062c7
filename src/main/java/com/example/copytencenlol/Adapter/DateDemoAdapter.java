/*
 * Flattens day groups into one row list for a pinned-header list view: each day object becomes a
 * header row, followed by its matches. DateFormatTitle days come first, then ComDateBeanDemo days.
 * The setters only store the lists, and rows is rebuilt only in notifyDataSetChanged, so a caller
 * must call it after setting data before anything shows. getView picks the layout by whether a row
 * is a day or a match, and both kinds of match are filled by bindMatch. ComDateBeanDemo matches
 * are bound without setting a click listener.
 */
package com.example.copytencenlol.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.activity.MatchDetailActivity;
import com.example.copytencenlol.entity.SaiShiEntity.DateFormatTitle;
import com.example.copytencenlol.entity.competitionEntity.ComDateBeanDemo;
import com.example.copytencenlol.pinnedHead.UpLoadPinnedHeaderListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule rows: each day (DateFormatTitle) is a header row followed by its matches; a tap on a
 * match opens MatchDetailActivity with its values.
 */
public class DateDemoAdapter extends BaseAdapter implements UpLoadPinnedHeaderListView.PinnedSectionAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both source lists start empty, so notifyDataSetChanged works before either setter has run.
     */
    private List<DateFormatTitle> dateBeanDemos = new ArrayList<>();
    private List<ComDateBeanDemo> comDateBeanDemos = new ArrayList<>();
    /**
     * Mixed list of day objects (headers) and match objects; getCount, getItem and getView all
     * index into it.
     */
    private List<Object> rows = new ArrayList<>();

    public DateDemoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Not needed: every day in setDateBeanDemos holds its own matches.
     */
    public void setLoadtitiles(List<DateFormatTitle.loadtitile> list) {
    }

    public void setDateBeanDemos(List<DateFormatTitle> list) {
        // Keeps the caller's list reference as it is; its contents reach the screen only at the
        // next notifyDataSetChanged.
        dateBeanDemos = list;
    }

    /**
     * An event's days (DemoComActivity), listed the same way without opening a detail screen.
     */
    public void setComDateBeanDemos(List<ComDateBeanDemo> list) {
        comDateBeanDemos = list;
    }

    /**
     * Not needed: every day in setDateBeanDemos holds its own title (starttime).
     */
    public void setTitle(List<String> list) {
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared first so repeated calls do not duplicate rows. Example: two days with 3 and 2
        // matches give 7 rows, with headers at positions 0 and 4.
        rows.clear();
        for (DateFormatTitle day : dateBeanDemos) {
            rows.add(day);
            rows.addAll(day.getList());
        }
        // ComDateBeanDemo days are appended after every DateFormatTitle day.
        for (ComDateBeanDemo day : comDateBeanDemos) {
            rows.add(day);
            rows.addAll(day.getComDateBeanDemoLists());
        }
        // Called last so the list view reads the rebuilt rows.
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isHeader(int position) {
        // Either day type counts as a header; the pinned list view and getItemViewType both rely
        // on this test.
        return rows.get(position) instanceof DateFormatTitle || rows.get(position) instanceof ComDateBeanDemo;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a day header and type 1 a match, so the ListView only hands back a convertView
        // of the same layout and the findViewById casts below hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isHeader(position)) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.match_day_item, parent, false);
            }
            // The header shows the day's starttime text as stored, without formatting.
            Object day = rows.get(position);
            ((TextView) convertView.findViewById(R.id.match_day)).setText(day instanceof DateFormatTitle
                    ? ((DateFormatTitle) day).getStarttime() : ((ComDateBeanDemo) day).getStarttime());
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.match_item, parent, false);
        }
        // Matches of an event's days take this branch and return without a click listener.
        if (rows.get(position) instanceof ComDateBeanDemo.ComDateBeanDemoList) {
            ComDateBeanDemo.ComDateBeanDemoList match = (ComDateBeanDemo.ComDateBeanDemoList) rows.get(position);
            bindMatch(context, convertView, match.starttime, match.teamname1, match.teamname2, match.litpic1, match.litpic2,
                    match.teamscore1, match.teamscore2, match.state);
            return convertView;
        }
        // Any other non-header row is treated as a DateFormatTitle match; it is final so the
        // listener below can read it.
        final DateFormatTitle.loadtitile match = (DateFormatTitle.loadtitile) rows.get(position);
        bindMatch(context, convertView, match.starttime, match.teamname1, match.teamname2, match.litpic1, match.litpic2,
                match.teamscore1, match.teamscore2, match.state);
        // Set on each bind, replacing the listener left by the row this view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchDetailActivity.class);
                intent.putExtra("state", match.state);
                intent.putExtra("livevideo", match.livevideo);
                intent.putExtra("videos", match.videos);
                intent.putExtra("report", match.report);
                intent.putExtra("elitevideo", match.elitevideo);
                intent.putExtra("title", match.title);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Fills a match row (match_item): start time, team names and logos, scores and state.
     */
    private static void bindMatch(Context context, View row, String starttime, String teamname1, String teamname2,
                                 String litpic1, String litpic2, String teamscore1, String teamscore2, String state) {
        ((TextView) row.findViewById(R.id.match_time)).setText(Utils.TimeStamp2Date(starttime, "HH:mm"));
        ((TextView) row.findViewById(R.id.match_team1)).setText(teamname1);
        ((TextView) row.findViewById(R.id.match_team2)).setText(teamname2);
        ((TextView) row.findViewById(R.id.match_score)).setText(teamscore1 + " : " + teamscore2);
        ((TextView) row.findViewById(R.id.match_state)).setText(state.equals("0") ? "未开始" : state.equals("1") ? "直播中" : "已结束");
        // Picasso loads both logos asynchronously into the row's ImageViews, using the passed
        // context.
        Picasso.with(context).load(litpic1).into((ImageView) row.findViewById(R.id.match_logo1));
        Picasso.with(context).load(litpic2).into((ImageView) row.findViewById(R.id.match_logo2));
    }
}
