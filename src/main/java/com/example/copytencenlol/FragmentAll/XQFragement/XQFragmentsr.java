/*
 * Shows a web page for a given code in a WebView, or an end panel when the code is "0" or "2". The
 * code comes from setPo or is restored from the "po" Bundle key. initView looks up the views and
 * installs a WebViewClient, then HttpView loads the page for that code. Links inside the page stay
 * in this WebView, except "show-img:" links, which open xiangWebActivity instead.
 */
package com.example.copytencenlol.FragmentAll.XQFragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.xiangWebActivity;
import com.example.copytencenlol.entity.JsonUrl;

public class XQFragmentsr extends Fragment {

    private View view;
    private WebView web_jijin;
    private String po;
    private LinearLayout meessageod;
    private RelativeLayout messEndstr;
    private JsonUrl jsonUrl=new JsonUrl();

    public XQFragmentsr() {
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
        view=inflater.inflate(R.layout.xqfragment3,container,false);
        initView();

        /**
         * 判断网络提示
         */
        if(po.equals("0")){
            // "0" and "2" get the same result: end panel shown, message and WebView hidden,
            // nothing loaded.
            messEndstr.setVisibility(View.VISIBLE);
            meessageod.setVisibility(View.GONE);
            web_jijin.setVisibility(View.GONE);
        }else if(po.equals("2")){
            messEndstr.setVisibility(View.VISIBLE);
            meessageod.setVisibility(View.GONE);
            web_jijin.setVisibility(View.GONE);
        }else {
            // Any other code is taken as an aid: the WebView is shown and loaded.
            messEndstr.setVisibility(View.GONE);
            meessageod.setVisibility(View.GONE);
            web_jijin.setVisibility(View.VISIBLE);
            HttpView();
        }


        return view;
    }


    private void initView() {
        messEndstr= (RelativeLayout) view.findViewById(R.id.messEndstr);
        web_jijin= (WebView) view.findViewById(R.id.web_jijin);
        meessageod= (LinearLayout) view.findViewById(R.id.meessageod);
        // JavaScript is enabled for the page and zoom and wide viewport are switched off.
        web_jijin.getSettings().setJavaScriptEnabled(true);
        //设置WebView属性，能够执行Javascript脚本
        web_jijin.getSettings().setBuiltInZoomControls(false);
        web_jijin.getSettings().setSupportZoom(false);
        web_jijin.getSettings().setUseWideViewPort(false);
        web_jijin.setWebViewClient(new WebViewClient() {
            // The scheme is the text before the first "//"; with no "//" indexOf gives -1,
            // Math.max clamps it to 0, and the scheme is empty, so the link loads normally.
            @Override
            public boolean  shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                String scheme=url.substring(0,Math.max(0,url.indexOf("//")));
                if(scheme.equals("show-img:")){
                    Intent intent = new Intent(getActivity(), xiangWebActivity.class);
                    String newUrl=url.substring(url.indexOf("//"),url.length());
                    intent.putExtra("url","http:"+newUrl);
                    startActivity(intent);
                }else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this method has handled the link, which is why
                // the other branch loads it explicitly.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the WebView is hidden and a short toast asks the user to check
                // the network connection.
                web_jijin.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "加载失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                //加载网页失败
            }
        });
        web_jijin.reload();
        web_jijin.getHitTestResult();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("po", po);
    }

    private void HttpView() {
        // Code "55" loads getShipin() followed by "&aid=55".
        web_jijin.loadUrl(jsonUrl.getShipin()+"&aid="+po);
    }


}
