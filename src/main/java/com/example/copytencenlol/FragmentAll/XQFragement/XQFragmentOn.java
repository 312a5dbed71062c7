/*
 * Shows one of two status panels depending on a string code. The caller stores the code with
 * setObjget before the view is built. onSaveInstanceState writes it to the Bundle, and
 * onCreateView reads it back when the fragment is recreated, then sets which panel is visible.
 * inithttp sends an asynchronous GET through OkHttpClientManager to an address built from the same
 * code.
 */
package com.example.copytencenlol.FragmentAll.XQFragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.JsonUrl;
import com.squareup.okhttp.Request;

public class XQFragmentOn extends Fragment {

    private View view;
    /**
     * Code that picks the panel and fills the request parameter; it comes from setObjget or from
     * the "objget" Bundle key.
     */
    private String objget;
    private LinearLayout meessage;
    private RelativeLayout messend;
    private JsonUrl jsonUrl=new JsonUrl();


    public XQFragmentOn() {
    }

    public void setObjget(String objget) {
        this.objget = objget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates gets its value back from the saved state.
        if(savedInstanceState!=null){
            objget=savedInstanceState.getString("objget");
        }
        view=inflater.inflate(R.layout.xqfragment1,container,false);
        meessage= (LinearLayout) view.findViewById(R.id.meessage);
        messend= (RelativeLayout) view.findViewById(R.id.messEnd);
        // 判断网络提示
        if(objget.equals("0")){
            // Codes "0" and "2" both hide the message layout and show the end layout; any other
            // code leaves both as the layout file inflates them.
            meessage.setVisibility(View.GONE);
            messend.setVisibility(View.VISIBLE);
        }else if(objget.equals("2")){
            messend.setVisibility(View.VISIBLE);
            meessage.setVisibility(View.GONE);
        }
        return view;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("objget", objget);
    }

    public void  inithttp(){
        // The URL is getShipin() followed directly by "Aid=" and the code, so code "7" gives
        // getShipin()+"Aid=7".
        Log.i("ghjkl",jsonUrl.getShipin()+"Aid="+objget);
        OkHttpClientManager.getAsyn(jsonUrl.getShipin()+"Aid="+objget, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object o) {

            }
        });
    }
}
