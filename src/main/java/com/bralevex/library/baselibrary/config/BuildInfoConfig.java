/*
 * Holds build-time settings as string constants grouped in nested classes, each with a private
 * constructor and one shared INSTANCE. SDK holds four TTS entries, each string equal to its
 * constant's own name.
 */
package com.bralevex.library.baselibrary.config;

/**
 * 构建阶段的参数配置
 */
public final class BuildInfoConfig {
    private BuildInfoConfig() {
    }

    public final static BuildInfoConfig INSTANCE = new BuildInfoConfig();


    /**
     * SDK相关配置：
     */
    public static final class SDK {
        private SDK() {
        }

        public final static SDK INSTANCE = new SDK();

        public final static String TTS_APP_ID = "TTS_APP_ID";
        public final static String TTS_APP_SECRET = "TTS_APP_SECRET";
        public final static String TTS_APP_KEY = "TTS_APP_KEY";
        public final static String TTS_SN = "TTS_SN";
    }
}
