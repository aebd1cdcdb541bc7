/*
 * Checks that the package's launch intent resolves to AppActivity. It also checks that starting
 * the activity fills every static the game calls through, with no WeChat request pending.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsAppActivityWithItsParts() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvezo.tgbwd");
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        AppActivity started = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        // It must be this very instance, because every static entry and callback runs through the
        // field.
        assertSame(started, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        assertNotNull(AppActivity.mInterstitialView);
        assertNotNull(AppActivity.mRewardVideo);
        assertEquals(-1, AppActivity.ReqState);
    }
}
