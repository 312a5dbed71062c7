/*
 * Signs a user in and stores the session locally. onClick checks that both fields are filled
 * before httpView sends them. A success code replaces the stored user row with the returned data
 * and moves to HomeActivity; any other code shows the server's message in a dialog.
 */
package com.example.copytencenlol.activity.userActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.BaseActivity;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.entity.user.RootUserEntity;
import com.example.copytencenlol.entity.user.UserLogEntity;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;

/**
 * Login: name and password; success saves the user and opens HomeActivity on 我的; a link opens
 * register_Activity.
 */
public class Log_activity extends BaseActivity implements View.OnClickListener {
    /**
     * Base address; httpView appends the name, the password and two fixed parameters.
     */
    String url = "http://user.tuwan.com/api/action.ashx?t=login";
    private DbUtils dbUtils;
    private EditText log_name;
    private EditText log_password;
    private CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(this);
        // Uses the same database name and version as the search screen.
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        dbUtils = DbUtils.create(config);
        log_name = (EditText) findViewById(R.id.log_name);
        log_password = (EditText) findViewById(R.id.log_password);
        findViewById(R.id.log_user).setOnClickListener(this);
        // Both buttons share onClick, which tells them apart by view id.
        findViewById(R.id.log_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.log_register:
                startActivity(new Intent(this, register_Activity.class));
                // Finishes the login screen, so pressing back from registration does not return
                // here.
                finish();
                break;
            case R.id.log_user:
                // A plain length check with no trim, so a name made only of spaces passes.
                if (log_name.getText().length() <= 0) {
                    showDialog("请输入用户名");
                } else if (log_password.getText().length() <= 0) {
                    showDialog("请输入密码");
                } else {
                    httpView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The newest dialog is kept in the field, replacing any earlier one.
     */
    private void showDialog(String msg) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setTitle("提示").setMessage(msg);
        dialog = customBuilder.create();
        dialog.show();
    }

    private void httpView() {
        // The name and password are percent-encoded into the query string of an asynchronous GET.
        OkHttpClientManager.getAsyn(url + "&userName=" + Uri.encode(log_name.getText().toString())
                + "&password=" + Uri.encode(log_password.getText().toString()) + "&loginmode=username&code=tuwan",
                new OkHttpClientManager.ResultCallback<RootUserEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(RootUserEntity rootUserEntity) {
                        // Code 0 means success; every other code shows the message the answer
                        // carries.
                        if (rootUserEntity.getCode() == 0) {
                            UserLogEntity.DataBean data = rootUserEntity.getData();
                            try {
                                // Dropping and recreating the table leaves at most one user row,
                                // the one just signed in.
                                dbUtils.dropTable(UserLogEntity.DataBean.class);
                                dbUtils.createTableIfNotExist(UserLogEntity.DataBean.class);
                                dbUtils.save(new UserLogEntity.DataBean(data.getToken(), data.getUserid(), data.getUsername(),
                                        data.getLitpic(), data.getLastlogintime(), 1));
                            } catch (DbException e) {
                                // A database error is only printed; the screen still moves on to
                                // HomeActivity.
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(Log_activity.this, HomeActivity.class);
                            // Passes the extra intiid 4 to HomeActivity; finishing this screen
                            // keeps back from returning to the login.
                            intent.putExtra("intiid", 4);
                            startActivity(intent);
                            finish();
                        } else {
                            showDialog(rootUserEntity.getMsg());
                        }
                    }
                });
    }
}
