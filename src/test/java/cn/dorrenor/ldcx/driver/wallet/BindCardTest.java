package cn.dorrenor.ldcx.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import cn.dorrenor.ldcx.driver.report.TripReportTest;
import com.contrarywind.view.WheelView;
import com.dorrenor.module.business.ui.BindCardActivity;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.WalletHomeActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A driver without a card opens card binding from the wallet and picks a province and city; a province without cities ahead of it in the server's list leaves every later province with its own cities. */
@RunWith(RobolectricTestRunner.class)
public class BindCardTest {
    static final String PHONE = "13900000032";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void eachProvinceOffersItsOwnCities() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "绑卡司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "tv_my_wallet");
        WalletHomeActivity wallet = AppWalk.reach(home, WalletHomeActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> wallet.account != null, 20000));
        AppWalk.click(wallet, "layout_account");
        BindCardActivity bind = AppWalk.reach(wallet, BindCardActivity.class, 20000);

        // the first tap loads the provinces, a tap once they are here opens the picker
        Dialog[] picker = new Dialog[1];
        assertTrue(AppWalk.waitFor(() -> {
            AppWalk.click(bind, "ll_select_province_city");
            Dialog d = ShadowDialog.getLatestDialog();
            picker[0] = d != null && d.isShowing() && AppWalk.find(d.getWindow().getDecorView(), WheelView.class) != null ? d : null;
            return picker[0] != null;
        }, 20000));
        View decor = picker[0].getWindow().getDecorView();
        AppWalk.find(decor, WheelView.class).setCurrentItem(2); // 上海市, after 香港特别行政区, which has no cities
        TripReportTest.withText(decor, "确定").performClick();
        AppWalk.idle();

        assertEquals("上海市 上海市", ((TextView) AppWalk.view(bind, "tv_province_city")).getText().toString());
    }
}
