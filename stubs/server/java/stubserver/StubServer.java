// Stand-in for the app's server: answers the app's form POSTs and uploads from stubs/server/data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * A small HTTP server on the JDK's HttpServer. App endpoints live under /V2/<name>.php, shipped
 * placeholder images under /img/, uploaded files under /uploads/ and menu icons under
 * /menu/<density>/. Every reply is computed from the live data tree, which the requests change.
 */
public class StubServer implements HttpHandler {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final List<String> DENSITIES = Arrays.asList("LDPI", "MDPI", "HDPI", "XHDPI", "XXHDPI", "XXXHDPI");
    private static final List<String> USER_KEYS = Arrays.asList("userid", "username", "email", "image", "mobile", "region",
            "city", "state", "territory", "designation", "user_status", "user_login_status", "notifcation_status");
    // endpoints that need a known userid
    private static final List<String> BASE = Arrays.asList("abouteventdetails", "logout", "nomination_image_like_update",
            "nomination_imagedisplay", "nomination_image_comment_display", "nomination_image_comment_update", "home",
            "teamperformance_details", "store_image_comment_display", "store_image_comment_update", "teamperformance",
            "store_imagesdisplay", "userstorelist", "nomination_imageupdate", "directory", "pictures", "sharedreachcoverage",
            "leaderboard", "buzz", "update_status", "nomination_image_like_display");

    private final HttpServer server;
    private final JsonObject data;
    private final Path images = Paths.get("stubs/server/img");
    private final Path uploads;
    private final List<String> requests = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1000;
    private String host;

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        uploads = Files.createTempDirectory("stubserver-uploads");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The app's server url, e.g. "http://127.0.0.1:8080/V2/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/V2/";
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The live data the replies are computed from. */
    public JsonObject data() {
        return data;
    }

