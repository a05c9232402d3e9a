/*
 * Hands the launching intent to the shared WeChat API object, which dispatches the reply to
 * onResp. The activity then finishes at once, so it never stays on screen.
 */
package cn.dorrenor.ldcx.driver.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bralevex.library.share.wechat.WechatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat answers a share through <package>.wxapi.WXEntryActivity; the answer goes on to WechatShare.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WechatShare.Companion.getINSTANCE().getWxApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        // finish runs even when no API object is held, so the activity closes either way.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null error string is passed on as empty, so WechatShare always gets a non-null
        // message.
        WechatShare.Companion.getINSTANCE().onResp(resp.errCode, resp.errStr == null ? "" : resp.errStr);
    }
}
