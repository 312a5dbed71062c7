/*
 * Shows either a live page or a recorded video with related items, picked by the mode string. "直播"
 * loads a page into web_item. "录像" hides web_item, shows the list header holding web_virdio and
 * fetches JSON through httpLX. Mode and aid come from the setters before the view is built, or
 * from the Bundle on recreation. httpLX parses the response into three lists, loads the header
 * video and gives the related entries to a VrdioAdapter on list_view. Tapping a row re-runs httpLX
 * with that row's aid. onDestroy destroys both WebViews and nulls their fields, which the response
 * callback checks.
 */
package com.example.copytencenlol.FragmentAll.XQFragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.copytencenlol.Adapter.VrdioAdapter;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.SystemBarTintManager;
import com.example.copytencenlol.Util.Utils;
import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.vrdio.Content;
import com.example.copytencenlol.entity.vrdio.Relevant;
import com.example.copytencenlol.entity.vrdio.Root;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Fragemnt的碎片
 */
public class XQFragmenttwo extends Fragment implements AdapterView.OnItemClickListener {

    private WebView web_item;
    private ListView list_view;
    private View view;
    private JsonUrl jsonUrl=new JsonUrl();
    private String aid;
    /**
     * Mode string: "直播" loads the live page, "录像" loads the recording; any other value leaves
     * web_item shown with nothing loaded.
     */
    private String on; //用户判断的
    private List<Relevant> relList=new ArrayList<>();
    private List<Content>  contents=new ArrayList<>();
    private List<Root> rootList=new ArrayList<>();
    private WebView web_virdio;
    private TextView web_title;
    /**
     * vr_Web is found in the list header view, not in the fragment's own layout.
     */
    private LinearLayout vr_Web,ptwol;
    //自定义一个Dialog
    private CustomDialog dialogcond;



    public XQFragmenttwo() {
    }

    public void setAid(String aid) {
        this.aid = aid;
    }
    public void setOn(String on) {
        this.on = on;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared first so a view rebuilt on the same instance does not keep entries from an
        // earlier response.
        relList.clear();
        contents.clear();
        rootList.clear();
        // A fragment the system recreates gets its values back from the saved state.
        if(savedInstanceState!=null){
            on=savedInstanceState.getString("on");
            aid=savedInstanceState.getString("aid");
        }
        // The status bar is tinted with the titleBack color each time the view is created.
        SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintResource(R.color.titleBack);
        Utils.getInstance(getActivity());
        view=inflater.inflate(R.layout.xqfragment2,container,false);
        initView();
        // peiWebView works on web_item, so it has to follow initView, which looks that view up.
        peiWebView();
        rootList.clear();

        Log.i("pos",on);
        // Defaults before the mode check: page WebView shown, video header hidden; only "录像" swaps
        // them.
        web_item.setVisibility(View.VISIBLE);
        vr_Web.setVisibility(View.GONE);
        if(on.equals("直播")){
            httpView();
        }else if(on.equals("录像")){
            // Recording mode swaps the defaults so the header player and related list are what
            // show.
            web_item.setVisibility(View.GONE);
            vr_Web.setVisibility(View.VISIBLE);
            // With aid "42" the request goes to getJijin() followed by "&aid=42".
            httpLX(jsonUrl.getJijin()+"&aid="+aid);
        }
        return view;
    }





