// Small replacement of the app's own server (pay.timenote.example and the update host), which
// cannot be had here, written for this project: a plain HTTP server on loopback for the endpoints
// the app calls (products, WeChat orders, sign-in by code, account refresh, version.json).
// start() points the app at it through the system property SERVER_KEY, which HttpManager and
// AboutViewModel read. It never grants VIP: there is no payment behind its orders.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimeNoteServer {
    public static final String SERVER_KEY = "timenote.server";

    private static TimeNoteServer running;

    private final ServerSocket socket;
    private final Map<String, Long> usersByOpenId = new LinkedHashMap<>();
    private final Map<Long, String> nicknames = new HashMap<>();
    /** The newest app version that version.json offers. */
    public volatile int latestVersion = 4532;

    private TimeNoteServer(int port) throws IOException {
        socket = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "TimeNoteServer");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server once per process on a free port and points the app at it. */
    public static synchronized TimeNoteServer start() throws IOException {
        if (running == null) running = new TimeNoteServer(0);
        System.setProperty(SERVER_KEY, running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line = in.readLine();
                if (line == null) continue;
                String target = line.split(" ")[1];
                while ((line = in.readLine()) != null && !line.isEmpty()) { /* headers are not used */ }
                int q = target.indexOf('?');
                String body = answer(q < 0 ? target : target.substring(0, q), query(q < 0 ? "" : target.substring(q + 1)));
                int status = body == null ? 404 : 200;
                byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                        + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private static Map<String, String> query(String q) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String p : q.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private synchronized String answer(String path, Map<String, String> q) {
        switch (path) {
            case "/product/getOnlineProduct":
                return payload("[" + product(1, "月度会员", 6f, 0, 1, 30L * DAY) + "," + product(2, "季度会员", 15f, 18, 2, 90L * DAY)
                        + "," + product(3, "年度会员", 45f, 72, 3, 365L * DAY) + "," + product(4, "永久会员", 98f, 0, 4, 0) + "]");
            case "/pay/getWechatOrderWithChannel": {
                String id = q.get("productId");
                if (!usersByOpenId.containsKey(q.get("openId")) || id == null || !id.matches("[1-4]")) return payload(null);
                long now = System.currentTimeMillis();
                // The sign is a Java hash of the product id and current time, not a WeChat Pay
                // signature over these fields made with a merchant key, so the WeChat SDK cannot
                // complete a payment from this order.
                return payload("{\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx" + now + id
                        + "\",\"noncestr\":\"" + Long.toHexString(now) + "\",\"timestamp\":\"" + now / 1000
                        + "\",\"package\":\"Sign=WXPay\",\"sign\":\"" + Integer.toHexString((id + now).hashCode()) + "\"}");
            }
            case "/account/loginByCode": {
                String code = q.get("code");
                if (code == null || code.isEmpty()) return payload(null);
                // No exchange with WeChat happens: the openId is built from the code itself, so
                // sending the same code again signs in the same user, whereas a real WeChat
                // authorization code works only once.
                String openId = "openid-" + code;
                if (!usersByOpenId.containsKey(openId)) {
                    long userId = 10000L + usersByOpenId.size() + 1;
                    usersByOpenId.put(openId, userId);
                    nicknames.put(userId, "时光记用户" + userId);
                }
                return payload(user(openId));
            }
            case "/account/login":
                return payload(usersByOpenId.containsKey(q.get("openId")) ? user(q.get("openId")) : null);
            case "/account/updateWechatInfo":
                for (Map.Entry<String, Long> e : usersByOpenId.entrySet()) {
                    if (String.valueOf(e.getValue()).equals(q.get("userId"))) return payload(user(e.getKey()));
                }
                return payload(null);
            case "/timenote_config/version.json":
                return "{\"version\":" + latestVersion + ",\"url\":\"" + baseUrl() + "timenote_config/app-release.apk\",\"desc\":\"修复已知问题\"}";
            default:
                return null;
        }
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String payload(String data) {
        return data == null ? "{\"code\":1,\"msg\":\"not found\",\"data\":null}" : "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String product(long id, String name, float price, int offPrice, int vipType, long time) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"price\":" + price + ",\"offPrice\":" + offPrice
                + ",\"vipType\":" + vipType + ",\"time\":" + time + "}";
    }

    private String user(String openId) {
        long id = usersByOpenId.get(openId);
        return "{\"userId\":" + id + ",\"nickname\":\"" + nicknames.get(id) + "\",\"wxOpenId\":\"" + openId
                + "\",\"unionId\":\"union-" + openId + "\",\"avatarUrl\":\"\",\"registerTime\":" + (1700000000000L + id)
                + ",\"vipType\":0,\"expiredTime\":0}";
    }

    public static void main(String[] args) throws Exception {
        TimeNoteServer server = start();
        System.out.println("TimeNoteServer at " + server.baseUrl() + " (system property " + SERVER_KEY + ")");
        Thread.currentThread().join();
    }
}
