// Stand-in for the app's backend: the in-memory state of the stand-in server (users, sites, bikes,
// rides, orders, payments, balance records, reports), seeded from /stubserver/seed.json. Tests
// may read and change it directly (lock on this object while the server runs).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public String uid, mobile, password, name, cardNum, cid;
        public boolean deposit, certified;
        public double balance;
    }

    public static class Site {
        public String name;
        public double lat, lng;
        /** Return radius in metres. */
        public int radius;
    }

    public static class Bike {
        public String num;
        public double lat, lng;
        /** Battery in percent. */
        int electric;
    }

    public static class Ride {
        public String uid;
        public Bike bike;
        /** Unlock time, epoch ms; a test may move it back to age the ride. */
        public long start;
        public boolean paused;
        public final List<double[]> trail = new ArrayList<>();
    }

    public static class Order {
        public String id, uid, carNum;
        public long date;
        double minutes, distance, money, realMoney;
        public boolean paid;
    }

    /** A payment waiting for Alipay: kind "deposit", "recharge" or "order". */
    public static class Payment {
        public String id, uid, kind;
        public double money;
        public Order order;
        public boolean paid;
    }

    /** A balance record: type 0 spending, 1 recharge. */
    public static class Record {
        public String uid, title;
        public int type;
        public long date;
        public double money;
    }

    public final JSONObject seed;
    public String androidVersionCode;
    public double depositMoney;
    public double farePer30Min;
    public int searchRadius;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Site> sites = new ArrayList<>();
    public final Map<String, Bike> bikes = new LinkedHashMap<>();
    /** Rides in progress (riding or paused), by user id. */
    public final Map<String, Ride> rides = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    /** Last known position {lat, lng} of each user. */
    public final Map<String, double[]> positions = new HashMap<>();
    /** Last verification code per mobile: {code, type}. */
    public final Map<String, String[]> codes = new HashMap<>();
    public final List<JSONObject> faultReports = new ArrayList<>();
    public final List<JSONObject> violationReports = new ArrayList<>();
    public final List<JSONObject> rpcCalls = new ArrayList<>();
    private int seq;

    State() {
        seed = JSON.parseObject(readSeed());
        androidVersionCode = seed.getString("androidVersionCode");
        depositMoney = seed.getDoubleValue("depositMoney");
        farePer30Min = seed.getDoubleValue("farePer30Min");
        searchRadius = seed.getIntValue("searchRadius");
        for (Object o : seed.getJSONArray("sites")) {
            JSONObject j = (JSONObject) o;
            Site s = new Site();
            s.name = j.getString("name");
            s.lat = j.getDoubleValue("lat");
            s.lng = j.getDoubleValue("lng");
            s.radius = j.getIntValue("radius");
            sites.add(s);
        }
        for (Object o : seed.getJSONArray("bikes")) {
            JSONObject j = (JSONObject) o;
            Bike b = new Bike();
            b.num = j.getString("num");
            Site at = sites.get(j.getIntValue("site"));
            b.lat = at.lat;
            b.lng = at.lng;
            b.electric = j.getIntValue("electric");
            bikes.put(b.num, b);
        }
    }

    private static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed /stubserver/seed.json not on the class path", e);
        }
    }

    synchronized String nextId(String prefix) {
        return prefix + System.currentTimeMillis() + (++seq);
    }

    /** Adds a registered user (no deposit, not certified, balance 0). */
    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.uid = nextId("U");
        u.mobile = mobile;
        u.password = password;
        users.put(u.uid, u);
        return u;
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** The user's position; a ride that is not paused adds it to its trail. */
    public synchronized void moveRider(String uid, double lat, double lng) {
        positions.put(uid, new double[]{lat, lng});
        Ride r = rides.get(uid);
        if (r != null && !r.paused) r.trail.add(new double[]{lat, lng});
    }

    double[] position(Ride r) {
        double[] p = positions.get(r.uid);
        return p != null ? p : r.trail.get(r.trail.size() - 1);
    }

    Ride rideOfBike(String num) {
        for (Ride r : rides.values()) if (r.bike.num.equals(num)) return r;
        return null;
    }

    public Order unpaidOrder(String uid) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid.equals(uid) && !o.paid) return o;
        }
        return null;
    }

    /** The site whose radius holds the point, or null. */
    Site siteAt(double lat, double lng) {
        for (Site s : sites) if (distance(lat, lng, s.lat, s.lng) <= s.radius) return s;
        return null;
    }

    /** Idle bikes within the site's radius. */
    int bikesAt(Site s) {
        int n = 0;
        for (Bike b : bikes.values()) {
            if (rideOfBike(b.num) == null && distance(b.lat, b.lng, s.lat, s.lng) <= s.radius) n++;
        }
        return n;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Metres along the ride's trail. */
    double distance(Ride r) {
        double d = 0;
        for (int i = 1; i < r.trail.size(); i++) {
            double[] a = r.trail.get(i - 1), b = r.trail.get(i);
            d += distance(a[0], a[1], b[0], b[1]);
        }
        return d;
    }

    /** Battery now: 2 percent used per km ridden. */
    int electric(Ride r) {
        return Math.max(0, r.bike.electric - (int) Math.round(distance(r) / 500));
    }

    double minutes(Ride r) {
        return (System.currentTimeMillis() - r.start) / 60000.0;
    }

    /** The fare: farePer30Min for every started half hour. */
    double fare(Ride r) {
        return Math.max(1, Math.ceil(minutes(r) / 30)) * farePer30Min;
    }

    /** Ends the ride into an order, paid from the balance when it covers the fare and payFromBalance. */
    synchronized Order endRide(Ride r, boolean payFromBalance) {
        Order o = new Order();
        o.id = nextId("O");
        o.uid = r.uid;
        o.carNum = r.bike.num;
        o.date = r.start;
        o.minutes = minutes(r);
        o.distance = distance(r);
        o.money = fare(r);
        double[] p = position(r);
        r.bike.electric = electric(r);
        r.bike.lat = p[0];
        r.bike.lng = p[1];
        rides.remove(r.uid);
        orders.add(o);
        User u = users.get(r.uid);
        if (payFromBalance && u.balance >= o.money) payFromBalance(u, o);
        return o;
    }

    void payFromBalance(User u, Order o) {
        u.balance -= o.money;
        o.paid = true;
        o.realMoney = o.money;
        record(u.uid, 0, "骑行消费", o.money);
    }

    void record(String uid, int type, String title, double money) {
        Record r = new Record();
        r.uid = uid;
        r.type = type;
        r.title = title;
        r.date = System.currentTimeMillis();
        r.money = money;
        records.add(r);
    }

    /** Credits a paid payment: deposit, balance or order. */
    synchronized void credit(Payment p) {
        p.paid = true;
        User u = users.get(p.uid);
        if ("deposit".equals(p.kind)) {
            u.deposit = true;
        } else if ("recharge".equals(p.kind)) {
            u.balance += p.money;
            record(u.uid, 1, "支付宝充值", p.money);
        } else {
            p.order.paid = true;
            p.order.realMoney = p.money;
        }
    }

    JSONArray faultList(String key) {
        return seed.getJSONObject("faultTypes").getJSONArray(key);
    }
}
