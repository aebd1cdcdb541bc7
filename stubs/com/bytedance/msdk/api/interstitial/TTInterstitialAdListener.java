/*
 * Nothing here calls the last two.
 */
package com.bytedance.msdk.api.interstitial;

/** Stand-in for the GroMore mediation ad SDK, not the SDK: told what a shown interstitial does. */
public interface TTInterstitialAdListener {

    void onInterstitialShow();

    void onInterstitialAdClick();

    void onInterstitialClosed();

    void onAdOpened();

    void onAdLeftApplication();
}
