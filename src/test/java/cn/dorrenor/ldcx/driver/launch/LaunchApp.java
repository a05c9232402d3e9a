package cn.dorrenor.ldcx.driver.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrenor.standin.server.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way a launcher would: boots DriverApplication from the manifest, opens the
 * MAIN/LAUNCHER activity, prints the visible views and texts and saves target/screens/NN-name.png.
 * -Dlaunch.steps takes the next steps, separated by ';':
 *   click:ID        clicks the view with that id name
 *   type:ID=TEXT    types TEXT into that view
 *   route:/PATH     opens an ARouter route from the current screen
 *   wait            only waits for the screen the app opens next (up to -Dlaunch.wait ms, default 3000)
 *   server:STEP     acts as the dispatcher on the server stand-in (stubs/server): dispatch, pay[:NO], cancel[:NO],
 *                   message:PHONE[:TYPE]:TITLE:TEXT, event:PHONE:TITLE:TEXT, expire:PHONE, code:PHONE (prints the SMS code just issued)
 * The server stand-in starts first, with an approved driver (-Dskio.driverPhone, default 13800000000), and the app
 * reaches it through its environment setting (EnvConfig, the skio.* system properties).
 * Not a test of the suite (surefire does not match its name); README: mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * Numbers the screenshots: the launcher screen is 01, each step's screen the next.
     */
    private int shot;

    @BeforeClass
    public static void backend() throws Exception {
        StandInServer server = StandInServer.shared();
        String phone = System.getProperty("skio.driverPhone", "13800000000");
        if (server.driver(phone) == null) server.addDriver(phone, "测试司机", 2);
        System.out.println("Server stand-in: " + server.baseUrl() + ", tcp " + server.tcpPort() + ", driver " + phone);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        Activity activity = screen(AppWalk.launch());
        // With no steps the property splits to one empty step, which is skipped.
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== " + step);
            if (step.startsWith("click:")) {
                // 6 is the length of "click:"; the same holds for "route:" below.
                AppWalk.click(activity, step.substring(6));
            } else if (step.startsWith("type:")) {
                // Limit 2, so TEXT may contain '='; a step with no '=' fails with
                // ArrayIndexOutOfBoundsException.
                String[] kv = step.substring(5).split("=", 2);
                AppWalk.type(activity, kv[0], kv[1]);
            } else if (step.startsWith("route:")) {
                ARouter.getInstance().build(step.substring(6)).navigation(activity);
            } else if (step.equals("wait")) {
                // Does nothing itself: the next() after the branches does the waiting.
                System.out.println("(waiting for the app)");
            } else if (step.startsWith("server:")) {
                System.out.println(StandInServer.shared().act(step.substring(7)));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            // the app's calls answer on their own threads: give the next screen time to open
            activity = screen(AppWalk.next(activity, Long.getLong("launch.wait", 3000)));
        }
    }

    private Activity screen(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, as a view not yet laid out has, so 1 is the
        // least.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.dir", "target/screens"),
                String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless; the quality of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Saved " + out.getAbsolutePath());
        return activity;
    }

    private static void dump(View v, String indent) {
        // An invisible or gone view is skipped with everything under it.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Views without an id have -1; ids made at run time have no entry name and throw, so they
        // print without one.
        if (v.getId() > 0) {
            try {
                id = " @id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + id + ": \"" + ((TextView) v).getText() + "\"");
        } else if (!id.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Only a view with an id deepens the indent, so unnamed containers add no level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), id.isEmpty() ? indent : indent + "  ");
        }
    }
}
