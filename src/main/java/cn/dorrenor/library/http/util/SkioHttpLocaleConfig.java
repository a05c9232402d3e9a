/*
 * Holds the user-facing messages shown for each category of network failure: timeout, refused
 * connection, unknown host, HTTP error, parse error, SSL handshake failure, missing data and any
 * other error. The values are public static fields, so the getters and setters on INSTANCE and
 * direct field access all read and write the same process-wide state. A setter call changes what
 * every later read sees, and concurrent writes are not synchronized.
 */
package cn.dorrenor.library.http.util;

public final class SkioHttpLocaleConfig {
    /**
     * INSTANCE holds no state of its own; it only gives instance-style access to the static
     * fields.
     */
    public static final SkioHttpLocaleConfig INSTANCE = new SkioHttpLocaleConfig();
    public static String socketTimeoutException;
    public static String connectException;
    public static String unknownHostException;
    public static String httpException;
    public static String parseException;
    public static String sslHandshakeException;
    public static String nullPointerException;
    public static String otherException;

    public final String getSocketTimeoutException() {
        return socketTimeoutException;
    }

    /**
     * Each setter stores its value as given, including null, which later reads then return.
     */
    public final void setSocketTimeoutException(String value) {
        socketTimeoutException = value;
    }

    public final String getConnectException() {
        return connectException;
    }

    public final void setConnectException(String value) {
        connectException = value;
    }

    public final String getUnknownHostException() {
        return unknownHostException;
    }

    public final void setUnknownHostException(String value) {
        unknownHostException = value;
    }

    public final String getHttpException() {
        return httpException;
    }

    public final void setHttpException(String value) {
        httpException = value;
    }

    public final String getParseException() {
        return parseException;
    }

    public final void setParseException(String value) {
        parseException = value;
    }

    public final String getSslHandshakeException() {
        return sslHandshakeException;
    }

    public final void setSslHandshakeException(String value) {
        sslHandshakeException = value;
    }

    public final String getNullPointerException() {
        return nullPointerException;
    }

    public final void setNullPointerException(String value) {
        nullPointerException = value;
    }

    public final String getOtherException() {
        return otherException;
    }

    public final void setOtherException(String value) {
        otherException = value;
    }

    static {
        socketTimeoutException = "网络连接超时，请检查网络连接，稍后重试";
        connectException = "无法访问网络，请检查网络连接";
        unknownHostException = "网络连接异常，请检查网络连接";
        httpException = "网络异常，请稍候再试";
        parseException = "数据解析异常";
        sslHandshakeException = "证书验证失败";
        nullPointerException = "没有数据";
        otherException = "请稍候再试";
    }
}
