/*
 * Single-method contract that turns an OkHttp Response into a String result.
 */
package com.bralevex.library.http.interceptor.log;

import okhttp3.Response;

public interface BufferListener {

    String getJsonResponse(Response response);

}
