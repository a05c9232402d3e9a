/*
 * Seeds a driver with a balance, a bound card and one 25.00 withdrawal made directly through the
 * server state, so the withdrawal does not go through the app. After sign-in the test walks from
 * the wallet to the withdraw screen, its tv_menu, WithdrawListActivity and WithdrawDetailActivity.
 * Along the way it checks the menu's visibility and text, and that the seeded amount shows in the
 * list row and on the detail page.
 */
package cn.dorrenor.ldcx.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.demo.personmodule.WithdrawActivity;
import com.dorrenor.demo.personmodule.WithdrawDetailActivity;
import com.dorrenor.demo.personmodule.WithdrawListActivity;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.WalletHomeActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import java.math.BigDecimal;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The withdraw screen's 提现记录 lists the driver's withdrawals; a record opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordsTest {
    static final String PHONE = "13900000032";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void recordsOpenTheirDetail() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "记录司机", 2);
        // Balance and card are set before withdraw is called, in one locked block. The withdrawal
        // is recorded against the funded record that has a card, and no other code locking the
        // state sees a half-seeded driver.
        synchronized (server.state) {
            driver.balance = new BigDecimal("100.00");
            driver.bankCardNo = "6222020200112233445";
            driver.bankName = "中国工商银行";
            server.state.withdraw(driver, new BigDecimal("25.00"));
        }
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "tv_my_wallet");
        WalletHomeActivity wallet = AppWalk.reach(home, WalletHomeActivity.class, 20000);
        // The account has to be loaded before tv_widthdrow is tapped.
        assertTrue(AppWalk.waitFor(() -> wallet.account != null, 20000));
        AppWalk.click(wallet, "tv_widthdrow");
        WithdrawActivity withdraw = AppWalk.reach(wallet, WithdrawActivity.class, 20000);
        TextView menu = (TextView) AppWalk.view(withdraw, "tv_menu");
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("提现记录", menu.getText().toString());
        AppWalk.click(withdraw, "tv_menu");

        WithdrawListActivity records = AppWalk.reach(withdraw, WithdrawListActivity.class, 20000);
        assertEquals(View.VISIBLE, AppWalk.view(records, "tv_menu").getVisibility());
        RecyclerView list = (RecyclerView) AppWalk.view(records, "withdraw_list");
        // The row id is resolved once. list.findViewById then returns the first tv_amount in view
        // order, so the check holds once a row showing 25.00 comes first.
        int amount = records.getResources().getIdentifier("tv_amount", "id", records.getPackageName());
        assertTrue(AppWalk.waitFor(() -> list.findViewById(amount) != null
                && "25.00".equals(((TextView) list.findViewById(amount)).getText().toString()), 20000));
        // Clicks the view named root in the records screen; reaching the detail activity next
        // shows that the tap opened a record.
        AppWalk.click(records, "root");

        WithdrawDetailActivity detail = AppWalk.reach(records, WithdrawDetailActivity.class, 20000);
        // The detail's amount is polled, because it fills in after the activity opens.
        assertTrue(AppWalk.waitFor(() -> ((TextView) AppWalk.view(detail, "tv_amount")).getText().toString().equals("25.00"), 20000));
    }
}
