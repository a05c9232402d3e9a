/*
 * Signs in a driver added with status 1 and expects the code page to lead to RegisterActivity
 * instead of home, where the content text must read the review message.
 */
package cn.dorrenor.ldcx.driver.login;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.login.RegisterActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A driver whose papers are still under review signs in and is shown the review status, not the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStatusTest {
    static final String PHONE = "13900000004";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void driverUnderReviewSeesTheReviewStatus() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "新司机", 1);
        RegisterActivity register = SignInTest.signIn(server, PHONE, RegisterActivity.class);
        // The wait's result is not asserted; the assertEquals below then fails showing the text
        // actually displayed, which tells more than a false from the wait.
        AppWalk.waitFor(() -> "资料审核中".contentEquals(((TextView) AppWalk.view(register, "tv_content")).getText()), 20000);
        assertEquals("资料审核中", ((TextView) AppWalk.view(register, "tv_content")).getText().toString());
    }
}
