package cn.dorrenor.ldcx.driver.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.order.NewOrderTest;
import com.dalterio.sdk.safetyguard.ui.SafetyActivity;
import com.dalterio.sdk.safetyguard.ui.driver.DriverSafetyGuardView;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** During a trip the safety shield floats over the screen; a tap (also after a drag) opens the safety page, which dials. */
@RunWith(RobolectricTestRunner.class)
public class SafetyGuardTest {
    static final String PHONE = "13900001501";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    /**
     * Down time and event time are both now. The event goes straight to the view rather than
     * through the window. Idling afterwards runs whatever the view posted before the next event is
     * sent.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        AppWalk.idle();
    }

    /**
     * Takes the next activity the click started and gives the number part of its tel: URI; for
     * tel:110 that is "110".
     */
    public static String dialed(Activity page, String idName) {
        AppWalk.click(page, idName);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void shieldOnTheTripScreenOpensTheSafetyPage() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "安全司机", 2);
        OrderOperationActivity trip = NewOrderTest.openPushedOrder(server, driver, new BackendState.Order[1]);

        DriverSafetyGuardView guard = AppWalk.find(trip.getWindow().getDecorView(), DriverSafetyGuardView.class);
        assertNotNull("no safety shield on the trip screen", guard);
        assertTrue(guard.isShown());

        // the driver drags the shield aside once, then taps it
        View shield = guard.getShield();
        // Moves 290 px down between down and up, a drag; the second down/up pair at the same point
        // has no movement, so it is a tap.
        touch(shield, MotionEvent.ACTION_DOWN, 10, 10);
        touch(shield, MotionEvent.ACTION_MOVE, 10, 300);
        touch(shield, MotionEvent.ACTION_UP, 10, 300);
        touch(shield, MotionEvent.ACTION_DOWN, 10, 300);
        touch(shield, MotionEvent.ACTION_UP, 10, 300);
        // The safety page may open after a few intermediate starts; reach follows them for up to
        // 20 seconds.
        SafetyActivity safety = AppWalk.reach(trip, SafetyActivity.class, 20000);

        assertEquals("110", dialed(safety, "call_110"));
        assertEquals(server.state.config.get("safetyPhone"), dialed(safety, "call_server"));
    }
}
