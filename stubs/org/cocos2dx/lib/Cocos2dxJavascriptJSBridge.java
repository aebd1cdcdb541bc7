/*
 * Only logs each script, where the engine's bridge evaluates it in its JavaScript runtime.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JS bridge, not the engine: no game script runs here, so each
 * script handed to it is logged under the tag Cocos2dxJavascriptJSBridge.
 */
public class Cocos2dxJavascriptJSBridge {

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJSBridge", script);
    }
}
