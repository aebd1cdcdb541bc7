/*
 * Keeps only the latest load callback and listener; showAd reports show once the dialog opens,
 * before any click or close.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

/** Stand-in for the GroMore mediation ad SDK's interstitial, not the SDK; see StandInAd. */
public class TTInterstitialAd extends StandInAd {
    private TTInterstitialAdLoadCallback loadCallback;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        loadCallback = callback;
        load();
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity);
        listener.onInterstitialShow();
    }

    @Override
    protected void onLoaded() {
        loadCallback.onInterstitialLoad();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        loadCallback.onInterstitialLoadFail(error);
    }

    @Override
    protected void onClicked() {
        listener.onInterstitialAdClick();
    }

    @Override
    protected void onDismissed() {
        listener.onInterstitialClosed();
    }
}
