// Stand-in for the clinic's servers (www.diagnostics-lab.example, web-diagnostics-lab.example,
// www.clinic.example): one HTTPS server on 127.0.0.1:443 that answers from the data files in stubs/data.
// Start it in-process with StubServer.start(), or from the project root with
// java -cp <gson.jar> stubs/com/evrivik/stubserver/StubServer.java
package com.evrivik.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static final String WWW = "www.diagnostics-lab.example";
    public static final String URANIA = "web-diagnostics-lab.example";
    public static final String CLINIC = "www.clinic.example";
    static final String KEYSTORE = "target/stub-server.jks", PASSWORD = "stubpass", DATA = "stubs/data/";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static HttpsServer server;
    static final Map<String, String> loggedIn = new ConcurrentHashMap<>();   // device -> personal code
    static final Map<String, String> registered = new ConcurrentHashMap<>(); // device -> tipo
    static final Map<String, JsonObject> searches = new ConcurrentHashMap<>(); // sstkn -> patient + its listed reports

    /** Whether a device registered itself for notifications (APPLOGIN with device and tipo alone). */
    public static boolean isRegistered(String device) {
        return registered.containsKey(device);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println(server == null ? "Port 443 is already in use"
                : "Stub server on https://127.0.0.1:443 for " + WWW + ", " + URANIA + ", " + CLINIC);
    }

    /** Starts the server once; if the port is already served (another class loader started it), does nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(KEYSTORE)) { ks.load(in, PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s;
        try {
            s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            return;
        }
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        s.createContext("/", StubServer::handle);
        s.start();
        server = s;
    }

    /** Stops the server, so that requests fail to connect until the next start(). */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String raw = ex.getRequestURI().toString(); // toString keeps a leading "//" as sent
            int q = raw.indexOf('?');
            String path = q < 0 ? raw : raw.substring(0, q);
            Map<String, String> p = query(q < 0 ? "" : raw.substring(q + 1));
            if (host.equals(WWW)) www(ex, path);
            else if (host.equals(URANIA)) urania(ex, path, p);
            else if (host.equals(CLINIC)) echo(ex);
            else send(ex, 404, "text/plain", new byte[0]);
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- www.diagnostics-lab.example: news, magazines, sede pages ----

    static void www(HttpExchange ex, String path) throws IOException {
        Matcher m;
        if (path.equals("//api/get_recent_posts")) {
            JsonArray posts = new JsonArray();
            for (JsonElement e : sorted(data("news.json"), "date", true)) {
                JsonObject d = e.getAsJsonObject(), post = new JsonObject();
                String content = d.get("content").getAsString(), text = content.replaceAll("<[^>]*>", " ").trim();
                String[] words = text.split("\\s+");
                post.add("id", d.get("id"));
                post.add("title", d.get("title"));
                post.addProperty("title_plain", d.get("title").getAsString().replaceAll("<[^>]*>", ""));
                post.addProperty("content", content);
                post.addProperty("excerpt", "<p>" + String.join(" ", java.util.Arrays.copyOf(words, Math.min(12, words.length)))
                        + (words.length > 12 ? " [&hellip;]" : "") + "</p>");
                post.add("date", d.get("date"));
                posts.add(post);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", "ok");
            out.addProperty("count", posts.size());
            out.add("posts", posts);
            json(ex, out);
        } else if (path.equals("/vp-api/api-pdf.php")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(data("magazines.json"), "date", true)) {
                JsonObject d = e.getAsJsonObject(), mag = new JsonObject();
                int id = d.get("id_pdf").getAsInt();
                mag.addProperty("id_pdf", id);
                mag.add("title", d.get("title"));
                mag.addProperty("thumb", "https://" + WWW + "/vp-api/thumbs/" + id + ".png");
                mag.addProperty("url", "https://" + WWW + "/vp-api/pdf/magazine-" + id + ".pdf");
                mag.add("date", d.get("date"));
                out.add(mag);
            }
            json(ex, out);
        } else if ((m = match("/vp-api/(thumbs/|pdf/magazine-)(\\d+)\\.(png|pdf)", path)) != null) {
            JsonObject mag = find(data("magazines.json").getAsJsonArray(), "id_pdf", m.group(2));
            if (mag == null || m.group(1).startsWith("t") != m.group(3).equals("png")) { send(ex, 404, "text/plain", new byte[0]); return; }
            if (m.group(3).equals("png")) {
                send(ex, 200, "image/png", png(90, 120, mag.get("id_pdf").getAsInt() * 0x2F4A6B | 0x404040));
            } else {
                List<List<String>> pages = new ArrayList<>();
                for (JsonElement page : mag.getAsJsonArray("pages")) pages.add(List.of(mag.get("title").getAsString(), page.getAsString()));
                send(ex, 200, "application/pdf", pdf(pages));
            }
        } else if ((m = match("/sedi/(\\w+)/([\\w-]+)\\.(json|html)", path)) != null) {
            JsonObject all = data("sedi.json").getAsJsonObject(), sede = all.getAsJsonObject("sedi").getAsJsonObject(m.group(1));
            String name = m.group(2);
            if (sede == null) send(ex, 404, "text/plain", new byte[0]);
            else if (m.group(3).equals("html")) {
                JsonElement text = sede.getAsJsonObject("pages").get(name);
                if (text == null) send(ex, 404, "text/plain", new byte[0]);
                else html(ex, sede.get("name").getAsString(), text.getAsString());
            } else if (name.equals("avvisi") || name.equals("prenota")) {
                JsonObject src = sede.getAsJsonObject(name.equals("avvisi") ? "warning" : "reserve"), out = new JsonObject();
                out.add("title_page", src.get("title_page"));
                JsonArray sections = src.getAsJsonArray("sections");
                for (int i = 0; i < sections.size(); i++) out.add(String.valueOf(i), sections.get(i));
                json(ex, out);
            } else if (name.equals("servizi")) {
                JsonArray out = new JsonArray();
                for (JsonElement c : sede.getAsJsonArray("menu")) {
                    JsonObject cat = new JsonObject();
                    JsonArray links = new JsonArray();
                    cat.add("macro", c.getAsJsonObject().get("macro"));
                    for (JsonElement slug : c.getAsJsonObject().getAsJsonArray("link")) {
                        JsonObject link = new JsonObject();
                        link.add("title", all.getAsJsonObject("servizi").getAsJsonObject(slug.getAsString()).get("title"));
                        link.addProperty("url", "https://" + WWW + "/servizi/" + slug.getAsString() + ".html");
                        links.add(link);
                    }
                    cat.add("link", links);
                    out.add(cat);
                }
                json(ex, out);
            } else send(ex, 404, "text/plain", new byte[0]);
        } else if ((m = match("/servizi/(\\w+)\\.html", path)) != null) {
            JsonObject s = data("sedi.json").getAsJsonObject().getAsJsonObject("servizi").getAsJsonObject(m.group(1));
            if (s == null) send(ex, 404, "text/plain", new byte[0]);
            else html(ex, s.get("title").getAsString(), s.get("text").getAsString());
        } else send(ex, 404, "text/plain", new byte[0]);
    }

    // ---- web-diagnostics-lab.example: notifications login/logout, reports and their PDF ----

    static void urania(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        Matcher m;
        String device = p.get("device"), code = p.get("codiceper");
        if (path.equals("/URAWEB3Q/APPLOGIN.pgm") && code == null) {
            if (device == null || device.isEmpty()) { stato(ex, "ERRORE - dispositivo mancante"); return; }
            registered.put(device, String.valueOf(p.get("tipo")));
            stato(ex, "OK");
        } else if (path.equals("/URAWEB3Q/APPLOGIN.pgm")) {
            if (patient(code, p.get("pin")) == null) stato(ex, "ERRORE - codice personale o pin errati");
            else if (device == null || device.isEmpty()) stato(ex, "ERRORE - dispositivo mancante");
            else if (loggedIn.containsKey(device)) stato(ex, "LOGIN GIA' EFFETTUATO");
            else { loggedIn.put(device, code); stato(ex, "OK"); }
        } else if (path.equals("/URAWEB3Q/APPLOGOUT.pgm")) {
            if (device != null && code != null && loggedIn.remove(device, code)) stato(ex, "OK");
            else stato(ex, "ERRORE - codice e dispositvo con login non attivo");
        } else if (path.equals("/uraweb3q/app03.pgm") && p.containsKey("sstkn")) {
            JsonObject search = searches.get(p.get("sstkn"));
            JsonObject out = new JsonObject();
            if (search == null) out.addProperty("sstkn", "");
            else {
                String flags = String.valueOf(p.get("arr_id_tplg"));
                out.addProperty("sstkn", p.get("sstkn"));
                // an unusable selection gives an empty file name, as the app expects from a failed build
                out.addProperty("url_pdf", "https://" + URANIA + "/uraweb3q/pdf/"
                        + (selected(search, flags) == null ? "" : p.get("sstkn") + "_" + flags) + ".pdf");
            }
            JsonArray arr = new JsonArray();
            arr.add(out);
            json(ex, arr);
        } else if (path.equals("/uraweb3q/app03.pgm")) {
            JsonObject pat = patient(p.get("cod_pers"), p.get("pin"));
            if (pat == null) { stato(ex, "ERRORE - codice personale o pin errati"); return; }
            LocalDate from, to;
            try {
                from = p.containsKey("data_inizio") ? LocalDate.parse(p.get("data_inizio"), DAY) : LocalDate.MIN;
                to = p.containsKey("data_fine") ? LocalDate.parse(p.get("data_fine"), DAY) : LocalDate.MAX;
            } catch (RuntimeException e) {
                stato(ex, "ERRORE - data non valida"); return;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : pat.getAsJsonArray("referti")) {
                LocalDate d = LocalDate.parse(e.getAsJsonObject().get("data").getAsString(), DAY);
                if (!d.isBefore(from) && !d.isAfter(to)) list.add(e.getAsJsonObject());
            }
            Comparator<JsonObject> byDate = Comparator.comparing(o -> LocalDate.parse(o.get("data").getAsString(), DAY));
            list.sort("D".equals(p.get("ord_vista")) ? byDate.reversed() : byDate);
            JsonArray tplg = new JsonArray(), listed = new JsonArray();
            for (JsonObject r : list) {
                JsonObject t = new JsonObject();
                t.add("id_tplg", r.get("id_tplg"));
                t.add("nm_tplg", r.get("nm_tplg"));
                t.add("dt_tplg", r.get("data"));
                tplg.add(t);
                listed.add(r);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject search = new JsonObject();
            search.add("patient", pat);
            search.add("reports", listed);
            searches.put(token, search);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"nome", "cognome", "indirizzo", "local"}) out.add(k, pat.get(k));
            out.addProperty("sstkn", token);
            out.add("arr_tplg", tplg);
            JsonArray arr = new JsonArray();
            arr.add(out);
            json(ex, arr);
        } else if ((m = match("/uraweb3q/pdf/(\\w+)_([01]+)\\.pdf", path)) != null) {
            JsonObject search = searches.get(m.group(1));
            List<JsonObject> sel = search == null ? null : selected(search, m.group(2));
            if (sel == null) { send(ex, 404, "text/plain", new byte[0]); return; }
            JsonObject pat = search.getAsJsonObject("patient");
            String who = "Paziente: " + pat.get("nome").getAsString() + " " + pat.get("cognome").getAsString();
            List<List<String>> pages = new ArrayList<>();
            for (JsonObject r : sel) pages.add(List.of("Referto: " + r.get("nm_tplg").getAsString(), who,
                    "Data: " + r.get("data").getAsString(), "Esito: " + r.get("esito").getAsString()));
            send(ex, 200, "application/pdf", pdf(pages));
        } else send(ex, 404, "text/plain", new byte[0]);
    }

    /** The reports picked by one 0/1 flag each, or null when the flags do not fit the search or pick none. */
    static List<JsonObject> selected(JsonObject search, String flags) {
        JsonArray reports = search.getAsJsonArray("reports");
        if (!flags.matches("[01]*") || flags.length() != reports.size() || !flags.contains("1")) return null;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < flags.length(); i++) if (flags.charAt(i) == '1') out.add(reports.get(i).getAsJsonObject());
        return out;
    }

    static JsonObject patient(String code, String pin) throws IOException {
        JsonObject pat = find(data("patients.json").getAsJsonArray(), "codice", code);
        return pat != null && pat.get("pin").getAsString().equals(pin) ? pat : null;
    }

    // ---- www.clinic.example: echoes the request headers (lower-case names), one per line ----

    static void echo(HttpExchange ex) throws IOException {
        StringBuilder sb = new StringBuilder();
        ex.getRequestHeaders().forEach((k, v) -> v.forEach(x -> sb.append(k.toLowerCase()).append(": ").append(x).append('\n')));
        send(ex, 200, "text/plain; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    static JsonElement data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA + name)), StandardCharsets.UTF_8));
    }

    static List<JsonElement> sorted(JsonElement array, String key, boolean newestFirst) {
        List<JsonElement> list = new ArrayList<>();
        array.getAsJsonArray().forEach(list::add);
        Comparator<JsonElement> c = Comparator.comparing(e -> e.getAsJsonObject().get(key).getAsString());
        list.sort(newestFirst ? c.reversed() : c);
        return list;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    static Map<String, String> query(String q) {
        Map<String, String> p = new HashMap<>();
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    static void stato(HttpExchange ex, String stato) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("stato", stato);
        JsonArray arr = new JsonArray();
        arr.add(o);
        json(ex, arr);
    }

    static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A PDF with one page per entry, each line of the entry as a line of Helvetica text. */
    static byte[] pdf(List<List<String>> pages) {
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 18 TL 56 780 Td");
            for (String line : pages.get(i))
                text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1); // one byte per char, so the offsets hold
    }

    /** A w x h RGB PNG in one colour with a white band across the middle. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                int c = Math.abs(y - h / 2) < h / 8 ? 0xFFFFFF : rgb;
                for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
