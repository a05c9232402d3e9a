/*
 * Checked exception that carries a numeric code and a message in its own mutable fields, set by
 * the constructor and changeable through the setters. super() is called without a message, so the
 * text is held only in msg. toString returns "CodeFilterException --> code : 401,msg:x" for code
 * 401 and msg "x", unless PatchProxy supplies a result.
 */
package com.dorrenor.module.basecommon.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CodeFilterException extends Exception{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String msg;

    public CodeFilterException(int code, String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 321, new Class[0], String.class);
        return result.isSupported?(String)result.result:"CodeFilterException --> code : " + this.code + ",msg:" + this.msg;
    }
}
