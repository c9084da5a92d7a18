/*
 * Runs HttpUtils.post and HttpUtils.get against a local JDK HttpServer and records which threads a
 * ResponseResultCallBack is parsed and delivered on. The server echoes the raw request body into
 * the data field of a ret/msg/data JSON reply, so a test can see how form params were encoded; it
 * answers 500 on /fail. Each test idles the Robolectric main looper until delivery. It then checks
 * that parsing ran off the main thread and delivery ran on it, and that an error status skips
 * parsing.
 */
package com.support.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private HttpServer server;
    private String baseUrl;

    private ResponseEntity result;
    private Exception error;
    private Thread parseThread;
    private Thread deliverThread;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into baseUrl; a
        // backlog of 0 selects the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers the posted form body back in "data", or 500 for /fail.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            // The body goes into the JSON string unescaped, so it must contain no quotes or
            // backslashes; the urlencoded form posted here has none.
            byte[] reply = ("{\"ret\":0,\"msg\":\"ok\",\"data\":\"" + body.toString("UTF-8") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            // Sending the exact length before writing gives a fixed-length reply, and closing the
            // stream in the try block ends the exchange.
            exchange.sendResponseHeaders(fail ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The fields capture the outcome. parseNetworkResponse is wrapped only to note its thread, and
     * it then defers to the superclass parse.
     */
    private ResponseResultCallBack recordingCallback() {
        return new ResponseResultCallBack() {
            @Override
            public ResponseEntity parseNetworkResponse(Response response) throws Exception {
                parseThread = Thread.currentThread();
                return super.parseNetworkResponse(response);
            }

            @Override
            public void onError(Call call, Exception e) {
                deliverThread = Thread.currentThread();
                error = e;
            }

            @Override
            public void onResponse(ResponseEntity response) {
                deliverThread = Thread.currentThread();
                result = response;
            }
        };
    }

    private void idleUntilDelivered() throws InterruptedException {
        // Polls up to 500 times, roughly 5 seconds, idling the main looper so that posted
        // deliveries run. It stops as soon as either callback has set deliverThread.
        for (int i = 0; i < 500 && deliverThread == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postSendsFormParamsAndDeliversParsedReplyOnMainLooper() throws Exception {
        HttpUtils.post(RuntimeEnvironment.getApplication(), baseUrl + "/echo",
                new ApiParams().append("k", "v 1"), recordingCallback());
        idleUntilDelivered();

        assertNull(error);
        assertNotNull(result);
        assertEquals(0, result.ret);
        // The space in "v 1" arrives as %20 in the form body that the server echoed back.
        assertEquals("k=v%201", result.data);
        assertSame(getMainLooper().getThread(), deliverThread);
        assertNotSame(getMainLooper().getThread(), parseThread);
    }

    @Test
    public void httpErrorStatusIsDeliveredAsOnErrorWithoutParsing() throws Exception {
        HttpUtils.get(RuntimeEnvironment.getApplication(), baseUrl + "/fail", 5000, recordingCallback());
        idleUntilDelivered();

        assertNotNull(error);
        assertNull(result);
        // A null parseThread shows that the 500 reply never reached parseNetworkResponse.
        assertNull(parseThread);
        assertSame(getMainLooper().getThread(), deliverThread);
    }
}
