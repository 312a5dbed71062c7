/*
 * Wraps the support library's permission check and request, using REQUEST_CODE for every request;
 * the activity receives it back in onRequestPermissionsResult.
 */
package com.example.copytencenlol.Util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests runtime permissions.
 */
public class PerMissonHelper {
    public static final int REQUEST_CODE = 1;

    /**
     * True only when the permission is currently granted.
     */
    public static boolean isExit(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void getPermissioin(Activity activity, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
