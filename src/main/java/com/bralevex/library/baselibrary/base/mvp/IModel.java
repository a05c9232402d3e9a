/*
 * Declares one method, doClear, for model implementations to supply.
 */
package com.bralevex.library.baselibrary.base.mvp;

/**
 * [数据处理基类]
 */
public interface IModel {
    void doClear();
}
