/*
 * Builds a finished trip directly in the server state, then walks the app to the report edit page:
 * sign-in, 我的行程, the first order row, its detail, and 报备 in its 更多 menu. finishedTrip and
 * openReportPage are shared with RefusedReportTest. The test picks a reason on
 * ReportReasonActivity and hands that screen's result back to the edit page by hand. It then feeds
 * a generated PNG through the album path of TakePhotoActivity and submits. Finally it checks the
 * report stored on the server, the detail page and its support-phone menu, and the report list.
 */
package cn.dorrenor.ldcx.driver.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import cn.dorrenor.ldcx.driver.safety.SafetyGuardTest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralevex.library.baselibrary.viewgroup.gallerycamera.GalleryCameraView;
import com.bralevex.library.order.report.ReportDetailActivity;
import com.bralevex.library.order.report.ReportEditActivity;
import com.bralevex.library.order.report.ReportListActivity;
import com.bralevex.library.order.report.ReportReasonActivity;
import com.bralevex.library.takephoto.TakePhotoActivity;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.OrderListActivity;
import com.dorrenor.ordermodule.OrderDetailActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import com.dorrenor.widget.dialog.BottomSelectDialog;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** From a finished trip's detail the driver files a report (reason, text, a photo from the album, uploaded); it shows in the report list and opens its detail, whose toolbar's 联系客服 dials the support phone. */
@RunWith(RobolectricTestRunner.class)
public class TripReportTest {
    static final String PHONE = "13900000021";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    /** A trip the driver drove to its end and the passenger paid. */
    public static BackendState.Order finishedTrip(StandInServer server, BackendState.Driver driver) {
        // All order fields and the settle call are made while holding server.state's lock, the
        // same object the other tests lock when they touch orders.
        synchronized (server.state) {
            BackendState.Order o = server.state.createOrder(driver, "天安门", 39.9087, 116.3975, "北京站", 39.9029, 116.4270);
            long now = System.currentTimeMillis();
            // Arrival is 1,500,000 ms (25 min) before now and the trip starts 1,200,000 ms (20
            // min) before now, ending now, so the wait lasts 5 minutes and the trip 20.
            o.arrivedAt = now - 1_500_000;
            o.tripStartAt = now - 1_200_000;
            o.tripEndAt = now;
            // The trip's actual start and end copy the order's planned points, so it runs from 天安门
            // to 北京站.
            o.tripStartLat = o.startLat;
            o.tripStartLon = o.startLon;
            o.tripStartAddr = o.startAddr;
            o.tripEndLat = o.endLat;
            o.tripEndLon = o.endLon;
            o.tripEndAddr = o.endAddr;
            // The distance is BackendState.km between the two end points, with no track in
            // between.
            o.distanceKm = BackendState.km(o.startLat, o.startLon, o.endLat, o.endLon);
            // The order is settled only after its times and distance are filled in, and the driver
            // is then set OFFLINE.
            server.state.settle(o);
            server.state.setWork(driver, BackendState.OFFLINE);
            return o;
        }
    }

    /** Signs in, opens the trip from 我的行程 and, from its detail's 更多, 报备. */
    static ReportEditActivity openReportPage(StandInServer server, String phone, BackendState.Order order) {
        MainActivity home = SignInTest.signIn(server, phone);
        AppWalk.click(home, "tv_my_order_list");
        OrderListActivity trips = AppWalk.reach(home, OrderListActivity.class, 20000);
        // Row 0 is taken as the trip just created, which is the only order this newly added driver
        // has in this test.
        clickItem(trips, "rv_order_list", 0);
        OrderDetailActivity detail = AppWalk.reach(trips, OrderDetailActivity.class, 20000);
        // Waiting for the detail's start address to match makes sure this order's data has loaded
        // before the menu is opened.
        assertTrue(AppWalk.waitFor(() -> order.startAddr.contentEquals(text(detail, "tv_start_address")), 20000));
        AppWalk.click(detail, "tv_menu");
        // The dialog is read right after the click, without a wait, so tv_menu must show it at
        // once.
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(detail.getResources().getIdentifier("ll_order_report", "id", detail.getPackageName())).performClick();
        return AppWalk.reach(detail, ReportEditActivity.class, 20000);
    }

    static CharSequence text(Activity activity, String id) {
        return ((TextView) AppWalk.view(activity, id)).getText();
    }

    /** Taps the row at this position once the list shows it. */
    public static void clickItem(Activity activity, String id, int position) {
        clickItem((RecyclerView) AppWalk.view(activity, id), position);
    }

