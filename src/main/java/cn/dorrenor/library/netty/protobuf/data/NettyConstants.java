/*
 * Holds the shared constants of the protobuf client: the message type codes that the pipeline
 * handlers and the request builder compare against LogMessage.getType(), the connection states
 * passed to the client's onChanged, and a retry delay. MsgType and ConnectState each declare their
 * values twice, once as interface fields and again on a nested Companion class. A changed code
 * must therefore be changed in both places, or callers reading different copies will disagree.
 */
package cn.dorrenor.library.netty.protobuf.data;

import androidx.annotation.Keep;

/**
 * netty常量
 */
@Keep
public final class NettyConstants {

    /**
     * Types the client sends are positive and types the server sends are negative.
     */
    public interface MsgType {

        /**
         * A request and its response share an absolute value with opposite signs: ACK_REQ 1 pairs
         * with ACK_RESP -1, HEART_CLIENT_REQ 3 with HEART_SERVER_RESP -3, and HEART_SERVER_REQ -4
         * with HEART_CLIENT_RESP 4.
         */
        int ACK_RESP = -1;
        int ACK_REQ = 1;
        int AUTH_REQ = 2;
        int AUTH_RESP = -2;
        int HEART_CLIENT_REQ = 3;
        int HEART_CLIENT_RESP = 4;
        int HEART_SERVER_REQ = -4;
        int HEART_SERVER_RESP = -3;

        // 用限定名访问, 避免与同名字段构成自引用
        static final Companion Companion = MsgType.Companion.$$INSTANCE;

        final class Companion {
            public static final Companion $$INSTANCE = new Companion();

            /**
             * 响应ack类型
             */
            public static final int ACK_RESP = -1;

            /**
             * 请求ack类型
             */
            public static final int ACK_REQ = 1;

            /**
             * 请求auth类型
             */
            public static final int AUTH_REQ = 2;

            /**
             * 响应auth类型
             */
            public static final int AUTH_RESP = -2;

            /**
             * 客户请求心跳类型
             */
            public static final int HEART_CLIENT_REQ = 3;

            /**
             * 客户响应心跳类型
             */
            public static final int HEART_CLIENT_RESP = 4;

            /**
             * 服务端请求心跳
             */
            public static final int HEART_SERVER_REQ = -4;

            /**
             * 服务端响应心跳
             */
            public static final int HEART_SERVER_RESP = -3;
        }
    }

    public interface ConnectState {

        /**
         * ReadHandler reports DISCONNECTION whenever an exception reaches it.
         */
        int DISCONNECTION = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;

        // 用限定名访问, 避免与同名字段构成自引用
        static final Companion Companion = ConnectState.Companion.$$INSTANCE;

        final class Companion {
            public static final Companion $$INSTANCE = new Companion();

            /**
             * 未连接
             */
            public static final int DISCONNECTION = 0;

            /**
             * 连接中
             */
            public static final int CONNECTING = 1;

            /**
             *已连接
             */
            public static final int CONNECTED = 2;
        }
    }

    /**
     * 重试时间间隔
     */
    public static final long RETRY_DELAY = 5 * 1000;

    public static final NettyConstants INSTANCE = new NettyConstants();
}
