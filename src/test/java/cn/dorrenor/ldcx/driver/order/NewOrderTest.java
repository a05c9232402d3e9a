/*
 * Takes the app from sign-in to an open order on the trip screen. openPushedOrder signs the driver
 * in and switches to work mode. It waits until the server records the driver as ONLINE with a TCP
 * link, has the server dispatch an order, confirms the new-order dialog and returns the
 * OrderOperationActivity it reaches. The caller's one-slot array receives the dispatched order, so
 * other test classes get both the order and the screen from one call. The test then checks the
 * slider's first step and the app session's current order.
 */
package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.bralevex.library.log.session.DriverSession;
import com.dorrenor.module.basecommon.views.SlideRightView;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.ordermodule.dialog.OrdersDialog;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An online driver gets an order pushed over TCP and opens it from the new-order dialog on the trip screen. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderTest {
    /**
     * Number addDriver registers in the test; openPushedOrder signs in with driver.phone, which
     * carries it.
     */
    static final String PHONE = "13900000005";

    @BeforeClass
    public static void backend() throws Exception {
        // Sets up the shared server once for the class and fixes the location the system
        // properties carry at the same point the other trip tests use.
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    /** Signs in, goes online, has the server dispatch an order and opens it from the new-order dialog. */
    public static OrderOperationActivity openPushedOrder(StandInServer server, BackendState.Driver driver, BackendState.Order[] order) {
        MainActivity home = SignInTest.signIn(server, driver.phone);
        // Tapping fl_work_operate is what takes the driver online; both the server-side status and
        // the TCP link are awaited, because the order arrives as a TCP push.
        AppWalk.click(home, "fl_work_operate");
        assertTrue(AppWalk.waitFor(() -> driver.workStatus == BackendState.ONLINE && server.tcpConnected(driver.phone), 30000));

        // The order is dispatched only after the link is confirmed, so the push has a connection
        // to arrive on.
        order[0] = server.dispatchOrder();
        // Only a showing OrdersDialog counts, so an earlier dialog still reported as the latest
        // does not satisfy the wait.
        assertTrue(AppWalk.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OrdersDialog
                && ShadowDialog.getLatestDialog().isShowing(), 30000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button's id is looked up by name through the home screen's resources rather
        // than a compiled R field.
        dialog.findViewById(home.getResources().getIdentifier("btn_confirm", "id", home.getPackageName())).performClick();
        return AppWalk.reach(home, OrderOperationActivity.class, 30000);
    }

    @Test
    public void pushedOrderOpensOnTheTripScreen() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "接单司机", 2);
        BackendState.Order[] order = new BackendState.Order[1];
        OrderOperationActivity operation = openPushedOrder(server, driver, order);

        SlideRightView slide = (SlideRightView) AppWalk.view(operation, "btn_slide_view");
        // the order's details load from the server, and the slider offers the first step of the trip
        assertTrue(AppWalk.waitFor(() -> slide.optionView != null && "到达乘客上车点".contentEquals(slide.optionView.getText()), 30000));
        // The app's session must hold the same order number the server dispatched, not only show a
        // trip screen.
        assertEquals(order[0].orderNo, DriverSession.Companion.getInstance().getCurrentOrder().getOrderNo());
    }
}