    public static void clickItem(RecyclerView list, int position) {
        // The view holder stays null until the row is laid out, so the test waits for it before
        // tapping.
        assertTrue(AppWalk.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 20000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets the click's effects, such as a started screen, run before the caller looks
        // for them.
        AppWalk.idle();
    }

    /** The next screen the app starts, of this class. */
    static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        assertTrue(cls.getSimpleName(), AppWalk.waitFor(() -> {
            // Each poll takes at most one started intent and drops it if it belongs to another
            // class; the first match ends the wait.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        }, 20000));
        return found[0];
    }

    public static View withText(View root, String text) {
        // Pre-order search: returns the first TextView whose text equals the given text exactly,
        // or null if none does.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the row of the dialog that shows this text (the row itself holds the listener). */
    public static void choose(Dialog dialog, String text) {
        View v = withText(dialog.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppWalk.idle();
    }

    @Test
    public void reportFromAFinishedTripShowsInTheListAndDetail() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "报备司机", 2);
        BackendState.Order order = finishedTrip(server, driver);
        ReportEditActivity edit = openReportPage(server, PHONE, order);

        // the reason, from the server's list
        AppWalk.click(edit, "reportEditReasonContainer");
        // started only sees screens started after this point, so it must follow the click that
        // opens the reason list.
        Intent pick = started(ReportReasonActivity.class);
        Activity reasons = AppWalk.show(pick);
        // Row 1 of the reason list is the one the assertion below expects, 乘客要求更改目的地.
        clickItem(reasons, "reportReasonRecycler", 1);
        // Robolectric does not pass results between activities itself, so the reason screen's
        // result code and intent are handed to the edit page as the result for pick.
        shadowOf(edit).receiveResult(pick, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        AppWalk.idle();
        assertEquals("乘客要求更改目的地", text(edit, "reportEditReason").toString());

        // a photo: the add tile offers camera and album; the album hands back a picture, which is uploaded and shown
        clickItem(edit, "reportEditImgRecycler", 0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof BottomSelectDialog && offer.isShowing());
        assertTrue(withText(offer.getWindow().getDecorView(), "拍照") != null);
        choose(offer, "从相册选择");
        Activity taker = AppWalk.show(started(TakePhotoActivity.class));
        // TakePhotoActivity starts the album picker for a result; its intent is needed so the
        // result can be returned against it.
        Intent album = shadowOf(taker).getNextStartedActivityForResult().intent;
        File photo = new File(edit.getCacheDir(), "trip-photo.png");
        // A real 16x16 RGB PNG is written so its byte length can be compared after the upload.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(taker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        GalleryCameraView grid = (GalleryCameraView) AppWalk.view(edit, "reportEditImgRecycler");
        // One picked picture plus the add tile gives the grid's adapter 2 items.
        assertTrue(AppWalk.waitFor(() -> grid.getResult().size() == 1 && grid.getAdapter().getItemCount() == 2, 20000));
        String uploaded = grid.getResult().get(0);
        // The uploaded URI must point to a file of the same size as the picked photo.
        assertTrue(new File(URI.create(uploaded)).length() == photo.length());

        AppWalk.type(edit, "reportEditDesc", "乘客上车后要求改去北京西站");
        AppWalk.click(edit, "reportEditCommit");
        assertTrue(AppWalk.waitFor(() -> driver.reports.size() == 1, 20000));
        BackendState.Report report = driver.reports.get(0);
        assertEquals(order.orderNo, report.orderNo);
        // The server's report must carry the same URL the grid got back from the upload.
        assertEquals(uploaded, report.imgUrl.get(0));
        ReportDetailActivity detail = AppWalk.reach(edit, ReportDetailActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> "乘客上车后要求改去北京西站".contentEquals(text(detail, "reportDetailDesc")), 20000));

        // its toolbar: the title, and 联系客服 dials the support phone of the server's config
        assertEquals("报备详情", text(detail, "tv_title").toString());
        // The number dialed from the toolbar menu must equal the customerServicePhone entry in the
        // server's config.
        assertEquals(server.state.config.get("customerServicePhone"), SafetyGuardTest.dialed(detail, "tv_menu"));

        // the report list (报备记录) shows it, and opens its detail
        ARouter.getInstance().build("/report/list").navigation(detail);
        ReportListActivity list = AppWalk.reach(detail, ReportListActivity.class, 20000);
        clickItem(list, "reportListRecycler", 0);
        ReportDetailActivity again = AppWalk.reach(list, ReportDetailActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> "乘客要求更改目的地".contentEquals(text(again, "reportDetailReason")), 20000));
        GalleryCameraView pictures = (GalleryCameraView) AppWalk.view(again, "reportDetailImgRecycler");
        // On the detail page the grid holds only the one picture, with no add tile, unlike the 2
        // items on the edit page.
        assertTrue(AppWalk.waitFor(() -> pictures.getAdapter().getItemCount() == 1, 20000));
        AppWalk.click(again, "iv_navigation_icon");
        assertTrue(again.isFinishing());
    }
}
