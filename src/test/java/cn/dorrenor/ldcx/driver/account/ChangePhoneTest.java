/*
 * Walks the change-number flow from the signed-in home screen through settings and account screens
 * to the SMS code page for the new number. It then checks both sides of the change. On the server,
 * the driver is filed under the new number only. In the app, a fresh sign-in with that number
 * stores the new phone and the server's token in CacheModel. Codes are read from the server, and
 * typeCode fills the code boxes for both the change and the sign-in.
 */
package cn.dorrenor.ldcx.driver.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.business.ui.AccountActivity;
import com.dorrenor.module.business.ui.InputNewMobileActivity;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.SettingActivity;
import com.dorrenor.module.business.ui.UpdateMobileActivity;
import com.dorrenor.module.business.ui.VerifyNewMobileActivity;
import com.dorrenor.module.login.InputMobileActivity;
import com.dorrenor.module.login.LoginActivity;
import com.dorrenor.module.uicomponent.custom.VerificationCodeInputView;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 设置 → 账号与安全 → 修改手机号: new number, its SMS code, signed out, and signed in again with the new number. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    /**
     * The first number is the one the driver is added with, and the second is the one it changes
     * to.
     */
    static final String PHONE = "13900000141", NEW_PHONE = "13900000142";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void driverChangesPhoneNumberAndSignsInWithIt() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "换号司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "tv_setting");
        SettingActivity settings = AppWalk.reach(home, SettingActivity.class, 20000);
        AppWalk.click(settings, "ll_account_security");
        AccountActivity account = AppWalk.reach(settings, AccountActivity.class, 20000);
        AppWalk.click(account, "ll_change_mobile");
        UpdateMobileActivity update = AppWalk.reach(account, UpdateMobileActivity.class, 20000);
        AppWalk.click(update, "btn_update_mobile");
        InputNewMobileActivity input = AppWalk.reach(update, InputNewMobileActivity.class, 20000);
        // Before the real number goes in, the test checks that the field keeps the "1" but not the
        // space typed after it.
        EditText field = (EditText) AppWalk.view(input, "et_mobile");
        field.append("1");
        field.append(" ");
        assertEquals("1", field.getText().toString());
        AppWalk.type(input, "et_mobile", NEW_PHONE);
        AppWalk.click(input, "btn_get_verify_code");
        VerifyNewMobileActivity verify = AppWalk.reach(input, VerifyNewMobileActivity.class, 20000);

        // smsCode stays null until the server has issued a code for the number, so the test waits
        // before reading it.
        assertTrue(AppWalk.waitFor(() -> server.smsCode(NEW_PHONE) != null, 20000));
        typeCode(verify, server.smsCode(NEW_PHONE));

        // the number is changed on the server and the driver is signed out
        InputMobileActivity signIn = AppWalk.reach(verify, InputMobileActivity.class, 20000);
        // Reaching the sign-in screen shows the driver was signed out. The server record now
        // answers to the new number, and the old lookup gives null.
        assertEquals(NEW_PHONE, server.driver(NEW_PHONE).phone);
        assertNull(server.driver(PHONE));

        AppWalk.type(signIn, "et_mobile", NEW_PHONE);
        AppWalk.click(signIn, "btn_get_verify_code");
        LoginActivity login = AppWalk.reach(signIn, LoginActivity.class, 20000);
        typeCode(login, server.smsCode(NEW_PHONE));
        AppWalk.reach(login, MainActivity.class, 20000);
        // The cached user must hold the new phone and the exact token the server keeps for that
        // driver, proving the sign-in used the new number.
        assertEquals(NEW_PHONE, CacheModel.Companion.getInstance().getUser().getPhone());
        assertEquals(server.driver(NEW_PHONE).token, CacheModel.Companion.getInstance().getUser().getToken());
    }

    /** Types the SMS code into the code boxes, one digit a box, as the driver does. */
    private static void typeCode(Activity page, String code) {
        // Puts one character in each box in child order. A code shorter than the number of boxes
        // would make substring throw.
        VerificationCodeInputView boxes = (VerificationCodeInputView) AppWalk.view(page, "verificationCodeInput");
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        AppWalk.idle();
    }
}
