// Stand-in for the Qiniu short-video SDK (not served by any registry): a transcoder that copies the file.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A "transcoder" that does not re-encode: on a background thread it copies the source file to the
 * destination, reporting progress, then success with the destination path (or failure with ERROR_IO
 * when the source is missing or the copy fails).
 */
public class PLShortVideoTranscoder {
    private static final int ERROR_IO = -4;

    private final String sourcePath;
    private final String destPath;

    public PLShortVideoTranscoder(Context context, String sourcePath, String destPath) {
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }

    /** Width, height, bitrate and rotation are accepted and ignored; the output is a copy of the input. */
    public boolean transcode(int width, int height, int bitrate, int rotation, PLVideoSaveListener listener) {
        File source = new File(sourcePath);
        if (!source.isFile()) {
            if (listener != null) {
                listener.onSaveVideoFailed(ERROR_IO);
            }
            return false;
        }
        Thread worker = new Thread(() -> {
            try {
                copy(source, new File(destPath), listener);
            } catch (IOException e) {
                if (listener != null) {
                    listener.onSaveVideoFailed(ERROR_IO);
                }
                return;
            }
            if (listener != null) {
                listener.onSaveVideoSuccess(destPath);
            }
        }, "PLShortVideoTranscoder");
        worker.start();
        return true;
    }

    private static void copy(File source, File dest, PLVideoSaveListener listener) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = Math.max(1, source.length());
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onProgressUpdate(Math.min(1f, (float) done / total));
                }
            }
        }
    }
}
