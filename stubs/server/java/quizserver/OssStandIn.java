/*
 * Stand-in for Aliyun OSS and its STS token service (neither can be had here), on the quiz
 * server: /api/getSTSInfo answers the JSON that the OSS SDK's OSSAuthCredentialsProvider reads
 * (fresh temporary keys, an hour to expiry), and GET /<bucket>/<key> serves the object from the
 * files under stubs/server/oss/<bucket>/<key> (or the folder named by the system property
 * oss.data), with OSS's XML error NoSuchKey when there is none. Signatures are not checked.
 */
package quizserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

final class OssStandIn {

    private OssStandIn() {
    }

    static void register(QuizServer server) {
        Path root = Paths.get(System.getProperty("oss.data", "stubs/server/oss"));
        server.addHandler("/api/getSTSInfo", exchange -> sts(exchange));
        server.addHandler("/", exchange -> object(exchange, root));
    }

    private static void sts(HttpExchange exchange) throws IOException {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject token = new JsonObject();
        token.addProperty("StatusCode", 200);
        token.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("SecurityToken", UUID.randomUUID().toString());
        token.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3_600_000)));
        QuizServer.send(exchange, 200, "application/json; charset=utf-8", token.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The path is /bucket/key. */
    private static void object(HttpExchange exchange, Path root) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
        if (!Files.isRegularFile(file)) {
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code></Error>";
            QuizServer.send(exchange, 404, "application/xml", error.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        QuizServer.send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }
}
