/*
 * Constant keys for report picture and report video objects. They are defined both on the
 * interface and on its Companion singleton with identical values, so either place can be used.
 */
package com.bralevex.library.covid.config;

public interface ObjectKeyConfig {


    static final Companion COMPANION = Companion.INSTANCE;

    static final class Companion {

        static final Companion INSTANCE = new Companion();
        public static final String REPORT_PIC = "report_pic";
        public static final String REPORT_VIDEO = "report_video";

        private Companion() {
        }
    }

    public static final String REPORT_VIDEO = "report_video";

    public static final String REPORT_PIC = "report_pic";
}
