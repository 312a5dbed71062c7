/*
 * Builds a dialog that shows an account value and a password, and copies both to the clipboard.
 * The caller sets the two strings on the Builder, then calls create. create inflates the card
 * layout, fills the two text views and wires the close image and the copy button. A copy closes
 * this dialog and opens the dialog from AlterDialogcopy.Builder.
 */
package com.example.copytencenlol.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.copytencenlol.R;

public class AlterDialogCard extends Dialog {

	public AlterDialogCard(Context context, int theme) {
		super(context, theme);
	}

	public AlterDialogCard(Context context) {
		super(context);
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class Builder  {

		private Context context;
		private Button copy;
		private TextView card_user;
		private TextView card_pass;
		/**
		 * Holds the follow-up dialog shown after a copy; each copy replaces it with a freshly
		 * created one.
		 */
		private   CustomDialog dialogs;
		 private String user_card;
		private  String user_pass;
		private ImageView img_close;
		public Builder( Context context) {
			this.context = context;
		}
		/**
		 * Both setters must run before create, since create reads the stored strings once when it
		 * fills the text views.
		 */
		public Builder setUser_card(String user_card) {
			this.user_card = user_card;
			return this;
		}
		public Builder setUser_pass(String user_pass) {
			this.user_pass = user_pass;
			return this;
		}
		

			
			public  CustomDialog create(){
				LayoutInflater inflater = (LayoutInflater)context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final CustomDialog  dialog = new CustomDialog(context, R.style.Dialog);
				// Taps outside do not close the card; the close image and the copy button dismiss
				// it.
				dialog.setCanceledOnTouchOutside(false);
				View layout = inflater.inflate(R.layout.custom_dialog_layout_card, null);
				dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));
			    img_close = (ImageView) layout.findViewById(R.id.img_close);
				img_close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						dialog.dismiss();
						dialog.cancel();
						
					}
				});
				card_pass = (TextView) layout.findViewById(R.id.card_pass);
				card_user = (TextView) layout.findViewById(R.id.card_user);
				card_pass.setText(user_pass);
				card_user.setText(user_card);
				 copy = (Button) layout.findViewById(R.id.copy);
				 copy.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

	              ClipboardManager cbs = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                       // Values are trimmed and joined with no separator, so a card of " abc " and
                       // a password of "123" put "abc123" on the clipboard.
                       String copystr=   (card_user.getText().toString().trim()+card_pass.getText().toString().trim());
		               ClipData clipData = ClipData.newPlainText("Simple test", copystr);
			            cbs.setPrimaryClip(clipData);
			            dialog.dismiss();
						dialog.cancel();
						final AlterDialogcopy.Builder customBuilder = new AlterDialogcopy.Builder(context);
						dialogs = customBuilder.create();
						dialogs.show();

					}
				});

				dialog.setContentView(layout);
				return dialog;
			}
		}
		
				
	}
