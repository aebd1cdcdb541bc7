/*
 * A callback registered after the posted task has run stays waiting until a later initialize.
 */
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore mediation ad SDK, not the SDK: initialize asks for the ad config anew,
 * which arrives later on the main thread; then each callback registered before it is told.
 */
public class TTMediationAdSdk {
    private static final List<TTSettingConfigCallback> waiting = new ArrayList<>();
    private static boolean configLoaded = false;

    public static void initialize(String appId) {
        Log.d("TTMediationAdSdk", "initialize " + appId);
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                List<TTSettingConfigCallback> callbacks = new ArrayList<>(waiting);
                waiting.clear();
                for (TTSettingConfigCallback callback : callbacks) {
                    callback.configLoad();
                }
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        waiting.add(callback);
    }
}
