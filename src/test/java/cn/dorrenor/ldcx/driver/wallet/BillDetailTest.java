/*
 * Seeds one transaction for a new driver while holding the server state's lock, signs in, and runs
 * the same navigate call the message list uses for a 104 message, passing that transaction's
 * transNo. The test waits for WalletDetailActivity and checks each labelled row. The helpers title
 * and value find a row by its id name and read its tv_title or tv_sub_title child through text.
 * Each assertion therefore names a row layout rather than a field of the activity.
 */
package cn.dorrenor.ldcx.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.bralevex.library.log.eventmsg.SystemMessageFragment;
import com.dorrenor.demo.personmodule.WalletDetailActivity;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import java.math.BigDecimal;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A 104 message (money received) opens the bill's detail, each row with its title and value. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {
    static final String PHONE = "13900000033";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void billDetailShowsEachRow() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "账单司机", 2);
        BackendState.Txn txn;
        // Adding the transaction under the server state's monitor keeps the seed from interleaving
        // with any other code that locks the same object.
        synchronized (server.state) {
            txn = server.state.addTxn(driver, 1, "1", "订单收入", "O20261213", new BigDecimal("25.00"), "订单O20261213");
        }
        MainActivity home = SignInTest.signIn(server, PHONE);

        // The txn returned by addTxn supplies the transNo, and the last assertion compares the
        // serial number row against the same value.
        SystemMessageFragment.Companion.navigate(104, txn.transNo); // what the message list runs for a 104 message
        WalletDetailActivity bill = AppWalk.reach(home, WalletDetailActivity.class, 20000);
        // Waiting on the type row first means the detail has arrived from the server before the
        // other rows are read without polling.
        assertTrue(AppWalk.waitFor(() -> "订单收入".equals(value(bill, "ll_bill_type")), 20000));
        assertEquals("收入类型", title(bill, "ll_bill_type"));
        assertEquals("收入账户", title(bill, "ll_bill_account"));
        assertEquals("司机钱包-未冻结", value(bill, "ll_bill_account"));
        assertEquals("创建时间", title(bill, "ll_create_time"));
        // Only the shape of the creation time is checked: a four-digit year, then two-digit month,
        // day, hour and minute. The actual value depends on when the transaction was added.
        assertTrue(value(bill, "ll_create_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("相关订单号", title(bill, "ll_related_order_number"));
        assertEquals("O20261213", value(bill, "ll_related_order_number"));
        assertEquals("交易流水号", title(bill, "ll_transaction_serial_number"));
        assertEquals(txn.transNo, value(bill, "ll_transaction_serial_number"));
        assertEquals("备注", title(bill, "ll_transaction_desc"));
        assertEquals("订单O20261213", value(bill, "ll_transaction_desc"));
    }

    private static String title(Activity a, String row) {
        return text(AppWalk.view(a, row), "tv_title");
    }

    private static String value(Activity a, String row) {
        return text(AppWalk.view(a, row), "tv_sub_title");
    }

    private static String text(View row, String id) {
        // Resolves the id name at runtime with getIdentifier in the app's package, then casts the
        // found view. The test fails if the name does not lead to a TextView inside the row.
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }
}
