// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which cannot be had: a small working server on 127.0.0.1
 * (a free port) answering the app's API from its State. Start it, point the app at baseUrl(),
 * stop it at the end. Tests change what it knows through state(), and can make the config call
 * fail with failConfig().
 */
public final class StubServer {
    private static final String ROOT = "/api/";

    private final State state;
    private final Router router;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer() {
        this(new State());
    }

    public StubServer(State state) {
        this.state = state;
        this.router = new Router(state);
        for (RouteGroup g : RouteGroups.all()) g.register(router, state);
    }

    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(ROOT, this::serve);
        server.start();
        state.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + ROOT);
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** "http://127.0.0.1:PORT/api/", the app's BASE_URL for this server. */
    public String baseUrl() {
        return state.baseUrl();
    }

    public State state() {
        return state;
    }

    /** application/config answers this HTTP code (say 500) from now on; 0 answers normally again. */
    public void failConfig(int httpCode) {
        synchronized (state) {
            state.configFailureCode = httpCode;
        }
    }

    /** application/config answers status 0 with this message; null answers normally again. */
    public void deactivateApp(String message) {
        synchronized (state) {
            state.configInactiveMessage = message;
        }
    }

    /** Runs the server alone until the process is stopped, printing its address. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.startsWith(ROOT) ? path.substring(ROOT.length()) : path;
            byte[] body = Request.readAll(exchange.getRequestBody());
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body);
            Reply reply = router.dispatch(request);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if (reply.code == 204 || reply.body.length == 0) {
                exchange.sendResponseHeaders(reply.code, -1);
            } else {
                exchange.sendResponseHeaders(reply.code, reply.body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply.body);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }
}
