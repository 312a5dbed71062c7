/*
 * Shows the 我的 tab in one of two states, chosen once in onCreateView. The first user row in the
 * shared xUtils database means logged in; no row means logged out. Logged out, only login and
 * register are wired. Logged in, the name and picture are shown, and sign-in, favourites and
 * exchange records are wired. onClick routes by view id, and the sign-in and exchange cases read
 * user, which is set in the state whose views they belong to.
 */
package com.example.copytencenlol.FragmentAll;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.userActivity.CollectionActivity;
import com.example.copytencenlol.activity.userActivity.ExchangerecordActivity;
import com.example.copytencenlol.activity.userActivity.Log_activity;
import com.example.copytencenlol.activity.userActivity.register_Activity;
import com.example.copytencenlol.entity.user.UserDate;
import com.example.copytencenlol.entity.user.UserLogEntity;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的 tab: login and register when no user is saved; else the saved user's name and picture,
 * 签到, 我的收藏 and 兑换记录.
 */
public class ImFragment extends Fragment implements View.OnClickListener {
    /**
     * Base address of the sign-in request; the user id is appended when 签到 is tapped.
     */
    private String url = "http://jifen.tuwan.com/data.ashx?class=sign&appid=9&userid=";
    /**
     * Stays null when no user row is stored, which selects the logged-out layout.
     */
    private UserLogEntity.DataBean user;
    private CustomDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_im, container, false);
        // Same database name and version as the news pages and ArticleActivity, so it reads the
        // user table of that shared file.
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(getActivity());
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        try {
            // Only the first stored user is used; any further rows are ignored.
            List<UserLogEntity.DataBean> users = DbUtils.create(config).findAll(UserLogEntity.DataBean.class);
            if (users != null && users.size() > 0) {
                user = users.get(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The state is fixed when the view is created, so a login made elsewhere shows only after
        // this view is created again.
        if (user == null) {
            v.findViewById(R.id.im_logout).setVisibility(View.VISIBLE);
            v.findViewById(R.id.im_login).setOnClickListener(this);
            v.findViewById(R.id.im_register).setOnClickListener(this);
        } else {
            v.findViewById(R.id.im_user).setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.im_name)).setText(user.getUsername());
            // Picasso loads the user's picture asynchronously into im_litpic.
            Picasso.with(getActivity()).load(user.getLitpic()).into((ImageView) v.findViewById(R.id.im_litpic));
            v.findViewById(R.id.im_sign).setOnClickListener(this);
            v.findViewById(R.id.im_collection).setOnClickListener(this);
            v.findViewById(R.id.im_exchange).setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_login:
                startActivity(new Intent(getActivity(), Log_activity.class));
                break;
            case R.id.im_register:
                startActivity(new Intent(getActivity(), register_Activity.class));
                break;
            case R.id.im_collection:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.im_exchange:
                // Passes the saved user's id under the "userid" extra.
                Intent intent = new Intent(getActivity(), ExchangerecordActivity.class);
                intent.putExtra("userid", user.getUserid());
                startActivity(intent);
                break;
            case R.id.im_sign:
                // A ResultCallback<String> receives the raw body, which UserDate.objectFromData
                // then parses; onError is empty, so a failed sign-in shows nothing.
                OkHttpClientManager.getAsyn(url + user.getUserid(), new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        UserDate userDate = UserDate.objectFromData(response);
                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
                        // The dialog title is the server's message and the body adds the points,
                        // for example point 5 gives "积分 +5".
                        customBuilder.setTitle(userDate.getMsg()).setMessage("积分 +" + userDate.getPoint());
                        dialog = customBuilder.create();
                        // Safe to touch views here because OkHttpClientManager delivers onResponse
                        // on the main thread.
                        dialog.show();
                    }
                });
                break;
            default:
                break;
        }
    }
}
