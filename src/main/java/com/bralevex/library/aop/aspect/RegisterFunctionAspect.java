/*
 * Wraps every method annotated with CheckerFunction and lets it run only when the checker
 * registered under the annotation's name is satisfied. The checker comes from
 * RegisterFunctionManager. If no checker is registered, the call is dropped; if the checker is not
 * satisfied, its resolve function runs instead of the method. A satisfied checker also picks the
 * thread. In main mode, a call made off the main thread is posted to a main-looper Handler. In
 * background mode, a call made on the main thread goes to a three-thread pool. Any other mode runs
 * the method in place.
 */
package com.bralevex.library.aop.aspect;

import android.os.Handler;
import android.os.Looper;

import com.bralevex.library.aop.anno.CheckerFunction;
import com.bralevex.library.aop.check.IRegisterFunction;
import com.bralevex.library.aop.check.RegisterFunctionManager;
import com.bralevex.library.log.LogUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class RegisterFunctionAspect {

    /**
     * One pool serves all background-mode calls, so at most three intercepted methods run on it at
     * once and further ones wait in its queue.
     */
    private final Executor mDefaultThreadPool = Executors.newFixedThreadPool(3);
    /**
     * Bound to the main looper, so each posted Runnable runs on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Pointcut("execution(@com.bralevex.library.aop.anno.CheckerFunction * *(..))")
    public void registerFunction() {

    }

    // Proceeds only when the registered checker is satisfied, otherwise calls its register function
    @Around("registerFunction()")
    public void checkRegisterFunction(final ProceedingJoinPoint joinPoint) {
        try {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            CheckerFunction annotation = signature.getMethod().getAnnotation(CheckerFunction.class);
            // Returning here skips the intercepted method, because proceed is never called.
            if (annotation == null) {
                return;
            }
            String checkName = annotation.value();
            IRegisterFunction iRegisterFunction = RegisterFunctionManager.getInstance().acquireChecker(checkName);
            // With no checker registered under this name, the method is only logged and never
            // runs.
            if (iRegisterFunction == null) {
                LogUtil.e(checkName + " :  has not register yet, return.");
                return;
            }

            // The resolve function takes the place of the call, and this advice does not retry the
            // method afterwards.
            if (!iRegisterFunction.satisfy()) {
                LogUtil.d(checkName + " : validate failed, call register function");
                iRegisterFunction.resolveFunction().invoke();
                return;
            }

            LogUtil.d(checkName + " : validate success, continue...");
            switch (iRegisterFunction.threadMode()) {
                case MODE_MAIN:
                    LogUtil.d("Thread mode : " + "MODE_MAIN");
                    // On the main thread the method runs at once and the caller waits for it. From
                    // any other thread it is queued on the main looper and the caller returns
                    // before it runs.
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        joinPoint.proceed();
                    } else {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    joinPoint.proceed();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
                case MODE_BACKGROUND:
                    LogUtil.d("Thread mode : " + "MODE_BACKGROUND");
                    // Only main-thread calls are moved to the pool. A call already on another
                    // thread runs in place on that thread.
                    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        mDefaultThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    joinPoint.proceed();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        });
                    } else {
                        joinPoint.proceed();
                    }
                    break;
                // Any other thread mode runs the method on the caller's thread.
                default:
                    LogUtil.d("Thread mode : " + "MODE_DEFAULT");
                    joinPoint.proceed();
                    break;
            }
        } catch (Throwable throwable) {
            // Exceptions from the checker, the resolve function or an inline run are printed and
            // not rethrown, so the caller never sees them.
            throwable.printStackTrace();
        }
    }
}
