// Stand-in for the app's backend: a small HTTP server on the loopback address (JDK httpserver)
// serving the app's API under /api/app/ (see Api), the help pages, the banner images and an
// APK-like file for the version update. Its state lives in memory (see State).
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state = new State();
    private final String base;
    private byte[] apk;

    private BackendServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback.getHostAddress();
        base = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
        final Api api = new Api(state, base);
        http.createContext("/api/app/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                api.handle(ex);
            }
        });
        http.createContext("/pages/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                page(ex);
            }
        });
        http.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                image(ex);
            }
        });
        http.createContext("/download/app.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            }
        });
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
    }

    /** Starts the server on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** The app's api.root, e.g. http://127.0.0.1:port/api/app/ */
    public String root() {
        return base + "api/app/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code issued to the mobile, or null. */
    public String verifyCode(String mobile) {
        synchronized (state) {
            String[] code = state.codes.get(mobile);
            return code == null ? null : code[0];
        }
    }

    /** The version getBaseUrl reports; set a higher one to offer an update. */
    public void setAndroidVersionCode(String versionCode) {
        synchronized (state) {
            state.androidVersionCode = versionCode;
        }
    }

    /** The live state; lock on it when changing it while the app is talking to the server. */
    public State state() {
        return state;
    }

    private void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/pages/".length()).replace(".html", "");
        JSONObject page = state.seed.getJSONObject("pages").getJSONObject(name);
        if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString("title")
                + "</title></head><body><h2>" + page.getString("title") + "</h2>" + page.getString("body") + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** banner<i>.png: a 640x320 picture in the seed's colour i with a light band. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        int i = -1;
        if (name.matches("banner\\d+\\.png")) i = Integer.parseInt(name.replaceAll("\\D", ""));
        if (i < 0 || i >= state.seed.getJSONArray("banners").size()) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int color = Integer.parseInt(state.seed.getJSONArray("banners").getString(i).substring(1), 16);
        BufferedImage img = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 640; x++) img.setRGB(x, y, y > 200 && y < 240 ? 0xFFFFFF : color);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** A zip shaped like an APK, 256 KB of stored content, so a download shows progress. */
    private synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Unlike a real APK, this archive carries no signature, and its AndroidManifest.xml is
            // plain-text XML rather than Android's compiled binary XML, so Android's package
            // installer would reject it; it stands in only for the type and size of a download.
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"com.solvania.cxl\" versionName=\"" + state.androidVersionCode + "\"/>")
                        .getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                byte[] filler = new byte[256 * 1024];
                new Random(7).nextBytes(filler);
                zip.write(filler);
            }
            apk = out.toByteArray();
        }
        return apk;
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
