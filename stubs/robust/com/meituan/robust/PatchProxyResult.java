// Stand-in for Meituan Robust's hot-fix result (not served by any registry): whether a patch handled the call, and its value.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
