package com.example.copytencenlol.App;

import android.app.Activity;
import android.app.Application;

import com.example.copytencenlol.Util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.util.LinkedList;
import java.util.List;

/**
 * Application: initialises Utils and Fresco, and keeps the activities that registered, so that one of them
 * can be finished from anywhere.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private List<Activity> activityList = new LinkedList<Activity>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Encoded images stay in Java memory, so pictures also load where Fresco's native library is
        // missing (the JVM host).
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityList.remove(activity);
        activity.finish();
    }
}
