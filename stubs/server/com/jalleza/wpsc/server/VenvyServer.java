/*
 * Stand-in of the embedded video SDK's server (what cn.com.oblenex.venvy.net.ReportUtil calls), for
 * tests and the start. JDK HttpServer on its own free loopback port plus Gson; the videos with
 * their tags and the tags' details are seeded from venvy-seed.json beside this file; registered
 * videos and report counts are kept in memory. A posted direct URL is registered (a seeded video
 * is known by its path, anything else gets a new id) and answered with its id and the URL to play;
 * tags and details are looked up by id. Links it hands out are built from its own address.
 * A site page registered through video/new is parsed (video/parse) into the quality lists of its
 * seeded page: the site is the one its host names, each segment a /media/ URL of this server; a
 * seeded JSON source at /source/ lists one /media/ URL per resolution. /media/ answers the
 * segments and streams of seeded pages and sources, and nothing else.
 */
package com.jalleza.wpsc.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class VenvyServer {
    private static final String API = "/v1/";
    private static HttpServer server;
    private static String base;
    private static JsonObject db;
    private static Map<String, JsonObject> registered;
    private static Map<String, Integer> reports;
    private static int seq;

    private VenvyServer() {
    }

    /**
     * Starts the server once, reloads the seed and clears what was registered and reported, and
     * points the SDK at it through the system property venvy.server. Returns its address.
     */
    public static synchronized String start() {
        if (server == null) {
            server = WpscServer.serve("venvy-server", VenvyServer::handle);
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        db = WpscServer.seed("venvy-seed.json");
        registered = new HashMap<>();
        reports = new HashMap<>();
        seq = 0;
        System.setProperty("venvy.server", base);
        return base;
    }

    /** How many reports of type ("video", "tagshow", "tagclick", "linkclick") named id arrived. */
    public static synchronized int reports(String type, String id) {
        return reports.getOrDefault(type + "/" + id, 0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        JsonObject reply;
        if (path.startsWith("/media/")) {
            media(ex, path.substring(6));
            return;
        }
        if (path.startsWith("/source/")) {
            source(ex, path);
            return;
        }
        if (path.startsWith("/page/")) {
            page(ex, path.substring(6));
            return;
        }
        try {
            Map<String, String> p = WpscServer.params(ex);
            synchronized (VenvyServer.class) {
                reply = path.startsWith(API) ? api(path.substring(API.length()), p) : null;
            }
        } catch (RuntimeException e) {
            reply = null;
            code = 400;
        }
        if (reply == null && code == 200) {
            code = 404;
        }
        byte[] body = (reply == null ? "{}" : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JsonObject api(String name, Map<String, String> p) {
        switch (name) {
            case "video/new":
            case "video/local": {
                String url = p.get("url");
                if (url == null || url.isEmpty()) return null;
                JsonObject video = video(url);
                JsonObject msg = new JsonObject();
                msg.addProperty("id", video.get("id").getAsString());
                JsonObject local = new JsonObject();
                local.addProperty("url", url);
                msg.add("localInfo", local);
                JsonArray source = new JsonArray();
                JsonObject link = new JsonObject();
                link.addProperty("link", url);
                source.add(link);
                msg.add("source", source);
                return wrap(msg);
            }
            case "video/tags": {
                JsonObject video = registered.get(p.get("id"));
                if (video == null) return null;
                JsonArray tags = video.has("tags") ? video.getAsJsonArray("tags") : new JsonArray();
                return wrap(tags);
            }
            case "tag/info": {
                JsonObject detail = db.getAsJsonObject("details").getAsJsonObject(p.get("id"));
                if (detail == null) return null;
                detail = detail.deepCopy();
                for (JsonElement link : detail.getAsJsonArray("links")) {
                    String url = link.getAsJsonObject().get("url").getAsString();
                    if (url.startsWith("/")) link.getAsJsonObject().addProperty("url", base + url);
                }
                return wrap(detail);
            }
            case "video/parse":
                return parse(p.get("link"));
            case "report": {
                String key = p.get("type") + "/" + p.get("id");
                reports.merge(key, 1, Integer::sum);
                JsonObject ok = new JsonObject();
                ok.addProperty("status", 1);
                return ok;
            }
            default:
                return null;
        }
    }

    /** A site page's quality lists; null for a page not seeded or a host that names no site. */
    private static JsonObject parse(String link) {
        URI uri = URI.create(link);
        JsonObject page = db.getAsJsonObject("pages").getAsJsonObject(uri.getPath());
        String site = null;
        for (String s : new String[]{"youku", "tudou", "iqiyi", "letv", "qq", "sohu", "hunantv", "pptv"}) {
            if (uri.getHost() != null && uri.getHost().contains(s)) site = s;
        }
        if (page == null || site == null) return null;
        JsonObject segs = new JsonObject();
        for (Map.Entry<String, JsonElement> quality : page.getAsJsonObject("segs").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement seconds : quality.getValue().getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("url", base + "/media" + uri.getPath() + "/" + quality.getKey() + "/" + (list.size() + 1) + ".ts");
                item.addProperty("seconds", seconds.getAsString());
                list.add(item);
            }
            segs.add(quality.getKey(), list);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("site", site);
        msg.addProperty("title", page.get("title").getAsString());
        msg.add("segs", segs);
        return wrap(msg);
    }

    /** A seeded JSON source: {"urls": [{"resolution", "securityUrl"}]}, one stream per resolution. */
    private static void source(HttpExchange ex, String path) throws IOException {
        JsonObject reply = null;
        synchronized (VenvyServer.class) {
            JsonArray resolutions = db.getAsJsonObject("sources").getAsJsonArray(path);
            if (resolutions != null) {
                JsonArray urls = new JsonArray();
                for (JsonElement r : resolutions) {
                    JsonObject url = new JsonObject();
                    url.addProperty("resolution", r.getAsString());
                    url.addProperty("securityUrl", base + "/media" + path + "/" + r.getAsString() + ".mp4");
                    urls.add(url);
                }
                reply = new JsonObject();
                reply.add("urls", urls);
            }
        }
        byte[] body = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A segment or stream under a seeded page or source (a few bytes, nothing decodes them). */
    private static void media(HttpExchange ex, String path) throws IOException {
        boolean known = false;
        synchronized (VenvyServer.class) {
            for (String owner : db.getAsJsonObject("pages").keySet()) known |= path.startsWith(owner + "/");
            for (String owner : db.getAsJsonObject("sources").keySet()) known |= path.startsWith(owner + "/");
        }
        byte[] body = known ? new byte[1024] : "not found".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", known ? "video/mp2t" : "text/plain");
        ex.sendResponseHeaders(known ? 200 : 404, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A detail's web page: its title and text. */
    private static void page(HttpExchange ex, String tagId) throws IOException {
        JsonObject detail;
        synchronized (VenvyServer.class) {
            detail = db.getAsJsonObject("details").getAsJsonObject(tagId);
        }
        byte[] body = (detail == null ? "not found" : "<html><head><meta charset=\"utf-8\"><title>" + detail.get("title").getAsString()
                + "</title></head><body><h1>" + detail.get("title").getAsString() + "</h1><p>" + detail.get("content").getAsString()
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(detail == null ? 404 : 200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The registered video for url: a seeded one with the same path, else one registered now. */
    private static JsonObject video(String url) {
        String path = URI.create(url).getPath();
        for (JsonObject v : registered.values()) {
            if (v.get("url").getAsString().equals(url)) return v;
        }
        JsonObject video = null;
        for (JsonElement e : db.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("path").getAsString().equals(path)) video = e.getAsJsonObject().deepCopy();
        }
        if (video == null) {
            video = new JsonObject();
            video.addProperty("id", "VN" + (++seq));
        }
        video.addProperty("url", url);
        registered.put(video.get("id").getAsString(), video);
        return video;
    }

    private static JsonObject wrap(JsonElement msg) {
        JsonObject o = new JsonObject();
        o.add("msg", msg);
        return o;
    }
}
