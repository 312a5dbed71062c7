/*
 * Builds a notice dialog. The Builder collects a title and message. create inflates custom_dialog,
 * fills its title and message views, makes its button dismiss the dialog, and sets the layout as
 * the content of a dialog using the Dialog style. The dialog is returned unshown, so callers must
 * call show. The setters return the Builder so calls can be chained.
 */
package com.example.copytencenlol.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.copytencenlol.R;

/**
 * The app's dialog. Its Builder makes a notice with a title, a message and a button that closes it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomDialog create() {
            // Created first and declared final, so the button's listener dismisses this same
            // instance.
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Inflated with no parent, so the root's own layout attributes are not applied.
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
