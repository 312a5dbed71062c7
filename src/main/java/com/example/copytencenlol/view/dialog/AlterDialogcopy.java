package com.example.copytencenlol.view.dialog;

import android.content.Context;

/**
 * Tells that the card number and password were copied.
 */
public class AlterDialogcopy {

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            return new CustomDialog.Builder(context).setTitle("提示").setMessage("卡号和密码已复制到剪贴板").create();
        }
    }
}
