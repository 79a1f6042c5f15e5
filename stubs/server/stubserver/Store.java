/*
 * Backend stand-in: the in-memory data (accounts, schools, classes, questions, textbooks, goods,
 * messages ...) seeded from seed.json, plus the running state every answer is computed from.
 * Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {

    final JsonObject seed;
    final Map<String, JsonObject> passports;
    final Map<String, JsonObject> merchants;
    final Map<String, JsonObject> accounts;
    final Map<String, JsonObject> teachers;
    final Map<String, JsonObject> classes;
    final Map<String, JsonObject> regists;
    final Map<String, JsonObject> lessons;
    /** practiceId → practice, each with its lessonId filled in. */
    final Map<String, JsonObject> practices = new LinkedHashMap<>();
    final Map<String, JsonObject> questions;
    final Map<String, JsonObject> knowledgePoints;
    final Map<String, JsonObject> textbooks;
    final Map<String, JsonObject> goods;
    final Map<String, JsonObject> rooms;

    /** Committed papers (lesson practice and error practice), oldest first. */
    final List<JsonObject> results = new ArrayList<>();
    /** Error book rows: {passportId, questionId, questionResultId, type "1" 错题 / "2" 收藏, createTime, viewed}. */
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    /** Bought textbooks: {passportId, textbookId, studentTextbookId, version}. */
    final List<JsonObject> purchases = new ArrayList<>();
    /** Answered textbook questions: passportId|chapterQuestionId → TeachingResultInfo. */
    final Map<String, JsonObject> textbookAnswers = new LinkedHashMap<>();
    /** smsToken → {phone, code, purpose, verified}. */
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, JsonObject> errorPractices = new HashMap<>();
    /** passportId_knowledgePointId → {level, closed}. */
    final Map<String, JsonObject> knowledgeRecords = new HashMap<>();
    /** passportId|date|kind → count, for the daily reward jobs. */
    final Map<String, Integer> daily = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** The passport that logged in last; stands in for a session where a call carries no id. */
    String currentPassportId = "";
    private int mSeq = 1000;

    private Store(JsonObject seed) {
        this.seed = seed;
        passports = byId("passports", "studentPassportId");
        merchants = byId("merchants", "id");
        accounts = byId("merchantAccounts", "studentIdinMerchant");
        teachers = byId("teachers", "teacherId");
        classes = byId("classes", "clazzId");
        regists = byId("regists", "registId");
        lessons = byId("lessons", "lessonId");
        questions = byId("questions", "id");
        knowledgePoints = byId("knowledgePoints", "id");
        textbooks = byId("textbooks", "textbookId");
        goods = byId("goods", "id");
        rooms = byId("rooms", "roomId");
        for (JsonObject lesson : lessons.values()) {
            for (JsonObject p : objects(lesson.getAsJsonArray("practices"))) {
                p.addProperty("lessonId", s(lesson, "lessonId"));
                practices.put(s(p, "practiceId"), p);
            }
        }
        for (JsonObject r : objects(seed.getAsJsonArray("practiceResults"))) {
            // 种子里交过的卷子按当时的答案批改, 和在 app 里交卷一样(分数、每题对错、经验、排名)
            JsonObject p = practices.get(s(r, "practiceId"));
            PracticeHandlers.finish(this, "practice", s(r, "studentId"), Questions.lookup(this, p.getAsJsonArray("questionIds")),
                    r.getAsJsonArray("questionResults"), l(r, "usedTime")).addProperty("practiceId", s(p, "practiceId"));
        }
        daily.clear(); // 种子里的卷子不是今天做的
        orders.addAll(objects(seed.getAsJsonArray("orders")));
    }

    static Store load() throws IOException {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    private Map<String, JsonObject> byId(String list, String key) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject o : objects(seed.getAsJsonArray(list))) {
            map.put(s(o, key), o);
        }
        return map;
    }

    String next(String prefix) {
        return prefix + (++mSeq);
    }

    // ---- identities: a "studentId" is a passport id or an account id inside a school ----

    JsonObject account(String id) {
        return accounts.get(id);
    }

    String passportIdOf(String anyId) {
        if (passports.containsKey(anyId)) {
            return anyId;
        }
        JsonObject account = accounts.get(anyId);
        return account != null && !s(account, "passportId").isEmpty() ? s(account, "passportId") : anyId;
    }

    /** The object that holds exp, stats and name: the passport, or an unbound school account. */
    JsonObject holder(String anyId) {
        JsonObject o = passports.get(passportIdOf(anyId));
        if (o == null) {
            o = accounts.get(anyId);
        }
        if (o == null) {
            throw new Router.Fail("2", "用户不存在");
        }
        return o;
    }

    JsonObject passport(String id) {
        JsonObject o = passports.get(id);
        if (o == null) {
            throw new Router.Fail("2", "用户不存在");
        }
        return o;
    }

    /** School accounts behind an id: the account itself, or every account bound to a passport. */
    List<JsonObject> accountsOf(String anyId) {
        List<JsonObject> list = new ArrayList<>();
        if (accounts.containsKey(anyId)) {
            list.add(accounts.get(anyId));
        } else {
            for (JsonObject a : accounts.values()) {
                if (!anyId.isEmpty() && anyId.equals(s(a, "passportId"))) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    String nameOf(String anyId) {
        JsonObject account = accounts.get(anyId);
        return account != null ? s(account, "name") : s(holder(anyId), "name");
    }

    // ---- experience, levels, stats ----

    /** Level for a total: level n needs n*100 exp to reach n+1. */
    static JsonObject level(int exp) {
        int level = 1;
        int need = 100;
        while (exp >= need) {
            exp -= need;
            level++;
            need = level * 100;
        }
        return obj("level", "" + level, "exp", "" + exp, "nextLevelExp", "" + need);
    }

    /**
     * Adds the exp of every detail {id: amount, name: source} to the holder and returns the
     * practiceExp / expDetail / gainBeforeStatus / gainAfterStatus / isUpGrade block.
     */
    JsonObject gainExp(String anyId, List<JsonObject> details) {
        JsonObject h = holder(anyId);
        int before = i(h, "exp");
        int gain = 0;
        JsonArray detail = new JsonArray();
        for (JsonObject d : details) {
            int amount = Integer.parseInt(s(d, "id"));
            if (amount > 0) {
                gain += amount;
                detail.add(d);
            }
        }
        h.addProperty("exp", before + gain);
        JsonObject b = level(before);
        JsonObject a = level(before + gain);
        h.addProperty("preLevel", s(b, "level"));
        JsonObject o = obj("practiceExp", "" + gain, "expContent", "本次获得" + gain + "经验",
                "isUpGrade", !s(a, "level").equals(s(b, "level")), "gainAllExp", gain);
        o.add("expDetail", detail);
        o.add("gainBeforeStatus", b);
        o.add("gainAfterStatus", a);
        return o;
    }

    /** Counts answered questions for the "Me" figures and the daily reward jobs. */
    void countAnswers(String anyId, int total, int right, long usedMs, String kind) {
        JsonObject h = holder(anyId);
        h.addProperty("questionCount", i(h, "questionCount") + total);
        h.addProperty("rightCount", i(h, "rightCount") + right);
        h.addProperty("usedMs", l(h, "usedMs") + usedMs);
        String key = passportIdOf(anyId) + "|" + today() + "|";
        daily.put(key + "all", daily.getOrDefault(key + "all", 0) + total);
        daily.put(key + kind, daily.getOrDefault(key + kind, 0) + total);
    }

    int totalExp(String anyId) {
        return i(holder(anyId), "exp");
    }

    // ---- small JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            put(o, (String) kv[k], kv[k + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else {
            o.addProperty(key, v == null ? null : v.toString());
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String key) {
        try {
            return Long.parseLong(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** The page of a list; pageNo counts from 1, and 0 is read as the first page too. */
    static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        int from = Math.max(pageNo - 1, 0) * pageSize;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    static boolean isAll(String id) {
        return id == null || id.isEmpty() || "1000".equals(id) || "0".equals(id);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Milliseconds as "mm:ss". */
    static String clock(long ms) {
        long sec = ms / 1000;
        return String.format("%02d:%02d", sec / 60, sec % 60);
    }
}
