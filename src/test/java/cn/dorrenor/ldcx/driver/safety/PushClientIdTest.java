package cn.dorrenor.ldcx.driver.safety;

import static org.junit.Assert.assertTrue;

import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in starts the push SDK; the client id it hands out reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushClientIdTest {
    static final String PHONE = "13900001502";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void signingInSendsThePushClientId() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "推送司机", 2);
        SignInTest.signIn(server, PHONE);
        // Polls for up to 20000 ms, and treats both null and an empty string as not yet sent.
        assertTrue(AppWalk.waitFor(() -> driver.clientId != null && !driver.clientId.isEmpty(), 20000));
    }
}
