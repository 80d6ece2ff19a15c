// Stand-in for OpenInstall (com.fm.openinstall), which is not served by any registry here.
package com.fm.openinstall;

import android.util.Log;

/** Install-attribution reports. There is no attribution service here, so reports are only logged. */
public final class OpenInstall {
    private static final String TAG = "OpenInstall";

    private OpenInstall() {
    }

    public static void reportRegister() {
        Log.i(TAG, "register");
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
        Log.i(TAG, "effect point " + pointId + " = " + pointValue);
    }
}
