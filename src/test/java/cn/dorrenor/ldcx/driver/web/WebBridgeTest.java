package cn.dorrenor.ldcx.driver.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralevex.library.webview.bridge.BaseJsBridgeInterface;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.webview.WebViewActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page in the app's web view calls the bridge by name: callHandler("nativeContactCustomerService") dials the configured support phone. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    static final String PHONE = "13900000105";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void callHandlerFromThePageRunsTheBridgeMethod() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "网页司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        // The page URL is the value of the system property named by StandInServer.WEB_URL,
        // followed by the path help.
        ARouter.getInstance().build("/app/webview").withString("r_url", System.getProperty(StandInServer.WEB_URL) + "help").navigation(home);
        WebViewActivity web = AppWalk.reach(home, WebViewActivity.class, 20000);
        WebView view = (WebView) AppWalk.view(web, "webview");
        BaseJsBridgeInterface[] bridge = new BaseJsBridgeInterface[1];
        // The one-element array gives the lambda a writable slot, so the bridge found during
        // polling is kept for the call below.
        assertTrue(AppWalk.waitFor(() -> (bridge[0] = (BaseJsBridgeInterface) shadowOf(view).getJavascriptInterface("skioBridge")) != null, 20000));

        // what the page's script does: skioBridge.callHandler(name, params)
        bridge[0].callHandler("nativeContactCustomerService", "{}");
        Intent[] dial = new Intent[1];
        assertTrue(AppWalk.waitFor(() -> {
            // Each pass consumes every queued intent and keeps only the dial. Earlier launches,
            // such as the web view activity itself, therefore cannot stand in front of it.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_DIAL.equals(i.getAction())) dial[0] = i;
            }
            return dial[0] != null;
        }, 20000));
        // The dialled URI is used as the failure message, so a mismatch shows what was actually
        // dialled.
        assertTrue(String.valueOf(dial[0].getData()), String.valueOf(dial[0].getData()).equals("tel:" + server.state.config.get("customerServicePhone")));
    }
}