    /** Stops the server and removes the uploaded files. */
    public void stop() {
        server.stop(0);
        try (Stream<Path> files = Files.list(uploads)) {
            files.forEach(f -> f.toFile().delete());
        } catch (IOException e) {
            note("could not clear " + uploads + ": " + e);
        }
        uploads.toFile().delete();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server running at " + server.url());
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + server.getAddress().getPort();
        }
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Path file = null;
            String[] parts = path.split("/");
            if (path.startsWith("/V2/") && path.endsWith(".php")) {
                Map<String, String> params = form(query);
                if (type == null || !type.startsWith("multipart/")) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                JsonElement reply = reply(path.substring(4, path.length() - 4), params, type, body);
                if (reply != null) {
                    // no charset: the app decodes the body as ISO-8859-1 and re-decodes it as UTF-8
                    send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (parts.length == 3 && parts[1].equals("img")) {
                file = images.resolve(parts[2]);
            } else if (parts.length == 3 && parts[1].equals("uploads")) {
                file = uploads.resolve(parts[2]);
            } else if (parts.length == 4 && parts[1].equals("menu") && DENSITIES.contains(parts[2])
                    && rows("menu").anyMatch(m -> s(m, "mm_menu_image").equals(parts[3]))) {
                file = images.resolve("icon.png");
            }
            if (file != null && Files.isRegularFile(file)) {
                String name = file.getFileName().toString().toLowerCase();
                send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                        ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(file));
                return;
            }
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            note("error on " + path + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement reply(String name, Map<String, String> p, String type, byte[] body) throws IOException {
        String email = p.getOrDefault("email", "").trim().toLowerCase();
        JsonObject u = find("users", "userid", p.get("userid"));
        switch (name) {
            case "login": {
                JsonObject user = find("users", "email", email);
                if (user == null || !s(user, "password").equals(p.get("password"))) {
                    return fail("Invalid email or password");
                }
                return ok("message", "Welcome " + s(user, "username"), "base_URL", "http://" + host + "/V2",
                        "data", arr(Stream.of(user(user))));
            }
            case "forgotuserpass": {
                if (find("users", "email", email) == null) {
                    return fail("No user with this email");
                }
                String code = String.format("%04d", random.nextInt(10000));
                otps.put(email, code);
                verified.remove(email);
                // mail can't be sent, so the code goes to the log
                note("otp for " + email + ": " + code);
                return ok("message", "A one-time code has been sent to " + email);
            }
            case "otp_verify": {
                String code = otps.get(email);
                if (code == null || !code.equals(p.getOrDefault("otp", "").trim())) {
                    return fail("Invalid one-time code");
                }
                otps.remove(email);
                verified.add(email);
                return ok("data", arr(Stream.of(o("email", email, "otp", code))));
            }
            case "changepassword": {
                JsonObject user = find("users", "email", email);
                if (user == null || !verified.remove(email)) {
                    return fail("Verify the one-time code first");
                }
                user.addProperty("password", p.getOrDefault("password", ""));
                return ok("data", arr(Stream.of(o("email", email, "newpassword", s(user, "password")))));
            }
            case "userimageupload":
            case "store_imageupload":
                return upload(name, u, p, type, body);
            default:
                break;
        }
        if (!BASE.contains(name)) {
            return null;
        }
        if (u == null) {
            return fail("Unknown user");
        }
        String uid = s(u, "userid");
        String nominationId = p.getOrDefault("nominate_image_id", "");
        String imageId = p.getOrDefault("store_image_id", "");
        switch (name) {
            case "abouteventdetails": {
                JsonObject event = o("ed_date", today(0), "ed_enddate", today(0), "last_update", today(0) + " 00:00:00",
                        "mm_image_path", "http://" + host + "/menu");
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("event").entrySet()) {
                    String v = e.getValue().getAsString();
                    event.addProperty(e.getKey(), v.endsWith(".png") ? url(v) : v);
                }
                JsonArray menu = arr(rows("menu").map(m -> {
                    JsonObject item = m.deepCopy();
                    item.addProperty("not_count", s(m, "mm_id").equals("5") ? (int) buzz("notification", uid).count() : 0);
                    return item;
                }));
                return ok("menu", menu, "data", arr(Stream.of(event)));
            }
            case "logout":
                return ok("message", "Logged out");
            case "nomination_imagedisplay": {
                JsonObject w = data.getAsJsonObject("like_window");
                return ok("nlike_start_date", today(num(w, "day")), "nlike_start_time", s(w, "start_time"),
                        "nlike_end_date", today(num(w, "day")), "nlike_end_time", s(w, "end_time"),
                        "data", arr(rows("nominations").sorted(newest(this::when)).map(n -> nomination(n, uid))));
            }
            case "nomination_image_like_update": {
                if (find("nominations", "nominate_image_id", nominationId) == null) {
                    return fail("Unknown nomination");
                }
                if (!open("like_window")) {
                    return fail("Likes are closed now");
                }
                if (rows("likes").anyMatch(l -> s(l, "nominate_image_id").equals(nominationId) && s(l, "userid").equals(uid))) {
                    return fail("You have already liked this picture");
                }
                data.getAsJsonArray("likes").add(stamp(o("like_id", id(), "nominate_image_id", nominationId, "userid", uid)));
                return ok("message", "Liked");
            }
            case "nomination_image_like_display":
                return ok("data", arr(rows("likes").filter(l -> s(l, "nominate_image_id").equals(nominationId)).map(l -> {
                    JsonObject by = find("users", "userid", s(l, "userid"));
                    return o("nimg_like_id", s(l, "like_id"), "nimg_like_simage_id", nominationId, "nimg_like_time", when(l),
                            "nimg_like_user_id", s(by, "userid"), "nimg_like_user_image", url(s(by, "image")),
                            "nimg_like_user_name", s(by, "username"));
                })));
            case "nomination_image_comment_display":
                return comments("nominations", "nominate_image_id", nominationId, uid, null);
            case "nomination_image_comment_update":
                return comments("nominations", "nominate_image_id", nominationId, uid, p.getOrDefault("comment", ""));
            case "store_image_comment_display":
                return comments("store_images", "store_image_id", imageId, uid, null);
            case "store_image_comment_update":
                return comments("store_images", "store_image_id", imageId, uid, p.getOrDefault("comment", ""));
            case "home": {
                JsonObject lastWeek = best(images(i -> week(i) == 1));
                JsonObject yesterday = best(images(i -> day(i) == -1));
                return ok("last_week_champion", lastWeek == null ? "" : url(s(lastWeek, "image")),
                        "thought_ofthe_day", url(s(data.getAsJsonObject("home"), "thought_ofthe_day")),
                        "yesterday_shared_reach", yesterday == null ? "" : url(s(yesterday, "image")),
                        "pic_ofthe_day", picOfTheDay());
            }
            case "teamperformance_details": {
                JsonObject member = find("users", "userid", p.get("memberid"));
                if (member == null) {
                    return fail("Unknown team member");
                }
                return ok("yesterday", dayOf(member, -1), "daybeforeyesterday", dayOf(member, -2));
            }
            case "teamperformance":
                return ok("data", arr(StreamSupport.stream(u.getAsJsonArray("team").spliterator(), false)
                        .map(m -> find("users", "userid", m.getAsString())).filter(m -> m != null).map(this::user)));
            case "store_imagesdisplay": {
                JsonObject w = data.getAsJsonObject("nomination_window");
                return ok("nomination_status", nominatedToday(uid) ? "YES" : "NO", "nomination_submit_date", today(num(w, "day")),
                        "nomination_submit_start_time", s(w, "start_time"), "nomination_submit_end_time", s(w, "end_time"),
                        "data", arr(images(i -> s(visit(i), "userid").equals(uid)).stream().map(this::image)));
            }
            case "userstorelist":
                return ok("data", arr(rows("visits").filter(v -> s(v, "userid").equals(uid) && num(v, "day") == 0).map(v -> {
                    JsonObject st = find("stores", "store_id", s(v, "store_id"));
                    return o("src_id", s(v, "src_id"), "src_store_id", s(st, "store_id"), "store_name", s(st, "store_name"),
                            "store_address", s(st, "store_address"), "store_region", s(st, "store_region"),
                            "store_location", s(st, "store_location"), "src_visit_status", s(v, "src_visit_status"),
                            "store_city", s(st, "store_city"), "store_state", s(st, "store_state"));
                })));
            case "nomination_imageupdate": {
                if (find("store_images", "store_image_id", imageId) == null) {
                    return fail("Unknown picture");
                }
                if (!open("nomination_window")) {
                    return fail("Nominations are closed now");
                }
                if (nominatedToday(uid)) {
                    return fail("You have already nominated a picture today");
                }
                data.getAsJsonArray("nominations").add(stamp(o("nominate_image_id", id(), "store_image_id", imageId, "userid", uid)));
                return ok("message", "Your nomination has been submitted");
            }
            case "directory": {
                Map<String, JsonArray> byHq = new LinkedHashMap<>();
                rows("users").forEach(x -> byHq.computeIfAbsent(s(x, "headquarter"), k -> new JsonArray()).add(user(x)));
                return ok("data", arr(byHq.entrySet().stream().map(e -> o("hq", e.getKey(), "headquarter", e.getValue()))));
            }
            case "pictures":
                return ok("pic_ofthe_day", picOfTheDay(), "pictures", byRegion(images(i -> true)));
            case "sharedreachcoverage": {
                List<JsonObject> recent = images(i -> day(i) >= -1);
                return ok("pic_ofthe_day", one(best(recent)), "pictures", byRegion(recent));
            }
            case "leaderboard": {
                JsonArray lastWeeks = new JsonArray();
                for (int w = 1; w <= 4; w++) {
                    final int week = w;
                    JsonObject top = best(images(i -> week(i) == week));
                    if (top != null) {
                        lastWeeks.add(weekOf(image(top), w));
                    }
                }
                List<JsonObject> thisWeek = images(i -> week(i) == 0);
                // outlet of the week: the store with the most pictures this week
                String store = top(thisWeek, i -> s(visit(i), "store_id"));
                // best headquarter: the one whose pictures this week got the most pictures and likes
                String hq = top(thisWeek, i -> s(owner(i), "headquarter"));
                JsonObject hqTop = best(images(i -> week(i) == 0 && s(owner(i), "headquarter").equals(hq)));
                JsonArray bestHq = new JsonArray();
                if (hqTop != null) {
                    JsonObject item = weekOf(image(hqTop), 0);
                    item.addProperty("store_name", hq);
                    bestHq.add(item);
                }
                JsonObject champ = best(thisWeek);
                return ok("champ_ofthe_week", champ == null ? new JsonArray() : arr(Stream.of(weekOf(image(champ), 0))),
                        "last_week_champ", lastWeeks,
                        "outlet_ofthe_week", one(thisWeek.stream().filter(i -> s(visit(i), "store_id").equals(store))
                                .findFirst().orElse(null)),
                        "best_headquarter", bestHq);
            }
            case "buzz": {
                JsonObject updates = o("latest", arr(buzz("update", uid).filter(b -> num(b, "day") >= -2).map(this::noti)),
                        "lastweek", arr(buzz("update", uid).filter(b -> num(b, "day") < -2 && num(b, "day") >= -7).map(this::noti)),
                        "fortnight", arr(buzz("update", uid).filter(b -> num(b, "day") < -7 && num(b, "day") >= -14).map(this::noti)));
                return ok("start_week", monday(0).format(DAY), "end_week", monday(0).plusDays(6).format(DAY),
                        "updates", arr(Stream.of(updates)), "notifications", arr(buzz("notification", uid).map(this::noti)),
                        "myalerts", arr(buzz("alert", uid).map(this::noti)));
            }
            case "update_status": {
                String message = p.getOrDefault("message", "").trim();
                if (message.isEmpty()) {
                    return fail("Please write a message");
                }
                data.getAsJsonArray("buzz").add(stamp(o("noti_id", id(), "kind", "update", "userid", uid,
                        "message", s(u, "username") + ": " + message)));
                return ok("message", "Status updated");
            }
            default:
                return null;
        }
    }

    /** Both uploads reply with a JSON array holding one object with "status" and "Message". */
    private JsonElement upload(String name, JsonObject u, Map<String, String> p, String type, byte[] body) throws IOException {
        JsonObject visit = find("visits", "src_id", p.get("src_id"));
        String[] part = filePart(type, body);
        String error = u == null ? "Unknown user" : part == null ? "No file in field userfile"
                : name.equals("store_imageupload") && (visit == null || !s(visit, "userid").equals(s(u, "userid")))
                ? "Unknown store visit" : null;
        if (error != null) {
            return arr(Stream.of(o("status", "Failed", "Message", error)));
        }
        String file = id() + "_" + Paths.get(part[0]).getFileName().toString().replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploads.resolve(file), part[1].getBytes(StandardCharsets.ISO_8859_1));
        note("saved upload " + file + " for user " + s(u, "userid"));
        if (name.equals("userimageupload")) {
            u.addProperty("image", "uploads/" + file);
            return arr(Stream.of(o("status", "Success", "Message", "Profile picture updated", "user_image", url("uploads/" + file))));
        }
        String src = s(visit, "src_id");
        data.getAsJsonArray("store_images").add(o("store_image_id", id(), "src_id", src, "image", "uploads/" + file,
                "time", LocalTime.now().format(TIME)));
        // a visit counts once both of its pictures are in
        if (rows("store_images").filter(i -> s(i, "src_id").equals(src)).count() >= 2) {
            visit.addProperty("src_visit_status", "YES");
        }
        return arr(Stream.of(o("status", "Success", "Message", "Image uploaded")));
    }

