/*
 * Called once per registration.
 */
package com.bytedance.msdk.api;

/** Stand-in for the GroMore mediation ad SDK, not the SDK: told when the ad config has arrived. */
public interface TTSettingConfigCallback {

    void configLoad();
}
