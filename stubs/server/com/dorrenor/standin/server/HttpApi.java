// Stands in for the backend's HTTP API behind the app's Retrofit interfaces:
// com.dorrenor.module.basecommon.SkioApi, com.bralevex.library.login.http.LoginApi,
// appupdate.http.UpdateApi, baselibrary.oss.OssApi, baselibrary.http.file.FileApi and
// recoder.http.ReportApi. Replies are HttpResult JSON {"code","msg","data"} (200 = success,
// 999 = sign-in no longer valid), computed from BackendState. Requests are read as JSON or form
// bodies; the app's "token" header names the driver. Served on com.sun.net.httpserver.
package com.dorrenor.standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dorrenor.standin.server.BackendState.*;

public final class HttpApi {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern ORDER_PATH = Pattern.compile("v1/orders/([^/]+)(/status|/locus|/fare|/tape)?");
    private static final Pattern TRANS_PATH = Pattern.compile("v1/accounts/trans/([^/]+)/detail");

    private final BackendState state;
    private final PushServer push;
    private HttpServer server;
    /** Every call as "METHOD path", in order, for tests. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** Uploaded files by key (FileApi). */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    HttpApi(BackendState state, PushServer push) {
        this.state = state;
        this.push = push;
    }

    int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** Serves data under files/KEY, as an upload would (the published APK). */
    void putFile(String key, byte[] data) {
        synchronized (files) {
            files.put(key, data);
        }
    }

    String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** One request as the handlers see it. */
    private static final class Call {
        String method, path, token, appVersion, raw = "";
        byte[] bytes = new byte[0];
        String contentType = "";
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();

        String p(String name) { // body field, else query parameter
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        double d(String name) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String name, int def) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** An amount sent in fen, as yuan. */
        BigDecimal fen(String name) {
            BigDecimal v = money(name);
            return v == null ? null : v.movePointLeft(2);
        }

