package com.example.copytencenlol.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.example.copytencenlol.R;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.xiangWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J5 the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void imageShowsFullScreenAndItsDownloadReachesTheGallery() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        xiangWebActivity viewer = Robolectric.buildActivity(xiangWebActivity.class,
                new Intent(app, xiangWebActivity.class).putExtra("url", "http://img.tuwan.com/pic/3001_1.jpg")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.img_downloadalter).performClick();
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(0).getUri());
        assertEquals(0, gallery.getDeleteStatements().size());

        dialog.findViewById(R.id.colseAll).performClick();
        Wait.until(viewer::isFinishing);
    }
}
