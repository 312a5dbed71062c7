// Stand-in for xUtils 2 (com.lidroid.xutils): the image loader the app only creates and holds.
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {

    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }
}
