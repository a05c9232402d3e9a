// Stand-in for Meituan Robust's hot-fix dispatcher (not served by any registry): no patch is ever loaded, so every call reports "not patched".
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class<?>[] paramTypes, Class<?> returnType) {
        // Always reports the call as not patched: isSupported stays false and result stays null.
        // Real Robust runs the installed patch when its redirect supports the method.
        return new PatchProxyResult();
    }
}
