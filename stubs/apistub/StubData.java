// Stand-in for the IPTV API server: its state (accounts, pairings, channels, EPG, PVR, VOD, orders) read from the seed file.
package apistub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class StubData {
    static final int EPG_DAYS = 7;

    static final class Account {
        String id, email, password, pin, name;
        int deviceLimit, capacity;
        final List<Rec> recs = new ArrayList<>();
        final List<Rule> rules = new ArrayList<>();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Map<Integer, int[]> watched = new HashMap<>(); // vod event id -> {position s, epoch s}
        final Set<Long> paidItems = new HashSet<>();
        final Map<String, String> links = new HashMap<>();   // accessService -> accessToken
        String refusal; // ApiStub.setAccountRefusal
    }

    static final class Pairing {
        String deviceId, password, serial, product, type;
        Account acc;
        boolean pinLocked = true, drm;
    }

    static final class Chan {
        String id, name, type, lock, group, audio, avail;
        int drm, archiveHours;
        final List<Ev> events = new ArrayList<>();
    }

    static final class Ev {
        String id, title, desc, series;
        Chan ch;
        LocalDateTime start;
        int dur; // seconds
        LocalDateTime end() { return start.plusSeconds(dur); }
    }

    static final class Rec {
        int id;
        Ev ev;
        Rule rule;
        LocalDateTime created;
        LocalDate expires;
        boolean prolonged;
    }

    static final class Rule {
        int id;
        Ev first;
        LocalDateTime created;
        boolean disabled;
    }

    static final class Cat { long id; String name; final List<Integer> entries = new ArrayList<>(); }

    static final class Entry {
        int id, year, rating, trailer;
        long item;
        String name, type, desc, creators;
        final List<Long> cats = new ArrayList<>();
        final List<VodEv> events = new ArrayList<>();
    }

    static final class VodEv { int id, dur; String season, episode; Entry entry; }

    static final class Item { long id; String code, name, desc, price, currency, duration, channels; int vat; }

    static final class Order {
        long id;
        Account acc;
        String status = "pending";
        final Map<Long, Long> items = new LinkedHashMap<>(); // order item id -> shopping item id
    }

    final List<Account> accounts = new ArrayList<>();
    final List<String[]> qualities = new ArrayList<>();
    final Map<String, Chan> channels = new LinkedHashMap<>();
    final Map<String, Ev> events = new HashMap<>();
    final Map<Long, Cat> cats = new LinkedHashMap<>();
    final Map<Integer, Entry> entries = new LinkedHashMap<>();
    final Map<Integer, VodEv> vodEvents = new HashMap<>();
    final Map<Long, Item> items = new LinkedHashMap<>();
    final Map<String, Pairing> pairings = new LinkedHashMap<>(); // deviceId -> pairing, oldest first
    final Map<String, Pairing> sessions = new HashMap<>();
    final Map<String, Pairing> webTokens = new HashMap<>();
    final TreeMap<Long, Order> orders = new TreeMap<>();
    int nextId = 100;
    /** How far the stand-in's clock is ahead of the real one (ApiStub.advanceClock). */
    static volatile java.time.Duration ahead = java.time.Duration.ZERO;

    static LocalDateTime now() { return LocalDateTime.now().plus(ahead); }

    StubData(Path seed) throws IOException {
        Map<String, List<String[]>> shows = new LinkedHashMap<>();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "account": {
                    Account a = new Account();
                    a.id = String.valueOf(accounts.size() + 1);
                    a.email = f[1]; a.password = f[2]; a.pin = f[3]; a.name = f[4];
                    a.deviceLimit = Integer.parseInt(f[5]); a.capacity = Integer.parseInt(f[6]);
                    accounts.add(a);
                    break;
                }
                case "quality": qualities.add(new String[]{f[1], f[2], f[3]}); break;
                case "channel": {
                    Chan c = new Chan();
                    c.id = f[1]; c.name = f[2]; c.type = f[3]; c.lock = f[4]; c.drm = Integer.parseInt(f[5]);
                    c.group = f[6]; c.archiveHours = Integer.parseInt(f[7]); c.audio = f[8]; c.avail = f[9];
                    channels.put(c.id, c);
                    break;
                }
                case "show": shows.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f); break;
                case "vodcat": {
                    Cat c = new Cat();
                    c.id = Long.parseLong(f[1]); c.name = f[2];
                    cats.put(c.id, c);
                    break;
                }
                case "vodentry": {
                    Entry e = new Entry();
                    e.id = Integer.parseInt(f[1]); e.name = f[2]; e.type = f[3]; e.year = Integer.parseInt(f[4]);
                    for (String c : f[5].split(",")) { e.cats.add(Long.parseLong(c)); cats.get(Long.parseLong(c)).entries.add(e.id); }
                    e.rating = Integer.parseInt(f[6]); e.item = Long.parseLong(f[7]); e.trailer = Integer.parseInt(f[8]); e.desc = f[9]; e.creators = f.length > 10 ? f[10] : "";
                    entries.put(e.id, e);
                    break;
                }
                case "vodevent": {
                    VodEv v = new VodEv();
                    v.entry = entries.get(Integer.parseInt(f[1]));
                    v.id = Integer.parseInt(f[2]); v.dur = Integer.parseInt(f[3]); v.season = f[4]; v.episode = f[5];
                    v.entry.events.add(v);
                    vodEvents.put(v.id, v);
                    break;
                }
                case "item": {
                    Item i = new Item();
                    i.id = Long.parseLong(f[1]); i.code = f[2]; i.name = f[3]; i.desc = f[4]; i.price = f[5];
                    i.vat = Integer.parseInt(f[6]); i.currency = f[7]; i.duration = f[8]; i.channels = f.length > 9 ? f[9] : "";
                    items.put(i.id, i);
                    break;
                }
                default: throw new IOException("unknown seed line: " + line);
            }
        }
        // Each channel's shows start at their seed times every day, EPG_DAYS back and forward; a show runs until the next.
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, List<String[]>> s : shows.entrySet()) {
            Chan c = channels.get(s.getKey());
            List<String[]> day = s.getValue();
            for (int d = -EPG_DAYS; d <= EPG_DAYS; d++) {
                for (int i = 0; i < day.size(); i++) {
                    String[] f = day.get(i);
                    Ev e = new Ev();
                    e.ch = c; e.title = f[3]; e.desc = f[5];
                    e.start = today.plusDays(d).atTime(LocalTime.parse(f[2]));
                    LocalDateTime end = i + 1 < day.size() ? today.plusDays(d).atTime(LocalTime.parse(day.get(i + 1)[2])) : today.plusDays(d + 1).atStartOfDay();
                    e.dur = (int) java.time.Duration.between(e.start, end).getSeconds();
                    e.series = "1".equals(f[4]) ? c.id + "-" + e.title.replaceAll("\\W", "") : null;
                    e.id = c.id + "-" + e.start.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
                    c.events.add(e);
                    events.put(e.id, e);
                }
            }
        }
    }

    /** "timeshift" inside the channel's archive, "pvr" for what is still to come, otherwise "none". */
    static String availability(Ev e) {
        LocalDateTime now = now();
        if (e.ch.archiveHours > 0 && e.start.isBefore(now) && e.end().isAfter(now.minusHours(e.ch.archiveHours))) return "timeshift";
        return e.start.isAfter(now) || e.end().isAfter(now) ? "pvr" : "none";
    }

    static int used(Account a) {
        int sum = 0;
        for (Rec r : a.recs) sum += r.ev.dur;
        return sum;
    }

    static Rec recordOf(Account a, Ev e) {
        for (Rec r : a.recs) if (r.ev == e) return r;
        return null;
    }

    /** Records e for a; null when it is already recorded, or "no space". */
    String record(Account a, Ev e, Rule rule) {
        if (recordOf(a, e) != null) return "already created";
        if (used(a) + e.dur > a.capacity) return "no space";
        Rec r = new Rec();
        r.id = nextId++; r.ev = e; r.rule = rule; r.created = now().withSecond(0).withNano(0);
        r.expires = e.start.toLocalDate().plusDays(30);
        a.recs.add(r);
        return null;
    }

    /** Records the rule's remaining episodes; returns how many it added. Disables the rule when space runs out. */
    int schedule(Account a, Rule rule) {
        int added = 0;
        for (Ev e : rule.first.ch.events) {
            if (e.start.isBefore(rule.first.start) || !rule.first.series.equals(e.series) || "none".equals(availability(e))) continue;
            String err = record(a, e, rule);
            if ("no space".equals(err)) { rule.disabled = true; break; }
            // An episode recorded on its own joins the new rule.
            if ("already created".equals(err) && recordOf(a, e).rule == null) recordOf(a, e).rule = rule;
            if (err == null) added++;
        }
        return added;
    }

    boolean accessible(Account a, Entry e) { return e.item == 0 || a.paidItems.contains(e.item); }

    Pairing live(String sid) {
        Pairing p = sid == null ? null : sessions.get(sid);
        return p != null && pairings.get(p.deviceId) == p ? p : null;
    }

    Order openOrder(Account a) {
        for (Order o : orders.descendingMap().values()) if (o.acc == a && "pending".equals(o.status)) return o;
        return null;
    }
}
