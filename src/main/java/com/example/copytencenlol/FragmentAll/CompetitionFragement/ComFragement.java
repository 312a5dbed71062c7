/*
 * Shows a list of competition entries for the "lol" game path, fetched as JSON from a URL and
 * cached in a local database through xUtils DbUtils. onCreateView builds the views and opens the
 * database. With a network it starts a background fetch; without one it fills the adapter straight
 * from the cached tables. The fetch runs in an AsyncTask whose onPostExecute parses the response
 * into two parallel lists, replaces the cached tables with them and hands both lists to the
 * adapter. A pull-down refresh clears the lists and fetches again with a start offset advanced by
 * getPage, and tapping a row opens DemoComActivity with that entry's short title.
 */
package com.example.copytencenlol.FragmentAll.CompetitionFragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.copytencenlol.Adapter.ComAdapter;
import com.example.copytencenlol.HttpUrl.MikyouHttpUrlConnectionUtils;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.activity.DemoComActivity;
import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.competitionEntity.ComEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComFragement extends Fragment implements AdapterView.OnItemClickListener{
    /**
     * Supplies the base competition URL; the start offset is appended to it on each fetch.
     */
    JsonUrl jsonUrl=new JsonUrl();
    private View view;
    /**
     * Parallel to timestateBeanList: both are filled by the same parse loop or read back together
     * from the cache, and the adapter always receives them as a pair. onItemClick also reads
     * titles from this list.
     */
    private List<ComEntity.ResultBean.DataBean.ComBean> comBeanList=new ArrayList<>();
    private List<ComEntity.ResultBean.DataBean.ComBean.TimestateBean> timestateBeanList=new ArrayList<>();
    ComAdapter adapter;
    private ListView mlistView;
    private PullToRefreshListView lv;
    /**
     * Start offset sent with each request; getPage advances it before returning, so it holds the
     * offset of the last request built.
     */
    private int getpage=0;
    private RelativeLayout pointProgressBarr_load;
    /**
     * Opened in onCreateView before any fetch starts, and written through in onPostExecute, so it
     * must exist before initDateAyas is called.
     */
    private DbUtils dbUtils;
    private TextView tv_logo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.comfragmentone,container,false);
        // The lists belong to the fragment, not the view, so entries from an earlier view would
        // remain here without this clearing.
        comBeanList.clear();
        timestateBeanList.clear();
        initView();

        // The progress view covers the list until the network result, a failed request or the cached
        // rows are shown.
        pointProgressBarr_load.setVisibility(View.VISIBLE);
        lv.setVisibility(View.GONE);
        /**
         * 数据存储
         */
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(getActivity());
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        dbUtils = DbUtils.create(config);
        try {
            // The first request built here uses start=10, since getPage adds 10 before returning.
            if(Utils.isNetworkAvailable(getActivity())){
                initDateAyas(jsonUrl.getAdstageCom()+"&start="+getPage());
            }else{
                // findAll replaces the field lists outright; if either lookup gives null, nothing
                // is bound and the progress view stays shown.
                comBeanList=dbUtils.findAll(ComEntity.ResultBean.DataBean.ComBean.class);
                timestateBeanList=dbUtils.findAll(ComEntity.ResultBean.DataBean.ComBean.TimestateBean.class);
                if(comBeanList!=null && timestateBeanList!=null){

                    adapter.setComBeanList(comBeanList);
                    adapter.setTimestateBeen(timestateBeanList);
                    mlistView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    pointProgressBarr_load.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                }

            }



        } catch (DbException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initView() {


        pointProgressBarr_load= (RelativeLayout) view.findViewById(R.id.pointProgressBarr_load);


        lv=(PullToRefreshListView)view.findViewById(R.id.pull_Listview);
        // This mode is replaced further down, so the list ends up pulling only from the start.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Only a pull from the top reloads; the lists are cleared first so the new
                // response replaces them rather than extending them.
                if (refreshView.isShownHeader()) {
                    //下拉刷新
                    lv.getLoadingLayoutProxy()
                            .setRefreshingLabel("正在刷新");
                    lv.getLoadingLayoutProxy().setPullLabel(
                            "下拉刷新");
                    lv.getLoadingLayoutProxy().setReleaseLabel(
                            "松开即可刷新");
                    refreshView.getLoadingLayoutProxy()
                            .setLastUpdatedLabel("");

                    /**
                     * 添加新数据
                     */
                    comBeanList.clear();
                    timestateBeanList.clear();

                    // Each refresh advances the offset again, e.g. 10 on creation, then 20 and 30
                    // on the next two pulls.
                    initDateAyas(jsonUrl.getAdstageCom()+"&start="+getPage());


                }
            }
        });
        lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mlistView=lv.getRefreshableView();
        mlistView.setOverscrollFooter(null);
        mlistView.setOverscrollHeader(null);
        // The adapter is built once and reused; every later update passes new lists to it.
        adapter=new ComAdapter(getActivity());
        mlistView.setOnItemClickListener(this);



    }


    /**
     *每次自动加10
     */
    public int getPage(){
        // Called once per request URL, so the first call returns 10 and each later call returns 10
        // more.
        getpage=getpage+10;
        return getpage;
    }
    /**
     * 获取数据
     */
    private void initDateAyas(String url){
        // doInBackground runs the HTTP request off the main thread, while onPostExecute runs on
        // the main thread, where the views and lists are updated after a fetch.
        AsyncTask<String,String ,String> task= new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                return MikyouHttpUrlConnectionUtils.getData(strings[0],null,null);
            }
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s == null) {
                    // The request failed: the saved rows stay, and the list comes up for a
                    // pull-down to ask again.
                    adapter.setComBeanList(comBeanList);
                    adapter.setTimestateBeen(timestateBeanList);
                    mlistView.setAdapter(adapter);
                    pointProgressBarr_load.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    lv.onRefreshComplete();
                    Toast.makeText(lv.getContext(), "加载失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {

                    JSONObject object=new JSONObject(s);
                    JSONObject result=object.getJSONObject("result");
                    JSONArray jarray=result.getJSONArray("data");
                    // Only entries whose gamepath is "lol" contribute items; the others are
                    // skipped whole.
                    for (int m=0;m<jarray.length();m++){
                        final JSONObject jobj=jarray.getJSONObject(m);
                        if(jobj.getString("gamepath").equals("lol")){
                            JSONArray jsonArray=jobj.getJSONArray("data");
                            for (int t=0;t<jsonArray.length();t++){
                                ComEntity.ResultBean.DataBean.ComBean comBean=new ComEntity.ResultBean.DataBean.ComBean();
                                JSONObject jsonObject=jsonArray.getJSONObject(t);
                                // Every field of an item is read before either bean is added, so a
                                // missing key throws before any add and the two lists keep equal
                                // length.
                                comBean.setShorttitle(jsonObject.getString("shorttitle"));
                                comBean.setDescription(jsonObject.getString("description"));
                                comBean.setLitpic(jsonObject.getString("litpic"));
                                JSONObject timestate=jsonObject.getJSONObject("timestate");
                                ComEntity.ResultBean.DataBean.ComBean.TimestateBean timestateBean=new ComEntity.ResultBean.DataBean.ComBean.TimestateBean();
                                timestateBean.setStarttime(timestate.getString("starttime"));
                                timestateBean.setEndtime(timestate.getString("endtime"));
                                timestateBean.setState(timestate.getString("state"));
                                Log.i("state",timestate.getString("state"));
                                timestateBeanList.add(timestateBean);
                                comBeanList.add(comBean);

                            }

                        }


                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    // Both tables are dropped and recreated on every answered fetch, so the cache
                    // holds only the most recent response, even an empty or partly parsed one.
                    dbUtils.dropTable(ComEntity.ResultBean.DataBean.ComBean.class);
                    dbUtils.dropTable(ComEntity.ResultBean.DataBean.ComBean.TimestateBean.class);
                    dbUtils.createTableIfNotExist(ComEntity.ResultBean.DataBean.ComBean.class);
                    dbUtils.createTableIfNotExist(ComEntity.ResultBean.DataBean.ComBean.TimestateBean.class);


                    // The first constructor argument is the 1-based position, so rows are saved in
                    // list order, e.g. the third item gets 3; the timestate rows below are
                    // numbered the same way.
                    for (int i=0;i<comBeanList.size();i++){
                        dbUtils.save(new ComEntity.ResultBean.DataBean.ComBean(i+1,comBeanList.get(i).getShorttitle(),comBeanList.get(i).getLitpic(),comBeanList.get(i).getDescription()));

                    }
                    for (int f=0;f<timestateBeanList.size();f++){

                        dbUtils.save(new ComEntity.ResultBean.DataBean.ComBean.TimestateBean(f+1,timestateBeanList.get(f).getStarttime(),timestateBeanList.get(f).getEndtime(),timestateBeanList.get(f).getState()));
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }


                adapter.setComBeanList(comBeanList);
                adapter.setTimestateBeen(timestateBeanList);
                // The adapter is set again on every fetch, not only the first, before the data
                // change is signalled.
                mlistView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                pointProgressBarr_load.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                // The refresh header stays up for one more second after the data is shown before
                // the pull-to-refresh state is closed.
                lv.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        lv.onRefreshComplete();
                    }
                }, 1000);

            }
        };
        // The URL is passed as the single parameter and read back as strings[0].
        task.execute(url);

    }

    /**
     * lsitView的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(getActivity(), DemoComActivity.class);
        // The row id is used as an index into comBeanList, so the adapter's ids must equal
        // positions in that list; only the short title is passed on.
        intent.putExtra("Shorttitle",comBeanList.get((int)id).getShorttitle());
        startActivity(intent);
        // Called after startActivity so the new screen slides in from the right and this one
        // leaves to the left.
        getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);

    }
}
