/*
 * Runs an in-process HTTP server behind a loopback forwarding socket. Each accepted connection has
 * its request line escaped and is relayed to a JDK HttpServer, whose single context parses query,
 * form and multipart parameters into a Req. The server then looks up a handler by host plus path,
 * first with the method parameter appended, and wraps the handler's result or Fail in the
 * registered envelope. Paths with no handler fall back to stored uploads, then to a placeholder
 * image for image extensions, and otherwise get a 404. start() must run before port() or stop(),
 * which read the sockets it creates, and it saves the proxy properties that stop() later restores.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.brivofen.fookiiapp.common.AESLogic;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 后台替身（不属于应用）：测试与启动命令用它代替应用的后台。
 * 在 127.0.0.1 的空闲端口上监听；运行期间 JVM 的代理设置（http.proxyHost/http.proxyPort）指向它，
 * 应用的地址（config.UrlConfig、config.Api）保持原样，请求行带着完整地址，按 域名 + 路径 分发。
 * 数据在内存中，由旁边的 seed/区域.json 初始化；每个区域一个类，在构造里登记自己的接口：
 * 回复由状态与请求算出，套上调用方读取的外壳（ResponseEntity 或 HttpResultEntity）。
 */
public class Backend {

    /** 调用方读取的外壳 */
    public enum Kind {
        /** ResponseEntity {ret (0 = 成功), msg, data} */
        RET,
        /** HttpResultEntity {state, errCode, bSession, errMsg, data} */
        STATE,
        /** 处理者返回的对象原样作为回复（JSON 对象或 Raw） */
        RAW
    }

    /** 一个接口 */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** 失败的回复：ret / errCode 非 0，msg 为应用显示的提示 */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一般的失败 */
    public static final int ERROR = 1;
    /** access_token / session_id 缺失或无效 */
    public static final int NOT_LOGGED_IN = 1001;

    /** 成功时带提示的回复 */
    public static class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** 原样发出的内容 */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** 上传的文件，存在内存里 */
    public static class Upload {
        public final String name;
        public final String type;
        public final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** 种子数据里的图片地址都用这个域名，回复一张小的占位 PNG */
    public static final String IMG_HOST = "http://img.prod.example";

    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");

    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};

    private final Map<String, Kind> kinds = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JSONObject> data = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, String> savedProxy = new HashMap<>();
    private HttpServer server;
    private ServerSocket front;
    /** 已开始与已回复的请求数：测试据此等到没有请求在途 */
    private final AtomicLong started = new AtomicLong();
    private final AtomicLong answered = new AtomicLong();

    public Backend() {
        new AccountApi(this);
        new HomeApi(this);
        new UploadApi(this);
        new PropertyApi(this);
        new CircleApi(this);
        new StoreApi(this);
        new ShopApi(this);
        new PersonalApi(this);
    }

