package com.example.copytencenlol.Util;

import android.app.Activity;

/**
 * The app's name for systembartint's status and navigation bar tint.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
