/*
 * Loads and plays rewarded video ads through the mediation SDK and reports each event to
 * AppActivity.listenerMSDK_Video. showView stores the user id and extra data and sets
 * isAutoPlayer. It plays a ready ad at once, or starts a load that plays the ad when its video is
 * cached. loadAd builds the request from userId, media_extra and orientation, so these must be set
 * before it runs; init resets them. Closing an ad clears isAutoPlayer and preloads the next one,
 * which then waits for showView.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {

    private TTRewardAd mttRewardAd;

    //播放方向：1 竖屏，2 横屏
    private int orientation = 1;

    /**
     * Passed to the request as the user id; loadAd reads whatever value the field holds when it
     * runs.
     */
    public String userId = "";
    /**
     * loadAd sends this value to the ad networks under the keys pangle and gdt.
     */
    public String media_extra = "";

    /**
     * Set by both success callbacks and cleared only by a load failure.
     */
    private boolean loadSuccess = false;
    /**
     * True from showView until the ad closes. While true, the cached callback starts playback and
     * video errors are reported to the game.
     */
    private boolean isAutoPlayer = false;

    /**
     * Clears the user data and the auto-play flag and sets orientation from AppConfig.VERTICAL; an
     * ad that is already loaded is left unchanged.
     */
    public void init() {
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        if (AppConfig.VERTICAL) {
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    public void showView(String userId, String media_extra) {
        // Set before either branch, so on the load path onRewardVideoCached also plays the ad.
        isAutoPlayer = true;
        this.userId = userId;
        this.media_extra = media_extra;
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "无缓存，加载");
            // With no ready ad, the load goes through the config check, and playback comes later
            // from onRewardVideoCached.
            loadAdWithCallback();
        }
    }


    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        /**
         * 广告激励验证，主要回调，判断奖励是否有效回调
         */
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName = (String) customData.get("adnName");
                // Only the gdt network's transaction id is logged; any other network falls through
                // with no action.
                switch (adnName) {
                    case "gdt":
                        Object transId = customData.get("transId");
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + transId);
                        break;
                    default:
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The reward event is sent whatever customData contains.
            AppActivity.listenerMSDK_Video("reward");
        }

        /**
         * 激励视频播放完成
         */
        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        /**
         * 激励视频中出错
         */
        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");

            // Errors are reported only while a play requested through showView is active.
            if(isAutoPlayer){
                AppActivity.listenerMSDK_Video("error");
            }
        }

        /**
         * 激励视频广告关闭的时候会被回调到
         */
        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // Cleared before the preload, so the next ad is only cached and reported as
            // loadSuccess instead of playing at once.
            isAutoPlayer = false;
            // Calls loadAd directly, skipping the config check that loadAdWithCallback makes.
            loadAd();
        }

        /**
         * 激励视频广告展示
         */
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId();
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm);
            // adId and ecpm are quoted, while platformId is inserted unquoted, as in the
            // interstitial show event.
            AppActivity.listenerMSDK_Video("show", "{'adId':'" + adNetworkRitId + "','ecpm':'" + preEcpm + "','platformId':" + adNetworkPlatformId + "}");
        }

        /**
         * 激励视频中触发浏览器或第三方应用
         */
        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");

            AppActivity.listenerMSDK_Video("click");
        }

        /**
         * 跳过视频
         */
        @Override
        public void onSkippedVideo() {
            // Only logs; skips are not reported to the game.
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }

    };

    /**
     * config回调
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            // Registered only by loadAdWithCallback when the SDK config is missing.
            loadAd();
        }
    };

    /**
     * 加载广告
     */
    private void loadAd() {
        //创建RewardVideo广告加载类
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        //视频playConfig设置
        TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
        //激励视频相关设置
        //按ADN透传media_extra
        Map<String, String> map = new HashMap<>();
        // Both keys carry the media_extra value read now, so a later change affects only the next
        // load.
        map.put("pangle", media_extra);
        map.put("gdt", media_extra);

        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setTTVideoOption(videoOption);
        builder.setRewardName("金币"); //奖励的名称
        builder.setRewardAmount(1);  //奖励的数量

        builder.setUserID(userId);//用户id

        builder.setCustomData(map);
        builder.setOrientation(orientation);//期望视频的播放方向

        //创建广告请求参数AdSlot
        AdSlot adSlot = builder.build();
        // 调用激励视频加载接口
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // isAutoPlayer is not cleared here, so a later successful load still starts
                // playback automatically.
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_Video("loadFail", "{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }

            /**
             * 视频资源缓存完成的回调
             */
            @Override
            public void onRewardVideoCached() {
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                // Both success callbacks set loadSuccess, but only this one starts playback. It
                // passes true so that showAd does not start another load when the ad is not ready.
                loadSuccess = true;
                if(isAutoPlayer){
                    showAd(true);
                }
            }

            /**
             * 视频广告素材加载完毕
             */
            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !"+ mttRewardAd.isReady());
                // loadSuccess was just set, so the event reported to the game depends only on
                // isReady.
                if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                } else {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }
        });
    }

    /**
     * isLoad marks a call made from a load callback; when it is false and no ad is ready, a new
     * load starts instead.
     */
    private void showAd(boolean isLoad) {
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady()));
            if(!isLoad){
                loadAdWithCallback();
            }
        }
    }

    /**
     * Used by showView and showAd to start loads; the preload after a close bypasses it and calls
     * loadAd directly.
     */
    private void loadAdWithCallback() {
        //判断config配置是否存在，不存在则监听config加载成功后加载广告
        if (!TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        } else {
            //config配置存在，直接加载广告
            loadAd();
        }
    }
}
