/*
 * Lists one news feed and caches it for offline use, while subclasses choose only the feed address
 * and the table class. onCreateView builds the list and adapter. If a network is available it
 * fetches the feed; otherwise it fills the list from that table. The fetch drops and recreates the
 * table, then saves each parsed article as it adds it to the shown list, so the table holds only
 * the latest answer. The list object is shared with the adapter and filled in place, and the
 * adapter is notified afterwards.
 */
package com.example.copytencenlol.FragmentAll.HomeFragementAll;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.copytencenlol.Adapter.VideoInfoAdapter;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.entity.XiuGai.listBean;
import com.example.copytencenlol.entity.ZiXunTouTiao;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * One news page of HomeFragement: lists the articles of its feed (getJsonUrl) and keeps them in
 * its own table (getTable) for offline use; a tap opens the article screen for the item's type.
 */
public abstract class NewsListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The same instance is handed to the adapter, so adding items here changes what the adapter
     * shows.
     */
    private List<ZiXunTouTiao> list = new ArrayList<ZiXunTouTiao>();
    private VideoInfoAdapter adapter;
    private DbUtils dbUtils;

    /** The feed address of this page. */
    protected abstract String getJsonUrl();

    /** The cache table of this page, a subclass of ZiXunTouTiao (or ZiXunTouTiao itself). */
    protected abstract Class<? extends ZiXunTouTiao> getTable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ListView listView = (ListView) view.findViewById(R.id.news_list);
        // A fresh list for each created view, so a recreated view does not start with the previous
        // items.
        list = new ArrayList<ZiXunTouTiao>();
        adapter = new VideoInfoAdapter(getActivity());
        adapter.setList(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Same database name and version as ImFragment and ArticleActivity, so all their tables
        // live in one xUtils database file.
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(getActivity());
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        dbUtils = DbUtils.create(config);
        // Network state alone picks the source: a live fetch, or the cached rows of this page's
        // table.
        if (Utils.isNetworkAvailable(getActivity())) {
            httpList();
        } else {
            try {
                // Reads every row of this page's table class; a null result is skipped and leaves
                // the list empty.
                List<? extends ZiXunTouTiao> cached = dbUtils.findAll(getTable());
                if (cached != null) {
                    list.addAll(cached);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Reads the feed, a JSON array of articles, into the list and replaces the cached rows with it.
     */
    private void httpList() {
        // Captures the list shown when the request starts; the answer is added to this instance.
        final List<ZiXunTouTiao> shown = list;
        // The callback's type argument, List<listBean>, makes OkHttpClientManager parse the body
        // with Gson. onError does nothing, so a failed fetch leaves the list empty.
        OkHttpClientManager.getAsyn(getJsonUrl(), new OkHttpClientManager.ResultCallback<List<listBean>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<listBean> beans) {
                try {
                    // Dropping before recreating empties the table, so rows from an earlier fetch
                    // are not kept alongside the new ones.
                    dbUtils.dropTable(getTable());
                    dbUtils.createTableIfNotExist(getTable());
                    for (listBean bean : beans) {
                        // Builds the row as the page's own table class; this needs a no-argument
                        // constructor, and a failure is caught below as
                        // ReflectiveOperationException.
                        ZiXunTouTiao item = getTable().newInstance();
                        item.setAid(Integer.parseInt(bean.getAid()));
                        item.setTitle(bean.getTitle());
                        item.setLongTitle(bean.getLongtitle());
                        item.setClickNum(bean.getClick());
                        item.setUrl(bean.getUrl());
                        item.setmUrl(bean.getMurl());
                        item.setHtml5(bean.getHtml5());
                        item.setTypeName(bean.getTypename());
                        item.setTypeChild(bean.getTypechild());
                        item.setPubDate(bean.getPubdate());
                        item.setType(bean.getType());
                        item.setLitpic(bean.getLitpic());
                        item.setShowtype(Integer.parseInt(bean.getShowtype()));
                        // Each article is shown and saved in the same step; a DbException stops
                        // the loop and keeps the articles handled so far.
                        shown.add(item);
                        dbUtils.save(item);
                    }
                } catch (DbException | ReflectiveOperationException e) {
                    e.printStackTrace();
                }
                // Runs after the try as well, so the articles added before an exception still
                // appear; it is on the main thread because OkHttpClientManager posts callbacks
                // there.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list directly, and Utils.openArticle chooses the screen from
        // the item's type.
        Utils.openArticle(getActivity(), list.get(position));
    }
}