    private void httpLX(String url) {
        // Emptied before each request so a row tap replaces the list contents rather than
        // appending to them.
        relList.clear();
        contents.clear();
        rootList.clear();
        Log.i("dsfghj",url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(String response) {
                // An answer that comes after onDestroy has no screen left to fill.
                if(web_virdio==null){
                    return;
                }
                try {
                    // The body must be a JSON array of objects. A missing field makes getString
                    // throw, which stops parsing there, keeps what was already added and still
                    // runs the display code below.
                    JSONArray rootArray=new JSONArray(response);
                    for (int i=0;i<rootArray.length();i++){
                        JSONObject jsonObject=rootArray.getJSONObject(i);
                        Root root=new Root();
                        root.setAid(jsonObject.getString("aid"));
                        root.setTitle(jsonObject.getString("title"));
                        root.setLongtitle(jsonObject.getString("longtitle"));
                        root.setWriter(jsonObject.getString("writer"));
                        root.setClick(jsonObject.getString("click"));
                        root.setDescription(jsonObject.getString("description"));
                        root.setLitpic(jsonObject.getString("litpic"));
                        root.setTimestamp(jsonObject.getString("timestamp"));
                        root.setPubdate(jsonObject.getString("pubdate"));
                        root.setType(jsonObject.getString("type"));
                        root.setTypechild(jsonObject.getString("typechild"));
                        // Only type "video" gets the play icon; other types get no logo set here.
                        if(root.getType().equals("video")){
                            root.setTypeLogo(R.mipmap.play);
                        }
                        rootList.add(root);

                        JSONArray arrayrelevant=jsonObject.optJSONArray("relevant");
                        // Absent, non-array or empty "relevant" values add nothing for that root.
                        if(arrayrelevant!=null&&arrayrelevant.length()>0) {
                            for (int m = 0; m < arrayrelevant.length(); m++) {
                                JSONObject objrelevant = arrayrelevant.getJSONObject(m);
                                Relevant rel = new Relevant();
                                rel.setAid(objrelevant.getString("aid"));
                                rel.setTitle(objrelevant.getString("title"));
                                rel.setLongtitle(objrelevant.getString("longtitle"));
                                rel.setWriter(objrelevant.getString("writer"));
                                rel.setClick(objrelevant.getString("click"));
                                rel.setDescription(objrelevant.getString("description"));
                                rel.setLitpic(objrelevant.getString("litpic"));
                                rel.setTimestamp(objrelevant.getString("timestamp"));
                                rel.setPubdate(objrelevant.getString("pubdate"));
                                rel.setType(objrelevant.getString("type"));
                                rel.setTypechild(objrelevant.getString("typechild"));
                                if (rel.getType().equals("video")) {
                                    rel.setTypeLogo(R.mipmap.play);
                                }
                                relList.add(rel);
                            }
                        }

                        JSONArray array=jsonObject.optJSONArray("content");

                        // The same null-or-empty check covers the "content" array.
                        if(array!=null&&array.length()>0) {
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject cont = array.getJSONObject(j);
                                Content content = new Content();
                                content.setVideo(cont.getString("video"));
                                content.setTitle(cont.getString("title"));
                                content.setText(cont.getString("text"));
                                contents.add(content);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Every content entry with a non-empty video URL is loaded in turn, so the last
                // one's URL and title are what remain.
                for (Content conDate:contents){
                    if(conDate.getVideo()!=null&&!conDate.getVideo().equals("")) {
                        web_virdio.loadUrl(conDate.getVideo());
                        web_title.setText(conDate.getTitle());
                    }
                }
                // A new adapter is built per response from the freshly filled relList.
                VrdioAdapter vrdioAdapter=new VrdioAdapter(getActivity());
                vrdioAdapter.setRelevants(relList);
                list_view.setAdapter(vrdioAdapter);
                vrdioAdapter.notifyDataSetChanged();
            }
        });
    }
    private void initView() {
        web_item= (WebView) view.findViewById(R.id.web_item);
        list_view= (ListView) view.findViewById(R.id.list_view);
        ptwol= (LinearLayout) view.findViewById(R.id.ptwol);
        list_view.setOnItemClickListener(this);
        View handview=View.inflate(getActivity(),R.layout.webview_itemhaed,null);
        vr_Web= (LinearLayout) handview.findViewById(R.id.vr_Web);
        web_virdio= (WebView) handview.findViewById(R.id.web_virdio);
        web_title= (TextView) handview.findViewById(R.id.web_title);

        WindowManager wm = this.getActivity().getWindowManager();
        int width =wm.getDefaultDisplay().getWidth();//获取宽高像素
        ViewGroup.LayoutParams params=web_virdio.getLayoutParams();
        // A 720-pixel width gives 720/16 = 45, times 9 = 405, a 16:9 height; widths not divisible
        // by 16 round down first.
        params.height=width/16*9;
        web_virdio.setLayoutParams(params);
        // Not selectable, so the header gives no item clicks, but it still occupies position 0.
        list_view.addHeaderView(handview, null, false);

        web_virdio.reload();
        web_virdio.getHitTestResult();
        // Only JavaScript is switched on for the header player here.
        web_virdio.getSettings().setJavaScriptEnabled(true);

    }
    /**
     * Loads the live page for aid; the URL is getShipin() followed by "&aid=" and the aid.
     */
    private void httpView() {
        Log.i("ok",jsonUrl.getJijin()+"&aid="+aid);
        peiWebView();
        web_item.loadUrl(jsonUrl.getShipin()+"&aid="+aid);

    }

    /**
     * Reloads web_item and enables JavaScript on it; called from onCreateView and again from
     * httpView.
     */
    public  void  peiWebView(){
        web_item.reload();
        web_item.getHitTestResult();
        web_item.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so a recreated fragment can choose its mode and aid again in
        // onCreateView.
        outState.putString("on", on);
        outState.putString("aid", aid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each WebView is blanked, stopped, stripped of its clients and destroyed, in that order.
        web_item.loadUrl("about:blank");
        web_item.stopLoading();
        web_item.setWebChromeClient(null);
        web_item.setWebViewClient(null);
        web_item.destroy();
        web_item = null;

        // Nulling web_virdio is what httpLX's callback tests to skip a response that arrives after
        // this point.
        web_virdio.loadUrl("about:blank");
        web_virdio.stopLoading();
        web_virdio.setWebChromeClient(null);
        web_virdio.setWebViewClient(null);
        web_virdio.destroy();
        web_virdio = null;

    }


    /**
     * The first data row arrives as i = 1 and reads relList.get(0), whose aid drives the next
     * request.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 列表带有一个头部，位置需减一
        httpLX(jsonUrl.getJijin()+"&aid="+relList.get(i-1).getAid());
    }
}
