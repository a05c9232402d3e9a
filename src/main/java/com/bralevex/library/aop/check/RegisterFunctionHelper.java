/*
 * Reports calls on register functions that are also Traceable to the FunctionCallAspect singleton,
 * building each join point from a static part on IRegisterFunction with the object as both this
 * and target.
 */
package com.bralevex.library.aop.check;

import com.bralevex.library.log.aspect.FunctionCallAspect;
import com.bralevex.library.log.aspect.Traceable;
import org.aspectj.runtime.reflect.Factory;

public final class RegisterFunctionHelper {
    public static void release(IRegisterFunction iRegisterFunction) {
        //aop的逻辑
        if (iRegisterFunction instanceof Traceable) {
            FunctionCallAspect.aspectOf().onCall(Factory.makeJP(IRegisterFunction.ajc$tjp_1, iRegisterFunction, iRegisterFunction));
        }
    }

    public static ThreadMode threadMode(IRegisterFunction iRegisterFunction){
        //aop的逻辑
        if (iRegisterFunction instanceof Traceable) {
            FunctionCallAspect.aspectOf().onCall(Factory.makeJP(IRegisterFunction.ajc$tjp_0, iRegisterFunction, iRegisterFunction));
        }
        // The mode is MODE_DEFAULT whatever the argument.
        return ThreadMode.MODE_DEFAULT;
    }
}
