/*
 * Receives WeChat SDK callbacks. onCreate passes its intent to the shared AppActivity.wxApi, which
 * calls onReq or onResp. onResp forwards an authorization code to the game only on success while
 * AppActivity.ReqState is 0. It then resets ReqState to -1 and closes the activity.
 */
package com.zenvezo.tgbwd.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		try {
			// Delivers the incoming intent to onReq or onResp below; on an exception the activity
			// finishes.
			AppActivity.wxApi.handleIntent(this.getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
			this.finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d(AppConfig.TAG,"onPayFinish, errCode = ");
	}

	@Override
	public void onResp(BaseResp resp) {
	    Log.d(AppConfig.TAG,"微信回调"+resp.errCode);
		switch (resp.errCode) {
		case 0:

			if (AppActivity.ReqState == 0) { //如果是授权

				// The cast assumes that a ReqState of 0 means the pending request was a SendAuth
				// login.
				SendAuth.Resp authResp = (SendAuth.Resp) resp;
				AppActivity.listener_weiXin(authResp.code);

			}

			break;

		case -2:
		    Log.e(AppConfig.TAG,"发送取消");
		    Log.e(AppConfig.TAG,"请求被拒绝");
			break;
		case -4:
			Log.e(AppConfig.TAG,"请求被拒绝");
			break;
		default:
			Log.e(AppConfig.TAG,"发送返回");
			break;
		}
		// Reset for every errCode, so a later response counts as authorization only if ReqState is
		// set to 0 again.
		AppActivity.ReqState = -1;
		this.finish();
	}
}
