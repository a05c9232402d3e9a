/*
 * Provides abstract base classes for the in-map report panel and view; their no-argument
 * constructors pass null, zero and false to the UgcReportPanel and UgcReportView constructors.
 */
package com.baidu.navisdk.module.ugc.report.ui.inmap.sub;

import com.baidu.navisdk.module.ugc.report.ui.UgcReportView;

public class InMapReportSubs {
    /**
     * 地图态面板container基类
     */
    public static abstract class ReportPanelBase extends
            com.baidu.navisdk.module.ugc.report.ui.UgcReportPanel {

        protected ReportPanelBase() {
            super(null, null, null, null, 0, false);
        }
    }

    public static abstract class ReportViewBase extends UgcReportView {

        protected ReportViewBase() {
            super(null, 0, false);
        }
    }
}
