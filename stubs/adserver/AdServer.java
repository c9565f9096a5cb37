package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad server, which can't be had: a small HTTP server on this machine that serves
 * the offers of an id page by page from a JSON data file ({"id": [offer, ...]}) and the images in
 * the img folder beside it, and records the stats it receives.
 *   GET /offers?id=1001&pn=1&ps=20  ->  {"datas": {"sId": 1001, "pn": 1, "total": 25, "list": [...]}}
 *   GET /stats?ev=click&...         ->  {} (the query is recorded)
 *   GET /img/name.png
 * An offer's "icon" and "image" given as "/img/..." are sent as addresses on this server.
 */
public class AdServer {

    private final HttpServer server;
    private final JSONObject offers;
    private final File imageDir;
    private final List<String> stats = new ArrayList<String>();

    public AdServer(File dataFile, int port) throws IOException, JSONException {
        offers = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        imageDir = new File(dataFile.getAbsoluteFile().getParentFile(), "img");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/offers", this::serveOffers);
        server.createContext("/stats", this::recordStat);
        server.createContext("/img/", this::serveImage);
        server.start();
    }

    /**
     * Runs the server on its own: AdServer data.json port.
     */
    public static void main(String[] args) throws Exception {
        AdServer server = new AdServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("ad server at " + server.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The queries of the stats received so far, in order.
     */
    public List<String> getStats() {
        synchronized (stats) {
            return new ArrayList<String>(stats);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serveOffers(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JSONArray all = offers.optJSONArray(query.get("id"));
        if (all == null) {
            all = new JSONArray();
        }
        int page = Integer.parseInt(query.get("pn"));
        int size = Integer.parseInt(query.get("ps"));
        try {
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
                JSONObject offer = new JSONObject(all.getJSONObject(i).toString());
                for (String key : new String[] {"icon", "image"}) {
                    if (offer.optString(key).startsWith("/")) {
                        offer.put(key, getUrl() + offer.getString(key).substring(1));
                    }
                }
                list.put(offer);
            }
            JSONObject datas = new JSONObject().put("sId", query.get("id")).put("pn", page)
                    .put("total", all.length()).put("list", list);
            reply(exchange, 200, "application/json", new JSONObject().put("datas", datas).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void recordStat(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (stats) {
            stats.add(query);
        }
        System.out.println("ad server stat: " + query);
        reply(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        File file = new File(imageDir, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            reply(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
