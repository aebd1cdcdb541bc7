/*
 * Returns the map it was built with.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

/** Stand-in for the GroMore mediation ad SDK's reward, not the SDK: data from the ad's network. */
public class RewardItem {
    private final Map<String, Object> customData;

    public RewardItem(Map<String, Object> customData) {
        this.customData = customData;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
