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
    private final Store mStore;

    private StubServer(HttpServer server, Store store) {
        mServer = server;
        mStore = store;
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
        return new StubServer(server, store);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** 替身不发短信，只记下验证码：测试像用户看短信一样取这个手机号收到的验证码。 */
    public String smsCode(String phone) {
        for (com.google.gson.JsonObject sms : mStore.sms.values()) {
            if (phone.equals(sms.get("phone").getAsString())) {
                return sms.get("code").getAsString();
            }
        }
        return null;
    }

    /** 统计替身记下的使用时间(毫秒): kind 为 moduleUseTime 或 subjectUseTime，没有记录时为 0。 */
    public long useTime(String passportId, String kind, String dateStr, String name) {
        com.google.gson.JsonObject p = mStore.passports.get(passportId);
        if (p == null || !p.has(kind) || !p.getAsJsonObject(kind).has(dateStr)) {
            return 0;
        }
        return Store.l(p.getAsJsonObject(kind).getAsJsonObject(dateStr), name);
    }

    /** 测试的前提: 这个学生今天已做了 n 道练习题(每日奖励任务按它算)。 */
    public void answeredToday(String passportId, int n) {
        synchronized (mStore) {
            mStore.countAnswers(passportId, n, n, 0, "practice");
        }
    }

    /** 测试的前提: 服务器上发布的版本号。 */
    public void publishVersion(String versionCode) {
        synchronized (mStore) {
            mStore.seed.getAsJsonObject("version").addProperty("versionCode", versionCode);
        }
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
