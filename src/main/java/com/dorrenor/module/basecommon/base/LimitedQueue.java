/*
 * LinkedList that keeps at most mLimit elements by dropping the oldest ones whenever add pushes it
 * past the limit.
 */
package com.dorrenor.module.basecommon.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;

/**
 * @Description: 队列长度限制
 */

public class LimitedQueue<E> extends LinkedList<E> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mLimit;

    public LimitedQueue(int limit) {
        // A limit of zero or less becomes 1, so the queue always keeps the newest element.
        this.mLimit = (limit <= 0) ? 1 : limit;
    }

    @Override
    public boolean add(E e) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 167, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Appends at the tail, then removes from the head; with a limit of 3 holding a, b, c,
        // adding d leaves b, c, d. Only add(E) trims, and it always returns true.
        super.add(e);
        while (size() > mLimit) {
            super.remove();
        }
        return true;
    }
}
