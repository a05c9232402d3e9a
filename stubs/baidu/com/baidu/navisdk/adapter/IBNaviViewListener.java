// Stand-in for the Baidu navigation SDK (not served by any registry): clicks on the guidance screen; every callback defaults to doing nothing.
package com.baidu.navisdk.adapter;

public interface IBNaviViewListener {
    enum Action {
        OPEN,
        CLOSE
    }

    default void onNaviBackClick() {
    }

    default void onNaviTurnClick() {
    }

    default void onBottomBarClick(Action action) {
    }

    default void onMainInfoPanCLick() {
    }

    default void onFullViewButtonClick(boolean isFullView) {
    }

    default void onNaviSetting(boolean isSyncMode) {
    }

    default void onFullViewWindowClick(boolean isClosed) {
    }
}
