package cn.dorrenor.ldcx.driver.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Walks the app as a user would, for the start command and the tests: opens the launcher activity, follows each
 * activity the app starts (from an activity or from the application context, as ARouter does), clicks and types by
 * id name. The app's HTTP and TCP calls run on their own threads, so waits keep the main looper running.
 */
public final class AppWalk {
    private AppWalk() {
    }

    /** The MAIN/LAUNCHER activity of the manifest, created, started and resumed. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        main.setClassName(app.getPackageName(), launcher.activityInfo.name);
        return show(main);
    }

    public static Activity show(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            ACTIVITIES.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<Activity, ActivityController<? extends Activity>> ACTIVITIES = new HashMap<>();

    /** Destroys a shown activity that has finished itself, as the phone does once it has left the screen. */
    public static void destroyFinished(Activity activity) {
        ActivityController<? extends Activity> controller = ACTIVITIES.remove(activity);
        if (controller != null && activity.isFinishing()) controller.pause().stop().destroy();
        idle();
    }

    /** The screen the app opens next, within the time given; the current one if it opens none. */
    public static Activity next(Activity current, long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0] != null && next[0].getComponent() != null ? show(next[0]) : current;
    }

    /** Follows started activities until one of the class named is shown. */
    public static <T extends Activity> T reach(Activity current, Class<T> target, long millis) {
        long end = System.currentTimeMillis() + millis;
        Activity activity = current;
        while (!target.isInstance(activity) && System.currentTimeMillis() < end) {
            activity = next(activity, end - System.currentTimeMillis());
        }
        if (!target.isInstance(activity)) {
            throw new AssertionError("expected " + target.getSimpleName() + ", still on " + activity.getClass().getName());
        }
        return target.cast(activity);
    }

    /** Shows the pages the app opens on its own for a while (permission requests and the like), which do their work and close. */
    public static void showOpened(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> false, 100);
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) show(i);
            }
        }
    }

    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view @id/" + idName + " on " + activity.getClass().getName());
        return v;
    }

    /** The first view of this type in the tree under root, depth first; null if there is none. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Activity activity, String idName) {
        view(activity, idName).performClick();
        idle();
    }

    public static void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
        idle();
    }

    /** Runs what is due on the main looper, and starts and stops the services the app asked for, as the phone would. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (start.getComponent() == null) continue;
            try {
                Class<? extends Service> cls = Class.forName(start.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> service = SERVICES.get(cls);
                if (service == null) {
                    service = Robolectric.buildService(cls, start).create();
                    SERVICES.put(cls, service);
                }
                service.withIntent(start).startCommand(0, SERVICES.size());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
            if (stop.getComponent() == null) continue;
            try {
                ServiceController<? extends Service> service = SERVICES.remove(Class.forName(stop.getComponent().getClassName()));
                if (service != null) service.destroy();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static final Map<Class<?>, ServiceController<? extends Service>> SERVICES = new HashMap<>();

    /** Runs the main looper until the condition holds or the time is up; tells whether it held. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            // the app's clock runs with the wait (delayed messages, countdowns)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
