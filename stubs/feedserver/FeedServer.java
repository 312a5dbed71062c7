// Stand-in for the app's fixed content, user and points hosts (cache/api/user/jifen/www.tuwan.com): an HTTP server reached through the JVM proxy setting (http.proxyHost/http.proxyPort), answering from stubs/feedserver/feed-data.json.
package feedserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the app's fixed addresses (shared/API.md) by host and path. Times in the data file are
 * relative to the server's start, so the data never goes stale; states are worked out from the
 * clock when answering. Users, tokens and sign-ins change in memory only.
 */
public class FeedServer {
    private static final String DATA = "stubs/feedserver/feed-data.json";
    /** Holds the port once started; a System property, so every class loader of the JVM sees it. */
    private static final String PORT_MARK = "feedserver.port";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    private final ZoneId zone = ZoneId.systemDefault();
    /** The server's start, to the minute: the data's times count from it. */
    private final ZonedDateTime base = ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES);
    private final JsonObject data;
    private final JsonArray users;
    /** "userid@yyyy-MM-dd" of every sign-in. */
    private final Set<String> signs = new HashSet<>();

    private FeedServer() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        users = data.getAsJsonArray("users");
    }

    /** Starts the server once per JVM on a free loopback port and points the JVM's HTTP proxy at it. */
    public static int start() {
        synchronized (System.getProperties()) {
            String mark = System.getProperty(PORT_MARK);
            if (mark != null) {
                return Integer.parseInt(mark);
            }
            try {
                final HttpServer server = create(0);
                // The dispatcher thread takes its daemon flag from the thread that starts it.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                String port = String.valueOf(server.getAddress().getPort());
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", port);
                System.setProperty(PORT_MARK, port);
                return Integer.parseInt(port);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("feed server did not start", e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = create(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    private static HttpServer create(int port) throws IOException {
        final FeedServer feed = new FeedServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "feedserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", feed::handle);
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                // In this stub, every path ending in .png or .jpg, on any host, gets a generated
                // 64x48 image of one colour, sent as image/png even for .jpg, whereas the app's
                // image host serves the stored picture.
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> q = query(uri.getRawQuery());
            Object answer;
            synchronized (this) {
                answer = answer(host.toLowerCase(), path, q);
            }
            if (answer == null) {
                send(ex, 404, HTML, page("未找到", "没有这个地址：" + uri).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, answer instanceof String ? HTML : JSON, answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, HTML, page("出错了", String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A String is an HTML page, a JsonElement a JSON answer, null an unknown address. */
    private Object answer(String host, String path, Map<String, String> q) {
        if (path.equals("/app/")) {
            return articles(q);
        } else if (host.equals("cache.tuwan.com") && path.equals("/esport2/")) {
            return esport(q);
        } else if (host.equals("user.tuwan.com") && path.equals("/api/action.ashx")) {
            return user(q);
        } else if (host.equals("jifen.tuwan.com") && path.equals("/data.ashx")) {
            return points(q);
        } else if (host.equals("www.tuwan.com") && path.equals("/topic/about_blank/")) {
            return page("服务及隐私条款", "欢迎使用本服务。注册即表示你同意遵守社区规范，"
                    + "不发布违法或侵权内容；我们只为提供服务使用你的账号信息，不会向第三方出售。");
        }
        return null;
    }

    // ---- articles: /app/ ----

    private Object articles(Map<String, String> q) {
        String aid = q.get("aid"), cls = q.get("class"), keyword = q.get("keyword");
        String type = q.get("type"), word = q.get("appword");
        if ("wallpaper".equals(cls)) {
            JsonArray a = new JsonArray();
            a.add(data.get("wallpaper"));
            return a;
        }
        if ("html5".equals(cls)) {
            JsonObject art = aid == null ? null : find(data.getAsJsonArray("articles"), "aid", aid);
            return art == null ? null : html(article(art, true));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            boolean keep = aid != null ? aid.equals(str(a, "aid"))
                    : keyword != null ? str(a, "title").contains(keyword) || str(a, "longtitle").contains(keyword)
                    : (type == null || type.equals(str(a, "type"))) && (word == null || word.equals(str(a, "typename")));
            if (keep) {
                list.add(article(a, true));
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> Long.parseLong(str(a, "timestamp"))).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The article with its computed keys; with related articles expanded when full. */
    private JsonObject article(JsonObject source, boolean full) {
        JsonObject a = source.deepCopy();
        ZonedDateTime time = base.minusHours(a.remove("hours").getAsLong());
        String page = "http://cache.tuwan.com/app/?class=html5&appid=9&aid=" + str(a, "aid");
        a.addProperty("url", page);
        a.addProperty("murl", page);
        a.addProperty("html5", page);
        a.addProperty("pubdate", time.format(STAMP));
        a.addProperty("timestamp", String.valueOf(time.toEpochSecond()));
        a.addProperty("timer", time.format(CLOCK));
        a.addProperty("pictotal", a.getAsJsonArray("showitem").size());
        if (!full) {
            a.remove("content");
            a.remove("relevant");
            a.remove("showitem");
            return a;
        }
        JsonArray relevant = new JsonArray();
        for (JsonElement id : source.getAsJsonArray("relevant")) {
            JsonObject other = find(data.getAsJsonArray("articles"), "aid", id.getAsString());
            if (other != null) {
                relevant.add(article(other, false));
            }
        }
        a.add("relevant", relevant);
        return a;
    }

    private static String html(JsonObject a) {
        StringBuilder body = new StringBuilder("<p>").append(esc(str(a, "writer"))).append(" ")
                .append(esc(str(a, "pubdate"))).append("</p><p>").append(esc(str(a, "description")))
                .append("</p><p>").append(esc(str(a, "text"))).append("</p>");
        for (JsonElement c : a.getAsJsonArray("content")) {
            body.append("<p>").append(esc(str(c.getAsJsonObject(), "text"))).append("</p>");
        }
        List<String> pictures = new ArrayList<>();
        pictures.add(str(a, "litpic"));
        for (JsonElement s : a.getAsJsonArray("showitem")) {
            pictures.add(str(s.getAsJsonObject(), "pic"));
        }
        for (String pic : pictures) {
            body.append("<p><a href=\"").append(pic.replaceFirst("^https?://", "show-img://"))
                    .append("\"><img src=\"").append(pic).append("\" width=\"100%\"></a></p>");
        }
        return page(str(a, "longtitle"), null).replace("</body>", body + "</body>");
    }

    // ---- esports: /esport2/ ----

    private Object esport(Map<String, String> q) {
        String action = q.getOrDefault("action", "");
        if (action.equals("getmath")) {
            return month(q.get("day"));
        } else if (action.equals("getmathlist")) {
            JsonArray list = new JsonArray();
            for (JsonObject m : matches()) {
                if (str(m, "gamepath").equals(q.get("gamepath"))) {
                    list.add(m);
                }
            }
            return result(list, null);
        } else if (action.equals("matchs")) {
            return events(number(q.get("start"), 10));
        }
        return null;
    }

    /** All matches with times and state worked out, oldest first. */
    private List<JsonObject> matches() {
        long now = ZonedDateTime.now(zone).toEpochSecond();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String at = m.remove("at").getAsString();
            ZonedDateTime start = at.equals("now") ? base.minusMinutes(30)
                    : base.toLocalDate().plusDays(m.get("day").getAsLong()).atTime(LocalTime.parse(at)).atZone(zone);
            long from = start.toEpochSecond(), to = from + m.remove("hours").getAsLong() * 3600;
            m.remove("day");
            m.addProperty("starttime", String.valueOf(from));
            m.addProperty("endtime", String.valueOf(to));
            m.addProperty("timestr", start.format(CLOCK));
            m.addProperty("state", now < from ? "0" : now < to ? "1" : "2");
            list.add(m);
        }
        list.sort(Comparator.comparingLong(m -> Long.parseLong(str(m, "starttime"))));
        return list;
    }

    /** One month of matches by day; without a month, the latest one with a match started by now. */
    private JsonObject month(String day) {
        List<JsonObject> all = matches();
        TreeSet<String> months = new TreeSet<>();
        String current = "";
        for (JsonObject m : all) {
            months.add(monthOf(m));
            if (!str(m, "state").equals("0")) {
                current = monthOf(m);
            }
        }
        if (day != null && !day.isEmpty()) {
            current = day;
        } else if (current.isEmpty()) {
            current = months.isEmpty() ? ZonedDateTime.now(zone).format(MONTH) : months.first();
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject m : all) {
            if (monthOf(m).equals(current)) {
                days.computeIfAbsent(time(str(m, "starttime")).format(DAY), d -> new JsonArray()).add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("title", d.getKey());
            group.add("data", d.getValue());
            list.add(group);
        }
        JsonObject three = new JsonObject();
        three.addProperty("current", current);
        three.addProperty("pre", nullToEmpty(months.lower(current)));
        three.addProperty("next", nullToEmpty(months.higher(current)));
        return result(list, three);
    }

    /** The count most recent events (latest first), grouped by game in the data's order. */
    private JsonObject events(int count) {
        LocalDate today = LocalDate.now(zone), first = base.toLocalDate();
        List<JsonObject> all = new ArrayList<>();
        Map<String, JsonArray> games = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("events")) {
            all.add(e.getAsJsonObject());
            games.put(str(e.getAsJsonObject(), "gamepath"), new JsonArray());
        }
        all.sort(Comparator.comparingLong((JsonObject v) -> v.get("from").getAsLong()).reversed());
        for (JsonObject v : all.subList(0, Math.max(0, Math.min(count, all.size())))) {
            LocalDate from = first.plusDays(v.get("from").getAsLong()), to = first.plusDays(v.get("to").getAsLong());
            JsonObject state = new JsonObject();
            state.addProperty("starttime", from.format(DAY));
            state.addProperty("endtime", to.format(DAY));
            state.addProperty("state", today.isBefore(from) ? "wait" : today.isAfter(to) ? "end" : "on");
            JsonObject event = new JsonObject();
            for (String key : Arrays.asList("shorttitle", "description", "litpic")) {
                event.add(key, v.get(key));
            }
            event.add("timestate", state);
            games.get(str(v, "gamepath")).add(event);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : games.entrySet()) {
            if (g.getValue().size() > 0) {
                JsonObject game = new JsonObject();
                game.addProperty("gamepath", g.getKey());
                game.add("data", g.getValue());
                list.add(game);
            }
        }
        return result(list, null);
    }

    private String monthOf(JsonObject match) {
        return time(str(match, "starttime")).format(MONTH);
    }

    private ZonedDateTime time(String seconds) {
        return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(zone);
    }

    private static JsonObject result(JsonArray list, JsonObject monththree) {
        JsonObject result = new JsonObject();
        if (monththree != null) {
            result.add("monththree", monththree);
        }
        result.add("data", list);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    // ---- users: /api/action.ashx ----

    private Object user(Map<String, String> q) {
        String t = q.getOrDefault("t", ""), name = q.getOrDefault("userName", ""), password = q.getOrDefault("password", "");
        if (t.equals("register")) {
            if (name.isEmpty() || password.isEmpty()) {
                return code(1, "用户名和密码不能为空");
            }
            if (find(users, "username", name) != null) {
                return code(1, "用户名已存在");
            }
            long id = 0;
            for (JsonElement u : users) {
                id = Math.max(id, u.getAsJsonObject().get("userid").getAsLong());
            }
            JsonObject user = new JsonObject();
            user.addProperty("userid", id + 1);
            user.addProperty("username", name);
            user.addProperty("password", password);
            user.addProperty("litpic", "http://img.tuwan.com/avatar/default.jpg");
            user.addProperty("point", 0);
            user.add("orders", new JsonArray());
            users.add(user);
            return loggedIn(user, "注册成功");
        } else if (t.equals("login")) {
            JsonObject user = find(users, "username", name);
            if (user == null || !str(user, "password").equals(password)) {
                return code(1, "用户名或密码错误");
            }
            return loggedIn(user, "登录成功");
        } else if (t.equals("bindphone")) {
            JsonObject user = find(users, "userid", q.get("userid"));
            String phone = q.getOrDefault("phone", "");
            if (!phone.matches("\\d{11}")) {
                return code(1, "请输入11位手机号码");
            }
            if (user == null || !user.has("token") || !str(user, "token").equals(q.get("token"))) {
                return code(2, "登录已失效，请重新登录");
            }
            user.addProperty("phone", phone);
            return code(0, "绑定成功");
        }
        return null;
    }

    /** Gives the user a new token and answers with the user's data. */
    private JsonObject loggedIn(JsonObject user, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.add("userid", user.get("userid"));
        d.add("username", user.get("username"));
        d.add("litpic", user.get("litpic"));
        d.addProperty("lastlogintime", ZonedDateTime.now(zone).format(STAMP));
        JsonObject out = code(0, msg);
        out.add("data", d);
        return out;
    }

    // ---- points: /data.ashx ----

    private Object points(Map<String, String> q) {
        JsonObject user = find(users, "userid", q.get("userid"));
        if ("order".equals(q.get("class"))) {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : user == null ? new JsonArray() : user.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                ZonedDateTime time = base.toLocalDate().plusDays(o.remove("day").getAsLong())
                        .atTime(LocalTime.parse(o.remove("at").getAsString())).atZone(zone);
                o.addProperty("CreateTime", time.format(STAMP));
                orders.add(o);
            }
            orders.sort(Comparator.comparing((JsonObject o) -> str(o, "CreateTime")).reversed());
            int from = number(q.get("pageindex"), 0) * 10;
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(from + 10, orders.size()); i++) {
                page.add(orders.get(i));
            }
            JsonObject d = new JsonObject();
            d.add("list", page);
            JsonObject out = code(0, "ok");
            out.add("data", d);
            return out;
        } else if ("sign".equals(q.get("class"))) {
            JsonObject out = new JsonObject();
            int point = 0;
            if (user == null) {
                out.addProperty("msg", "用户不存在");
            } else if (!signs.add(str(user, "userid") + "@" + LocalDate.now(zone))) {
                out.addProperty("msg", "今天已经签到过了");
            } else {
                point = 5;
                user.addProperty("point", user.get("point").getAsInt() + point);
                out.addProperty("msg", "签到成功");
            }
            out.addProperty("code", point > 0 ? 0 : 1);
            out.addProperty("point", point);
            return out;
        }
        return null;
    }

    private static JsonObject code(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    // ---- helpers ----

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + (text == null ? "" : "<p>" + esc(text) + "</p>") + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small PNG of one colour, taken from the path so that pictures differ. */
    private static byte[] png(String path) throws IOException {
        int w = 64, h = 48;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, 0x404040 | (path.hashCode() & 0xbfbfbf));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
