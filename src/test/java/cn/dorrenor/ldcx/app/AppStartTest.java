/*
 * Checks start-up as the system would see it. It confirms the Application class Robolectric
 * creates from the manifest and the activity the launcher intent resolves to. It then checks the
 * first text the splash layout renders.
 */
package cn.dorrenor.ldcx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrenor.module.business.ui.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its own Application, and the launcher shows the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromDriverApplicationAndShowsSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DriverApplication);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the MAIN/LAUNCHER intent checks the manifest's entry point rather than
        // starting the splash screen by name.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(main, 0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Runs the work posted to the main looper during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Expects the app name in the first child of the content view's first child.
        TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(cn.dorrenor.ldcx.driver.R.string.app_name), name.getText().toString());
    }
}
