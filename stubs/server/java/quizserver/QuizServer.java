/*
 * Stand-in for the quiz API server that the app talks to (no such server can be had here).
 * A small HTTP server on 127.0.0.1 doing the work plainly: users, SMS code keys (the code is
 * logged, as no SMS can be sent), and the home config, subject tree and questions read from one
 * data file in request/model's JSON (stubs/server/quiz-data.json, or the file named by the system
 * property quiz.data). Answers are the ResModel envelope: errNo (0 = success), errMsg, data.
 * Other stand-ins add their endpoints through addApi (envelope) or addHandler (raw).
 */
package quizserver;

import com.google.gson.Gson;
import com.norvonor.start.bar.glide.oss.MyOssClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import http.HttpClientHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class QuizServer {

    private static final Logger LOG = Logger.getLogger("QuizServer");
    private static QuizServer running;

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** phone → user (id, name, phone, password, token). */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** key → {phone, code}. */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** phone → the last code sent: the phone's inbox. */
    private final Map<String, String> inbox = new ConcurrentHashMap<>();

    private QuizServer(int port) throws IOException {
        String file = System.getProperty("quiz.data", "stubs/server/quiz-data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "quiz-server");
            t.setDaemon(true);
            return t;
        }));
        addApi("/api/sms_code", form -> smsCode(form));
        addApi("/api/register", form -> register(form));
        addApi("/api/login", form -> login(form));
        addApi("/api/find_password", form -> findPassword(form));
        addApi("/api/home_config", form -> ok(data.get("home_config")));
        addApi("/api/subjects", form -> ok(data.get("subjects")));
        addApi("/api/questions", form -> questions(form.get("classify_second_id")));
        OssStandIn.register(this);
        server.start();
        LOG.info("quiz server on " + baseUrl());
    }

    /**
     * Starts the server on a free port, once per class loader; later calls return it. The app's
     * settings (API base URL, OSS endpoint and STS URL) are pointed at it.
     */
    public static synchronized QuizServer start() throws IOException {
        if (running == null) {
            running = new QuizServer(0);
            System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, running.baseUrl());
            System.setProperty(MyOssClient.ENDPOINT_PROPERTY, running.baseUrl());
            System.setProperty(MyOssClient.STS_URL_PROPERTY, running.baseUrl() + "api/getSTSInfo");
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        QuizServer s = args.length > 0 ? new QuizServer(Integer.parseInt(args[0])) : start();
        System.out.println(s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to phone (what the user would read on the phone), or null. */
    public String lastSmsCode(String phone) {
        return inbox.get(phone);
    }

    /** An endpoint answering a JSON envelope from the request's query and form fields. */
    public interface Api {
        JsonObject answer(Map<String, String> form) throws IOException;
    }

    /** The registration point: an endpoint that answers a ResModel envelope. */
    public void addApi(String path, Api api) {
        addHandler(path, exchange -> {
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                form.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(api.answer(form)).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The registration point for a raw handler (files, other formats). */
    public void addHandler(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                LOG.warning(path + ": " + e);
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public JsonObject data() {
        return data;
    }

    public static JsonObject ok(JsonElement payload) {
        JsonObject res = new JsonObject();
        res.addProperty("errNo", 0);
        res.addProperty("errMsg", "success");
        res.add("data", payload);
        return res;
    }

    public static JsonObject error(int errNo, String errMsg) {
        JsonObject res = new JsonObject();
        res.addProperty("errNo", errNo);
        res.addProperty("errMsg", errMsg);
        return res;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private JsonObject smsCode(Map<String, String> form) {
        String phone = form.get("phone");
        if (blank(phone)) {
            return error(1, "手机号不能为空");
        }
        String key = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, new String[]{phone, code});
        inbox.put(phone, code);
        LOG.info("SMS to " + phone + ": code " + code);
        JsonObject sms = new JsonObject();
        sms.addProperty("key", key);
        sms.addProperty("expired_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 5 * 60_000)));
        return ok(sms);
    }

    /** The code sent under key to phone, or null when the key is unknown or for another phone. */
    private String codeOf(String key, String phone) {
        String[] sent = key == null ? null : smsCodes.get(key);
        return sent != null && sent[0].equals(phone) ? sent[1] : null;
    }

    private synchronized JsonObject register(Map<String, String> form) {
        String phone = form.get("phone");
        String password = form.get("password");
        if (blank(phone) || blank(password)) {
            return error(1, "手机号和密码不能为空");
        }
        String code = codeOf(form.get("key"), phone);
        if (code == null || !code.equals(form.get("code"))) {
            return error(2, "验证码错误");
        }
        if (users.containsKey(phone)) {
            return error(3, "手机号已注册");
        }
        smsCodes.remove(form.get("key"));
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("name", form.getOrDefault("name", phone));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("token", UUID.randomUUID().toString());
        users.put(phone, user);
        return ok(publicUser(user));
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = users.get(String.valueOf(form.get("phone")));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            return error(4, "手机号或密码错误");
        }
        return ok(publicUser(user));
    }

    private synchronized JsonObject findPassword(Map<String, String> form) {
        String phone = form.get("phone");
        String password = form.get("password");
        String code = codeOf(form.get("key"), phone);
        if (code == null) {
            return error(2, "请先获取验证码");
        }
        if (!code.equals(form.get("code"))) {
            return error(2, "验证码错误");
        }
        if (blank(password) || !password.equals(form.get("confirm_password"))) {
            return error(5, "两次密码不一致");
        }
        JsonObject user = users.get(phone);
        if (user == null) {
            return error(6, "用户不存在");
        }
        smsCodes.remove(form.get("key"));
        user.addProperty("password", password);
        user.addProperty("token", UUID.randomUUID().toString());
        return ok(publicUser(user));
    }

    /** The user as request/model.User sends it: no phone, no password. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("id", user.get("id"));
        out.add("name", user.get("name"));
        out.add("token", user.get("token"));
        return out;
    }

    private JsonObject questions(String classifySecondId) {
        JsonArray list = new JsonArray();
        for (JsonElement info : data.getAsJsonArray("questions")) {
            JsonElement id = info.getAsJsonObject().getAsJsonObject("question").get("classify_second_id");
            if (id != null && id.getAsString().equals(classifySecondId)) {
                list.add(info);
            }
        }
        return ok(list);
    }
}
