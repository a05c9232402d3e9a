/*
 * Callback that receives a width and height once a target knows its size.
 */
package com.bralevex.library.log.target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
