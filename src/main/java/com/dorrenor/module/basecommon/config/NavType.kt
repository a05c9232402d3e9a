/*
 * Navigation provider choices, each carrying a mutable display label.
 */
package com.dorrenor.module.basecommon.config

enum class NavType(var value: String) {
    INSIDE("内置导航"), BAIDU("百度地图"), GAODE("高德地图");
}
