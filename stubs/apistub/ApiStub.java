// Stand-in for the IPTV API server ({B}api/..., {B}vod-api/..., web pages, streams) and the telemetry collector.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static apistub.StubJson.o;

import apistub.StubData.Account;
import apistub.StubData.Cat;
import apistub.StubData.Chan;
import apistub.StubData.Entry;
import apistub.StubData.Ev;
import apistub.StubData.Item;
import apistub.StubData.Order;
import apistub.StubData.Pairing;
import apistub.StubData.Rec;
import apistub.StubData.Rule;
import apistub.StubData.VodEv;

public final class ApiStub {
    static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom RND = new SecureRandom();
    private static byte[] jpg, png;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final StubData d;
    private final List<Map<String, Object>> flows = Collections.synchronizedList(new ArrayList<>());
    private final List<String> collectorBodies = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> problemReports = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** One request: query, cookie, body, and the base URL seen by the client. */
    private static final class Req {
        String method, path, body, base;
        final Map<String, String> q = new HashMap<>();
        String cookie;
    }

    private static final class Resp {
        int code = 200;
        String type = "application/json; charset=utf-8", location, cookie;
        byte[] body;
        Resp(Object json) { body = StubJson.write(json).getBytes(StandardCharsets.UTF_8); }
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private ApiStub(int port, Path seed) throws IOException {
        d = new StubData(seed);
        StubData.ahead = java.time.Duration.ZERO;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---- Java API for tests ----

    public static ApiStub start(int port) throws IOException {
        String s = System.getProperty("apistub.seed", "stubs/apistub/seed.tsv");
        return start(port, s);
    }

    public static ApiStub start(int port, String seedFile) throws IOException {
        return new ApiStub(port, Paths.get(seedFile));
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Flows received by the collector, in order; each is the app's {flow, time, data} object. */
    public List<Map<String, Object>> collectorFlows() { synchronized (flows) { return new ArrayList<>(flows); } }

    /** Raw collector POST bodies. */
    public List<String> collectorBodies() { synchronized (collectorBodies) { return new ArrayList<>(collectorBodies); } }

    public List<Map<String, String>> problemReports() { synchronized (problemReports) { return new ArrayList<>(problemReports); } }

    /** Every request received, in order, as "METHOD path" (without the query). */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** The position (s) last stored with set-watched for a VOD event, or null. */
    public synchronized Integer watchedPosition(int vodEventId) {
        for (Account a : d.accounts) if (a.watched.containsKey(vodEventId)) return a.watched.get(vodEventId)[0];
        return null;
    }

    /** Drops every session, so the next call with an old PHPSESSID gets "not logged". */
    public synchronized void expireSessions() { d.sessions.clear(); }

    /**
     * The account's standing with the provider: "inactive" or "disabled" (its calls are refused),
     * "not allowed" (no TV service) or "network not allowed" (not from this network; both refuse
     * the playlist); null when all is in order.
     */
    public synchronized void setAccountRefusal(String email, String refusal) {
        for (Account a : d.accounts) if (a.email.equalsIgnoreCase(email)) a.refusal = refusal;
    }

    /** The stand-in's clock moves on (a test lets hours pass at once); its EPG stays where it is. */
    public void advanceClock(java.time.Duration by) { StubData.ahead = StubData.ahead.plus(by); }

    public synchronized List<Long> orderIds() { return new ArrayList<>(d.orders.keySet()); }

    public synchronized String orderStatus(long orderId) {
        Order o = d.orders.get(orderId);
        return o == null ? null : o.status;
    }

    /** The only way an order gets paid: a test says so. Grants the ordered items to the account. */
    public synchronized void setOrderPaid(long orderId) {
        Order o = d.orders.get(orderId);
        if (o == null || !"pending".equals(o.status)) throw new IllegalStateException("order " + orderId + " is not pending");
        o.status = "paid";
        o.acc.paidItems.addAll(o.items.values());
    }

    public static void main(String[] args) throws IOException {
        ApiStub s = args.length > 1 ? start(Integer.parseInt(args[0]), args[1]) : start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + s.url());
    }

    // ---- HTTP ----

    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger(), answered = new java.util.concurrent.atomic.AtomicInteger();

    /** Requests being answered now, and requests answered so far (a host waits for the app's calls to end). */
    public int requestsOpen() { return open.get(); }

    public int requestsAnswered() { return answered.get(); }

    private final Map<String, Long> delays = new java.util.concurrent.ConcurrentHashMap<>();

    /** Answers requests for a path (e.g. "/api/get-user-info/") that much later, as a slow network does. */
    public void delay(String path, long millis) { delays.put(path, millis); }

    private void handle(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            open.decrementAndGet();
            answered.incrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            q.path = ex.getRequestURI().getRawPath();
            String raw = ex.getRequestURI().getRawQuery();
            log(q.method + " " + q.path + (raw == null ? "" : "?" + raw));
            requests.add(q.method + " " + q.path);
            parseQuery(raw, q.q);
            q.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (q.method.equals("POST") && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) parseQuery(q.body, q.q);
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            String ck = ex.getRequestHeaders().getFirst("Cookie");
            if (ck != null) for (String c : ck.split(";\\s*")) if (c.startsWith("PHPSESSID=")) q.cookie = c.substring(10);
            synchronized (this) {
                r = route(q);
                // As PHP does, a session received as a parameter (not as a cookie) is also sent as a cookie.
                String sid = q.q.get("PHPSESSID");
                if (r.cookie == null && sid != null && !sid.equals(q.cookie) && d.live(sid) != null) r.cookie = sid;
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            r = new Resp(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            Thread.sleep(delays.getOrDefault(ex.getRequestURI().getRawPath(), 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + r.cookie + "; Path=/");
        if (r.location != null) ex.getResponseHeaders().add("Location", r.location);
        ex.getResponseHeaders().add("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    private static void log(String s) { System.out.println("[apistub] " + (s.length() > 400 ? s.substring(0, 400) + "..." : s)); }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            into.put(dec(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : dec(part.substring(eq + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static String rnd(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = o("status", 1);
        m.putAll(o(kv));
        return m;
    }

    private static Map<String, Object> err(String code) { return o("status", 0, "error", code); }

    private Resp route(Req q) throws IOException {
        String p = q.path;
        if (p.equals("/collector")) return collector(q);
        if (p.equals("/api/device-login")) {
            Pairing pa = d.pairings.get(q.q.get("deviceId"));
            if (pa == null || !pa.password.equals(q.q.get("password"))) return new Resp(err("bad login"));
            String sid = rnd(13);
            d.sessions.put(sid, pa);
            Resp r = new Resp(ok("PHPSESSID", sid));
            r.cookie = sid;
            return r;
        }
        if (p.startsWith("/api/") || p.startsWith("/vod-api/")) {
            String name = p.substring(p.indexOf('/', 1) + 1);
            if (name.endsWith("/")) name = name.substring(0, name.length() - 1);
            return new Resp(p.startsWith("/api/") ? api(name, q) : vod(name, q));
        }
        if (p.startsWith("/stream/")) return stream(p);
        if (p.startsWith("/img/")) return new Resp(200, p.endsWith(".png") ? "image/png" : "image/jpeg", image(p.endsWith(".png") ? "png" : "jpg"));
        if (p.startsWith("/timedata/")) return timedata(q, p);
        if (p.equals("/web-login")) return webLogin(q);
        if (p.startsWith("/pay/")) return payPage(q, p);
        if (p.startsWith("/vod/detail/")) {
            Entry e = d.entries.get(Integer.parseInt(p.substring(12)));
            return e == null ? html(404, "Unknown entry", "") : html(200, e.name, "<p>" + esc(e.desc) + "</p>");
        }
        if (p.equals("/web/home")) return html(200, "Home", "<p>Stand-in home page</p>");
        if (p.equals("/_stub/expire-sessions")) { expireSessions(); return new Resp(ok()); }
        return html(404, "Not found", esc(p));
    }

    // ---- api/ ----

    private Map<String, Object> api(String name, Req q) {
        switch (name) {
            case "create-pairing": return createPairing(q);
            case "create-demo-pairing":
            case "finish-pairing": return err("not allowed");
            case "delete-pairing": {
                Pairing pa = d.pairings.get(q.q.get("deviceId"));
                if (pa == null || !pa.password.equals(q.q.get("password"))) return err("bad login");
                d.pairings.remove(pa.deviceId);
                return ok();
            }
            case "problem-report": {
                problemReports.add(new HashMap<>(q.q));
                return ok("continue", 1);
            }
        }
        String sid = q.q.get("PHPSESSID");
        Pairing pa = d.live(sid);
        if (pa == null) pa = d.live(q.cookie);
        if (name.equals("keepalive") && (pa != null || sid == null && q.cookie == null)) return ok();
        if (pa == null) return err("not logged");
        Account a = pa.acc;
        // An inactive or disabled account is refused everything; a refused playlist is the service or the network.
        if (a.refusal != null && (name.equals("playlist") || a.refusal.equals("inactive") || a.refusal.equals("disabled"))) return err(a.refusal);
        switch (name) {
            case "time": return ok("time", StubData.now().format(MIN));
            case "link-account":
                a.links.put(q.q.getOrDefault("accessService", ""), q.q.getOrDefault("accessToken", ""));
                return ok();
            case "report": return ok();
            case "get-user-info": return userInfo(q, pa);
            case "playlist": return ok("channels", playlist(q, pa, "1".equals(q.q.get("whitelogo"))));
            case "get-stream-qualities": {
                List<Object> l = new ArrayList<>();
                for (String[] s : d.qualities) l.add(o("id", s[0], "name", s[1], "allowed", s[2]));
                return ok("qualities", l);
            }
            case "epg": return epg(q);
            case "epg-search": {
                String s = q.q.getOrDefault("query", "").toLowerCase();
                List<Ev> hits = new ArrayList<>();
                for (Chan c : d.channels.values())
                    for (Ev e : c.events)
                        if (!s.isEmpty() && e.end().isAfter(StubData.now().minusDays(2)) && (e.title.toLowerCase().contains(s) || e.desc.toLowerCase().contains(s)) && !"none".equals(StubData.availability(e))) hits.add(e);
                hits.sort((x, y) -> x.start.compareTo(y.start));
                List<Object> l = new ArrayList<>();
                for (Ev e : hits.subList(0, Math.min(50, hits.size()))) l.add(ev(e, true, null));
                return ok("events", l);
            }
            case "event-timeshift": {
                Ev e = d.events.get(q.q.get("eventId"));
                if (e == null) return err("bad event");
                if (locked(e.ch, pa)) return err("not allowed");
                if (!"timeshift".equals(StubData.availability(e))) return err("no timeshift");
                return timeshift(q, e, "ts/" + e.id);
            }
            case "record-timeshift": {
                Rec r = rec(a, q.q.get("recordId"));
                if (r == null) return err("bad event");
                // A PIN channel's recording is handed out: the app asks for the PIN before it plays it.
                if ("noAccess".equals(r.ev.ch.lock)) return err("not allowed");
                if (r.ev.start.isAfter(StubData.now())) return err("no source");
                return timeshift(q, r.ev, "rec/" + r.id);
            }
            case "get-pvr": return pvr(q, a);
            case "record-event": {
                Ev e = d.events.get(q.q.get("eventId"));
                if (e == null) return err("bad event");
                if ("none".equals(StubData.availability(e))) return err("not allowed");
                String er = d.record(a, e, null);
                return er != null ? err(er) : ok("recordId", a.recs.get(a.recs.size() - 1).id);
            }
            case "delete-record": {
                Rec r = rec(a, q.q.get("recordId"));
                if (r == null) return err("bad event");
                a.recs.remove(r);
                return ok();
            }
            case "prolong-record": {
                Rec r = rec(a, q.q.get("recordId"));
                if (r == null) return err("bad event");
                if (r.prolonged) return err("not allowed");
                r.prolonged = true;
                r.expires = r.expires.plusDays(30);
                return ok();
            }
            case "create-rule": {
                Ev e = d.events.get(q.q.get("eventId"));
                if (e == null) return err("bad event");
                if (e.series == null) return err("no rule");
                for (Rule r : a.rules) if (r.first.series.equals(e.series)) return err("already created");
                Rule r = new Rule();
                r.id = d.nextId++; r.first = e; r.created = StubData.now();
                if (d.schedule(a, r) == 0 && r.disabled) return err("no space");
                a.rules.add(r);
                return ok("ruleId", r.id);
            }
            case "delete-rule": {
                Rule r = rule(a, q.q.get("ruleId"));
                if (r == null) return err("no rule");
                a.rules.remove(r);
                // Episodes still to come go with the rule; what has been recorded stays.
                a.recs.removeIf(x -> x.rule == r && x.ev.end().isAfter(StubData.now()));
                for (Rec x : a.recs) if (x.rule == r) x.rule = null;
                return ok();
            }
            case "activate-rule": {
                Rule r = rule(a, q.q.get("ruleId"));
                if (r == null) return err("no rule");
                if (!r.disabled) return ok();
                r.disabled = false;
                if (d.schedule(a, r) == 0 && r.disabled) return err("no space");
                return ok();
            }
            case "is-pin-locked": return ok("pinLocked", pa.pinLocked ? 1 : 0);
            case "pin-lock":
                pa.pinLocked = true;
                return ok("channels", playlist(q, pa, true));
            case "pin-unlock":
                if (!a.pin.equals(q.q.get("pin"))) return err("bad pin");
                pa.pinLocked = false;
                return ok("channels", playlist(q, pa, true));
            case "register-for-drm":
                pa.drm = true;
                return ok("clientKey", pa.deviceId, "drmSecret", "drm-" + pa.password, "clientKeyHash", "hash-" + pa.deviceId,
                        "drmSystem", "Widevine", "registerUrl", q.base + "drm/license");
            case "unregister-from-drm":
                pa.drm = false;
                return ok();
            case "web-login-token": {
                String tok = rnd(12);
                d.webTokens.put(tok, pa);
                String url = q.q.get("url");
                return ok("token", tok, "url", q.base + "web-login?token=" + tok + (url == null ? "" : "&url=" + enc(url)));
            }
            case "shopping-item-detail": {
                Item it = item(q.q.get("itemId"));
                if (it == null) return err("invalid item");
                int n = 0;
                for (Entry e : d.entries.values()) if (e.item == it.id) n++;
                Map<String, Object> chans = o();
                for (String id : it.channels.split(",")) {
                    Chan c = d.channels.get(id);
                    if (c != null) chans.put(c.id, o("name", c.name, "type", c.type, "group", c.group, "description", c.name, "ott", true, "hd", c.drm == 1,
                            "timeshift", o("included", c.archiveHours > 0, "duration", c.archiveHours + "h"), "icon", q.base + "img/logo-" + c.id + ".png",
                            "bigIcon", q.base + "img/logo-" + c.id + ".png"));
                }
                return ok("service", o("id", it.id, "code", it.code, "data", o("name", it.name, "description", it.desc,
                        "content", o("package", chans.isEmpty() ? null : o("name", it.name, "channels", chans),
                                "svod", o("vodGroupId", it.id, "name", it.name, "entryCount", n)))));
            }
            case "shopping-order-add-item": {
                Item it = item(q.q.get("itemId"));
                if (it == null || a.paidItems.contains(it.id)) return err("invalid item");
                Order o = d.openOrder(a);
                if (o != null) for (Map.Entry<Long, Long> x : o.items.entrySet()) if (x.getValue() == it.id) return ok("orderItemId", x.getKey(), "errorDetail", null);
                if (o == null) {
                    o = new Order();
                    o.id = d.nextId++; o.acc = a;
                    d.orders.put(o.id, o);
                }
                long oi = d.nextId++;
                o.items.put(oi, it.id);
                return ok("orderItemId", oi, "errorDetail", null);
            }
            case "shopping-order-remove-item": {
                Order o = d.openOrder(a);
                String oi = q.q.get("orderItemId");
                if (o == null || oi == null || o.items.remove(Long.parseLong(oi)) == null) return err("invalid item");
                return ok();
            }
            case "shopping-order-status": {
                Order o = null;
                for (Order x : d.orders.values()) if (x.acc == a) o = x;
                if (o == null) return err("unknown");
                return orderStatus(q, o);
            }
        }
        return err("unknown");
    }

    private Map<String, Object> createPairing(Req q) {
        String type = q.q.get("type");
        if (type == null || type.isEmpty()) return err("bad type");
        Account a = null;
        String service = q.q.get("accessService");
        for (Account x : d.accounts) {
            if (service != null ? x.links.containsKey(service)
                    : x.email.equalsIgnoreCase(q.q.getOrDefault("username", "")) && x.password.equals(q.q.get("password"))) a = x;
        }
        if (a == null) return err(service != null ? "not linked" : "bad login");
        String serial = q.q.getOrDefault("serial", "");
        List<Pairing> mine = new ArrayList<>();
        for (Pairing p : d.pairings.values()) if (p.acc == a) mine.add(p);
        // The same device pairing again replaces its old pairing.
        for (Pairing p : mine) if (p.serial.equals(serial)) d.pairings.remove(p.deviceId);
        mine.removeIf(p -> p.serial.equals(serial));
        if (mine.size() >= a.deviceLimit) {
            if (!"0".equals(q.q.get("checkLimit"))) return err("device limit reached");
            // checkLimit=0: the user agreed to unpair, so the oldest pairings make room.
            for (int i = 0; i <= mine.size() - a.deviceLimit; i++) d.pairings.remove(mine.get(i).deviceId);
        }
        Pairing p = new Pairing();
        p.acc = a; p.deviceId = String.valueOf(d.nextId++); p.password = rnd(8); p.serial = serial; p.type = type;
        p.product = q.q.getOrDefault("product", "device");
        d.pairings.put(p.deviceId, p);
        return ok("deviceId", p.deviceId, "password", p.password, "email", a.email);
    }

    private Map<String, Object> userInfo(Req q, Pairing pa) {
        Account a = pa.acc;
        Map<String, Object> m = ok("email", a.email, "fullName", a.name, "id", a.id, "login", a.email,
                "device", o("id", pa.deviceId, "label", pa.product), "partner", o("logo", q.base + "img/partner.png"));
        if (pa.drm) m.put("drm", o("type", "widevine", "system", "Widevine", "clientKeyHash", "hash-" + pa.deviceId, "registerUrl", q.base + "drm/license"));
        m.put("services", o("vod", o("enabled", 1), "radio", o("enabled", 1), "tv", o("enabled", 1), "pvr", o("enabled", 1),
                "webViewProvider", o("url", q.base + "web/home"), "vastProvider", o("url", null),
                "collector", o("enabled", "1", "httpEndpoint", q.base + "collector", "httpsEndpoint", q.base + "collector",
                        "app", "client", "clientId", "stub-" + pa.deviceId, "secret", "stub-secret")));
        return m;
    }

    private static boolean locked(Chan c, Pairing pa) {
        return "noAccess".equals(c.lock) || "pin".equals(c.lock) && pa.pinLocked;
    }

    private List<Object> playlist(Req q, Pairing pa, boolean white) {
        List<Object> l = new ArrayList<>();
        for (Chan c : d.channels.values()) {
            String lock = "pin".equals(c.lock) && !pa.pinLocked ? "none" : c.lock;
            Map<String, Object> m = o("id", c.id, "name", c.name, "type", c.type,
                    "url", q.base + "stream/" + c.id + (c.drm == 1 ? ".mpd" : ".m3u8"), "streamType", "hls",
                    "logoUrl", q.base + "img/logo-" + c.id + ".png");
            if (white) m.put("whiteLogoUrl", q.base + "img/logo-white-" + c.id + ".png");
            m.put("locked", lock);
            if (!lock.equals("none")) m.put("lockedMessage", lock.equals("pin") ? "Enter the PIN" : "Not in your subscription");
            m.putAll(o("timeshiftBeforeEvent", c.archiveHours > 0 ? 300 : 0, "timeshiftAfterEvent", c.archiveHours > 0 ? 600 : 0,
                    "drm", c.drm, "audio", c.audio, "availability", c.avail, "group", c.group));
            l.add(m);
        }
        return l;
    }

    /** Event object; with channel it is the search / record / timeshift form, without it the EPG form. */
    private static Map<String, Object> ev(Ev e, boolean channel, String avail) {
        Map<String, Object> m = channel ? o("channel", e.ch.id) : o();
        // An event's duration is in minutes (MediaPlayback, SearchAdapter); a record's and a timeshift's in seconds.
        m.putAll(o("eventId", e.id, "title", e.title, "duration", e.dur / 60, "startTime", e.start.format(MIN), "endTime", e.end().format(MIN),
                "availability", avail != null ? avail : StubData.availability(e), "description", e.desc));
        if (e.series != null) m.put("rule", e.series);
        return m;
    }

    private Map<String, Object> epg(Req q) {
        LocalDateTime from;
        try {
            from = LocalDateTime.parse(q.q.getOrDefault("time", ""), MIN);
        } catch (Exception e) {
            from = StubData.now();
        }
        LocalDateTime to = from.plusMinutes(Long.parseLong(q.q.getOrDefault("duration", "60")));
        String only = q.q.get("channels");
        Map<String, Object> chans = o();
        for (Chan c : d.channels.values()) {
            if (only != null && !only.equals(c.id)) continue;
            List<Object> l = new ArrayList<>();
            for (Ev e : c.events) if (e.start.isBefore(to) && e.end().isAfter(from)) l.add(ev(e, false, null));
            if (!l.isEmpty()) chans.put(c.id, l); // never an empty array: the app's streaming parser breaks on it
        }
        return chans.isEmpty() ? ok() : ok("channels", chans);
    }

    private Map<String, Object> timeshift(Req q, Ev e, String path) {
        long epoch = e.start.atZone(ZoneId.systemDefault()).toEpochSecond(), pad = e.ch.archiveHours > 0 ? 300 : 0;
        // the stream runs from timeshiftBeforeEvent before the event to timeshiftAfterEvent after it
        return ok("url", q.base + "stream/" + path + (e.ch.drm == 1 ? ".mpd" : ".m3u8") + "?start=" + epoch, "duration", e.dur + 3 * pad,
                "startTime", e.start.minusSeconds(pad).format(SEC), "timedataUrl", q.base + "timedata/" + e.id + "/index.txt",
                "event", ev(e, true, null), "drm", e.ch.drm);
    }

    private static Rec rec(Account a, String id) {
        for (Rec r : a.recs) if (String.valueOf(r.id).equals(id)) return r;
        return null;
    }

    private static Rule rule(Account a, String id) {
        for (Rule r : a.rules) if (String.valueOf(r.id).equals(id)) return r;
        return null;
    }

    private Item item(String id) {
        try {
            return d.items.get(Long.parseLong(id));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Map<String, Object> pvr(Req q, Account a) {
        List<Object> recs = new ArrayList<>(), rules = new ArrayList<>();
        for (Rec r : a.recs) {
            Map<String, Object> m = o("id", String.valueOf(r.id), "title", r.ev.title, "duration", r.ev.dur, "eventDuration", r.ev.dur,
                    "channel", r.ev.ch.id, "startTime", r.ev.start.format(MIN), "created", r.created.format(MIN),
                    "expires", r.expires.format(DAY), "canProlong", r.prolonged ? "0" : "1");
            if (r.rule != null) m.put("ruleId", String.valueOf(r.rule.id));
            m.putAll(o("enabled", "1", "timedataUrl", q.base + "timedata/" + r.ev.id + "/index.txt", "channelName", r.ev.ch.name,
                    "drm", String.valueOf(r.ev.ch.drm), "event", ev(r.ev, true, "pvr")));
            recs.add(m);
        }
        for (Rule r : a.rules)
            rules.add(o("id", String.valueOf(r.id), "name", r.first.title, "type", "series", "beginning", r.first.start.format(MIN),
                    "created", r.created.format(MIN), "disabled", r.disabled ? "1" : "0"));
        int used = StubData.used(a);
        return ok("summary", o("availableDuration", a.capacity, "recordedDuration", used, "freeDuration", a.capacity - used),
                "records", recs, "rules", rules);
    }

    private Map<String, Object> orderStatus(Req q, Order o) {
        List<Object> l = new ArrayList<>();
        double sum = 0;
        String cur = "CZK";
        int vat = 0;
        for (Map.Entry<Long, Long> x : o.items.entrySet()) {
            Item it = d.items.get(x.getValue());
            sum += Double.parseDouble(it.price);
            cur = it.currency;
            vat = it.vat;
            l.add(o("id", x.getKey(), "name", it.name, "quantity", 1.0, "sumPrice", price(it.price, it.vat, it.currency),
                    "type", "service", "service", it.id));
        }
        boolean pending = "pending".equals(o.status);
        return ok("order", o("id", o.id, "canEdit", pending, "canCancel", pending, "recurrence", null,
                "price", price(String.valueOf(sum), vat, cur)), "orderItems", l, "payLink", q.base + "pay/" + o.id);
    }

    private static Map<String, Object> price(String p, int vat, String cur) {
        return o("price", Double.parseDouble(p), "vatPercent", (double) vat, "currency", cur);
    }

    // ---- vod-api/ ----

    private Map<String, Object> vod(String name, Req q) {
        Pairing pa = d.live(q.q.get("PHPSESSID"));
        if (pa == null) pa = d.live(q.cookie);
        if (pa == null) return err("not logged");
        Account a = pa.acc;
        switch (name) {
            case "get-category-entries": {
                List<Object> cats = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                String sel = q.q.get("categories"), pkg = q.q.get("package");
                if (sel == null || sel.isEmpty()) {
                    // The account's favourites are a category of their own while it has any.
                    if (pkg == null && !a.favorites.isEmpty()) cats.add(cat("favorite", "Favorites", new ArrayList<>(a.favorites)));
                    for (Cat c : d.cats.values()) cats.add(cat(c.id + "", c.name, c.entries));
                    if (pkg != null) for (Entry e : d.entries.values()) if (String.valueOf(e.item).equals(pkg)) ids.add(e.id);
                } else {
                    for (String id : sel.split(",")) {
                        List<Integer> in = id.equals("favorite") ? new ArrayList<>(a.favorites) : null;
                        Cat c = in == null ? d.cats.get(parseLong(id)) : null;
                        if (in == null && c == null) return err("unknown entry");
                        if (c != null) in = c.entries;
                        cats.add(cat(id, c != null ? c.name : "Favorites", in));
                        ids.addAll(in);
                    }
                }
                Map<String, Object> es = o();
                if (q.q.containsKey("entries"))
                    for (int id : ids) {
                        Entry e = d.entries.get(id);
                        if (!"1".equals(q.q.get("onlyAccessible")) || d.accessible(a, e)) es.put(id + "", entry(q, a, e));
                    }
                return ok("categories", cats, "entries", es);
            }
            case "get-entry": {
                Entry e = d.entries.get((int) parseLong(q.q.get("entryId")));
                if (e == null) return err("unknown entry");
                List<Object> evs = new ArrayList<>(), rel = new ArrayList<>();
                for (VodEv v : e.events) evs.add(vodEvent(a, v));
                for (Entry x : d.entries.values()) if (x != e && !Collections.disjoint(x.cats, e.cats)) rel.add(entry(q, a, x));
                return ok("entry", entry(q, a, e), "events", evs, "related", rel);
            }
            case "filter-entries": {
                Map<String, String> f = new HashMap<>();
                parseQuery(q.q.get("metadata"), f);
                String n = f.getOrDefault("name", "").toLowerCase();
                List<Object> l = new ArrayList<>();
                for (Entry e : d.entries.values()) if (e.name.toLowerCase().contains(n)) l.add(entry(q, a, e));
                return ok("entries", l);
            }
            case "add-favorite-entry":
            case "remove-favorite-entry": {
                Entry e = d.entries.get((int) parseLong(q.q.get("entryId")));
                if (e == null) return err("unknown entry");
                if (name.startsWith("add")) a.favorites.add(e.id); else a.favorites.remove(e.id);
                return ok();
            }
            case "get-event-stream": {
                int id = (int) parseLong(q.q.get("eventId"));
                VodEv v = d.vodEvents.get(id);
                Entry trailerOf = null;
                for (Entry e : d.entries.values()) if (e.trailer == id) trailerOf = e;
                if (v == null && trailerOf == null) return err("unknown entry");
                if (v != null && !d.accessible(a, v.entry)) return err("not allowed");
                Map<String, Object> evj = v != null ? vodEvent(a, v) : o("id", id, "duration", 60, "type", "video");
                return ok("event", evj, "stream", o("drm", 0, "url", q.base + "stream/vod/" + id + ".m3u8"));
            }
            case "set-watched": {
                VodEv v = d.vodEvents.get((int) parseLong(q.q.get("eventId")));
                if (v == null) return err("unknown entry");
                a.watched.put(v.id, new int[]{(int) parseLong(q.q.get("position")), (int) (System.currentTimeMillis() / 1000)});
                return ok();
            }
        }
        return err("unknown");
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, Object> cat(String id, String name, List<Integer> entries) {
        List<Object> ids = new ArrayList<>();
        for (int e : entries) ids.add(String.valueOf(e));
        return o("id", id, "name", name, "entryCount", String.valueOf(ids.size()), "entries", ids);
    }

    private Map<String, Object> vodEvent(Account a, VodEv v) {
        Map<String, Object> m = o("id", v.id, "duration", v.dur, "type", "video");
        if (!v.season.isEmpty()) m.putAll(o("season", v.season, "episode", v.episode));
        int[] w = a.watched.get(v.id);
        if (w != null) m.putAll(o("watchedPosition", w[0], "watchedLast", w[1]));
        return m;
    }

    private Map<String, Object> entry(Req q, Account a, Entry e) {
        double watched = 0;
        for (VodEv v : e.events) {
            int[] w = a.watched.get(v.id);
            if (w != null) watched = Math.max(watched, Math.min(1.0, w[0] / (double) v.dur));
        }
        boolean acc = d.accessible(a, e);
        Map<String, Object> m = o("id", e.id, "name", e.name, "type", e.type, "year", e.year, "accessible", acc,
                "parentalRating", e.rating, "watched", watched, "favorite", a.favorites.contains(e.id), "trailerEvent", e.trailer,
                "poster", q.base + "img/poster-" + e.id + ".jpg", "backdrop", q.base + "img/backdrop-" + e.id + ".jpg",
                "description", e.desc);
        List<Object> genres = new ArrayList<>();
        for (long c : e.cats) genres.add(o("id", String.valueOf(c), "name", d.cats.get(c).name));
        m.put("genres", genres);
        if (!e.creators.isEmpty()) {
            Map<String, Object> creators = o();
            for (String role : e.creators.split(";")) {
                List<Object> l = new ArrayList<>();
                for (String n : role.substring(role.indexOf(':') + 1).split(",")) l.add(o("id", Math.abs(n.hashCode()), "name", n));
                creators.put(role.substring(0, role.indexOf(':')), l);
            }
            m.put("creators", creators);
        }
        Item it = d.items.get(e.item);
        if (!acc && it != null) {
            int n = 0;
            for (Entry x : d.entries.values()) if (x.item == it.id) n++;
            Map<String, Object> vp = o("price", it.price, "vatPercent", it.vat, "currency", it.currency);
            m.put("order", List.of(o("orderGroup", 1, "orderName", it.name, "orderEntries", n, "catalog", 1, "catalogName", "VOD",
                    "subscription", o("price", vp, "duration", it.duration, "priceListItem", it.id, "priceListItemName", it.name))));
        }
        return m;
    }

    // ---- collector ----

    private Resp collector(Req q) {
        if (!q.method.equals("POST")) return new Resp(405, "text/plain", new byte[0]);
        collectorBodies.add(q.body);
        List<Map<String, Object>> found = new ArrayList<>();
        try {
            findFlows(StubJson.parse(q.body), found);
        } catch (RuntimeException e) {
            log("collector: body is not JSON: " + e);
        }
        for (Map<String, Object> f : found) log("collector flow " + StubJson.write(f));
        flows.addAll(found);
        return new Resp(o("status", 1, "received", found.size()));
    }

    /** Flows are the objects with a "flow" key, wherever the wrapper puts them (also inside a JSON string). */
    @SuppressWarnings("unchecked")
    private static void findFlows(Object v, List<Map<String, Object>> out) {
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            if (m.get("flow") instanceof String) { out.add(m); return; }
            for (Object x : m.values()) findFlows(x, out);
        } else if (v instanceof List) {
            for (Object x : (List<Object>) v) findFlows(x, out);
        } else if (v instanceof String && ((String) v).trim().startsWith("{")) {
            try {
                findFlows(StubJson.parse((String) v), out);
            } catch (RuntimeException ignored) {
                // a plain string
            }
        }
    }

    // ---- streams, images, timed data, web pages ----

    private Resp stream(String p) {
        if (p.endsWith(".ts")) {
            byte[] b = new byte[188 * 4];
            java.util.Arrays.fill(b, (byte) 0xff);
            for (int i = 0; i < b.length; i += 188) { b[i] = 0x47; b[i + 1] = 0x1f; b[i + 2] = (byte) 0xff; b[i + 3] = 0x10; }
            return new Resp(200, "video/mp2t", b);
        }
        String[] path = p.substring(8, p.lastIndexOf('.')).split("/");
        Long length = length(path);
        if (p.endsWith(".mpd")) return new Resp(200, "application/dash+xml", ("<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" "
                + (length == null ? "type=\"dynamic\"" : "type=\"static\" mediaPresentationDuration=\"PT" + length + "S\"")
                + " minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\">"
                + "<Period><AdaptationSet mimeType=\"video/mp4\"><ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>"
                + "<Representation id=\"1\" bandwidth=\"100000\"><BaseURL>seg.mp4</BaseURL>"
                + "</Representation></AdaptationSet></Period></MPD>").getBytes(StandardCharsets.UTF_8));
        Ev e = event(path);
        Chan c = path.length == 1 ? d.channels.get(path[0]) : e != null ? e.ch : null;
        StringBuilder audio = new StringBuilder();
        if (c != null) for (String l : c.audio.split(",")) audio.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",LANGUAGE=\"").append(l).append("\"\n");
        if (p.endsWith(".m3u8")) return new Resp(200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n" + audio + "#EXT-X-TARGETDURATION:"
                + (length == null ? "10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\nseg0.ts\n" : length + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:" + length + ".0,\nseg0.ts\n#EXT-X-ENDLIST\n"))
                .getBytes(StandardCharsets.UTF_8));
        return new Resp(404, "text/plain", new byte[0]);
    }

    /** The event of a timeshift (ts/<event id>) or recording (rec/<record id>) stream. */
    private synchronized Ev event(String[] path) {
        if (path.length < 2) return null;
        for (Account a : d.accounts) for (Rec r : a.recs) if (path[0].equals("rec") && String.valueOf(r.id).equals(path[1])) return r.ev;
        return d.events.get(path[1]);
    }

    /**
     * Seconds of a stream: a timeshift or recording runs from timeshiftBeforeEvent before its event
     * to timeshiftAfterEvent after it (null while that end is still to come: it grows, as live does);
     * a VOD event (or trailer) is as long as the catalogue says; a channel is live (null).
     */
    private synchronized Long length(String[] path) {
        if (path.length < 2) return null;
        if (path[0].equals("vod")) {
            VodEv v = d.vodEvents.get((int) parseLong(path[1]));
            return v != null ? (long) v.dur : 60L;
        }
        Ev e = event(path);
        if (e == null) return null;
        long pad = e.ch.archiveHours > 0 ? 300 : 0;
        LocalDateTime end = e.end().plusSeconds(2 * pad);
        return end.isAfter(StubData.now()) ? null : pad + e.dur + 2 * pad;
    }

    private static synchronized byte[] image(String fmt) throws IOException {
        if (jpg == null) {
            System.setProperty("java.awt.headless", "true");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, 0x203040 + (x << 8));
            for (String f : new String[]{"jpg", "png"}) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, f, out);
                if (f.equals("jpg")) jpg = out.toByteArray(); else png = out.toByteArray();
            }
        }
        return fmt.equals("png") ? png : jpg;
    }

    /** #START / #DATA text: one thumbnail a minute over the event; the sprite sits beside the index. */
    private Resp timedata(Req q, String p) throws IOException {
        if (p.endsWith(".jpg")) return new Resp(200, "image/jpeg", image("jpg"));
        String[] parts = p.split("/");
        Ev e = parts.length > 2 ? d.events.get(parts[2]) : null;
        if (e == null) return new Resp(404, "text/plain", new byte[0]);
        long t0 = e.start.atZone(ZoneId.systemDefault()).toEpochSecond();
        StringBuilder b = new StringBuilder("#START:" + t0 + ":60\n");
        for (int s = 0; s < e.dur; s += 60)
            b.append("#DATA:").append(t0 + s).append(':').append(t0 + Math.min(s + 60, e.dur)).append(":thumbnail\n")
                    .append("URL=\"thumbs.jpg\",FORMAT=\"jpg\",X=\"0\",Y=\"0\",WIDTH=\"160\",HEIGHT=\"90\"\n");
        return new Resp(200, "text/plain; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Resp webLogin(Req q) {
        Pairing pa = d.webTokens.remove(q.q.getOrDefault("token", ""));
        if (pa == null || d.pairings.get(pa.deviceId) != pa) return html(403, "Login failed", "<p>invalid token</p>");
        String sid = rnd(13);
        d.sessions.put(sid, pa);
        Resp r = new Resp(302, "text/plain", new byte[0]);
        r.cookie = sid;
        r.location = q.q.getOrDefault("url", q.base + "web/home");
        return r;
    }

    /** Payment page: the stand-in never pays; it shows the order's state and offers "cancel". */
    private Resp payPage(Req q, String p) {
        String[] parts = p.split("/");
        Order o = d.orders.get(parseLong(parts.length > 2 ? parts[2] : ""));
        if (o == null) return html(404, "Unknown order", "");
        boolean cancel = parts.length > 3 && parts[3].equals("cancel");
        if (cancel && "pending".equals(o.status)) o.status = "cancelled";
        StringBuilder b = new StringBuilder("<p>Order " + o.id + ": <b id=\"status\">" + o.status + "</b></p><ul>");
        for (long it : o.items.values()) b.append("<li>").append(esc(d.items.get(it).name)).append(' ').append(d.items.get(it).price)
                .append(' ').append(d.items.get(it).currency).append("</li>");
        b.append("</ul>");
        if ("pending".equals(o.status)) b.append("<p>Waiting for payment.</p><a id=\"cancel\" href=\"/pay/").append(o.id)
                .append("/cancel\">Cancel order</a> <a id=\"check\" href=\"/pay/").append(o.id).append("?check=1\">Check status</a>");
        if (cancel || q.q.containsKey("check") || !"pending".equals(o.status))
            b.append("<script>if(window.Android)Android.orderStatusChanged(\"").append(o.status).append("\");</script>");
        return html(200, "Payment", b.toString());
    }

    private static Resp html(int code, String title, String body) {
        return new Resp(code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
