// Stand-in for Meituan Robust's hot-fix hook (not served by any registry): the redirect a patch would install.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
