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
 * 启动入口: main for the README command (port from -Dstub.port, default 8080), start(0) for tests (0 = a free port).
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
        synchronized (mStore) {
            for (com.google.gson.JsonObject sms : mStore.sms.values()) {
                if (phone.equals(sms.get("phone").getAsString())) {
                    return sms.get("code").getAsString();
                }
            }
            return null;
        }
    }

    /** 统计替身记下的使用时间(毫秒): kind 为 moduleUseTime 或 subjectUseTime，没有记录时为 0。 */
    public long useTime(String passportId, String kind, String dateStr, String name) {
        synchronized (mStore) {
            com.google.gson.JsonObject p = mStore.passports.get(passportId);
            if (p == null || !p.has(kind) || !p.getAsJsonObject(kind).has(dateStr)) {
                return 0;
            }
            return Store.l(p.getAsJsonObject(kind).getAsJsonObject(dateStr), name);
        }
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

    /** 测试的前提: 这个学生已买下这本教辅(当前版本)。 */
    public void bought(String passportId, String textbookId) {
        synchronized (mStore) {
            mStore.purchases.add(Store.obj("passportId", passportId, "textbookId", textbookId,
                    "studentTextbookId", mStore.next("st"), "version", Store.i(mStore.textbooks.get(textbookId), "version")));
        }
    }

    /** 测试的前提: 服务器上发布了这本教辅的新版本 version, 新版末尾多了一章(用这些已有的题)。 */
    public void publishTextbookVersion(String textbookId, int version, String chapterName, String... questionIds) {
        synchronized (mStore) {
            com.google.gson.JsonObject tb = mStore.textbooks.get(textbookId);
            com.google.gson.JsonArray chapters = tb.getAsJsonArray("chapters");
            com.google.gson.JsonObject chapter = Store.obj("chapterId", textbookId + "c" + (chapters.size() + 1),
                    "chapterName", chapterName, "chapterNo", chapters.size() + 1);
            chapter.add("questionIds", new com.google.gson.Gson().toJsonTree(questionIds));
            chapters.add(chapter);
            tb.addProperty("version", version);
        }
    }

    /** 替身记下的这个学生的金币数。 */
    public int coins(String passportId) {
        synchronized (mStore) {
            return Store.i(mStore.passports.get(passportId), "vcoin");
        }
    }

    /** 替身记下的这个学生在这一章提交过结果的题数。 */
    public int textbookAnswers(String passportId, String chapterId) {
        synchronized (mStore) {
            return TextbookHandlers.done(mStore, passportId, chapterId);
        }
    }

    /** 测试的前提: 这道题已在这个学生的错题本里(type "1" 做错的, "2" 收藏的)。 */
    public void inErrorBook(String passportId, String questionId, String type) {
        synchronized (mStore) {
            KnowledgeHandlers.addToErrorBook(mStore, passportId, questionId, "", type);
        }
    }

    /** 测试的前提: 学生资料里的一项(如 textbookId)改成 value。 */
    public void profile(String passportId, String field, String value) {
        synchronized (mStore) {
            mStore.passports.get(passportId).addProperty(field, value);
        }
    }

    /** 替身存的学生资料里的一项。 */
    public String profile(String passportId, String field) {
        synchronized (mStore) {
            return Store.s(mStore.passports.get(passportId), field);
        }
    }

    /** 替身收到的纠错内容(按题目 id)。 */
    public java.util.List<String> errorReports(String questionId) {
        java.util.List<String> list = new java.util.ArrayList<>();
        synchronized (mStore) {
            for (com.google.gson.JsonObject r : mStore.reports) {
                if (questionId.equals(Store.s(r, "questionId"))) {
                    list.add(Store.s(r, "content"));
                }
            }
        }
        return list;
    }

    /** 测试的前提: 学校账号绑到这个学生名下(passportId 为空即解绑)。 */
    public void bindAccount(String studentIdinMerchant, String passportId) {
        synchronized (mStore) {
            mStore.account(studentIdinMerchant).addProperty("passportId", passportId);
        }
    }

    /** 测试的前提: 这个学生现有的经验值。 */
    public void exp(String passportId, int exp) {
        synchronized (mStore) {
            mStore.passports.get(passportId).addProperty("exp", exp);
        }
    }

    /** 测试的前提: n 个同班同学(学校1)做过这份练习，成绩从 99 分往下排。 */
    public void classmatesPractised(String practiceId, int n) {
        synchronized (mStore) {
            for (int k = 1; k <= n; k++) {
                String sid = "mate" + k;
                mStore.accounts.put(sid, Store.obj("studentIdinMerchant", sid, "password", "123456", "merchantId", "1",
                        "name", "同学" + k, "gradeId", "7", "passportId", ""));
                com.google.gson.JsonObject r = Store.obj("id", mStore.next("pr"), "kind", "practice", "practiceId", practiceId,
                        "studentId", sid, "score", 100 - k, "usedTime", 60000L);
                r.add("questionResults", new com.google.gson.JsonArray());
                mStore.results.add(r);
            }
        }
    }

    /** 替身记下的: 这个学生收藏了这道题(错题本里的收藏)。 */
    public boolean collected(String passportId, String questionId) {
        synchronized (mStore) {
            for (com.google.gson.JsonObject f : mStore.favorites) {
                if (passportId.equals(Store.s(f, "passportId")) && questionId.equals(Store.s(f, "questionId"))
                        && "2".equals(Store.s(f, "type"))) {
                    return true;
                }
            }
            return false;
        }
    }

    public void stop() {
        mServer.stop(0);
        ((java.util.concurrent.ExecutorService) mServer.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer server = start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + server.getPort()
                + "/ (HOST = .../rest/, HOST_URL = .../)");
    }
}
