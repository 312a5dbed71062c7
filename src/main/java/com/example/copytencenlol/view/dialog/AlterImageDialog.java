/*
 * Shows a full-screen dialog that closes on an outside tap and shows an image loaded by Fresco
 * from a URL, with a control that saves that image to the device gallery. The Builder takes the
 * URL, create builds the dialog, and the Builder itself handles both clicks. A save runs
 * DownloadImageAsyncTask, which streams the URL into a new cache file on a background thread. Back
 * on the main thread, it decodes that file at screen size, inserts it into MediaStore and reports
 * the outcome in a toast. The task reaches the dialog's window and the URL through the enclosing
 * Builder, so create must have run first.
 */
package com.example.copytencenlol.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.copytencenlol.R;
import com.example.copytencenlol.Util.ImageUtil;
import com.example.copytencenlol.Util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class AlterImageDialog extends Dialog {


    public AlterImageDialog(Context context, int theme) {
        super(context, theme);
    }

    public AlterImageDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder  implements View.OnClickListener {

        private static final int HANDLER_LOADING = 0x0106;

        private Context context;
        /**
         * Kept as a field so the click handler can close it and the download task can read its
         * window for screen metrics.
         */
        private CustomDialog dialog;
        private ImageView img_downloadalter;
        private SimpleDraweeView iv_webImagealter;
        private LinearLayout colseAll;

        private String url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }




        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CustomDialog(context, R.style.Dialog_Fullscreen);
            dialog.setCanceledOnTouchOutside(true);
            View layout = inflater.inflate(R.layout.view_dialog_img, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            iv_webImagealter = (SimpleDraweeView) layout.findViewById(R.id.iv_webImagealter);
            // Auto-play makes animated images such as GIFs start as soon as they load.
            DraweeController mDraweeController =  Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(url)
                    .build();
            iv_webImagealter.setController(mDraweeController);
            img_downloadalter = (ImageView) layout.findViewById(R.id.img_downloadalter);
            colseAll = (LinearLayout) layout.findViewById(R.id.colseAll);
            img_downloadalter.setOnClickListener(this);
            colseAll.setOnClickListener(this);
            return dialog;
        }


        @Override
        public void onClick(View v) {

            // Close cancels and dismisses the dialog; the download control starts a save.
            switch (v.getId()) {
                case R.id.colseAll:
                {
                    dialog.cancel();
                    dialog.dismiss();
                    break;
                }
                case R.id.img_downloadalter:
                {

                    Log.i("sdsfghgfdgh", "dsfsadfgd");
                    // The download starts only when the storage permission check passes; otherwise
                    // a long toast asks the user to grant it. The context is cast to Activity, so
                    // the builder must have been made with an Activity.
                    if (Utils.checkWriteExternalSD(context)) {
                        new DownloadImageAsyncTask((Activity) context).execute(url);

                    } else {

                        Toast.makeText(context, "请打开sd卡存储权限!在进行下载！！！", Toast.LENGTH_LONG).show();
                    }

                    break;
                }

            }
        }

        /**
         * An inner, non-static class, so it uses the Builder's dialog and context. It returns null
         * from doInBackground and hands its result to onPostExecute through localFilePath instead.
         */
        public class DownloadImageAsyncTask extends AsyncTask<String, Integer, String> {

            private Activity activity;
            private String localFilePath;

            public DownloadImageAsyncTask(Activity activity) {
                this.activity = activity;

                Log.i("sdsfghgfdgh", "dsfsadfgd");
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            @Override
            protected String doInBackground(String... params) {
                URL myFileUrl = null;

                try {
                    myFileUrl = new URL(params[0]);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL skips the download and leaves localFilePath null.
                if (myFileUrl != null) {
                    HttpURLConnection conn = null;
                    try {
                        conn = (HttpURLConnection) myFileUrl.openConnection();

                        conn.setRequestMethod("GET");

                        conn.setDoInput(true);

                        conn.connect();

                        // getContentLength returns an int, here widened to long for the progress
                        // arithmetic.
                        long fileLength = conn.getContentLength();
                        File cacheDir = activity.getCacheDir();

                        // A random UUID name gives each download its own cache file, so repeated
                        // saves do not overwrite one another.
                        File cacheFile = new File(cacheDir, UUID.randomUUID().toString() + ".jpg");
                        localFilePath = cacheFile.getPath();
                        if (!cacheFile.exists()) {
                            File pF = cacheFile.getParentFile();

                            if (pF != null) {
                                pF.mkdirs();
                            }
                        }


                        FileOutputStream fs = new FileOutputStream(cacheFile);
                        InputStream is = conn.getInputStream();
                        int len;
                        byte[] buffer = new byte[1024];
                        InputStream inputStream = conn.getInputStream();
                        //所有读取字节长度
                        long total = 0;
                        while ((len = inputStream.read(buffer)) > 0) {
                            total += len;
                            // Progress is a percentage of the reported content length: after 512
                            // bytes of a 2048-byte image it is 512*100/2048 = 25. The product is
                            // taken in long before the division so large files do not overflow.
                            int progress = (int) (total * 100 / fileLength);
                            publishProgress(progress);
                            fs.write(buffer, 0, len);
                        }
                        fs.close();
                        is.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed download leaves nothing to save.
                        localFilePath = null;
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String string) {

                DisplayMetrics dm = new DisplayMetrics();
                Window window = dialog.getWindow();
                WindowManager wm = window.getWindowManager();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;

                // The cached file is decoded through ImageUtil.decodeScaleImage with the display's
                // width and height in pixels. The gallery title is the current time in
                // milliseconds plus .jpg.
                Bitmap bitmap = ImageUtil.decodeScaleImage(localFilePath, width, height);
                String strFileName = System.currentTimeMillis() + ".jpg";
                //处理完成
                // insertImage gives null when nothing was saved, as for a missing bitmap.
                if (MediaStore.Images.Media.insertImage(context.getApplicationContext().getContentResolver(), bitmap, strFileName, "牙医助理") != null) {
                    Toast.makeText(activity, "保存成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
