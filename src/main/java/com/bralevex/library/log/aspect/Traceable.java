package com.bralevex.library.log.aspect;

/**
 * Marks an object whose calls are reported to FunctionCallAspect.
 */
public interface Traceable {
}
