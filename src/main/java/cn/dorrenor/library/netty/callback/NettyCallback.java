/*
 * Holds one optional Kotlin function for each of six events: bind success, bind failure (given a
 * String), a received NettyMsgEntity, an MQTT message (given two Strings), an auth error and
 * close. Each slot starts null and is written either by its short registration method, such as
 * bindSuccess, or by its setM setter. Both write the same field, so the last call wins. Readers
 * fetch handlers through the getM getters and must check for null before invoking one, because
 * nothing is registered by default.
 */
package cn.dorrenor.library.netty.callback;

import androidx.annotation.Keep;

import cn.dorrenor.library.netty.data.NettyMsgEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * <pre>
 * 功能描述：Netty回调中心
 * </pre>
 */
@Keep
public final class NettyCallback {

    public Function0<Unit> mBindSuccessAction = (Function0<Unit>) null;
    /**
     * Declared with ? super so that a handler written for a wider type, such as Function1<Object,
     * Unit>, can also be stored.
     */
    public Function1<? super String, Unit> mBindFailAction = (Function1<String, Unit>) null;
    public Function1<? super NettyMsgEntity, Unit> mMessageReceivedAction = (Function1<NettyMsgEntity, Unit>) null;
    public Function2<? super String, ? super String, Unit> mMqttMessageReceivedAction = (Function2<String, String, Unit>) null;
    public Function0<Unit> mAuthErrorAction = (Function0<Unit>) null;
    public Function0<Unit> mCloseAction = (Function0<Unit>) null;


    public final void bindSuccess(@NotNull Function0<Unit> action) {
        mBindSuccessAction = action;
    }

    public final void bindFail(@NotNull Function1<? super String, Unit> action) {
        mBindFailAction = action;
    }

    public final void messageReceived(@NotNull Function1<? super NettyMsgEntity, Unit> action) {
        mMessageReceivedAction = action;
    }

    public final void mqttMessageReceived(@NotNull Function2<? super String, ? super String, Unit> action) {
        mMqttMessageReceivedAction = action;
    }


    public final void authError(@NotNull Function0<Unit> action) {
        mAuthErrorAction = action;
    }
    public final void close(@NotNull Function0<Unit> action) {
        mCloseAction = action;
    }

    /**
     * 连接成功回调
     */
    public final Function0<Unit> getMBindSuccessAction() {
        return  mBindSuccessAction;
    }

    /**
     * 连接失败回调
     */
    public final Function1<String, Unit> getMBindFailAction() {
        // Returns the same stored function, cast from the wildcard type to plain String; the cast
        // is unchecked and creates no new object.
        return  (Function1<String, Unit>) mBindFailAction;
    }

    /**
     * 消息接收回调
     */
    public final Function1<NettyMsgEntity, Unit> getMMessageReceivedAction() {
        return  (Function1<NettyMsgEntity, Unit>) mMessageReceivedAction;
    }

    /**
     * mqtt消息接收回调
     */
    public final Function2<String, String, Unit> getMMqttMessageReceivedAction() {
        return  (Function2<String, String, Unit>) mMqttMessageReceivedAction;
    }

    /**
     * 认证错误回调
     */
    public final Function0<Unit> getMAuthErrorAction() {
        return  mAuthErrorAction;
    }

    /**
     * 关闭回调
     */
    public final Function0<Unit> getMCloseAction() {
        return  mCloseAction;
    }

    public final void setMAuthErrorAction(Function0<Unit> mAuthErrorAction) {
        this.mAuthErrorAction = mAuthErrorAction;
    }

    public final void setMBindFailAction(Function1<? super String, Unit> mBindFailAction) {
        this.mBindFailAction = mBindFailAction;
    }

    public final void setMBindSuccessAction(Function0<Unit> mBindSuccessAction) {
        this.mBindSuccessAction = mBindSuccessAction;
    }

    public final void setMCloseAction(Function0<Unit> mCloseAction) {
        this.mCloseAction = mCloseAction;
    }

    public final void setMMessageReceivedAction(Function1<? super NettyMsgEntity, Unit> mMessageReceivedAction) {
        this.mMessageReceivedAction = mMessageReceivedAction;
    }

    public final void setMMqttMessageReceivedAction(Function2<? super String, ? super String, Unit> mMqttMessageReceivedAction) {
        this.mMqttMessageReceivedAction = mMqttMessageReceivedAction;
    }
}
