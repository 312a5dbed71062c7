/*
 * Runs keyword searches and keeps a search history. A search first stores the keyword in the local
 * database unless it is already there. It then fetches results asynchronously and replaces the
 * shared list that the adapter shows. The history row is rebuilt from the database at start and
 * after each new keyword, and tapping an entry fills the field and searches for it again.
 */
package com.example.copytencenlol.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.Adapter.VideoInfoAdapter;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.entity.SearchEntity;
import com.example.copytencenlol.entity.ZiXunTouTiao;
import com.example.copytencenlol.entity.searchEntity.SearchRoot;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: a keyword lists the matching articles (a tap opens one); each keyword is kept
 * once (SearchEntity) and shown under the field, where a tap searches it again.
 */
public class SearchActivity extends BaseActivity {
    private EditText et_search;
    private LinearLayout ll_searchHistory;
    private VideoInfoAdapter adapter;
    /**
     * Shared with the adapter and cleared on each answer, so a tapped position matches the row
     * shown.
     */
    private List<ZiXunTouTiao> list = new ArrayList<ZiXunTouTiao>();
    private DbUtils dbUtils;
    private CustomDialog dialog;
    /**
     * Base address; the encoded keyword is appended as the last query value.
     */
    private String url = "http://cache.tuwan.com/app/?appid=9&keyword=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(this);
        // Uses the same database name and version as the login screen, so both open the same file.
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        dbUtils = DbUtils.create(config);
        et_search = (EditText) findViewById(R.id.et_search);
        ll_searchHistory = (LinearLayout) findViewById(R.id.ll_searchHistory);
        ListView lv_search = (ListView) findViewById(R.id.lv_search);
        adapter = new VideoInfoAdapter(this);
        adapter.setList(list);
        lv_search.setAdapter(adapter);
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.openArticle(SearchActivity.this, list.get(position));
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
                search(et_search.getText().toString().trim());
            }
        });
        showHistory();
    }

    private void search(String keyword) {
        // An empty keyword only shows a prompt: nothing is saved or fetched.
        if (keyword.equals("")) {
            dialog = new CustomDialog.Builder(this).setTitle("提示").setMessage("请输入搜索内容").create();
            dialog.show();
            return;
        }
        // The keyword is saved before the request, so it enters the history even if the request
        // fails.
        saveKeyword(keyword);
        // Uri.encode escapes the keyword for the query; for example, "a b" becomes "a%20b".
        OkHttpClientManager.getAsyn(url + Uri.encode(keyword), new OkHttpClientManager.ResultCallback<List<SearchRoot>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<SearchRoot> response) {
                // New results replace the old ones rather than being appended.
                list.clear();
                for (SearchRoot r : response) {
                    ZiXunTouTiao item = new ZiXunTouTiao(0, r.getAid(), r.getClick(), r.getTitle(), r.getLongtitle(), r.getUrl(),
                            r.getMurl(), r.getTypename(), r.getPubdate(), r.getType(), r.getLitpic(), 0, r.getHtml5());
                    // showtype is not a constructor argument, so it is copied separately.
                    item.setShowtype(r.getShowtype());
                    list.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void saveKeyword(String keyword) {
        try {
            List<SearchEntity> saved = dbUtils.findAll(SearchEntity.class);
            // A null result is treated as an empty history.
            if (saved != null) {
                for (SearchEntity s : saved) {
                    // Exact match; a duplicate returns at once, which skips both the save and the
                    // history rebuild, since nothing has changed.
                    if (keyword.equals(s.getSename())) {
                        return;
                    }
                }
            }
            dbUtils.save(new SearchEntity(keyword));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Rebuilds the history after a new keyword, and also after a database error.
        showHistory();
    }

    private void showHistory() {
        // Clears the old entries first so that each rebuild does not repeat them.
        ll_searchHistory.removeAllViews();
        try {
            List<SearchEntity> saved = dbUtils.findAll(SearchEntity.class);
            if (saved == null) {
                return;
            }
            for (final SearchEntity s : saved) {
                TextView tv = new TextView(this);
                tv.setText(s.getSename());
                tv.setPadding(20, 12, 20, 12);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_search.setText(s.getSename());
                        // Searching a history entry finds it already saved, so the history stays
                        // as it is.
                        search(s.getSename());
                    }
                });
                ll_searchHistory.addView(tv);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
