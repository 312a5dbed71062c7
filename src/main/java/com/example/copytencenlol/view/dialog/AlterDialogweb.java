/*
 * Shows a full-screen dialog whose WebView loads a URL with JavaScript enabled, and hands links it
 * cannot load itself to other apps. The caller sets the URL with setClickUrl and a close callback
 * with setNegativeButton, then calls create. The close control tears down the WebView and then
 * calls that callback with the dialog and BUTTON_NEGATIVE. The builder holds the WebView between
 * create and destroyWebView, which nulls it, so the dismiss listener destroys it only if the close
 * path has not already done so.
 */
package com.example.copytencenlol.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.copytencenlol.R;

public class AlterDialogweb extends Dialog {
	private CustomDialog dialogcond;
	public AlterDialogweb(Context context, int theme) {
		super(context, theme);
	}
	public AlterDialogweb(Context context) {
		super(context);
	}
	/**
	 * Helper class for creating a custom dialog
	 */
	public static class Builder  {
		private WebView wv_ImageUrl;
		private Context context;
		private String negativeButtonText;
		private String clickUrl;

		private DialogInterface.OnClickListener
						negativeButtonClickListener;

		public Builder( Context context) {
			this.context = context;
		}
		public Builder setClickUrl(String clickUrl) {
			this.clickUrl = clickUrl;
			return this;
		}
		public Builder setContentView(View v) {
			return this;
		}
		/**
		 * Resolves the string resource through the context. The close control reads the stored
		 * listener, so one setNegativeButton overload must be called before that control is
		 * tapped.
		 */
		public Builder setNegativeButton(int negativeButtonText,
				 DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}
		public Builder setNegativeButton(String negativeButtonText,
				 DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}
		public  CustomDialog create(){
			LayoutInflater inflater = (LayoutInflater)context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog_Fullscreen);
			dialog.setCanceledOnTouchOutside(false);
			View layout = inflater.inflate(R.layout.webview_dialog, null);
			wv_ImageUrl = (WebView) layout.findViewById(R.id.Download);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			layout.findViewById(R.id.colse).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					destroyWebView();
					negativeButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
			});
			wv_ImageUrl.reload();
			wv_ImageUrl.loadUrl(clickUrl);
			wv_ImageUrl.getSettings().setJavaScriptEnabled(true);
			wv_ImageUrl.requestFocus();
			wv_ImageUrl.getSettings().setJavaScriptEnabled(true);
			wv_ImageUrl.getSettings().setSupportZoom(false);
			wv_ImageUrl.getSettings().setBuiltInZoomControls(true);
			wv_ImageUrl.getSettings().setAllowFileAccess(false);
			wv_ImageUrl.getSettings().setUseWideViewPort(true);
			wv_ImageUrl.getSettings()
					.setJavaScriptCanOpenWindowsAutomatically(true);
			wv_ImageUrl.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			wv_ImageUrl.getSettings().setLoadWithOverviewMode(true);
			wv_ImageUrl.setWebViewClient(new WebViewClient() {
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					boolean isOk = false;
					// Only http and https links stay in the WebView: for these false is returned
					// and the view loads them itself. Any other scheme, such as tel:123, is sent
					// as a browsable ACTION_VIEW intent with component and selector cleared.
					// Returning true stops the WebView from loading it, and a failed launch is
					// ignored.
					if (!url.startsWith("http:") && !url.startsWith("https:")) {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(url));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							intent.setComponent(null);
							intent.setSelector(null);
							context.startActivity(intent);
						} catch (Exception e) {
						}
						isOk = true;
					}
					return isOk;
				}
			});
			// However the dialog closes, its WebView is torn down once.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					if (wv_ImageUrl != null) {
						destroyWebView();
					}
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
		/**
		 * Pauses, stops and detaches the WebView before destroying it, then clears the field;
		 * callers must check for null first, as the dismiss listener does.
		 */
		public void destroyWebView() {
			wv_ImageUrl.onPause();
			wv_ImageUrl.removeAllViews();
			wv_ImageUrl.stopLoading();
			wv_ImageUrl.setWebChromeClient(null);
			wv_ImageUrl.setWebViewClient(null);
			wv_ImageUrl.destroy();
			wv_ImageUrl = null;
		}
	}
}
