// Stands in for the app's backend as a whole (HTTP API + TCP push server, which can't be had) and
// is the dispatcher's desk for the start command and the tests: add a driver, read the SMS code
// "sent" to a phone, create an order for the online driver and push it, let the passenger pay,
// cancel an order, push a message, expire a token. Both servers bind 127.0.0.1 on free ports.
// The app is pointed at it through the system properties that useFromApp() sets.
package com.dorrenor.standin.server;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StandInServer implements AutoCloseable {
    /** System properties the app's EnvConfig reads (see /tmp/build/SERVER-WANTS.md). */
    public static final String API_URL = "skio.apiBaseUrl", WEB_URL = "skio.webUrl", TCP_HOST = "skio.tcpHost", TCP_PORT = "skio.tcpPort";

    public final BackendState state = new BackendState();
    private final PushServer push = new PushServer(state);
    private final HttpApi http = new HttpApi(state, push);
    private int httpPort, tcpPort;

    private static StandInServer shared;

    /**
     * The one stand-in of this class loader (Robolectric: of this sandbox), started on first use with
     * useFromApp() applied, so the app's EnvConfig (read once) and the running server agree.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) shared = start().useFromApp();
        return shared;
    }

    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        s.tcpPort = s.push.start();
        s.httpPort = s.http.start();
        return s;
    }

    public int httpPort() {
        return httpPort;
    }

    public int tcpPort() {
        return tcpPort;
    }

    /** Base URL of the API, ending in "/". */
    public String baseUrl() {
        return http.base();
    }

    /** Sets the system properties through which the app's environment setting finds this server. */
    public StandInServer useFromApp() {
        System.setProperty(API_URL, baseUrl());
        System.setProperty(WEB_URL, baseUrl() + "web/");
        System.setProperty(TCP_HOST, "127.0.0.1");
        System.setProperty(TCP_PORT, String.valueOf(tcpPort));
        return this;
    }

    @Override
    public void close() {
        http.stop();
        push.stop();
    }

    // ---- dispatcher API ----

    /** Forgets every driver, code, order, push and call (config stays). */
    public void reset() {
        synchronized (state) {
            state.driversByPhone.clear();
            state.smsCodes.clear();
            state.orders.clear();
            state.pushes.clear();
            state.tcpInbox.clear();
        }
        http.calls.clear();
        push.disconnectAll();
    }

    /** Adds a driver; auditStatus 2 = approved (may go online), 0 = not yet registered. */
    public BackendState.Driver addDriver(String phone, String name, int auditStatus) {
        synchronized (state) {
            return state.addDriver(phone, name, auditStatus);
        }
    }

    public BackendState.Driver driver(String phone) {
        synchronized (state) {
            return state.driversByPhone.get(phone);
        }
    }

    /** The last SMS code issued to the phone and not yet used, or null: what the driver reads on the phone. */
    public String smsCode(String phone) {
        synchronized (state) {
            String[] c = state.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** The driver that is online (listening for orders), or null. */
    public BackendState.Driver onlineDriver() {
        synchronized (state) {
            for (BackendState.Driver d : state.driversByPhone.values()) if (d.workStatus == BackendState.ONLINE) return d;
            return null;
        }
    }

    /**
     * Creates an order for the online driver and pushes it over TCP (-102, body = OrderEntity JSON).
     * Throws when no driver is online.
     */
    public BackendState.Order dispatchOrder(String startAddr, double startLat, double startLon,
                                            String endAddr, double endLat, double endLon) {
        BackendState.Order o;
        String uid, body;
        synchronized (state) {
            BackendState.Driver d = onlineDriver();
            if (d == null) throw new IllegalStateException("no driver is online");
            o = state.createOrder(d, startAddr, startLat, startLon, endAddr, endLat, endLon);
            uid = d.uid;
            body = json(http.orderEntity(o));
        }
        push.push(uid, PushServer.NEW_ORDER, body);
        return o;
    }

    /** An order near where the online driver last reported, to a point about 5 km away. */
    public BackendState.Order dispatchOrder() {
        BackendState.Driver d = onlineDriver();
        if (d == null) throw new IllegalStateException("no driver is online");
        double lat = d.lat != 0 ? d.lat : 39.9087, lon = d.lon != 0 ? d.lon : 116.3975;
        return dispatchOrder("天安门东", lat + 0.002, lon + 0.002, "北京西站", lat + 0.01, lon - 0.045);
    }

    /** The passenger pays an order waiting for payment: it completes and the driver's share reaches the wallet (-106 pushed). */
    public BigDecimal passengerPays(String orderNo) {
        BigDecimal amount;
        String uid;
        synchronized (state) {
            BackendState.Order o = state.orders.get(orderNo);
            if (o == null || o.status != BackendState.AWAIT_PAY) throw new IllegalStateException("order not waiting for payment: " + orderNo);
            amount = state.settle(o);
            uid = state.byDriverNo(o.driverNo).uid;
        }
        push.push(uid, PushServer.WALLET_RECEIVED, json(HttpApi.obj("orderNo", orderNo, "amount", HttpApi.money(amount))));
        return amount;
    }

    /** The passenger cancels: the order is cancelled and -104 {orderNo,msg,orderStatus} is pushed. */
    public void passengerCancels(String orderNo) {
        String uid;
        int was;
        synchronized (state) {
            BackendState.Order o = state.orders.get(orderNo);
            if (o == null || o.status > BackendState.ARRIVED) throw new IllegalStateException("order cannot be cancelled: " + orderNo);
            was = o.status;
            o.status = BackendState.CANCELLED;
            BackendState.Driver d = state.byDriverNo(o.driverNo);
            state.setWork(d, BackendState.ONLINE);
            uid = d.uid;
        }
        push.push(uid, PushServer.ORDER_CANCELLED, json(HttpApi.obj("orderNo", orderNo, "msg", "乘客已取消行程", "orderStatus", was)));
    }

    /** Stores a message for the driver and pushes it (-103, body = the message JSON). */
    public BackendState.Message pushMessage(String phone, String title, String content) {
        return pushMessage(phone, 1, title, content);
    }

    /** The same, of the message type given (1101-1104), which is also its appCode. */
    public BackendState.Message pushMessage(String phone, int type, String title, String content) {
        BackendState.Message m;
        String uid;
        synchronized (state) {
            BackendState.Driver d = state.driversByPhone.get(phone);
            m = state.addMessage(d, title, content);
            m.type = type;
            uid = d.uid;
        }
        push.push(uid, PushServer.MESSAGE, json(HttpApi.obj("id", m.at, "type", type, "appCode", type, "title", title, "content", content,
                "time", m.at, "messageNo", m.messageNo, "showRegion", 1, "messageTime", m.at)));
        return m;
    }

    /** Stores an event notice for the driver (the events page) and pushes it as a pushed notice (-103, isPush 1). */
    public BackendState.Message pushEvent(String phone, String title, String summary) {
        BackendState.Message m;
        String uid;
        synchronized (state) {
            BackendState.Driver d = state.driversByPhone.get(phone);
            m = state.addMessage(d, d.events, title, summary);
            uid = d.uid;
        }
        push.push(uid, PushServer.MESSAGE, json(HttpApi.obj("id", m.at, "type", 1, "title", title, "summary", summary,
                "time", m.at, "isPush", 1, "messageNo", m.messageNo, "contextType", 0, "showRegion", 1, "messageTime", m.at)));
        return m;
    }

    /** Expires the driver's token: later calls answer 999, -105 {token,msg} is pushed and the TCP link closed. */
    public void expireToken(String phone) {
        String uid, token;
        synchronized (state) {
            BackendState.Driver d = state.driversByPhone.get(phone);
            uid = d.uid;
            token = d.token;
            d.token = null;
        }
        push.push(uid, PushServer.TOKEN_EXPIRED, json(HttpApi.obj("token", token, "msg", "登录已失效，请重新登录")));
        push.disconnect(uid);
    }

    /** Publishes a new app version: v1/appupgrade offers it to older apps, its APK is served at files/app-VERSION.apk. */
    public void publishVersion(String version, byte[] apk) {
        http.putFile("app-" + version + ".apk", apk);
        synchronized (state) {
            state.config.put("lastVersion", version);
        }
    }

    public boolean tcpConnected(String phone) {
        BackendState.Driver d = driver(phone);
        return d != null && push.isConnected(d.uid);
    }

    /** "METHOD path" of every HTTP call so far. */
    public List<String> calls() {
        return new ArrayList<>(http.calls);
    }

    /** Pushes so far, with whether the app acknowledged each. */
    public List<BackendState.Push> pushes() {
        synchronized (state) {
            return new ArrayList<>(state.pushes);
        }
    }

    /** "type:body" of every app message received over TCP (location reports). */
    public List<String> tcpInbox() {
        synchronized (state) {
            return new ArrayList<>(state.tcpInbox);
        }
    }

    /**
     * One dispatcher step written as text, for the start command's step list:
     * "dispatch", "pay" (the last order waiting for payment), "pay:ORDERNO", "cancel" / "cancel:ORDERNO"
     * (passenger cancels the current order), "message:PHONE:TITLE:TEXT", "message:PHONE:TYPE:TITLE:TEXT",
     * "event:PHONE:TITLE:TEXT", "expire:PHONE", "code:PHONE".
     * Returns what happened, for printing.
     */
    public String act(String step) {
        String[] a = step.split(":", 4);
        switch (a[0]) {
            case "dispatch":
                return "dispatched " + dispatchOrder().orderNo;
            case "pay":
                return "passenger paid " + passengerPays(a.length > 1 ? a[1] : lastOrder(BackendState.AWAIT_PAY));
            case "cancel": {
                String no = a.length > 1 ? a[1] : lastOrder(BackendState.DISPATCHED, BackendState.ARRIVED);
                passengerCancels(no);
                return "passenger cancelled " + no;
            }
            case "message": {
                // message:PHONE:TITLE:TEXT or message:PHONE:TYPE:TITLE:TEXT (type 1101-1104)
                if (a.length > 2 && a[2].matches("\\d+")) {
                    String[] t = step.split(":", 5);
                    return "pushed message " + pushMessage(t[1], Integer.parseInt(t[2]), t.length > 3 ? t[3] : "", t.length > 4 ? t[4] : "").messageNo;
                }
                return "pushed message " + pushMessage(a[1], a[2], a.length > 3 ? a[3] : "").messageNo;
            }
            case "event":
                return "pushed event " + pushEvent(a[1], a[2], a.length > 3 ? a[3] : "").messageNo;
            case "expire":
                expireToken(a[1]);
                return "token expired for " + a[1];
            case "code":
                return "sms code for " + a[1] + ": " + smsCode(a[1]);
            default:
                throw new IllegalArgumentException("unknown dispatcher step: " + step);
        }
    }

    private String lastOrder(int... statuses) {
        synchronized (state) {
            String no = null;
            for (BackendState.Order o : state.orders.values())
                for (int s : statuses) if (o.status == s) no = o.orderNo;
            if (no == null) throw new IllegalStateException("no such order");
            return no;
        }
    }

    static String json(Map<String, Object> m) {
        return new com.google.gson.GsonBuilder().serializeNulls().create().toJson(m);
    }

    /**
     * Runs the stand-in alone: prints its ports and the properties to hand the app, with one approved
     * driver (phone from -Dskio.driverPhone, default 13800000000), until killed.
     */
    public static void main(String[] args) throws Exception {
        StandInServer s = start().useFromApp();
        String phone = System.getProperty("skio.driverPhone", "13800000000");
        s.addDriver(phone, "测试司机", 2);
        System.out.println("stand-in API " + s.baseUrl() + " TCP 127.0.0.1:" + s.tcpPort() + " driver " + phone);
        System.out.println("-D" + API_URL + "=" + s.baseUrl() + " -D" + TCP_HOST + "=127.0.0.1 -D" + TCP_PORT + "=" + s.tcpPort());
        Thread.currentThread().join();
    }
}
