package cn.dorrenor.ldcx.driver.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralevex.library.baselibrary.utils.JumpUtil;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.dorrenor.module.common.ext.ClickExtKt;
import com.dorrenor.module.login.InputMobileActivity;
import com.dorrenor.module.login.LoginPermissionActivity;
import com.dorrenor.standin.server.StandInServer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The routing rules every screen change rests on: the sign-in guard, one navigation per jump, one action per tap. */
@RunWith(RobolectricTestRunner.class)
public class NavigationRulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    /**
     * Waits up to 20 s for a started activity, then takes it off the queue, so each call returns
     * the next start and not the same one again.
     */
    private static Intent nextStarted() {
        AppWalk.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signInGuardOneNavigationPerJumpAndOneActionPerTap() {
        // Clearing the cache starts the app signed out, which the guard checks below depend on.
        CacheModel.Companion.getInstance().reset();
        Activity splash = AppWalk.launch();
        // Let the splash screen run for its full 1.5 s, then drain every start it made, so later
        // assertions see only the jumps made here.
        AppWalk.waitFor(() -> false, 1500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the splash screen opened on its own
        }

        // signed out: the home route is turned to the phone number page; the permission page stays open to all
        AtomicBoolean turned = new AtomicBoolean();
        ARouter.getInstance().build("/app/home").navigation(splash, new NavCallback() {
            @Override public void onArrival(Postcard postcard) {}
            // Set only when the router interrupts the jump, which is how the sign-in guard ends
            // it.
            @Override public void onInterrupt(Postcard postcard) { turned.set(true); }
        });
        assertEquals(InputMobileActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the guarded jump ends at once instead of waiting out the router's timeout
        assertTrue(AppWalk.waitFor(turned::get, 20000));
        ARouter.getInstance().build("/login/permission").navigation(splash);
        assertEquals(LoginPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a jump from an activity opens its target once
        JumpUtil.INSTANCE.gotoPath("/login/permission", null, null, splash, null, null);
        assertEquals(LoginPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Give any late second start 500 ms to show up; a duplicate navigation would be queued
        // here.
        AppWalk.waitFor(() -> false, 500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the first tap acts at once, a second one within the guard interval does not
        AtomicInteger taps = new AtomicInteger();
        View button = new View(splash);
        ClickExtKt.onClick(button, v -> {
            taps.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        // Two clicks back to back with no idling between, so both fall inside the guard interval.
        button.performClick();
        button.performClick();
        assertEquals(1, taps.get());
    }
}
