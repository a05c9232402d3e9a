/*
 * Signs a driver in, opens settings from the home screen, taps log out and confirms the dialog. It
 * then follows the started activities to the phone number page and checks that the cached sign-in
 * token is gone.
 */
package cn.dorrenor.ldcx.driver.login;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.SettingActivity;
import com.dorrenor.module.login.InputMobileActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The driver signs out from the settings page: the sign-in is dropped and the phone number page opens. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    /**
     * This phone number differs from those the other tests here use, so drivers added to the
     * server returned by shared() do not collide.
     */
    static final String PHONE = "13900000007";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void signingOutLeadsToTheLoginScreen() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "收工司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "tv_setting");
        SettingActivity settings = AppWalk.reach(home, SettingActivity.class, 20000);
        AppWalk.click(settings, "btn_log_out");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is taken as the latest one shown. Its positive button is looked up by
        // id name through the settings page's resources, since AppWalk's helpers work on
        // activities only.
        confirm.findViewById(settings.getResources().getIdentifier("btn_positive", "id", settings.getPackageName())).performClick();

        AppWalk.reach(settings, InputMobileActivity.class, 30000);
        assertFalse(CacheModel.Companion.getInstance().hasToken());
    }
}
