/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.example.copytencenlol;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.copytencenlol.permission.JPUSH_MESSAGE";
    }
    
}
