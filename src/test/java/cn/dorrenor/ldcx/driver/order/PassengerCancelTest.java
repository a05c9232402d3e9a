/*
 * Checks that a passenger cancellation pushed by the server appears as a dialog on the driver's
 * trip screen. It reuses NewOrderTest.openPushedOrder to reach that screen, pauses, has the server
 * cancel the order, then searches the latest dialog's view tree with shows.
 */
package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The passenger cancels while the driver is on the way: the trip screen says so (push -104 over TCP). */
@RunWith(RobolectricTestRunner.class)
public class PassengerCancelTest {
    static final String PHONE = "13900000008";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    /**
     * Depth-first search of the tree: true as soon as any TextView's text equals the given text
     * exactly; a leaf that is not a TextView yields false.
     */
    private static boolean shows(View v, String text) {
        // contentEquals compares characters, so styled text such as a Spanned still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void cancelledOrderIsAnnouncedOnTheTripScreen() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "取消司机", 2);
        BackendState.Order[] order = new BackendState.Order[1];
        NewOrderTest.openPushedOrder(server, driver, order);
        AppWalk.waitFor(() -> false, 2000); // the trip screen loads the order first

        // The cancel is sent only after the pause, so it reaches a trip screen that has already
        // loaded the order.
        server.passengerCancels(order[0].orderNo);
        assertTrue(AppWalk.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The null check covers the case where no dialog has been shown yet.
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), "乘客已取消行程");
        }, 30000));
    }
}
