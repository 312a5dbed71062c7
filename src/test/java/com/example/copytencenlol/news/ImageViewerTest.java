/*
 * Tests the xiangWebActivity image viewer, which on setup shows a dialog holding the image, a
 * download button and a close button. The first test waits until Fresco holds the image in its
 * bitmap memory cache, then downloads it. It expects the 保存成功 toast, one insert into the external
 * images table and no delete, and finally closes the viewer. The second test gives an image
 * address whose download must end in the 保存失败 toast.
 */
package com.example.copytencenlol.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.example.copytencenlol.R;
import com.example.copytencenlol.Wait;
import com.example.copytencenlol.activity.xiangWebActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {

    @Test
    public void imageShowsFullScreenAndItsDownloadReachesTheGallery() {
        Application app = RuntimeEnvironment.getApplication();
        // The storage write permission is granted before setup because the download saves into the
        // gallery.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        xiangWebActivity viewer = Robolectric.buildActivity(xiangWebActivity.class,
                new Intent(app, xiangWebActivity.class).putExtra("url", "http://img.tuwan.com/pic/3001_1.jpg")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the image view must be taller than 1920 * 3 / 4 = 1440 px, meaning it
        // fills most of the screen height.
        assertTrue(dialog.findViewById(R.id.iv_webImagealter).getHeight() > 1920 * 3 / 4);
        // The test taps download only after Fresco has the image in its memory cache.
        Wait.until(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse("http://img.tuwan.com/pic/3001_1.jpg")));

        dialog.findViewById(R.id.img_downloadalter).performClick();
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        // The shadow resolver records content-resolver calls. Its first insert must target the
        // external images table, and no delete may have been made.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(0).getUri());
        assertEquals(0, gallery.getDeleteStatements().size());

        dialog.findViewById(R.id.colseAll).performClick();
        // Closing is waited for rather than checked at once, so that any work it posts can finish.
        Wait.until(viewer::isFinishing);
    }

    @Test
    public void aDownloadThatFailsIsNotReportedAsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(xiangWebActivity.class,
                new Intent(app, xiangWebActivity.class).putExtra("url", "http://img.tuwan.com/pic/gone")).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_downloadalter).performClick();
        // Any toast ends the wait, so the next check also catches a wrong success toast.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
