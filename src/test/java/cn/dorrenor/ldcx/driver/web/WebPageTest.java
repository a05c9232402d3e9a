package cn.dorrenor.ldcx.driver.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.webview.WebViewActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An H5 page that the app opens by its web route ("r_url", as the banners and menus do) loads in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    static final String PHONE = "13900000011";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void webRouteLoadsThePage() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "网页司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        String page = System.getProperty(StandInServer.WEB_URL) + "help";
        ARouter.getInstance().build("/app/webview").withString("r_url", page).navigation(home);
        WebViewActivity web = AppWalk.reach(home, WebViewActivity.class, 20000);
        WebView view = (WebView) AppWalk.view(web, "webview");
        // startsWith accepts any suffix the app appends to the URL it loads.
        assertTrue(AppWalk.waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(page), 20000));

        // turned sideways, the page is rebuilt; back then steps back in the page's history
        ActivityController<WebViewActivity> turned = Robolectric.buildActivity(WebViewActivity.class, web.getIntent()).setup();
        turned.recreate();
        // The WebView is looked up again after recreate, because the earlier one belongs to the
        // instance that was torn down.
        WebView restored = (WebView) AppWalk.view(turned.get(), "webview");
        // Making the shadow report history should lead onBackPressed to call goBack on the WebView
        // rather than close the screen.
        shadowOf(restored).setCanGoBack(true);
        turned.get().onBackPressed();
        assertEquals(1, shadowOf(restored).getGoBackInvocations());
        // The activity not finishing shows that the page used up the back press.
        assertFalse(turned.get().isFinishing());
    }
}
