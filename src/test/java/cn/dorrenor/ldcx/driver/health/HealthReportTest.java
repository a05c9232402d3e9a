/*
 * Opens the health report by its ARouter route and walks it from the commitment screen to the
 * saved report's detail. It sets one rule entry on the server, then checks that the form shows and
 * hides items accordingly. It fills the temperature and picks the code colour from its dialog.
 * After committing, it checks the stored report, the result screen's status and the temperature
 * read back in the detail.
 */
package cn.dorrenor.ldcx.driver.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import cn.dorrenor.ldcx.driver.report.TripReportTest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralevex.library.covid.CommitmentActivity;
import com.bralevex.library.covid.CovidReportDetail;
import com.bralevex.library.covid.CovidReportEdit;
import com.bralevex.library.covid.CovidReportFinishActivity;
import com.bralevex.library.covid.view.CovidReportEditItemView;
import com.bralevex.library.covid.view.CovidReportSelectItemView;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The health report by its route: commitment letter, the form the server's rule asks for, the result with the server's review status, the detail. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportTest {
    static final String PHONE = "13900000024";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void healthReportGoesFromCommitmentToItsDetail() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "申报司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);
        // The rule entry is in place before the edit screen asks for the rule.
        server.state.healthRule.put("contactAddress", 0);

        // Navigating by route also checks that the route leads to CommitmentActivity.
        ARouter.getInstance().build("/covid/commitment").navigation(home);
        CommitmentActivity commitment = AppWalk.reach(home, CommitmentActivity.class, 20000);
        AppWalk.click(commitment, "btn_agree_and_authorize");
        CovidReportEdit edit = AppWalk.reach(commitment, CovidReportEdit.class, 20000);

        // the form once the rule (and the previous report, none) came back: temperature and the health code colour
        assertTrue(AppWalk.waitFor(() -> server.calls().contains("GET v1/drivers/health/queryBefor"), 20000));
        // Which form items show depends on the server's reply, so these reads come after the
        // logged request.
        CovidReportSelectItemView colour = (CovidReportSelectItemView) AppWalk.view(edit, "covidReportEditHealthCodeStatus");
        assertEquals(View.VISIBLE, colour.getVisibility());
        assertEquals(View.GONE, AppWalk.view(edit, "covidReportEditPhoto").getVisibility());
        ((CovidReportEditItemView) AppWalk.view(edit, "covidReportEditTemperature")).getEdit().setText("36.5");
        // The click opens a dialog. choose then picks the option by its text in the latest dialog
        // shown.
        colour.performClick();
        AppWalk.idle();
        TripReportTest.choose(ShadowDialog.getLatestDialog(), "绿码");
        // the optional address opens its region picker on a first report (no region chosen yet)
        AppWalk.view(edit, "covidReportEditAddress").performClick();
        AppWalk.idle();
        AppWalk.click(edit, "covidReportEditCommit");
        // The server stores exactly one report, holding the chosen colour under healthCodeStatus.
        assertTrue(AppWalk.waitFor(() -> driver.healthReports.size() == 1, 20000));
        assertEquals("绿码", driver.healthReports.get(0).fields.get("healthCodeStatus"));

        CovidReportFinishActivity result = AppWalk.reach(edit, CovidReportFinishActivity.class, 20000);
        // contentEquals compares the CharSequence that getText returns without converting it to a
        // String.
        assertTrue(AppWalk.waitFor(() -> "审核中".contentEquals(((TextView) AppWalk.view(result, "state_title")).getText()), 20000));
        AppWalk.click(result, "goToDetail");
        CovidReportDetail detail = AppWalk.reach(result, CovidReportDetail.class, 20000);
        CovidReportEditItemView temperature = (CovidReportEditItemView) AppWalk.view(detail, "covidReportDetailTemperature");
        // The detail reads the report back, so the typed 36.5 must come through the round trip.
        assertTrue(AppWalk.waitFor(() -> "36.5".equals(temperature.getResult()), 20000));
    }
}
