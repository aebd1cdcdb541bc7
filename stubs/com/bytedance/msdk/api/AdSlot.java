/*
 * Each setter returns the builder unchanged so that calls chain; build always returns a new, empty
 * AdSlot.
 */
package com.bytedance.msdk.api;

import java.util.Map;

/**
 * Stand-in for the GroMore mediation ad SDK's ad request, not the SDK: the stand-in serves the
 * same plain ad whatever the request asks for, so the builder keeps nothing.
 */
public class AdSlot {

    public static class Builder {

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
