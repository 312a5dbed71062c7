/*
 * Binds a phone number for a newly registered user. The bind button builds the request from the
 * user id and token in the intent plus the typed number. The answer code decides between moving on
 * to HomeActivity and showing the server's message.
 */
package com.example.copytencenlol.activity.userActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.copytencenlol.HttpUrl.OkHttpClientManager;
import com.example.copytencenlol.R;
import com.example.copytencenlol.activity.BaseActivity;
import com.example.copytencenlol.activity.HomeActivity;
import com.example.copytencenlol.entity.user.RootUserEntity;
import com.example.copytencenlol.view.dialog.CustomDialog;
import com.squareup.okhttp.Request;

/**
 * Binds a phone number to the user just registered (extras Userid, Token, Username), then opens
 * HomeActivity on 我的.
 */
public class PhoneActivity extends BaseActivity {
    /**
     * Base address; the click handler appends userid, token and phone.
     */
    String url = "http://user.tuwan.com/api/action.ashx?t=bindphone";
    private EditText phone_number;
    private CustomDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // Declared final so the click listener can read the extras when tapped.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.phone_username)).setText(intent.getStringExtra("Username"));
        phone_number = (EditText) findViewById(R.id.phone_number);
        findViewById(R.id.phone_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing Userid sends 0; the token and phone are percent-encoded, and the phone
                // is sent as typed, with no empty check here.
                httpView(url + "&userid=" + intent.getIntExtra("Userid", 0) + "&token=" + Uri.encode(intent.getStringExtra("Token"))
                        + "&phone=" + Uri.encode(phone_number.getText().toString()));
            }
        });
    }

    private void httpView(String url) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<RootUserEntity>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(RootUserEntity rootUserEntity) {
                // Code 0 means success; the extra intiid 4 goes to HomeActivity and this screen
                // finishes.
                if (rootUserEntity.getCode() == 0) {
                    Intent intent = new Intent(PhoneActivity.this, HomeActivity.class);
                    intent.putExtra("intiid", 4);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code shows the answer's message and leaves the user on this screen
                    // to try again.
                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(PhoneActivity.this);
                    customBuilder.setTitle("提示").setMessage(rootUserEntity.getMsg());
                    dialog = customBuilder.create();
                    dialog.show();
                }
            }
        });
    }
}
