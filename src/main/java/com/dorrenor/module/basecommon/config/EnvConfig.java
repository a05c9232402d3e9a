/*
 * Holds the server endpoints the app connects to: an HTTP API base, a web base, a TCP host and
 * port, and a service name. The values live in static fields. The static initializer fills
 * production values and then calls applyEnv(9), so INSTANCE is usable at once. A later applyEnv
 * call overwrites all five fields for the chosen environment code, and JVM system properties can
 * then replace the addresses.
 */
package com.dorrenor.module.basecommon.config;

public final class EnvConfig {
    /**
     * The getters are instance methods over static fields, so every instance, including INSTANCE,
     * reads the same shared values.
     */
    public static final EnvConfig INSTANCE;

    public final String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public final String getWebUrl() {
        return webUrl;
    }

    public final String getTcpHost() {
        return tcpHost;
    }

    public final int getTcpPort() {
        return tcpPort;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public static String apiBaseUrl;
    public static String webUrl;
    public static String tcpHost;
    public static int tcpPort;
    public static String serviceName;

    /**
     * env is matched against the ENV codes. For example, applyEnv(2) selects TEST1 with port
     * 18887, while codes 0 and 1 use port 8887. A code outside ENV, such as 5, falls back to the
     * production values.
     */
    public final void applyEnv(int env) {
        if (env == ENV.MOCK.getValue()) {
            apiBaseUrl = "https://mock.service.example/mock/10/app-bff/";
            webUrl = "https://web.dev.service.example";
            tcpHost = "socket.dev.service.example";
            tcpPort = 8887;
            serviceName = "mars-dev";
        } else if (env == ENV.DEV.getValue()) {
            apiBaseUrl = "https://api.dev.service.example/app-bff/";
            webUrl = "https://web.dev.service.example";
            tcpHost = "socket.dev.service.example";
            tcpPort = 8887;
            serviceName = "mars-dev";
        } else if (env == ENV.TEST1.getValue()) {
            apiBaseUrl = "https://api.qa.service.example/app-bff/";
            webUrl = "https://web.qa.service.example";
            tcpHost = "socket.qa.service.example";
            tcpPort = 18887;
            serviceName = "mars-partner-test";
        } else if (env == ENV.TEST2.getValue()) {
            apiBaseUrl = "https://api.pre.service.example/app-bff/";
            webUrl = "https://web.pre.service.example";
            tcpHost = "socket.pre.service.example";
            tcpPort = 18887;
            serviceName = "mars-web-pre";
        } else if (env == ENV.STABLE.getValue()) {
            apiBaseUrl = "https://api.service.example/app-bff/";
            webUrl = "https://web.service.example";
            tcpHost = "socket.service.example";
            tcpPort = 18887;
            serviceName = "mars-web-pro";
        } else if (env == ENV.PRE_ONLINE.getValue()) {  //准线上环境
            apiBaseUrl = "https://api.pre.service.example/app-bff/";
            webUrl = "https://web.pre.service.example";
            tcpHost = "socket.pre.service.example";
            tcpPort = 18887;
            serviceName = "mars-web-pre";
        } else if (env == ENV.ONLINE.getValue()) {  //线上环境
            apiBaseUrl = "https://api.service.example/app-bff/";
            webUrl = "https://web.service.example";
            tcpHost = "socket.service.example";
            tcpPort = 18887;
            serviceName = "mars-web-pro";
        } else {
            apiBaseUrl = "https://api.service.example/app-bff/";
            webUrl = "https://web.service.example";
            tcpHost = "socket.service.example";
            tcpPort = 18887;
            serviceName = "mars-web-pro";
        }
        // 本机联调: a backend on this machine (the server stand-in) names itself through these settings
        String localApi = System.getProperty("skio.apiBaseUrl");
        // Overrides apply only when skio.apiBaseUrl is set. The other three properties then
        // default to the values just chosen, and serviceName is never overridden. A non-numeric
        // skio.tcpPort throws NumberFormatException, which during the static initializer surfaces
        // as ExceptionInInitializerError.
        if (localApi != null) {
            apiBaseUrl = localApi;
            webUrl = System.getProperty("skio.webUrl", webUrl);
            tcpHost = System.getProperty("skio.tcpHost", tcpHost);
            tcpPort = Integer.parseInt(System.getProperty("skio.tcpPort", String.valueOf(tcpPort)));
        }
    }

    /**
     * Codes 5 to 7 have no constant, so applyEnv sends them to the fallback branch.
     */
    public enum ENV {
        MOCK(0),
        DEV(1), TEST1(2), TEST2(3), STABLE(4), PRE_ONLINE(8), ONLINE(9);
        public final int value;

        ENV(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }

    static {
        EnvConfig instance = new EnvConfig();
        INSTANCE = instance;
        apiBaseUrl = "https://api.service.example/app-bff/";
        webUrl = "https://web.service.example";
        tcpHost = "socket.service.example";
        tcpPort = 18887;
        serviceName = "mars-web-pro";
        // 9 为线上环境
        instance.applyEnv(9);
    }
}
