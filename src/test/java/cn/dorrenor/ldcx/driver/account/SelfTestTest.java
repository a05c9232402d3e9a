/*
 * Signs a driver in and marks it banned on the server, so the ban does not affect the sign-in
 * itself. The test then opens the self-test screen from settings. It waits until all four result
 * rows hold one of the two final texts and the retry button is shown, then checks that the account
 * row failed.
 */
package cn.dorrenor.ldcx.driver.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.SelfTestActivity;
import com.dorrenor.module.business.ui.SettingActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 设置 → 自检: the four checks run on opening and each shows its result; a driver banned on the server fails the account check. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestTest {
    static final String PHONE = "13900000144";
    /**
     * These are the four result rows, read by their resource names.
     */
    static final String[] ROWS = {"wifi_status", "location_status", "account_status", "account_on_work"};

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void selfTestShowsEachResultAndFailsTheAccountOfABannedDriver() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "自检司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);
        // The driver's status is changed while holding server.state's lock, the same object other
        // tests lock when they alter server data.
        synchronized (server.state) {
            server.driver(PHONE).driverStatus = 3; // banned
        }

        AppWalk.click(home, "tv_setting");
        SettingActivity settings = AppWalk.reach(home, SettingActivity.class, 20000);
        AppWalk.click(settings, "ll_detection");
        SelfTestActivity test = AppWalk.reach(settings, SelfTestActivity.class, 20000);

        assertTrue(AppWalk.waitFor(() -> {
            for (String row : ROWS) {
                String text = ((TextView) AppWalk.view(test, row)).getText().toString();
                // Any other text means that row has no result yet, so the poll returns false and
                // tries again.
                if (!text.equals("检测正常") && !text.equals("检测异常")) return false;
            }
            // A visible retry button is taken as the end of the run.
            return AppWalk.view(test, "btn_check_again").isShown();
        }, 30000));
        assertEquals("检测异常", ((TextView) AppWalk.view(test, "account_status")).getText().toString());
    }
}
