/*
 * Click handler for a withdrawal row that sends each click through an AspectJ around-advice before
 * opening the withdrawal detail page. onClick builds a join point from the static part prepared at
 * class load. It then wraps the listener, the view and that join point in a ViewClickProceed
 * closure and hands it to ViewClickAspect.checkDelay. When the closure runs, it calls
 * navigateToDetail.
 */
package com.bralevex.library.log.wallet;

import android.view.View;

import com.dorrenor.module.basecommon.response.wallet.WithdrawListResponse;
import com.bralevex.library.aop.aspect.ViewClickAspect;
import org.aspectj.runtime.reflect.Factory;
import com.alibaba.android.arouter.launcher.ARouter;
import org.aspectj.lang.JoinPoint;

class ClickListener2 implements View.OnClickListener{

    /**
     * The row's record, whose withdrawNo is passed to the detail page.
     */
    final WithdrawListResponse.WithdrawListItem item;

    ClickListener2(WithdrawListAdapter adapter, WithdrawListResponse.WithdrawListItem item){
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ClickListener2.joinPointStatic, this, this, v);
        // The order must match the indexes ViewClickProceed.run reads: 0 is the listener, 1 the
        // view, 2 the join point.
        Object[] args = { this, v, joinPoint };
        ViewClickAspect aspect = ViewClickAspect.aspectOf();
        ViewClickProceed proceed = new ViewClickProceed(args);
        // the aspect decides whether the click body runs
        aspect.checkDelay(proceed.linkClosureAndJoinPoint(69648));
    }

    /**
     * Static so that the closure can call it with the listener taken from its state array. The
     * detail page is opened with show_button false.
     */
    static final void navigateToDetail(ClickListener2 clickListener2, View v, JoinPoint joinPoint){
        ARouter.getInstance().build("/person/withdrawdetail").withBoolean("show_button", false).withString("withdrawNo", clickListener2.item.getWithdrawNo()).navigation();
    }

    private static JoinPoint.StaticPart joinPointStatic = null;
    private static void initJoinPoints(){
        Factory b1 = new Factory("WithdrawListAdapter.java",
                ClickListener2.class);
        ClickListener2.joinPointStatic = b1.makeSJP("method-execution",  b1.makeMethodSig("1", "onClick", "com.dorrenor.demo.personmodule.adapter.WithdrawListAdapter$1", "android.view.View", "v", "", "void"), 49);
    }

    static {
        // Runs at class load, so joinPointStatic is set before any onClick uses it.
        ClickListener2.initJoinPoints();
    }


}
