/*
 * Receives connection state changes as an int; @Keep shields it from code shrinking.
 */
package com.bralevex.library.netty.callback;

import androidx.annotation.Keep;

@Keep
public interface NettyConnectStateChangedListener {

    void onChanged(int newState);
}
