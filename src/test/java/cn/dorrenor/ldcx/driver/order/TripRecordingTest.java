package cn.dorrenor.ldcx.driver.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.bralevex.library.recoder.RecordUtil;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trip is recorded; once the bill is sent the recording is uploaded and reported to the server as the order's tape. */
@RunWith(RobolectricTestRunner.class)
public class TripRecordingTest {
    static final String PHONE = "13900001503";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
        System.setProperty("baidu.location.lat", "39.9087");
        System.setProperty("baidu.location.lng", "116.3975");
    }

    @Test
    public void finishedTripsRecordingReachesTheServer() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "录音司机", 2);
        BackendState.Order[] order = new BackendState.Order[1];
        OrderOperationActivity operation = TripTest.driveToTheEnd(server, driver, order);

        // the recording runs into the order's folder; this phone has no microphone, so the test speaks into the file
        File[] recordings = RecordUtil.getDirByOrderId(order[0].orderNo).listFiles();
        assertEquals(1, recordings.length);
        // Known bytes, so the downloaded file can be compared byte for byte.
        byte[] voice = "行程录音".getBytes(StandardCharsets.UTF_8);
        Files.write(recordings[0].toPath(), voice);

        // A fixed 600 ms pause; its result is not asserted.
        AppWalk.waitFor(() -> false, 600);
        TripTest.slideWhenOffered(operation, "发送账单");
        // the bill is sent and the trip screen closes
        assertTrue(AppWalk.waitFor(operation::isFinishing, 20000));
        // The finished trip screen is taken through destruction before the tape is awaited.
        AppWalk.destroyFinished(operation);
        boolean taped = AppWalk.waitFor(() -> order[0].tapeUrl != null, 20000);
        // On failure, the message lists the calls the server received.
        assertTrue(String.valueOf(server.calls()), taped);

        // tapeUrl holds JSON text; the value of its "tape" field names the stored file. An escaped
        // quote inside it would end the match early.
        Matcher tape = Pattern.compile("\"tape\"\\s*:\\s*\"([^\"]+)\"").matcher(order[0].tapeUrl);
        assertTrue(order[0].tapeUrl, tape.find());
        // Fetched back from the server's files/ path, so the check covers upload and storage both.
        try (InputStream stored = new URL(server.baseUrl() + "files/" + tape.group(1)).openStream()) {
            assertArrayEquals(voice, stored.readAllBytes());
        }
    }
}
