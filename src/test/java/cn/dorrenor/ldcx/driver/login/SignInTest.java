package cn.dorrenor.ldcx.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.login.InputMobileActivity;
import com.dorrenor.module.login.LoginActivity;
import com.dorrenor.module.login.LoginPermissionActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in from the launcher: permissions page, phone number, the SMS code the server issued, home screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final String PHONE = "13900000001";

    /** Signs in through the app's own screens and returns the home screen. */
    public static MainActivity signIn(StandInServer server, String phone) {
        return signIn(server, phone, MainActivity.class);
    }

    /** Signs in through the app's own screens and returns the screen that opens after the code, of the class given. */
    public static <T extends Activity> T signIn(StandInServer server, String phone, Class<T> landing) {
        CacheModel.Companion.getInstance().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity permissions = AppWalk.reach(AppWalk.launch(), LoginPermissionActivity.class, 5000);
        AppWalk.click(permissions, "loginPerBtnConfirm");
        InputMobileActivity input = AppWalk.reach(permissions, InputMobileActivity.class, 5000);
        Dialog protocol = ShadowDialog.getLatestDialog();
        if (protocol != null && protocol.isShowing()) {
            protocol.findViewById(input.getResources().getIdentifier("tv_agree", "id", input.getPackageName())).performClick();
        }
        AppWalk.type(input, "et_mobile", phone);
        AppWalk.click(input, "btn_get_verify_code");
        LoginActivity login = AppWalk.reach(input, LoginActivity.class, 5000);
        String code = server.smsCode(phone);
        ViewGroup boxes = (ViewGroup) AppWalk.view(login, "verificationCodeInput");
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        return AppWalk.reach(login, landing, 8000);
    }

    /** The app reads its backend address (EnvConfig) as it starts: the server stand-in comes first. */
    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void approvedDriverSignsInWithTheSmsCodeAndReachesHome() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "测试司机", 2);
        signIn(server, PHONE);
        assertTrue(CacheModel.Companion.getInstance().hasToken());
        assertEquals(server.driver(PHONE).token, CacheModel.Companion.getInstance().getUser().getToken());
    }
}
