/*
 * Starts an HTTP server on a free loopback port that answers every request with status 500 and
 * counts the requests. It points the api.baseUrl property at the server, then launches the app.
 * Exactly three requests must arrive, and MainActivity must still appear with its four tabs. The
 * property is set in @BeforeClass, before any launch reads it.
 */
package phone.freak.kong;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 with a config server that fails every request.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFailureTest {
    private static final AtomicInteger requests = new AtomicInteger();
    private static HttpServer server;

    @BeforeClass
    public static void startFailingServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A response length of -1 sends no body, and the exchange is closed at once.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aFailingServerIsAskedThreeTimesAndTheAppGoesOn() {
        AppRunner.freshAdSettings();
        AppRunner.launch();
        MainActivity main = AppRunner.next();
        assertEquals(3, requests.get());
        assertEquals(4, main.tabSegment.getTabCount());
    }
}
