// Stand-in for the app's API server (https://app-host.example/), which can't be had here: answers the app's calls
// on 127.0.0.1 from state it keeps in memory (users, tokens, balances, records, tasks), gone when it stops.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final String SALT = "YOUR_AD_TOKEN_SALT";
    private static final String[] TASKS = {"look_video1", "look_video2", "share_pyq", "share_wx"};
    private static final String[] TITLES = {"观看视频(一)", "观看视频(二)", "分享到朋友圈", "分享给微信好友"};
    private static final int[] REWARDS = {20, 20, 50, 50};
    private static final int[] LIMITS = {5, 5, 1, 1};
    private static final int[] BONUS_PERCENT = {20, 10, 5};
    private static final String[] CASH = {"0.3", "1", "5", "10"};
    private static final int[][] ZOO = {{1, 5, 6}, {3, 10, 13}, {7, 20, 30}};
    private static final int DAILY_TICKETS = 5;
    private static final int CHARGE_PERCENT = 10;
    private static final int PAGE_SIZE = 20;
    private static final long DAY = 24L * 3600 * 1000;
    private static final Set<String> USER_CALLS = new HashSet<>(Arrays.asList(("task_data task_is_show_ad "
            + "task_look_video_do task_request_success user_invite_info user_info user_set_user_info user_bind_phone "
            + "user_leader_info user_team_list user_bonus_info user_wallet_info wallet_get_cash wallet_get_cash_list "
            + "user_get_message_list user_bamboo_list user_ticket_list user_ticket_get user_give_info user_give_do "
            + "user_give_list user_zoo_add_info user_add_zoo_task user_zoo_task_list user_zoo_task_profit "
            + "user_cancellation user_alipay_auth_info user_alipay_auth").split(" ")));

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private int nextUid = 10001;
    private int nextIid = 1;
    private long clockOffset;
    private HttpServer server;

    private static class User {
        String uid, name, inviter, joined, ticketDay, wx = "", phone = "";
        boolean phoneBound, alipay, earned, firstCashUsed;
        int bamboo, tickets;
        long money;
        final Map<String, Integer> done = new HashMap<>();
        final Map<String, String> adTokens = new HashMap<>();
        final Set<String> alipayTargets = new HashSet<>();
        final List<Object> bambooLog = new ArrayList<>(), ticketLog = new ArrayList<>(), cashLog = new ArrayList<>(),
                messages = new ArrayList<>(), gives1 = new ArrayList<>(), gives2 = new ArrayList<>();
        final List<Bonus> bonuses = new ArrayList<>();
        final List<Zoo> zoo = new ArrayList<>();
    }

    private static class Bonus {
        int level;
        long cents;
        String day;
    }

    private static class Zoo {
        String iid;
        int days, cost, profit;
        long start, end;
        boolean claimed;
    }

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static ApiServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        final ApiServer s = new ApiServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public synchronized void addMoney(String uid, String amount) {
        User u = users.get(uid);
        if (u == null) {
            throw new IllegalArgumentException("unknown uid " + uid);
        }
        bonus(u, 0, new BigDecimal(amount).movePointRight(2).longValueExact());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.matches("(poster|avatar)/\\d+\\.png")) {
                image(ex, path);
                return;
            }
            Map<String, Object> answer;
            try {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    answer = call(path, q);
                }
            } catch (Refusal r) {
                answer = m("code", r.code, "message", r.getMessage(), "data", null);
            } catch (RuntimeException e) {
                answer = m("code", 500, "message", "服务器错误: " + e, "data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void image(HttpExchange ex, String path) throws IOException {
        boolean poster = path.startsWith("poster/");
        String uid = path.substring(path.indexOf('/') + 1, path.length() - 4);
        synchronized (this) {
            if (!users.containsKey(uid)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        int w = poster ? 360 : 96, h = poster ? 640 : 96;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(poster ? new Color(0xF5A623) : new Color(0x4A90E2));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String p : raw.split("&")) {
            int e = p.indexOf('=');
            if (!p.isEmpty()) {
                q.put(URLDecoder.decode(e < 0 ? p : p.substring(0, e), "UTF-8"),
                        e < 0 ? "" : URLDecoder.decode(p.substring(e + 1), "UTF-8"));
            }
        }
        return q;
    }

    private Map<String, Object> call(String path, Map<String, String> q) {
        if (path.equals("v10/user_login")) {
            return login(q);
        }
        if (path.equals("v10/app_version")) {
            if (!"user".equals(q.get("type"))) {
                throw refuse("未知的应用类型");
            }
            return ok(m("version_code", 2, "version_name", "1.1.0", "content", "1.1.0 版本：修复已知问题，优化使用体验",
                    "url", baseUrl() + "download/app.apk"));
        }
        boolean known = path.startsWith("v10/") && USER_CALLS.contains(path.substring(4));
        if (!known && !path.equals("user_alipay_real_name")) {
            throw new Refusal(404, "接口不存在");
        }
        User u = tokens.get(q.get("token"));
        if (u == null) {
            throw new Refusal(401, "请先登录");
        }
        switch (path) {
            case "v10/task_data": {
                Map<String, Object> list = new LinkedHashMap<>();
                for (int i = 0; i < TASKS.length; i++) {
                    String key = TASKS[i].replace("look_", "");
                    list.put(key + "_title", TITLES[i]);
                    list.put(key + "_reward", REWARDS[i]);
                    list.put(key + "_state", doneToday(u, i) + "/" + LIMITS[i]);
                }
                return ok(m("list", list));
            }
            case "v10/task_is_show_ad": {
                int i = task(q.get("type"), 0, 2);
                checkLimit(u, i);
                String adToken = "";
                if (u.phoneBound) {
                    adToken = uuid();
                    u.adTokens.put(adToken, TASKS[i]);
                }
                return ok(m("data", adToken, "index", i + 1, "jumpphone", u.phoneBound ? 0 : 1));
            }
            case "v10/task_look_video_do": {
                int i = task(q.get("type"), 0, 2);
                if (!"look".equals(q.get("handle_type")) && !"click".equals(q.get("handle_type"))) {
                    throw refuse("操作类型错误");
                }
                String adToken = q.get("ad_token");
                if (adToken == null || !TASKS[i].equals(u.adTokens.get(adToken))) {
                    throw refuse("广告凭证无效");
                }
                if (!md5(adToken + SALT).equals(q.get("ad_token2"))) {
                    throw refuse("广告凭证校验失败");
                }
                checkLimit(u, i);
                u.adTokens.remove(adToken);
                return reward(u, i);
            }
            case "v10/task_request_success": {
                int i = task(q.get("type"), 2, 4);
                checkLimit(u, i);
                return reward(u, i);
            }
            case "v10/user_invite_info":
                return ok(baseUrl() + "poster/" + u.uid + ".png");
            case "v10/user_info":
                return ok(info(u, q.get("token")));
            case "v10/user_set_user_info":
                u.wx = q.containsKey("wx") ? q.get("wx") : u.wx;
                u.phone = q.containsKey("phone") ? q.get("phone") : u.phone;
                return reply("资料已保存");
            case "v10/user_bind_phone": {
                String phone = q.get("phone");
                if (phone == null || !phone.matches("\\d{11}")) {
                    throw refuse("请输入11位手机号码");
                }
                u.phone = phone;
                u.phoneBound = true;
                return reply("手机号码已绑定");
            }
            case "v10/user_leader_info": {
                User up = users.get(u.inviter);
                if (up == null) {
                    throw refuse("暂无邀请人");
                }
                return ok(m("head_img", avatar(up), "nickname", up.name, "wx", up.wx, "phone", up.phone));
            }
            case "v10/user_team_list": {
                String type = q.get("type");
                if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type)) {
                    throw refuse("类型错误");
                }
                List<Object> rows = new ArrayList<>();
                for (User x : level(u, type.equals("1") ? 2 : 1)) {
                    if (!type.equals("2") || !x.earned) {
                        rows.add(m("user", m("headimg", avatar(x), "nickname", x.name, "uid", x.uid, "wx", x.wx),
                                "date", x.joined, "is_effective", x.earned ? 1 : 0));
                    }
                }
                return ok(page(rows, q));
            }
            case "v10/user_bonus_info": {
                long[] byLevel = new long[4];
                long today = 0, all = 0;
                for (Bonus b : u.bonuses) {
                    byLevel[b.level] += b.cents;
                    all += b.cents;
                    today += b.day.equals(today()) ? b.cents : 0;
                }
                return ok(m("today_bonus", money(today), "all_bonus", money(all),
                        "level1", level(u, 1).size(), "level1_bonus", money(byLevel[1]),
                        "level2", level(u, 2).size(), "level2_bonus", money(byLevel[2]),
                        "level3", level(u, 3).size(), "level3_bonus", money(byLevel[3])));
            }
            case "v10/user_wallet_info":
                return ok(m("user", m("free_money", money(u.money)), "is_bind_alipay", u.alipay ? 1 : 0,
                        "list", Arrays.asList(CASH), "content", walletRules()));
            case "v10/wallet_get_cash":
                return cash(u, q.get("money"), q.get("type"));
            case "v10/wallet_get_cash_list":
                return ok(m("list", page(u.cashLog, q)));
            case "v10/user_get_message_list":
                return ok(page(u.messages, q));
            case "v10/user_bamboo_list":
                return ok(page(u.bambooLog, q));
            case "v10/user_ticket_list":
                return ok(page(u.ticketLog, q));
            case "v10/user_ticket_get":
                if (today().equals(u.ticketDay)) {
                    throw refuse("今日熊猫票已领取，明天再来");
                }
                u.ticketDay = today();
                u.tickets += DAILY_TICKETS;
                log(u.ticketLog, DAILY_TICKETS, "每日领取熊猫票");
                return reply("已领取" + DAILY_TICKETS + "张熊猫票");
            case "v10/user_give_info":
                giveLog(u, q.get("type"));
                return ok(CHARGE_PERCENT + "%");
            case "v10/user_give_do":
                return give(u, q);
            case "v10/user_give_list":
                return ok(page(giveLog(u, q.get("type")), q));
            case "v10/user_zoo_add_info": {
                List<String> options = new ArrayList<>();
                for (int[] z : ZOO) {
                    options.add(z[0] + "天 消耗" + z[1] + "张熊猫票 收益" + z[2] + "张");
                }
                return ok(options);
            }
            case "v10/user_add_zoo_task":
                return addZoo(u, q.get("index"));
            case "v10/user_zoo_task_list": {
                List<Object> rows = new ArrayList<>();
                for (Zoo z : u.zoo) {
                    rows.add(m("iid", z.iid, "day_count", z.days, "number", z.cost, "profit", z.profit,
                            "create_date", date(z.start), "end_date", date(z.end), "state", z.claimed ? 1 : 0,
                            "is_get", !z.claimed && clock() >= z.end ? 1 : 0));
                }
                return ok(page(rows, q));
            }
            case "v10/user_zoo_task_profit":
                return zooProfit(u, q.get("iid"));
            case "user_alipay_real_name":
                return ok(u.alipay ? "success" : "unbound");
            case "v10/user_cancellation":
                tokens.values().removeAll(Collections.singleton(u));
                users.remove(u.uid);
                return reply("账号已注销");
            case "v10/user_alipay_auth_info": {
                String target = uuid();
                u.alipayTargets.add(target);
                return ok("apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&method=alipay.open.auth.sdk.code.get"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + target);
            }
            case "v10/user_alipay_auth":
                if (!u.alipayTargets.remove(q.get("auth_code"))) {
                    throw refuse("支付宝授权无效，请重新授权");
                }
                u.alipay = true;
                return reply("支付宝已绑定");
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    private Map<String, Object> login(Map<String, String> q) {
        String name = q.get("name") == null ? "" : q.get("name").trim();
        if (name.isEmpty()) {
            throw refuse("请输入用户名");
        }
        User u = null;
        for (User x : users.values()) {
            u = x.name.equals(name) ? x : u;
        }
        if (u == null) {
            String invite = q.get("invite");
            if (invite != null && !invite.isEmpty() && !users.containsKey(invite)) {
                throw refuse("邀请人不存在");
            }
            u = new User();
            u.uid = String.valueOf(nextUid++);
            u.name = name;
            u.inviter = invite == null || invite.isEmpty() ? null : invite;
            u.joined = now();
            users.put(u.uid, u);
        }
        String token = uuid();
        tokens.put(token, u);
        return ok(info(u, token));
    }

    private Map<String, Object> info(User u, String token) {
        return m("token", token, "uid", u.uid, "headimg", avatar(u), "nickname", u.name, "count", u.bamboo,
                "wx", u.wx, "phone", u.phone);
    }

    private int task(String type, int from, int to) {
        for (int i = from; i < to; i++) {
            if (TASKS[i].equals(type)) {
                return i;
            }
        }
        throw refuse("任务类型错误");
    }

    private int doneToday(User u, int i) {
        Integer n = u.done.get(today() + TASKS[i]);
        return n == null ? 0 : n;
    }

    private void checkLimit(User u, int i) {
        if (doneToday(u, i) >= LIMITS[i]) {
            throw refuse("今日" + TITLES[i] + "次数已用完");
        }
    }

    private Map<String, Object> reward(User u, int i) {
        u.done.put(today() + TASKS[i], doneToday(u, i) + 1);
        u.bamboo += REWARDS[i];
        u.earned = true;
        log(u.bambooLog, REWARDS[i], TITLES[i] + "奖励");
        User up = u;
        for (int level = 1; level <= 3 && (up = users.get(up.inviter)) != null; level++) {
            bonus(up, level, REWARDS[i] * BONUS_PERCENT[level - 1] / 100);
        }
        return reply("获得" + REWARDS[i] + "竹子");
    }

    private void bonus(User u, int level, long cents) {
        if (cents <= 0) {
            return;
        }
        Bonus b = new Bonus();
        b.level = level;
        b.cents = cents;
        b.day = today();
        u.bonuses.add(b);
        u.money += cents;
    }

    private List<User> level(User u, int depth) {
        Set<String> parents = Collections.singleton(u.uid);
        List<User> members = new ArrayList<>();
        for (int d = 0; d < depth; d++) {
            members = new ArrayList<>();
            Set<String> ids = new HashSet<>();
            for (User x : users.values()) {
                if (parents.contains(x.inviter)) {
                    members.add(x);
                    ids.add(x.uid);
                }
            }
            parents = ids;
        }
        return members;
    }

    private String walletRules() {
        return "1. 提现前需先完成支付宝授权认证；2. 可选金额：" + String.join("、", CASH) + "元，其中" + CASH[0]
                + "元每人仅可提现一次；3. 提现金额不能超过可用余额，提交后等待处理；4. 好友完成任务时你获得分红：一级"
                + BONUS_PERCENT[0] + "%、二级" + BONUS_PERCENT[1] + "%、三级" + BONUS_PERCENT[2] + "%（1竹子=0.01元）。";
    }

    private Map<String, Object> cash(User u, String amount, String type) {
        if (!"alipay".equals(type)) {
            throw refuse("仅支持支付宝提现");
        }
        if (!u.alipay) {
            throw refuse("请先绑定支付宝");
        }
        if (!Arrays.asList(CASH).contains(amount)) {
            throw refuse("请选择列表中的提现金额");
        }
        long cents = new BigDecimal(amount).movePointRight(2).longValue();
        if (cents > u.money) {
            throw refuse("提现金额超出可用余额");
        }
        if (amount.equals(CASH[0])) {
            if (u.firstCashUsed) {
                throw refuse(CASH[0] + "元提现仅限一次");
            }
            u.firstCashUsed = true;
        }
        u.money -= cents;
        u.cashLog.add(m("money", amount, "date", now(), "state", 0, "remarks", ""));
        message(u, "提现" + amount + "元的申请已提交，等待处理");
        return reply("提现申请已提交");
    }

    private List<Object> giveLog(User u, String type) {
        if ("1".equals(type)) {
            return u.gives1;
        }
        if ("2".equals(type)) {
            return u.gives2;
        }
        throw refuse("类型错误");
    }

    private Map<String, Object> give(User u, Map<String, String> q) {
        String type = q.get("type");
        giveLog(u, type);
        boolean bamboo = type.equals("1");
        User to = users.get(q.get("uid"));
        if (to == null) {
            throw refuse("对方用户不存在");
        }
        if (to == u) {
            throw refuse("不能赠送给自己");
        }
        String number = q.get("number");
        if (number == null || !number.matches("\\d{1,9}") || Integer.parseInt(number) <= 0) {
            throw refuse("赠送数量须为正整数");
        }
        int n = Integer.parseInt(number), fee = n * CHARGE_PERCENT / 100, got = n - fee;
        String what = bamboo ? "竹子" : "熊猫票";
        if (n > (bamboo ? u.bamboo : u.tickets)) {
            throw refuse(what + "不足");
        }
        if (bamboo) {
            u.bamboo -= n;
            to.bamboo += got;
        } else {
            u.tickets -= n;
            to.tickets += got;
        }
        log(bamboo ? u.bambooLog : u.ticketLog, -n, "赠送给" + to.name + "(" + to.uid + ")");
        log(bamboo ? to.bambooLog : to.ticketLog, got, "收到" + u.name + "(" + u.uid + ")的赠送");
        String date = now();
        giveLog(u, type).add(m("type", "push", "count", n, "service_charge", fee, "user_nickname", to.name,
                "uid", to.uid, "create_date", date));
        giveLog(to, type).add(m("type", "pull", "count", got, "service_charge", fee, "user_nickname", u.name,
                "uid", u.uid, "create_date", date));
        message(to, "收到" + u.name + "(" + u.uid + ")赠送的" + what + got + "（手续费" + fee + "）");
        return reply("已赠送" + n + what + "，手续费" + fee);
    }

    private Map<String, Object> addZoo(User u, String index) {
        int i = index != null && index.matches("\\d") ? Integer.parseInt(index) : -1;
        if (i < 0 || i >= ZOO.length) {
            throw refuse("请选择任务");
        }
        if (u.tickets < ZOO[i][1]) {
            throw refuse("熊猫票不足");
        }
        Zoo z = new Zoo();
        z.iid = String.valueOf(nextIid++);
        z.days = ZOO[i][0];
        z.cost = ZOO[i][1];
        z.profit = ZOO[i][2];
        z.start = clock();
        z.end = z.start + z.days * DAY;
        u.tickets -= z.cost;
        log(u.ticketLog, -z.cost, "开始动物园任务(" + z.days + "天)");
        u.zoo.add(z);
        return reply("任务已开始");
    }

    private Map<String, Object> zooProfit(User u, String iid) {
        for (Zoo z : u.zoo) {
            if (z.iid.equals(iid)) {
                if (z.claimed) {
                    throw refuse("收益已领取");
                }
                if (clock() < z.end) {
                    throw refuse("任务尚未到期");
                }
                z.claimed = true;
                u.tickets += z.profit;
                log(u.ticketLog, z.profit, "动物园任务收益");
                message(u, "动物园任务收益" + z.profit + "张熊猫票已到账");
                return reply("已领取" + z.profit + "张熊猫票");
            }
        }
        throw refuse("任务不存在");
    }

    private void log(List<Object> records, int count, String content) {
        records.add(m("count", count, "content", content, "date", now()));
    }

    private void message(User u, String content) {
        u.messages.add(m("time", now(), "content", content));
    }

    private static List<Object> page(List<Object> all, Map<String, String> q) {
        long page = 1;
        try {
            page = Math.max(1, Long.parseLong(q.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Object> rows = new ArrayList<>();
        for (long i = all.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && rows.size() < PAGE_SIZE; i--) {
            rows.add(all.get((int) i));
        }
        return rows;
    }

    private String avatar(User u) {
        return baseUrl() + "avatar/" + u.uid + ".png";
    }

    private long clock() {
        return System.currentTimeMillis() + clockOffset;
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(millis));
    }

    private String now() {
        return date(clock());
    }

    private String today() {
        return now().substring(0, 10);
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Refusal refuse(String message) {
        return new Refusal(400, message);
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", 200, "message", "请求成功", "data", data);
    }

    private static Map<String, Object> reply(String message) {
        return m("code", 200, "message", message, "data", message);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
