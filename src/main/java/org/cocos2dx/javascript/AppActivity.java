/*
 * Connects the game script to an interstitial ad, a rewarded video and WeChat login. onCreate
 * starts the ad SDK and the WeChat API and builds both ad holders, and every static entry needs
 * them, so the script must not call in before the activity exists. The ad entries move to the UI
 * thread. Every answer goes back as script text, built from a tag and optional data, and runs on
 * the GL thread. All state is static, so the most recently created activity owns it.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJSBridge;

/**
 * The game's activity. The game script calls its static entries through the engine's reflection
 * bridge; each listener hands an event back to the script through the engine's JS bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; every entry and evalString reach the activity through it.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat authorization is asked for; WXEntryActivity sets it back to -1.
     */
    public static int ReqState = -1;

    static MInterstitialView mInterstitialView;
    static MRewardVideo mRewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TTMediationAdSdk.initialize(AppConfig.ASplash_CSJ_ID);
        // The app is registered with WeChat here, before login_weiXin can send any request.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);
        mInterstitialView = new MInterstitialView();
        mRewardVideo = new MRewardVideo();
        // Only the reward video gets an init call; the interstitial is used through loadView
        // alone.
        mRewardVideo.init();
    }

    ////游戏脚本调用的入口：广告在 UI 线程运行///////////////////
    public static void loadMSDK_InsertAd(final boolean autoShow) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialView.loadView(autoShow);
            }
        });
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialView.showView();
            }
        });
    }

    public static void showMSDK_Video(final String userId, final String media_extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideo.showView(userId, media_extra);
            }
        });
    }

    public static void login_weiXin() {
        // Set before sendReq so that the request counts as pending by the time WeChat answers in
        // another activity.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    ////回调游戏脚本///////////////////
    public static void listenerMSDK_InsertAd(String tag) {
        // The tag is pasted between quotes as it stands, for example close becomes
        // listenerMSDK_InsertAd("close").
        evalString("listenerMSDK_InsertAd(\"" + tag + "\")");
    }

    public static void listenerMSDK_InsertAd(String tag, String data) {
        // Data goes in as a second quoted argument, for example a show gives
        // listenerMSDK_InsertAd("show", "{'adId':…}"). The data uses single quotes, so it can sit
        // inside the double quotes.
        evalString("listenerMSDK_InsertAd(\"" + tag + "\", \"" + data + "\")");
    }

    public static void listenerMSDK_Video(String tag) {
        evalString("listenerMSDK_Video(\"" + tag + "\")");
    }

    public static void listenerMSDK_Video(String tag, String data) {
        evalString("listenerMSDK_Video(\"" + tag + "\", \"" + data + "\")");
    }

    public static void listener_weiXin(String code) {
        evalString("listener_weiXin(\"" + code + "\")");
    }

    /**
     * All callbacks pass through here. Whatever thread an ad or WeChat callback comes on, the
     * script is handed to the engine on its GL thread.
     */
    private static void evalString(final String script) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJSBridge.evalString(script);
            }
        });
    }
}
