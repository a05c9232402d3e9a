package cn.dorrenor.ldcx.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.demo.personmodule.WithdrawActivity;
import com.dorrenor.demo.personmodule.WithdrawDetailActivity;
import com.dorrenor.demo.personmodule.view.WithdrawDialog;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.WalletHomeActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import java.math.BigDecimal;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the wallet the driver withdraws part of the balance to the bound bank card (not more than can be drawn); the server's balance drops by it and the wallet shows the new one. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    static final String PHONE = "13900000006";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "提现司机", 2);
        // The balance of 100.00 and the card are set under the state's lock before sign-in.
        synchronized (server.state) {
            driver.balance = new BigDecimal("100.00");
            driver.bankCardNo = "6222020200112233445";
            driver.bankName = "中国工商银行";
        }
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "tv_my_wallet");
        WalletHomeActivity wallet = AppWalk.reach(home, WalletHomeActivity.class, 20000);
        // Wait until the wallet shows the 100 balance before going on.
        assertTrue(AppWalk.waitFor(() -> ((TextView) AppWalk.view(wallet, "withdraw_able_value")).getText().toString().contains("100"), 20000));
        AppWalk.click(wallet, "tv_widthdrow");
        Activity withdraw = AppWalk.reach(wallet, WithdrawActivity.class, 20000);
        // more than can be drawn is refused before anything is asked of the server
        AppWalk.type(withdraw, "ed_widthdrow_amount", "300");
        AppWalk.click(withdraw, "tv_submit");
        assertEquals("可提现余额不足", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // A refused amount opens no confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof WithdrawDialog);
        AppWalk.waitFor(() -> false, 600); // past the double-tap guard

        // The 600 ms wait above keeps this second submit clear of the double-tap guard.
        AppWalk.type(withdraw, "ed_widthdrow_amount", "30");
        AppWalk.click(withdraw, "tv_submit");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof WithdrawDialog);
        confirm.findViewById(withdraw.getResources().getIdentifier("btn_positive", "id", withdraw.getPackageName())).performClick();

        // Wait for the server to record exactly one withdrawal; this allows 30 s.
        assertTrue(AppWalk.waitFor(() -> driver.withdrawals.size() == 1, 30000));
        // 100.00 - 30 = 70.00; compareTo ignores scale, so 70 and 70.00 both pass.
        assertEquals(0, driver.balance.compareTo(new BigDecimal("70.00")));
        // 完成 on the withdrawal's detail returns to the wallet, which shows the new balance
        Activity detail = AppWalk.reach(withdraw, WithdrawDetailActivity.class, 20000);
        AppWalk.click(detail, "btn_complete");
        // contains("70") matches "70.00" as the wallet shows it.
        assertTrue(AppWalk.waitFor(() -> ((TextView) AppWalk.view(wallet, "withdraw_able_value")).getText().toString().contains("70"), 20000));
    }
}
