package cn.dorrenor.library.http.base;

import k.v;
import k.w;

public abstract class SkioInterceptor implements v {

    /**
     * Both content types declare UTF-8, so subclasses build bodies with a fixed charset.
     */
    public final w JSON = w.f.a("application/json;charset=utf-8");

    public final w FORM = w.f.a("application/x-www-form-urlencoded;charset=utf-8");

    public final w getFORM() {
        return FORM;
    }

    public final w getJSON() {
        return JSON;
    }

}
