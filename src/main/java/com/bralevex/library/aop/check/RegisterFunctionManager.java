package com.bralevex.library.aop.check;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the checkers by name for RegisterFunctionAspect.
 */
public final class RegisterFunctionManager {

    private static final RegisterFunctionManager INSTANCE = new RegisterFunctionManager();

    /**
     * ConcurrentHashMap takes no null key or value, so registerChecker throws NullPointerException
     * for a null name or checker.
     */
    private final ConcurrentHashMap<String, IRegisterFunction> checkers = new ConcurrentHashMap<>();

    private RegisterFunctionManager() {
    }

    public static RegisterFunctionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The checker registered under this name, or null.
     */
    public IRegisterFunction acquireChecker(String name) {
        // The null check avoids the NullPointerException that ConcurrentHashMap.get throws on a
        // null key.
        return name == null ? null : checkers.get(name);
    }

    /**
     * Registers the checker under this name, replacing any earlier one.
     */
    public void registerChecker(String name, IRegisterFunction checker) {
        checkers.put(name, checker);
    }
}
