package cn.dorrenor.ldcx.driver.home;

import static org.junit.Assert.assertTrue;

import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order pushed to an online driver is announced by speech. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderSpeechTest {
    static final String PHONE = "13900000106";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        // Fixed coordinates go into system properties here, before any test of this class launches
        // the app.
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    @Test
    public void pushedOrderIsSpoken() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "播报司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);
        AppWalk.click(home, "fl_work_operate");
        // Both the server-side work status and the TCP link must hold before dispatching, since
        // the order reaches the app as a push.
        assertTrue(AppWalk.waitFor(() -> driver.workStatus == BackendState.ONLINE && server.tcpConnected(PHONE), 30000));

        BackendState.Order order = server.dispatchOrder();
        String spoken = "从" + order.startAddr + "到" + order.endAddr;
        // String.valueOf turns a null last text into "null", so the wait keeps polling instead of
        // throwing until something has been spoken.
        assertTrue(AppWalk.waitFor(() -> String.valueOf(SpeechSynthesizer.getInstance().getLastSpokenText()).contains(spoken), 20000));
    }
}
