/*
 * Stand-in of the app's REST server (the WPSCService paths, the captcha and APK downloads, the H5
 * pages and every image it names), for tests and the start. JDK HttpServer on a free loopback
 * port plus Gson; seed data from wpsc-seed.json beside this file; state kept in memory and changed
 * by the requests. URLs it hands out are built from its own address. It also serves the website's
 * side of a QR login: GET /Web/QRLogin issues a guid and the login URL the app's scanner accepts.
 */
package com.jalleza.wpsc.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class WpscServer {
    private static final String API = "/api/sourceAndroidWeiPingShuCheng/v1.0.1/";
    private static final String UNPAID = "未付款", PAID = "已付款";
    private static final long QR_LIFE_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static String base;
    private static JsonObject db;
    private static int seq;
    /** The request lines received since the last start, as a server's access log keeps them. */
    private static final List<String> requests = new ArrayList<>();

    private WpscServer() {
    }

    /**
     * Starts the server once, reloads the seed (so each caller begins from the same state) and
     * points the app at it through the system property wpsc.server. Returns its address.
     */
    public static synchronized String start() {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            server = serve("wpsc-server", WpscServer::handle);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        db = seed("wpsc-seed.json");
        requests.clear();
        System.setProperty("wpsc.server", base);
        return base;
    }

    /** A started server on a free loopback port, answering on one daemon thread. */
    static HttpServer serve(String name, HttpHandler handler) {
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.createContext("/", handler);
        s.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    /** The seed file of that name beside this class. */
    static JsonObject seed(String file) {
        return JsonParser.parseReader(new InputStreamReader(
                WpscServer.class.getResourceAsStream(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // Test-side views of the live state.
    public static synchronized JsonArray users() { return db.getAsJsonArray("users"); }
    public static synchronized JsonArray media() { return db.getAsJsonArray("media"); }
    public static synchronized JsonArray orders() { return db.getAsJsonArray("orders"); }
    public static synchronized JsonArray feedback() { return db.getAsJsonArray("feedback"); }
    public static synchronized JsonArray notices() { return db.getAsJsonArray("notices"); }
    public static synchronized JsonObject qrLogins() { return db.getAsJsonObject("qrLogins"); }
    public static synchronized JsonObject captchas() { return db.getAsJsonObject("captchas"); }
    public static synchronized JsonObject user(String cloudId) { return find(users(), "CloudID", cloudId); }
    public static synchronized JsonObject version() { return db.getAsJsonObject("version"); }
    public static synchronized List<String> requests() { return new ArrayList<>(requests); }
    public static synchronized JsonArray products() { return db.getAsJsonArray("products"); }
    public static synchronized void buttonStatus(boolean on) { db.addProperty("buttonStatus", on); }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Map<String, String> p = params(ex);
            synchronized (WpscServer.class) {
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
                if (path.startsWith(API)) {
                    body = new Gson().toJson(api(path.substring(API.length()), p, ex.getRequestMethod().equals("POST"))).getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith("/ValidateCode")) {
                    type = "image/jpeg";
                    body = captcha(p);
                } else if (path.startsWith("/img/")) {
                    type = "image/png";
                    body = image(path.substring(5));
                } else if (path.equals("/download/com.jalleza.wpsc_" + str(db.getAsJsonObject("version"), "VersionNum") + ".apk")) {
                    type = "application/vnd.android.package-archive";
                    body = apk();
                } else if (path.startsWith("/H5/") && db.getAsJsonObject("pages").has(path.substring(4))) {
                    type = "text/html; charset=utf-8";
                    body = absolute(str(db.getAsJsonObject("pages"), path.substring(4))).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/media/") && find(media("Video", null), "Url", path) != null) {
                    // a video the lists name: a placeholder body (the player stand-in decodes nothing)
                    type = "video/mp4";
                    body = path.getBytes(StandardCharsets.UTF_8);
                } else if (path.equals("/Web/QRLogin")) {
                    body = new Gson().toJson(webQr(p.get("Guid"))).getBytes(StandardCharsets.UTF_8);
                } else {
                    code = 404;
                    type = "text/plain";
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            type = "text/plain";
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JsonObject api(String name, Map<String, String> p, boolean post) {
        JsonObject u = find(users(), "Token", p.get("Token"));
        switch (name) {
            case "Version": {
                JsonObject v = db.getAsJsonObject("version").deepCopy();
                v.addProperty("FileAddress", "/download/com.jalleza.wpsc_" + str(v, "VersionNum") + ".apk");
                return ok(v);
            }
            case "StartPageInfo": {
                int w = num(p.get("screenwidth")), h = num(p.get("screenhigh"));
                if (w <= 0 || h <= 0) return reply(2, "屏幕尺寸无效", null);
                JsonObject ad = new JsonObject();
                ad.addProperty("Url", "/img/" + str(db.getAsJsonObject("ad"), "Image") + "_" + w + "x" + h + ".png");
                ad.addProperty("PageUrl", str(db.getAsJsonObject("ad"), "PageUrl"));
                return ok(ad);
            }
            case "WeiPing":
                return p.containsKey("pageIndex") ? page(db.getAsJsonArray("weiping"), p) : ok(db.get("weiping"));
            case "WeiPingShuCheng/GetButtonStatus":
                return ok(db.get("buttonStatus"));
            case "Area":
                return ok(db.get("areas"));
            case "NoticeLog":
                return page(db.getAsJsonArray("notices"), p);
            case "BankCard":
                return ok(db.get("bank"));
            case "Product/GetReg137":
                return ok(db.get("products"));
            case "Video":
            case "Photo":
            case "News": {
                if (p.containsKey("id")) {
                    JsonObject n = find(media("News", null), "Id", p.get("id"));
                    return n == null ? reply(7, "文章不存在", null) : ok(n);
                }
                return page(media(p.getOrDefault("type", name), p.get("roleId")), p);
            }
            case "SerivceCode/GetServiceUser": {
                JsonArray roles = new JsonArray();
                for (JsonElement r : db.getAsJsonArray("roles"))
                    if (str(r, "ServiceCode").equals(p.get("CloudId"))) roles.add(r);
                return roles.size() == 0 ? reply(7, "该服务码下没有推荐人", null) : ok(roles);
            }
            case "CloudId": {
                String id;
                do id = String.valueOf(20000000 + RANDOM.nextInt(80000000));
                while (user(id) != null || db.getAsJsonObject("issued").has(id));
                db.getAsJsonObject("issued").addProperty(id, now());
                JsonObject c = new JsonObject();
                c.addProperty("cloudID", id);
                c.addProperty("CloudID", id);
                return ok(c);
            }
            case "Login": {
                JsonObject user = find(users(), "CloudID", p.get("CloudID"));
                if (user == null || !md5(str(user, "Pwd")).equalsIgnoreCase(p.getOrDefault("Md5Pwd", ""))) {
                    return reply(2, "云码或密码错误", null);
                }
                user.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
                JsonObject info = new JsonObject();
                for (String k : new String[]{"CloudID", "Mobile", "Name", "RoleID", "Token", "NickName", "Iconurl"}) {
                    info.add(k, user.get(k));
                }
                return ok(info);
            }
            case "RegisterRole/BasicInfoValid":
            case "RegisterRole/NoCloudIdBasicInfoValid":
                return done(identity(p, name.contains("NoCloudId")), "身份信息有效", null);
            case "RegisterRole/Reg137_132ValidBankInfo":
                return done(bank(p), "银行信息有效", null);
            case "RegisterRole/Reg137_132Valid":
            case "RegisterRole/Reg137_132NoCloudIdValid": {
                String code = p.get("ValidCodeId") == null ? null : str(captchas(), p.get("ValidCodeId"));
                captchas().remove(String.valueOf(p.get("ValidCodeId")));
                String err = code == null || !code.equalsIgnoreCase(p.getOrDefault("imgCode", ""))
                        ? "图片验证码错误" : account(p, !name.contains("NoCloudId"));
                return done(err, "校验通过", err == null ? price(p.get("pid")) : null);
            }
            case "RegisterRole/Reg137_132":
            case "RegisterRole/Reg137_132NoCloudId":
                return register(p, !name.contains("NoCloudId"));
        }
        // Everything below belongs to a logged-in user.
        if (u == null) return reply(5, "登录已失效，请重新登录", null);
        switch (name) {
            case "User": {
                if (!str(u, "CloudID").equals(p.get("cloudId"))) return reply(2, "云码与登录用户不符", null);
                if (!str(u, "Pwd").equals(p.get("oldPwd"))) return reply(8, "原密码错误", null);
                String pwd = p.getOrDefault("newPwd", "");
                if (pwd.length() < 6) return reply(2, "新密码至少6位", null);
                if (!pwd.equals(p.get("renewPwd"))) return reply(2, "两次输入的密码不一致", null);
                u.addProperty("Pwd", pwd);
                return reply(1, "密码修改成功", null);
            }
            case "Feedback": {
                if (p.getOrDefault("Backcontent", "").trim().isEmpty()) return reply(2, "反馈内容不能为空", null);
                JsonObject f = new JsonObject();
                f.add("CloudID", u.get("CloudID"));
                f.addProperty("Backcontent", p.get("Backcontent"));
                f.addProperty("DateTime", now());
                feedback().add(f);
                return reply(1, "反馈成功", null);
            }
            case "ScanQRCodeLogin": {
                JsonObject q = p.get("Guid") == null ? null : qrLogins().getAsJsonObject(p.get("Guid"));
                if (q == null || q.get("SignedIn").getAsBoolean() || q.get("Expires").getAsLong() < System.currentTimeMillis()) {
                    return reply(31, "二维码已过期", null);
                }
                q.add("CloudID", u.get("CloudID"));
                boolean sure = "SureLogin".equals(p.get("Type"));
                q.addProperty("SignedIn", sure);
                return reply(1, sure ? "登录成功" : "扫描成功", null);
            }
            case "Account/Getbalance":
                return ok(u.get("Balance"));
            case "EncryptBankPayParams": {
                JsonObject o = find(mine(u, null), "OrderId", p.get("OrderId"));
                if (o == null) return reply(7, "订单不存在", null);
                if (!UNPAID.equals(str(o, "Status"))) return reply(2, "订单" + str(o, "Status"), null);
                if (!post) return reply(28, "订单可支付", null);
                if (!kind(o).equals(p.get("OrderType"))) return reply(2, "订单类型不符", null);
                String tn = String.format("%tY%<tm%<td%<tH%<tM%<tS%07d", new Date(), RANDOM.nextInt(10000000));
                o.addProperty("Tn", tn);
                JsonObject t = new JsonObject();
                t.addProperty("Tn", tn);
                return ok(t);
            }
            case "MixedOrder":
            case "ServiceOrder/YunTongPayment": {
                boolean mixed = name.equals("MixedOrder");
                JsonObject o = find(mine(u, null), "OrderId", p.get("OrderId"));
                if (o == null || mixed != kind(o).equals("MixedOrder")) return reply(7, "订单不存在", null);
                if (!UNPAID.equals(str(o, "Status"))) return reply(2, "订单" + str(o, "Status"), null);
                if (mixed && !"blc".equals(p.get("PayMethod"))) return reply(2, "不支持的支付方式", null);
                if (!md5(str(u, "Pwd")).equalsIgnoreCase(p.getOrDefault("Md5Pwd", ""))) return reply(2, "密码错误", null);
                double balance = u.get("Balance").getAsDouble(), money = o.get("Money").getAsDouble();
                if (balance < money) return reply(2, "余额不足", null);
                u.addProperty("Balance", Math.round((balance - money) * 100) / 100.0);
                o.addProperty("Status", PAID);
                return reply(1, "支付成功", null);
            }
            case "ProductOrder/GetOrderPage":
            case "ServiceOrder/GetServcieOrderRecords": {
                boolean product = name.startsWith("Product");
                JsonArray rows = new JsonArray();
                for (JsonElement e : mine(u, product ? "Mixed" : null)) {
                    JsonObject o = e.getAsJsonObject(), row = new JsonObject();
                    row.add(product ? "Orderid" : "OrderId", o.get("OrderId"));
                    row.add("Money", o.get("Money"));
                    row.add(product ? "Orderdate" : "DateTime", o.get("DateTime"));
                    row.add(product ? "OrderStatus" : "StatusName", o.get("Status"));
                    if (product) row.add("OrderItems", o.get("Items"));
                    else row.addProperty("Relationorderid", str(o, "Kind").equals("Mixed") ? str(o, "OrderId") : "");
                    if (!product) row.add("Purpose", o.get("Purpose"));
                    rows.add(row);
                }
                JsonObject pg = new JsonObject();
                pg.addProperty("TotalCount", rows.size());
                pg.add("DataList", slice(rows, p));
                return ok(pg);
            }
            case "ProductOrder/DelOrder":
            case "ServiceOrder/DelOrder": {
                JsonArray list = mine(u, name.startsWith("Product") ? "Mixed" : null);
                JsonObject o = find(list, "OrderId", p.get("orderId"));
                if (o == null) return reply(7, "订单不存在", null);
                if (PAID.equals(str(o, "Status"))) return reply(2, "已付款的订单不能删除", null);
                orders().remove(o);
                return reply(1, "删除成功", str(o, "OrderId"));
            }
        }
        return reply(404, "未知接口 " + name, null);
    }

    /** Checks the whole form of the registration and the account it names; null when valid. */
    private static String account(Map<String, String> p, boolean haveId) {
        String id = p.getOrDefault("CloudId", ""), pwd = p.getOrDefault("Pwd", "");
        JsonObject u = user(id);
        if (!id.matches("\\w{8}")) return "云码须为8位";
        if (haveId && (u == null || !md5(str(u, "Pwd")).equalsIgnoreCase(pwd))) return "云码或密码错误";
        if (!haveId && u != null) return "该云码已被使用";
        if (!haveId && pwd.length() < 6) return "密码至少6位";
        if (!haveId && !pwd.equals(p.get("RePwd"))) return "两次输入的密码不一致";
        String err = identity(p, !haveId);
        if (err == null) err = bank(p);
        if (err == null && price(p.containsKey("PId") ? p.get("PId") : p.get("pid")) == null) err = "请选择商品";
        if (err == null && find(db.getAsJsonArray("roles"), "RoleId", p.get("ServiceCode")) == null
                && find(db.getAsJsonArray("roles"), "ServiceCode", p.get("ServiceCode")) == null) err = "服务码无效";
        return err;
    }

    private static String identity(Map<String, String> p, boolean full) {
        if (p.getOrDefault("Name", "").trim().isEmpty()) return "请输入姓名";
        if (!idNum(p.get("IdNum"))) return "身份证号码不正确";
        if (!p.getOrDefault("Mobile", "").matches("1[3-9]\\d{9}")) return "手机号码不正确";
        if (!full) return null;
        if (!p.getOrDefault("Sex", "").matches("男|女")) return "请选择性别";
        if (!p.getOrDefault("Birthday", "").matches("\\d{4}\\D\\d{1,2}\\D\\d{1,2}.*")) return "请选择出生日期";
        if (!p.getOrDefault("Email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "邮箱格式不正确";
        if (p.getOrDefault("Address", "").trim().isEmpty()) return "请选择地址";
        return find(users(), "IdNum", p.get("IdNum")) != null ? "该身份证号已注册" : null;
    }

    private static boolean idNum(String s) {
        if (s == null || !s.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    private static String bank(Map<String, String> p) {
        if (p.getOrDefault("Bank", "").isEmpty()) return "请选择银行";
        if (p.getOrDefault("BankInfo", "").trim().isEmpty()) return "请输入开户行";
        if (!p.getOrDefault("BankCard", "").matches("\\d{12,19}")) return "银行卡号不正确";
        return p.getOrDefault("BankCardName", "").trim().isEmpty() ? "请输入持卡人姓名" : null;
    }

    /** Reg137_132(NoCloudId): creates the account where there was none and an unpaid order. */
    private static JsonObject register(Map<String, String> p, boolean haveId) {
        String err = account(p, haveId);
        if (err == null && !"137".equals(p.get("LevelCode"))) err = "申请级别无效";
        if (err == null && p.getOrDefault("ContactName", "").trim().isEmpty()) err = "请输入收货人";
        if (err == null && !"2".equals(str(find(db.getAsJsonArray("areas"), "Id", p.get("Area3")), "MenuClass"))) err = "请选择地区";
        if (err == null && p.getOrDefault("ShippingAddress", "").trim().isEmpty()) err = "请输入详细地址";
        if (err == null && p.getOrDefault("ContactTel", "").trim().isEmpty()) err = "请输入联系电话";
        if (err == null && !p.getOrDefault("PostCode", "").matches("\\d{6}")) err = "邮编不正确";
        if (err != null) return reply(2, err, null);
        String id = p.get("CloudId");
        if (!haveId) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"Name", "Mobile", "IdNum", "Sex", "Email", "Birthday", "Address", "Pwd"}) {
                u.addProperty(k, p.get(k));
            }
            u.addProperty("CloudID", id);
            u.addProperty("NickName", p.get("Name"));
            u.addProperty("RoleID", "");
            u.addProperty("Iconurl", "NoIcon");
            u.addProperty("Balance", 0.0);
            users().add(u);
        }
        JsonObject product = find(db.getAsJsonArray("products"), null, p.get("PId"));
        JsonObject o = new JsonObject(), item = new JsonObject();
        String orderId = String.format("M%tY%<tm%<td%03d", new Date(), ++seq);
        o.addProperty("OrderId", orderId);
        o.addProperty("CloudID", id);
        o.addProperty("Kind", "Mixed");
        o.addProperty("Money", product.get("UnitPrice").getAsDouble());
        o.addProperty("Status", UNPAID);
        o.addProperty("DateTime", now());
        o.addProperty("Purpose", "食安创客");
        for (String k : new String[]{"PId", "ServiceCode", "ContactName", "Area3", "ShippingAddress", "ContactTel", "PostCode", "Invoice", "ConvenientTime"}) {
            o.addProperty(k, p.get(k));
        }
        item.add("PRODUCTNAME", product.get("ProductName"));
        item.addProperty("Num", 1);
        item.add("UNIT", product.get("Unit"));
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("Items", items);
        orders().add(o);
        return reply(1, orderId, str(o, "Money"));
    }

    /** The unit price of the product with that id (searched through every class), or null. */
    private static String price(String pid) {
        JsonObject product = find(db.getAsJsonArray("products"), null, pid);
        return product == null ? null : String.valueOf(product.get("UnitPrice").getAsDouble());
    }

    private static JsonArray media(String type, String roleId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("media")) {
            if (str(e, "Type").equals(type) && (roleId == null || str(e, "RoleId").equals(roleId))) out.add(e);
        }
        return out;
    }

    private static JsonArray mine(JsonObject u, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : orders()) {
            if (str(e, "CloudID").equals(str(u, "CloudID")) && (kind == null || str(e, "Kind").equals(kind))) out.add(e);
        }
        return out;
    }

    private static String kind(JsonObject order) {
        return str(order, "Kind").equals("Mixed") ? "MixedOrder" : "ServiceOrder";
    }

    private static JsonObject webQr(String guid) {
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            JsonObject q = new JsonObject();
            q.addProperty("Guid", guid);
            q.addProperty("Url", "/Web/QRLogin?Guid=" + guid + "&Source=web");
            q.addProperty("Expires", System.currentTimeMillis() + QR_LIFE_MS);
            q.addProperty("SignedIn", false);
            qrLogins().add(guid, q);
        }
        JsonObject q = qrLogins().getAsJsonObject(guid);
        return q == null ? reply(31, "二维码已过期", null) : ok(q);
    }

    private static JsonObject page(JsonArray all, Map<String, String> p) {
        JsonArray part = slice(all, p);
        return part.size() == 0 ? reply(7, "暂无数据", null) : ok(part);
    }

    private static JsonArray slice(JsonArray all, Map<String, String> p) {
        int index = Math.max(1, num(p.get("pageIndex"))), size = num(p.get("pageSize"));
        if (size <= 0) size = 10;
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) out.add(all.get(i));
        return out;
    }

    private static byte[] captcha(Map<String, String> p) throws IOException {
        int w = num(p.get("width")), h = num(p.get("height")), size = num(p.get("fontSize"));
        w = w > 0 ? w : 220;
        h = h > 0 ? h : 80;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        captchas().addProperty(p.getOrDefault("id", ""), code.toString());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(2));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
            g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size > 0 ? size : h * 2 / 3));
        g.setColor(new Color(0x1F3A93));
        g.drawString(code.toString(), w / 10, h * 3 / 4);
        g.dispose();
        return encode(img, "jpg");
    }

    /** A solid picture for /img/NAME[_WxH].png: size from the name, colour from its hash. */
    private static byte[] image(String file) throws IOException {
        Matcher m = Pattern.compile(".*_(\\d+)x(\\d+)\\.png").matcher(file);
        boolean sized = m.matches();
        BufferedImage img = new BufferedImage(sized ? Integer.parseInt(m.group(1)) : 240,
                sized ? Integer.parseInt(m.group(2)) : 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(file.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return encode(img, "png");
    }

    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nPackage: com.jalleza.wpsc\nVersion: "
                    + str(db.getAsJsonObject("version"), "VersionNum") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The query and form fields of a request. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String form = new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining());
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    /** The object in list whose key holds value; a null key searches every class's products. */
    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            if (key == null) {
                JsonObject hit = find(e.getAsJsonObject().getAsJsonArray("Prodcuts"), "ProductID", value);
                if (hit != null) return hit;
            } else if (value.equals(str(e, key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(Object data) {
        return reply(1, "成功", data);
    }

    private static JsonObject done(String error, String message, Object data) {
        return error == null ? reply(1, message, data) : reply(2, error, null);
    }

    private static JsonObject reply(int status, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", status);
        r.addProperty("Mssage", message);
        if (data != null) r.add("Data", absolute(new Gson().toJsonTree(data)));
        return r;
    }

    /** A copy in which every path the seed names ("/img/..", src="/..") carries this server's address. */
    private static JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? new JsonPrimitive(absolute(e.getAsString())) : e;
    }

    private static String absolute(String s) {
        return (s.startsWith("/") ? base + s : s).replace("=\"/", "=\"" + base + "/");
    }
}