    /** 启动，并让 JVM 的 http 请求都经过它 */
    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        });
        for (String key : PROXY_KEYS) {
            savedProxy.put(key, System.getProperty(key));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        // 只有本机地址直连，*.example 都走代理
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        return this;
    }

    public void stop() {
        for (String key : PROXY_KEYS) {
            String value = savedProxy.get(key);
            if (value == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, value);
            }
        }
        server.stop(0);
        try {
            front.close();
        } catch (IOException e) {
            // 已关闭
        }
    }

    /** 代理端口（前置转发的端口） */
    public int port() {
        return front.getLocalPort();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                final Socket client = front.accept();
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        forward(client);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "backend");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 前置转发：JDK 的 HttpServer 拒绝请求行里 java.net.URI 不接受的字符，而应用拼 GET 参数时不编码，OkHttp
     * 也不转义查询串里的 {}|（如发布租房时 img 参数里的 JSON）。这里把请求行里的这些字符转成 %XX；
     * 每个连接只带一个请求（请求与回复都是 Connection: close），其余字节原样转发
     */
    private void forward(Socket client) {
        try (Socket socket = client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            final InputStream in = new BufferedInputStream(socket.getInputStream());
            final OutputStream out = upstream.getOutputStream();
            String[] request = head(in);
            StringBuilder line = new StringBuilder();
            for (char c : request[0].toCharArray()) {
                line.append("{}|\\^`".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
            }
            request[0] = line.toString();
            writeHead(request, out);
            daemon(new Runnable() {
                @Override
                public void run() {
                    try {
                        in.transferTo(out);
                    } catch (IOException e) {
                        // 连接已关闭
                    }
                }
            });
            InputStream reply = new BufferedInputStream(upstream.getInputStream());
            writeHead(head(reply), socket.getOutputStream());
            reply.transferTo(socket.getOutputStream());
        } catch (IOException e) {
            // 对方关闭了连接
        }
    }

    /** 读到空行为止的起始行与头 */
    private static String[] head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int b;
        while ((head.length() < 4 || !head.substring(head.length() - 4).equals("\r\n\r\n")) && (b = in.read()) != -1) {
            head.append((char) b);
        }
        return head.toString().split("\r\n");
    }

    /** 写出起始行与头，Connection 换成 close */
    private static void writeHead(String[] head, OutputStream out) throws IOException {
        StringBuilder text = new StringBuilder(head[0]).append("\r\n");
        for (int i = 1; i < head.length; i++) {
            if (!head[i].toLowerCase().matches("(proxy-)?connection:.*")) {
                text.append(head[i]).append("\r\n");
            }
        }
        out.write(text.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** 登记接口；url 用应用里的常量（Api.X / UrlConfig.X），带 method= 的商城地址连 method 一起区分 */
    public void on(String url, Kind kind, Handler handler) {
        URI uri = URI.create(url);
        String key = uri.getHost() + uri.getPath();
        String method = query(uri.getRawQuery()).get("method");
        if (method != null) {
            key = key + "?method=" + method;
        }
        kinds.put(key, kind);
        handlers.put(key, handler);
    }

    /** 一个区域的数据：第一次用时从 seed/区域.json 读入，之后留在内存里，可改 */
    public JSONObject data(String area) {
        JSONObject json = data.get(area);
        if (json == null) {
            try (InputStream in = Backend.class.getResourceAsStream("seed/" + area + ".json")) {
                json = in == null ? new JSONObject(true)
                        : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            data.put(area, json);
        }
        return json;
    }

    /** 数据里的一个表（数组），没有就建一个空的 */
    public JSONArray table(String area, String name) {
        JSONObject json = data(area);
        if (json.getJSONArray(name) == null) {
            json.put(name, new JSONArray());
        }
        return json.getJSONArray(name);
    }

    /** 数据里的一个对象（按键存放），没有就建一个空的 */
    public JSONObject map(String area, String name) {
        JSONObject json = data(area);
        if (json.getJSONObject(name) == null) {
            json.put(name, new JSONObject(true));
        }
        return json.getJSONObject(name);
    }

    /** 表里第一个 key 等于 value 的对象，没有则 null */
    public static JSONObject find(JSONArray table, String key, Object value) {
        for (int i = 0; table != null && i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    /** 表里所有 key 等于 value 的对象 */
    public static JSONArray filter(JSONArray table, String key, Object value) {
        JSONArray rows = new JSONArray();
        for (int i = 0; table != null && i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            if (String.valueOf(value).equals(row.getString(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** 表里 key 的最大数值 + 1，作为新行的编号 */
    public static String nextId(JSONArray table, String key) {
        long max = 0;
        for (int i = 0; i < table.size(); i++) {
            max = Math.max(max, table.getJSONObject(i).getLongValue(key));
        }
        return String.valueOf(max + 1);
    }

    /** 分页：从 location_count（或 location）开始，最多 count 条 */
    public static JSONArray page(List<?> list, Req req) {
        String location = req.param("location_count");
        if (location.isEmpty()) {
            location = req.param("location");
        }
        int from = location.isEmpty() ? 0 : Integer.parseInt(location);
        int count = req.param("count").isEmpty() ? list.size() : Integer.parseInt(req.param("count"));
        JSONArray rows = new JSONArray();
        for (int i = Math.max(from, 0); i < list.size() && rows.size() < count; i++) {
            rows.add(list.get(i));
        }
        return rows;
    }

    /** 成功，带应用显示的提示 */
    public static Reply reply(String msg, Object data) {
        return new Reply(msg, data);
    }

    public static Fail fail(String msg) {
        return new Fail(ERROR, msg);
    }

    /** 登录时发 token */
    public String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        map("account", "tokens").put(token, user.getString("uid"));
        return token;
    }

    /** 存下上传的文件，返回后台自己的地址 */
    public String store(Upload upload) {
        String url = IMG_HOST + "/upload/" + (uploads.size() + 1) + "/" + upload.name;
        uploads.put(url.substring("http://".length()), upload);
        return url;
    }

    /** 一次请求：参数来自查询串、urlencoded 表单与 multipart */
    public class Req {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String method, String host, String path) {
            this.method = method;
            this.host = host;
            this.path = path;
        }

        public Backend backend() {
            return Backend.this;
        }

        /** 参数值，没有时为 "" */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** 用应用的 AESLogic 解密参数，按 "|" 拆成 n 段 */
        public String[] decrypt(String name, int n) {
            String[] fields = AESLogic.AES_Decrypt(param(name)).split("\\|", -1);
            if (fields.length != n) {
                throw fail("参数错误");
            }
            return fields;
        }

        /** access_token（或 session_id）所属的用户，无效时回复"登录已失效" */
        public JSONObject user() {
            String token = param("access_token");
            if (token.isEmpty()) {
                token = param("session_id");
            }
            String uid = map("account", "tokens").getString(token);
            JSONObject user = uid == null ? null : find(table("account", "users"), "uid", uid);
            if (user == null) {
                throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    /** 已回复的请求数；有请求在途时为 -1 */
    public long answered() {
        long done = answered.get();
        return started.get() == done ? done : -1;
    }

    private void serve(HttpExchange exchange) throws IOException {
        started.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answered.incrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        }
        Req req = new Req(exchange.getRequestMethod(), host, uri.getRawPath());
        req.params.putAll(query(uri.getRawQuery()));
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            req.params.putAll(query(new String(body, StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        }
        String key = host + req.path + "?method=" + req.param("method");
        if (!handlers.containsKey(key)) {
            key = host + req.path;
        }
        System.out.println("[backend] " + req.method + " " + host + req.path + " " + req.params.keySet());
        Object reply;
        int status = 200;
        Handler handler = handlers.get(key);
        if (handler != null) {
            try {
                reply = call(handler, kinds.get(key), req);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply = new Raw("text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        } else if (uploads.containsKey(host + req.path)) {
            Upload upload = uploads.get(host + req.path);
            reply = new Raw(upload.type, upload.bytes);
        } else if (req.path.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            reply = new Raw("image/png", PLACEHOLDER_PNG);
        } else {
            System.out.println("[backend] no endpoint for " + host + req.path);
            status = 404;
            reply = new Raw("text/plain", "no endpoint".getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json;charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(status, raw.body.length);
        exchange.getResponseBody().write(raw.body);
        exchange.close();
    }

    /** 调用处理者，套上外壳 */
    private Object call(Handler handler, Kind kind, Req req) throws Exception {
        Object result;
        try {
            result = handler.handle(req);
        } catch (Fail fail) {
            JSONObject json = new JSONObject(true);
            if (kind == Kind.STATE) {
                json.put("state", false);
                json.put("errCode", fail.code);
                json.put("bSession", fail.code != NOT_LOGGED_IN);
                json.put("errMsg", fail.getMessage());
            } else {
                json.put("ret", fail.code);
                json.put("msg", fail.getMessage());
            }
            json.put("data", "");
            return json;
        }
        if (kind == Kind.RAW) {
            return result;
        }
        String msg = "成功";
        if (result instanceof Reply) {
            msg = ((Reply) result).msg;
            result = ((Reply) result).data;
        }
        JSONObject json = new JSONObject(true);
        if (kind == Kind.STATE) {
            json.put("state", true);
            json.put("errCode", 0);
            json.put("bSession", true);
            json.put("errMsg", msg);
        } else {
            json.put("ret", 0);
            json.put("msg", msg);
        }
        // 对象与数组原样嵌入：fastjson 把它们作为 JSON 文本读进 data 字段
        json.put("data", result == null ? "" : result);
        return json;
    }

    /** a=b&c=d；'+' 保持原样：应用拼查询串时不编码，AES 密文等值里的 '+' 不是空格 */
    private static Map<String, String> query(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** multipart/form-data：文件进 req.files，其它进 req.params */
    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        List<String> parts = new ArrayList<>();
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int next = text.indexOf("\r\n" + delimiter, at + delimiter.length());
            if (next < 0) {
                break;
            }
            parts.add(text.substring(at + delimiter.length() + 2, next));
            at = next + 2;
        }
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String type = headers.matches("(?s).*Content-Type: *([^\\r\\n]+).*")
                        ? headers.replaceFirst("(?s).*Content-Type: *([^\\r\\n]+).*", "$1") : "application/octet-stream";
                req.files.put(name, new Upload(fileName, type, content));
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
