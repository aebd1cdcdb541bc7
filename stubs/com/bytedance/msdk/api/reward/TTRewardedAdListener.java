/*
 * Nothing here calls onVideoError or onSkippedVideo.
 */
package com.bytedance.msdk.api.reward;

/** Stand-in for the GroMore mediation ad SDK, not the SDK: told what a shown rewarded video does. */
public interface TTRewardedAdListener {

    void onRewardVerify(RewardItem rewardItem);

    void onVideoComplete();

    void onVideoError();

    void onRewardedAdClosed();

    void onRewardedAdShow();

    void onRewardClick();

    void onSkippedVideo();
}
