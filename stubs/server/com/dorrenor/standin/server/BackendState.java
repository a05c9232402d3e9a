// Stands in for the ride-hailing backend's data: drivers, SMS codes, sign-in tokens, orders and
// their fares, the driver wallet (balance, bank card, withdrawals, transactions), messages, trip and
// health reports, reward campaigns and the app config. Kept in memory; every HTTP call and TCP
// message reads and changes it.
package com.dorrenor.standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendState {

    /** Work status codes (UserEntity.WorkStatus). */
    public static final int ONLINE = 1, OFFLINE = 2, ON_SERVICE = 3;
    /** Order status codes as the app's order screens read them. */
    public static final int DISPATCHED = 1, ARRIVED = 2, IN_TRIP = 3, TRIP_ENDED = 4, AWAIT_PAY = 5, PAID = 6, CANCELLED = 9;
    /** Fare rule: start fare covers START_KM; then per km and per minute. */
    public static final BigDecimal START_FARE = new BigDecimal("10.00"), PER_KM = new BigDecimal("2.00"),
            PER_MIN = new BigDecimal("0.50"), START_KM = new BigDecimal("3");
    /** Share of the passenger fare the driver keeps. */
    public static final BigDecimal DRIVER_SHARE = new BigDecimal("0.90");
    /** Orders a driver may cancel in a week (Monday to Sunday). */
    public static final int DRIVER_CANCELS_PER_WEEK = 1;
    public static final long CODE_TTL_MS = 5 * 60 * 1000;

    public static final class Driver {
        public String uid, driverNo, phone, name, cityCode = "131", cityName = "北京市";
        /**
         * Every driver starts with these same fixed car and ID values, while accounts on a real
         * backend carry each driver's own.
         */
        public String carNo = "京A12345", carColor = "白色", carTypeName = "大众朗逸", seats = "4";
        public String idcard = "110101199001011234", rideTypeCode = "1", rideTypeShow = "快车";
        public int auditStatus, driverStatus = 2, workStatus = OFFLINE;
        public String token;
        public String clientId, homeAddress;
        public double lat, lon;
        public long onlineSince, onlineMsToday;
        public int screenMode;
        public BigDecimal balance = new BigDecimal("0.00"), frozen = new BigDecimal("0.00");
        public int freezeDays = 7; // a day's income can be drawn this many days later
        public String bankCardNo, bankName, bankProvince, bankCity;
        public final List<Txn> txns = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<Report> reports = new ArrayList<>();
        public final List<HealthReport> healthReports = new ArrayList<>();
        public final List<Message> events = new ArrayList<>(); // 通知 (events page)
        public long submitTime = System.currentTimeMillis();
    }

    public static final class Order {
        public String orderNo, driverNo, passengerName, passengerMobile;
        public String startAddr, endAddr;
        public double startLat, startLon, endLat, endLon;
        public int status;
        public long createdAt, arrivedAt, tripStartAt, tripEndAt, driverCancelledAt;
        public String tripStartAddr, tripEndAddr;
        public double tripStartLat, tripStartLon, tripEndLat, tripEndLon;
        public double distanceKm;
        public BigDecimal parkingFare = BigDecimal.ZERO, roadFare = BigDecimal.ZERO, highSpeedFare = BigDecimal.ZERO, otherFare = BigDecimal.ZERO;
        public String cancelReason, tapeUrl;
        public final List<double[]> track = new ArrayList<>(); // {lat, lon, time}
    }

    public static final class Txn {
        public String transNo, typeCode, typeName, sourceNo, remark;
        public int direction; // 1 income, 2 expense
        public BigDecimal funds;
        public long at;
    }

    public static final class Withdrawal {
        public String withdrawNo, bankName, account;
        public BigDecimal funds;
        public int status = 1; // 1 提现中, 2 已到账
        public long at;
    }

    public static final class Message {
        public String messageNo, title, content;
        public int type = 1; // message type, also its appCode: what a tap opens (1101 账户, 1102 行程, 1103 钱包, 1104 其他, 107 the campaign list)
        public long at;
        public boolean read;
    }

    /** A trip report (工单) the driver filed about one of its orders. */
    public static final class Report {
        public String reportNo, orderNo, reasonId, content, feedback;
        public final List<String> imgUrl = new ArrayList<>();
        public long at;
    }

    /** A health self-report: the submitted form fields, and the review status (0 审核中, 1 通过, 2 未通过). */
    public static final class HealthReport {
        public String id, reportType, remark;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public int status;
        public long at;
    }

    /** A reward campaign: from start to end, each ladder {orders to complete, reward in yuan}. */
    public static final class Campaign {
        public String activityId, title;
        public long startDate, endDate;
        public final List<int[]> ladders = new ArrayList<>();
    }

    public static final class Push {
        public final String messageId;
        public final int type;
        public final String body;
        public volatile boolean acked;

        Push(String messageId, int type, String body) {
            this.messageId = messageId;
            this.type = type;
            this.body = body;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    public final Map<String, Driver> driversByPhone = new LinkedHashMap<>();
    public final Map<String, String[]> smsCodes = new LinkedHashMap<>(); // phone -> {code, issuedAt}
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Push> pushes = new ArrayList<>();
    public final List<String> tcpInbox = new ArrayList<>(); // "type:body" of app messages received
    /** What v1/config and v1/getCompanyInfo return; the dispatcher may change it. */
    public final Map<String, String> config = new LinkedHashMap<>();
    /** Reasons a trip report may give, by id. */
    public final Map<String, String> reportReasons = new LinkedHashMap<>();
    /** Which fields the health report asks for (1 required, 0 optional, other hidden), as v1/drivers/health/rule sends them. */
    public final Map<String, Integer> healthRule = new LinkedHashMap<>();
    /** Reward campaigns; none until the dispatcher adds one. */
    public final List<Campaign> campaigns = new ArrayList<>();
    /** What v1/getBanner lists for a driver's city (imageUrl, activityUrl, cityCode, sort); none until the dispatcher adds one. */
    public final List<Map<String, Object>> banners = new ArrayList<>();

    BackendState() {
        config.put("brandNo", "DR01");
        config.put("brandName", "多伦出行");
        config.put("customerServicePhone", "400-000-0000");
        config.put("policePhone", "110");
        config.put("safetyPhone", "400-000-0110");
        config.put("lastVersion", "1.0.0");
        config.put("supportedCities", "131,289,257");
        config.put("healthAppeals", "1");
        reportReasons.put("1", "乘客未到上车点");
        reportReasons.put("2", "乘客要求更改目的地");
        reportReasons.put("3", "道路拥堵或封路");
        reportReasons.put("4", "其他");
        for (String f : new String[]{"maskPhoto", "healthCode", "healthCodeStatus", "visitRegisterCode", "nucleicAcidReport",
                "nucleicAcidDate", "vaccinationReport", "vaccinationDate", "disinfectionVideo", "contactAddress", "detailedAddress"})
            healthRule.put(f, "healthCodeStatus".equals(f) ? 1 : 2);
    }

    synchronized String nextNo(String prefix) {
        return prefix + (++seq);
    }

    // ---- drivers and sign-in ----

    public synchronized Driver addDriver(String phone, String name, int auditStatus) {
        Driver d = new Driver();
        d.uid = String.valueOf(100000 + driversByPhone.size() + 1);
        d.driverNo = d.uid; // the app reads its uid as the driver number (push -102, TCP reports)
        d.phone = phone;
        d.name = name;
        d.auditStatus = auditStatus;
        driversByPhone.put(phone, d);
        return d;
    }

    public synchronized String issueCode(String phone) {
        // The code is only stored and returned, and no SMS is sent, so a test reads it from here
        // or from smsCodes.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    /** Checks and uses up the code; a wrong or old code fails. */
    public synchronized boolean checkCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code)) return false;
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL_MS) return false;
        smsCodes.remove(phone);
        return true;
    }

    public synchronized Driver login(String phone) {
        Driver d = driversByPhone.get(phone);
        if (d == null) d = addDriver(phone, null, 0); // new phone: registered, not yet audited
        d.token = UUID.randomUUID().toString().replace("-", "");
        return d;
    }

    public synchronized Driver byToken(String token) {
        if (token == null) return null;
        for (Driver d : driversByPhone.values()) if (token.equals(d.token)) return d;
        return null;
    }

    public synchronized Driver byUid(String uid) {
        for (Driver d : driversByPhone.values()) if (d.uid.equals(uid)) return d;
        return null;
    }

    public synchronized void setWork(Driver d, int status) {
        long now = System.currentTimeMillis();
        if (d.workStatus != OFFLINE && status == OFFLINE && d.onlineSince > 0) {
            d.onlineMsToday += now - d.onlineSince;
            d.onlineSince = 0;
        }
        if (d.workStatus == OFFLINE && status != OFFLINE) d.onlineSince = now;
        d.workStatus = status;
    }

    public synchronized long onlineMs(Driver d) {
        return d.onlineMsToday + (d.onlineSince > 0 ? System.currentTimeMillis() - d.onlineSince : 0);
    }

    // ---- orders ----

    public synchronized Order createOrder(Driver d, String startAddr, double startLat, double startLon,
                                          String endAddr, double endLat, double endLon) {
        Order o = new Order();
        o.orderNo = nextNo("O" + System.currentTimeMillis() / 1000 % 100000);
        o.driverNo = d.driverNo;
        // The passenger is made up from the order number's last four digits. For example, order
        // "O123451001" gives 乘客1001 and 13900001001.
        o.passengerName = "乘客" + o.orderNo.substring(o.orderNo.length() - 4);
        o.passengerMobile = "1390000" + o.orderNo.substring(o.orderNo.length() - 4);
        o.startAddr = startAddr;
        o.endAddr = endAddr;
        o.startLat = startLat;
        o.startLon = startLon;
        o.endLat = endLat;
        o.endLon = endLon;
        o.status = DISPATCHED;
        o.createdAt = System.currentTimeMillis();
        orders.put(o.orderNo, o);
        setWork(d, ON_SERVICE);
        return o;
    }

    public synchronized Order currentOrder(Driver d) {
        Order cur = null;
        for (Order o : orders.values())
            if (d.driverNo.equals(o.driverNo) && o.status >= DISPATCHED && o.status <= TRIP_ENDED) cur = o;
        return cur;
    }

    public synchronized List<Order> ordersOf(Driver d) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (d.driverNo.equals(o.driverNo)) list.add(0, o);
        return list;
    }

    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Trip distance so far: along the reported track, else straight from trip start to end. */
    public synchronized double tripKm(Order o) {
        if (o.tripStartAt == 0) return 0;
        if (o.tripEndAt > 0) return o.distanceKm;
        double sum = 0, lat = o.tripStartLat, lon = o.tripStartLon;
        for (double[] p : o.track) {
            sum += km(lat, lon, p[0], p[1]);
            lat = p[0];
            lon = p[1];
        }
        return sum;
    }

    public synchronized long tripMinutes(Order o) {
        if (o.tripStartAt == 0) return 0;
        long end = o.tripEndAt > 0 ? o.tripEndAt : System.currentTimeMillis();
        return (end - o.tripStartAt + 59999) / 60000;
    }

    public BigDecimal distanceFare(Order o) {
        BigDecimal over = BigDecimal.valueOf(tripKm(o)).subtract(START_KM);
        if (over.signum() < 0) over = BigDecimal.ZERO;
        return over.multiply(PER_KM).setScale(2, RoundingMode.HALF_UP);
    }

    public BigDecimal timeFare(Order o) {
        return PER_MIN.multiply(BigDecimal.valueOf(tripMinutes(o))).setScale(2, RoundingMode.HALF_UP);
    }

    public BigDecimal rideFare(Order o) {
        return START_FARE.add(distanceFare(o)).add(timeFare(o));
    }

    public synchronized BigDecimal totalAmount(Order o) {
        return rideFare(o).add(o.parkingFare).add(o.roadFare).add(o.highSpeedFare).add(o.otherFare)
                .setScale(2, RoundingMode.HALF_UP);
    }

    public synchronized BigDecimal driverAmount(Order o) {
        return rideFare(o).multiply(DRIVER_SHARE).add(o.parkingFare).add(o.roadFare).add(o.highSpeedFare)
                .add(o.otherFare).setScale(2, RoundingMode.HALF_UP);
    }

    /** Passenger paid: the order completes and the driver's share reaches the wallet. */
    public synchronized BigDecimal settle(Order o) {
        Driver d = byDriverNo(o.driverNo);
        BigDecimal amount = driverAmount(o);
        o.status = PAID;
        d.balance = d.balance.add(amount);
        addTxn(d, 1, "1", "订单收入", o.orderNo, amount, "订单" + o.orderNo);
        return amount;
    }

    public synchronized Driver byDriverNo(String driverNo) {
        for (Driver d : driversByPhone.values()) if (d.driverNo.equals(driverNo)) return d;
        return null;
    }

    // ---- wallet ----

    public synchronized Txn addTxn(Driver d, int direction, String typeCode, String typeName, String sourceNo,
                                   BigDecimal funds, String remark) {
        Txn t = new Txn();
        t.transNo = nextNo("T");
        t.direction = direction;
        t.typeCode = typeCode;
        t.typeName = typeName;
        t.sourceNo = sourceNo;
        t.funds = funds;
        t.remark = remark;
        t.at = System.currentTimeMillis();
        d.txns.add(0, t);
        return t;
    }

    /** Driver cancels left this week. */
    public synchronized int driverCancelsLeft(Driver d) {
        int used = 0;
        for (Order o : ordersOf(d)) if (o.driverCancelledAt > 0 && thisWeek(o.driverCancelledAt)) used++;
        return Math.max(0, DRIVER_CANCELS_PER_WEEK - used);
    }

    public synchronized BigDecimal canDraw(Driver d) {
        return d.balance.subtract(d.frozen);
    }

    /** Returns null on success, else the reason. */
    public synchronized Object withdraw(Driver d, BigDecimal funds) {
        if (d.bankCardNo == null) return "请先绑定银行卡";
        if (funds == null || funds.signum() <= 0) return "提现金额有误";
        if (funds.compareTo(canDraw(d)) > 0) return "可提现余额不足";
        d.balance = d.balance.subtract(funds);
        Withdrawal w = new Withdrawal();
        w.withdrawNo = nextNo("W");
        w.funds = funds.setScale(2, RoundingMode.HALF_UP);
        w.bankName = d.bankName;
        w.account = d.bankCardNo;
        w.at = System.currentTimeMillis();
        d.withdrawals.add(0, w);
        addTxn(d, 2, "2", "提现", w.withdrawNo, w.funds, "提现到" + d.bankName);
        return w;
    }

    public static String bankOf(String cardNo) {
        if (cardNo.startsWith("62")) return "中国银联";
        if (cardNo.startsWith("4")) return "VISA";
        return "银行卡";
    }

    // ---- messages ----

    public synchronized Message addMessage(Driver d, String title, String content) {
        return addMessage(d, d.messages, title, content);
    }

    /** Adds to the driver's messages or events list, newest first. */
    public synchronized Message addMessage(Driver d, List<Message> list, String title, String content) {
        Message m = new Message();
        m.messageNo = nextNo(""); // numeric: the push path reads messageNo as a number
        m.title = title;
        m.content = content;
        m.at = System.currentTimeMillis();
        list.add(0, m);
        return m;
    }

    // ---- reports and campaigns ----

    public synchronized Report reportOf(Driver d, String no) {
        for (Report r : d.reports) if (r.reportNo.equals(no) || r.orderNo.equals(no)) return r;
        return null;
    }

    public synchronized Campaign addCampaign(String title, long startDate, long endDate, int[]... ladders) {
        Campaign c = new Campaign();
        c.activityId = nextNo("A");
        c.title = title;
        c.startDate = startDate;
        c.endDate = endDate;
        for (int[] l : ladders) c.ladders.add(l);
        campaigns.add(c);
        return c;
    }

    /** The driver's paid orders whose trip ended within the campaign. */
    public synchronized List<Order> campaignOrders(Driver d, Campaign c) {
        List<Order> list = new ArrayList<>();
        for (Order o : ordersOf(d)) if (o.status == PAID && o.tripEndAt >= c.startDate && o.tripEndAt <= c.endDate) list.add(o);
        return list;
    }

    /** Monday 00:00 of the week that holds this time. */
    public static long weekStart(long at) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(at);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int back = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -back);
        return cal.getTimeInMillis();
    }

    public static boolean thisWeek(long at) {
        return weekStart(at) == weekStart(System.currentTimeMillis());
    }

    public static boolean today(long at) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTimeInMillis(at);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
