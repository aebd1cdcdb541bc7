/*
 * A success calls onRewardVideoAdLoad, then onRewardVideoCached.
 */
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

/** Stand-in for the GroMore mediation ad SDK, not the SDK: told how a rewarded video load ended. */
public interface TTRewardedAdLoadCallback {

    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoCached();

    void onRewardVideoAdLoad();
}
