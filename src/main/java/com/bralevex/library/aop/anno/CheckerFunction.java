package com.bralevex.library.aop.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only when the checker registered under value() is satisfied
 * (RegisterFunctionAspect reads it at run time).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckerFunction {
    /**
     * The name the checker was registered under with RegisterFunctionManager.registerChecker.
     */
    String value();
}
