/*
 * Signs a driver in, opens the home screen's drawer and clicks two menu items. Each click must
 * open WebViewActivity on a page under the server's base URL. opens() clicks the item, waits for
 * the web screen and polls the WebView's last loaded URL.
 */
package cn.dorrenor.ldcx.driver.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.webview.WebViewActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config fetched at start: the drawer's help centre and invite open the pages the server configured. */
@RunWith(RobolectricTestRunner.class)
public class HomeConfigTest {
    static final String PHONE = "13900000101";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void drawerOpensTheConfiguredHelpAndInvitePages() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "配置司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);
        ((DrawerLayout) AppWalk.view(home, "drawer_layout")).openDrawer(GravityCompat.START);
        AppWalk.idle();

        // The expected pages are built from the server's baseUrl plus a path for each item.
        opens(home, "tv_help_center", server.baseUrl() + "web/help");
        AppWalk.waitFor(() -> false, 600); // past the double-tap guard
        opens(home, "ll_menu_invite", server.baseUrl() + "web/invite");
    }

    /**
     * Each call reaches a new WebViewActivity from the home screen.
     */
    private static void opens(MainActivity home, String item, String page) {
        AppWalk.click(home, item);
        WebViewActivity web = AppWalk.reach(home, WebViewActivity.class, 20000);
        WebView view = (WebView) AppWalk.view(web, "webview");
        // startsWith allows extra text after the expected page, which also serves as the assertion
        // message.
        assertTrue(page, AppWalk.waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(page), 20000));
    }
}
