// Stand-in for the app's backend (https://backend.example), a server that can't be had here: a small
// working replacement written from the app's calls in Index.kt and the fields its pages read.
// It keeps all state in memory (users, tokens, members, bindings, feedback, files, SMS and WeChat codes)
// and computes each reply from it; content (sounds, ads, policy texts, versions, confhide flags) comes
// from /backend/content.json on the class path.
// Replies are JSON {code, msg, data}: code 1 = success, code 0 = refusal with a msg; /api/User/unbind
// answers success with code 200. A call that needs a user without a valid token gets HTTP 401 with the
// body {code:401}. The token is read from the header Authorization (raw token, as the app sends it),
// else the header or form field "token" (uploads). POST bodies may be JSON or form-encoded; query
// strings are read too. Paths match case-insensitively.
// SMS: /api/Sms/send prints the code to stdout ("[backend] SMS code for MOBILE: CODE"); smsCode() returns it.
// WeChat: /api/account/oplogin accepts any non-empty code once. The account is keyed by the code without
// its last "-part": "wx-" + random (the sign-in stand-in) always maps to one WeChat account ("wx"),
// "wx-bob-" + random to the account "wx-bob"; a code without "-" keys an account by itself.
// Start by hand, from the project root (port defaults to 8080):
//   java -cp stubs:$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar stubs/backend/BackendServer.java 8080
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] PROFILE = {"avatar", "nickname", "sex", "birthday", "mobile", "email", "gxqm", "height", "weight"};
    private static final String[] CHILD = {"avatar", "nickname", "real_name", "gender", "birthdate", "height", "weight"};

    public final int port;
    public final String url;
    private final HttpServer server;
    private final JsonObject content;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();  // mobile -> {code, expiry millis}
    private final Set<String> usedWxCodes = new HashSet<>();
    private final Map<String, Integer> wxAccounts = new HashMap<>();
    private final Map<Integer, JsonObject> children = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> bindings = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Object[]> files = new HashMap<>();     // name -> {content type, bytes}
    private int userSeq, childSeq, bindSeq, fileSeq, feedbackSeq;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/content.json")) {
            if (in == null) throw new IllegalStateException("/backend/content.json is not on the class path");
            content = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        this.url = "http://127.0.0.1:" + this.port;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code waiting for this mobile (the one printed to the log), or null. */
    public synchronized String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.url);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring(7));
                return;
            }
            List<Object[]> uploads = new ArrayList<>();
            JsonObject p = params(ex, uploads);
            String token = Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).orElse("").replaceFirst("^Bearer ", "").trim();
            if (token.isEmpty()) token = Optional.ofNullable(ex.getRequestHeaders().getFirst("token")).orElse(str(p, "token"));
            Integer uid = tokens.get(token);
            String route = path.toLowerCase(Locale.ROOT);
            boolean needsUser = route.startsWith("/api/user/") || route.equals("/api/account/logoff") || route.equals("/api/file/formimage");
            if (needsUser && (uid == null || !users.containsKey(uid))) {
                status = 401;
                reply = reply(401, "请先登录", JsonNull.INSTANCE);
            } else {
                reply = route(route, p, uid, token, uploads);
                if (reply == null) {
                    status = 404;
                    reply = fail("接口不存在");
                }
            }
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            status = 400;
            reply = fail("参数格式错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = fail("服务器错误");
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Object[] f = files.get(name);
        byte[] out = f == null ? new byte[0] : (byte[]) f[1];
        if (f != null) ex.getResponseHeaders().set("Content-Type", (String) f[0]);
        ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query string plus body (JSON object, form-encoded or multipart); multipart files go to uploads. */
    private static JsonObject params(HttpExchange ex, List<Object[]> uploads) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.toLowerCase(Locale.ROOT).contains("multipart/form-data") && b.find()) {
            multipart(body, "--" + b.group(1), p, uploads);
            return p;
        }
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) {
            JsonParser.parseString(s).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else {
            form(s, p);
        }
        return p;
    }

    private static void form(String s, JsonObject p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, JsonObject p, List<Object[]> uploads) {
        String s = new String(body, StandardCharsets.ISO_8859_1);  // one char per byte, so indexes match
        int i = s.indexOf(boundary);
        while (i >= 0 && !s.startsWith("--", i + boundary.length())) {
            int head = i + boundary.length(), end = s.indexOf("\r\n\r\n", head);
            int next = end < 0 ? -1 : s.indexOf("\r\n" + boundary, end + 4);
            if (next < 0) break;
            String headers = s.substring(head, end);
            byte[] data = Arrays.copyOfRange(body, end + 4, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(headers);
            if (name.find()) {
                if (file.find()) uploads.add(new Object[]{name.group(1), file.group(1), ct.find() ? ct.group(1) : "application/octet-stream", data});
                else p.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            i = next + 2;
        }
    }

    // ---- endpoints ----

    private JsonObject route(String route, JsonObject p, Integer uid, String token, List<Object[]> uploads) {
        JsonObject me = uid == null ? null : users.get(uid);
        switch (route) {
            case "/api/account/usereg": {
                String account = str(p, "account"), password = str(p, "password");
                if (account.isEmpty()) return fail("请输入账号");
                if (password.isEmpty()) return fail("请输入密码");
                if (byField("account", account) != null || (MOBILE.matcher(account).matches() && byField("mobile", account) != null))
                    return fail("账号已存在");
                JsonObject u = newUser(account, MOBILE.matcher(account).matches() ? account : "");
                passwords.put(u.get("id").getAsInt(), hash(password));
                return reply(1, "注册成功", JsonNull.INSTANCE);
            }
            case "/api/account/applogin": {
                JsonObject u = byField("account", str(p, "account"));
                if (u == null || !hash(str(p, "password")).equals(passwords.get(u.get("id").getAsInt())))
                    return fail("账号或密码错误");
                return reply(1, "登录成功", session(u));
            }
            case "/api/sms/send": {
                String mobile = str(p, "mobile");
                if (!MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号码");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
                System.out.println("[backend] SMS code for " + mobile + ": " + code);
                return reply(1, "发送成功", JsonNull.INSTANCE);
            }
            case "/api/account/smslogin": {
                String mobile = str(p, "account").isEmpty() ? str(p, "mobile") : str(p, "account");
                String[] sent = smsCodes.get(mobile);
                if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(str(p, "code")))
                    return fail("验证码错误或已过期");
                smsCodes.remove(mobile);
                JsonObject u = byField("mobile", mobile);
                if (u == null) u = newUser(byField("account", mobile) == null ? mobile : "", mobile);
                return reply(1, "登录成功", session(u));
            }
            case "/api/account/oplogin": {
                String code = str(p, "code");
                if (code.isEmpty()) return fail("微信授权失败");
                if (!usedWxCodes.add(code)) return fail("授权码已使用，请重新授权");
                String key = code.lastIndexOf('-') > 0 ? code.substring(0, code.lastIndexOf('-')) : code;
                JsonObject u = users.get(wxAccounts.getOrDefault(key, -1));
                if (u == null) {
                    u = newUser("", "");
                    u.addProperty("nickname", "微信用户");
                    wxAccounts.put(key, u.get("id").getAsInt());
                }
                return reply(1, "登录成功", session(u));
            }
            case "/api/account/logout":
                tokens.remove(token);
                return reply(1, "退出成功", JsonNull.INSTANCE);
            case "/api/account/logoff": {
                if (p.has("user_id") && num(p, "user_id") != uid) return fail("只能注销自己的账号");
                users.remove(uid);
                passwords.remove(uid);
                tokens.values().removeIf(uid::equals);
                wxAccounts.values().removeIf(uid::equals);
                children.values().removeIf(c -> c.get("user_id").getAsInt() == uid);
                bindings.values().removeIf(b -> involves(b, uid));
                return reply(1, "注销成功", JsonNull.INSTANCE);
            }
            case "/api/account/feedback": {
                if (str(p, "content").isEmpty()) return fail("请输入留言内容");
                JsonObject f = new JsonObject();
                f.addProperty("id", ++feedbackSeq);
                f.addProperty("user_id", uid == null ? 0 : uid);
                f.addProperty("type", num(p, "type"));
                for (String k : new String[]{"nickname", "qq", "wechat", "content"}) f.addProperty(k, str(p, k));
                f.addProperty("create_time", now());
                feedback.add(f);
                return reply(1, "提交成功", JsonNull.INSTANCE);
            }
            case "/api/account/getversion": {
                JsonElement v = content.getAsJsonObject("versions").get(str(p, "os").isEmpty() ? "1" : str(p, "os"));
                return v == null ? fail("不支持的系统") : reply(1, "ok", v.deepCopy());
            }
            case "/api/account/confhide":
                return reply(1, "ok", content.get("confhide").deepCopy());
            case "/api/policy/privacy":
                return reply(1, "ok", content.get("privacy").deepCopy());
            case "/api/policy/service":
                return reply(1, "ok", content.get("service").deepCopy());
            case "/api/sound/soundlists":
                return reply(1, "ok", content.get("sounds").deepCopy());
            case "/api/ad/lists": {
                JsonArray ads = new JsonArray();
                for (JsonElement e : content.getAsJsonArray("ads")) {
                    JsonObject ad = e.getAsJsonObject().deepCopy();
                    if (!str(p, "pid").isEmpty() && !str(p, "pid").equals(str(ad, "pid"))) continue;
                    ad.addProperty("img", str(ad, "image"));  // the home page reads img, a helper reads image
                    ads.add(ad);
                }
                return reply(1, "ok", ads);
            }
            case "/api/user/info":
                return reply(1, "ok", me.deepCopy());
            case "/api/user/setinfo": {
                String mobile = str(p, "mobile");
                if (p.has("nickname") && str(p, "nickname").isEmpty()) return fail("请输入昵称");
                if (!mobile.isEmpty() && !MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号码");
                JsonObject other = mobile.isEmpty() ? null : byField("mobile", mobile);
                if (other != null && other != me) return fail("该手机号已被使用");
                if (p.has("sex") && (num(p, "sex") < 1 || num(p, "sex") > 3)) return fail("性别不正确");
                for (String k : PROFILE) {
                    if (!p.has(k)) continue;
                    if (k.equals("sex")) me.addProperty(k, num(p, k));
                    else me.addProperty(k, str(p, k));
                }
                return reply(1, "修改成功", me.deepCopy());
            }
            case "/api/file/formimage": {
                Object[] up = uploads.stream().filter(u -> u[0].equals("file")).findFirst().orElse(null);
                if (up == null || ((byte[]) up[3]).length == 0) return fail("请选择文件");
                Matcher ext = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher((String) up[1]);
                String name = "f" + (++fileSeq) + (ext.find() ? ext.group() : "");
                files.put(name, new Object[]{up[2], up[3]});
                JsonObject d = new JsonObject();
                d.addProperty("url", url + "/files/" + name);
                return reply(1, "上传成功", d);
            }
            case "/api/user/childrenlist": {
                JsonArray list = new JsonArray();
                children.values().stream().filter(c -> c.get("user_id").getAsInt() == uid).forEach(c -> list.add(c.deepCopy()));
                return reply(1, "ok", list);
            }
            case "/api/user/children": {
                int id = num(p, "id");
                JsonObject c = children.get(id);
                if (id > 0 && (c == null || c.get("user_id").getAsInt() != uid)) return fail("成员不存在");
                if ((c == null || p.has("nickname")) && str(p, "nickname").isEmpty()) return fail("请输入昵称");
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("id", ++childSeq);
                    for (String k : CHILD) c.addProperty(k, "");
                    c.addProperty("height", 0);
                    c.addProperty("weight", 0);
                    c.addProperty("user_id", uid);
                    c.addProperty("del", 0);
                    children.put(childSeq, c);
                }
                for (String k : CHILD) {
                    if (!p.has(k)) continue;
                    if (k.equals("height") || k.equals("weight")) c.addProperty(k, dec(p, k));
                    else c.addProperty(k, str(p, k));
                }
                return reply(1, "保存成功", c.deepCopy());
            }
            case "/api/user/delchildren": {
                JsonObject c = children.get(num(p, "id"));
                if (c == null || c.get("user_id").getAsInt() != uid) return fail("成员不存在");
                children.remove(num(p, "id"));
                return reply(1, "删除成功", JsonNull.INSTANCE);
            }
            case "/api/user/getuserphone": {
                JsonObject u = str(p, "mobile").isEmpty() ? null : byField("mobile", str(p, "mobile"));
                if (u == null) return reply(1, "未查到该用户", JsonNull.INSTANCE);
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "nickname", "avatar"}) d.add(k, u.get(k));
                return reply(1, "ok", d);
            }
            case "/api/user/bind": {
                int target = num(p, "userid");
                if (!users.containsKey(target)) return fail("用户不存在");
                if (target == uid) return fail("不能绑定自己");
                if (str(p, "relation").isEmpty()) return fail("请选择关系");
                JsonObject b = bindings.values().stream()
                        .filter(x -> str(x, "sharer_userid").equals("" + uid) && str(x, "userid").equals("" + target)).findFirst().orElse(null);
                if (b == null) {
                    b = new JsonObject();
                    b.addProperty("id", ++bindSeq);
                    b.addProperty("sharer_userid", "" + uid);
                    b.addProperty("userid", "" + target);
                    bindings.put(bindSeq, b);
                }
                b.addProperty("relation", str(p, "relation"));
                b.addProperty("share_time", now());
                return reply(1, "绑定成功", b.deepCopy());
            }
            case "/api/user/bindlist": {
                JsonArray list = new JsonArray();
                bindings.values().stream().filter(b -> involves(b, uid)).forEach(b -> list.add(b.deepCopy()));
                return reply(1, "ok", list);
            }
            case "/api/user/unbind": {
                int id = p.has("shareid") ? num(p, "shareid") : num(p, "id");
                JsonObject b = bindings.get(id);
                if (b == null || !involves(b, uid)) return fail("绑定不存在");
                bindings.remove(id);
                return reply(200, "解绑成功", JsonNull.INSTANCE);
            }
            default:
                return null;
        }
    }

    // ---- state helpers ----

    private JsonObject newUser(String account, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("id", ++userSeq);
        u.addProperty("sn", String.valueOf(100000 + userSeq));
        u.addProperty("account", account);
        u.addProperty("mobile", mobile);
        u.addProperty("avatar", "");
        u.addProperty("nickname", mobile.isEmpty() ? (account.isEmpty() ? "用户" + userSeq : account) : "用户" + mobile.substring(7));
        u.addProperty("sex", 3);
        for (String k : new String[]{"birthday", "email", "gxqm"}) u.add(k, JsonNull.INSTANCE); // unset: the profile falls back on null
        for (String k : new String[]{"height", "weight"}) u.addProperty(k, "");
        u.addProperty("create_time", now());
        users.put(userSeq, u);
        return u;
    }

    private JsonObject session(JsonObject u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u.get("id").getAsInt());
        JsonObject d = u.deepCopy();
        d.addProperty("token", token);
        return d;
    }

    private JsonObject byField(String field, String value) {
        if (value.isEmpty()) return null;
        return users.values().stream().filter(u -> value.equals(str(u, field))).findFirst().orElse(null);
    }

    private static boolean involves(JsonObject binding, int uid) {
        return str(binding, "sharer_userid").equals("" + uid) || str(binding, "userid").equals("" + uid);
    }

    private static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- value helpers ----

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        String s = e.getAsString().trim();
        return e.getAsJsonPrimitive().isNumber() ? s.replaceFirst("\\.0+$", "") : s;
    }

    /** Integer value of a field ("" or missing = 0). */
    private static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /** Decimal value of a field, kept whole when it is whole ("" or missing = 0). */
    private static Number dec(JsonObject o, String k) {
        String s = str(o, k);
        double d = s.isEmpty() ? 0 : Double.parseDouble(s);
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        return reply(0, msg, JsonNull.INSTANCE);
    }
}
