/*
 * The network is checked when load is called, not when the posted answer runs, so losing the
 * connection in between still gives a load success. Subclasses route the four abstract hooks to
 * whatever callbacks they hold.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the GroMore mediation ad SDK's ads, not the SDK. A load answers on the main thread:
 * an ad while the device has an active network connection, else a load error. The ad is ready
 * from its load until it is shown; showing opens a plain dialog, one solid shape with the word AD,
 * that reports a click on it and its dismissal.
 */
public abstract class StandInAd {
    /** The stand-in serves its ads as network 1, named pangle, at no eCPM. */
    protected static final String NETWORK_NAME = "pangle";

    private final Activity activity;
    private final String adUnitId;
    private boolean ready = false;

    protected StandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onClicked();

    protected abstract void onDismissed();

    protected void load() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = online;
                if (online) {
                    onLoaded();
                } else {
                    onLoadFailed(new AdError(-1, "no network connection"));
                }
            }
        });
    }

    protected void show(Activity activity) {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(48);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x8A));
        ad.setGravity(Gravity.CENTER);
        ad.setMinimumWidth(600);
        ad.setMinimumHeight(900);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked();
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onDismissed();
            }
        });
        dialog.show();
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
