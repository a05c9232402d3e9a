/*
 * Viewport contract: a mode getter, a size setter, and enabled and visible flags.
 */
package com.baidu.navisdk.framework.interfaces;

/**
 * Viewport controller interface
 */
public interface ViewportController {

    int getMode();

    void setSize(int width, int height);

    boolean isEnabled();

    boolean isVisible();
}
