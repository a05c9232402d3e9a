package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.basecommon.views.SlideRightView;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.ordermodule.VerifyPassengerPhoneActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The driver takes an order through the trip: arrives, checks the passenger's phone tail, starts and ends the trip. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {
    static final String PHONE = "13900000010";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    /**
     * Waits until the slider offers exactly this text, then calls its release listener directly
     * instead of dragging.
     */
    static void slideWhenOffered(OrderOperationActivity operation, String offer) {
        SlideRightView slide = (SlideRightView) AppWalk.view(operation, "btn_slide_view");
        assertTrue(offer, AppWalk.waitFor(() -> slide.optionView != null && offer.contentEquals(slide.optionView.getText()), 30000));
        slide.releasedListener.onReleased();
    }

    @Test
    public void driverTakesTheOrderThroughTheTrip() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "行程司机", 2);
        driveToTheEnd(server, driver, new BackendState.Order[1]);
    }

    /** Opens a pushed order and drives it to the destination: arrival, the passenger's phone tail, start, end. */
    static OrderOperationActivity driveToTheEnd(StandInServer server, BackendState.Driver driver, BackendState.Order[] order) {
        OrderOperationActivity operation = NewOrderTest.openPushedOrder(server, driver, order);
        AppWalk.showOpened(2500);
        startTrip(operation, order[0]);

        // at the destination (the trip ends over HTTP once the TCP link is up)
        AppWalk.waitFor(() -> false, 600);
        // The slider's current offer is taken as is after the pause, so this step does not pin the
        // destination wording. An empty slider at this point fails with a null option view.
        slideWhenOffered(operation, String.valueOf(((SlideRightView) AppWalk.view(operation, "btn_slide_view")).optionView.getText()));
        assertTrue(AppWalk.waitFor(() -> order[0].status == BackendState.TRIP_ENDED, 30000));
        return operation;
    }

    /** On the trip screen of a pushed order: arrives, checks the passenger's phone tail, starts the trip. */
    static void startTrip(OrderOperationActivity operation, BackendState.Order order) {
        slideWhenOffered(operation, "到达乘客上车点");
        assertTrue(AppWalk.waitFor(() -> order.status == BackendState.ARRIVED, 30000));

        // picking up: the driver types the last digits of the passenger's number on the page the trip screen opens
        AppWalk.waitFor(() -> false, 600);
        // The offer is read after the pause; the pickup wording is not pinned either.
        String offer = String.valueOf(((SlideRightView) AppWalk.view(operation, "btn_slide_view")).optionView.getText());
        slideWhenOffered(operation, offer);
        Intent verify = null;
        // Polls in 100 ms steps for up to 20 s of wall time. Other started intents are consumed
        // and dropped.
        for (long end = System.currentTimeMillis() + 20000; verify == null && System.currentTimeMillis() < end; ) {
            AppWalk.waitFor(() -> false, 100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && VerifyPassengerPhoneActivity.class.getName().equals(next.getComponent().getClassName())) verify = next;
        }
        assertTrue(verify != null);
        Activity check = AppWalk.show(verify);
        ViewGroup boxes = (ViewGroup) AppWalk.view(check, "verifyNumber");
        // As many trailing digits as there are boxes: with 4 boxes, "13900005678" gives "5678".
        String tail = order.passengerMobile.substring(order.passengerMobile.length() - boxes.getChildCount());
        // One digit per box, left to right.
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(tail.substring(i, i + 1));
        AppWalk.idle();
        // The verification page finishes by itself once every box holds its digit.
        assertTrue(check.isFinishing());
        // Robolectric does not pass results between activities, so the page's result is handed to
        // the trip screen by hand.
        shadowOf(operation).receiveResult(verify, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertTrue(AppWalk.waitFor(() -> order.status == BackendState.IN_TRIP, 30000));
    }
}
