// Stand-in for the Qiniu short-video SDK (not served by any registry): a video file's size and rotation.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

/**
 * A video file's size and rotation, read with the platform's MediaMetadataRetriever (0 when it
 * cannot be read).
 */
public class PLMediaFile {
    private int width;
    private int height;
    private int rotation;

    public PLMediaFile(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            width = 0;
            height = 0;
            rotation = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoRotation() {
        return rotation;
    }
}
