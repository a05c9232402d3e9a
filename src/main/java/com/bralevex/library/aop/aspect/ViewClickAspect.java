/*
 * Throttles click handlers marked with ClickViewDelay, ReactiveClickView or RecyclerViewItemClick.
 * A handler runs only when more than 500 ms of uptime have passed since the last run this aspect
 * allowed. The one instance returned by aspectOf holds that last time, so the window is shared by
 * all annotated handlers, not kept per view. Handlers without exactly one argument skip the check.
 */
package com.bralevex.library.aop.aspect;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.bralevex.library.log.LogUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ViewClickAspect {
    private static final int DELAY = 500;
    /**
     * Uptime in ms of the last click that ran. Starting at zero lets the first click through as
     * long as uptime is past 500 ms.
     */
    private long mLastClickTime = 0;

    private static final ViewClickAspect ajc$perSingletonInstance = new ViewClickAspect();

    public static ViewClickAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    @Pointcut("execution(@com.bralevex.library.aop.anno.ClickViewDelay * *(..)) || " +
            "execution(@com.bralevex.library.aop.anno.ReactiveClickView * *(..)) || " +
            "execution(@com.bralevex.library.aop.anno.RecyclerViewItemClick * *(..))")
    public void clickMethod() {
    }

    @Pointcut("execution(@com.bralevex.library.aop.anno.ReactiveClickView * *(..))")
    public void rxClickMethod() {
    }

    @Pointcut("execution(@com.bralevex.library.aop.anno.RecyclerViewItemClick * *(..))")
    public void rvItemClick() {
    }

    // Ignores a click that comes within DELAY ms of the last executed one
    @Around("clickMethod()")
    public void checkDelay(ProceedingJoinPoint joinPoint) {
        try {
            String methodName = joinPoint.getSignature().getName();
            String viewText = "";
            // A handler without exactly one argument runs unthrottled and leaves the last-click
            // time unchanged.
            if (joinPoint.getArgs() == null || joinPoint.getArgs().length != 1) {
                LogUtil.e(methodName + " click method ignored ");
                joinPoint.proceed();
                return;
            }
            // The single argument is cast to View. A non-View argument throws ClassCastException,
            // which the catch prints, and the handler does not run.
            View view = (View) joinPoint.getArgs()[0];
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                viewText = String.valueOf(text);
            }
            // Example: if the last run was at 10000, a click at 10400 gives 400, which is not
            // above 500, so it is dropped. A click at 10600 gives 600, so it runs.
            long currentClickTime = SystemClock.uptimeMillis();
            if (currentClickTime - mLastClickTime > DELAY) {
                LogUtil.d(methodName + " click method executed " + viewText);
                joinPoint.proceed();
                // The time is stored only after proceed returns normally, so if a handler throws,
                // the next click is not throttled.
                mLastClickTime = currentClickTime;
            } else {
                LogUtil.e(methodName + " click method ignored " + viewText);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
