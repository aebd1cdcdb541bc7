/*
 * Forwards to Log.d unchanged.
 */
package com.bytedance.msdk.adapter.util;

import android.util.Log;

/** Stand-in for the GroMore mediation ad SDK's logger, not the SDK: it writes to the Android log. */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
