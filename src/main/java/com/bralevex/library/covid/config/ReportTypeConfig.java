/*
 * String codes for the report type: "0" for a first report and "1" for an error report. The same
 * values are repeated on the Companion singleton.
 */
package com.bralevex.library.covid.config;

public interface ReportTypeConfig {


    public static final String REPORT_FIRST = "0";
    public static final String REPORT_ERROR = "1";


    static final Companion COMPANION = Companion.INSTANCE;

    static final class Companion {
        public final Void getREPORT_AGAIN() {
            return REPORT_AGAIN;
        }

        static final Companion INSTANCE = new Companion();

        private static final Void REPORT_AGAIN = null;

        public static final String REPORT_ERROR = "1";

        public static final String REPORT_FIRST = "0";

        private Companion() {
        }
    }


}
