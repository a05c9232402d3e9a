package com.baidu.navisdk.commute.ui.interfaces;

/**
 * 通勤页面的UI协议
 *
 */
public interface CommuteUiContract {

}
