package com.example.copytencenlol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): plays the host's part. Starts the launcher activity as a launcher would,
 * lets the splash count down into the home screen, taps the 比赛 and 我的 tabs, and prints what each
 * screen shows, saving a PNG of each under target/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shots;

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launch.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        // The countdown runs on real time: each tick is printed as it comes, the picture drawn after.
        String last = "";
        while (!splash.isFinishing()) {
            String tick = ((TextView) splash.findViewById(R.id.btn_tiao)).getText().toString();
            if (!tick.equals(last)) {
                print(splash, "splash");
                last = tick;
            }
            settle(50);
        }
        show(splash, "splash, start image loaded");
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        settle(2000);
        show(home, "home 资讯");
        for (int tab : new int[]{R.id.MyBottemFoundBtn, R.id.MyBottemMyBtn}) {
            home.findViewById(tab).performClick();
            settle(2000);
            show(home, "home " + ((TextView) home.findViewById(R.id.tv_textXin)).getText());
        }
    }

    /** Runs the main looper, its clock going on with real time, for about the given time. */
    private static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static void print(Activity activity, String label) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + label + " (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", texts));
    }

    private void show(Activity activity, String label) throws Exception {
        print(activity, label);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + (++shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
