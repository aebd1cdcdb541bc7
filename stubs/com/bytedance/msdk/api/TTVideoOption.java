package com.bytedance.msdk.api;

/** Stand-in for the GroMore mediation ad SDK's video playback option, not the SDK: the defaults. */
public class TTVideoOption {
}