        BigDecimal money(String name) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    private static final class Reply extends RuntimeException {
        final int code;

        Reply(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private static Reply fail(String msg) {
        return new Reply(500, msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        if (path.startsWith("app-bff/")) path = path.substring("app-bff/".length());
        c.path = path;
        c.token = ex.getRequestHeaders().getFirst("token");
        c.appVersion = ex.getRequestHeaders().getFirst("appVersion");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, c.query);
        c.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        c.bytes = readAll(ex.getRequestBody());
        c.raw = new String(c.bytes, StandardCharsets.UTF_8);
        String t = c.raw.trim();
        if (t.startsWith("{")) {
            try {
                c.body = new JsonParser().parse(t).getAsJsonObject();
            } catch (RuntimeException e) { // unreadable JSON: handled as a request without fields
                c.body = new JsonObject();
            }
        } else if (!t.isEmpty() && c.contentType.contains("form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(t, form);
            for (Map.Entry<String, String> e : form.entrySet()) c.body.addProperty(e.getKey(), e.getValue());
        }
        calls.add(c.method + " " + path);

        if (path.startsWith("web/")) { // pages the config's links open in the web view
            respond(ex, 200, "text/html; charset=utf-8", "<html><body><h3>" + path.substring(4) + "</h3></body></html>");
            return;
        }
        if (path.startsWith("files/")) {
            byte[] data;
            synchronized (files) {
                data = files.get(path.substring(6));
            }
            if (data == null) respond(ex, 404, "text/plain", "not found");
            else respond(ex, 200, "application/octet-stream", data);
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (state) {
                data = route(c);
            }
            result.put("code", 200);
            result.put("msg", "success");
            result.put("data", data);
        } catch (Reply r) {
            result.put("code", r.code);
            result.put("msg", r.getMessage());
            result.put("data", null);
        } catch (RuntimeException e) {
            result.put("code", 500);
            result.put("msg", "服务异常: " + e);
            result.put("data", null);
        }
        if (!Integer.valueOf(200).equals(result.get("code"))) {
            System.err.println("[server stand-in] " + c.method + " " + path + " -> " + result.get("code") + " " + result.get("msg"));
        }
        respond(ex, 200, "application/json; charset=utf-8", GSON.toJson(result));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void respond(HttpExchange ex, int status, String type, String text) throws IOException {
        respond(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(BigDecimal v) {
        return v == null ? null : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Wallet and bill amounts travel in fen (分), as whole numbers. */
    static String fen(BigDecimal yuan) {
        return yuan == null ? null : yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    private Driver driver(Call c) {
        Driver d = state.byToken(c.token);
        if (d == null) throw new Reply(999, "登录已失效，请重新登录");
        return d;
    }

    private Order order(Driver d, String orderNo) {
        Order o = orderNo == null ? null : state.orders.get(orderNo);
        if (o == null || !o.driverNo.equals(d.driverNo)) throw fail("订单不存在");
        return o;
    }

    private static void move(Order o, int from, int to, String what) {
        if (o.status != from) throw fail("订单状态已变化，不能" + what);
        o.status = to;
    }

    private Object route(Call c) {
        String p = c.path;
        switch (p) {
            // ---- sign-in (LoginApi) ----
            case "v1/login/verify_code": {
                String phone = c.p("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
                if ("2".equals(c.p("type")) && state.driversByPhone.containsKey(phone)) throw fail("该手机号已被使用");
                state.issueCode(phone);
                return null;
            }
            case "v1/login/byCode": {
                String phone = c.p("phone");
                if (!state.checkCode(phone, c.p("verifyCode"))) throw fail("验证码错误或已过期");
                Driver d = state.login(phone);
                return obj("uid", d.uid, "phone", d.phone, "name", d.name, "city", d.cityName,
                        "driverStatus", d.driverStatus, "auditStatus", d.auditStatus, "token", d.token);
            }
            case "v1/updatePhone": {
                Driver d = driver(c);
                String phone = c.p("phone");
                if (!canChangePhone(d)) throw fail("听单或服务中不能修改手机号");
                if (state.driversByPhone.containsKey(phone)) throw fail("该手机号已被使用");
                if (!state.checkCode(phone, c.p("verifyCode"))) throw fail("验证码错误或已过期");
                state.driversByPhone.remove(d.phone);
                d.phone = phone;
                state.driversByPhone.put(phone, d);
                return null;
            }
            case "v1/checkUpdatePhone": // 0 = may change, 1 = not now
                return canChangePhone(driver(c)) ? 0 : 1;

            // ---- config, version, city ----
            case "v1/config": {
                String web = base() + "web/";
                return obj("brandNo", state.config.get("brandNo"), "brandName", state.config.get("brandName"),
                        "agreement", web + "agreement", "privacy", web + "privacy", "helpCenter", web + "help",
                        "withdrawalRules", web + "withdrawal-rules", "bankList", web + "banks", "bankSupport", web + "bank-support",
                        "register", web + "register", "invite", web + "invite", "safetyCenter", web + "safety",
                        "experiencePhone", state.config.get("customerServicePhone"), "safePhone", state.config.get("safetyPhone"),
                        "completeInfo", web + "complete-info");
            }
            case "v1/getCompanyInfo":
                return obj("customerServicePhone", state.config.get("customerServicePhone"), "policePhone", state.config.get("policePhone"),
                        "privacyPactUrl", base() + "web/privacy", "safetyPhone", state.config.get("safetyPhone"),
                        "userPactUrl", base() + "web/agreement");
            case "v1/checkCity":
                return obj("status", Arrays.asList(state.config.get("supportedCities").split(",")).contains(c.p("cityCode")) ? 1 : 0);
            case "v1/appupgrade": {
                String last = state.config.get("lastVersion");
                boolean newer = c.appVersion != null && compareVersions(last, c.appVersion) > 0;
                return obj("lastVersion", last, "url", newer ? base() + "files/app-" + last + ".apk" : null,
                        "title", newer ? "发现新版本 " + last : null, "content", newer ? "新版本 " + last : null,
                        "upgrade", newer ? "1" : "0", "policy", "0");
            }
            case "v1/province/tree":
                return Arrays.asList(
                        obj("id", 1L, "name", "北京市", "child", Collections.singletonList(obj("id", 131L, "name", "北京市"))),
                        obj("id", 32L, "name", "香港特别行政区"), // a province without a city list
                        obj("id", 2L, "name", "上海市", "child", Collections.singletonList(obj("id", 289L, "name", "上海市"))),
                        obj("id", 3L, "name", "广东省", "child", Collections.singletonList(obj("id", 257L, "name", "广州市"))));
            case "v1/web/getSts": // OssApi: short-lived keys, new each call
                return obj("accessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8),
                        "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                        "securityToken", UUID.randomUUID().toString());
            case "uploadWithStreamBatch":
                return upload(c);

            // ---- driver ----
            case "v1/drivers/info": {
                Driver d = driver(c);
                return obj("auditStatus", d.auditStatus, "businessTypeCode", "1", "businessTypeShow", "网约车",
                        "carColor", d.carColor, "carNo", d.carNo, "carTypeName", d.carTypeName, "cityCode", d.cityCode,
                        "cityName", d.cityName, "driverNo", d.driverNo, "driverStatus", d.driverStatus,
                        "driverStatusShow", d.driverStatus == 2 ? "正常" : d.driverStatus == 3 ? "封禁" : "未激活",
                        "failMsg", d.auditStatus == 3 ? "资料不完整" : null, "fuelType", "汽油",
                        "getDriverLicenseDate", "2015-01-01", "idcard", d.idcard, "name", d.name, "phone", d.phone,
                        "rideTypeCode", d.rideTypeCode, "rideTypeShow", d.rideTypeShow, "seats", d.seats,
                        "submitTime", d.submitTime, "token", d.token, "uid", d.uid);
            }
            case "v1/auditResult": {
                Driver d = driver(c);
                String[] shows = {"未认证", "审核中", "审核通过", "审核未通过"};
                // the page's scale: 1 nothing submitted, 2 in review, 3 approved, 4 to be changed
                return obj("driverNo", d.driverNo, "statusShow", shows[d.auditStatus], "status", d.auditStatus + 1,
                        "estimateAuditDate", null, "unvalid", null, "createDate", String.valueOf(d.submitTime),
                        "operatorName", null, "remark", d.auditStatus == 3 ? "资料不完整" : null, "auditDate", null);
            }
            case "v1/cars/start": {
                Driver d = driver(c);
                if (d.auditStatus != 2) throw fail("审核通过后才能出车");
                if (d.driverStatus != 2) throw fail("账号状态异常，不能出车");
                if (d.workStatus == ON_SERVICE) throw fail("服务中");
                d.lat = c.d("lat");
                d.lon = c.d("lon");
                state.setWork(d, ONLINE);
                return null;
            }
            case "v1/cars/stop": {
                Driver d = driver(c);
                Order cur = state.currentOrder(d);
                if (cur != null) throw fail("有进行中的订单，不能收车");
                state.setWork(d, OFFLINE);
                return obj("status", d.workStatus, "orderNo", null);
            }
            case "v1/report": {
                Driver d = driver(c);
                if (c.body.has("lat")) d.lat = c.d("lat");
                if (c.body.has("lon")) d.lon = c.d("lon");
                return null;
            }
            case "v1/drivers/homeAddress": {
                Driver d = driver(c);
                d.homeAddress = c.p("address");
                return null;
            }
            case "v1/drivers/photo": {
                Driver d = driver(c);
                return obj("photos", Collections.singletonList(obj("name", "人像", "photoUrls",
                        Collections.singletonList(obj("name", d.name, "url", base() + "files/photo-" + d.uid + "-" + c.p("type"))))));
            }
            case "v1/drivers/screen":
                return obj("status", driver(c).screenMode);
            case "v1/drivers/put/screen": {
                Driver d = driver(c);
                d.screenMode = c.i("status", d.screenMode);
                return null;
            }
            case "v1/message/save/driverCid": {
                Driver d = driver(c);
                d.clientId = c.p("clientId");
                return null;
            }
            case "v1/getBanner": {
                Driver d = driver(c);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : state.banners) if (d.cityCode.equals(b.get("cityCode"))) list.add(b);
                list.sort(Comparator.comparingInt(b -> ((Number) b.getOrDefault("sort", 0)).intValue()));
                return list;
            }
            case "v1/today": {
                Driver d = driver(c);
                int count = 0;
                BigDecimal amount = BigDecimal.ZERO;
                for (Order o : state.ordersOf(d)) {
                    if (o.status >= AWAIT_PAY && o.status <= 7 && today(o.tripEndAt)) {
                        count++;
                        amount = amount.add(state.driverAmount(o));
                    }
                }
                BigDecimal hours = BigDecimal.valueOf(state.onlineMs(d)).divide(BigDecimal.valueOf(3600000), 2, RoundingMode.HALF_UP);
                return obj("orderCount", count, "amount", money(amount), "time", hours.toPlainString());
            }

            // ---- orders ----
            case "v1/drivers/orders/current": {
                Order o = state.currentOrder(driver(c));
                return o == null ? null : orderEntity(o);
            }
            case "v1/orders": {
                Driver d = driver(c);
                List<Object> items = new ArrayList<>();
                for (Order o : state.ordersOf(d))
                    items.add(obj("totalAmount", o.tripEndAt > 0 ? money(state.totalAmount(o)) : null, "orderNo", o.orderNo,
                            "orderStatus", o.status, "orderStatusShow", statusShow(o.status), "startAddr", o.startAddr,
                            "endAddr", o.endAddr, "category", "快车", "driverPayRequestAddr", null,
                            "tripEndAddr", o.tripEndAddr, "providerId", 1, "publishOrderTime", o.createdAt));
                return page(items, c.i("pageNum", 1), c.i("pageSize", 10));
            }
            case "v1/orders/ready": {
                Order o = order(driver(c), c.p("orderNo"));
                move(o, DISPATCHED, ARRIVED, "到达上车点");
                o.arrivedAt = System.currentTimeMillis();
                return null;
            }
            case "v1/orders/start": {
                Order o = order(driver(c), c.p("orderNo"));
                move(o, ARRIVED, IN_TRIP, "开始行程");
                o.tripStartAt = System.currentTimeMillis();
                o.tripStartLat = c.body.has("lat") ? c.d("lat") : o.startLat;
                o.tripStartLon = c.body.has("lon") ? c.d("lon") : o.startLon;
                o.tripStartAddr = c.p("addr") != null ? c.p("addr") : o.startAddr;
                return null;
            }
            case "v1/orders/finish": {
                Order o = order(driver(c), c.p("orderNo"));
                if (o.status != IN_TRIP) throw fail("订单状态已变化，不能结束行程");
                o.tripEndLat = c.body.has("lat") ? c.d("lat") : o.endLat;
                o.tripEndLon = c.body.has("lon") ? c.d("lon") : o.endLon;
                o.tripEndAddr = c.p("addr") != null ? c.p("addr") : o.endAddr;
                o.track.add(new double[]{o.tripEndLat, o.tripEndLon, System.currentTimeMillis()});
                o.distanceKm = state.tripKm(o);
                o.tripEndAt = System.currentTimeMillis();
                o.status = TRIP_ENDED;
                return null;
            }
            case "v1/orders/checkOrderFee": {
                Order o = order(driver(c), c.p("orderNo"));
                if (o.status != TRIP_ENDED) throw fail("订单状态已变化");
                for (String f : new String[]{"parkingFare", "roadFare", "highSpeedFare", "otherFare"}) {
                    BigDecimal v = c.money(f);
                    if (v == null || v.signum() < 0) throw fail("费用填写有误");
                }
                return null;
            }
            case "v1/orders/pay": {
                Driver d = driver(c);
                Order o = order(d, c.p("orderNo"));
                if (o.status != TRIP_ENDED) throw fail("订单状态已变化，不能发起收款");
                BigDecimal[] fees = {c.money("parkingFare"), c.money("roadFare"), c.money("highSpeedFare"), c.money("otherFare")};
                for (BigDecimal v : fees) if (v == null || v.signum() < 0) throw fail("费用填写有误");
                o.parkingFare = fees[0];
                o.roadFare = fees[1];
                o.highSpeedFare = fees[2];
                o.otherFare = fees[3];
                o.status = AWAIT_PAY;
                state.setWork(d, ONLINE);
                return null;
            }
            case "v1/orders/driverCancel/enable": {
                Order o = state.currentOrder(driver(c));
                return o != null && (o.status == DISPATCHED || o.status == ARRIVED) ? 1 : 0;
            }
            case "v1/orders/driverCancel/reason": {
                Order o = order(driver(c), c.p("orderNo"));
                o.cancelReason = c.p("reason");
                return null;
            }
            case "v1/orders/driverCancel": {
                Driver d = driver(c);
                Order o = order(d, c.p("orderNo"));
                if (o.status != DISPATCHED && o.status != ARRIVED) throw fail("行程已开始，不能取消");
                if (state.driverCancelsLeft(d) == 0) throw fail("本周取消次数已用完");
                o.status = CANCELLED;
                o.driverCancelledAt = System.currentTimeMillis();
                if (c.p("reason") != null) o.cancelReason = c.p("reason");
                state.setWork(d, ONLINE);
                return obj("status", 1, "msg", "订单已取消");
            }
            case "v1/orders/query/driverCancelRules": // count: cancels left this week (category 1)
                return obj("category", 1, "count", state.driverCancelsLeft(driver(c)));
            case "v1/orders/realFee": {
                Order o = order(driver(c), c.p("orderNo"));
                return obj("distance", Math.round(state.tripKm(o) * 100) / 100.0, "distanceFare", money(state.distanceFare(o)),
                        "driverTotalAmount", money(state.driverAmount(o)), "longDistanceFare", "0.00",
                        "startFare", money(START_FARE), "time", String.valueOf(state.tripMinutes(o)),
                        "timeFare", money(state.timeFare(o)), "totalAmount", money(state.totalAmount(o)));
            }

            // ---- wallet ----
            case "v1/accounts/getConfig":
                return obj("transactionsType", obj(
                        "income", Collections.singletonList(obj("typeId", 1, "typeName", "订单收入")),
                        "expend", Collections.singletonList(obj("typeId", 2, "typeName", "提现"))));
            case "v1/accounts/getTransactionsList":
                return bills(driver(c), c);
            case "v1/accounts/bindingCard": {
                Driver d = driver(c);
                String no = c.p("bankCardNo");
                if (no == null || !no.matches("\\d{12,19}")) throw fail("银行卡号有误");
                d.bankCardNo = no;
                d.bankName = bankOf(no);
                d.bankProvince = c.p("province");
                d.bankCity = c.p("city");
                return "绑定成功";
            }
            case "v1/accounts/unbind": {
                Driver d = driver(c);
                if (d.bankCardNo == null) throw fail("未绑定银行卡");
                d.bankCardNo = null;
                d.bankName = null;
                return "解绑成功";
            }
            case "v1/accounts/real": {
                Driver d = driver(c);
                return obj("bankCardNo", d.bankCardNo, "bankName", d.bankName, "bankCode", d.bankCardNo == null ? null : d.bankCardNo.substring(0, 6),
                        "amount", fen(d.balance), "freeze", String.valueOf(d.freezeDays), "canDraw", fen(state.canDraw(d)),
                        "frozenAmount", fen(d.frozen));
            }
            case "v1/accounts/extract": {
                Driver d = driver(c);
                Object r = state.withdraw(d, c.fen("funds"));
                if (r instanceof String) throw fail((String) r);
                return obj("withdrawNo", ((Withdrawal) r).withdrawNo);
            }
            case "v1/accounts/extract/details": {
                Driver d = driver(c);
                for (Withdrawal w : d.withdrawals)
                    if (w.withdrawNo.equals(c.p("withdrawNo")))
                        return obj("withdrawNo", w.withdrawNo, "funds", fen(w.funds), "withdrawStatus", String.valueOf(w.status),
                                "withdrawTime", String.valueOf(w.at), "arrivalTime", null, "applyTime", String.valueOf(w.at),
                                "withdrawStatusShow", w.status == 1 ? "提现中" : "已到账", "driverNo", d.driverNo,
                                "bankName", w.bankName, "withdrawTypeShow", "银行卡", "withdrawAccount", w.account, "remark", null);
                throw fail("提现记录不存在");
            }
            case "v1/accounts/getExtractList": {
                Driver d = driver(c);
                List<Object> items = new ArrayList<>();
                for (Withdrawal w : d.withdrawals)
                    items.add(obj("funds", fen(w.funds), "status", String.valueOf(w.status),
                            "statusShow", w.status == 1 ? "提现中" : "已到账", "withdrawNo", w.withdrawNo, "withdrawTime", String.valueOf(w.at)));
                Map<String, Object> pg = page(items, c.i("pageNum", 1), c.i("pageSize", 10));
                for (String k : new String[]{"total", "pages", "pageNum", "pageSize"}) pg.put(k, String.valueOf(pg.get(k)));
                return pg;
            }

            // ---- messages ----
            case "v1/message/list": {
                Driver d = driver(c);
                List<Object> items = new ArrayList<>();
                for (Message m : d.messages) items.add(systemMessage(m));
                return page(items, c.i("pageNum", 1), c.i("pageSize", 20));
            }
            case "v1/message/index/getList": {
                Driver d = driver(c);
                List<Object> unread = new ArrayList<>();
                for (Message m : d.messages) if (!m.read) unread.add(systemMessage(m));
                return obj("topping", null, "pushMsgList", new ArrayList<>(), "routeMsgList", unread);
            }
            case "v1/message/activity/getList": {
                Driver d = driver(c);
                List<Object> items = new ArrayList<>();
                for (Message m : d.events) items.add(eventMessage(m));
                return obj("page", page(items, c.i("pageNum", 1), c.i("pageSize", 20)), "topping", null);
            }
            case "v1/message/activity/detail": {
                Driver d = driver(c);
                for (Message m : d.events) if (m.messageNo.equals(c.p("messageNo"))) return eventMessage(m);
                throw fail("活动不存在");
            }
            case "v1/message/updateAllRead": {
                for (Message m : driver(c).messages) m.read = true;
                return null;
            }
            case "v1/message/updateRead":
                message(driver(c), c.p("messageNo")).read = true;
                return null;
            case "v1/message/delete":
            case "v1/message/index/pushMsgDelete": {
                Driver d = driver(c);
                Message m = message(d, c.p("messageNo") != null ? c.p("messageNo") : c.p("id"));
                d.messages.remove(m);
                d.events.remove(m);
                return null;
            }

            // ---- trip reports (工单) ----
            case "v1/workOrder/check": {
                Driver d = driver(c);
                Report r = state.reportOf(d, order(d, c.p("orderNo")).orderNo);
                return obj("reportNo", r == null ? null : r.reportNo);
            }
            case "v1/workOrder/getReason": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> e : state.reportReasons.entrySet()) list.add(obj("reasonId", e.getKey(), "reasonDetail", e.getValue()));
                return list;
            }
            case "v1/workOrder": {
                Driver d = driver(c);
                Order o = order(d, c.p("orderNo"));
                if (o.status < TRIP_ENDED) throw fail("行程结束后才能报备");
                if (state.reportOf(d, o.orderNo) != null) throw fail("该订单已报备");
                if (!state.reportReasons.containsKey(c.p("reasonId"))) throw fail("请选择报备原因");
                if (c.p("content") == null || c.p("content").trim().isEmpty()) throw fail("请填写详情描述");
                Report r = new Report();
                r.reportNo = state.nextNo("R");
                r.orderNo = o.orderNo;
                r.reasonId = c.p("reasonId");
                r.content = c.p("content");
                JsonElement imgs = c.body.get("imgUrl");
                if (imgs != null && imgs.isJsonArray()) for (JsonElement e : imgs.getAsJsonArray()) if (!e.isJsonNull()) r.imgUrl.add(e.getAsString());
                r.at = System.currentTimeMillis();
                d.reports.add(0, r);
                return obj("reportNo", r.reportNo);
            }
            case "v1/workOrder/list": {
                Driver d = driver(c);
                List<Object> items = new ArrayList<>();
                for (Report r : d.reports) items.add(reportItem(r));
                return page(items, c.i("pageNum", 1), c.i("pageSize", 20));
            }
            case "v1/workOrder/details": {
                Report r = state.reportOf(driver(c), c.p("no"));
                if (r == null) throw fail("报备记录不存在");
                return reportItem(r);
            }

            // ---- health report ----
            case "v1/drivers/health/rule":
                driver(c);
                return obj("rule", new LinkedHashMap<>(state.healthRule));
            case "v1/drivers/health/queryStatus": {
                HealthReport h = health(driver(c), c.p("id"));
                return h == null ? obj("status", -1, "remark", null) : obj("status", h.status, "remark", h.remark);
            }
            case "v1/drivers/health/queryBefor": {
                HealthReport h = health(driver(c), null);
                return h == null ? null : h.fields;
            }
            case "v1/drivers/health/query": {
                HealthReport h = health(driver(c), c.p("id"));
                if (h == null) throw fail("申报记录不存在");
                return h.fields;
            }
            case "v1/drivers/health/count": {
                Driver d = driver(c);
                HealthReport h = health(d, null);
                int appeals = 0;
                for (HealthReport x : d.healthReports) if ("1".equals(x.reportType)) appeals++;
                return obj("count", h != null && h.status == 2 ? Math.max(0, Integer.parseInt(state.config.get("healthAppeals")) - appeals) : 0);
            }
            case "v1/drivers/health/insert": {
                Driver d = driver(c);
                String t = c.p("temperature");
                if (t != null && (c.d("temperature") < 35 || c.d("temperature") > 45)) throw fail("体温异常，今日无法出车");
                for (Map.Entry<String, Integer> e : state.healthRule.entrySet())
                    if (e.getValue() == 1 && (c.p(e.getKey()) == null || c.p(e.getKey()).isEmpty())) throw fail("请填写完整申报信息");
                HealthReport h = new HealthReport();
                h.id = state.nextNo("H");
                h.reportType = c.p("reportType");
                for (Map.Entry<String, JsonElement> e : c.body.entrySet())
                    if (!e.getValue().isJsonNull())
                        h.fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                h.at = System.currentTimeMillis();
                h.fields.put("reportDate", String.valueOf(h.at));
                d.healthReports.add(0, h);
                return obj("id", h.id);
            }
            case "v1/web/checkFace": { // the mask photo: 2 when the uploaded picture can be read as an image, else 0 (no face found)
                driver(c);
                return obj("status", readableImage(c.p("url")) ? 2 : 0);
            }

            // ---- reward campaigns ----
            case "v1/rewardActivity/getActivationDay": {
                driver(c);
                long monday = weekStart(System.currentTimeMillis());
                List<Object> days = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    long day = monday + i * 86400000L;
                    boolean any = false;
                    for (Campaign a : state.campaigns) any |= a.startDate < day + 86400000L && a.endDate >= day;
                    days.add(obj("time", String.valueOf(day), "status", any ? 0 : 1));
                }
                return days;
            }
            case "v1/rewardActivity/list": {
                Driver d = driver(c);
                long day = c.p("startTime") == null ? 0 : Long.parseLong(c.p("startTime"));
                List<Object> list = new ArrayList<>();
                for (Campaign a : state.campaigns)
                    if (day == 0 || (a.startDate < day + 86400000L && a.endDate >= day)) list.add(campaignItem(d, a));
                return list;
            }
            case "v1/rewardActivity/getRewardActivityDetail": {
                Driver d = driver(c);
                for (Campaign a : state.campaigns) if (a.activityId.equals(c.p("activityId"))) return campaignItem(d, a);
                throw fail("活动不存在");
            }
            case "v1/rewardActivity/rewardList": { // type 1: campaigns whose first ladder is reached, 0: the others; grouped by period
                Driver d = driver(c);
                int type = c.i("type", 0);
                Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
                for (Campaign a : state.campaigns) {
                    Map<String, Object> item = campaignItem(d, a);
                    if (((Integer) item.get("achieve") == 1) == (type == 1))
                        groups.computeIfAbsent((String) item.get("activityTime"), k -> new ArrayList<>()).add(item);
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
                    int total = 0;
                    for (Map<String, Object> item : e.getValue()) total += (Integer) item.get("rewardAmount");
                    list.add(obj("summary", obj("activityTime", e.getKey(), "total", total), "entity", e.getValue()));
                }
                return page(list, c.i("pageNum", 1), c.i("pageSize", 5));
            }
        }
        Matcher m = ORDER_PATH.matcher(p);
        if (m.matches()) {
            Order o = order(driver(c), m.group(1));
            String sub = m.group(2);
            if (sub == null) return orderDetail(o);
            switch (sub) {
                case "/status":
                    return o.status;
                case "/locus": {
                    List<Object> pts = new ArrayList<>();
                    for (double[] pt : o.track)
                        pts.add(obj("lon", String.valueOf(pt[1]), "lat", String.valueOf(pt[0]), "locTime", (long) pt[2], "direction", null, "height", null));
                    return obj("tripStartAddr", o.tripStartAddr, "tripStartLon", str(o.tripStartAt, o.tripStartLon),
                            "tripStartLat", str(o.tripStartAt, o.tripStartLat), "tripEndAddr", o.tripEndAddr,
                            "tripEndLon", str(o.tripEndAt, o.tripEndLon), "tripEndLat", str(o.tripEndAt, o.tripEndLat), "location", pts);
                }
                case "/fare":
                    return billDetail(o);
                case "/tape":
                    o.tapeUrl = c.raw;
                    return o.orderNo;
            }
        }
        Matcher t = TRANS_PATH.matcher(p);
        if (t.matches()) {
            Driver d = driver(c);
            for (Txn x : d.txns) if (x.transNo.equals(t.group(1))) return bill(x);
            throw fail("交易不存在");
        }
        throw new Reply(404, "接口未提供: " + c.method + " " + p);
    }

    private static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** ReportListItemBean: the report with its order's time and addresses. */
    private Map<String, Object> reportItem(Report r) {
        Order o = state.orders.get(r.orderNo);
        return obj("orderNo", r.orderNo, "orderTime", TIME.format(new java.util.Date(o.createdAt)), "reportTime", TIME.format(new java.util.Date(r.at)),
                "startAddress", o.startAddr, "reasonDetail", state.reportReasons.get(r.reasonId), "endAddress", o.endAddr,
                "content", r.content, "imgUrl", r.imgUrl, "feedback", r.feedback, "reportRoute", null,
                "status", r.feedback == null ? "处理中" : "已处理");
    }

    /** The health report with this id, or the latest without one. */
    private static HealthReport health(Driver d, String id) {
        for (HealthReport h : d.healthReports) if (id == null || id.isEmpty() || h.id.equals(id)) return h;
        return null;
    }

    private static boolean readableImage(String url) {
        try {
            return url != null && javax.imageio.ImageIO.read(new java.net.URL(url)) != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** ActivityItemBean: the campaign with the driver's progress (paid trips that ended within it). */
    private Map<String, Object> campaignItem(Driver d, Campaign a) {
        int done = state.campaignOrders(d, a).size(), level = 0, reward = 0, next = 0, top = 0;
        List<Object> ladders = new ArrayList<>();
        List<String> describe = new ArrayList<>();
        for (int i = 0; i < a.ladders.size(); i++) {
            int[] l = a.ladders.get(i);
            ladders.add(obj("ladderLevel", i + 1, "completeOrder", l[0], "rewardAmount", l[1]));
            describe.add("完成" + l[0] + "单，奖励" + l[1] + "元");
            if (done >= l[0]) {
                level = i + 1;
                reward = l[1];
            } else if (next == 0) next = l[0];
            top = Math.max(top, l[0]);
        }
        long now = System.currentTimeMillis();
        return obj("activityTime", String.valueOf(a.startDate), "activityId", a.activityId, "title", a.title, "describe", describe, "maxLines", false,
                "require", Arrays.asList("活动时间内完成并支付的订单计入", "奖励在活动结束后发放到钱包"),
                "activityStatus", now < a.startDate ? 1 : now > a.endDate ? 3 : 2, "startDate", a.startDate, "endDate", a.endDate,
                "rewardAmount", reward, "activityType", 1, "source", 1, "brandName", state.config.get("brandName"),
                "activityDetail", false, "ladderList", ladders, "completedOrderNum", done, "ladderOrderNum", next,
                "ladderLevel", level, "achieve", level > 0 ? 1 : 0, "rewardFlag", level > 0 ? 1 : 0, "sumTotal", top, "inCard", false);
    }

    private boolean canChangePhone(Driver d) {
        return d.workStatus == OFFLINE && state.currentOrder(d) == null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parse(x[i]) : 0, v = i < y.length ? parse(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(long when, double v) {
        return when == 0 ? null : String.valueOf(v);
    }

    static String statusShow(int s) {
        switch (s) {
            case DISPATCHED: return "去接乘客";
            case ARRIVED: return "等待乘客上车";
            case IN_TRIP: return "行程中";
            case TRIP_ENDED: return "行程结束待发起收款";
            case AWAIT_PAY: return "待乘客支付";
            case PAID: return "行程已完成";
            case CANCELLED: return "行程已取消";
            default: return "待接单";
        }
    }

    static Map<String, Object> page(List<Object> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int from = Math.min((pageNum - 1) * pageSize, all.size()), to = Math.min(from + pageSize, all.size());
        return obj("pageNum", pageNum, "pageSize", pageSize, "pages", (all.size() + pageSize - 1) / pageSize,
                "total", all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    /** OrderEntity (the shape of the -102 push body and of the current order). */
    Map<String, Object> orderEntity(Order o) {
        double km = km(o.startLat, o.startLon, o.endLat, o.endLon);
        return obj("driverNo", o.driverNo, "startAddr", o.startAddr, "endAddr", o.endAddr, "orderNo", o.orderNo,
                "orderStatus", o.status, "distance", String.valueOf(Math.round(km * 1000)));
    }

    private Map<String, Object> orderDetail(Order o) {
        boolean ended = o.tripEndAt > 0;
        double planKm = km(o.startLat, o.startLon, o.endLat, o.endLon);
        return obj("startAddr", o.startAddr, "endAddr", o.endAddr, "startLon", String.valueOf(o.startLon),
                "startLat", String.valueOf(o.startLat), "endLon", String.valueOf(o.endLon), "endLat", String.valueOf(o.endLat),
                "tripStartAddr", o.tripStartAddr, "tripStartLon", str(o.tripStartAt, o.tripStartLon), "tripStartLat", str(o.tripStartAt, o.tripStartLat),
                "tripEndAddr", o.tripEndAddr, "tripEndLon", str(o.tripEndAt, o.tripEndLon), "tripEndLat", str(o.tripEndAt, o.tripEndLat),
                "orderBelongTime", String.valueOf(o.createdAt),
                "distance", String.format("%.2f", state.tripKm(o)), "distanceFare", money(state.distanceFare(o)),
                "time", String.valueOf(state.tripMinutes(o)), "timeFare", money(state.timeFare(o)), "startFare", money(START_FARE),
                "longDistanceFare", "0.00", "highSpeedFare", money(o.highSpeedFare), "roadFare", money(o.roadFare),
                "totalAmount", money(ended ? state.totalAmount(o) : BigDecimal.ZERO), "driverTotalAmount", money(ended ? state.driverAmount(o) : BigDecimal.ZERO),
                "orderNo", o.orderNo, "parkingFare", money(o.parkingFare), "otherFare", money(o.otherFare),
                "orderStatus", o.status, "orderStatusShow", statusShow(o.status),
                "passengerName", o.passengerName, "passengerMobile", o.passengerMobile,
                "predictFare", money(START_FARE.add(PER_KM.multiply(BigDecimal.valueOf(Math.max(0, planKm - 3))))),
                "predictTime", String.valueOf(Math.round(planKm * 2)), "predictDistance", String.format("%.2f", planKm),
                "driverArriveTime", o.arrivedAt == 0 ? null : String.valueOf(o.arrivedAt), "advance", 0, "flag", 0);
    }

    private Map<String, Object> billDetail(Order o) {
        BigDecimal km = BigDecimal.valueOf(state.tripKm(o)).setScale(2, RoundingMode.HALF_UP);
        return obj("totalAmount", money(state.totalAmount(o)), "driverTotalAmount", money(state.driverAmount(o)),
                "startFare", obj("startFareShow", "起步价(含" + START_KM + "公里)", "price", money(START_FARE)),
                // price: the fee; spendTotal: the trip's km/min; spendDetail: the billable km/min (as BillDetailActivity reads them)
                "timeFee", obj("spendDetail", String.valueOf(state.tripMinutes(o)), "spendTotal", String.valueOf(state.tripMinutes(o)),
                        "typeShow", "时长费", "price", money(state.timeFare(o)), "startMinute", "0"),
                "distanceFee", obj("spendDetail", km.subtract(START_KM).max(BigDecimal.ZERO).toPlainString(), "spendTotal", km.toPlainString(),
                        "typeShow", "里程费", "price", money(state.distanceFare(o)), "startMile", START_KM.toPlainString()),
                "longDistanceFare", obj("longDistanceFareShow", "远途费", "price", "0.00", "longDistanceMileage", "0"),
                "parkingFare", money(o.parkingFare), "roadFare", money(o.roadFare), "highSpeedFare", money(o.highSpeedFare),
                "otherFare", money(o.otherFare), "totalRefund", "0.00", "totalAlter", "0.00");
    }

    private static Map<String, Object> bill(Txn x) {
        return obj("transactionsNo", x.transNo, "funds", (x.direction == 2 ? "-" : "+") + fen(x.funds), "typeCode", x.typeCode,
                "typeName", x.typeName, "sourceNo", x.sourceNo, "sourceType", x.direction, "sourceShow", x.typeName,
                "createdAt", x.at, "produceAt", x.at, "status", 1, "statusShow", "成功", "remark", x.remark,
                "frozenStatus", 0, "frozenStatusShow", "未冻结");
    }

    /** BillMonthly: the driver's transactions filtered by the request, grouped by day. */
    private Map<String, Object> bills(Driver d, Call c) {
        List<Integer> types = new ArrayList<>();
        JsonElement ty = c.body.get("typeId");
        if (ty != null && ty.isJsonArray()) for (JsonElement e : ty.getAsJsonArray()) if (!e.isJsonNull()) types.add(e.getAsInt());
        long start = c.body.has("startTime") && !c.body.get("startTime").isJsonNull() ? c.body.get("startTime").getAsLong() : 0;
        long end = c.body.has("endTime") && !c.body.get("endTime").isJsonNull() ? c.body.get("endTime").getAsLong() : Long.MAX_VALUE;
        int direction = c.i("direction", 0);
        BigDecimal income = BigDecimal.ZERO, expense = BigDecimal.ZERO;
        Map<Long, List<Txn>> byDay = new LinkedHashMap<>();
        for (Txn x : d.txns) {
            if (!types.isEmpty() && !types.contains(Integer.parseInt(x.typeCode))) continue;
            if (x.at < start || x.at > end || (direction != 0 && direction != x.direction)) continue;
            if (x.direction == 1) income = income.add(x.funds);
            else expense = expense.add(x.funds);
            long day = x.at - (x.at + java.util.TimeZone.getDefault().getOffset(x.at)) % 86400000L;
            byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(x);
        }
        List<Object> days = new ArrayList<>();
        for (Map.Entry<Long, List<Txn>> e : byDay.entrySet()) {
            BigDecimal sum = BigDecimal.ZERO;
            List<Object> list = new ArrayList<>();
            for (Txn x : e.getValue()) {
                sum = x.direction == 1 ? sum.add(x.funds) : sum.subtract(x.funds);
                list.add(bill(x));
            }
            days.add(obj("time", e.getKey(), "totalFunds", fen(sum), "transactionsList", list));
        }
        int pageNum = c.i("pageNum", 1), pageSize = c.i("pageSize", 20);
        Map<String, Object> pg = page(days, pageNum, pageSize);
        return obj("incomeMoneyTotal", fen(income), "remainMoneyTotal", fen(expense), "pageNum", pg.get("pageNum"),
                "totalPageCnt", pg.get("pages"), "list", pg.get("list"));
    }

    private static Map<String, Object> systemMessage(Message m) {
        return obj("msgId", m.messageNo, "msgTitle", m.title, "msgContent", m.content, "msgDate", m.at, "appCode", m.type,
                "skipId", null, "readFlag", m.read ? 2 : 1);
    }

    /** EventMessage (通知): the text is its summary and its page (contextType 0). */
    static Map<String, Object> eventMessage(Message m) {
        return obj("messageNo", m.messageNo, "title", m.title, "summary", m.content, "contextType", 0,
                "context", m.content, "sendTime", m.at, "showRegion", 1, "id", m.messageNo, "msgRead", m.read ? 2 : 1);
    }

    private static Message message(Driver d, String no) {
        for (Message m : d.messages) if (m.messageNo.equals(no)) return m;
        for (Message m : d.events) if (m.messageNo.equals(no)) return m;
        throw fail("消息不存在");
    }

    /** FileApi: stores each multipart file part and returns where it can be read back. */
    private Object upload(Call c) {
        int b = c.contentType.indexOf("boundary=");
        if (b < 0) throw fail("需要 multipart 上传");
        String boundary = "--" + c.contentType.substring(b + 9).replace("\"", "").trim();
        String all = new String(c.bytes, StandardCharsets.ISO_8859_1); // byte-preserving
        List<Object> out = new ArrayList<>();
        for (String part : all.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!fn.find()) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String key = UUID.randomUUID().toString().replace("-", "") + "-" + fn.group(1);
            synchronized (files) {
                files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            }
            out.add(obj("key", key, "validUrl", base() + "files/" + key, "description", null, "fileName", fn.group(1), "success", true));
        }
        if (out.isEmpty()) throw fail("没有文件");
        return out;
    }
}
