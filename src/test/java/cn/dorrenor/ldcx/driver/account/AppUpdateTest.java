/*
 * Drives the about screen's version check twice against StandInServer. The first check runs with
 * nothing newer published and expects the latest-version toast. After 2.0.0 is published, the
 * second expects the update dialog, then a download of the published bytes and an install intent.
 * SignInTest provides the signed-in home screen, and each AppWalk.waitFor polls until its
 * condition holds or its timeout in milliseconds runs out.
 */
package cn.dorrenor.ldcx.driver.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import cn.dorrenor.ldcx.driver.launch.AppWalk;
import cn.dorrenor.ldcx.driver.login.SignInTest;
import com.dorrenor.module.business.ui.AboutUsActivity;
import com.dorrenor.module.business.ui.MainActivity;
import com.dorrenor.module.business.ui.SettingActivity;
import com.dorrenor.module.business.ui.dialog.UpdateDialog;
import com.dorrenor.standin.server.StandInServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 设置 → 关于我们 → 检查更新: the latest version says so; a newer one on the server is offered, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * Each test class shown adds its driver under a phone number of its own.
     */
    static final String PHONE = "13900000143";

    @BeforeClass
    public static void backend() throws Exception {
        // Calls shared() once before the test body, which takes the server from the same call.
        StandInServer.shared();
    }

    @Test
    public void checkUpdateDownloadsTheNewVersionAndStartsTheInstaller() throws Exception {
        StandInServer server = StandInServer.shared();
        server.addDriver(PHONE, "升级司机", 2);
        MainActivity home = SignInTest.signIn(server, PHONE);
        AppWalk.click(home, "tv_setting");
        SettingActivity settings = AppWalk.reach(home, SettingActivity.class, 20000);
        AppWalk.click(settings, "ll_about");
        AboutUsActivity about = AppWalk.reach(settings, AboutUsActivity.class, 20000);

        AppWalk.click(about, "ll_check_version");
        // This check runs before any version is published, so the expected answer is the
        // latest-version toast.
        assertTrue(AppWalk.waitFor(() -> "目前APP是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000));

        // The published package is just these bytes. The last assertion compares the downloaded
        // file with them byte for byte.
        byte[] apk = "PK new driver app 2.0.0".getBytes(StandardCharsets.UTF_8);
        server.publishVersion("2.0.0", apk);
        // A condition that never holds turns waitFor into a plain 600 ms pause.
        AppWalk.waitFor(() -> false, 600); // past the double-tap guard
        AppWalk.click(about, "ll_check_version");
        assertTrue(AppWalk.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing(), 20000));
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        // The dialog's message view is looked up by resource name at run time.
        int msg = about.getResources().getIdentifier("msg_root", "id", about.getPackageName());
        assertEquals("新版本 2.0.0", ((TextView) dialog.findViewById(msg)).getText().toString());

        // Clearing the queue of started activities leaves only the intents fired after the click
        // for the poll below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.findViewById(about.getResources().getIdentifier("tv_update_now", "id", about.getPackageName())).performClick();
        Intent[] install = new Intent[1];
        // Each poll takes one started intent and keeps the first with the package-archive MIME
        // type. The one-element array lets the lambda record it, since a captured local must stay
        // effectively final.
        assertTrue(AppWalk.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && "application/vnd.android.package-archive".equals(i.getType())) install[0] = i;
            return install[0] != null;
        }, 30000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The server's call log shows the file for version 2.0.0 was fetched from it.
        assertTrue(server.calls().contains("GET files/app-2.0.0.apk"));
        // The download lands under appupdate/ in the app's external downloads directory, named
        // after the version.
        File downloaded = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "appupdate/2.0.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
    }
}
