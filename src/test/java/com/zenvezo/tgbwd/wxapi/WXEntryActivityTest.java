/*
 * Drives a WeChat login from start to end. Setup creates AppActivity and calls login_weiXin. Each
 * test then builds a SendAuth answer, lets the SDK's MMessageActV2 send it to WXEntryActivity, and
 * checks three things: which script was logged under the bridge's tag, that the entry finishes,
 * and that ReqState is back to -1.
 */
package com.zenvezo.tgbwd.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** WeChat login from the game's call; the test plays WeChat's answer through the real SDK. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * The same value goes into args.token and into the wx_token_key extra, so the message and the
     * intent carry matching tokens.
     */
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    @Before
    public void loginFromGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.login_weiXin();
        // This proves the request is pending before any answer, so each later check for -1 shows
        // that handling the answer reset it.
        assertEquals(0, AppActivity.ReqState);
    }

    @Test
    public void authorizedAnswerHandsTheCodeToTheGame() {
        WXEntryActivity entry = answer(0, "code-from-wechat");

        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJSBridge");
        assertEquals(1, scripts.size());
        assertEquals("listener_weiXin(\"code-from-wechat\")", scripts.get(0).msg);
        assertTrue(entry.isFinishing());
        assertEquals(-1, AppActivity.ReqState);
    }

    @Test
    public void cancelledAnswerHandsNothingToTheGame() {
        // errCode -2 is the case the test name calls cancelled; no code comes with it, and no
        // script may reach the game.
        WXEntryActivity entry = answer(-2, null);

        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJSBridge").isEmpty());
        assertTrue(entry.isFinishing());
        assertEquals(-1, AppActivity.ReqState);
    }

    @Test
    public void entryWithoutTheApiFinishes() {
        // With no API the entry is expected to finish all the same.
        AppActivity.wxApi = null;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

        assertTrue(entry.isFinishing());
    }

    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.zenvezo.tgbwd";
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.token = TOKEN;
        MMessageActV2.send(AppActivity.activity, args);
        // Under Robolectric the send only records the start, so the test takes the recorded intent
        // and builds the activity from it.
        Intent intent = shadowOf(AppActivity.activity.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", TOKEN);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
