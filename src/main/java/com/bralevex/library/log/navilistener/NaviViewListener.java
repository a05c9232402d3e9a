/*
 * Logs clicks on the navigation screen's controls under NAVI_TAG. Only the back button does more:
 * it posts an ExitNavigationEvent on the default EventBus. The other handlers ignore their
 * arguments.
 */
package com.bralevex.library.log.navilistener;

import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.dorrenor.module.rpc.event.ExitNavigationEvent;
import com.bralevex.library.log.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class NaviViewListener implements IBNaviViewListener {
    @Override
    public void onNaviBackClick() {
        LogUtil.i("NAVI_TAG", "导航页面左下角退出按钮点击");
        // Posting does not itself leave navigation; a subscriber registered for
        // ExitNavigationEvent has to act on it.
        EventBus.getDefault().post(new ExitNavigationEvent());
    }

    @Override
    public void onNaviTurnClick() {
        LogUtil.i("NAVI_TAG", "界面左上角转向操作的点击");
    }

    /**
     * 底部诱导面板的点击
     */
    @Override
    public void onBottomBarClick(Action action) {
        LogUtil.i("NAVI_TAG", "底部中间部分点击");
    }

    @Override
    public void onMainInfoPanCLick() {
        LogUtil.i("NAVI_TAG", "诱导面板的点击");
    }

    @Override
    public void onFullViewButtonClick(boolean isFullView) {
        LogUtil.i("NAVI_TAG", "全览按钮的点击");
    }

    @Override
    public void onNaviSetting(boolean isSyncMode) {
        LogUtil.i("NAVI_TAG", "界面右下角功能设置按钮的点击");
    }

    @Override
    public void onFullViewWindowClick(boolean isFullViewWindowClose) {
        LogUtil.i("NAVI_TAG", "全览小窗口的点击");
    }
}
