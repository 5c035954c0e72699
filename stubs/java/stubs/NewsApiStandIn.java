/*
 * Stand-in for the news agency's mobile API server, which can't be had here.
 *
 * It serves every path the app calls under /mobile-server/ from stubs/news-data.json (or the file named by the
 * system property "stubs.data") with real logic: languages, init (tabs, template, register state), per-tab and
 * per-language lists with incremental sync and tombstones, search, single-item look-ups, the breaking-news feed,
 * push registration and the contact page. Routing looks at the path only (the host is ignored, empty segments are
 * dropped). Only the JDK's com.sun.net.httpserver and Gson are used.
 *
 * Data file conventions: every item carries "minutesAgo" (and optionally "updatedMinutesAgo"); its dates are set to
 * now minus that many minutes when the item is loaded, so answers always carry recent epoch-ms dates. The text
 * "{base}" is replaced by this server's base URL; such media links answer 404, so art that can't load stays blank.
 * Fields an item leaves out are filled with defaults so every JSON object sent has every field of its app class.
 * Galleries carry an extra "languageId" key (Gson ignores it on the app side); one without it belongs to every language.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class NewsApiStandIn {

    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final List<String> KINDS = Arrays.asList("news", "infographic", "photoGallery", "videoGallery",
            "breakingNews", "hotNews", "urgentNews", "bannerList", "liveBroadcast");
    /** Tab.type -> kind (1 news, 2 infographic, 3 photo gallery, 4 video gallery). */
    private static final String[] TAB_KINDS = {null, "news", "infographic", "photoGallery", "videoGallery"};
    /** searchType -> kind (1 news, 2 photo gallery, 3 video gallery, 4 infographic). */
    private static final String[] SEARCH_KINDS = {null, "news", "photoGallery", "videoGallery", "infographic"};
    private static final String[][] FEED = {{"breakingNews", "breakingNewsList"}, {"liveBroadcast", "liveBroadcastList"},
            {"bannerList", "bannerList"}, {"hotNews", "hotNewsList"}, {"urgentNews", "urgentNewsList"}};
    private static final Set<String> DATE_KEYS = new HashSet<>(Arrays.asList("publishDate", "updateDate", "createDate", "date"));
    /** Every field of each app class with its default (JSON key order = Kotlin property order). */
    private static final JsonObject SHAPES = JsonParser.parseString("{"
            + "news:{id:0,newsId:0,tabId:0,headline:'',spot:'',content:'',category:'',publishDate:0,updateDate:0,"
            + "mediaLink:'',secondaryImageLink:'',link:'',newsOrder:0,photoGalleryId:0,videoGalleryId:0,sectionId:0,"
            + "deleted:false,archive:false,languageId:0,imageSubtitle:'',contentSignLanguageVideo:null,contentTypeId:0,"
            + "isInReadingList:false},"
            + "infographic:{id:0,itemId:0,title:'',subtitle:'',description:'',link:'',infographic:'',photographer:'',"
            + "createDate:0,deleted:false,languageId:0},"
            + "photoGallery:{id:0,headline:'',galleryId:0,shareLink:'',createDate:0,updateDate:0,galleryPhoto:'',"
            + "description:'',images:[],isInReadingList:false,deleted:false},"
            + "photo:{photoId:0,title:'',description:'',link:'',author:'',date:0,shareLink:''},"
            + "videoGallery:{id:0,galleryId:0,title:'',description:'',mediaLink:'',thumbnailLink:'',shareLink:'',date:0,"
            + "updateDate:0,deleted:false,isInReadingList:false,videoType:1},"
            + "general:{id:0,newsId:0,tabId:0,headline:'',spot:'',content:'',category:'',publishDate:0,updateDate:0,"
            + "mediaLink:'',secondaryImageLink:'',mediaType:'',link:'',newsOrder:0,photoGalleryId:0,videoGalleryId:0,"
            + "videoLink:null,itemType:0,viewType:1,sectionId:0,sectionTitle:'',visible:true,deleted:false,archive:false,"
            + "languageId:0,liveBroadcast:false,imageSubtitle:''},"
            + "tab:{id:0,name:'',color:'',headlineCount:0,displayOrder:0,pushAvailable:false,type:1,menuVisible:true}"
            + "}").getAsJsonObject();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;
    private final List<JsonObject> tabs = new ArrayList<>();
    private final Map<String, Map<Integer, JsonObject>> items = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> gone = new HashMap<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private volatile boolean failing;
    private volatile String latestVersion;

    private NewsApiStandIn(HttpServer server, String raw) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
        this.data = JsonParser.parseString(raw.replace("{base}", base)).getAsJsonObject();
        this.latestVersion = str(data.get("latestVersion"), null);
        for (JsonElement t : arr(data, "tabs")) tabs.add(normalize("tab", t.getAsJsonObject().deepCopy(), 0));
        long now = System.currentTimeMillis();
        for (String kind : KINDS) {
            items.put(kind, new LinkedHashMap<>());
            gone.put(kind, new HashMap<>());
            for (JsonElement e : arr(data, kind)) store(kind, e.getAsJsonObject(), now);
        }
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "news-api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Reads the data file, binds 127.0.0.1 on a free port and starts serving. */
    public static NewsApiStandIn start() throws IOException {
        String path = System.getProperty("stubs.data", "stubs/news-data.json");
        String raw = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        NewsApiStandIn standIn = new NewsApiStandIn(server, raw);
        server.start();
        return standIn;
    }

    public String baseUrl() { return base; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Replaces the item of that kind with the same id, or adds it. */
    public synchronized void putItem(String kind, JsonObject item) {
        store(checkKind(kind), item, System.currentTimeMillis());
    }

    /** Removes the item; list syncs then answer a tombstone for it to clients that still list its id. */
    public synchronized void removeItem(String kind, int id) {
        JsonObject old = items.get(checkKind(kind)).remove(id);
        if (old != null) {
            JsonObject tomb = old.deepCopy();
            tomb.addProperty("deleted", true);
            gone.get(kind).put(id, tomb);
        }
    }

    /** Bodies of push/registerv2 received, in order. */
    public synchronized List<JsonObject> registrations() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : registrations) out.add(r.deepCopy());
        return out;
    }

    /** When true every request answers HTTP 500 with an empty body. */
    public void setFailing(boolean failing) { this.failing = failing; }

    /** Sent as init's latestVersion; non-null makes the app offer an update. */
    public void setLatestVersion(String version) { this.latestVersion = version; }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int status; final String type; final String body;
        Reply(int status, String type, String body) { this.status = status; this.type = type; this.body = body; }
    }

    private static final Reply NOT_FOUND = new Reply(404, null, "");

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] in = readAll(ex.getRequestBody());
            if (failing) {
                reply = new Reply(500, null, "");
            } else {
                List<String> seg = new ArrayList<>();
                for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) seg.add(s);
                String text = new String(in, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                synchronized (this) {
                    reply = route(ex.getRequestMethod(), seg, body, query(ex.getRequestURI().getRawQuery()));
                }
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, null, "");
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private Reply route(String method, List<String> seg, JsonObject body, Map<String, String> query) {
        if (seg.size() < 2 || !seg.get(0).equals("mobile-server")) return NOT_FOUND;
        String path = String.join("/", seg.subList(1, seg.size()));
        boolean post = method.equals("POST"), get = method.equals("GET");
        if (post && path.equals("application/languages")) return json(languages(body));
        if (post && path.equals("application/initv2")) return json(init(body));
        if (post && path.equals("request/news/getListByIdv2")) return json(list(body));
        if (post && path.equals("request/searchv2")) return json(search(body));
        if (post && seg.size() == 5 && path.startsWith("request/news/singlev2/")) return singleNews(toInt(seg.get(4), -1));
        if (post && path.equals("request/infographic/single")) return single("infographic", body);
        if (post && path.equals("request/photoGallery/single")) return single("photoGallery", body);
        if (post && path.equals("request/videoGallery/singleWithType")) return single("videoGallery", body);
        if (get && seg.size() >= 5 && path.startsWith("request/breakingNews/withLiveBroadcastBannerHotNewsUrgentNews/"))
            return json(feed(toInt(seg.get(4), -1)));
        if (get && path.equals("view/contact")) return contact(toInt(query.get("languageId"), -1));
        if (post && path.equals("push/registerv2")) {
            registrations.add(body.deepCopy());
            return new Reply(200, JSON_TYPE, "true");
        }
        return NOT_FOUND;
    }

    private Reply json(JsonElement e) { return new Reply(200, JSON_TYPE, gson.toJson(e)); }

    // ---------------------------------------------------------------- endpoints

    /** Languages by displayOrder; when languageArray names codes, only those. */
    private JsonArray languages(JsonObject body) {
        Set<String> wanted = new HashSet<>();
        for (JsonElement e : arr(body, "languageArray")) wanted.add(str(e, ""));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(data, "languages")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingInt(l -> toInt(l.get("displayOrder"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject l : all) if (wanted.isEmpty() || wanted.contains(str(l.get("code"), ""))) out.add(l.deepCopy());
        return out;
    }

    private JsonObject init(JsonObject body) {
        int lang = toInt(body.get("languageId"), -1);
        String device = str(body.get("uniqueDeviceId"), null);
        JsonObject r = new JsonObject();
        r.add("languages", languages(body));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : tabs) if (toInt(t.get("languageId"), -1) == lang) mine.add(t);
        mine.sort(Comparator.comparingInt(t -> toInt(t.get("displayOrder"), 0)));
        JsonArray tabArray = new JsonArray();
        for (JsonObject t : mine) {
            JsonObject copy = t.deepCopy();
            copy.remove("languageId");
            tabArray.add(copy);
        }
        r.add("tabs", tabArray);
        r.add("templateItem", data.get("templateItem").deepCopy());
        r.addProperty("breakingNewsPeriod", toInt(data.get("breakingNewsPeriod"), 10));
        r.add("breakingNewsImage", orNull(data.get("breakingNewsImage")));
        r.add("urgentNewsImage", orNull(data.get("urgentNewsImage")));
        boolean registered = false;
        for (JsonObject reg : registrations)
            registered |= device != null && device.equals(str(reg.get("uniqueDeviceIdentifier"), null));
        r.addProperty("registerState", registered);
        r.addProperty("latestVersion", latestVersion);
        r.add("autoDirectNewsId", JsonNull.INSTANCE);
        return r;
    }

    /** getListByIdv2: everything, or (with idList/latestDate) only what the client lacks plus tombstones. */
    private JsonArray list(JsonObject body) {
        int tabId = toInt(body.get("tabId"), -1);
        JsonObject tab = null;
        for (JsonObject t : tabs) if (toInt(t.get("id"), -2) == tabId) tab = t;
        int type = tab == null ? 0 : toInt(tab.get("type"), 0);
        JsonArray out = new JsonArray();
        if (type < 1 || type >= TAB_KINDS.length) return out;
        String kind = TAB_KINDS[type];
        int lang = toInt(tab.get("languageId"), -1);
        Predicate<JsonObject> mine = kind.equals("news") ? o -> toInt(o.get("tabId"), -2) == tabId : o -> inLanguage(o, lang);
        boolean incremental = present(body, "idList") || present(body, "latestDate");
        Set<Integer> known = new HashSet<>();
        for (JsonElement e : arr(body, "idList")) known.add(toInt(e, Integer.MIN_VALUE));
        long latest = toLong(body.get("latestDate"), 0);
        String dateKey = kind.equals("infographic") ? "createDate" : "updateDate";
        for (JsonObject o : newestFirst(kind, mine))
            if (!incremental || !known.contains(id(o)) || toLong(o.get(dateKey), 0) > latest) out.add(o);
        if (incremental) for (int id : known) if (!items.get(kind).containsKey(id)) out.add(tombstone(kind, id, tabId, lang));
        return out;
    }

    private JsonObject tombstone(String kind, int id, int tabId, int lang) {
        JsonObject t = gone.get(kind).get(id);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", id);
            if (kind.equals("news")) { t.addProperty("newsId", id); t.addProperty("tabId", tabId); }
            t.addProperty("languageId", lang);
            t = normalize(kind, t, 0);
        }
        t = t.deepCopy();
        t.addProperty("deleted", true);
        return t;
    }

    private JsonArray search(JsonObject body) {
        String q = str(body.get("searchString"), "").trim().toLowerCase(Locale.ROOT);
        int lang = toInt(body.get("languageId"), -1);
        int type = toInt(body.get("searchType"), 0);
        JsonArray out = new JsonArray();
        if (type < 1 || type >= SEARCH_KINDS.length) return out;
        String kind = SEARCH_KINDS[type];
        Set<Integer> seenArticles = new HashSet<>();
        for (JsonObject o : newestFirst(kind, o -> inLanguage(o, lang))) {
            String text = String.join(" ", str(o.get("headline"), ""), str(o.get("title"), ""), str(o.get("spot"), ""),
                    str(o.get("subtitle"), ""), str(o.get("description"), ""), str(o.get("content"), "").replaceAll("<[^>]*>", " "));
            if (!text.toLowerCase(Locale.ROOT).contains(q)) continue;
            if (kind.equals("news") && !seenArticles.add(toInt(o.get("newsId"), 0))) continue;
            out.add(general(kind, o, lang, type));
        }
        return out;
    }

    /** A list item as a GeneralNewsItem; galleries and infographics use their own id as newsId. */
    private JsonObject general(String kind, JsonObject o, int lang, int itemType) {
        JsonObject g = new JsonObject();
        g.add("id", o.get("id"));
        g.add("newsId", kind.equals("news") ? o.get("newsId") : o.get("id"));
        g.addProperty("languageId", o.has("languageId") ? toInt(o.get("languageId"), lang) : lang);
        g.addProperty("itemType", itemType);
        g.addProperty("viewType", itemType);
        switch (kind) {
            case "news":
                for (String k : SHAPES.getAsJsonObject("news").keySet())
                    if (SHAPES.getAsJsonObject("general").has(k) && !g.has(k)) g.add(k, o.get(k));
                g.addProperty("mediaType", "image");
                break;
            case "photoGallery":
                copy(o, g, "headline", "headline", "description", "spot", "createDate", "publishDate", "updateDate", "updateDate",
                        "galleryPhoto", "mediaLink", "shareLink", "link", "id", "photoGalleryId");
                g.addProperty("mediaType", "photoGallery");
                break;
            case "videoGallery":
                copy(o, g, "title", "headline", "description", "spot", "date", "publishDate", "updateDate", "updateDate",
                        "thumbnailLink", "mediaLink", "mediaLink", "videoLink", "shareLink", "link", "id", "videoGalleryId");
                g.addProperty("mediaType", "video");
                break;
            default: // infographic
                copy(o, g, "title", "headline", "subtitle", "spot", "description", "content", "createDate", "publishDate",
                        "createDate", "updateDate", "infographic", "mediaLink", "link", "link");
                g.addProperty("mediaType", "infographic");
        }
        return normalize("general", g, 0);
    }

    private Reply singleNews(int newsId) {
        for (JsonObject o : items.get("news").values())
            if (toInt(o.get("newsId"), -2) == newsId) return json(o);
        return NOT_FOUND;
    }

    private Reply single(String kind, JsonObject body) {
        JsonArray ids = arr(body, "idList");
        JsonObject o = ids.size() == 0 ? null : items.get(kind).get(toInt(ids.get(0), Integer.MIN_VALUE));
        return o == null ? NOT_FOUND : json(o);
    }

    private JsonObject feed(int lang) {
        JsonObject r = new JsonObject();
        for (String[] f : FEED) {
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(f[0], o -> inLanguage(o, lang))) list.add(o);
            r.add(f[1], list);
        }
        return r;
    }

    private Reply contact(int lang) {
        JsonObject pages = data.getAsJsonObject("contact");
        String html = pages == null ? null : str(pages.get(String.valueOf(lang)), null);
        return html == null ? NOT_FOUND : new Reply(200, "text/html; charset=utf-8", html);
    }

    // ---------------------------------------------------------------- data helpers

    private static String checkKind(String kind) {
        if (!KINDS.contains(kind)) throw new IllegalArgumentException("unknown kind " + kind);
        return kind;
    }

    private void store(String kind, JsonObject item, long now) {
        JsonObject o = item.deepCopy();
        if (!present(o, "languageId") && present(o, "tabId") && !kind.contains("Gallery")) {
            for (JsonObject t : tabs) if (toInt(t.get("id"), -2) == toInt(o.get("tabId"), -1)) o.add("languageId", t.get("languageId"));
        }
        o = normalize(kind, o, now);
        items.get(kind).put(id(o), o);
        gone.get(kind).remove(id(o));
    }

    /** Fills every missing field of the kind's app class; dates come from minutesAgo / updatedMinutesAgo. */
    private static JsonObject normalize(String kind, JsonObject o, long now) {
        String shape = SHAPES.has(kind) ? kind : "general";
        long minutes = toLong(o.remove("minutesAgo"), 0);
        long updated = toLong(o.remove("updatedMinutesAgo"), minutes);
        if (now == 0) now = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : SHAPES.getAsJsonObject(shape).entrySet()) {
            String k = f.getKey();
            if (o.has(k)) out.add(k, o.get(k));
            else if (DATE_KEYS.contains(k)) out.addProperty(k, now - (k.equals("updateDate") ? updated : minutes) * 60_000L);
            else out.add(k, f.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> f : o.entrySet()) if (!out.has(f.getKey())) out.add(f.getKey(), f.getValue());
        if (shape.equals("photoGallery")) {
            JsonArray images = new JsonArray();
            for (JsonElement p : out.getAsJsonArray("images")) {
                JsonObject photo = p.getAsJsonObject().deepCopy();
                if (!photo.has("date") && !photo.has("minutesAgo")) photo.addProperty("minutesAgo", minutes);
                images.add(normalize("photo", photo, now));
            }
            out.add("images", images);
        }
        return out;
    }

    /** Items of a kind matching the filter, newest first (ties by id). */
    private List<JsonObject> newestFirst(String kind, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items.get(kind).values()) if (filter.test(o)) out.add(o);
        out.sort(Comparator.comparingLong((JsonObject o) -> -dateOf(o)).thenComparingInt(NewsApiStandIn::id));
        return out;
    }

    private static long dateOf(JsonObject o) {
        for (String k : new String[]{"publishDate", "createDate", "date"}) if (present(o, k)) return toLong(o.get(k), 0);
        return 0;
    }

    private static boolean inLanguage(JsonObject o, int lang) {
        return !present(o, "languageId") || toInt(o.get("languageId"), -1) == lang;
    }

    private static void copy(JsonObject from, JsonObject to, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) if (from.has(pairs[i])) to.add(pairs[i + 1], from.get(pairs[i]));
    }

    private static int id(JsonObject o) { return toInt(o.get("id"), 0); }

    private static boolean present(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull(); }

    private static JsonArray arr(JsonObject o, String k) {
        return present(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static JsonElement orNull(JsonElement e) { return e == null ? JsonNull.INSTANCE : e.deepCopy(); }

    private static String str(JsonElement e, String dflt) {
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? dflt : e.getAsString();
    }

    /** Accepts a JSON number, a numeric JSON string, or a plain String. */
    private static int toInt(Object v, int dflt) { return (int) toLong(v, dflt); }

    private static long toLong(Object v, long dflt) {
        try {
            if (v instanceof JsonPrimitive) return ((JsonPrimitive) v).isNumber()
                    ? ((JsonPrimitive) v).getAsLong() : Long.parseLong(((JsonPrimitive) v).getAsString().trim());
            if (v instanceof String) return Long.parseLong(((String) v).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
        return dflt;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
