package com.bralevex.library.aop.check;

/**
 * The thread a checked function runs on once its checker is satisfied.
 */
public enum ThreadMode {
    MODE_DEFAULT,
    MODE_MAIN,
    MODE_BACKGROUND
}
