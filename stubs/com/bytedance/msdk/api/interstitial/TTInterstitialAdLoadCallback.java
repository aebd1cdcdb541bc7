/*
 * Gets exactly one call per load.
 */
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

/** Stand-in for the GroMore mediation ad SDK, not the SDK: told how an interstitial load ended. */
public interface TTInterstitialAdLoadCallback {

    void onInterstitialLoadFail(AdError error);

    void onInterstitialLoad();
}
