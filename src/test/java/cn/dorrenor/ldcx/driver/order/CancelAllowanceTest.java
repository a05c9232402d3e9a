/*
 * Cancels one pushed order with a reason, then dispatches a second order and taps cancel on its
 * detail page. The app must show the used-up-allowance toast, and the server must leave the second
 * order dispatched. The test relies on the open, cancel and detail helpers of the other order
 * tests.
 */
package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Past the week's allowance of driver cancels, 取消订单 on the next order's detail is refused with its message. */
@RunWith(RobolectricTestRunner.class)
public class CancelAllowanceTest {
    static final String PHONE = "13900000013";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    @Test
    public void secondCancelInAWeekIsRefused() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "取消司机", 2);
        // This one-slot holder is filled by openPushedOrder with the order it opened and is read
        // back below.
        BackendState.Order[] first = new BackendState.Order[1];
        NewOrderTest.openPushedOrder(server, driver, first);
        String reason = DriverCancelTest.cancelWithReason(first[0]);
        // Waits until the server has recorded the chosen reason on the first order, so the first
        // cancel counts before the second is tried.
        assertTrue(AppWalk.waitFor(() -> reason.equals(first[0].cancelReason), 20000));

        BackendState.Order second = server.dispatchOrder();
        DriverCancelTest.tapCancel(DriverCancelTest.openDetail(second.orderNo));
        assertTrue(AppWalk.waitFor(() -> "本周取消次数已用完".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // Besides the toast, the server's state must still show the second order as dispatched,
        // not cancelled.
        assertEquals(BackendState.DISPATCHED, second.status);
    }
}
