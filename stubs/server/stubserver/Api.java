// Stand-in for the app's backend: answers the app's API calls at /api/app/<path>.php. Requests are
// {"head": {...}, "body": {...}} (GET query parameters count as body fields); replies are
// {"resultCode": "0", "resultCodeDetail": "...", "data": {...}}, a refusal is resultCode "-1" with
// the reason. Every answer is computed from the request and the State.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

class Api {

    private static final String[] PAGE_KEYS = {"aboutUrl", "useGuideUrl", "rechargeProUrl", "registAndCerUrl",
            "depositAndCostUrl", "carAndRelatedrUrl", "privacyEnsureUrl", "payProUrl", "userProUrl",
            "travelAndBillingUrl", "returnRuleUrl"};
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");

    private final State state;
    private final String base;
    private final Random random = new Random();

    /** @param base the server's address ending in "/", e.g. http://127.0.0.1:8080/ */
    Api(State state, String base) {
        this.state = state;
        this.base = base;
    }

    private static class Refusal extends RuntimeException {
        Refusal(String reason) {
            super(reason);
        }
    }

    private static Refusal no(String reason) {
        return new Refusal(reason);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/app/".length()).replaceAll("^/+", "");
        path = path.endsWith(".php") ? path.substring(0, path.length() - 4) : path;
        JSONObject head = new JSONObject(), body = new JSONObject();
        if ("POST".equals(ex.getRequestMethod())) {
            JSONObject req = JSONObject.parseObject(read(ex.getRequestBody()));
            if (req != null && req.getJSONObject("head") != null) head = req.getJSONObject("head");
            if (req != null && req.getJSONObject("body") != null) body = req.getJSONObject("body");
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                body.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        JSONObject reply = new JSONObject();
        try {
            JSONObject data;
            synchronized (state) {
                data = answer(path, head, body);
            }
            reply.put("resultCode", "0");
            reply.put("resultCodeDetail", "成功");
            reply.put("data", data);
        } catch (Refusal r) {
            reply.put("resultCode", "-1");
            reply.put("resultCodeDetail", r.getMessage());
        }
        BackendServer.send(ex, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private JSONObject answer(String path, JSONObject head, JSONObject body) {
        if (path.startsWith("user/") && path.endsWith("/rpc")) {
            return rpc(path.substring(5, path.length() - 4), body);
        }
        switch (path) {
            case "getBaseUrl": return baseUrl();
            case "getVerifyCode": return verifyCode(body);
            case "userRegister": return register(body);
            case "getUserPassword": return changePassword(body);
            case "userLogin": return login(body);
            case "getUserInfo": return basics(user(head, body));
            case "signOut": return signOut(head, body);
            case "realNameCertification": return certify(user(head, body), body);
            case "getAroundSiteList": return sites(head, body);
            case "scanCarStatus": return carStatus(head, body);
            case "unlockCar": return unlock(user(head, body), bike(body));
            case "stopOrReturnCar": return stopOrReturn(user(head, body), body.getIntValue("type"));
            case "getCarTrail": return trail(ride(head, body));
            case "updateCar": return rideState(ride(head, body));
            case "getNewOrderDetail": return newOrder(user(head, body));
            case "getMyWallet": return wallet(user(head, body));
            case "balanceDetail": return balances(user(head, body), body);
            case "getMyCycling": return cycling(user(head, body), body);
            case "rechargeOrPay": return rechargeOrPay(user(head, body), body);
            case "alipay/result": return alipayResult(head, body);
            case "depositReturn": return depositReturn(user(head, body));
            case "carFailType": return faultTypes();
            case "carFailReport": return report(state.faultReports, user(head, body), body, true);
            case "carViolationType": return violationTypes();
            case "carViolationReport": return report(state.violationReports, user(head, body), body, false);
            default: throw no("未知接口：" + path);
        }
    }

    // ---- lookups ----

    private static String uid(JSONObject head, JSONObject body) {
        String uid = body.getString("userID");
        if (uid == null) uid = body.getString("uid");
        return uid != null ? uid : head.getString("userID");
    }

    private State.User user(JSONObject head, JSONObject body) {
        String uid = uid(head, body);
        State.User u = uid == null ? null : state.users.get(uid);
        if (u == null) throw no("请先登录");
        return u;
    }

    private State.Bike bike(JSONObject body) {
        State.Bike b = state.bikes.get(body.getString("carNum"));
        if (b == null) throw no("车辆编号不存在");
        return b;
    }

    /** The ride of the user, or else the ride on the bike named in the body. */
    private State.Ride ride(JSONObject head, JSONObject body) {
        String uid = uid(head, body);
        State.Ride r = uid == null ? null : state.rides.get(uid);
        if (r == null && body.getString("carNum") != null) r = state.rideOfBike(body.getString("carNum"));
        if (r == null) throw no("当前没有进行中的行程");
        return r;
    }

    // ---- base and account ----

    private JSONObject baseUrl() {
        JSONObject d = new JSONObject();
        for (String key : PAGE_KEYS) d.put(key, base + "pages/" + key + ".html");
        d.put("downloadUrl", base + "download/app.apk");
        d.put("androidVersionCode", state.androidVersionCode);
        d.put("depositMoney", money(state.depositMoney));
        d.put("depositDetail", state.seed.getString("depositDetail"));
        d.put("serviceMobile", state.seed.getString("serviceMobile"));
        JSONArray imgs = new JSONArray();
        for (int i = 0; i < state.seed.getJSONArray("banners").size(); i++) {
            imgs.add(new JSONObject().fluentPut("imgUrl", base + "images/banner" + i + ".png"));
        }
        d.put("imgArr", imgs);
        return d;
    }

    private JSONObject verifyCode(JSONObject body) {
        String mobile = body.getString("mobile");
        int type = body.getIntValue("type");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) throw no("手机号格式不正确");
        boolean known = state.userByMobile(mobile) != null;
        if (type == 0 && known) throw no("该手机号已注册");
        if (type != 0 && !known) throw no("该手机号未注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        state.codes.put(mobile, new String[]{code, type == 0 ? "0" : "1"});
        System.out.println("[BackendServer] 验证码 " + mobile + "：" + code);
        return new JSONObject();
    }

    private void checkCode(String mobile, String code, String type) {
        String[] issued = mobile == null ? null : state.codes.get(mobile);
        if (issued == null || !issued[1].equals(type) || !issued[0].equals(code)) throw no("验证码错误");
        state.codes.remove(mobile);
    }

    private JSONObject register(JSONObject body) {
        String mobile = body.getString("mobile"), password = body.getString("password");
        if (isEmpty(mobile) || isEmpty(password)) throw no("手机号和密码不能为空");
        if (state.userByMobile(mobile) != null) throw no("该手机号已注册");
        checkCode(mobile, body.getString("verifyCode"), "0");
        state.addUser(mobile, password);
        return new JSONObject();
    }

    private JSONObject changePassword(JSONObject body) {
        String mobile = body.getString("mobile"), password = body.getString("password");
        if (isEmpty(password)) throw no("新密码不能为空");
        State.User u = mobile == null ? null : state.userByMobile(mobile);
        if (u == null) throw no("该手机号未注册");
        checkCode(mobile, body.getString("verifyCode"), "1");
        u.password = password;
        return new JSONObject();
    }

    private JSONObject login(JSONObject body) {
        String mobile = body.getString("nickname");
        if (mobile == null) mobile = body.getString("mobile");
        State.User u = mobile == null ? null : state.userByMobile(mobile);
        if (u == null) throw no("该手机号未注册");
        if (!u.password.equals(body.getString("password"))) throw no("密码错误");
        u.cid = body.getString("cid");
        return basics(u).fluentPut("cid", u.cid);
    }

    private JSONObject basics(State.User u) {
        State.Ride r = state.rides.get(u.uid);
        JSONObject d = new JSONObject();
        d.put("userID", u.uid);
        d.put("name", u.name);
        d.put("mobile", u.mobile);
        d.put("carNum", r == null ? "" : r.bike.num);
        d.put("isDeposit", u.deposit ? 1 : 0);
        d.put("isCertification", u.certified ? 1 : 0);
        d.put("isPay", state.unpaidOrder(u.uid) == null ? 1 : 0);
        d.put("isRiding", r == null ? 1 : r.paused ? 2 : 0);
        d.put("userMoney", money(u.balance));
        d.put("unlockTime", r == null ? 0 : r.start / 1000);
        return d;
    }

    private JSONObject signOut(JSONObject head, JSONObject body) {
        String uid = uid(head, body);
        State.User u = uid == null ? null : state.users.get(uid);
        if (u != null) u.cid = null;
        return new JSONObject();
    }

    private JSONObject certify(State.User u, JSONObject body) {
        String name = body.getString("realName"), card = body.getString("cardNum");
        if (u.certified) throw no("您已完成实名认证");
        if (isEmpty(name)) throw no("请输入姓名");
        if (card == null || !ID_CARD.matcher(card).matches()) throw no("身份证号码格式不正确");
        u.certified = true;
        u.name = name;
        u.cardNum = card;
        return new JSONObject();
    }

    // ---- sites and rides ----

    private JSONObject sites(JSONObject head, JSONObject body) {
        final double lat = body.getDoubleValue("lat"), lng = body.getDoubleValue("lng");
        String uid = head.getString("userID");
        if (uid != null && state.users.containsKey(uid)) state.moveRider(uid, lat, lng);
        List<State.Site> near = new ArrayList<>();
        for (State.Site s : state.sites) {
            if (State.distance(lat, lng, s.lat, s.lng) <= state.searchRadius) near.add(s);
        }
        Collections.sort(near, new Comparator<State.Site>() {
            @Override
            public int compare(State.Site a, State.Site b) {
                return Double.compare(State.distance(lat, lng, a.lat, a.lng), State.distance(lat, lng, b.lat, b.lng));
            }
        });
        JSONArray list = new JSONArray();
        for (State.Site s : near) {
            JSONObject j = new JSONObject();
            j.put("siteName", s.name);
            j.put("siteLat", s.lat);
            j.put("siteLng", s.lng);
            j.put("distance", (int) Math.round(State.distance(lat, lng, s.lat, s.lng)));
            j.put("carNormalNum", state.bikesAt(s));
            list.add(j);
        }
        return new JSONObject().fluentPut("serviceMobile", state.seed.getString("serviceMobile")).fluentPut("siteList", list);
    }

    private JSONObject carStatus(JSONObject head, JSONObject body) {
        State.Bike b = bike(body);
        State.Ride r = state.rideOfBike(b.num);
        String prompt = null;
        if (r != null && !r.uid.equals(uid(head, body))) prompt = "该车辆正在使用中，请更换车辆";
        else if (b.electric < 10) prompt = "车辆电量不足，请更换车辆";
        int electric = r == null ? b.electric : state.electric(r);
        JSONObject d = new JSONObject();
        d.put("carElectric", String.valueOf(electric));
        d.put("carMileage", range(electric));
        d.put("supportRiding", prompt == null ? 1 : 0);
        d.put("noRidingPrompt", prompt);
        return d;
    }

    private JSONObject unlock(State.User u, State.Bike b) {
        if (!u.deposit) throw no("请先缴纳押金");
        if (!u.certified) throw no("请先完成实名认证");
        if (state.unpaidOrder(u.uid) != null) throw no("您有未支付的订单，请先支付");
        State.Ride r = state.rides.get(u.uid);
        if (r != null) {
            if (r.bike != b) throw no("您有未结束的行程");
            r.paused = false;
            return rideState(r);
        }
        if (state.rideOfBike(b.num) != null) throw no("该车辆正在使用中，请更换车辆");
        if (b.electric < 10) throw no("车辆电量不足，请更换车辆");
        r = new State.Ride();
        r.uid = u.uid;
        r.bike = b;
        r.start = System.currentTimeMillis();
        double[] p = state.positions.get(u.uid);
        r.trail.add(p != null ? p.clone() : new double[]{b.lat, b.lng});
        state.rides.put(u.uid, r);
        return rideState(r);
    }

    /** The ride as UnlockInBody: unlocked, still going, with its fare so far. */
    private JSONObject rideState(State.Ride r) {
        double[] p = state.position(r);
        int electric = state.electric(r);
        JSONObject d = new JSONObject();
        d.put("isUnlock", 1);
        d.put("sRiding", "1");
        d.put("carElectric", electric);
        d.put("carMileage", range(electric));
        d.put("carLat", String.valueOf(p[0]));
        d.put("carLng", String.valueOf(p[1]));
        d.put("cyclingTime", minutes(state.minutes(r)));
        d.put("carMoney", money(state.fare(r)));
        d.put("distance", (int) Math.round(state.distance(r)));
        d.put("isPay", 0);
        return d;
    }

    private JSONObject stopOrReturn(State.User u, int type) {
        State.Ride r = state.rides.get(u.uid);
        if (r == null) throw no("当前没有进行中的行程");
        if (type == 0) {
            if (r.paused) throw no("车辆已临时停车");
            r.paused = true;
            return rideState(r);
        }
        double[] p = state.position(r);
        if (state.siteAt(p[0], p[1]) == null) throw no("不在还车点范围内，请到站点还车");
        int electric = state.electric(r);
        State.Order o = state.endRide(r, true);
        JSONObject d = new JSONObject();
        d.put("sRiding", "0");
        d.put("isPay", o.paid ? 1 : 0);
        d.put("carMoney", money(o.money));
        d.put("cyclingTime", minutes(o.minutes));
        d.put("distance", (int) Math.round(o.distance));
        d.put("carElectric", electric);
        d.put("carMileage", range(electric));
        d.put("carLat", String.valueOf(p[0]));
        d.put("carLng", String.valueOf(p[1]));
        return d;
    }

    private JSONObject trail(State.Ride r) {
        JSONArray points = new JSONArray();
        for (double[] p : r.trail) points.add(new JSONObject().fluentPut("lat", p[0]).fluentPut("lng", p[1]));
        double[] p = state.position(r);
        JSONObject d = new JSONObject();
        d.put("carElectric", String.valueOf(state.electric(r)));
        d.put("cyclingTime", Math.round(state.minutes(r) * 10) / 10.0);
        d.put("distance", String.valueOf(Math.round(state.distance(r))));
        d.put("isInSite", state.siteAt(p[0], p[1]) != null ? 1 : 0);
        d.put("trailList", points);
        return d;
    }

    // ---- orders, wallet, payments ----

    private JSONObject schedule(State.Order o) {
        JSONObject d = new JSONObject();
        d.put("ridingDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(o.date)));
        d.put("carNum", o.carNum);
        d.put("ridingTime", Math.round(o.minutes * 10) / 10.0);
        d.put("ridingMoney", o.money);
        d.put("ridingDistance", Math.round(o.distance));
        d.put("isPay", o.paid ? 1 : 0);
        d.put("realMoney", o.realMoney);
        return d;
    }

    private JSONObject newOrder(State.User u) {
        State.Order o = state.unpaidOrder(u.uid);
        if (o == null) throw no("没有未支付的订单");
        return schedule(o);
    }

    private JSONObject wallet(State.User u) {
        return new JSONObject().fluentPut("isDeposit", u.deposit ? 1 : 0).fluentPut("userMoney", Math.round(u.balance * 100) / 100.0);
    }

    /** One page (pageNum from 1) of the items, newest first; totalNum is the page count. */
    private static JSONObject page(List<JSONObject> newestLast, JSONObject body) {
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        int num = Math.max(1, body.getIntValue("pageNum"));
        List<JSONObject> all = new ArrayList<>(newestLast);
        Collections.reverse(all);
        JSONArray list = new JSONArray();
        list.addAll(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size)));
        return new JSONObject().fluentPut("totalNum", (all.size() + size - 1) / size).fluentPut("list", list);
    }

    private JSONObject balances(State.User u, JSONObject body) {
        int type = body.getIntValue("type");
        List<JSONObject> items = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (State.Record r : state.records) {
            if (!r.uid.equals(u.uid) || r.type != type) continue;
            items.add(new JSONObject().fluentPut("title", r.title).fluentPut("date", f.format(new Date(r.date)))
                    .fluentPut("money", r.money));
        }
        return page(items, body);
    }

    private JSONObject cycling(State.User u, JSONObject body) {
        List<JSONObject> items = new ArrayList<>();
        for (State.Order o : state.orders) if (o.uid.equals(u.uid)) items.add(schedule(o));
        return page(items, body);
    }

    private JSONObject rechargeOrPay(State.User u, JSONObject body) {
        String type = String.valueOf(body.getString("type")), how = String.valueOf(body.getString("rechargeType"));
        State.Payment p = new State.Payment();
        p.id = state.nextId("P");
        p.uid = u.uid;
        if ("0".equals(type)) {
            if (u.deposit) throw no("押金已缴纳");
            p.kind = "deposit";
            p.money = state.depositMoney;
        } else if ("1".equals(type)) {
            p.kind = "recharge";
            p.money = parse(body.getString("money"));
            if (p.money <= 0) throw no("充值金额不正确");
        } else if ("2".equals(type)) {
            p.kind = "order";
            p.order = state.unpaidOrder(u.uid);
            if (p.order == null) throw no("没有未支付的订单");
            p.money = p.order.money;
        } else {
            throw no("不支持的支付类型");
        }
        if ("2".equals(how)) {
            if (!"order".equals(p.kind)) throw no("余额只能用于支付订单");
            if (u.balance < p.money) throw no("余额不足，请先充值");
            state.payFromBalance(u, p.order);
            return new JSONObject().fluentPut("orderId", p.order.id);
        }
        if (!"1".equals(how)) throw no("暂不支持该支付方式");
        state.payments.add(p);
        String subject = "deposit".equals(p.kind) ? "押金" : "recharge".equals(p.kind) ? "余额充值" : "骑行费用";
        // Unlike a real Alipay app-pay order string, this one has no sign, charset, timestamp or
        // biz_content; the payment it names is credited only through this server's alipay/result
        // call.
        String orderString = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + p.id
                + "&total_amount=" + money(p.money) + "&subject=" + subject;
        return new JSONObject().fluentPut("orderString", orderString).fluentPut("orderId", p.id);
    }

    /** Credits the pending payment whose id the confirmation carries, else the user's latest pending one. */
    private JSONObject alipayResult(JSONObject head, JSONObject body) {
        String status = body.getString("resultStatus");
        // 9000 is the Alipay SDK's success status; a confirmation with no resultStatus at all is
        // also taken as paid here.
        if (status != null && !"9000".equals(status)) throw no("支付未完成");
        String uid = uid(head, body), text = body.toJSONString();
        State.Payment found = null;
        for (State.Payment p : state.payments) {
            if (p.paid || (uid != null && !uid.equals(p.uid))) continue;
            if (text.contains(p.id)) {
                found = p;
                break;
            }
            if (uid != null) found = p;
        }
        if (found == null) throw no("订单不存在");
        state.credit(found);
        return new JSONObject().fluentPut("orderId", found.id);
    }

    private JSONObject depositReturn(State.User u) {
        if (state.rides.containsKey(u.uid)) throw no("骑行中，不可退还押金");
        JSONObject d = new JSONObject().fluentPut("isDeposit", u.deposit ? 1 : 0);
        if (!u.deposit) return d.fluentPut("isReturn", 0).fluentPut("tipReturn", "您尚未缴纳押金");
        if (state.unpaidOrder(u.uid) != null) {
            return d.fluentPut("isReturn", 0).fluentPut("tipReturn", "您有未支付的订单，请先支付");
        }
        u.deposit = false;
        return d.fluentPut("isDeposit", 0).fluentPut("isReturn", 1)
                .fluentPut("tipReturn", "押金" + money(state.depositMoney) + "元将在1-3个工作日内原路退回");
    }

    // ---- reports ----

    private JSONObject faultTypes() {
        JSONArray hard = new JSONArray(), soft = new JSONArray();
        JSONArray names = state.faultList("hard");
        for (int i = 0; i < names.size(); i++) {
            hard.add(new JSONObject().fluentPut("hardFailNum", String.valueOf(i)).fluentPut("hardFail", names.getString(i)));
        }
        names = state.faultList("noHard");
        for (int i = 0; i < names.size(); i++) {
            soft.add(new JSONObject().fluentPut("noHardFailNum", String.valueOf(i)).fluentPut("noHardFail", names.getString(i)));
        }
        return new JSONObject().fluentPut("hardTypeList", hard).fluentPut("noHardTypeList", soft);
    }

    private JSONObject violationTypes() {
        JSONArray list = new JSONArray(), names = state.seed.getJSONArray("violationTypes");
        for (int i = 0; i < names.size(); i++) {
            list.add(new JSONObject().fluentPut("violationaType", String.valueOf(i)).fluentPut("violationa", names.getString(i)));
        }
        return new JSONObject().fluentPut("violationaTypeList", list);
    }

    /** Keeps the report; a fault report on the bike the user rides ends that ride unpaid. */
    private JSONObject report(List<JSONObject> reports, State.User u, JSONObject body, boolean fault) {
        State.Bike b = bike(body);
        reports.add(new JSONObject(body).fluentPut("userID", u.uid).fluentPut("time", System.currentTimeMillis()));
        State.Ride r = state.rides.get(u.uid);
        if (fault && r != null && r.bike == b) state.endRide(r, false);
        return new JSONObject();
    }

    private JSONObject rpc(String uid, JSONObject body) {
        State.User u = state.users.get(uid);
        if (u == null) throw no("用户不存在");
        JSONArray calls = body.getJSONArray("rpc");
        for (int i = 0; calls != null && i < calls.size(); i++) {
            JSONObject call = calls.getJSONObject(i);
            state.rpcCalls.add(new JSONObject(call).fluentPut("uid", uid));
            JSONArray params = call.getJSONArray("parameters");
            if ("clientid_update".equals(call.getString("method")) && params != null && !params.isEmpty()) {
                u.cid = params.getString(0);
            } else if ("logout".equals(call.getString("method"))) {
                u.cid = null;
            }
        }
        return new JSONObject();
    }

    // ---- formats ----

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static String minutes(double m) {
        return String.format(Locale.ROOT, "%.1f", m);
    }

    /** Range left in km: 40 km on a full battery. */
    private static String range(int electric) {
        return String.format(Locale.ROOT, "%.1f", electric * 0.4);
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
