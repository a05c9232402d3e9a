/*
 * Reuses TripReportTest to create a finished, paid trip and open its report page. It then fills in
 * only the description and submits without choosing a reason. The page must answer with its own
 * toast, and after a pause neither the driver's reports nor the server's call log may show a
 * filing.
 */
package cn.dorrenor.ldcx.driver.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.bralevex.library.order.report.ReportEditActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A trip report without a reason is refused on the page: nothing is filed. */
@RunWith(RobolectricTestRunner.class)
public class RefusedReportTest {
    static final String PHONE = "13900000022";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void reportWithoutAReasonIsRefused() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "报备司机", 2);
        BackendState.Order order = TripReportTest.finishedTrip(server, driver);
        ReportEditActivity edit = TripReportTest.openReportPage(server, PHONE, order);

        AppWalk.type(edit, "reportEditDesc", "乘客上车后要求改去北京西站");
        AppWalk.click(edit, "reportEditCommit");
        // The toast is read straight after the click, so the page must refuse before any request
        // is made.
        assertEquals("请选择报备原因", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The condition is always false, so the call only lets a second pass before the negative
        // checks.
        AppWalk.waitFor(() -> false, 1000);
        assertTrue(driver.reports.isEmpty());
        // The server's call log must hold no work-order POST, so nothing was filed.
        assertFalse(server.calls().contains("POST v1/workOrder"));
    }
}
