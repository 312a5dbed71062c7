/*
 * Plays a video in a WebView placed as a header above a list of related items, with the data for
 * both fetched as JSON. The caller sets a code with setPo, and onCreateView restores it from the
 * Bundle on recreation. onCreateView then builds the views in initwebView and either shows the end
 * panel or calls httpLX. httpLX parses the response into three lists, loads the header video and
 * hands the related entries to a new VrdioAdapter. Tapping a row calls httpLX again with that
 * row's aid, so the same screen reloads for the chosen item. onDestroy tears the WebView down and
 * nulls the field, which the response callback checks.
 */
package com.example.copytencenlol.FragmentAll.XQFragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.copytencenlol.Adapter.VrdioAdapter;
import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.JsonUrl;
import com.example.copytencenlol.entity.vrdio.Content;
import com.example.copytencenlol.entity.vrdio.Relevant;
import com.example.copytencenlol.entity.vrdio.Root;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XQFragmentfor extends Fragment implements AdapterView.OnItemClickListener{
    private View view;
    /**
     * Codes "0" and "2" select the end panel; any other value is used as the aid of the first
     * request.
     */
    private String po;
    private LinearLayout meessageodfor;
    private RelativeLayout messEndfor;
    private ListView DB_webview;
    private JsonUrl jsonUrl=new JsonUrl();
    /**
     * Related entries from every root object, in response order; it is what the adapter shows and
     * what onItemClick indexes.
     */
    private List<Relevant> relList=new ArrayList<>();
    private List<Content>  contents=new ArrayList<>();
    private List<Root> rootList=new ArrayList<>();
    private WebView web_virdio;
    private LinearLayout vr_Web;
    private TextView  web_title;
    private RelativeLayout ptwoRll;
    public XQFragmentfor() {
    }

    public void setPo(String po) {
        this.po = po;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates gets its value back from the saved state.
        if(savedInstanceState!=null){
            po=savedInstanceState.getString("po");
        }
        view=inflater.inflate(R.layout.xqfragment4,container,false);

        // Cleared so a view rebuilt on the same instance starts empty; httpLX clears them again
        // before each request.
        rootList.clear();
        contents.clear();
        relList.clear();

        // Must run before the branch below, which uses the views this looks up.
        initwebView();

        /**
         * 判断网络提示
         */
        if(po.equals("0")){
            meessageodfor.setVisibility(View.GONE);
            messEndfor.setVisibility(View.VISIBLE);
            DB_webview.setVisibility(View.GONE);
        }else if(po.equals("2")){
            messEndfor.setVisibility(View.VISIBLE);
            DB_webview.setVisibility(View.GONE);
            meessageodfor.setVisibility(View.GONE);
        }else {
            // Any other code shows the list and requests the data for that aid.
            DB_webview.setVisibility(View.VISIBLE);
            meessageodfor.setVisibility(View.GONE);
            // With po "123" the request goes to getJijin() followed by "&aid=123".
            httpLX(jsonUrl.getJijin()+"&aid="+po);
        }

        return view;
    }

    private void initwebView() {
        messEndfor= (RelativeLayout) view.findViewById(R.id.messEndfor);
        meessageodfor= (LinearLayout) view.findViewById(R.id.meessageodfor);
        DB_webview= (ListView) view.findViewById(R.id.DB_webview);
        DB_webview.setOnItemClickListener(this);
        // The header is inflated without a parent because the list adds it below.
        View handview=View.inflate(getActivity(),R.layout.webview_itemhaed,null);
        vr_Web= (LinearLayout) handview.findViewById(R.id.vr_Web);
        web_virdio= (WebView) handview.findViewById(R.id.web_virdio);
        web_title= (TextView) handview.findViewById(R.id.web_title);

        WindowManager wm = this.getActivity().getWindowManager();
        int width =wm.getDefaultDisplay().getWidth();//获取宽高像素
        ViewGroup.LayoutParams params=web_virdio.getLayoutParams();
        // Integer division runs first, so a 1080-pixel width gives 1080/16 = 67, then 67*9 = 603,
        // slightly under an exact 16:9 height.
        params.height=width/16*9;
        web_virdio.setLayoutParams(params);

        // With isSelectable false the header raises no item clicks, but it still takes position 0,
        // so data rows start at position 1.
        DB_webview.addHeaderView(handview, null, false);

        web_virdio.reload();
        web_virdio.getHitTestResult();
        // JavaScript, window opening and plugins are switched on, and zoom and wide viewport are
        // switched off for the header player.
        web_virdio.getSettings().setJavaScriptEnabled(true);
        //设置WebView属性，能够执行Javascript脚本
        web_virdio.getSettings().setBuiltInZoomControls(false);
        web_virdio.getSettings().setSupportZoom(false);
        web_virdio.getSettings().setUseWideViewPort(false);
        web_virdio.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_virdio.getSettings().setPluginState(WebSettings.PluginState.ON);
        WebSettings wsg=web_virdio.getSettings();
        wsg.setLoadWithOverviewMode(true);

    }

    private void httpLX(String url) {
        // Each request rebuilds the lists from empty, so a row tap replaces the earlier content
        // instead of appending to it.
        rootList.clear();
        contents.clear();
        relList.clear();
        Log.i("date",jsonUrl.getShipin()+"&aid="+po);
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
                    // The response must be a JSON array of objects. A missing field makes
                    // getString throw, which ends parsing at that point, keeps the entries already
                    // added and still runs the display code below.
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
                        // Only type "video" gets the play icon here; other types get no logo set.
                        if(root.getType().equals("video")){
                            root.setTypeLogo(R.mipmap.play);
                        }
                        rootList.add(root);

                        // optJSONArray returns null when the key is absent or not an array, so
                        // such roots add no related entries.
                        JSONArray arrayrelevant=jsonObject.optJSONArray("relevant");
                        if(arrayrelevant!=null) {
                            for (int m=0;m<arrayrelevant.length();m++){
                                JSONObject objrelevant=arrayrelevant.getJSONObject(m);
                                Relevant rel=new Relevant();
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
                                if(rel.getType().equals("video")){
                                    rel.setTypeLogo(R.mipmap.play);
                                }
                                relList.add(rel);
                            }
                        }
                        JSONArray array=jsonObject.optJSONArray("content");
                        if(array!=null) {
                            for (int j=0;j<array.length();j++){
                                JSONObject cont=array.getJSONObject(j);
                                Content content=new Content();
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

                // Each content entry with a non-empty video URL is loaded in turn, so the last
                // such entry's URL and title are the ones that remain.
                for (Content conDate:contents){
                    if(conDate.getVideo()!=null&&!conDate.getVideo().equals("")) {
                        web_virdio.loadUrl(conDate.getVideo());
                        web_title.setText(conDate.getTitle());
                    }
                }
                // A fresh adapter is built for every response from the just-filled relList.
                VrdioAdapter vrdioAdapter=new VrdioAdapter(getActivity());
                vrdioAdapter.setRelevants(relList);
                DB_webview.setAdapter(vrdioAdapter);
                vrdioAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * The first data row arrives as i = 1 and reads relList.get(0); the new request then clears
     * and refills relList.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 列表带有一个头部，位置需减一
        httpLX(jsonUrl.getJijin()+"&aid="+relList.get(i-1).getAid());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("po", po);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page is blanked, loading stopped and both clients cleared before destroy releases
        // the WebView.
        web_virdio.loadUrl("about:blank");
        web_virdio.stopLoading();
        web_virdio.setWebChromeClient(null);
        web_virdio.setWebViewClient(null);
        web_virdio.destroy();
        // httpLX's callback tests this null to skip any response that arrives afterwards.
        web_virdio = null;
    }
}
