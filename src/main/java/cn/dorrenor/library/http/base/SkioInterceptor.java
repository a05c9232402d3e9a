/*
 * Abstract OkHttp interceptor base that gives subclasses ready-made JSON and form-urlencoded media
 * types, both in UTF-8, for building or checking request bodies.
 */
package cn.dorrenor.library.http.base;

import okhttp3.Interceptor;
import okhttp3.MediaType;

public abstract class SkioInterceptor implements Interceptor {

    public final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    public final MediaType FORM = MediaType.get("application/x-www-form-urlencoded;charset=utf-8");

    public final MediaType getFORM() {
        return FORM;
    }

    public final MediaType getJSON() {
        return JSON;
    }

}
