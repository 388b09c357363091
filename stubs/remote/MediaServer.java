// Stands in for the remote Instagram post JSON and Twitter media API, for tests and runs: every
// answer is built from the files of a local folder, and every media URL points back at this server.
package remote;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaServer {

    private final File folder;
    private final HttpServer server;

    public MediaServer(File folder) throws IOException {
        this.folder = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static MediaServer start(File folder) throws IOException {
        return new MediaServer(folder);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.matches("/(p|reel|tv)/[^/]+/?")) {
                post(ex, path.split("/")[2]);
            } else if (method.equals("POST") && path.equals("/twittervideodownloadv2/index.php")) {
                tweet(ex, formField(ex, "id"));
            } else if (method.equals("GET") && path.startsWith("/media/")) {
                media(ex, path.substring(7));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String code) throws IOException {
        List<File> files = files(code);
        if (files.isEmpty() && !code.startsWith(".") && new File(folder, code).isDirectory()) {
            // An empty post folder is a post that shows no media (a private one): no graphql.
            sendJson(ex, new JsonObject());
            return;
        }
        if (files.isEmpty()) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        files.sort(Comparator.comparing(File::getName));
        JsonObject media;
        if (files.size() == 1) {
            media = node(code, files.get(0));
        } else {
            JsonArray edges = new JsonArray();
            for (File file : files) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(code, file));
                edges.add(edge);
            }
            JsonObject sidecar = new JsonObject();
            sidecar.add("edges", edges);
            media = new JsonObject();
            media.add("edge_sidecar_to_children", sidecar);
        }
        JsonObject graphql = new JsonObject();
        graphql.add("shortcode_media", media);
        JsonObject root = new JsonObject();
        root.add("graphql", graphql);
        sendJson(ex, root);
    }

    private void tweet(HttpExchange ex, String id) throws IOException {
        List<File> files = files(id);
        if (files.isEmpty()) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        files.sort(Comparator.comparingLong(File::length).thenComparing(File::getName));
        JsonArray videos = new JsonArray();
        for (File file : files) {
            JsonObject video = new JsonObject();
            video.addProperty("url", mediaUrl(id, file));
            video.addProperty("type", isVideo(file) ? "video" : "image");
            videos.add(video);
        }
        JsonObject root = new JsonObject();
        root.add("videos", videos);
        sendJson(ex, root);
    }

    private void media(HttpExchange ex, String relative) throws IOException {
        File file = new File(folder, relative).getCanonicalFile();
        if (!file.getPath().startsWith(folder.getPath() + File.separator) || !file.isFile()) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    private JsonObject node(String code, File file) {
        JsonObject node = new JsonObject();
        node.addProperty("is_video", isVideo(file));
        if (isVideo(file)) {
            node.addProperty("video_url", mediaUrl(code, file));
        } else {
            // Each image gets one display_resources entry with only src, while Instagram's post
            // JSON lists several sizes, each with its width and height.
            JsonObject resource = new JsonObject();
            resource.addProperty("src", mediaUrl(code, file));
            JsonArray resources = new JsonArray();
            resources.add(resource);
            node.add("display_resources", resources);
        }
        return node;
    }

    private List<File> files(String name) {
        List<File> list = new ArrayList<>();
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..") || name.contains("/")
                || name.contains("\\")) {
            return list;
        }
        File[] files = new File(folder, name).listFiles(File::isFile);
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    private String mediaUrl(String dir, File file) {
        return baseUrl() + "/media/" + encode(dir) + "/" + encode(file.getName());
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isVideo(File file) {
        return file.getName().toLowerCase(Locale.ROOT).endsWith(".mp4");
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    private static String formField(HttpExchange ex, String key) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        for (String pair : new String(out.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
