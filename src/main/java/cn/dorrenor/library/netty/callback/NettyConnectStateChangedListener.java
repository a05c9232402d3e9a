/*
 * Single-method listener that is handed a connection state as an int.
 */
package cn.dorrenor.library.netty.callback;

import androidx.annotation.Keep;

/**
 * <pre>
 * 功能描述：连接状态改变监听器
 * </pre>
 */
@Keep
public interface NettyConnectStateChangedListener {
    void onChanged(int state);
}
