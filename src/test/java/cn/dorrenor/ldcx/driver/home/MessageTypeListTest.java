package cn.dorrenor.ldcx.driver.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.MessageListActivity;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message in the home list opens the list of its type. */
@RunWith(RobolectricTestRunner.class)
public class MessageTypeListTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void homeListItemOpensItsPerTypeList() throws Exception {
        StandInServer server = StandInServer.shared();
        MainActivity home = PushedMessageTest.home(server, "13900000103");

        server.pushMessage("13900000103", 1102, "行程已完成", "本次行程已结束");
        PushedMessageTest.firstRow(home, "行程已完成").performClick();
        // Follows each activity the app starts, for up to 20 seconds, until a MessageListActivity
        // is shown; otherwise it fails with the class it is still on.
        Activity list = AppWalk.reach(home, MessageListActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> PushedMessageTest.shows(list.getWindow().getDecorView(), "行程消息"), 20000));
    }
}
