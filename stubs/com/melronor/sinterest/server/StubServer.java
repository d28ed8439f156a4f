// Stand-in for the app's REST backend (its real server cannot be had here): a small working server
// that keeps everything in memory and answers every path of rest/ApiInterface. Every answer is HTTP
// 200 with the JSON envelope {success, message, data, total_page}. Uploaded images are stored and
// served back under /uploads/original/. Push messages cannot be sent without Firebase; the payloads
// the real server would push are kept in pushes() instead.
// Start: mvn -q compile exec:java@server (another port: mvn -q compile && mvn -q exec:java@server -Dexec.args=PORT)
package com.melronor.sinterest.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    static final String[] TOPICS = {"Travel", "Food", "Art", "Design", "Fashion", "Music", "Nature", "Photography",
            "Sport", "Technology", "Animals", "Books"};
    static final int[] TOPIC_COLOURS = {0x1E88E5, 0xE53935, 0x8E24AA, 0x3949AB, 0xD81B60, 0x00897B, 0x43A047,
            0x6D4C41, 0xFB8C00, 0x546E7A, 0xFDD835, 0x5E35B1};

    static class User {
        int id, gender, age;
        String email = "", password = "", full_name = "", user_name = "", register_type = "0", facebook_id = "",
                google_plus_id = "", device_token = "", image = "", about = "", website = "", location = "";
        List<String> preferences = new ArrayList<>();
    }

    static class Board {
        int id, user_id;
        String name;
    }

    static class Pin {
        int id, user_id, board_id;
        String title, description, web, preference_id, image, created_at;
    }

    static class Save {
        int user_id, pin_id, board_id;
    }

    static class Notification {
        int id, receiver, sender, pin_id;
        String type, message;
        boolean read;
    }

    static class Message {
        int id, sender, receiver;
        String type, message, date_time, read_status = "0";
        Set<Integer> hiddenFor = new HashSet<>();
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Function<Map<String, Object>, Map<String, Object>>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Map<String, String>> pushes = Collections.synchronizedList(new ArrayList<>());
    private final List<User> users = new ArrayList<>();
    private final List<Board> boards = new ArrayList<>();
    private final List<Pin> pins = new ArrayList<>();
    private final List<Save> saves = new ArrayList<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Set<String> blocks = new HashSet<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int nextId = 1;
    private String base;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    public void start() {
        http.start();
        base = "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The URL the app's ApiClient.BASE_URL takes, ending in "/". */
    public String baseUrl() {
        return base;
    }

    /** The push messages the real server would have sent through Firebase, oldest first. */
    public List<Map<String, String>> pushes() {
        return new ArrayList<>(pushes);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("uploads/original/") || path.startsWith("topics/")) {
                body = path.startsWith("topics/") ? topicImage(path) : uploads.get(path.substring("uploads/original/".length()));
                type = path.startsWith("topics/") ? "image/png" : "image/jpeg";
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
            } else {
                Function<Map<String, Object>, Map<String, Object>> route = routes.get(path);
                Map<String, Object> answer;
                if (route == null) {
                    answer = no("Unknown endpoint " + path);
                } else {
                    Map<String, Object> params = parse(exchange.getRequestHeaders().getFirst("Content-Type"), raw);
                    synchronized (this) {
                        answer = route.apply(params);
                    }
                }
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = gson.toJson(no("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** JSON, form or multipart fields as Strings; multipart files as byte[] under their field name. */
    static Map<String, Object> parse(String contentType, byte[] raw) {
        Map<String, Object> params = new HashMap<>();
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                if (headers.contains("filename=")) {
                    params.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        } else if (raw.length > 0) {
            JsonElement json = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
            }
        }
        return params;
    }

    static String str(Map<String, Object> p, String key) {
        Object value = p.get(key);
        return value instanceof String ? ((String) value).trim() : "";
    }

    static int num(Map<String, Object> p, String key) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> yes(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", "yes");
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> no(String message) {
        return no(message, null);
    }

    static Map<String, Object> no(String message, Object data) {
        Map<String, Object> answer = yes(message, data);
        answer.put("success", "no");
        return answer;
    }

    /** One page of rows, 1-based, with total_page (at least 1). */
    static Map<String, Object> page(String message, List<?> rows, int page, int size) {
        int first = Math.max(page - 1, 0) * size;
        Map<String, Object> answer = yes(message, first >= rows.size() ? new ArrayList<>()
                : new ArrayList<>(rows.subList(first, Math.min(rows.size(), first + size))));
        answer.put("total_page", Math.max(1, (rows.size() + size - 1) / size));
        return answer;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private String store(byte[] image) {
        String name = "img" + (nextId++) + ".jpg";
        uploads.put(name, image);
        return base + "uploads/original/" + name;
    }

    // ---------------------------------------------------------------- model helpers

    private User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private User userBy(Function<User, String> key, String value) {
        return value.isEmpty() ? null : users.stream().filter(u -> key.apply(u).equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    private Board board(int id) {
        return boards.stream().filter(b -> b.id == id).findFirst().orElse(null);
    }

    private Pin pin(int id) {
        return pins.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private boolean follows(int a, int b) {
        return follows.contains(a + ">" + b);
    }

    private boolean blocked(int a, int b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    private int followers(int id) {
        return (int) follows.stream().filter(f -> f.endsWith(">" + id)).count();
    }

    private int following(int id) {
        return (int) follows.stream().filter(f -> f.startsWith(id + ">")).count();
    }

    private String userName(User u) {
        return !u.user_name.isEmpty() ? u.user_name : !u.full_name.isEmpty() ? u.full_name : u.email.split("@")[0];
    }

    /** A board's pins: those created in it and those saved into it, newest first. */
    private List<Pin> boardPins(int boardId) {
        Set<Integer> saved = saves.stream().filter(s -> s.board_id == boardId).map(s -> s.pin_id).collect(Collectors.toSet());
        List<Pin> list = pins.stream().filter(p -> p.board_id == boardId || saved.contains(p.id)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private Map<String, Object> account(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", String.valueOf(u.id));
        m.put("email", u.email);
        m.put("full_name", u.full_name);
        m.put("gender", u.gender);
        m.put("age", u.age);
        m.put("image", u.image);
        m.put("selected_preference", String.join(",", u.preferences));
        m.put("total_follower", followers(u.id));
        m.put("total_following", following(u.id));
        return m;
    }

    private Map<String, Object> profile(User u, int me) {
        Map<String, Object> m = account(u);
        Pin latest = null;
        for (Pin p : pins) {
            if (p.user_id == u.id) {
                latest = p;
            }
        }
        m.put("user_name", userName(u));
        m.put("about", u.about);
        m.put("website", u.website);
        m.put("location", u.location);
        m.put("profile_image", u.image);
        m.put("follow_status", follows(me, u.id) ? "1" : "0");
        m.put("is_block", blocks.contains(me + ">" + u.id) ? "1" : "0");
        m.put("pin_id", latest == null ? 0 : latest.id);
        m.put("pin_image", latest == null ? "" : latest.image);
        return m;
    }

    private Map<String, Object> pinJson(Pin p) {
        Map<String, Object> m = new LinkedHashMap<>();
        User owner = user(p.user_id);
        Board board = board(p.board_id);
        m.put("id", p.id);
        m.put("user_id", String.valueOf(p.user_id));
        m.put("board_id", String.valueOf(p.board_id));
        m.put("board_name", board == null ? "" : board.name);
        m.put("title", p.title);
        m.put("description", p.description);
        m.put("web", p.web);
        m.put("image", p.image);
        m.put("preference_id", p.preference_id);
        m.put("created_at", p.created_at);
        m.put("full_name", owner.full_name);
        m.put("user_profile_image", owner.image);
        m.put("profile_image", owner.image);
        return m;
    }

    private Map<String, Object> boardJson(Board b) {
        List<Pin> list = boardPins(b.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("board_id", b.id);
        m.put("name", b.name);
        m.put("user_id", String.valueOf(b.user_id));
        m.put("pin_count", list.size());
        m.put("total_pins", list.size());
        m.put("section_count", 0);
        m.put("pin", list.stream().limit(4).map(p -> Map.of("id", p.id, "image", p.image)).collect(Collectors.toList()));
        return m;
    }

    private Map<String, Object> topic(String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", TOPICS[Integer.parseInt(id) - 1]);
        m.put("image", base + "topics/" + id + ".png");
        return m;
    }

    /** Files a notification for the receiver and the push the real server would send with it. */
    private void notify(int receiver, User sender, String type, String fnct, int pinId, String text) {
        if (receiver == sender.id) {
            return;
        }
        Notification n = new Notification();
        n.id = nextId++;
        n.receiver = receiver;
        n.sender = sender.id;
        n.type = type;
        n.pin_id = pinId;
        n.message = sender.full_name + " " + text;
        notifications.add(n);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("to", user(receiver).device_token);
        push.put("fnct", fnct);
        push.put("title", "Sinterest");
        push.put("message", n.message);
        push.put("user_id", String.valueOf(sender.id));
        push.put("sender_id", String.valueOf(sender.id));
        push.put("pin_id", String.valueOf(pinId));
        push.put("full_name", sender.full_name);
        push.put("profile_image", sender.image);
        pushes.add(push);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        routes.put("authentication/signup", p -> {
            String email = str(p, "email"), fb = str(p, "facebook_id"), google = str(p, "google_plus_id");
            if (email.isEmpty() && fb.isEmpty() && google.isEmpty()) {
                return no("Email is required");
            }
            if (userBy(u -> u.email, email) != null) {
                return no("Email already registered");
            }
            if (userBy(u -> u.facebook_id, fb) != null || userBy(u -> u.google_plus_id, google) != null) {
                return no("This account is already registered");
            }
            User u = new User();
            u.id = nextId++;
            u.email = email;
            u.password = str(p, "password");
            u.full_name = str(p, "full_name");
            u.gender = num(p, "gender");
            u.age = num(p, "age");
            u.register_type = str(p, "register_type");
            u.facebook_id = fb;
            u.google_plus_id = google;
            u.device_token = str(p, "device_token");
            users.add(u);
            return yes("Registered successfully", account(u));
        });
        routes.put("authentication/login", p -> {
            User u = userBy(x -> x.email, str(p, "email"));
            if (u == null || !u.password.equals(str(p, "password"))) {
                return no("Invalid email or password");
            }
            u.device_token = str(p, "device_token");
            return yes("Login successfully", account(u));
        });
        routes.put("authentication/fblogin", p -> socialLogin(p, "facebook_id", u -> u.facebook_id, "fb_exist"));
        routes.put("authentication/googlepluslogin", p -> socialLogin(p, "google_plus_id", u -> u.google_plus_id, "googleplus_exist"));
        routes.put("authentication/forgotPassword", p -> {
            User u = userBy(x -> x.email, str(p, "email"));
            return u == null ? no("Email not registered") : yes("A password reset link has been sent to " + u.email, null);
        });
        routes.put("authentication/logout", p -> {
            User u = user(num(p, "user_id"));
            if (u != null) {
                u.device_token = "";
            }
            return yes("Logged out", null);
        });
        routes.put("authentication/isEmailExist", p -> userBy(u -> u.email, str(p, "email")) != null
                ? yes("Email already registered", null) : no("Email not registered"));
        routes.put("authentication/changePassword", p -> {
            User u = user(num(p, "user_id"));
            if (u == null || !u.password.equals(str(p, "password"))) {
                return no("Current password is incorrect");
            }
            u.password = str(p, "new_password");
            return yes("Password changed successfully", null);
        });
        routes.put("authentication/update_profile", p -> {
            User u = user(num(p, "user_id"));
            if (u == null) {
                return no("User not found");
            }
            String email = str(p, "email").isEmpty() ? str(p, "user_email") : str(p, "email");
            User other = userBy(x -> x.email, email);
            if (other != null && other != u) {
                return no("Email already registered");
            }
            if (!email.isEmpty()) {
                u.email = email;
            }
            if (p.containsKey("full_name")) u.full_name = str(p, "full_name");
            if (p.containsKey("user_name")) u.user_name = str(p, "user_name");
            if (p.containsKey("location") || p.containsKey("address")) u.location = str(p, p.containsKey("location") ? "location" : "address");
            if (p.containsKey("website")) u.website = str(p, "website");
            if (p.containsKey("about") || p.containsKey("shortSummary")) u.about = str(p, p.containsKey("about") ? "about" : "shortSummary");
            if (num(p, "gender") > 0) u.gender = num(p, "gender");
            if (p.get("image") instanceof byte[]) {
                u.image = store((byte[]) p.get("image"));
            } else if (p.containsKey("image")) {
                u.image = "";
            }
            return yes("Profile updated successfully", profile(u, u.id));
        });
        routes.put("authentication/get_user_detail", p -> {
            User u = user(num(p, "user_id"));
            return u == null ? no("User not found") : yes("User detail", profile(u, num(p, "my_id")));
        });
        routes.put("users/add_board", p -> {
            User u = user(num(p, "user_id"));
            String name = str(p, "name");
            if (u == null) {
                return no("User not found");
            }
            if (name.isEmpty()) {
                return no("Please enter a board name");
            }
            Board existing = str(p, "board_id").isEmpty() ? null : board(num(p, "board_id"));
            if (!str(p, "board_id").isEmpty() && (existing == null || existing.user_id != u.id)) {
                return no("Board not found");
            }
            if (boards.stream().anyMatch(b -> b.user_id == u.id && b != existing && b.name.equalsIgnoreCase(name))) {
                return no("Board already exists");
            }
            Board b = existing == null ? new Board() : existing;
            if (existing == null) {
                b.id = nextId++;
                b.user_id = u.id;
                boards.add(b);
            }
            b.name = name;
            return yes(existing == null ? "Board created successfully" : "Board updated successfully", boardJson(b));
        });
        routes.put("users/boardDetail", p -> {
            Board b = board(num(p, "board_id"));
            return b == null ? no("Board not found") : yes("Board detail", boardJson(b));
        });
        routes.put("users/board_list", p -> {
            int id = num(p, "user_id");
            List<Object> list = new ArrayList<>();
            for (int i = boards.size() - 1; i >= 0; i--) {
                if (boards.get(i).user_id == id) {
                    list.add(boardJson(boards.get(i)));
                }
            }
            return yes("Board list", list);
        });
        routes.put("users/delete_pin", p -> {
            Pin pin = pin(num(p, "pin_id"));
            if (pin == null) {
                return no("Pin not found");
            }
            deletePin(pin);
            return yes("Pin deleted successfully", null);
        });
        routes.put("users/pinDetail", p -> {
            Pin pin = pin(num(p, "pin_id"));
            return pin == null ? no("Pin not found") : yes("Pin detail", pinJson(pin));
        });
        routes.put("users/user_follow", p -> {
            User me = user(num(p, "user_id")), target = user(num(p, "following_id"));
            if (me == null || target == null) {
                return no("User not found");
            }
            if (me == target) {
                return no("You can not follow yourself");
            }
            if (blocked(me.id, target.id)) {
                return no("You can not follow this user");
            }
            String key = me.id + ">" + target.id;
            if (follows.remove(key)) {
                return yes("Unfollowed successfully", Map.of("is_follow", "0"));
            }
            follows.add(key);
            notify(target.id, me, "3", "follow_user", 0, "started following you");
            return yes("Followed successfully", Map.of("is_follow", "1"));
        });
        routes.put("users/delete_board", p -> {
            Board b = board(num(p, "board_id"));
            if (b == null) {
                return no("Board not found");
            }
            for (Pin pin : new ArrayList<>(pins)) {
                if (pin.board_id == b.id) {
                    deletePin(pin);
                }
            }
            saves.removeIf(s -> s.board_id == b.id);
            boards.remove(b);
            return yes("Board deleted successfully", null);
        });
        routes.put("users/user_block", p -> {
            User me = user(num(p, "user_id")), target = user(num(p, "block_id"));
            if (me == null || target == null || me == target) {
                return no("User not found");
            }
            String key = me.id + ">" + target.id;
            if (blocks.remove(key)) {
                return yes("User unblocked successfully", Map.of("is_block", "0"));
            }
            blocks.add(key);
            follows.remove(key);
            follows.remove(target.id + ">" + me.id);
            return yes("User blocked successfully", Map.of("is_block", "1"));
        });
        routes.put("page/termsandcondition", p -> yes("Terms of use", Map.of("content",
                "<html><body><h2>Terms of use</h2><p>Pin only images you may share. Be kind to other pinners.</p></body></html>")));
        routes.put("page/privacypolicy", p -> yes("Privacy policy", Map.of("content",
                "<html><body><h2>Privacy policy</h2><p>We keep your account, pins and messages to run the service.</p></body></html>")));
        routes.put("users/following_list", p -> {
            int id = num(p, "user_id"), me = num(p, "my_id");
            boolean following = str(p, "type").equals("1");
            List<Object> list = new ArrayList<>();
            for (String f : follows) {
                String[] ab = f.split(">");
                int other = Integer.parseInt(following ? ab[1] : ab[0]);
                if (Integer.parseInt(following ? ab[0] : ab[1]) == id) {
                    User u = user(other);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(u.id));
                    m.put("full_name", u.full_name);
                    m.put("profile_image", u.image);
                    m.put("total_followers", followers(u.id));
                    m.put("follow_status", follows(me, u.id) ? 1 : 0);
                    list.add(m);
                }
            }
            return yes(list.isEmpty() ? "No users found" : "Users", list);
        });
        routes.put("preferences/allPreferences", p -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= TOPICS.length; i++) {
                list.add(topic(String.valueOf(i)));
            }
            return yes("Preferences", list);
        });
        routes.put("preferences/addPreference", p -> {
            User u = user(num(p, "user_id"));
            if (u == null) {
                return no("User not found");
            }
            String ids = str(p, "preference_ids").replaceAll("[\\[\\]\"\\s]", "");
            List<String> list = Arrays.stream(ids.split(",")).filter(id -> id.matches("\\d+")
                    && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= TOPICS.length).distinct().collect(Collectors.toList());
            if (list.size() < 5) {
                return no("Please select at least 5 topics");
            }
            u.preferences = list;
            return yes("Preferences saved successfully", null);
        });
        routes.put("preferences/userPreference", p -> {
            User u = user(num(p, "user_id"));
            return u == null ? no("User not found") : yes("Preferences", u.preferences.stream().map(this::topic).collect(Collectors.toList()));
        });
        routes.put("users/getPinListing", p -> {
            int me = num(p, "my_id");
            String search = str(p, "search_text").toLowerCase(Locale.ROOT);
            List<Pin> list;
            if (!str(p, "board_id").isEmpty()) {
                list = boardPins(num(p, "board_id"));
            } else if (!str(p, "user_id").isEmpty()) {
                list = pins.stream().filter(pin -> pin.user_id == num(p, "user_id")).collect(Collectors.toList());
                Collections.reverse(list);
            } else {
                list = new ArrayList<>(pins);
                Collections.reverse(list);
                User u = user(me);
                if (u != null) {
                    list.sort(Comparator.comparing(pin -> !u.preferences.contains(pin.preference_id)));
                }
            }
            list = list.stream().filter(pin -> !blocked(me, pin.user_id))
                    .filter(pin -> search.isEmpty() || (pin.title + " " + pin.description).toLowerCase(Locale.ROOT).contains(search))
                    .collect(Collectors.toList());
            return page(list.isEmpty() ? "No pins found" : "Pins", list.stream().map(this::pinJson).collect(Collectors.toList()), num(p, "page"), 20);
        });
        routes.put("users/check_is_pinAlreadySave", p -> {
            int me = num(p, "user_id"), pinId = num(p, "pin_id");
            Save save = saves.stream().filter(s -> s.user_id == me && s.pin_id == pinId).findFirst().orElse(null);
            if (save == null) {
                return no(str(p, "is_delete").equals("1") ? "Pin is not saved in any board" : "Pin not saved");
            }
            Map<String, Object> data = Map.of("board_id", save.board_id, "board_name", board(save.board_id).name);
            if (str(p, "is_delete").equals("1")) {
                saves.remove(save);
                return yes("Pin removed from board", data);
            }
            return yes("This pin is already saved in", data);
        });
        routes.put("users/save_pin", p -> {
            User me = user(num(p, "user_id"));
            Board b = board(num(p, "board_id"));
            Pin pin = pin(num(p, "pin_id"));
            if (me == null || b == null || b.user_id != me.id || pin == null) {
                return no("Board or pin not found");
            }
            saves.removeIf(s -> s.user_id == me.id && s.pin_id == pin.id);
            Save save = new Save();
            save.user_id = me.id;
            save.pin_id = pin.id;
            save.board_id = b.id;
            saves.add(save);
            notify(pin.user_id, me, "2", "save_pin", pin.id, "saved your pin");
            return yes("Pin saved to " + b.name, null);
        });
        routes.put("users/getfollowingPinListing", p -> {
            int me = num(p, "user_id");
            String search = str(p, "search_text").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = pins.size() - 1; i >= 0; i--) {
                Pin pin = pins.get(i);
                if (follows(me, pin.user_id) && !blocked(me, pin.user_id)
                        && (search.isEmpty() || (pin.title + " " + pin.description).toLowerCase(Locale.ROOT).contains(search))) {
                    Map<String, Object> m = pinJson(pin);
                    m.put("id", String.valueOf(pin.id));
                    list.add(m);
                }
            }
            if (list.isEmpty()) {
                return no(following(me) == 0 ? "You are not following anyone" : "No pins found");
            }
            return page("Pins", list, num(p, "page"), 20);
        });
        routes.put("notifications/notificationList", p -> {
            int me = num(p, "user_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = notifications.size() - 1; i >= 0; i--) {
                Notification n = notifications.get(i);
                if (n.receiver == me && !n.read) {
                    User sender = user(n.sender);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("notification_id", String.valueOf(n.id));
                    m.put("type", n.type);
                    m.put("pin_id", n.pin_id);
                    m.put("sender_id", String.valueOf(n.sender));
                    m.put("full_name", sender.full_name);
                    m.put("profile_image", sender.image);
                    m.put("notification_msg", n.message);
                    list.add(m);
                }
            }
            return list.isEmpty() ? no("No notifications") : page("Notifications", list, num(p, "page"), 20);
        });
        routes.put("notifications/readNotification", p -> {
            Notification n = notifications.stream().filter(x -> x.id == num(p, "notification_id")).findFirst().orElse(null);
            if (n == null) {
                return no("Notification not found");
            }
            n.read = true;
            return yes("Notification read", null);
        });
        routes.put("notifications/deleteNotification", p -> notifications.removeIf(n -> n.id == num(p, "notification_id")
                && n.receiver == num(p, "user_id")) ? yes("Notification deleted", null) : no("Notification not found"));
        routes.put("conversation/getUserChatList", p -> {
            int me = num(p, "user_id");
            Map<Integer, Message> latest = new LinkedHashMap<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if ((m.sender == me || m.receiver == me) && !m.hiddenFor.contains(me)) {
                    latest.putIfAbsent(m.sender == me ? m.receiver : m.sender, m);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Message> e : latest.entrySet()) {
                User other = user(e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", String.valueOf(other.id));
                row.put("full_name", other.full_name);
                row.put("profile_image", other.image);
                row.put("date_time", e.getValue().date_time);
                row.put("message_type", e.getValue().type);
                row.put("message", e.getValue().message);
                list.add(row);
            }
            return page("Chat list", list, num(p, "page"), 20);
        });
        routes.put("conversation/post_messages_list", p -> {
            int me = num(p, "user_id"), other = num(p, "sender_id");
            List<Object> list = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if (!m.hiddenFor.contains(me) && ((m.sender == me && m.receiver == other) || (m.sender == other && m.receiver == me))) {
                    if (m.receiver == me) {
                        m.read_status = "1";
                    }
                    list.add(messageJson(m));
                }
            }
            // Messages count pages from 0, page 0 being the newest.
            return page("Messages", list, num(p, "page") + 1, 20);
        });
        routes.put("conversation/conversationDelete", p -> {
            int me = num(p, "user_id"), other = num(p, "delete_id");
            for (Message m : messages) {
                if ((m.sender == me && m.receiver == other) || (m.sender == other && m.receiver == me)) {
                    m.hiddenFor.add(me);
                }
            }
            return yes("Conversation deleted", null);
        });
        routes.put("conversation/messageDelete", p -> {
            int me = num(p, "user_id");
            Message m = messages.stream().filter(x -> x.id == num(p, "message_id")).findFirst().orElse(null);
            if (m == null || (m.sender != me && m.receiver != me)) {
                return no("Message not found");
            }
            m.hiddenFor.add(me);
            return yes("Message deleted", null);
        });
        routes.put("conversation/add_message", p -> {
            User me = user(num(p, "sender_id")), other = user(num(p, "receiver_id"));
            if (me == null || other == null || me == other) {
                return no("User not found");
            }
            if (blocked(me.id, other.id)) {
                return no("You can not message this user");
            }
            Message m = new Message();
            m.type = str(p, "message_type").equals("1") ? "1" : "0";
            if (m.type.equals("1")) {
                if (!(p.get("message") instanceof byte[])) {
                    return no("Please choose an image");
                }
                m.message = store((byte[]) p.get("message"));
            } else {
                m.message = str(p, "message");
                if (m.message.isEmpty()) {
                    return no("Please type a message");
                }
            }
            m.id = nextId++;
            m.sender = me.id;
            m.receiver = other.id;
            m.date_time = now();
            messages.add(m);
            notify(other.id, me, "4", "new_message", 0, "sent you a message");
            return yes("Message sent", messageJson(m));
        });
        routes.put("users/getUserListing", p -> {
            int me = num(p, "user_id");
            List<Object> list = new ArrayList<>();
            for (User u : users) {
                if (u.id != me && !follows(me, u.id) && !blocked(me, u.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(u.id));
                    m.put("full_name", u.full_name);
                    m.put("user_name", userName(u));
                    m.put("profile_image", u.image);
                    m.put("total_followers", followers(u.id));
                    m.put("follow_status", "0");
                    m.put("is_block", "0");
                    List<Object> userPins = new ArrayList<>();
                    for (int i = pins.size() - 1; i >= 0 && userPins.size() < 4; i--) {
                        if (pins.get(i).user_id == u.id) {
                            userPins.add(Map.of("id", pins.get(i).id, "image", pins.get(i).image));
                        }
                    }
                    m.put("pin", userPins);
                    list.add(m);
                }
            }
            return list.isEmpty() ? no("No users found") : page("Users", list, num(p, "page"), 20);
        });
        routes.put("users/add_pins", p -> {
            if (!str(p, "pin_id").isEmpty()) {
                Pin pin = pin(num(p, "pin_id"));
                if (pin == null) {
                    return no("Pin not found");
                }
                if (p.containsKey("description")) pin.description = str(p, "description");
                if (!str(p, "title").isEmpty()) pin.title = str(p, "title");
                if (p.containsKey("web")) pin.web = str(p, "web");
                if (board(num(p, "board_id")) != null) pin.board_id = num(p, "board_id");
                if (p.get("image") instanceof byte[]) pin.image = store((byte[]) p.get("image"));
                return yes("Pin updated successfully", pinJson(pin));
            }
            Board b = board(num(p, "board_id"));
            if (b == null) {
                return no("Board not found");
            }
            if (!(p.get("image") instanceof byte[])) {
                return no("Please choose an image");
            }
            if (str(p, "title").isEmpty()) {
                return no("Please enter a title");
            }
            Pin pin = new Pin();
            pin.id = nextId++;
            pin.user_id = b.user_id;
            pin.board_id = b.id;
            pin.title = str(p, "title");
            pin.description = str(p, "description");
            pin.web = str(p, "web");
            pin.preference_id = str(p, "preference_id");
            pin.image = store((byte[]) p.get("image"));
            pin.created_at = now();
            pins.add(pin);
            User owner = user(b.user_id);
            for (String f : new ArrayList<>(follows)) {
                if (f.endsWith(">" + owner.id)) {
                    notify(Integer.parseInt(f.split(">")[0]), owner, "1", "new_pin_added", pin.id, "added a new pin");
                }
            }
            return yes("Pin created successfully", pinJson(pin));
        });
    }

    private Map<String, Object> socialLogin(Map<String, Object> p, String key, Function<User, String> id, String existKey) {
        User u = userBy(id, str(p, key));
        if (u == null) {
            return no("Account not registered", Map.of(existKey, "0"));
        }
        u.device_token = str(p, "device_token");
        return yes("Login successfully", account(u));
    }

    private void deletePin(Pin pin) {
        pins.remove(pin);
        saves.removeIf(s -> s.pin_id == pin.id);
        notifications.removeIf(n -> n.pin_id == pin.id);
    }

    private static Map<String, Object> messageJson(Message m) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(m.id));
        row.put("sender_id", String.valueOf(m.sender));
        row.put("receiver_id", String.valueOf(m.receiver));
        row.put("message_type", m.type);
        row.put("message", m.message);
        row.put("date_time", m.date_time);
        row.put("read_status", m.read_status);
        return row;
    }

    /** A topic's picture: a 64 x 64 PNG filled with the topic's own colour. */
    private static byte[] topicImage(String path) {
        int id;
        try {
            id = Integer.parseInt(path.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        if (id < 1 || id > TOPICS.length) {
            return null;
        }
        int rgb = TOPIC_COLOURS[id - 1];
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) {
            rows.write(0);
            for (int x = 0; x < 64; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8 & 0xff);
                rows.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[65536];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        writeInt(out, data.length);
        out.writeBytes(head);
        out.writeBytes(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xff);
        out.write(value >>> 8 & 0xff);
        out.write(value & 0xff);
    }
}
