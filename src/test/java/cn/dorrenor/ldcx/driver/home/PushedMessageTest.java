/*
 * Holds home-screen helpers that other home tests reuse: sign in and wait for the TCP push link,
 * wait for the home list's first row to show a title, and search a view tree for an exact text.
 * Its own test checks three things in turn. The red dot starts hidden and turns visible once a
 * pushed message tops the list. Tapping the icon then opens the message centre listing that
 * message.
 */
package cn.dorrenor.ldcx.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.MessagesActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message pushed over TCP tops the home list with the red dot, and the message centre lists it. */
@RunWith(RobolectricTestRunner.class)
public class PushedMessageTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    /** Signs in and waits for the push link. */
    static MainActivity home(StandInServer server, String phone) {
        server.addDriver(phone, "消息司机", 2);
        MainActivity home = SignInTest.signIn(server, phone);
        // The server can push only once the app's TCP link is up, so callers get the home screen
        // only after it connects.
        assertTrue(AppWalk.waitFor(() -> server.tcpConnected(phone), 30000));
        return home;
    }

    /** The first row of the home list, once it shows the title given. */
    static View firstRow(MainActivity home, String title) {
        RecyclerView list = (RecyclerView) AppWalk.view(home, "rv_order_news");
        // The one-slot array lets the lambda keep the row it found; the row is fetched again on
        // each poll because the list may bind its children later.
        View[] row = new View[1];
        assertTrue(AppWalk.waitFor(() -> (row[0] = list.getChildAt(0)) != null && shows(row[0], title), 20000));
        return row[0];
    }

    static boolean shows(View v, String text) {
        // contentEquals compares with any CharSequence, so styled text matches on its characters;
        // the search is depth first and stops at the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void pushedMessageTopsTheHomeListWithTheRedDotAndTheMessageCentreListsIt() throws Exception {
        StandInServer server = StandInServer.shared();
        MainActivity home = home(server, "13900000102");
        View redDot = AppWalk.view(home, "iv_sub_icon_red_tip");
        assertEquals(View.GONE, redDot.getVisibility());

        server.pushMessage("13900000102", 1103, "收入到账", "您有一笔收入已到账");
        firstRow(home, "收入到账");
        assertEquals(View.VISIBLE, redDot.getVisibility());

        AppWalk.click(home, "iv_sub_icon");
        Activity centre = AppWalk.reach(home, MessagesActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> shows(centre.getWindow().getDecorView(), "收入到账"), 20000));
    }
}
