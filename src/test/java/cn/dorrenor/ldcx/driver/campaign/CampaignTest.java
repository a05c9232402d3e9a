/*
 * Sets up server data first: a campaign covering the current week, a message about it for the
 * driver, and three finished trips. Only then does the driver sign in. From the system message
 * list it opens the campaign list, then a campaign's detail, then the rewards page, checking the
 * same progress text in each place. shows() looks for a text anywhere in an activity's window.
 */
package cn.dorrenor.ldcx.driver.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import cn.dorrenor.ldcx.driver.report.TripReportTest;
import com.bralevex.library.activity.ui.detail.ActivityDetailActivity;
import com.bralevex.library.activity.ui.list.ActivityListActivity;
import com.bralevex.library.activity.ui.mine.ActivityMineActivity;
import com.bralevex.library.log.eventmsg.SystemMessageFragment;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.MessagesActivity;
import com.dorrenor.standin.server.BackendState;
import com.dorrenor.standin.server.StandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A campaign message opens this week's reward campaigns, with the driver's paid trips counted (list and detail); 我的奖励 lists the one reached. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    static final String PHONE = "13900000023";

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    /**
     * Searches the whole decor view through TripReportTest.withText, so the text is found wherever
     * the screen places it.
     */
    private static boolean shows(Activity activity, String text) {
        return TripReportTest.withText(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void campaignMessageOpensThisWeeksCampaignsAndMyRewards() throws Exception {
        StandInServer server = StandInServer.shared();
        BackendState.Driver driver = server.addDriver(PHONE, "冲单司机", 2);
        // The campaign runs from the start of the current week to 7 × 86,400,000 ms later, minus
        // one, so it falls in this week whenever the test runs.
        long monday = BackendState.weekStart(System.currentTimeMillis());
        synchronized (server.state) {
            // Read against the expected text, each array pairs a trip count with a reward. Three
            // finished trips reach the {3, 20} tier, so the app shows 3 of the top tier's 10 trips
            // and a 20 reward.
            server.state.addCampaign("本周冲单奖", monday, monday + 7 * 86400000L - 1, new int[]{3, 20}, new int[]{10, 50});
            server.state.addMessage(driver, "冲单奖上线", "本周完成10单最高奖励50元").type = 107;
        }
        // The trips are finished before sign-in, so the counts the app loads already include them.
        for (int i = 0; i < 3; i++) TripReportTest.finishedTrip(server, driver);
        MainActivity home = SignInTest.signIn(server, PHONE);

        AppWalk.click(home, "iv_sub_icon");
        MessagesActivity messages = AppWalk.reach(home, MessagesActivity.class, 20000);
        Fragment system = null;
        // Takes the SystemMessageFragment from the messages screen's fragments. The campaign
        // message is the first row of its list.
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) if (f instanceof SystemMessageFragment) system = f;
        RecyclerView list = system.getView().findViewById(messages.getResources().getIdentifier("recyclerView", "id", messages.getPackageName()));
        TripReportTest.clickItem(list, 0);

        ActivityListActivity campaigns = AppWalk.reach(messages, ActivityListActivity.class, 20000);
        assertEquals("奖励活动", ((TextView) AppWalk.view(campaigns, "tv_title")).getText().toString());
        // Checks both the campaign's name and its progress line on the list screen.
        assertTrue(AppWalk.waitFor(() -> shows(campaigns, "本周冲单奖") && shows(campaigns, "已完成3/10单，可获得20元奖励。"), 20000));

        // its detail shows the same progress
        TripReportTest.clickItem(campaigns, "listRecyclerView", 0);
        ActivityDetailActivity detail = AppWalk.reach(campaigns, ActivityDetailActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> shows(detail, "已完成3/10单，可获得20元奖励。"), 20000));

        // The rewards page is opened from the list screen's menu after the detail check.
        AppWalk.click(campaigns, "tv_menu");
        ActivityMineActivity mine = AppWalk.reach(campaigns, ActivityMineActivity.class, 20000);
        assertTrue(AppWalk.waitFor(() -> shows(mine, "本周冲单奖"), 20000));
    }
}
