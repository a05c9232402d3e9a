package cn.dorrenor.ldcx.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView;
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
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the launcher: permissions page, phone number, the SMS code the server issued (a wrong one is refused), home screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final String PHONE = "13900000001";

    /** Signs in through the app's own screens and returns the home screen. */
    public static MainActivity signIn(StandInServer server, String phone) {
        return signIn(server, phone, MainActivity.class);
    }

    /** Signs in through the app's own screens and returns the screen that opens after the code, of the class given. */
    public static <T extends Activity> T signIn(StandInServer server, String phone, Class<T> landing) {
        LoginActivity login = codePage(phone);
        // The code is read only after codePage has asked the server to issue it.
        enterCode(login, server.smsCode(phone));
        return AppWalk.reach(login, landing, 30000);
    }

    /** From the launcher through the permissions page and the phone number to the SMS code page. */
    static LoginActivity codePage(String phone) {
        // Clears the app's cache so a sign-in left by an earlier test cannot carry the app past
        // the login screens.
        CacheModel.Companion.getInstance().reset();
        // Granted beforehand, so the app's permission checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher may pass through other screens before the permissions page; reach follows
        // them.
        Activity permissions = AppWalk.reach(AppWalk.launch(), LoginPermissionActivity.class, 20000);
        AppWalk.click(permissions, "loginPerBtnConfirm");
        InputMobileActivity input = AppWalk.reach(permissions, InputMobileActivity.class, 20000);
        // The agreement dialog is clicked away only when it is showing.
        Dialog protocol = ShadowDialog.getLatestDialog();
        if (protocol != null && protocol.isShowing()) {
            protocol.findViewById(input.getResources().getIdentifier("tv_agree", "id", input.getPackageName())).performClick();
        }
        AppWalk.type(input, "et_mobile", phone);
        AppWalk.click(input, "btn_get_verify_code");
        return AppWalk.reach(input, LoginActivity.class, 20000);
    }

    /** Types the code into the code boxes, one digit a box, as the driver does. */
    static void enterCode(LoginActivity login, String code) {
        VerificationCodeInputView boxes = (VerificationCodeInputView) AppWalk.view(login, "verificationCodeInput");
        // Cleared first, so digits of an earlier, wrong code cannot remain.
        boxes.clearAll();
        // One character a box: with six boxes, "123456" puts "1" in box 0 and "6" in box 5. A code
        // shorter than the boxes throws StringIndexOutOfBoundsException.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Lets the app act on the full code.
        AppWalk.idle();
    }

    @Test
    public void approvedDriverSignsInWithTheSmsCodeAndReachesHome() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "测试司机", 2);
        LoginActivity login = codePage(PHONE);
        String code = server.smsCode(PHONE);

        // a wrong code is refused: the driver stays on the code page, signed out
        enterCode(login, code.equals("000000") ? "111111" : "000000");
        // String.valueOf copes with no toast yet, when the text is null.
        assertTrue(AppWalk.waitFor(() -> "验证码错误或已过期".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000));
        assertFalse(CacheModel.Companion.getInstance().hasToken());

        enterCode(login, code);
        AppWalk.reach(login, MainActivity.class, 30000);
        // The token stored must be the one the server gave this driver.
        assertEquals(server.driver(PHONE).token, CacheModel.Companion.getInstance().getUser().getToken());
    }
}
