/*
 * Routes the go-to-main tap on the self-test screen through an AspectJ join point. onClick puts
 * the listener, the view and a join point into a SelfTestClickInvoker closure and hands it to
 * ViewClickAspect.checkDelay, so it does not navigate directly. The static gotoMain holds the jump
 * itself and reaches the owning SelfTestActivity through the listener passed as its first
 * argument.
 */
package com.dorrenor.demo.personmodule;

import android.os.Bundle;
import android.view.View;

import com.bralevex.library.aop.aspect.ViewClickAspect;
import com.bralevex.library.baselibrary.utils.JumpUtil;
import org.aspectj.runtime.reflect.Factory;
import com.dorrenor.module.common.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;

class GotoMainClickListener implements View.OnClickListener {

  final SelfTestActivity activity;

  GotoMainClickListener(SelfTestActivity activity) {
    this.activity = activity;
  }

  /**
   * Built once by the static initializer below, so it is already set when onClick first runs;
   * every click shares this one value.
   */
  private static JoinPoint.StaticPart pointcut = null;

  private static void initPointcut() {
    Factory factory =
        new Factory("SelfTestActivity.java", GotoMainClickListener.class);
    pointcut =
        factory
            .makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.dorrenor.demo.personmodule.SelfTestActivity$5",
                    "android.view.View",
                    "v",
                    "",
                    "void"),
                164);
  }

  static {
    initPointcut();
  }

  @Override
  public void onClick(View view) {
    // 经 ViewClickAspect 切面防抖后再执行点击逻辑
    JoinPoint joinPoint =
        Factory.makeJP(pointcut, GotoMainClickListener.this, GotoMainClickListener.this, view);
    ViewClickAspect aspect = ViewClickAspect.aspectOf();
    Object[] params = new Object[] {GotoMainClickListener.this, view, joinPoint};
    aspect.checkDelay(
        new SelfTestClickInvoker(params).linkClosureAndJoinPoint(69648));
  }

  static final void gotoMain(GotoMainClickListener activity, View view, JoinPoint joinPoint) {
    try {
      // Any exception while building the bundle or jumping is caught and shown as a toast, so it
      // never leaves this method.
      Bundle bundle = new Bundle();
      bundle.putBoolean("DRAWER_CLOSE", true);
      JumpUtil.INSTANCE.gotoMainActivity(activity.activity, bundle);
    } catch (Exception e) {
      ToastUtils.show(activity.activity, "请连接网络，否则无法正常使用功能");
    }
  }
}
