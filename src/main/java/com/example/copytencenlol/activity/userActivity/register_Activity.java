/*
 * Registration screen: it checks the username, password, repeated password and terms checkbox in
 * that order, shows a dialog for the first check that fails, and sends an asynchronous
 * registration request only when all of them pass. A response code of 0 replaces the stored user
 * record in the local xUtils database with the returned account data, then opens PhoneActivity
 * with the user id, token and name. Any other code shows the server's message. The other clickable
 * views open the terms page or the login screen and finish this activity. The database handle is
 * created in onCreate, so it exists before any click can start a request.
 */
package com.example.copytencenlol.activity.userActivity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.SystemBarTintManager;
import com.example.copytencenlol.entity.user.RootUserEntity;
import com.example.copytencenlol.entity.user.UserLogEntity;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;

public class register_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Base endpoint; httpView appends its parameters with "&", so this string must already contain
     * the "?" that starts the query.
     */
    String url = "http://user.tuwan.com/api/action.ashx?t=register";
    private Context context;
    /**
     * Handle to the database configured in onCreate; the response callback uses it to store the
     * newly registered user.
     */
    private DbUtils dbUtils;
    private TextView ttu;//兔玩条款
    private Button register_user;//注册按钮
    private EditText user_name;//用户名
    private TextView user_password;//密码
    private TextView user_password_and;//再次密码
    private LinearLayout onclick_register;//现有账号?登录
    /**
     * Terms-agreement checkbox; registration is blocked until it is checked.
     */
    private CheckBox beijing;
    /**
     * Holds the most recent dialog; each validation failure or server response replaces it with a
     * new one.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so older devices keep the
        // default status bar and no tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
        }
        context = this;
        // The file name and version set here decide which store the saved user record is written
        // to.
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        dbUtils = DbUtils.create(config);

        // Must run after setContentView, because findViewById looks the views up in the inflated
        // layout.
        initview();
    }

    /**
     * Binds the widgets and registers this activity as the click handler only for the terms text,
     * the login link and the register button.
     */
    private void initview() {
        ttu = (TextView) findViewById(R.id.TuwanTiaokuan);
        register_user = (Button) findViewById(R.id.register_user);
        user_name = (EditText) findViewById(R.id.user_name);
        user_password = (TextView) findViewById(R.id.user_password);
        user_password_and = (TextView) findViewById(R.id.user_password_and);
        onclick_register = (LinearLayout) findViewById(R.id.onclick_register);
        beijing = (CheckBox) findViewById(R.id.beijing);

        ttu.setOnClickListener(this);
        onclick_register.setOnClickListener(this);
        register_user.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.TuwanTiaokuan:
                // Finishing after the launch means pressing Back on the terms page does not return
                // to this form.
                Intent it = new Intent(this, Html_Activity.class);
                startActivity(it);
                finish();
                //右侧切入
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.onclick_register://已有账号,跳转登录
                startActivity(new Intent(this, Log_activity.class));
                finish();
                break;
            case R.id.register_user:
                // Checks run in a fixed order and stop at the first failure; with both the name
                // and the password empty, only the name prompt appears.
                if (user_name.getText().length() <= 0) {
                    CustomDialog.Builder customBuilder = new
                            CustomDialog.Builder(this);
                    customBuilder.setTitle("提示").setMessage("请输入用户名");
                    dialog = customBuilder.create();
                    dialog.show();
                } else if (user_password.getText().length() <= 0) {
                    CustomDialog.Builder customBuilder = new
                            CustomDialog.Builder(this);
                    customBuilder.setTitle("提示").setMessage("请输入密码");
                    dialog = customBuilder.create();
                    dialog.show();
                } else if (user_password_and.getText().length() <= 0) {
                    CustomDialog.Builder customBuilder = new
                            CustomDialog.Builder(this);
                    customBuilder.setTitle("提示").setMessage("请再次输入密码");
                    dialog = customBuilder.create();
                    dialog.show();
                } else if (!user_password.getText().toString().equals(user_password_and.getText().toString())) {
                    CustomDialog.Builder customBuilder = new
                            CustomDialog.Builder(this);
                    customBuilder.setTitle("提示").setMessage("两次密码输入不正确");
                    dialog = customBuilder.create();
                    dialog.show();

                } else if (!beijing.isChecked()) {
                    CustomDialog.Builder customBuilder = new
                            CustomDialog.Builder(this);
                    customBuilder.setTitle("提示").setMessage("请先同意兔玩服务及隐私条款");
                    dialog = customBuilder.create();
                    dialog.show();
                } else {

                    // Reached only when every field is filled, both passwords match and the terms
                    // box is checked.
                    httpView();
                }
                break;
            default:
                break;
        }

    }

    private void httpView() {
        Log.i("dbu", user_name.getText().toString());
        // Uri.encode keeps user input from breaking the query string; for example, "a b&c" is sent
        // as "a%20b%26c".
        OkHttpClientManager.getAsyn(url + "&userName=" + Uri.encode(user_name.getText().toString()) +
                        "&password=" + Uri.encode(user_password.getText().toString()) + "&loginmode=username&code=tuwan", new OkHttpClientManager.ResultCallback<String>() {

                    // Empty handler: a failed request shows nothing and leaves the form as it is.
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // Parses the body into RootUserEntity; code 0 is treated as success, and
                        // any other code shows the server's message instead.
                        final RootUserEntity rootUserEntity = gson.fromJson(response, RootUserEntity.class);
                        int code = rootUserEntity.getCode();
                        if (code == 0) {

                            try {
                                // Dropping and then recreating the table leaves exactly one stored
                                // user row: the one just registered.
                                dbUtils.dropTable(UserLogEntity.DataBean.class);
                                dbUtils.createTableIfNotExist(UserLogEntity.DataBean.class);
                                dbUtils.save(new UserLogEntity.DataBean(rootUserEntity.getData().getToken(), rootUserEntity.getData().getUserid(), rootUserEntity.getData().getUsername()
                                        , rootUserEntity.getData().getLitpic(), rootUserEntity.getData().getLastlogintime(), 2));
                                // Runs only if the database writes succeed; after a DbException,
                                // PhoneActivity is not opened, but the message dialog below still
                                // appears.
                                Intent intent = new Intent(register_Activity.this, PhoneActivity.class);
                                intent.putExtra("Userid", rootUserEntity.getData().getUserid());
                                intent.putExtra("Token", rootUserEntity.getData().getToken());
                                intent.putExtra("Username", rootUserEntity.getData().getUsername());
                                startActivity(intent);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                            // On success the server message is also shown, on this activity, which
                            // is not finished here.
                            CustomDialog.Builder customBuilder = new
                                    CustomDialog.Builder(register_Activity.this);
                            customBuilder.setTitle("提示").setMessage(rootUserEntity.getMsg());
                            dialog = customBuilder.create();
                            dialog.show();
                        } else {
                            CustomDialog.Builder customBuilder = new
                                    CustomDialog.Builder(register_Activity.this);
                            customBuilder.setTitle("提示").setMessage(rootUserEntity.getMsg());
                            dialog = customBuilder.create();
                            dialog.show();
                        }

                    }
                }

        );

    }

    /**
     * 设置透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // Changes only the translucent-status bit and keeps the other window flags; the change
        // applies only once the attributes are written back with setAttributes.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // OR-ing sets the bit; AND-ing with its complement clears it.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
