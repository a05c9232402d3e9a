/*
 * Gives a new driver a bound card on the server, signs in, and opens MyBankCardActivity from the
 * wallet twice. The first visit checks that the navigation icon finishes the page. The second taps
 * tv_sub_title, confirms the SkioAlertDialog and checks three outcomes: the driver record loses
 * bankCardNo, the toast text, and the wallet's tv_bind_info row.
 */
package cn.dorrenor.ldcx.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.MyBankCardActivity;
import com.dorrenor.module.business.ui.WalletHomeActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the wallet the driver opens the bound card (its back icon closes it), taps 解绑 and confirms: the server drops the card and the wallet shows none. */
@RunWith(RobolectricTestRunner.class)
public class UnbindCardTest {
    static final String PHONE = "13900000031";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void unbindingLeavesTheWalletWithoutACard() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "解绑司机", 2);
        // The card fields are set under the server state's lock before sign-in, so the wallet
        // loads an account that already has a card.
        synchronized (server.state) {
            driver.bankCardNo = "6222020200112233445";
            driver.bankName = "中国工商银行";
        }
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "tv_my_wallet");
        WalletHomeActivity wallet = AppWalk.reach(home, WalletHomeActivity.class, 20000);
        // isBindAccount must be true before the tap, so layout_account opens the card page rather
        // than card binding.
        assertTrue(AppWalk.waitFor(() -> wallet.account != null && wallet.account.isBindAccount(), 20000));
        AppWalk.click(wallet, "layout_account");
        MyBankCardActivity card = AppWalk.reach(wallet, MyBankCardActivity.class, 20000);
        AppWalk.click(card, "iv_navigation_icon");
        // isFinishing is read right after the click; at this point the activity only has to be
        // told to finish, not yet destroyed.
        assertTrue(card.isFinishing());

        // Advancing the main looper by 600 ms lets the second tap on layout_account pass the tap
        // guard, which would otherwise swallow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the double-tap guard
        AppWalk.click(wallet, "layout_account");
        MyBankCardActivity again = AppWalk.reach(wallet, MyBankCardActivity.class, 20000);
        AppWalk.click(again, "tv_sub_title");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof SkioAlertDialog && ask.isShowing());
        // btn_positive is resolved by name in the app package and clicked directly on the dialog.
        ask.findViewById(again.getResources().getIdentifier("btn_positive", "id", again.getPackageName())).performClick();

        assertTrue(AppWalk.waitFor(again::isFinishing, 20000));
        // The record returned by addDriver is read directly, so a null here shows that the unbind
        // request reached the server.
        assertNull(driver.bankCardNo);
        assertEquals("解绑成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The wallet row is polled for up to 20000 ms, because it changes only after the card page
        // closes.
        assertTrue(AppWalk.waitFor(() -> "未绑定".equals(((TextView) AppWalk.view(wallet, "tv_bind_info")).getText().toString()), 20000));
    }
}
