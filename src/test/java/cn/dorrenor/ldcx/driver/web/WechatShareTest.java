/*
 * Opens the invite page through the web route, takes the skioBridge interface off the WebView as a
 * BridgeHandler, and calls nativeShareUrlByWechat with onShared as the callback name. It then
 * reads WX_APP_ID from the app's manifest metadata and pulls appId from the superclass of the
 * WechatShare instance's IWXAPI by reflection. The two values must match. Last, it waits until
 * JavaScript evaluated in the WebView contains a call to onShared.
 */
package cn.dorrenor.ldcx.driver.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.webkit.WebView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralevex.library.share.wechat.WechatShare;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.webview.WebViewActivity;
import com.dorrenor.module.business.webview.bridge.BridgeHandler;
import com.dorrenor.standin.server.StandInServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page's share call goes to the WeChat SDK with the app id the build configures; the page hears the SDK's answer. */
@RunWith(RobolectricTestRunner.class)
public class WechatShareTest {
    static final String PHONE = "13900001504";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void pageShareReachesTheWechatSdk() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "分享司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        String page = System.getProperty(StandInServer.WEB_URL) + "invite";
        ARouter.getInstance().build("/app/webview").withString("r_url", page).navigation(home);
        WebViewActivity web = AppWalk.reach(home, WebViewActivity.class, 20000);
        WebView view = (WebView) AppWalk.view(web, "webview");
        // The interface is read without polling, so it has to be registered by the time reach
        // returns; a null here fails at the next call.
        BridgeHandler bridge = (BridgeHandler) shadowOf(view).getJavascriptInterface("skioBridge");
        bridge.nativeShareUrlByWechat(0, "邀请", "邀请好友", "", page, "onShared");

        String configured = home.getPackageManager().getApplicationInfo(home.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("WX_APP_ID");
        // An empty configured id fails here, before it could be matched against an equally empty
        // SDK field.
        assertFalse(configured.isEmpty());
        // The share call above has to run first, since the API object is read from the WechatShare
        // instance afterwards.
        IWXAPI api = WechatShare.Companion.getINSTANCE().getWxApi();
        assertNotNull(api);
        // the SDK's API object (WXApiImplV10 over BaseWXApiImplV10) keeps the app id it was created for
        Field appId = api.getClass().getSuperclass().getDeclaredField("appId");
        // setAccessible lifts Java access checks, so the field can be read whatever its modifier.
        appId.setAccessible(true);
        assertEquals(configured, appId.get(api));
        // WeChat is not installed on this phone: the page gets the SDK's answer
        assertTrue(AppWalk.waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).contains("onShared("), 20000));
    }
}
