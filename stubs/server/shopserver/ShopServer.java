/*
 * Stand-in for the shop's server, which cannot be had. An in-memory HTTP server on loopback (plain
 * sockets, so that the session cookie goes out as "Set-Cookie", the spelling the app looks for),
 * seeded from shop-data.json, that answers the app's API with the
 * envelope {success, code, msg, obj, map, list}: sign-in checks the password and hands out a
 * JSESSIONID cookie, carts, collections, addresses and orders change per user, the balance moves on
 * pay and transfer, and the pay password is checked. Pictures under /static are plain generated
 * squares, or the file a user uploaded.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class ShopServer {

    private static ShopServer running;

    public final String baseUrl;
    private final ServerSocket listener;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "shop-server-request");
        thread.setDaemon(true);
        return thread;
    });

    private JSONObject data;
    private String latestVersion;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, List<JSONObject>> carts = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> collects = new HashMap<>();
    private final Map<String, List<JSONObject>> addresses = new HashMap<>();
    private final Map<String, List<JSONObject>> orders = new HashMap<>();
    private final Map<String, List<JSONObject>> flows = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    public final List<String> suggestions = new ArrayList<>();
    /** Paths that answer as a server in trouble, {"success":false}, with the given HTTP status. */
    public final Map<String, Integer> failing = new ConcurrentHashMap<>();
    /** The bug reports the app's SDK sent, each with the files that came with it. */
    public final List<JSONObject> reports = new ArrayList<>();
    public final List<List<byte[]>> reportFiles = new ArrayList<>();
    private int nextId = 1000;
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastAnswer;

    /** Starts the server once per JVM on a free loopback port and points the app and its SDK at it. */
    public static synchronized ShopServer start() {
        if (running == null) {
            running = new ShopServer();
            System.setProperty("emyan.server", running.baseUrl);
            System.setProperty("quatadex.server", running.baseUrl + "sdk/");
        }
        return running;
    }

    private ShopServer() {
        try {
            listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        baseUrl = "http://127.0.0.1:" + listener.getLocalPort() + "/";
        reset();
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = listener.accept();
                    busy.incrementAndGet();
                    pool.execute(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        }, "shop-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Back to the seed data: no sessions, carts, orders or uploads. */
    public synchronized void reset() {
        try (InputStream in = ShopServer.class.getClassLoader().getResourceAsStream("shop-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{static}", baseUrl + "static/"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        users.clear();
        JSONArray seeded = data.optJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject user = seeded.optJSONObject(i);
            users.put(user.optString("userId"), user);
        }
        latestVersion = data.optJSONObject("version").optString("version");
        sessions.clear();
        carts.clear();
        collects.clear();
        addresses.clear();
        orders.clear();
        flows.clear();
        failing.clear();
        failures.clear();
        uploads.clear();
        suggestions.clear();
        reports.clear();
        reportFiles.clear();
    }

    /** The testers the app's SDK is told of when a session starts. */
    public synchronized void setTesters(JSONArray testers) throws JSONException {
        data.optJSONObject("sdk").put("testers", testers);
    }

    /** The version the update check offers. */
    public synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    public synchronized JSONObject user(String username) {
        for (JSONObject user : users.values()) {
            if (user.optString("username").equals(username)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> cart(String userId) {
        return list(carts, userId);
    }

    public synchronized List<JSONObject> orders(String userId) {
        return list(orders, userId);
    }

    public synchronized List<JSONObject> flows(String userId) {
        return list(flows, userId);
    }

    public synchronized List<JSONObject> addresses(String userId) {
        return list(addresses, userId);
    }

    public synchronized LinkedHashSet<String> collected(String userId) {
        return collects.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** One request as the app sends it. */
    static class Request {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        String body = "";
        byte[] raw = new byte[0];
        String cookie = "";
        String contentType = "";
        String userId;

        String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        JSONObject json() throws JSONException {
            return new JSONObject(body.isEmpty() ? "{}" : body);
        }
    }

    /** What the server answers: the envelope, a session cookie, or a file. */
    static class Reply {
        JSONObject json = new JSONObject();
        String setCookie;
        byte[] file;
        String fileType;

        Reply obj(JSONObject obj) throws JSONException {
            json.put("obj", obj);
            return this;
        }
    }

    /** Serves one connection: one request, one answer, then the connection closes. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            // A client that connects and then drops its request would otherwise hold a thread.
            s.setSoTimeout(2000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            Request request = new Request();
            request.method = line[0];
            URI uri = new URI(line[1]);
            request.path = uri.getPath();
            int length = 0;
            StringBuilder cookies = new StringBuilder();
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                String name = header.substring(0, header.indexOf(':')).trim().toLowerCase();
                String value = header.substring(header.indexOf(':') + 1).trim();
                if (name.equals("content-length")) {
                    length = Integer.parseInt(value);
                } else if (name.equals("content-type")) {
                    request.contentType = value;
                } else if (name.equals("cookie")) {
                    cookies.append(value).append(';');
                }
            }
            request.cookie = cookies.toString();
            parseQuery(uri.getRawQuery(), request.params);
            request.raw = in.readNBytes(length);
            request.body = new String(request.raw, StandardCharsets.UTF_8);
            if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(request.body, request.params);
            }
            Integer status = failing.get(request.path);
            Reply reply;
            try {
                synchronized (this) {
                    reply = status != null ? fail("500", "Server busy") : route(request);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = fail("500", String.valueOf(e));
            }
            byte[] body = reply.file != null ? reply.file : reply.json.toString().getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 ")
                    .append(status != null ? status + " Server busy" : reply.file == null && reply.json.length() == 0 ? "404 Not Found" : "200 OK").append("\r\n")
                    .append("Content-Type: ").append(reply.file != null ? reply.fileType : "application/json; charset=utf-8").append("\r\n")
                    .append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n");
            if (reply.setCookie != null) {
                head.append("Set-Cookie: ").append(reply.setCookie).append("\r\n");
            }
            OutputStream out = s.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    /** True when no request has been open for the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswer >= ms;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private Reply route(Request r) throws Exception {
        String p = r.path;
        if (p.startsWith("/static/")) {
            return file(p.substring("/static/".length()));
        }
        if (p.startsWith("/sdk/")) {
            return sdk(p.substring("/sdk/".length()), parts(r));
        }
        if (!p.startsWith("/api/")) {
            return new Reply();
        }
        p = p.substring("/api/".length());
        String[] parts = p.split("/");
        r.userId = sessionUser(r.cookie);
        switch (parts[0] + "/" + (parts.length > 1 ? parts[1] : "")) {
            case "cmt/login": return login(r);
            case "cmt/thirdLogin": return thirdLogin(r);
            case "cmt/register": return register(r);
            case "cmt/resetPwd": return resetPassword(r);
            case "goods/cat": return listOf(data.optJSONArray("categories"));
            case "banner/list": return listOf(data.optJSONArray("banners"));
            case "goods/list": return goodsList(r.json());
            case "goods/attr": return goodsAttrs(parts[2], r.userId);
            case "goods/price": return listOf(attr(parts[2]).optJSONArray("prices"));
            case "param/operation": return listOf(data.optJSONArray("keywords"));
            case "param/info": return ok("").obj(new JSONObject().put("paramValue", data.optJSONObject("params").optString(parts[2])));
            case "cat/list": return listOf(data.optJSONObject("contentCategories").optJSONArray(r.param("parentId")));
            case "content/info": return ok("").obj(new JSONObject().put("content", data.optJSONObject("contents").optString(r.param("key"))));
            case "content/list": return listOf(new JSONArray().put(new JSONObject().put("content", data.optJSONObject("contents").optString(r.param("catId")))));
            case "region/list": return listOf(data.optJSONObject("regions").optJSONArray(r.param("parentId")));
            case "version/check": return versionCheck(r.param("version"));
            case "language/list": return languages(r.cookie);
            default:
        }
        if (r.userId == null) {
            return fail("1001", "Login has expired, please login again.");
        }
        JSONObject user = users.get(r.userId);
        switch (parts[0] + "/" + (parts.length > 1 ? parts[1] : "")) {
            case "cmt/logout":
                sessions.values().remove(r.userId);
                return ok("Logged out");
            case "cmt/bindPhone": return bindPhone(user, r);
            case "cmt/unbindPhone":
                user.put("isBind", "2").put("userMobile", "");
                return ok("Phone unbound");
            case "cmt/user": return updateUser(user, r.json());
            case "cmt/userExt":
                return ok("").obj(new JSONObject().put("hasPayPass", user.optString("payPass").isEmpty() ? "0" : "1")
                        .put("balance", String.valueOf(user.optInt("balance"))));
            case "file/upload": return upload(user, r);
            case "cart/list": return page(cartItems(r.userId), r);
            case "cart/save": return cartSave(r.userId, parts[2], Integer.parseInt(parts[3]));
            case "cart/delete": return cartDelete(r.userId, new JSONArray(r.body));
            case "collect/list": return page(collectItems(r.userId), r);
            case "collect/deal":
                if (parts[3].equals("1")) {
                    collected(r.userId).add(parts[2]);
                    return ok("Collected");
                }
                collected(r.userId).remove(parts[2]);
                return ok("Collection cancelled");
            case "collect/delete":
                JSONArray ids = new JSONArray(r.body);
                for (int i = 0; i < ids.length(); i++) {
                    collected(r.userId).remove(ids.optString(i));
                }
                return ok("Deleted");
            case "addr/list": return listOf(new JSONArray(addresses(r.userId)));
            case "addr/save": return addressSave(r.userId, r.json());
            case "addr/delete":
                if (!addresses(r.userId).removeIf(a -> a.optString("addrId").equals(parts[2]))) {
                    return fail("404", "No such address");
                }
                return ok("Deleted");
            case "addr/default":
                for (JSONObject address : addresses(r.userId)) {
                    if (address.optString("defaultFlag").equals("1")) {
                        return ok("").obj(address);
                    }
                }
                return ok("").obj(new JSONObject());
            case "order/list": return page(orderList(r.userId, r.param("status")), r);
            case "order/create": return orderCreate(user, r.json());
            case "pay/passRight": return checkPayPass(user, r.param("pass"));
            case "pay/savePass": return savePayPass(user, r);
            case "pay/flow": return page(reversed(list(flows, r.userId)), r);
            case "pay/transfer": return transfer(user, r);
            case "suggest/save":
                if (r.param("content").trim().isEmpty()) {
                    return fail("400", "Please write your feedback");
                }
                suggestions.add(r.param("content"));
                return ok("Thank you for your feedback");
            default:
                return new Reply();
        }
    }

    private static Reply ok(String msg) {
        Reply reply = new Reply();
        try {
            reply.json.put("success", true).put("code", "200").put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    private static Reply fail(String code, String msg) {
        Reply reply = ok(msg);
        try {
            reply.json.put("success", false).put("code", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    private static Reply listOf(JSONArray list) throws JSONException {
        Reply reply = ok("");
        reply.json.put("list", list == null ? new JSONArray() : list);
        return reply;
    }

    private Reply page(List<JSONObject> all, Request r) throws JSONException {
        int size = r.params.containsKey("pageSize") ? Integer.parseInt(r.param("pageSize")) : 15;
        int no = r.params.containsKey("pageNo") ? Integer.parseInt(r.param("pageNo")) : 1;
        return page(all, no, size);
    }

    private static Reply page(List<JSONObject> all, int pageNo, int pageSize) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.put(all.get(i));
        }
        Reply reply = listOf(list);
        reply.json.put("map", new JSONObject().put("pageNo", pageNo).put("pageSize", pageSize).put("count", all.size()));
        return reply;
    }

    private static List<JSONObject> reversed(List<JSONObject> list) {
        List<JSONObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // --- sign-in -------------------------------------------------------------------------------

    /** The value of the named cookie, the last one where the app sent it twice; null if none. */
    private static String cookieValue(String cookie, String name) {
        String value = null;
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                value = pair[1];
            }
        }
        return value;
    }

    private String sessionUser(String cookie) {
        String token = cookieValue(cookie, "JSESSIONID");
        return token == null ? null : sessions.get(token);
    }

    private Reply signedIn(JSONObject user, String msg) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.optString("userId"));
        JSONObject obj = new JSONObject();
        for (String key : new String[]{"userId", "userMobile", "userType", "name", "username", "isBind", "userGender", "userAvatarUrl", "nickName"}) {
            obj.put(key, user.optString(key));
        }
        obj.put("userStatus", "1");
        Reply reply = ok(msg).obj(obj);
        reply.setCookie = "JSESSIONID=" + token + "; Path=/";
        return reply;
    }

    /** Counts wrong passwords per key; the third in a row locks with code 110021. */
    private Reply wrongPassword(String key, String msg) {
        int count = failures.merge(key, 1, Integer::sum);
        return count >= 3 ? fail("110021", "Too many wrong passwords, please call the hotline") : fail("110020", msg);
    }

    private Reply login(Request r) throws JSONException {
        JSONObject user = user(r.param("username"));
        if (user == null) {
            return fail("110010", "No account with this phone number");
        }
        String key = "login" + user.optString("userId");
        if (failures.getOrDefault(key, 0) >= 3) {
            return fail("110021", "Too many wrong passwords, please call the hotline");
        }
        if (!user.optString("password").equals(r.param("password"))) {
            return wrongPassword(key, "Wrong password");
        }
        failures.remove(key);
        return signedIn(user, "Login succeeded");
    }

    private Reply thirdLogin(Request r) throws JSONException {
        JSONObject body = r.json();
        String username = "cmt" + body.optString("openId");
        JSONObject user = user(username);
        if (user == null) {
            user = new JSONObject().put("userId", String.valueOf(nextId++)).put("username", username)
                    .put("name", body.optString("nickName")).put("nickName", body.optString("nickName"))
                    .put("userAvatarUrl", body.optString("headImg")).put("userType", "0").put("userGender", "1")
                    .put("isBind", "0").put("userMobile", "").put("password", "").put("payPass", "").put("balance", 0);
            users.put(user.optString("userId"), user);
        }
        return signedIn(user, "Login succeeded");
    }

    private static boolean codeOk(Request r) {
        return r.param("code").matches("\\d{4,6}");
    }

    private Reply register(Request r) throws JSONException {
        if (!codeOk(r)) {
            return fail("468", "Wrong verification code");
        }
        if (user(r.param("phone")) != null) {
            return fail("110012", "This phone number is already registered");
        }
        JSONObject user = new JSONObject().put("userId", String.valueOf(nextId++)).put("username", r.param("phone"))
                .put("password", r.param("password")).put("payPass", "").put("balance", 0).put("nickName", "")
                .put("name", r.param("phone")).put("userType", "0").put("userGender", "1").put("userAvatarUrl", "")
                .put("isBind", "1").put("userMobile", r.param("phone"));
        users.put(user.optString("userId"), user);
        return ok("Registered, please login");
    }

    private Reply resetPassword(Request r) throws JSONException {
        JSONObject user = user(r.param("phone"));
        if (user == null) {
            return fail("110010", "No account with this phone number");
        }
        if (!codeOk(r)) {
            return fail("468", "Wrong verification code");
        }
        user.put("password", r.param("password"));
        failures.remove("login" + user.optString("userId"));
        return ok("Password changed, please login");
    }

    private Reply bindPhone(JSONObject user, Request r) throws JSONException {
        if (!codeOk(r)) {
            return fail("468", "Wrong verification code");
        }
        user.put("isBind", "1").put("userMobile", r.param("phone")).put("password", r.param("password"));
        return ok("Phone bound");
    }

    private Reply updateUser(JSONObject user, JSONObject changes) throws JSONException {
        for (String key : new String[]{"nickName", "userGender", "userAvatarUrl"}) {
            if (changes.has(key)) {
                user.put(key, changes.optString(key));
            }
        }
        return ok("Saved");
    }

    private Reply upload(JSONObject user, Request r) throws JSONException {
        byte[] file = parts(r).get("file");
        if (file == null || file.length == 0) {
            return fail("400", "No file");
        }
        String path = "upload/" + user.optString("userId") + "-" + (nextId++) + ".jpg";
        uploads.put(path, file);
        return ok("Uploaded").obj(new JSONObject().put("path", path));
    }

    /** The parts of a multipart form by name. */
    private static Map<String, byte[]> parts(Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0];
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, Math.max(head, 0)));
            if (head > 0 && name.find()) {
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    // --- catalogue -----------------------------------------------------------------------------

    private List<JSONObject> allGoods() {
        List<JSONObject> goods = new ArrayList<>();
        JSONArray array = data.optJSONArray("goods");
        for (int i = 0; i < array.length(); i++) {
            goods.add(array.optJSONObject(i));
        }
        return goods;
    }

    private JSONObject goodsOf(String attrId) {
        for (JSONObject goods : allGoods()) {
            JSONArray attrs = goods.optJSONArray("attrs");
            for (int i = 0; i < attrs.length(); i++) {
                if (attrs.optJSONObject(i).optString("attrId").equals(attrId)) {
                    return goods;
                }
            }
        }
        return null;
    }

    private JSONObject attr(String attrId) {
        JSONObject goods = goodsOf(attrId);
        if (goods == null) {
            return new JSONObject();
        }
        JSONArray attrs = goods.optJSONArray("attrs");
        for (int i = 0; i < attrs.length(); i++) {
            if (attrs.optJSONObject(i).optString("attrId").equals(attrId)) {
                return attrs.optJSONObject(i);
            }
        }
        return new JSONObject();
    }

    private static int price(JSONObject attr) {
        return Integer.parseInt(attr.optJSONArray("prices").optJSONObject(0).optString("price"));
    }

    /** A goods row as the lists show it: the goods with one of its attributes. */
    private JSONObject goodsRow(JSONObject goods, JSONObject attr) throws JSONException {
        return new JSONObject().put("goodsId", goods.optString("goodsId")).put("goodsName", goods.optString("goodsName"))
                .put("attrId", attr.optString("attrId")).put("attrName", attr.optString("attrName"))
                .put("cover", attr.optString("cover")).put("unit", attr.optString("unit"))
                .put("totalvolume", attr.optString("totalvolume")).put("attrNumber", attr.optString("attrNumber"))
                .put("price", String.valueOf(price(attr))).put("cash", attr.optString("cash")).put("status", attr.optString("status"));
    }

    private Reply goodsList(JSONObject q) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        String name = q.optString("name").trim().toLowerCase();
        for (JSONObject goods : allGoods()) {
            if (q.has("isHot") && !goods.optBoolean("hot")
                    || q.has("catId") && !goods.optString("catId").equals(q.optString("catId"))
                    || !goods.optString("goodsName").toLowerCase().contains(name)) {
                continue;
            }
            JSONObject row = goodsRow(goods, goods.optJSONArray("attrs").optJSONObject(0));
            int price = Integer.parseInt(row.optString("price"));
            if (q.has("minPrice") && price < q.optInt("minPrice") || q.has("maxPrice") && price > q.optInt("maxPrice")) {
                continue;
            }
            rows.add(row);
        }
        Comparator<JSONObject> order = null;
        if (q.has("volumeSort")) {
            order = Comparator.comparingInt(row -> Integer.parseInt(row.optString("totalvolume")));
            order = q.optString("volumeSort").equals("1") ? order.reversed() : order;
        } else if (q.has("priceSort")) {
            order = Comparator.comparingInt(row -> Integer.parseInt(row.optString("price")));
            order = q.optString("priceSort").equals("1") ? order.reversed() : order;
        } else if (q.optString("recommend").equals("1")) {
            order = Comparator.comparingInt((JSONObject row) -> Integer.parseInt(row.optString("goodsId"))).reversed();
        }
        if (order != null) {
            rows.sort(order);
        }
        return page(rows, q.optInt("pageNo", 1), q.optInt("pageSize", 15));
    }

    private Reply goodsAttrs(String goodsId, String userId) throws JSONException {
        for (JSONObject goods : allGoods()) {
            if (!goods.optString("goodsId").equals(goodsId)) {
                continue;
            }
            JSONArray attrList = new JSONArray();
            JSONArray attrs = goods.optJSONArray("attrs");
            for (int i = 0; i < attrs.length(); i++) {
                JSONObject attr = attrs.optJSONObject(i);
                JSONArray images = new JSONArray();
                JSONArray paths = attr.optJSONArray("images");
                for (int j = 0; j < paths.length(); j++) {
                    images.put(new JSONObject().put(String.valueOf(j), paths.optString(j)));
                }
                attrList.put(goodsRow(goods, attr).put("type", attr.optString("type"))
                        .put("imgList", images).put("infoList", attr.optJSONArray("info"))
                        .put("collect", userId != null && collected(userId).contains(attr.optString("attrId")) ? "1" : "0"));
            }
            return ok("").obj(new JSONObject().put("goodsName", goods.optString("goodsName"))
                    .put("goodsDesc", goods.optString("goodsDesc")).put("attrList", attrList));
        }
        return fail("404", "No such goods");
    }

    // --- cart and collection -------------------------------------------------------------------

    private List<JSONObject> cartItems(String userId) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject entry : cart(userId)) {
            JSONObject attr = attr(entry.optString("attrId"));
            items.add(goodsRow(goodsOf(entry.optString("attrId")), attr).put("cartId", entry.optString("cartId"))
                    .put("count", String.valueOf(entry.optInt("count"))).put("priceList", attr.optJSONArray("prices")));
        }
        return items;
    }

    private Reply cartSave(String userId, String attrId, int delta) throws JSONException {
        if (goodsOf(attrId) == null) {
            return fail("404", "No such goods");
        }
        for (Iterator<JSONObject> it = cart(userId).iterator(); it.hasNext(); ) {
            JSONObject entry = it.next();
            if (entry.optString("attrId").equals(attrId)) {
                entry.put("count", entry.optInt("count") + delta);
                if (entry.optInt("count") <= 0) {
                    it.remove();
                }
                return ok("Cart updated");
            }
        }
        if (delta <= 0) {
            return fail("400", "Nothing to remove");
        }
        cart(userId).add(new JSONObject().put("cartId", String.valueOf(nextId++)).put("attrId", attrId).put("count", delta));
        return ok("Added to cart");
    }

    private Reply cartDelete(String userId, JSONArray cartIds) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < cartIds.length(); i++) {
            ids.add(cartIds.optString(i));
        }
        cart(userId).removeIf(entry -> ids.contains(entry.optString("cartId")));
        return ok("Deleted");
    }

    private List<JSONObject> collectItems(String userId) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (String attrId : collected(userId)) {
            items.add(goodsRow(goodsOf(attrId), attr(attrId)));
        }
        return items;
    }

    // --- addresses -----------------------------------------------------------------------------

    private String regionName(String regionId) {
        JSONObject regions = data.optJSONObject("regions");
        for (Iterator<String> it = regions.keys(); it.hasNext(); ) {
            JSONArray list = regions.optJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.optJSONObject(i).optString("regionId").equals(regionId)) {
                    return list.optJSONObject(i).optString("regionName");
                }
            }
        }
        return "";
    }

    private Reply addressSave(String userId, JSONObject body) throws JSONException {
        List<JSONObject> list = addresses(userId);
        JSONObject address = null;
        for (JSONObject a : list) {
            if (a.optString("addrId").equals(body.optString("addrId"))) {
                address = a;
            }
        }
        if (address == null) {
            if (body.optString("deliveryUser").trim().isEmpty()) {
                return fail("400", "Please write the receiver");
            }
            address = new JSONObject().put("addrId", String.valueOf(nextId++)).put("defaultFlag", list.isEmpty() ? "1" : "0")
                    .put("provinceName", "").put("cityName", "").put("telephone", "").put("mobile", "").put("postCode", "");
            list.add(address);
        }
        for (String key : new String[]{"deliveryUser", "deliveryName", "mobile", "telephone", "postCode", "provinceId", "cityId"}) {
            if (body.has(key)) {
                address.put(key, body.optString(key));
            }
        }
        if (body.has("provinceId")) {
            address.put("provinceName", regionName(body.optString("provinceId")));
        }
        if (body.has("cityId")) {
            address.put("cityName", regionName(body.optString("cityId")));
        }
        if (body.optString("defaultFlag").equals("1")) {
            for (JSONObject a : list) {
                a.put("defaultFlag", a == address ? "1" : "0");
            }
        }
        return ok("Saved");
    }

    // --- orders and wallet ---------------------------------------------------------------------

    private List<JSONObject> orderList(String userId, String status) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject order : reversed(orders(userId))) {
            String s = order.optString("orderStatus");
            if (status.isEmpty() || status.equals(s) || status.equals("99") && (s.equals("0") || s.equals("10") || s.equals("20"))) {
                result.add(order);
            }
        }
        return result;
    }

    private void addFlow(String userId, String bizType, String payType, int amount, String remark) throws JSONException {
        list(flows, userId).add(new JSONObject().put("createTime", String.valueOf(System.currentTimeMillis()))
                .put("payAmount", String.valueOf(amount)).put("bizType", bizType).put("payType", payType).put("remark", remark));
    }

    private Reply orderCreate(JSONObject user, JSONObject body) throws JSONException {
        String userId = user.optString("userId");
        JSONObject address = null;
        for (JSONObject a : addresses(userId)) {
            if (a.optString("addrId").equals(body.optString("addressId"))
                    || !body.has("addressId") && a.optString("defaultFlag").equals("1")) {
                address = a;
            }
        }
        if (address == null) {
            return fail("400", "Please choose an address");
        }
        JSONArray goodsList = body.optJSONArray("goodsList");
        JSONArray orderGoods = new JSONArray();
        int amount = 0;
        for (int i = 0; i < goodsList.length(); i++) {
            JSONObject item = goodsList.optJSONObject(i);
            JSONObject attr = attr(item.optString("attrId"));
            int unitPrice = price(attr);
            JSONArray prices = attr.optJSONArray("prices");
            for (int j = 0; j < prices.length(); j++) {
                if (prices.optJSONObject(j).optString("priceId").equals(item.optString("priceId"))) {
                    unitPrice = Integer.parseInt(prices.optJSONObject(j).optString("price"));
                }
            }
            amount += unitPrice * item.optInt("goodsCount");
            orderGoods.put(goodsRow(goodsOf(item.optString("attrId")), attr).put("price", String.valueOf(unitPrice))
                    .put("goodsCount", String.valueOf(item.optInt("goodsCount"))));
        }
        boolean byBalance = body.optString("payType").equals("1");
        if (byBalance && user.optInt("balance") < amount) {
            return fail("110030", "Insufficient balance");
        }
        String orderId = String.valueOf(nextId++);
        if (byBalance) {
            user.put("balance", user.optInt("balance") - amount);
            addFlow(userId, "1", "1", amount, "Order " + orderId);
        }
        for (int i = 0; i < goodsList.length(); i++) {
            String cartId = goodsList.optJSONObject(i).optString("cartId");
            cart(userId).removeIf(entry -> entry.optString("cartId").equals(cartId));
        }
        orders(userId).add(new JSONObject().put("id", orderId).put("orderAmount", String.valueOf(amount))
                .put("orderStatus", byBalance ? "20" : "0").put("userRemark", body.optString("userRemark"))
                .put("createTime", System.currentTimeMillis()).put("payType", byBalance ? "1" : "0").put("goodsList", orderGoods)
                .put("addrMap", new JSONObject().put("province", address.optString("provinceName")).put("city", address.optString("cityName"))
                        .put("addr", address.optString("deliveryName")).put("user", address.optString("deliveryUser"))
                        .put("mobile", address.optString("mobile")).put("phone", address.optString("telephone"))
                        .put("postcode", address.optString("postCode"))));
        return ok("Order placed").obj(new JSONObject().put("orderId", orderId));
    }

    private Reply checkPayPass(JSONObject user, String pass) {
        String key = "pay" + user.optString("userId");
        if (user.optString("payPass").isEmpty()) {
            return fail("110022", "Please set a pay password first");
        }
        if (failures.getOrDefault(key, 0) >= 3) {
            return fail("110021", "Too many wrong passwords, please call the hotline");
        }
        if (!user.optString("payPass").equals(pass)) {
            return wrongPassword(key, "Wrong pay password");
        }
        failures.remove(key);
        return ok("");
    }

    private Reply savePayPass(JSONObject user, Request r) throws JSONException {
        if (!r.param("pass").matches("\\d{6}")) {
            return fail("400", "The pay password has six digits");
        }
        if (r.params.containsKey("oldPass") ? !r.param("oldPass").equals(user.optString("payPass"))
                : r.params.containsKey("password") ? !r.param("password").equals(user.optString("password"))
                : !user.optString("payPass").isEmpty()) {
            return fail("110020", "Wrong password");
        }
        user.put("payPass", r.param("pass"));
        failures.remove("pay" + user.optString("userId"));
        return ok("Pay password saved");
    }

    private Reply transfer(JSONObject user, Request r) throws JSONException {
        int amount;
        try {
            amount = Integer.parseInt(r.param("amount"));
        } catch (NumberFormatException e) {
            return fail("400", "Please enter the transfer amount");
        }
        JSONObject to = null;
        for (JSONObject u : users.values()) {
            if (r.param("phone").equals(u.optString("userMobile")) || r.param("phone").equals(u.optString("username"))) {
                to = u;
            }
        }
        if (to == null || to == user) {
            return fail("110040", "No other account with this phone number");
        }
        if (amount <= 0 || amount > user.optInt("balance")) {
            return fail("110030", "The transfer amount can not exceed the account balance");
        }
        user.put("balance", user.optInt("balance") - amount);
        to.put("balance", to.optInt("balance") + amount);
        addFlow(user.optString("userId"), "3", "1", amount, r.param("remark"));
        addFlow(to.optString("userId"), "3", "0", amount, r.param("remark"));
        return ok("Transfer succeeded");
    }

    // --- the app's bug-report SDK ----------------------------------------------------------------

    /** The testers of the app and a newer test build when a session starts; reports. */
    private Reply sdk(String path, Map<String, byte[]> parts) throws JSONException {
        JSONObject sdk = data.optJSONObject("sdk");
        Reply reply = ok("");
        if (path.equals("bootstrap")) {
            reply.json.put("identities", sdk.optJSONArray("testers")).put("update", sdk.optJSONObject("update"));
        } else if (path.equals("report")) {
            JSONObject report = new JSONObject(new String(parts.get("json"), StandardCharsets.UTF_8));
            List<byte[]> files = new ArrayList<>();
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (part.getKey().startsWith("file")) {
                    files.add(part.getValue());
                }
            }
            reports.add(report);
            reportFiles.add(files);
            reply.json.put("issueid", report.optJSONObject("data").optString("issueid"));
        } else {
            return new Reply();
        }
        return reply;
    }

    // --- settings ------------------------------------------------------------------------------

    private Reply versionCheck(String version) throws JSONException {
        JSONObject latest = data.optJSONObject("version");
        boolean newer = compareVersions(latestVersion, version) > 0;
        Reply reply = ok(newer ? "A new version is available" : "This is the latest version");
        reply.json.put("map", new JSONObject().put("upgrade", newer ? "1" : "0").put("version", latestVersion)
                .put("url", latest.optString("url")).put("notice", latest.optString("notice")));
        return reply;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private Reply languages(String cookie) throws JSONException {
        String lang = cookieValue(cookie, "lang");
        if (lang == null) {
            lang = "my_mm";
        }
        JSONArray labels = data.optJSONArray("languages");
        JSONArray list = new JSONArray();
        for (int i = 0; i < labels.length(); i++) {
            JSONObject label = labels.getJSONObject(i);
            list.put(new JSONObject().put("lanKey", label.getString("lanKey")).put("language", label.optString(lang)));
        }
        return listOf(list);
    }

    private Reply file(String path) throws IOException {
        Reply reply = new Reply();
        if (uploads.containsKey(path)) {
            reply.file = uploads.get(path);
            reply.fileType = "image/jpeg";
        } else if (path.endsWith(".apk")) {
            reply.file = ("emyan " + path).getBytes(StandardCharsets.UTF_8);
            reply.fileType = "application/vnd.android.package-archive";
        } else {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            reply.file = out.toByteArray();
            reply.fileType = "image/png";
        }
        return reply;
    }
}
