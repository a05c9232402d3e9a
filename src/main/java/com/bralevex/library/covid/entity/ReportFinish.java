/*
 * Describes a finished report for display: icon resource, state text and description, status and
 * complain numbers, and a remark. DefaultImpls supplies 0 for complain and an empty remark.
 */
package com.bralevex.library.covid.entity;

public interface ReportFinish {
    int iconRes();
    String state();
    String stateDesc();
    int status();
    int complain();

    public static final class DefaultImpls {

        public static int complain(ReportFinish finish) {
            return 0;
        }

        public static String remark(ReportFinish finish) {
            return "";
        }
    }

    String remark();
}
