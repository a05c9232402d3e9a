/*
 * Holds a single optional send-result handler that takes a Boolean and a Throwable. onResult and
 * setMResultAction write the same slot, and only the setter also accepts null; getMResultAction
 * returns null until a handler is set.
 */
package cn.dorrenor.library.netty.callback;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * <pre>
 * 功能描述：Netty发送回调中心
 * </pre>
 */
@Keep
public final class NettyMsgSendCallback {

    public Function2<? super Boolean, ? super Throwable, Unit> mResultAction = (Function2<Boolean, Throwable, Unit>) null;

    public final Function2<Boolean, Throwable, Unit> getMResultAction() {
        return  (Function2<Boolean, Throwable, Unit>) mResultAction;
    }

    public final void onResult(@NotNull Function2<? super Boolean, ? super Throwable, Unit> action) {
        mResultAction = action;
    }

    public final void setMResultAction(Function2<? super Boolean, ? super Throwable, Unit> mResultAction) {
        this.mResultAction = mResultAction;
    }
}
