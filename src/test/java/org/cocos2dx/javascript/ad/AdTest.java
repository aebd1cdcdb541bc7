/*
 * Drives both ads through AppActivity's static entries and reads back, in order, the scripts
 * logged under the bridge's tag. The entries post to the main looper, and the ads answer with a
 * further post, so idle() must run before any dialog or callback appears. The shown ad is a
 * dialog, and dismissing it counts as closing the ad.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Both ads as the game calls them, read from the scripts that reach the engine's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * %s is the adId: 946719428 for the interstitial and 946719429 for the video in these tests.
     */
    private static final String SHOWN = "{'adId':'%s','ecpm':'0','platformId':1}";

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void interstitialLoadsWithAutoShowAndReportsShowClickClose() {
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        idle();

        assertEquals(Arrays.asList(
                "listenerMSDK_InsertAd(\"loadSuccess\")",
                "listenerMSDK_InsertAd(\"show\", \"" + String.format(SHOWN, "946719428") + "\")",
                "listenerMSDK_InsertAd(\"click\")",
                "listenerMSDK_InsertAd(\"close\")"), scripts());
    }

    @Test
    public void interstitialShowsOnlyWhatIsLoaded() {
        // A show before any load must open nothing and report nothing.
        AppActivity.showMSDK_InsertAd();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        AppActivity.loadMSDK_InsertAd(false);
        idle();
        // A load without autoShow reports loadSuccess but opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // No idle is needed: the test already runs on the main thread, where runOnUiThread runs
        // its task at once and opens the dialog.
        AppActivity.showMSDK_InsertAd();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // The first show used up the loaded ad, so this second show adds no script, as the
        // three-item list proves.
        AppActivity.showMSDK_InsertAd();
        idle();

        assertEquals(Arrays.asList(
                "listenerMSDK_InsertAd(\"loadSuccess\")",
                "listenerMSDK_InsertAd(\"show\", \"" + String.format(SHOWN, "946719428") + "\")",
                "listenerMSDK_InsertAd(\"close\")"), scripts());
    }

    @Test
    public void rewardedVideoPlaysRewardsAndPlaysTheNextFromCache() {
        String shown = "listenerMSDK_Video(\"show\", \"" + String.format(SHOWN, "946719429") + "\")";
        AppActivity.showMSDK_Video("user1", "extra1");
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // The trailing loadSuccess shows that a new video is loaded after the close.
        assertEquals(Arrays.asList(
                "listenerMSDK_Video(\"loadSuccess\")",
                shown,
                "listenerMSDK_Video(\"finish\")",
                "listenerMSDK_Video(\"reward\")",
                "listenerMSDK_Video(\"close\")",
                "listenerMSDK_Video(\"loadSuccess\")"), scripts());

        // Without idle, the cached video shows at once, so the show script is the seventh entry,
        // at index 6.
        AppActivity.showMSDK_Video("user1", "extra2");
        assertEquals(7, scripts().size());
        assertEquals(shown, scripts().get(6));
    }

    @Test
    public void withoutNetworkBothAdsReportLoadFailWithCodeAndMessage() {
        ConnectivityManager connectivity = (ConnectivityManager) AppActivity.activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both loads fail with code -1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // It ends with the closing parenthesis because the error is the call's last argument.
        String error = "\"{'code':'-1','message':'no network connection'}\")";

        AppActivity.loadMSDK_InsertAd(true);
        AppActivity.showMSDK_Video("user1", "extra1");
        idle();

        assertEquals(Arrays.asList(
                "listenerMSDK_InsertAd(\"loadFail\", " + error,
                "listenerMSDK_Video(\"loadFail\", " + error), scripts());
        // A failed load with autoShow must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only messages under the bridge's tag are kept, so SDK log lines such as initialize are left
     * out.
     */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJSBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
