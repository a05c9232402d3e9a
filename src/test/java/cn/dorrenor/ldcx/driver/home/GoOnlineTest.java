/*
 * Signs a driver in, then toggles work status from the home screen. Going online is checked three
 * ways: the driver's status on the server, the label on the work button, and a TCP connection from
 * the app. Going offline is checked by the server status and the label. The location comes from
 * two system properties set before any test runs.
 */
package cn.dorrenor.ldcx.driver.home;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the home screen the driver goes online ("立即出车") and back offline ("收车"); the server follows. */
@RunWith(RobolectricTestRunner.class)
public class GoOnlineTest {
    static final String PHONE = "13900000002";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        // the phone's position fix (the location SDK stand-in reports it)
        System.setProperty("baidu.location.lat", "39.9087");
        // These properties are set once for the class, before the driver signs in.
        System.setProperty("baidu.location.lng", "116.3975");
    }

    @Test
    public void driverGoesOnlineAndOffline() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "出车司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "fl_work_operate");
        // The server status is checked before the button label, and each is polled until it holds
        // or 20 s pass.
        assertTrue(AppWalk.waitFor(() -> driver.workStatus == BackendState.ONLINE, 20000));
        assertTrue(AppWalk.waitFor(() -> "听单中".contentEquals(((TextView) AppWalk.view(home, "tv_work_operate")).getText()), 20000));
        // Once online, the app opens a TCP connection under this phone number. It gets a longer 30
        // s wait.
        assertTrue(AppWalk.waitFor(() -> server.tcpConnected(PHONE), 30000));

        // Going offline uses a separate view, btn_stop_working, not the button clicked to go
        // online.
        AppWalk.click(home, "btn_stop_working");
        assertTrue(AppWalk.waitFor(() -> driver.workStatus == BackendState.OFFLINE, 20000));
        assertTrue(AppWalk.waitFor(() -> "立即出车".contentEquals(((TextView) AppWalk.view(home, "tv_work_operate")).getText()), 20000));
    }
}
