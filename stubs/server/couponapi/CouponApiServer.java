/* Stand-in for the coupon API server: the app's two GETs on 127.0.0.1, answered from a data file. */
package couponapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CouponApiServer {
    private static final int PAGE_SIZE = 5;

    /** Serves the data file at port (0: a free one). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/banners", exchange -> send(exchange, 200, data.get("banners")));
        server.createContext("/products", exchange -> products(exchange, data.getAsJsonArray("products")));
        server.start();
        return server;
    }

    private static void products(HttpExchange exchange, JsonArray all) throws IOException {
        String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        String cids = query.replaceAll("(^|.*&)cids=([^&]*).*", "$2");
        int from = (Integer.parseInt(query.replaceAll("(^|.*&)page=(\\d+).*", "$2")) - 1) * PAGE_SIZE;
        JsonArray matching = new JsonArray();
        for (JsonElement product : all) {
            if (cids.isEmpty() || ("," + cids + ",").contains("," + product.getAsJsonObject().get("cid").getAsString() + ",")) {
                matching.add(product);
            }
        }
        if (matching.size() > 0 && from >= matching.size()) {
            send(exchange, 10006, null);
            return;
        }
        JsonObject page = new JsonObject();
        page.add("productInfos", new JsonArray());
        for (int i = from; i < Math.min(from + PAGE_SIZE, matching.size()); i++) {
            page.getAsJsonArray("productInfos").add(matching.get(i));
        }
        send(exchange, 200, page);
    }

    public static void send(HttpExchange exchange, int code, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("data", data);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
