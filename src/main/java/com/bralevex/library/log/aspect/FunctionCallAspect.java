package com.bralevex.library.log.aspect;

import com.bralevex.library.log.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * Reports calls on Traceable objects (the woven call sites pass their join point to onCall).
 */
@Aspect
public class FunctionCallAspect {

    /**
     * One instance for the process, handed to the woven call sites by aspectOf().
     */
    private static final FunctionCallAspect ajc$perSingletonInstance = new FunctionCallAspect();

    public static FunctionCallAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * Logs the called method and the object it was called on.
     */
    public void onCall(JoinPoint joinPoint) {
        // Goes through LogUtil.d, so this prints only with debug on. For a static call getTarget()
        // is null and the line ends in "on null".
        LogUtil.d("call " + joinPoint.getSignature().toShortString() + " on " + joinPoint.getTarget());
    }
}
