// Stand-in for the Aliyun OSS Android SDK (not served by any registry): a failure on the client side (bad input, I/O).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
