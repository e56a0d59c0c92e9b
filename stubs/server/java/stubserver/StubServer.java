package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the job site's app backend (the API the app posts to: one path, index.php, with the
 * form fields "module" and "action"), for runs and tests on this machine. Plain JDK, no libraries.
 * Each module is answered by its own handler class over an in-memory store seeded from seed.json.
 * Start by hand from the project folder: javac -d target/stub $(find stubs/server/java -name '*.java'), then
 * java -cp target/stub stubserver.StubServer 8080 (the app then runs with -Dfindjob.server=http://127.0.0.1:8080/).
 */
public final class StubServer {
    private final HttpServer http;
    public final Store store;
    /** The push socket (WebSocket) the modules tell members' events on; see SocketServer. */
    public final SocketServer socket;
    private final Map<String, Module> modules = new LinkedHashMap<>();

    private StubServer(HttpServer http, Store store) throws IOException {
        this.http = http;
        this.store = store;
        this.socket = new SocketServer(store);
        modules.put("active", new ActiveModule(store));
        modules.put("activeApply", new ActiveApplyModule(store));
        modules.put("android", new AndroidModule(store));
        modules.put("comp", new CompModule(store));
        modules.put("company", new CompanyModule(store));
        modules.put("contact", new ContactModule(store));
        modules.put("fastApply", new FastApplyModule(store));
        modules.put("folder", new FolderModule(store));
        modules.put("gptBiography", new GptBiographyModule(store, socket));
        modules.put("interview", new InterviewModule(store));
        modules.put("jobSearch", new JobSearchModule(store));
        modules.put("letter", new LetterModule(store));
        modules.put("members", new MembersModule(store));
        modules.put("message", new MessageModule(store));
        modules.put("notificationCenter", new NotificationCenterModule(store));
        modules.put("other", new OtherModule(store));
        modules.put("partTime", new PartTimeModule(store));
        modules.put("resume", new ResumeModule(store));
        modules.put("resumeImport", new ResumeImportModule(store, socket));
        modules.put("safetyInterview", new SafetyInterviewModule(store));
        modules.put("skillMate", new SkillMateModule(store));
        modules.put("textBanner", new TextBannerModule(store));
        modules.put("visit", new VisitModule(store));
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port) and returns it; see baseUrl(). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, Store.load());
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    private static StubServer shared;

    /**
     * For tests: one server per class loader, started on first use and kept for the whole run, with
     * findjob.server pointing at it. The app's ApiClient keeps the base URL it first read, so tests
     * share this one server rather than each starting and stopping their own.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        System.setProperty("findjob.server", shared.baseUrl());
        System.setProperty("findjob.socket", shared.socket.url());
        return shared;
    }

    /** The base URL the app's API paths resolve against, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            Request req = new Request(store);
            req.parseUrlEncoded(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                int b = type.indexOf("boundary=");
                req.parseMultipart(body, type.substring(b + 9).replace("\"", "").split(";")[0]);
            } else {
                req.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
            if (!path.endsWith("index.php")) {
                status = 404;
                reply = Reply.result(false, false, "no such path: " + path);
            } else {
                Module module = modules.get(req.get("module"));
                reply = module == null ? null : module.handle(req.get("action"), req);
                if (reply == null) {
                    status = 404;
                    reply = Reply.result(false, false, "unknown module/action: " + req.get("module") + "/" + req.get("action"));
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = Reply.result(false, false, "stub server error: " + e);
        }
        byte[] out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl() + " (run the app with -Dfindjob.server=" + server.baseUrl()
                + " -Dfindjob.socket=" + server.socket.url() + ")");
    }
}
