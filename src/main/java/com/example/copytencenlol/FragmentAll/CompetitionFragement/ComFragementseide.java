/*
 * Shows a match schedule in a pinned-header list whose pages are fetched by day over HTTP. Each
 * response is parsed into flat match records, which are then grouped into titled sections by the
 * yyyy-MM-dd date of their start time and handed to the adapter. The first load and load-more
 * append new groups at the end, while pull-down refresh fetches the earlier page and inserts its
 * groups at the front. The monththree records keep refreshed pages at the front and loaded-more
 * pages at the end, so their pre and next day keys drive the follow-up requests. listGroup,
 * listLast and the adapter are shared by every load.
 */
package com.example.copytencenlol.FragmentAll.CompetitionFragement;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.copytencenlol.Adapter.DateDemoAdapter;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.SaiShiEntity.DataEntity;
import com.example.copytencenlol.entity.SaiShiEntity.DateFormat;
import com.example.copytencenlol.entity.SaiShiEntity.DateFormatTitle;
import com.example.copytencenlol.entity.SaiShiEntity.Monththree;
import com.example.copytencenlol.pinnedHead.UpLoadPinnedHeaderListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComFragementseide extends Fragment implements UpLoadPinnedHeaderListView.IXListViewListener {
    private View view;
    private JsonUrl jsonUrl = new JsonUrl();
    /**
     * Section models in display order, kept parallel to listGroup: entry i holds the matches for
     * date listGroup.get(i).
     */
    private List<DateFormatTitle> listLast = new ArrayList<>();
    /**
     * One record per fetched page. Index 0 is the earliest page, whose pre key onRefresh uses, and
     * the last index is the latest page, whose next key onLoadMore uses.
     */
    private List<Monththree> monththreeBeen = new ArrayList<>();
    private List<DataEntity> dataBeanList = new ArrayList<>();
    /**
     * Matches from OnhttpView responses, accumulated over the initial load and every load-more and
     * never cleared. Each grouping pass walks all of them, and listGroup.contains skips dates that
     * are already grouped.
     */
    private List<DateFormat> comDateBeen = new ArrayList<>();
    /**
     * Matches from refresh responses, each inserted at index 0, so the list holds them in reverse
     * response order and also accumulates across refreshes.
     */
    private List<DateFormat> comDateBeenobj = new ArrayList<>();
    private List<String> listGroup = new ArrayList<>();//分组数据
    private DateFormatTitle model;
    /**
     * Always equals listGroup.size(), because each add to listGroup in the two grouping methods is
     * paired with an increment here.
     */
    private int groupSize;
    private List<DateFormatTitle.loadtitile> list_son_collect;
    private DateFormatTitle.loadtitile son_record_detail;
    private DateDemoAdapter comDemoAdapter;
    /**
     * Day keys from the most recent response of either request path; an empty next disables
     * pull-up loading.
     */
    private String pre, next;
    /**
     * Bound to the thread that constructs the fragment; it only delays the pull actions by two
     * seconds.
     */
    private Handler mHandler = new Handler();
    private RelativeLayout pointProgressBarrl_id;
    private ProgressBar pointProgressBarid;
    private UpLoadPinnedHeaderListView pinnedSectionListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.comfragmenttwo, container, false);
        initView();
        // The request is asynchronous: the spinner stays up and the list stays hidden until
        // transferForGroupList, or a failed request, swaps them.
        OnhttpView(jsonUrl.getSaicheng());
        pointProgressBarrl_id.setVisibility(View.VISIBLE);
        pinnedSectionListView.setVisibility(View.GONE);
        return view;
    }

    private void initView() {
        pointProgressBarid = (ProgressBar) view.findViewById(R.id.pointProgressBarid);
        pointProgressBarrl_id = (RelativeLayout) view.findViewById(R.id.pointProgressBarrl_id);
        pinnedSectionListView = (UpLoadPinnedHeaderListView) view.findViewById(R.id.pinnedSectionListViewDemo);
        // This fragment receives the list's pull-down (onRefresh) and pull-up (onLoadMore)
        // callbacks.
        pinnedSectionListView.setXListViewListener(this);
        pinnedSectionListView.setPullLoadEnable(true);
        pinnedSectionListView.setPullRefreshEnable(true);
        // The single adapter instance is refilled in place by both grouping methods.
        comDemoAdapter = new DateDemoAdapter(getActivity());
        pinnedSectionListView.setAdapter(comDemoAdapter);
    }

    /**
     * Fetches one schedule page and appends its matches. Grouping runs even if parsing stopped
     * partway, so the spinner is hidden and any matches parsed before the failure are still shown.
     */
    private void OnhttpView(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The list comes up empty, so a pull-down asks again.
                pointProgressBarrl_id.setVisibility(View.GONE);
                pinnedSectionListView.setVisibility(View.VISIBLE);
                Toast.makeText(pinnedSectionListView.getContext(), "加载失败，请检查网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject mainobj = new JSONObject(response);
                    // Expected shape: result holds monththree with current, next and pre, plus a
                    // data array of days, each with a title and its own data array of matches. Any
                    // missing key throws a JSONException, which ends the parse at that point.
                    JSONObject result = mainobj.getJSONObject("result");
                    Monththree monththreeBean = new Monththree();
                    JSONObject monththree = result.getJSONObject("monththree");
                    monththreeBean.setCurrent(monththree.getString("current"));
                    monththreeBean.setNext(monththree.getString("next"));
                    monththreeBean.setPre(monththree.getString("pre"));
                    pre = monththree.getString("pre");
                    next = monththree.getString("next");
                    // Appended, so the last entry describes the latest page and is the one
                    // onLoadMore reads.
                    monththreeBeen.add(monththreeBean);
                    JSONArray days = result.getJSONArray("data");
                    for (int i = 0; i < days.length(); i++) {
                        JSONObject day = days.getJSONObject(i);
                        DataEntity bean = new DataEntity();
                        bean.setTitle(day.getString("title"));
                        dataBeanList.add(bean);
                        JSONArray matches = day.getJSONArray("data");
                        for (int t = 0; t < matches.length(); t++) {
                            JSONObject match = matches.getJSONObject(t);
                            DateFormat comDateBean = new DateFormat();
                            comDateBean.setId(match.getString("id"));
                            comDateBean.setTitle(match.getString("title"));
                            comDateBean.setGamepath(match.getString("gamepath"));
                            comDateBean.setDtid(match.getString("dtid"));
                            comDateBean.setShorttitle(match.getString("shorttitle"));
                            comDateBean.setAdstage(match.getString("adstage"));
                            comDateBean.setTeam1(match.getString("team1"));
                            comDateBean.setTeam2(match.getString("team2"));
                            comDateBean.setTeamscore1(match.getString("teamscore1"));
                            comDateBean.setTeamscore2(match.getString("teamscore2"));
                            comDateBean.setBoid(match.getString("boid"));
                            comDateBean.setPrediction(match.getString("prediction"));
                            comDateBean.setLivevideo(match.getString("livevideo"));
                            // fupan and adpic are read with getInt, so a value that is not numeric
                            // throws and stops the rest of the parse.
                            comDateBean.setFupan(match.getInt("fupan"));
                            comDateBean.setElitevideo(match.getString("elitevideo"));
                            comDateBean.setReport(match.getString("report"));
                            comDateBean.setVideos(match.getString("videos"));
                            comDateBean.setAdpic(match.getInt("adpic"));
                            comDateBean.setStarttime(match.getString("starttime"));
                            comDateBean.setEndtime(match.getString("endtime"));
                            comDateBean.setTimestr(match.getString("timestr"));
                            comDateBean.setTeamname1(match.getString("teamname1"));
                            comDateBean.setTeamname2(match.getString("teamname2"));
                            comDateBean.setLitpic1(match.getString("litpic1"));
                            comDateBean.setLitpic2(match.getString("litpic2"));
                            comDateBean.setNation1(match.getString("nation1"));
                            comDateBean.setNation2(match.getString("nation2"));
                            comDateBean.setState(match.getString("state"));
                            comDateBeen.add(comDateBean);
                        }
                    }
                    // An empty next means there is no later page, so the pull-up footer is
                    // switched off.
                    if (next == null || next.equals("")) {
                        pinnedSectionListView.setPullLoadEnable(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try so the list is regrouped and revealed on both success and a
                // parse failure.
                transferForGroupList(comDateBeen);
            }
        });
    }

    //分组数据
    public void transferForGroupList(List<DateFormat> list_cash) {
        //第一步遍历，把分组的数组取出来
        for (int code = 0; code < list_cash.size(); code++) {
            // Builds a section only at the first match of a date not yet in listGroup. An inner
            // scan then collects every match with that date. Example: dates A, A, B with nothing
            // grouped yet: code 0 adds A and collects indices 0 and 1, code 1 is skipped, code 2
            // adds B and collects index 2, leaving groupSize at 2. Every step re-converts
            // timestamps, so cost grows with the square of the list size.
            if (!listGroup.contains(Utils.TimeStamp2Date(list_cash.get(code).getStarttime(), "yyyy-MM-dd"))) {
                model = new DateFormatTitle();
                listGroup.add(Utils.TimeStamp2Date(list_cash.get(code).getStarttime(), "yyyy-MM-dd"));
                groupSize++;
                model.setStarttime(Utils.TimeStamp2Date(list_cash.get(code).getStarttime(), "yyyy-MM-dd"));
                list_son_collect = new ArrayList<>();
                for (int son = 0; son < list_cash.size(); son++) {
                    // groupSize - 1 is the index of the date just appended, since groupSize tracks
                    // listGroup.size().
                    if (Utils.TimeStamp2Date(list_cash.get(son).getStarttime(), "yyyy-MM-dd").equals(listGroup.get(groupSize - 1))) {
                        son_record_detail = new DateFormatTitle.loadtitile();
                        son_record_detail.uid = list_cash.get(son).getId();
                        son_record_detail.teamname2 = list_cash.get(son).getTeamname2();
                        son_record_detail.teamname1 = list_cash.get(son).getTeamname1();
                        son_record_detail.state = list_cash.get(son).getState();
                        son_record_detail.teamscore1 = list_cash.get(son).getTeamscore1();
                        son_record_detail.teamscore2 = list_cash.get(son).getTeamscore2();
                        son_record_detail.boid = list_cash.get(son).getBoid();
                        son_record_detail.litpic1 = list_cash.get(son).getLitpic1();
                        son_record_detail.litpic2 = list_cash.get(son).getLitpic2();
                        son_record_detail.title = list_cash.get(son).getTitle();
                        son_record_detail.timestr = list_cash.get(son).getTimestr();
                        son_record_detail.report = list_cash.get(son).getReport();
                        son_record_detail.prediction = list_cash.get(son).getPrediction();
                        son_record_detail.videos = list_cash.get(son).getVideos();
                        son_record_detail.elitevideo = list_cash.get(son).getElitevideo();
                        son_record_detail.livevideo = list_cash.get(son).getLivevideo();
                        son_record_detail.starttime = list_cash.get(son).getStarttime();
                        // Within a section, matches keep their order from list_cash.
                        list_son_collect.add(son_record_detail);//先加入临时的仓库中
                    }
                }
                model.setList(list_son_collect);//把临时的仓库放在这个集合中
                listLast.add(model);//放入仓库中
            }
        }
        // list_son_collect still holds the children of the last section built, in this call or an
        // earlier one if no new date appeared. It is null if no section has ever been built.
        comDemoAdapter.setLoadtitiles(list_son_collect);
        comDemoAdapter.setDateBeanDemos(listLast);
        comDemoAdapter.setTitle(listGroup);
        comDemoAdapter.notifyDataSetChanged();
        // Only this append path swaps the spinner for the list. The refresh path leaves visibility
        // unchanged.
        pointProgressBarrl_id.setVisibility(View.GONE);
        pinnedSectionListView.setVisibility(View.VISIBLE);
    }

    //分组数据下拉刷新，插入到最前面
    public void transferForGroupListlist(List<DateFormat> list_cash) {
        //第一步遍历，把分组的数组取出来
        for (int code = 0; code < list_cash.size(); code++) {
            // Mirrors transferForGroupList but prepends. Because list_cash is in reverse response
            // order, inserting at 0 restores it. Example: a response with days A then B gives
            // list_cash [B matches, A matches]. B is inserted first, then A goes in front of it,
            // ending as [A, B, older groups].
            if (!listGroup.contains(Utils.TimeStamp2Date(list_cash.get(code).getStarttime(), "yyyy-MM-dd"))) {
                model = new DateFormatTitle();
                listGroup.add(0, Utils.TimeStamp2Date(list_cash.get(code).getStarttime(), "yyyy-MM-dd"));
                groupSize++;
                model.setStarttime(Utils.TimeStamp2Date(list_cash.get(code).getStarttime(), "yyyy-MM-dd"));
                list_son_collect = new ArrayList<>();
                for (int son = 0; son < list_cash.size(); son++) {
                    // The date just inserted sits at index 0, so it is compared there instead of
                    // at groupSize - 1.
                    if (Utils.TimeStamp2Date(list_cash.get(son).getStarttime(), "yyyy-MM-dd").equals(listGroup.get(0))) {
                        son_record_detail = new DateFormatTitle.loadtitile();
                        son_record_detail.uid = list_cash.get(son).getId();
                        son_record_detail.teamname2 = list_cash.get(son).getTeamname2();
                        son_record_detail.teamname1 = list_cash.get(son).getTeamname1();
                        son_record_detail.state = list_cash.get(son).getState();
                        son_record_detail.teamscore1 = list_cash.get(son).getTeamscore1();
                        son_record_detail.teamscore2 = list_cash.get(son).getTeamscore2();
                        son_record_detail.boid = list_cash.get(son).getBoid();
                        son_record_detail.litpic1 = list_cash.get(son).getLitpic1();
                        son_record_detail.litpic2 = list_cash.get(son).getLitpic2();
                        son_record_detail.title = list_cash.get(son).getTitle();
                        son_record_detail.timestr = list_cash.get(son).getTimestr();
                        son_record_detail.report = list_cash.get(son).getReport();
                        son_record_detail.prediction = list_cash.get(son).getPrediction();
                        son_record_detail.videos = list_cash.get(son).getVideos();
                        son_record_detail.elitevideo = list_cash.get(son).getElitevideo();
                        son_record_detail.livevideo = list_cash.get(son).getLivevideo();
                        son_record_detail.starttime = list_cash.get(son).getStarttime();
                        // Each match goes in at 0, which undoes the reversal in comDateBeenobj, so
                        // a section lists its matches in response order.
                        list_son_collect.add(0, son_record_detail);//先加入临时的仓库中
                    }
                }
                model.setList(list_son_collect);//把临时的仓库放在这个集合中
                // Keeps listLast parallel to listGroup, which also received this date at index 0.
                listLast.add(0, model);//放入仓库中
            }
        }
        comDemoAdapter.setLoadtitiles(list_son_collect);
        comDemoAdapter.setDateBeanDemos(listLast);
        comDemoAdapter.setTitle(listGroup);
        comDemoAdapter.notifyDataSetChanged();
    }

    //下拉刷新
    private void OnhttpViewgroup(String url) {
        // Fetches the page before the earliest one loaded. Failures are ignored, with no message
        // and no change to the list.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject mainobj = new JSONObject(response);
                    JSONObject result = mainobj.getJSONObject("result");
                    Monththree monththreeBean = new Monththree();
                    JSONObject monththree = result.getJSONObject("monththree");
                    monththreeBean.setCurrent(monththree.getString("current"));
                    monththreeBean.setNext(monththree.getString("next"));
                    monththreeBean.setPre(monththree.getString("pre"));
                    pre = monththree.getString("pre");
                    next = monththree.getString("next");
                    // Inserted at the front so index 0 stays the earliest page for the next
                    // onRefresh.
                    monththreeBeen.add(0, monththreeBean);
                    JSONArray days = result.getJSONArray("data");
                    for (int i = 0; i < days.length(); i++) {
                        JSONObject day = days.getJSONObject(i);
                        DataEntity bean = new DataEntity();
                        bean.setTitle(day.getString("title"));
                        dataBeanList.add(bean);
                        JSONArray matches = day.getJSONArray("data");
                        for (int t = 0; t < matches.length(); t++) {
                            JSONObject match = matches.getJSONObject(t);
                            DateFormat comDateBean = new DateFormat();
                            comDateBean.setId(match.getString("id"));
                            comDateBean.setTitle(match.getString("title"));
                            comDateBean.setGamepath(match.getString("gamepath"));
                            comDateBean.setDtid(match.getString("dtid"));
                            comDateBean.setShorttitle(match.getString("shorttitle"));
                            comDateBean.setAdstage(match.getString("adstage"));
                            comDateBean.setTeam1(match.getString("team1"));
                            comDateBean.setTeam2(match.getString("team2"));
                            comDateBean.setTeamscore1(match.getString("teamscore1"));
                            comDateBean.setTeamscore2(match.getString("teamscore2"));
                            comDateBean.setBoid(match.getString("boid"));
                            comDateBean.setPrediction(match.getString("prediction"));
                            comDateBean.setLivevideo(match.getString("livevideo"));
                            comDateBean.setFupan(match.getInt("fupan"));
                            comDateBean.setElitevideo(match.getString("elitevideo"));
                            comDateBean.setReport(match.getString("report"));
                            comDateBean.setVideos(match.getString("videos"));
                            comDateBean.setAdpic(match.getInt("adpic"));
                            comDateBean.setStarttime(match.getString("starttime"));
                            comDateBean.setEndtime(match.getString("endtime"));
                            comDateBean.setTimestr(match.getString("timestr"));
                            comDateBean.setTeamname1(match.getString("teamname1"));
                            comDateBean.setTeamname2(match.getString("teamname2"));
                            comDateBean.setLitpic1(match.getString("litpic1"));
                            comDateBean.setLitpic2(match.getString("litpic2"));
                            comDateBean.setNation1(match.getString("nation1"));
                            comDateBean.setNation2(match.getString("nation2"));
                            comDateBean.setState(match.getString("state"));
                            // Front insertion reverses the response order, and
                            // transferForGroupListlist relies on that reversal.
                            comDateBeenobj.add(0, comDateBean);
                        }
                    }
                    // Inside the try, so a parse failure leaves the list without any of this
                    // response's matches.
                    transferForGroupListlist(comDateBeenobj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The request starts two seconds after the pull. onLoad then runs at once, so the header
        // indicator stops before the response arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (monththreeBeen != null && monththreeBeen.size() > 0) {
                    // Asks for the day named by the earliest page's pre key. The appended day
                    // parameter is the only thing that differs from the initial request.
                    OnhttpViewgroup(jsonUrl.getSaicheng() + "&day=" + monththreeBeen.get(0).getPre());
                    Log.i("pre", jsonUrl.getSaicheng() + "&day=" + monththreeBeen.get(0).getPre());
                    onLoad();
                } else {
                    // With no page recorded yet, for example after a failed first load, the plain
                    // first-page request is retried.
                    OnhttpView(jsonUrl.getSaicheng());
                    onLoad();
                }
            }
        }, 2 * 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (monththreeBeen != null && monththreeBeen.size() > 0) {
                    // Asks for the day named by the latest page's next key. The result goes
                    // through OnhttpView, so it is appended at the end.
                    OnhttpView(jsonUrl.getSaicheng() + "&day=" + monththreeBeen.get(monththreeBeen.size() - 1).getNext());
                    Log.i("pre", jsonUrl.getSaicheng() + "&day=" + monththreeBeen.get(monththreeBeen.size() - 1).getNext());
                    onLoad();
                } else {
                    OnhttpView(jsonUrl.getSaicheng());
                    onLoad();
                }
            }
        }, 2 * 1000);
    }

    private void onLoad() {
        // Both indicators are stopped whichever pull triggered the call, and the refresh label is
        // set to a fixed text.
        pinnedSectionListView.stopRefresh();
        pinnedSectionListView.stopLoadMore();
        pinnedSectionListView.setRefreshTime("刚刚");
    }
}
