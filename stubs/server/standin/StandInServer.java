/*
 * Stand-in for the SDK and game servers and the CDN, which cannot be had here: a small HTTP server
 * on loopback. It answers the float ball items, creates orders and serves the wallet config from
 * its data (data/server.json), checking each request's sign, and serves data/files/ as plain
 * files (hot-update config and manifests, game files and zips, the wallet APK, pages).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    public static final File DATA = new File("stubs/server/data");

    private final HttpServer server;
    private final JSONObject data;
    private final AtomicInteger orderCount = new AtomicInteger();
    /** Every request path that reached the server, in order. */
    public final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Starts on loopback; port 0 takes a free one. */
    public StandInServer(int port) throws Exception {
        data = new JSONObject(read(new File(DATA, "server.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** This server's base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            switch (path) {
                case "/api/float_ball_init.php":
                    answer(exchange, 200, floatBall(params).toString().getBytes(StandardCharsets.UTF_8));
                    break;
                case "/api/create_order.php":
                    answer(exchange, 200, createOrder(params).toString().getBytes(StandardCharsets.UTF_8));
                    break;
                case "/api/google_wallet.php":
                    answer(exchange, 200, wallet(params).toString().getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    File file = new File(DATA, "files" + path);
                    if (path.contains("..") || !file.isFile()) {
                        answer(exchange, 404, new byte[0]);
                    } else {
                        answer(exchange, 200, Files.readAllBytes(file.toPath()));
                    }
            }
        } catch (Exception e) {
            answer(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The float ball items of the game, each jump_url under this server. */
    private JSONObject floatBall(Map<String, String> p) throws Exception {
        if (!md5(p.get("uname") + p.get("game_code") + p.get("timestamp")).equals(p.get("sign"))) {
            return refuse(1, "bad sign");
        }
        JSONObject items = data.getJSONObject("float_ball").optJSONObject(p.get("game_code"));
        if (items == null) {
            return refuse(2, "no float ball for game " + p.get("game_code"));
        }
        JSONObject msg = new JSONObject();
        for (java.util.Iterator<String> icons = items.keys(); icons.hasNext(); ) {
            String icon = icons.next();
            msg.put(icon, new JSONObject().put("jump_url", url() + items.getString(icon)));
        }
        return new JSONObject().put("ret", 0).put("msg", msg);
    }

    /** A new order for a known product, with the names of the role's server and role. */
    private JSONObject createOrder(Map<String, String> p) throws Exception {
        String sign = md5(p.get("uname") + p.get("game_code") + p.get("product_id") + p.get("role_id")
                + p.get("server_id") + p.get("timestamp"));
        if (!sign.equals(p.get("sign"))) {
            return refuse(1, "bad sign");
        }
        JSONObject product = data.getJSONObject("products").optJSONObject(p.get("product_id"));
        if (product == null) {
            return refuse(2, "unknown product " + p.get("product_id"));
        }
        JSONObject order = new JSONObject()
                .put("order_num", p.get("game_code") + "-" + System.currentTimeMillis() + "-" + orderCount.incrementAndGet())
                .put("server_id", p.get("server_id"))
                .put("server_name", data.getJSONObject("servers").optString(p.get("server_id"), ""))
                .put("role_id", p.get("role_id"))
                .put("role_name", data.getJSONObject("roles").optString(p.get("role_id"), ""))
                .put("order_money", product.getString("money"))
                .put("product_desc", product.getString("desc"));
        return new JSONObject().put("ret", 0).put("msg", order);
    }

    /** The wallet config of the package, its apk_url under this server. */
    private JSONObject wallet(Map<String, String> p) throws Exception {
        if (!md5("brightplay" + p.get("game_code") + p.get("package_name")).equals(p.get("sign"))) {
            return refuse(1, "bad sign");
        }
        JSONObject config = data.getJSONObject("wallet").optJSONObject(p.get("package_name"));
        if (config == null) {
            return refuse(2, "no wallet config for " + p.get("package_name"));
        }
        config = new JSONObject(config.toString()).put("apk_url", url() + config.getString("apk_url"));
        return new JSONObject().put("ret", "0").put("msg", config);
    }

    private static JSONObject refuse(int ret, String msg) throws Exception {
        return new JSONObject().put("ret", ret).put("msg", msg);
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
