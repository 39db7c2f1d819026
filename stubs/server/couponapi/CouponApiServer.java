/*
 * Stand-in for the coupon API server, which can't be had here: answers the app's two GETs on
 * 127.0.0.1 from a JSON data file of banners and of products, each product with its category id.
 */
package couponapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CouponApiServer {
    public static final int PAGE_SIZE = 5;
    public static final int CODE_NO_MORE = 10006;

    private CouponApiServer() {
    }

    /** Serves the data file on 127.0.0.1 at port (0: a free one) until the server is stopped. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/banners", exchange -> send(exchange, answer(200, data.get("banners"))));
        server.createContext("/products", exchange -> send(exchange, products(data.getAsJsonArray("products"), query(exchange))));
        server.start();
        return server;
    }

    /** One page (from 1) of the products of the comma-separated ids, all for none. */
    private static JsonObject products(JsonArray all, Map<String, String> query) {
        List<String> cids = Arrays.asList(query.getOrDefault("cids", "").split(","));
        boolean allCategories = query.getOrDefault("cids", "").isEmpty();
        JsonArray matching = new JsonArray();
        for (JsonElement product : all) {
            if (allCategories || cids.contains(product.getAsJsonObject().get("cid").getAsString())) {
                matching.add(product);
            }
        }
        int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        if (matching.size() > 0 && from >= matching.size()) {
            return answer(CODE_NO_MORE, null);
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, matching.size()); i++) {
            page.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("productInfos", page);
        return answer(200, data);
    }

    private static JsonObject answer(int code, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", code == 200 ? "ok" : "no more products");
        answer.add("data", data);
        return answer;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
