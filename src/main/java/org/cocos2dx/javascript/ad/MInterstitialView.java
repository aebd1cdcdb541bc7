/*
 * Loads and shows one interstitial ad through the mediation SDK and reports each stage to
 * AppActivity.listenerMSDK_InsertAd. loadView loads at once when the SDK config is present.
 * Otherwise it registers a callback that loads once the config arrives. Each load replaces
 * mInterstitialAd, and the load callback sets isLoadSuccess. When autoShow is true, the ad is
 * shown as soon as it loads; otherwise showView must be called later, and it shows the ad only
 * when it is loaded and ready.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set only by the load callbacks and never cleared by showing, so showView also checks
     * isReady.
     */
    private boolean isLoadSuccess = false;
    /**
     * Read inside the load callback, so the value passed to the latest loadView decides whether a
     * pending load shows its ad.
     */
    public boolean autoShow = true;


    public void loadView(Boolean auto) {
        this.autoShow = auto;
        //判断config配置是否存在，不存在则监听config加载成功后加载广告
        if (!TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // The stored autoShow still applies to this deferred load, because loadInteractionAd
            // reads the field when the config callback fires.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        } else {
            //config配置存在，直接加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        }
    }

    public void showView() {
        // Guards only the logging, since the log calls isReady on the ad.
        if (this.mInterstitialAd != null) {
            Log.e(AppConfig.TAG, "isLoadSuccess=" + this.isLoadSuccess + ",mInterstitialAd.isload=" + this.mInterstitialAd.isReady());
        }
        if (this.isLoadSuccess && this.mInterstitialAd != null && this.mInterstitialAd.isReady()) {
            // The listener is attached just before showing, so show, click and close events reach
            // the game only for ads shown through this method.
            this.mInterstitialAd.setTTAdInterstitialListener(this.interstitialListener);
            this.mInterstitialAd.showAd(AppActivity.activity);
            return;
        }
        Log.d(AppConfig.TAG, "显示插屏失败");
    }

    private void loadInteractionAd() {
        // Creating a new object on every load drops any earlier, unshown ad; the show listener
        // reads its stats from whatever this field holds at that moment.
        this.mInterstitialAd = new TTInterstitialAd(AppActivity.activity,  AppConfig.AInterstitialID);
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(videoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        this.mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError error) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message);
                // Sends the error code and message to the game as a single-quoted, JSON-like
                // string built by concatenation.
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'"+error.code+"','message':'"+error.message+"'}");
            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady()?"有":"没有"));
                // isLoadSuccess was just set, so this test depends on isReady; a loaded ad that is
                // not ready is reported as loadFail.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow){
                        showView();
                    }
                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            // adId and ecpm are quoted strings, while platformId is inserted unquoted as a number.
            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");

        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };


    /**
     * Registered by loadView only when the SDK config has not loaded yet.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

}
