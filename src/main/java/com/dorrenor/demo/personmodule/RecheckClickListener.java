/*
 * Routes the check-again tap on the self-test screen through an AspectJ join point. onClick puts
 * the listener, the view and a join point into a SelfTestSecondClickInvoker closure for
 * ViewClickAspect.checkDelay. The static recheck restarts the checks through the owning
 * SelfTestActivity's package-visible presenter and animation fields.
 */
package com.dorrenor.demo.personmodule;

import android.view.View;

import com.bralevex.library.aop.aspect.ViewClickAspect;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RecheckClickListener implements View.OnClickListener {

  final SelfTestActivity activity;

  RecheckClickListener(SelfTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Set once by the static initializer and shared by every click.
   */
  private static JoinPoint.StaticPart pointcut = null;

  private static void initPointcut() {
    Factory factory =
        new Factory("SelfTestActivity.java", RecheckClickListener.class);
    pointcut =
        factory
            .makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.dorrenor.demo.personmodule.SelfTestActivity$6",
                    "android.view.View",
                    "v",
                    "",
                    "void"),
                175);
  }

  static {
    initPointcut();
  }

  @Override
  public void onClick(View view) {
    // 经 ViewClickAspect 切面防抖后再执行点击逻辑
    JoinPoint joinPoint = Factory.makeJP(pointcut,
        RecheckClickListener.this, RecheckClickListener.this, view);
    ViewClickAspect aspect = ViewClickAspect.aspectOf();
    Object[] params = new Object[] {RecheckClickListener.this, view, joinPoint};
    aspect.checkDelay(
        new SelfTestSecondClickInvoker(params)
            .linkClosureAndJoinPoint(69648));
  }

  static final void recheck(RecheckClickListener activity, View view, JoinPoint joinPoint) {
    // Same order as initView: startChecks runs first, then the animation starts and startSelfTest
    // runs, here without waiting for a composition-loaded callback.
    activity.activity.selfTestPresenter.startChecks();
    activity.activity.lottieView.playAnimation();
    activity.activity.selfTestPresenter.startSelfTest();
  }
}
