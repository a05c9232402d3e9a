/*
 * Abstract OkHttp interceptor base that parses a UTF-8 JSON media type and a UTF-8 form-urlencoded
 * media type once per instance, exposing both through final getters.
 */
package com.bralevex.library.http.base;

import okhttp3.Interceptor;
import okhttp3.MediaType;

public abstract class VenusInterceptor implements Interceptor {

    private final MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
    private final MediaType FORM = MediaType.Companion.parse("application/x-www-form-urlencoded;charset=utf-8");

    public final MediaType getFORM() {
        return FORM;
    }

    public final MediaType getJSON() {
        return JSON;
    }
}
