package com.bralevex.library.baselibrary.crash.report;

/**
 * 报告接口
 */
public interface IReport {

  /**
   * 生成报告内容
   * @return 报告字符串
   */
  String toReportString();
}
