/*
 * Static configuration for the game: its log tag, name and version values, SDK keys, and ad
 * placement IDs and sizes. The log tag is used throughout, and the interstitial and rewarded-video
 * values are read by the ad wrapper classes.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    public static final String TAG = "AD_TAG";

    /**
     * Unlike most fields here it is not final, so it can be reassigned at runtime.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";//微信开放平台AppId

    public static final String AppName = "糖果保卫队";
    public static final String GameName = "糖果保卫队";
    public static final String GamePackageName = "com.zenvezo.tgbwd";
    public static final String GameCode = "3";
    public static final String GameCodeName = "1.0.3";
    public static final String Organization = "YOUR_SHUMEI_ORGANIZATION";
    public static final String PublicKey = "";
    public static final String AppId = "YOUR_APP_ID";
    public static final String AppKey = "";
    public static final String JLInitId = "YOUR_JL_INIT_ID";
    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";
    public static final String JLChannel = "tangguobaoweidui";
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";

    /**
     * A boxed Boolean, so reading it as a condition unboxes it.
     */
    public static final Boolean isDebugLog = false;

    ////穿山甲广告///////////////////
    //开屏
    public final static String ASplashID = "887567814";
    //banner
    public final static String ABannerID = "946611049";
    /**
     * Banner size requested in the ad slot, 600 wide and 90 high.
     */
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;

    //插屏
    public final static String AInterstitialID = "946719428";
    /**
     * MInterstitialView requests this 600 by 900 size through setImageAdSize.
     */
    public final static int AInsertWidth = 600;
    public final static int AInsertHeight = 900;

    public final static String ANativeID = "";

    //激励视频广告
    public final static String ARewardedVideoID = "946719429";
    /**
     * MRewardVideo.init maps true to orientation 1 (portrait) and false to 2 (landscape); it is
     * not final, so it can be changed before init runs.
     */
    public static boolean VERTICAL = true;

    //全屏视频广告
    public final static String FullvideoID = "946719430";



    //穿山甲  MSDK 参数
    public final static String ASplash_CSJ_AD_ID = "693079";
    public final static String ASplash_CSJ_Code_ID = "";
    public final static String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";

}
