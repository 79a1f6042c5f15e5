/*
 * Backend stand-in: a small HTTP server on 127.0.0.1 that answers the app's endpoints from data
 * kept in memory (seeded from stubs/server/seed.json). Not the real backend.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * 启动入口: main(port) for the README command, start(0) for tests (0 = a free port).
 */
public class StubServer {

    private final HttpServer mServer;

    private StubServer(HttpServer server) {
        mServer = server;
    }

    public static StubServer start(int port) throws IOException {
        Store store = Store.load();
        Router router = new Router(store);
        AccountHandlers.register(router, store);
        UserCenterHandlers.register(router, store);
        PracticeHandlers.register(router, store);
        KnowledgeHandlers.register(router, store);
        TextbookHandlers.register(router, store);
        RewardHandlers.register(router, store);
        MessageHandlers.register(router, store);
        ShopHandlers.register(router, store);
        StatisticsHandlers.register(router, store);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", router);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return new StubServer(server);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        ((java.util.concurrent.ExecutorService) mServer.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + server.getPort()
                + "/ (HOST = .../rest/, HOST_URL = .../)");
    }
}
