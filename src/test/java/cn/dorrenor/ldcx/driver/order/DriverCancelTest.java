package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.bralevex.library.util.app.ActivityLifecycleManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrenor.module.basecommon.response.order.list.OrderItemBean;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.OrderListActivity;
import com.dorrenor.ordermodule.OrderDetailActivity;
import com.dorrenor.ordermodule.UpdateCancelReasonActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import com.dorrenor.widget.dialog.loading.SkioAlertDialog;
import java.time.Duration;
import java.util.function.Consumer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The driver cancels a dispatched order from its detail (drawer, order list), gives a reason (a refused submit is told), and the server has it cancelled. */
@RunWith(RobolectricTestRunner.class)
public class DriverCancelTest {
    static final String PHONE = "13900000012";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    /** The next screen of this class the app starts (others it starts meanwhile, e.g. the home screen again, are passed over). */
    static <T extends Activity> T opened(Class<T> screen) {
        Intent[] found = new Intent[1];
        assertTrue(screen.getSimpleName(), AppWalk.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }, 20000));
        return screen.cast(AppWalk.show(found[0]));
    }

    /** From the home screen's drawer: the order list, then the order's row. */
    static OrderDetailActivity openDetail(String orderNo) {
        MainActivity home = null;
        for (Activity a : ActivityLifecycleManager.INSTANCE.getActivityStack()) if (a instanceof MainActivity) home = (MainActivity) a;
        AppWalk.click(home, "tv_my_order_list");
        OrderListActivity list = opened(OrderListActivity.class);
        RecyclerView rows = (RecyclerView) AppWalk.view(list, "rv_order_list");
        View[] row = new View[1];
        assertTrue(AppWalk.waitFor(() -> {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (orderNo.equals(((OrderItemBean) adapter.getData().get(i)).getOrderNo())) {
                    RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                    row[0] = holder == null ? null : holder.itemView;
                }
            }
            return row[0] != null;
        }, 20000));
        row[0].performClick();
        return opened(OrderDetailActivity.class);
    }

    /** On the order's detail: 取消订单, as the server allows it. */
    static void tapCancel(OrderDetailActivity detail) {
        View cancel = AppWalk.view(detail, "mCancelOrder");
        assertTrue(AppWalk.waitFor(() -> cancel.getVisibility() == View.VISIBLE, 20000));
        cancel.performClick();
        AppWalk.idle();
    }

    /** Cancels the order from its detail, confirming the dialog, and picks the first reason offered. Returns the reason. */
    static String cancelWithReason(BackendState.Order order) {
        return cancelWithReason(order, reasons -> { });
    }

    /** As above; beforeSubmit gets the reason screen once the reason is picked. */
    static String cancelWithReason(BackendState.Order order, Consumer<UpdateCancelReasonActivity> beforeSubmit) {
        OrderDetailActivity detail = openDetail(order.orderNo);
        tapCancel(detail);
        assertTrue(AppWalk.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SkioAlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 20000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(detail.getResources().getIdentifier("btn_positive", "id", detail.getPackageName())).performClick();

        UpdateCancelReasonActivity reasons = opened(UpdateCancelReasonActivity.class);
        RecyclerView list = (RecyclerView) AppWalk.view(reasons, "mRecyclerView");
        assertTrue(AppWalk.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 20000));
        String reason = reasons.getResources().getStringArray(
                reasons.getResources().getIdentifier("order_cancel_reason", "array", reasons.getPackageName()))[0];
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        beforeSubmit.accept(reasons);
        AppWalk.click(reasons, "mSubmitBtn");
        return reason;
    }

    @Test
    public void driverCancelsADispatchedOrderFromItsDetail() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "取消司机", 2);
        BackendState.Order[] order = new BackendState.Order[1];
        NewOrderTest.openPushedOrder(server, driver, order);

        // a first submit the server refuses (the order is not found) is told, and the driver can submit again
        String reason = cancelWithReason(order[0], reasons -> {
            synchronized (server.state) {
                order[0].driverNo = "other";
            }
            AppWalk.click(reasons, "mSubmitBtn");
            assertTrue(AppWalk.waitFor(() -> "订单不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000));
            synchronized (server.state) {
                order[0].driverNo = driver.driverNo;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the double-tap guard
        });
        assertTrue(AppWalk.waitFor(() -> reason.equals(order[0].cancelReason), 20000));
        assertEquals(BackendState.CANCELLED, order[0].status);
        assertEquals(BackendState.ONLINE, driver.workStatus);
    }
}
