/*
 * Walks the paired permission and result arrays and logs each entry whose result is anything other
 * than granted; it keeps no state and returns nothing.
 */
package app.core.module.common.util.permission;

import android.content.pm.PackageManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives the permission results that BaseActivity forwards and logs which ones were denied.
 */
public final class PermissionHelper {
    private static final Logger LOG = LoggerFactory.getLogger("PermissionHelper");

    private PermissionHelper() {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        // Bounded by both lengths, so arrays of unequal size are read only up to the shorter one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                LOG.info("permission denied, requestCode={}, permission={}", requestCode, permissions[i]);
            }
        }
    }
}
