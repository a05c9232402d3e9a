package cn.dorrenor.ldcx.driver.home;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A -106 push (a trip paid) refreshes the home screen's today summary. */
@RunWith(RobolectricTestRunner.class)
public class TodaySummaryTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void walletPushRefreshesTodaySummary() throws Exception {
        StandInServer server = StandInServer.shared();
        MainActivity home = PushedMessageTest.home(server, "13900000104");
        TextView count = (TextView) AppWalk.view(home, "tv_today_order_count");
        // Waits for 0 first, so the later 1 comes from the push and not from the first load.
        assertTrue(AppWalk.waitFor(() -> "0".contentEquals(count.getText()), 20000));

        // the phone plays the app's "money received" sound (Robolectric's media player needs to know it)
        int sound = home.getResources().getIdentifier("audio_wallet_received", "raw", home.getPackageName());
        // MediaInfo(1000, 0): 1000 ms long, prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + home.getPackageName() + "/" + sound),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a trip the driver ended earlier today is paid: the server pushes -106
        BackendState.Order order;
        synchronized (server.state) {
            order = server.state.createOrder(server.driver("13900000104"), "天安门东", 39.91, 116.40, "北京西站", 39.89, 116.32);
            // Ended now, so the trip counts as today's.
            order.tripEndAt = System.currentTimeMillis();
            order.status = BackendState.AWAIT_PAY;
        }
        // Paying makes the server push -106 to this driver.
        server.passengerPays(order.orderNo);
        assertTrue(AppWalk.waitFor(() -> "1".contentEquals(count.getText()), 20000));
    }
}