    /** The file name and the bytes (as ISO-8859-1 chars) of the multipart part "userfile", or null. */
    private static String[] filePart(String type, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) {
            return null;
        }
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !Pattern.compile("[;\\s]name=\"userfile\"").matcher(part.substring(0, start)).find()) {
                continue;
            }
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
            // the part ends with the CRLF before the next boundary
            return new String[]{f.find() && !f.group(1).isEmpty() ? f.group(1) : "upload.png",
                    part.substring(start + 4, Math.max(start + 4, part.length() - 2))};
        }
        return null;
    }

    private JsonObject comments(String table, String key, String id, String uid, String text) {
        if (find(table, key, id) == null) {
            return fail("Unknown picture");
        }
        if (text == null) {
            return ok("data", arr(rows("comments").filter(c -> s(c, key).equals(id)).map(c -> comment(c, id))));
        }
        if (text.trim().isEmpty()) {
            return fail("Please write a comment");
        }
        JsonObject c = stamp(o("comment_id", id(), key, id, "userid", uid, "comment", text.trim()));
        data.getAsJsonArray("comments").add(c);
        return ok("data", arr(Stream.of(comment(c, id))));
    }

    private JsonObject comment(JsonObject c, String id) {
        JsonObject by = find("users", "userid", s(c, "userid"));
        return o("nimg_comment", s(c, "comment"), "nimg_comment_id", s(c, "comment_id"), "nimg_comment_simage_id", id,
                "nimg_comment_time", when(c), "nimg_comment_user_id", s(by, "userid"),
                "nimg_comment_user_image", url(s(by, "image")), "nimg_comment_user_name", s(by, "username"));
    }

    private JsonObject nomination(JsonObject n, String uid) {
        JsonObject img = find("store_images", "store_image_id", s(n, "store_image_id"));
        JsonObject by = find("users", "userid", s(n, "userid"));
        JsonObject st = find("stores", "store_id", s(visit(img), "store_id"));
        String id = s(n, "nominate_image_id");
        return o("user_id", s(by, "userid"), "user_name", s(by, "username"), "user_image", url(s(by, "image")),
                "store_name", s(st, "store_name"), "store_region", s(st, "store_region"), "user_region", s(by, "region"),
                "nominate_image_url", url(s(img, "image")), "nominate_image_name", fileName(s(img, "image")),
                "nominate_image_id", id, "nominate_date_time", when(n),
                "mylike_status", rows("likes").anyMatch(l -> s(l, "nominate_image_id").equals(id) && s(l, "userid").equals(uid))
                        ? "YES" : "NO",
                "comment_count", String.valueOf(count("comments", "nominate_image_id", id)),
                "like_count", String.valueOf(count("likes", "nominate_image_id", id)));
    }

    /** A store image with every key the picture reply classes map. */
    private JsonObject image(JsonObject img) {
        JsonObject st = find("stores", "store_id", s(visit(img), "store_id"));
        JsonObject by = owner(img);
        String id = s(img, "store_image_id");
        return o("store_image_id", id, "store_image_name", fileName(s(img, "image")), "store_image_url", url(s(img, "image")),
                "store_id", s(st, "store_id"), "src_id", s(img, "src_id"), "store_name", s(st, "store_name"),
                "store_region", s(st, "store_region"), "store_address", s(st, "store_address"),
                "store_image_date_time", imageWhen(img), "picture_date_time", imageWhen(img),
                "like_count", String.valueOf(likes(img)), "comment_count", String.valueOf(count("comments", "store_image_id", id)),
                "user_name", s(by, "username"), "user_image", url(s(by, "image")));
    }

    private JsonObject user(JsonObject u) {
        JsonObject j = new JsonObject();
        USER_KEYS.forEach(k -> j.addProperty(k, k.equals("image") ? url(s(u, k)) : s(u, k)));
        return j;
    }

    private JsonObject noti(JsonObject b) {
        return o("noti_id", s(b, "noti_id"), "noti_message", s(b, "message"), "noti_datetime", when(b));
    }

    /** Buzz items of a kind meant for everyone or for this user, newest first. */
    private Stream<JsonObject> buzz(String kind, String uid) {
        return rows("buzz").filter(b -> s(b, "kind").equals(kind) && (s(b, "userid").isEmpty() || s(b, "userid").equals(uid)
                || kind.equals("update"))).sorted(newest(this::when));
    }

    /** Pictures of a team member on one day, each with the member's target and coverage of that day. */
    private JsonArray dayOf(JsonObject member, int day) {
        String uid = s(member, "userid");
        long coverage = rows("visits").filter(v -> s(v, "userid").equals(uid) && num(v, "day") == day
                && s(v, "src_visit_status").equalsIgnoreCase("YES")).count();
        return arr(images(i -> s(visit(i), "userid").equals(uid) && day(i) == day).stream().map(i -> {
            JsonObject j = image(i);
            j.addProperty("target", s(member, "target"));
            j.addProperty("coverage", String.valueOf(coverage));
            return j;
        }));
    }

    private JsonArray picOfTheDay() {
        JsonObject top = best(images(i -> day(i) >= -1));
        return one(top != null ? top : best(images(i -> true)));
    }

    private JsonArray byRegion(List<JsonObject> imgs) {
        Set<String> regions = new LinkedHashSet<>();
        rows("stores").forEach(st -> regions.add(s(st, "store_region")));
        return arr(regions.stream().map(r -> o("region", r, "picture_region",
                arr(imgs.stream().filter(i -> s(find("stores", "store_id", s(visit(i), "store_id")), "store_region").equals(r))
                        .map(this::image)))).filter(pic -> pic.getAsJsonArray("picture_region").size() > 0));
    }

    private JsonObject weekOf(JsonObject item, int weeksBack) {
        item.addProperty("start_week", monday(weeksBack).format(DAY));
        item.addProperty("end_week", monday(weeksBack).plusDays(6).format(DAY));
        return item;
    }

    /** The key with the most pictures plus likes, or "" for none. */
    private String top(List<JsonObject> imgs, java.util.function.Function<JsonObject, String> key) {
        Map<String, Long> score = new LinkedHashMap<>();
        imgs.forEach(i -> score.merge(key.apply(i), 1L + likes(i), Long::sum));
        return score.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
    }

    /** The most liked of the pictures (the newest on a tie), or null. */
    private JsonObject best(List<JsonObject> imgs) {
        return imgs.stream().reduce(null, (a, i) -> a == null || likes(i) > likes(a) ? i : a);
    }

    /** Store images passing the filter, newest first. */
    private List<JsonObject> images(Predicate<JsonObject> filter) {
        return rows("store_images").filter(filter).sorted(newest(this::imageWhen)).collect(Collectors.toList());
    }

    private long likes(JsonObject img) {
        return rows("nominations").filter(n -> s(n, "store_image_id").equals(s(img, "store_image_id")))
                .mapToLong(n -> count("likes", "nominate_image_id", s(n, "nominate_image_id"))).sum();
    }

    private boolean nominatedToday(String uid) {
        return rows("nominations").anyMatch(n -> s(n, "userid").equals(uid) && num(n, "day") == 0);
    }

    private boolean open(String window) {
        JsonObject w = data.getAsJsonObject(window);
        String date = today(num(w, "day"));
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(LocalDateTime.parse(date + "T" + s(w, "start_time")))
                && !now.isAfter(LocalDateTime.parse(date + "T" + s(w, "end_time")));
    }

    private JsonObject visit(JsonObject img) {
        return find("visits", "src_id", s(img, "src_id"));
    }

    private JsonObject owner(JsonObject img) {
        return find("users", "userid", s(visit(img), "userid"));
    }

    private int day(JsonObject img) {
        return num(visit(img), "day");
    }

    private long week(JsonObject img) {
        return (monday(0).toEpochDay() - LocalDate.now().plusDays(day(img)).with(java.time.DayOfWeek.MONDAY).toEpochDay()) / 7;
    }

    private static LocalDate monday(int weeksBack) {
        return LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusWeeks(weeksBack);
    }

    private static String today(int day) {
        return LocalDate.now().plusDays(day).format(DAY);
    }

    private String when(JsonObject o) {
        return today(num(o, "day")) + " " + s(o, "time");
    }

    private String imageWhen(JsonObject img) {
        return today(day(img)) + " " + s(img, "time");
    }

    private static Comparator<JsonObject> newest(java.util.function.Function<JsonObject, String> when) {
        return Comparator.comparing(when).reversed();
    }

    /** Marks a new row as made now. */
    private static JsonObject stamp(JsonObject row) {
        row.addProperty("day", 0);
        row.addProperty("time", LocalTime.now().format(TIME));
        return row;
    }

    /** Image names from the data are shipped files; "uploads/..." names are uploaded ones. */
    private String url(String name) {
        return name.isEmpty() ? "" : "http://" + host + (name.startsWith("uploads/") ? "/" : "/img/") + name;
    }

    private static String fileName(String name) {
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private Stream<JsonObject> rows(String table) {
        return StreamSupport.stream(data.getAsJsonArray(table).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject find(String table, String key, String value) {
        return value == null ? null : rows(table).filter(r -> s(r, key).equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    private long count(String table, String key, String value) {
        return rows(table).filter(r -> s(r, key).equals(value)).count();
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) ? 0 : o.get(key).getAsInt();
    }

    private JsonArray one(JsonObject img) {
        return img == null ? new JsonArray() : arr(Stream.of(image(img)));
    }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** An object from key, value pairs; values are JSON elements or become strings. */
    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) {
                j.add((String) kv[i], (JsonElement) kv[i + 1]);
            } else {
                j.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        return j;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject j = o(kv);
        j.addProperty("success", "true");
        return j;
    }

    private static JsonObject fail(String error) {
        return o("success", "false", "error", error);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private synchronized void note(String line) {
        log.add(line);
        System.out.println(line);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
