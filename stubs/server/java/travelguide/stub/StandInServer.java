/* Stands in for the app's backend (PROTOCOL.md), its image/audio/page hosts and Google Directions. */
package travelguide.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * In-memory server on 127.0.0.1. {@link #start()} runs one per class loader and points the app at it
 * (system properties travelguide.base_url, http.proxyHost, http.proxyPort). Content comes from
 * {@code <dir>/data.json}, files from {@code <dir>/files}, dir = property travelguide.server_dir
 * (default stubs/server). Accounts, sessions, orders and mails live in memory.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * The one source of every random value: session ids, order ids, verification codes, recovery
     * passwords and discount keys.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /**
     * Indexed by language_id minus one in password recovery: "1" gives "geo", "3" gives "rus".
     */
    private static final String[] LANGS = {"geo", "eng", "rus", "chn"};
    /**
     * The single instance, created at most once by start(int) under the class lock.
     */
    private static StandInServer running;

    private final HttpServer http;
    private final Path dir;
    /**
     * The whole parsed data.json; deactivate edits it in place, and every method reads from it.
     */
    private JsonObject data;
    /**
     * version starts at data.json's "version" and grows by one per deactivate; seedVersion keeps
     * the starting value as the version of every item never changed.
     */
    private int seedVersion, version;
    /**
     * Keys are "list/id", for example "tours/3", mapped to the version at which that item was
     * replaced.
     */
    private Map<String, Integer> changed;
    private List<User> users;
    private Map<String, User> sessions;
    private Map<String, Order> orders;
    private List<String> outbox;

    /**
     * code, codeEmail, codeDate and codeCountry hold what method 16 asked for; they reach the real
     * fields only when method 18 accepts the code before codeExpiry (epoch milliseconds).
     */
    private static final class User {
        String email, password, firstName, lastName, tel, dateOfBirth;
        int gender;
        Integer country;
        boolean verified;
        String code, codeEmail, codeDate;
        Integer codeCountry;
        long codeExpiry;
        final List<Purchase> purchases = new ArrayList<>();
    }

    /**
     * Dates are ISO yyyy-MM-dd strings, so purchase() can order them by plain string comparison;
     * keys lists the discount keys handed out for this purchase.
     */
    private static final class Purchase {
        int packageId;
        boolean bonus;
        String startDate, endDate;
        final List<String> keys = new ArrayList<>();
    }

    /**
     * amount is copied from booking.price when the order is made; no code path marks an order
     * paid.
     */
    private static final class Order {
        String id, amount, method;
        User user;
        int packageId;
        boolean bonus;
    }

    /** A refused request: becomes errorCode/message with empty params. */
    private static final class Fail extends RuntimeException {
        /**
         * Sent back as errorCode; the reply still has HTTP status 200.
         */
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StandInServer(int port, Path dir) throws IOException {
        this.dir = dir;
        // Loads data.json before the socket opens, so no request can arrive before data and the
        // in-memory maps exist; a missing file fails the constructor.
        resetForTest();
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Each exchange may run on its own pooled thread, so the shared state is reached only
        // through synchronized methods; daemon workers do not by themselves keep the JVM running.
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StandInServer start() {
        return start(0);
    }

    /** Starts the server on port (0 = any free) unless one runs already; sets the properties either way. */
    public static synchronized StandInServer start(int port) {
        // A failed constructor leaves running null, so a later call tries again.
        if (running == null) {
            try {
                running = new StandInServer(port, Paths.get(System.getProperty("travelguide.server_dir", "stubs/server")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not only the first, so the properties point at the running instance
        // even if something changed them in between.
        System.setProperty("travelguide.base_url", running.baseUrl());
        // With these proxy properties, plain http requests from HttpURLConnection to any host come
        // here, which is how image, audio, page and Directions hosts are all answered by handle.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        return running;
    }

    public static void main(String[] args) {
        // The optional first argument is the port; a non-number throws NumberFormatException.
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + s.baseUrl());
    }

    public int port() {
        // The port actually bound, which differs from the requested one when 0 was asked for.
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- for code among the tests -------------------------------------------------------------

    /** Reloads data.json and forgets accounts, sessions, orders, mails and deactivations. */
    public synchronized void resetForTest() {
        try (Reader r = new InputStreamReader(Files.newInputStream(dir.resolve("data.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // data.json must have an integer top-level "version"; without it this throws and the reset
        // fails.
        seedVersion = version = data.get("version").getAsInt();
        changed = new HashMap<>();
        users = new ArrayList<>();
        sessions = new HashMap<>();
        orders = new HashMap<>();
        outbox = new ArrayList<>();
    }

    /** Replaces item id of list ("tours", "Sight", "company", "city") by a tombstone in a new data version. */
    public synchronized void deactivate(String list, int id) {
        // An unknown list name gives null here, skips the loop and ends in the
        // IllegalArgumentException below.
        JsonArray items = data.getAsJsonArray(list);
        for (int i = 0; items != null && i < items.size(); i++) {
            JsonObject old = items.get(i).getAsJsonObject();
            if (old.get("id").getAsInt() == id) {
                // The tombstone keeps only id, activate=false and cityId, so a city-filtered Sight
                // query still returns it for its city.
                JsonObject tomb = new JsonObject();
                tomb.addProperty("id", id);
                tomb.addProperty("activate", false);
                if (old.has("cityId")) {
                    tomb.add("cityId", old.get("cityId"));
                }
                // A second deactivate of the same id finds the tombstone, replaces it again and
                // raises the version again.
                items.set(i, tomb);
                // Example: from version 5, deactivating tours 3 stores "tours/3" -> 6 and makes
                // version 6.
                changed.put(list + "/" + id, ++version);
                return;
            }
        }
        throw new IllegalArgumentException("no " + list + " " + id);
    }

    /** Records a purchase of the package, from today for the package's validity days. Nothing else does. */
    public synchronized void recordPurchaseForTest(String email, int packageId, boolean bonus) {
        // Looked up trimmed and ignoring case, as login does.
        User u = user(email);
        if (u == null) {
            throw new IllegalArgumentException("no user " + email);
        }
        Purchase p = new Purchase();
        p.packageId = packageId;
        p.bonus = bonus;
        p.startDate = LocalDate.now().toString();
        // The purchase runs from today through today plus validityDays inclusive, since purchase()
        // keeps it while endDate is today or later.
        p.endDate = LocalDate.now().plusDays(booking().get("validityDays").getAsInt()).toString();
        u.purchases.add(p);
    }

    /** The mails sent so far, one line each, as printed: "MAIL to=<email> subject=<subject>: <body>". */
    public synchronized List<String> outbox() {
        // A copy, so callers can neither change the outbox nor iterate it while mail() adds to it.
        return new ArrayList<>(outbox);
    }

    public synchronized int dataVersion() {
        return version;
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // absolute when the request came through the proxy setting
            // A null path is treated as the root, which has no file and gets 404.
            String path = uri.getPath() == null ? "/" : uri.getPath();
            if (path.equals("/methods/services.php")) {
                byte[] body;
                try (InputStream in = ex.getRequestBody()) {
                    // The whole body is read before the reply, since services needs the full JSON
                    // text.
                    body = in.readAllBytes();
                }
                send(ex, 200, "application/json; charset=utf-8", services(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/maps/api/directions/json")) {
                send(ex, 200, "application/json; charset=utf-8", directions(uri.getRawQuery()));
            } else if (path.startsWith("/pay/")) {
                // Whatever follows "/pay/" is taken as the order id.
                payPage(ex, path.substring(5));
            } else {
                Path files = dir.resolve("files").toAbsolutePath().normalize();
                // Normalizing, then requiring the result to start with the files folder, keeps
                // lookups inside it: "/../data.json" resolves outside and gets 404.
                Path f = files.resolve(path.substring(1)).normalize();
                if (f.startsWith(files) && Files.isRegularFile(f)) {
                    send(ex, 200, type(f.toString()), Files.readAllBytes(f));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            // In finally so each exchange is closed even when a handler throws; an IOException
            // still propagates to HttpServer.
            ex.close();
        }
    }

    /**
     * Chosen by file ending only; .php files are served as HTML pages, and anything unknown as raw
     * bytes.
     */
    private static String type(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".html") || name.endsWith(".php")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // In HttpExchange, length -1 means no body, while 0 would mean chunked, so an empty body
        // is sent as -1 and nothing is written.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    /**
     * Synchronized because orders is shared with services; an unknown id gets the HTML page with
     * status 404.
     */
    private synchronized void payPage(HttpExchange ex, String orderId) throws IOException {
        Order o = orders.get(orderId);
        String html = o == null ? "<html><body><h1>Unknown order</h1></body></html>"
                : "<html><body><h1>Order " + o.id + "</h1><p>Amount: " + o.amount
                + "</p><p>No payment is taken here: the order stays pending.</p>"
                + "<a href=\"/pay/return?orderId=" + o.id + "\">Back to the app</a></body></html>";
        send(ex, o == null ? 404 : 200, "text/html; charset=utf-8", html);
    }

    // ---- Directions ---------------------------------------------------------------------------

    private static String directions(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        for (String kv : (rawQuery == null ? "" : rawQuery).split("&")) {
            int eq = kv.indexOf('=');
            // Pairs without '=' or with an empty name are dropped; values are URL-decoded, so "+"
            // becomes a space.
            if (eq > 0) {
                q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        List<double[]> points = new ArrayList<>();
        addPoint(points, q.get("origin"));
        // Points are taken in route order: origin, then each '|'-separated waypoint, then
        // destination; any that is not "lat,lng" is skipped.
        for (String w : (q.getOrDefault("waypoints", "")).split("\\|")) {
            addPoint(points, w);
        }
        addPoint(points, q.get("destination"));
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        // Fewer than two usable points gives status ZERO_RESULTS and an empty routes array.
        if (points.size() >= 2) {
            StringBuilder line = new StringBuilder();
            long lastLat = 0, lastLng = 0;
            for (double[] p : points) {
                // Coordinates become integers of 1e-5 degrees, each encoded as a delta from the
                // previous point, the first from 0,0: 41.7,44.8 gives 4170000 and 4480000.
                long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
                encode(line, lat - lastLat);
                encode(line, lng - lastLng);
                lastLat = lat;
                lastLng = lng;
            }
            JsonObject overview = new JsonObject();
            overview.addProperty("points", line.toString());
            JsonObject route = new JsonObject();
            route.add("overview_polyline", overview);
            routes.add(route);
        }
        reply.addProperty("status", points.size() >= 2 ? "OK" : "ZERO_RESULTS");
        reply.add("routes", routes);
        return GSON.toJson(reply);
    }

    private static void addPoint(List<double[]> points, String latLng) {
        String[] parts = latLng == null ? new String[0] : latLng.split(",");
        try {
            if (parts.length == 2) {
                points.add(new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())});
            }
        } catch (NumberFormatException ignored) {
            // not a point: left out
        }
    }

    /** Google's encoded polyline algorithm, one signed delta. */
    private static void encode(StringBuilder out, long value) {
        // Zigzag step: shifting left puts the sign in bit 0, and negatives are inverted, so 1
        // becomes 2 and -1 becomes 1.
        long v = value < 0 ? ~(value << 1) : value << 1;
        // Emits 5-bit chunks lowest first, each but the last ORed with 0x20, plus 63 to make it
        // printable: 17 gives v=34, then 'a' (97), then '@' (64).
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---- JSON methods -------------------------------------------------------------------------

    private synchronized String services(String body) {
        // Stays -1 when the body cannot be read, so such error replies echo method -1.
        int method = -1;
        JsonObject reply = new JsonObject();
        try {
            JsonObject request;
            try {
                // An empty body gives null and then a NullPointerException, and a missing method
                // does too; either becomes error 4, "Invalid JSON".
                request = GSON.fromJson(body, JsonObject.class);
                method = request.get("method").getAsInt();
            } catch (RuntimeException e) {
                throw new Fail(4, "Invalid JSON");
            }
            JsonElement p = request.get("params");
            JsonObject params;
            try {
                // Missing or non-object params become an empty object, so each method sees absent
                // keys as null.
                params = call(method, p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject());
            } catch (Fail f) {
                // Refusals pass through unchanged; only other runtime errors, such as a data.json
                // entry lacking a field, are turned into error 4.
                throw f;
            } catch (RuntimeException e) { // odd params: still an HTTP 200 JSON reply
                throw new Fail(4, "Bad request");
            }
            // Success envelope: errorCode 0, message "OK", the method's own params.
            reply.addProperty("method", method);
            reply.addProperty("errorCode", 0);
            reply.addProperty("message", "OK");
            reply.add("params", params);
        } catch (Fail f) {
            reply.addProperty("method", method);
            reply.addProperty("errorCode", f.code);
            reply.addProperty("message", f.getMessage());
            reply.add("params", new JsonObject());
        }
        return GSON.toJson(reply);
    }

    private JsonObject call(int method, JsonObject p) {
        JsonObject out = new JsonObject();
        switch (method) {
            case 0: { // login
                User u = user(str(p, "email"));
                // An unknown email and a wrong password give the same error 2; the password match
                // is exact.
                if (u == null || !u.password.equals(str(p, "password"))) {
                    throw new Fail(2, "Wrong email or password");
                }
                // Each login adds a new session; earlier ones for the user stay valid.
                out.addProperty("sessionId", newSession(u));
                return out;
            }
            case 2: // logout
                // Succeeds even for an unknown or missing session id.
                sessions.remove(str(p, "sessionId"));
                out.addProperty("success", true);
                return out;
            case 4: { // register
                // Checks run in this order: email form (6), taken email (1), password length (4),
                // birth date (4), names and gender (4); the user is added only after all pass, so
                // a refused register leaves no account.
                String email = email(p);
                if (user(email) != null) {
                    throw new Fail(1, "This email is already registered");
                }
                String password = str(p, "password");
                // At least 5 characters: "abcd" is refused, "abcde" accepted.
                if (password == null || password.length() < 5) {
                    throw new Fail(4, "Password must have at least 5 characters");
                }
                User u = new User();
                u.email = email;
                u.password = password;
                u.dateOfBirth = date(str(p, "dateOfBirth"));
                if (u.dateOfBirth == null) {
                    throw new Fail(4, "Date of birth is missing or wrong");
                }
                setNamesAndGender(u, namesAndGender(p));
                u.tel = str(p, "tel");
                users.add(u);
                out.addProperty("success", true);
                // A successful register also logs the user in.
                out.addProperty("sessionId", newSession(u));
                return out;
            }
            case 6:
                out.add("tours", items("tours", p, null));
                // The current version, which the client can send back next time to get only later
                // changes.
                out.addProperty("version", version);
                return out;
            case 8:
                // Sights are also filtered by the request's cityId when it is given.
                out.add("Sight", items("Sight", p, str(p, "cityId")));
                out.addProperty("version", version);
                return out;
            case 10: { // change password
                User u = session(p);
                // Session is checked first (3), then old password (5), then new password length
                // (4).
                if (!u.password.equals(str(p, "oldPassword"))) {
                    throw new Fail(5, "The old password is incorrect");
                }
                String password = str(p, "newPassword");
                if (password == null || password.length() < 5) {
                    throw new Fail(4, "Password must have at least 5 characters");
                }
                u.password = password;
                // Every session of this user ends, including the one used, so the client must log
                // in again.
                sessions.values().removeIf(s -> s == u);
                out.addProperty("success", true);
                return out;
            }
            case 12:
                // The profile object is the params itself, while method 18 wraps it under
                // "profile".
                return profile(session(p));
            case 14:
                out.add("company", items("company", p, null));
                out.addProperty("version", version);
                return out;
            case 16: { // verification: mail a code
                User u = session(p);
                // The new email must be valid and not owned by another user; the user's own
                // current email is accepted.
                String email = freeEmail(p, u);
                String country = str(p, "country");
                // A blank or missing country stores null so method 18 keeps the current one; an
                // unknown id fails with 9 before any pending field is set.
                u.codeCountry = country == null || country.trim().isEmpty() ? null : countryId(country);
                u.codeEmail = email;
                u.codeDate = date(str(p, "dateOfBirth"));
                // Six digits, zero-padded: 42 becomes "000042".
                u.code = String.format("%06d", RANDOM.nextInt(1000000));
                // The code lasts 30 minutes; a new request replaces the earlier code and its
                // expiry.
                u.codeExpiry = System.currentTimeMillis() + 30 * 60 * 1000L;
                mail(email, "Verification code", "Your verification code is " + u.code);
                return out;
            }
            case 18: { // check the code
                User u = session(p);
                String code = str(p, "code");
                // The sent code is trimmed before comparing; it is refused once the current time
                // passes codeExpiry.
                if (u.code == null || code == null || !u.code.equals(code.trim()) || System.currentTimeMillis() > u.codeExpiry) {
                    throw new Fail(7, "Wrong or expired code");
                }
                u.email = u.codeEmail;
                u.country = u.codeCountry != null ? u.codeCountry : u.country;
                u.dateOfBirth = u.codeDate != null ? u.codeDate : u.dateOfBirth;
                u.verified = true;
                // Clearing the code makes it single-use.
                u.code = null;
                out.add("profile", profile(u));
                return out;
            }
            case 20: { // edit profile
                User u = session(p);
                // Names, email and country are all checked before any field is written, so a
                // refused edit changes nothing.
                String[] names = namesAndGender(p);
                String email = freeEmail(p, u);
                // A country key that is present must name a known id (else 9); an absent one keeps
                // the current country.
                Integer country = p.has("country") ? countryId(str(p, "country")) : u.country;
                setNamesAndGender(u, names);
                u.email = email;
                u.country = country;
                // A present tel that is not a JSON primitive clears the number.
                u.tel = p.has("tel") ? str(p, "tel") : u.tel;
                String date = date(str(p, "dateOfBirth"));
                // A missing or invalid date keeps the stored one.
                u.dateOfBirth = date != null ? date : u.dateOfBirth;
                out.addProperty("success", true);
                return out;
            }
            case 22:
                // Countries and cities pass through from data.json as stored.
                out.add("country", data.get("country"));
                return out;
            case 24:
                out.add("city", data.get("city"));
                return out;
            case 26:
                // The card object from data.json is the params itself.
                return data.getAsJsonObject("card");
            case 28: { // booking details
                // Requires a verified session (3 or 8), then a package id equal to the card info
                // id (9).
                User u = verified(p);
                int packageId = packageId(p);
                Purchase bought = purchase(u, packageId);
                JsonObject b = booking();
                JsonObject booking = new JsonObject();
                booking.add("bonus", b.get("bonus"));
                booking.addProperty("packageId", packageId);
                booking.add("price", b.get("price"));
                booking.add("drowable", b.get("drowable"));
                JsonObject info = new JsonObject();
                // True only when the user holds a current purchase bought with bonus.
                info.addProperty("bonus", bought != null && bought.bonus);
                info.add("bonusIdentifier", b.get("bonusIdentifier"));
                JsonObject buyInfo = new JsonObject();
                buyInfo.add("info", info);
                buyInfo.addProperty("isBought", bought != null);
                booking.add("buyInfo", buyInfo);
                out.add("booking", booking);
                return out;
            }
            case 30: { // payment link: an order on the stand-in's pay page, never paid
                User u = verified(p);
                int packageId = packageId(p);
                // A current purchase refuses a new order (11), checked before the payment method.
                if (purchase(u, packageId) != null) {
                    throw new Fail(11, "Already bought");
                }
                String method30 = str(p, "paymentMethod");
                // str turns a number into text, so 1 and "1" both pass.
                if (!"1".equals(method30) && !"2".equals(method30)) {
                    throw new Fail(4, "Unknown payment method");
                }
                Order o = new Order();
                // 6 random bytes, so a 12-character hex id.
                o.id = token(6);
                o.user = u;
                o.packageId = packageId;
                // Only a primitive counts; Gson reads true, or the string "true" ignoring case, as
                // true, and other values as false.
                o.bonus = p.has("bonus") && p.get("bonus").isJsonPrimitive() && p.get("bonus").getAsBoolean();
                // A bonus order takes price.total, any other order price.current.
                o.amount = booking().getAsJsonObject("price").get(o.bonus ? "total" : "current").getAsString();
                o.method = method30;
                orders.put(o.id, o);
                // The link points at this server's /pay/ branch of handle.
                out.addProperty("link", baseUrl() + "pay/" + o.id);
                out.addProperty("orderId", o.id);
                return out;
            }
            case 32: { // check payment: always pending
                User u = session(p);
                Order o = orders.get(str(p, "orderId"));
                // An order of another user gets the same error 9 as an unknown one.
                if (o == null || o.user != u) {
                    throw new Fail(9, "Unknown order");
                }
                // Nothing ever changes an order, so every accepted check returns status 3.
                out.addProperty("status", 3);
                return out;
            }
            case 36: { // discount key
                User u = verified(p);
                String qr = str(p, "qrCode");
                boolean card = false;
                for (JsonElement c : data.getAsJsonObject("card").getAsJsonArray("cards")) {
                    // Every card is compared and any match counts; a null qrCode never equals a
                    // key, and a card without qrKey throws, which services turns into error 4.
                    card |= c.getAsJsonObject().get("qrKey").getAsString().equals(qr);
                }
                if (!card) {
                    throw new Fail(9, "Unknown card");
                }
                // The package needed is the one whose id is the card info id.
                Purchase bought = purchase(u, infoId());
                if (bought == null) {
                    throw new Fail(10, "The card package is not bought");
                }
                // 5 random bytes, so 10 upper-case hex characters.
                String key = token(5).toUpperCase();
                bought.keys.add(key);
                JsonObject discount = new JsonObject();
                discount.addProperty("generatKey", key);
                discount.addProperty("date_from", LocalDate.now().toString());
                // The key runs from today to the purchase's end date.
                discount.addProperty("date_to", bought.endDate);
                out.add("discount", discount);
                return out;
            }
            case 44: { // password recovery
                // A malformed email fails with 6 too, but with a different message.
                User u = user(email(p));
                if (u == null) {
                    throw new Fail(6, "No account with this email");
                }
                // The password is replaced at once with 8 hex characters, before the mail;
                // existing sessions stay open.
                u.password = token(4);
                int lang = 1;
                try {
                    // language_id "1" to "4" maps to index 0 to 3.
                    lang = Integer.parseInt(str(p, "language_id").trim()) - 1;
                } catch (RuntimeException ignored) {
                    // default English
                }
                // Out-of-range indexes fall back to "eng": "9" gives 8, so index 1.
                String text = data.getAsJsonObject("recoveryMail").get(LANGS[lang >= 0 && lang < 4 ? lang : 1]).getAsString();
                // The stored text is a format string that receives the new password.
                mail(u.email, "Password recovery", String.format(text, u.password));
                out.addProperty("success", true);
                return out;
            }
            case 52: { // ads
                String type = str(p, "advertType");
                // The type is trimmed and looked up in ads; an unknown or missing type gets all
                // four fields as empty strings.
                JsonElement ad = type == null ? null : data.getAsJsonObject("ads").get(type.trim());
                if (ad != null) {
                    return ad.getAsJsonObject();
                }
                for (String k : new String[]{"image", "video", "youtube", "link"}) {
                    out.addProperty(k, "");
                }
                return out;
            }
            case 54:
                out.add("links", data.get("links"));
                return out;
            default:
                // Odd numbers such as 1 and any unlisted ones end here with error 4.
                throw new Fail(4, "Unknown method " + method);
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        // Only primitives give a value, numbers as text (7 becomes "7"); objects, arrays, JSON
        // null and absent keys give null.
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** Versioned list: everything for a missing, bad, negative or newer version, else what changed after it. */
    private JsonArray items(String list, JsonObject p, String cityId) {
        int v;
        try {
            // The version may come as number or text; anything unparsable counts as -1.
            v = Integer.parseInt(str(p, "version").trim());
        } catch (RuntimeException e) {
            v = -1;
        }
        // A version equal to the current one gets only items changed after it, that is none.
        boolean all = v < 0 || v > version;
        JsonArray out = new JsonArray();
        // A list missing from data.json throws here, which services reports as error 4.
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            // With a cityId given, items whose cityId text differs, or that have none, are
            // skipped.
            if (cityId != null && !cityId.trim().isEmpty() && !cityId.trim().equals(str(o, "cityId"))) {
                continue;
            }
            // Example: seed 5, tours 3 deactivated at 6; a client at 5 gets only tours 3 (6 > 5),
            // one at 6 gets nothing, one at 4 or at 7 gets everything.
            if (all || changed.getOrDefault(list + "/" + o.get("id").getAsInt(), seedVersion) > v) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject booking() {
        return data.getAsJsonObject("booking");
    }

    private int infoId() {
        return data.getAsJsonObject("card").getAsJsonObject("info").get("id").getAsInt();
    }

    private int packageId(JsonObject p) {
        String id = str(p, "packageId");
        // Compared trimmed as text, so "7 " matches info id 7; any other id fails with 9.
        if (id == null || !id.trim().equals(String.valueOf(infoId()))) {
            throw new Fail(9, "Unknown package");
        }
        return infoId();
    }

    /** The user's purchase of the package that has not ended, or null. */
    private static Purchase purchase(User u, int packageId) {
        // ISO date strings sort in date order, so a purchase ending today still counts; the first
        // match in purchase order is returned.
        String today = LocalDate.now().toString();
        for (Purchase p : u.purchases) {
            if (p.packageId == packageId && p.endDate.compareTo(today) >= 0) {
                return p;
            }
        }
        return null;
    }

    /**
     * Null email finds no user; stored emails are trimmed, so only the argument needs trimming.
     */
    private User user(String email) {
        if (email != null) {
            for (User u : users) {
                if (u.email.equalsIgnoreCase(email.trim())) {
                    return u;
                }
            }
        }
        return null;
    }

    private User session(JsonObject p) {
        // A missing sessionId looks up null, finds nothing and gives error 3.
        User u = sessions.get(str(p, "sessionId"));
        if (u == null) {
            throw new Fail(3, "Session expired, please log in again");
        }
        return u;
    }

    private User verified(JsonObject p) {
        User u = session(p);
        if (!u.verified) {
            throw new Fail(8, "Please verify your account first");
        }
        return u;
    }

    private String newSession(User u) {
        // 16 bytes, so a 32-character hex id.
        String id = token(16);
        sessions.put(id, u);
        return id;
    }

    private static String token(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            // Two lower-case hex digits per byte, so the result has twice as many characters as
            // bytes.
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    /** The trimmed email of the request, or error 6. */
    private static String email(JsonObject p) {
        String email = str(p, "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new Fail(6, "Email is not valid");
        }
        return email.trim();
    }

    /** A valid email that no other user has, or errors 6 / 1. */
    private String freeEmail(JsonObject p, User self) {
        // A malformed email fails with 6 before the owner check gives 1.
        String email = email(p);
        User owner = user(email);
        if (owner != null && owner != self) {
            throw new Fail(1, "This email is already registered");
        }
        return email;
    }

    /** An existing country id, or error 9. */
    private int countryId(String id) {
        for (JsonElement c : data.getAsJsonArray("country")) {
            // The input is trimmed and compared to each id as text, then the id is returned as a
            // number: "12 " gives 12; a null id or empty list ends in error 9.
            if (id != null && c.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                return c.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new Fail(9, "Unknown country");
    }

    /** The date as sent (non-empty, at most 32 characters, a real day if yyyy-MM-dd), or null. */
    private static String date(String s) {
        // The length limit is checked on the untrimmed string.
        if (s == null || s.trim().isEmpty() || s.length() > 32) {
            return null;
        }
        // Only yyyy-MM-dd strings are checked as real days ("2023-02-30" gives null); other forms
        // such as "01/02/1990" are kept as sent.
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
            try {
                LocalDate.parse(s);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return s;
    }

    /** {firstName, lastName, gender} of the request, or error 4. */
    private static String[] namesAndGender(JsonObject p) {
        String first = str(p, "firstName"), last = str(p, "lastName"), gender = str(p, "gender");
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
            throw new Fail(4, "First and last name are required");
        }
        // Gender is not trimmed: only exactly "1" or "2", or the numbers 1 and 2, pass.
        if (!"1".equals(gender) && !"2".equals(gender)) {
            throw new Fail(4, "Gender must be 1 or 2");
        }
        return new String[]{first.trim(), last.trim(), gender};
    }

    private static void setNamesAndGender(User u, String[] names) {
        u.firstName = names[0];
        u.lastName = names[1];
        // names[2] is "1" or "2" from namesAndGender, so parsing cannot fail.
        u.gender = Integer.parseInt(names[2]);
    }

    private JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        // A missing phone is sent as ""; a user without a country gets no country key at all.
        o.addProperty("tel", u.tel == null ? "" : u.tel);
        o.addProperty("email", u.email);
        o.addProperty("dateOfBirth", u.dateOfBirth);
        o.addProperty("gender", u.gender);
        for (JsonElement c : data.getAsJsonArray("country")) {
            if (u.country != null && c.getAsJsonObject().get("id").getAsInt() == u.country) {
                // The full country object from data.json is sent, not only its id.
                o.add("country", c);
            }
        }
        o.addProperty("isVerified", u.verified);
        return o;
    }

    private void mail(String to, String subject, String body) {
        // Nothing leaves the process: the mail is only recorded for outbox() and printed.
        String line = "MAIL to=" + to + " subject=" + subject + ": " + body;
        outbox.add(line);
        System.out.println(line);
    }
}
