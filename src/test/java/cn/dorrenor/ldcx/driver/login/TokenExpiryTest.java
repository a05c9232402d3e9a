package cn.dorrenor.ldcx.driver.login;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.login.InputMobileActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** When the server ends the sign-in (token expired, pushed over TCP), the app drops it, says so and asks for the phone again. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    static final String PHONE = "13900000003";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void expiredTokenLeadsBackToTheLoginScreen() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "过期司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);
        // The expiry is pushed over TCP, so the link must be up first.
        assertTrue(AppWalk.waitFor(() -> server.tcpConnected(PHONE), 30000));

        // Ends the sign-in on the server only; the app learns of it through the push.
        server.expireToken(PHONE);
        // the app drops the sign-in at once and tells the driver why
        assertTrue(AppWalk.waitFor(() -> !CacheModel.Companion.getInstance().hasToken()
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 30000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Started from home: reach follows every started activity, whatever screen is current.
        AppWalk.reach(home, InputMobileActivity.class, 30000);
    }
}
