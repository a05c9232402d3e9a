/*
 * Answers whether the CaptureOptionQuirk registered in QuirkRegistry allows option e0.g, where an
 * absent quirk counts as allowed. isJpegCaptureAllowed adds a JPEG format test for the given r2.
 * Both methods look the quirk up again on each call.
 */
package com.bralevex.library.log.camera;

import android.graphics.ImageFormat;

import androidx.camera.core.impl.e0;
import androidx.camera.core.r2;

import com.bralevex.library.log.quirk.CaptureOptionQuirk;
import com.bralevex.library.log.quirk.QuirkRegistry;

/**
 * JPEG capture 检查类
 */
public class CaptureQuirkChecker {
    /**
     * 没有对应的quirk，或quirk支持该选项时返回true
     */
    public boolean isQuirkEnabled() {
        CaptureOptionQuirk quirk = QuirkRegistry.get(CaptureOptionQuirk.class);
        return quirk == null || quirk.isSupported(e0.g);
    }

    /**
     * 满足上述条件且图像为JPEG格式时返回true
     */
    public boolean isJpegCaptureAllowed(r2 image) {
        CaptureOptionQuirk quirk = QuirkRegistry.get(CaptureOptionQuirk.class);
        // The check from isQuirkEnabled is repeated inline here, and because of the short-circuit,
        // getFormat is read only after the quirk check passes.
        return (quirk == null || quirk.isSupported(e0.g)) && image.getFormat() == ImageFormat.JPEG;
    }
}
