package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dorrenor.ordermodule.BillDetailActivity;
import com.dorrenor.ordermodule.CompleteActivity;
import com.dorrenor.ordermodule.OrderDetailActivity;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A pushed trip driven over a track of several fixes: each fix reaches the server once over TCP (103, with the order),
 * and the distance fare computed from the track is the one the bill page, the complete page and the fare detail show.
 */
@RunWith(RobolectricTestRunner.class)
public class TripFareTest {
    static final String PHONE = "13900000011";
    /**
     * The start position, used both for the location properties and as the first point of the
     * expected distance.
     */
    static final double LAT = 39.9087, LNG = 116.3975;

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", String.valueOf(LAT));
        System.setProperty("baidu.location.lng", String.valueOf(LNG));
    }

    /** "name amount" of the fare row whose name starts so, or null. */
    private static String fareRow(Activity screen, String name) {
        RecyclerView rows = (RecyclerView) AppWalk.view(screen, "recyclerView");
        // Only rows currently laid out are children, so a fare row scrolled out of view is not
        // found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView n = row.findViewById(screen.getResources().getIdentifier("tv_fare_name", "id", screen.getPackageName()));
            TextView a = row.findViewById(screen.getResources().getIdentifier("tv_fare_amount", "id", screen.getPackageName()));
            // Matched by prefix, since the name carries the distance in brackets. The result has
            // the same "name amount" shape as the expected row.
            if (n != null && n.getText().toString().startsWith(name)) return n.getText() + " " + a.getText();
        }
        return null;
    }

    private static boolean tracked(StandInServer server, BackendState.Order order, double[] fix) {
        // The track is read while holding the monitor on server.state, which other code here also
        // takes when changing that state.
        synchronized (server.state) {
            // Exact == on doubles: a fix matches only if its coordinates are stored unchanged.
            for (double[] p : order.track) if (p[0] == fix[0] && p[1] == fix[1]) return true;
            return false;
        }
    }

    @Test
    public void distanceFareOfTheTrackIsShownOnTheBillPages() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "计价司机", 2);
        BackendState.Order[] order = new BackendState.Order[1];
        OrderOperationActivity operation = NewOrderTest.openPushedOrder(server, driver, order);
        // The number of TCP messages received before the trip, so only the trip's own reports are
        // checked below.
        int accepted = server.tcpInbox().size();
        AppWalk.showOpened(2500);
        TripTest.startTrip(operation, order[0]);

        // round a block, a fix at each corner; the trip ends at the last one, close to where it started
        double[][] fixes = {{LAT + 0.01, LNG}, {LAT + 0.01, LNG + 0.013}, {LAT, LNG + 0.013}, {LAT, LNG + 0.001}};
        // The expected distance is the sum of the legs by BackendState.km, from the start through
        // each fix in order.
        double km = 0;
        double[] at = {LAT, LNG};
        for (double[] f : fixes) {
            BDLocation fix = new BDLocation();
            fix.setLocType(BDLocation.TypeGpsLocation);
            fix.setLatitude(f[0]);
            fix.setLongitude(f[1]);
            // Each fix must appear in the server's track before the next is set, so fixes arrive
            // one at a time and in order.
            LocationClient.setStandInLocation(fix);
            assertTrue(AppWalk.waitFor(() -> tracked(server, order[0], f), 30000));
            km += BackendState.km(at[0], at[1], f[0], f[1]);
            at = f;
        }
        // in trip each fix is reported once, as 103 with the order
        List<String> reports = server.tcpInbox();
        Set<String> fixTimes = new HashSet<>();
        for (String r : reports.subList(accepted, reports.size())) {
            // substring(4) drops the four-character "103:" prefix. Field 2 is the order number and
            // field 11 the fix time; a repeated time means a fix was reported twice.
            String[] field = r.substring(4).split(",");
            // The failing report itself is the assertion message.
            assertTrue(r, r.startsWith("103:") && field[2].equals(order[0].orderNo) && fixTimes.add(field[11]));
        }

        TripTest.slideWhenOffered(operation, "到达目的地");
        assertTrue(AppWalk.waitFor(() -> order[0].status == BackendState.TRIP_ENDED, 20000));
        // Expected fare = (km − START_KM) × PER_KM, rounded half up to 2 places. With, say, 4.356
        // km, START_KM 3 and PER_KM 2: 1.356 × 2 = 2.712 → "2.71".
        String distanceFare = BigDecimal.valueOf(km).subtract(BackendState.START_KM).multiply(BackendState.PER_KM)
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        assertEquals(distanceFare, server.state.distanceFare(order[0]).toPlainString());
        String total = server.state.totalAmount(order[0]).toPlainString();
        // The total is only start fare + distance fare + time fare; any extra fee would break this
        // equality.
        assertEquals(BackendState.START_FARE.add(new BigDecimal(distanceFare)).add(server.state.timeFare(order[0])).toPlainString(), total);

        // the bill page shows the passenger's total: start fare, distance fare, time fare (no extra fees)
        TextView amount = (TextView) AppWalk.view(operation, "tv_order_amount");
        // The screen text must equal the plain string exactly, scale included, so "25.30" and
        // "25.3" differ.
        assertTrue(AppWalk.waitFor(() -> total.contentEquals(amount.getText()), 20000));
        TripTest.slideWhenOffered(operation, "发送账单");
        assertTrue(AppWalk.waitFor(() -> order[0].status == BackendState.AWAIT_PAY, 20000));

        // the complete page and the fare detail (drawer, order list, the order, its amount) show the same distance fare
        String row = "里程费（" + BigDecimal.valueOf(km).setScale(2, RoundingMode.HALF_UP).setScale(1, RoundingMode.HALF_UP) + "公里） " + distanceFare + "元";
        // The complete page is the screen sending the bill opens.
        CompleteActivity complete = DriverCancelTest.opened(CompleteActivity.class);
        assertTrue(AppWalk.waitFor(() -> row.equals(fareRow(complete, "里程费")), 20000));
        // openDetail starts again from the home screen found in the activity stack.
        OrderDetailActivity detail = DriverCancelTest.openDetail(order[0].orderNo);
        View amountDetail = AppWalk.view(detail, "tv_order_amount");
        assertTrue(AppWalk.waitFor(() -> amountDetail.getVisibility() == View.VISIBLE, 20000));
        amountDetail.performClick();
        BillDetailActivity fares = DriverCancelTest.opened(BillDetailActivity.class);
        assertTrue(AppWalk.waitFor(() -> row.equals(fareRow(fares, "里程费")), 20000));
    }
}
