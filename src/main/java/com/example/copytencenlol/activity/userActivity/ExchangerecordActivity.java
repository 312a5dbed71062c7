/*
 * Loads the user's exchange records page by page from a JSON service and shows them in a
 * pull-to-refresh list. userid comes from the launching intent and is appended with a page index
 * to url; each response is parsed into integralDate objects that are appended to integra, the list
 * the adapter shows. Pulling down clears integra and asks for page 0 again, pulling up asks for
 * the next page, and a failed request steps page back. The adapter calls delItemCard for a row,
 * which splits that record's Text into card number and password and shows them in a dialog.
 */
package com.example.copytencenlol.activity.userActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.copytencenlol.Adapter.integraAdapter;
import com.example.copytencenlol.App.MyApplication;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.BaseActivity;
import com.example.copytencenlol.entity.user.IntegralEntity;
import com.example.copytencenlol.entity.user.integralDate;
import com.example.copytencenlol.view.DelCardListener;
import com.example.copytencenlol.view.dialog.AlterDialogCard;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangerecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, DelCardListener {

    private PullToRefreshListView xlv;
    private ListView myListView;
    private integraAdapter integraAdapter;
    /**
     * Accumulates every page loaded since the last pull-down; the adapter is given this same list.
     */
    private List<integralDate> integra = new ArrayList<integralDate>();
    private int userid;
    private String url = "http://jifen.tuwan.com/data.ashx?class=order&appid=9&channel=英雄联盟";
    private CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangerecord);
        // Defaults to 0 when the launching intent carries no userid.
        userid = getIntent().getIntExtra("userid", 0);
        Log.i("userid", userid + "");
        init();
        // First load, e.g. userid 42 requests url + "&pageindex=0&userid=42".
        httpView(url + "&pageindex=0&userid=" + userid);
        findViewById(R.id.collbarb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                MyApplication.getInstance().finishActivity(ExchangerecordActivity.this);
            }
        });
    }

    private void init() {
        xlv = (PullToRefreshListView) findViewById(R.id.PullToRefreshListView);
        // BOTH enables the header for reloading and the footer for paging.
        xlv.setMode(PullToRefreshBase.Mode.BOTH);
        xlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isShownHeader()) {
                    xlv.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
                    xlv.getLoadingLayoutProxy().setPullLabel("下拉刷新");
                    xlv.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
                    // Cleared before the request so page 0 replaces the list instead of being
                    // appended to it; the list stays empty until the response arrives.
                    integra.clear();
                    page = 0;
                    httpView(url + "&pageindex=" + page + "&userid=" + userid);
                }
                if (refreshView.isShownFooter()) {
                    xlv.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
                    xlv.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
                    xlv.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
                    // The index is advanced before the request; onError steps it back if the
                    // request fails.
                    page = page + 1;
                    httpView(url + "&pageindex=" + page + "&userid=" + userid);
                }
            }
        });
        myListView = xlv.getRefreshableView();
        myListView.setOnItemClickListener(this);
        integraAdapter = new integraAdapter(ExchangerecordActivity.this, this);
        myListView.setAdapter(integraAdapter);
    }

    private int page = 0;

    private void httpView(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed next page is asked for again by the next pull-up; a failed reload
                // leaves the list it cleared.
                if (page > 0) {
                    page = page - 1;
                }
                // Redraws so a list cleared by a failed reload shows as empty.
                integraAdapter.notifyDataSetChanged();
                xlv.onRefreshComplete();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // A malformed response or missing key is only printed; records parsed before
                    // the error stay in integra and are still shown.
                    JSONObject object = new JSONObject(response);
                    IntegralEntity en = new IntegralEntity();
                    en.setCode(object.getInt("code"));
                    en.setMsg(object.getString("msg"));
                    final JSONObject data = object.getJSONObject("data");
                    final JSONArray array = data.getJSONArray("list");
                    // An empty list adds nothing, yet page has already been advanced, so the next
                    // pull-up asks for the following index.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        integralDate indate = new integralDate();
                        indate.setOrderID(item.getString("OrderID"));
                        indate.setAD_Name(item.getString("AD_Name"));
                        indate.setCreateTime(item.getString("CreateTime"));
                        indate.setIntegral(item.getInt("Integral"));
                        indate.setState(item.getInt("State"));
                        indate.setText(item.getString("Text"));
                        indate.setIcon(item.getString("Icon"));
                        integra.add(indate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                integraAdapter.setIntegralDate(integra);
                integraAdapter.notifyDataSetChanged();
                // The refresh indicator closes one second after the data is shown.
                xlv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xlv.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void delItemCard(View view, int position) {
        AlterDialogCard.Builder customBuilder = new AlterDialogCard.Builder(this);
        // Text 形如 "卡号,密码"
        String text = integra.get(position).getText();
        String cardNumber = text.substring(0, text.indexOf(","));
        String password = text.substring(text.indexOf(",") + 1);
        customBuilder.setUser_card("卡号：" + cardNumber).setUser_pass("密码：" + password);
        // Kept in a field so the shown dialog stays referenced by the activity.
        dialog = customBuilder.create();
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the close button, the back key does not call MyApplication.finishActivity; false
        // is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
        return false;
    }
}
