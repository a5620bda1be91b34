package example.newsplatform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the news platform's server (h5.newsplatform.example, h5cms.newsplatform.example),
 * which can't be had here. It answers the four requests the presenters make: the article counts,
 * the Citicbank sign, the Youzan init token and the Youzan login. Each signed request is checked
 * with the key and text the app signed; a bad sign is refused.
 *
 * Start: java -cp target/classes example.newsplatform.NewsPlatformServer 8088
 * and run the app with -Dnewsplatform.server=127.0.0.1:8088.
 */
public class NewsPlatformServer {

    /** The key and site id the platform gave the app. */
    private static final String SECRET = "YOUR_PRIVATE_KEY";
    private static final String SID = "YOUR_SID";

    private final HttpServer server;
    private final Map<String, Integer> reads = new ConcurrentHashMap<>();

    public NewsPlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String reply;
                int status = 200;
                try {
                    // The path as sent: a leading "//" would otherwise read as a host.
                    reply = answer(exchange.getRequestURI().toString().split("\\?")[0], form(exchange.getRequestBody()));
                } catch (GeneralSecurityException e) {
                    reply = e.toString();
                    status = 500;
                }
                if (reply == null) {
                    reply = "not found";
                    status = 404;
                }
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String answer(String path, Map<String, String> form) throws GeneralSecurityException {
        if (path.endsWith("/api/getArticleStatCount")) {
            // Each request counts a read of the article; an id that is no number gets an empty reply.
            String id = form.get("articleID");
            if (id == null || !id.matches("\\d+")) {
                return "";
            }
            return "{\"articleID\":" + id + ",\"countClick\":" + reads.merge(id, 1, Integer::sum) + "}";
        }
        if (path.endsWith("/api/getCiticbankSignAndEncryptBody")) {
            String uid = form.get("uid");
            String mobile = form.get("mobile");
            if (!signed(form, SID + form.get("sources") + mobile + uid)) {
                return refused();
            }
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(SECRET.getBytes(StandardCharsets.UTF_8)), "AES"));
            String body = Base64.getEncoder().encodeToString(aes.doFinal(("{\"uid\":\"" + uid + "\",\"mobile\":\"" + mobile + "\"}").getBytes(StandardCharsets.UTF_8)));
            return "{\"success\":true,\"encryptBody\":\"" + body + "\",\"sign\":\"" + hmac(body) + "\"}";
        }
        if (path.endsWith("/api/youzanInitToken")) {
            String deviceID = form.get("deviceID");
            if (!signed(form, form.get("sid") + deviceID)) {
                return refused();
            }
            return "{\"success\":true,\"access_token\":\"" + hmac(form.get("sid") + deviceID) + "\"}";
        }
        if (path.endsWith("/api/youzanLogin")) {
            String uid = form.get("uid");
            String deviceID = form.get("deviceid");
            if (!signed(form, form.get("sid") + uid + deviceID)) {
                return refused();
            }
            return "{\"success\":true,\"uid\":\"" + uid + "\",\"access_token\":\"" + hmac(form.get("sid") + uid + deviceID) + "\"}";
        }
        return null;
    }

    private boolean signed(Map<String, String> form, String text) throws GeneralSecurityException {
        return hmac(text).equals(form.get("sign"));
    }

    private static String refused() {
        return "{\"success\":false,\"msg\":\"sign error\"}";
    }

    private static String hmac(String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        NewsPlatformServer server = new NewsPlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("news platform stand-in on 127.0.0.1:" + server.getPort());
    }
}
