/*
 * A success calls AdLoad then Cached back to back; dismissing calls complete, verify and closed in
 * that order, with adnName pangle.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import java.util.Collections;

/**
 * Stand-in for the GroMore mediation ad SDK's rewarded video, not the SDK; see StandInAd. A load
 * is cached at once; dismissing the shown video completes it and verifies its reward.
 */
public class TTRewardAd extends StandInAd {
    private TTRewardedAdLoadCallback loadCallback;
    private TTRewardedAdListener listener;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        loadCallback = callback;
        load();
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        this.listener = listener;
        show(activity);
        listener.onRewardedAdShow();
    }

    @Override
    protected void onLoaded() {
        loadCallback.onRewardVideoAdLoad();
        loadCallback.onRewardVideoCached();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        loadCallback.onRewardVideoLoadFail(error);
    }

    @Override
    protected void onClicked() {
        listener.onRewardClick();
    }

    @Override
    protected void onDismissed() {
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(Collections.<String, Object>singletonMap("adnName", NETWORK_NAME)));
        listener.onRewardedAdClosed();
    }
}
