package com.example.copytencenlol.App;

import feedserver.FeedServer;

/**
 * The application under Robolectric (found by its Test prefix): starts the feed server stand-in,
 * which the app reaches through the JVM proxy setting, and gives SoLoader, started by Fresco, the
 * native library folder that Robolectric leaves unset.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        FeedServer.start();
        getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();
        super.onCreate();
    }
}
