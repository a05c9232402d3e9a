package com.bralevex.library.aop.check;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A named checker: satisfy() tells whether a guarded function may run; resolveFunction() runs in
 * its place when not. The default bodies of threadMode() and release() are in
 * RegisterFunctionHelper.
 */
public interface IRegisterFunction {

    /**
     * AspectJ static join-point parts for the execution of threadMode() and release().
     */
    Factory ajc$tjp_factory = new Factory("IRegisterFunction.kt", IRegisterFunction.class);
    JoinPoint.StaticPart ajc$tjp_0 = ajc$tjp_factory.makeSJP("method-execution",
            ajc$tjp_factory.makeMethodSig("1", "threadMode", "com.bralevex.library.aop.check.IRegisterFunction", "", "", "", "com.bralevex.library.aop.check.ThreadMode"), 0);
    JoinPoint.StaticPart ajc$tjp_1 = ajc$tjp_factory.makeSJP("method-execution",
            ajc$tjp_factory.makeMethodSig("1", "release", "com.bralevex.library.aop.check.IRegisterFunction", "", "", "", "void"), 0);

    /**
     * true lets the guarded method run; false runs resolveFunction() in its place.
     */
    boolean satisfy();

    Function0<Unit> resolveFunction();

    ThreadMode threadMode();

    void release();
}
