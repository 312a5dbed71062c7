package com.example.copytencenlol.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.example.copytencenlol.view.dialog.AlterImageDialog;
import com.example.copytencenlol.view.dialog.CustomDialog;

/**
 * Shows the image at the "url" extra full screen in AlterImageDialog; closing the dialog closes
 * the screen.
 */
public class xiangWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDialog dialog = new AlterImageDialog.Builder(this).setUrl(getIntent().getStringExtra("url")).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
    }
}
