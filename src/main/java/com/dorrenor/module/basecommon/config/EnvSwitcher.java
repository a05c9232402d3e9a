/*
 * Writes the server endpoints into the shared EnvConfigManager singleton: base and web URLs, TCP
 * host and port, and an object-storage bucket name. applyDefaults writes one set of values and
 * then calls applyEnv. applyEnv picks a set by comparing its int argument with the
 * EnvConfigManager.ENV values. After that choice, applyEnv lets JVM system properties override the
 * endpoints. All state lives in EnvConfigManager, and this class keeps none of its own.
 */
package com.dorrenor.module.basecommon.config;

import com.bralevex.library.baselibrary.config.EnvConfigManager;

/**
 * 环境切换
 */
public final class EnvSwitcher {
    /**
     * This is the only instance, since the constructor is private, and it has no fields of its own
     * to share between threads.
     */
    public static final EnvSwitcher instance = new EnvSwitcher();


    private EnvSwitcher() {
    }

    /**
     * 设置基础环境参数
     */
    public final void applyDefaults() {

        // 设置应用服务
        EnvConfigManager.INSTANCE.setBaseUrl("https://gateway.app-backend.example/app-bff/");
        EnvConfigManager.INSTANCE.setWebUrl("https://m.app-backend.example");
        EnvConfigManager.INSTANCE.setTcpHost("tcp-server.app-backend.example");
        EnvConfigManager.INSTANCE.setTcpPort(18887);
        EnvConfigManager.INSTANCE.setOssBucketName("mars-web-pro");

        // Every branch of applyEnv sets these same five values. Whatever branch 9 selects
        // therefore replaces the values just written, and any system-property override is applied
        // after that.
        applyEnv(9);
    }

    /**
     * 设置不同环境
     *
     * @param env 环境
     */
    public final void applyEnv(int env) {
        // Branches are tried from top to bottom using int equality against each ENV value. The
        // first match wins, and an env that matches none falls to the else branch. TEST2 and
        // PRE_ONLINE write identical values, as do STABLE, ONLINE and the else branch.
        if (env == EnvConfigManager.ENV.MOCK.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://yapi.mock-backend.example/mock/10/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://devm.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("devtcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(8887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-dev");
        } else if (env == EnvConfigManager.ENV.DEV.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://devgateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://devm.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("devtcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(8887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-dev");
        } else if (env == EnvConfigManager.ENV.TEST1.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://qagateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://qam.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("qatcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(18887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-ldcx-test");
        } else if (env == EnvConfigManager.ENV.TEST2.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://pregateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://prem.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("pretcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(18887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-web-pre");
        } else if (env == EnvConfigManager.ENV.STABLE.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://gateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://m.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("tcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(18887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-web-pro");
        } else if (env == EnvConfigManager.ENV.PRE_ONLINE.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://pregateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://prem.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("pretcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(18887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-web-pre");
        } else if (env == EnvConfigManager.ENV.ONLINE.getValue()) {
            EnvConfigManager.INSTANCE.setBaseUrl("https://gateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://m.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("tcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(18887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-web-pro");
        } else {
            EnvConfigManager.INSTANCE.setBaseUrl("https://gateway.app-backend.example/app-bff/");
            EnvConfigManager.INSTANCE.setWebUrl("https://m.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpHost("tcp-server.app-backend.example");
            EnvConfigManager.INSTANCE.setTcpPort(18887);
            EnvConfigManager.INSTANCE.setOssBucketName("mars-web-pro");
        }
        // 本机联调: a local backend (the server stand-in) names itself through these properties
        String localApi = System.getProperty("skio.apiBaseUrl");
        if (localApi != null) {
            EnvConfigManager.INSTANCE.setBaseUrl(localApi);
            EnvConfigManager.INSTANCE.setFileUrl(localApi);
            // Each remaining property has a default. For example, with skio.apiBaseUrl set to X/
            // and nothing else, the web URL becomes X/web/, the TCP host becomes the loopback
            // address and the port becomes 0.
            EnvConfigManager.INSTANCE.setWebUrl(System.getProperty("skio.webUrl", localApi + "web/"));
            EnvConfigManager.INSTANCE.setTcpHost(System.getProperty("skio.tcpHost", "127.0.0.1"));
            // Integer.parseInt throws NumberFormatException if skio.tcpPort is not a decimal
            // integer. In that case the URLs and host set just above have already been changed.
            EnvConfigManager.INSTANCE.setTcpPort(Integer.parseInt(System.getProperty("skio.tcpPort", "0")));
        }
    }
}
