package com.dorrenor.demo.personmodule;

import android.view.View;

import com.bralevex.library.aop.aspect.ViewClickAspect;
import com.bralevex.library.log.reflect.JoinPointFactory;

import org.aspectj.lang.JoinPoint;

/**
 * Click handler for the "check again" button. It is routed through ViewClickAspect the same way as
 * GotoMainClickListener.
 */
class RecheckClickListener implements View.OnClickListener {

  final SelfTestActivity activity;

  RecheckClickListener(SelfTestActivity activity) {
    this.activity = activity;
  }

  private static JoinPoint.StaticPart pointcut = null;

  private static void initPointcut() {
    JoinPointFactory factory =
        new JoinPointFactory("SelfTestActivity.java", RecheckClickListener.class);
    // Describes SelfTestActivity$6.onClick(View) for the aspect.
    pointcut =
        factory
            .makeStaticPart(
                "method-execution",
                factory.makeMethodSignature(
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
    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(pointcut,
        RecheckClickListener.this, RecheckClickListener.this, view);
    ViewClickAspect aspect = ViewClickAspect.aspectOf();
    Object[] params = new Object[] {RecheckClickListener.this, view, joinPoint};
    aspect.checkDelay(
        new SelfTestSecondClickInvoker(params)
            .linkJoinPoint(69648));
  }

  /**
   * Follows the same reset, play and start order as the first check in initView, so every row
   * returns to pending before checking again.
   */
  static final void recheck(RecheckClickListener activity, View view, JoinPoint joinPoint) {
    activity.activity.selfTestPresenter.resetStatus();
    activity.activity.lottieView.g();
    activity.activity.selfTestPresenter.startCheck();
  }
}
