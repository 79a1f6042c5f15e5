/*
 * Backend stand-in: the error book (wrong and collected questions by subject and knowledge point)
 * and the knowledge-point drill (pushed points, mastery, level questions and their commit).
 * Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;
import static stubserver.Store.strings;

class KnowledgeHandlers {

    private static final String[] LEVEL_NAMES = {"", "第一关", "第二关", "第三关", "第四关", "已掌握"};

    static void register(Router r, final Store store) {
        r.on("studentFavorite/subjects", req -> {
            Map<String, JsonObject> bySubject = new LinkedHashMap<>();
            for (JsonObject f : book(store, req.str("studentId"))) {
                JsonObject q = store.questions.get(s(f, "questionId"));
                JsonObject row = bySubject.get(s(q, "subjectId"));
                if (row == null) {
                    row = obj("subjectId", s(q, "subjectId"), "subjectName", s(q, "subjectName"), "errorCount", "0", "favoriteCount", "0");
                    bySubject.put(s(q, "subjectId"), row);
                }
                count(row, f);
            }
            return array(new ArrayList<>(bySubject.values()));
        });
        r.on("studentFavorite/points", req -> {
            Map<String, JsonObject> byPoint = new LinkedHashMap<>();
            for (JsonObject f : book(store, req.str("studentId"))) {
                JsonObject q = store.questions.get(s(f, "questionId"));
                if (!s(q, "subjectId").equals(req.str("subjectId"))) {
                    continue;
                }
                JsonObject kp = firstPoint(store, q);
                JsonObject row = byPoint.get(s(kp, "id"));
                if (row == null) {
                    row = obj("pointId", s(kp, "id"), "pointName", s(kp, "name"), "errorCount", "0", "favoriteCount", "0");
                    byPoint.put(s(kp, "id"), row);
                }
                count(row, f);
            }
            return array(new ArrayList<>(byPoint.values()));
        });
        r.on("studentFavorite/questions", req -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> rows = book(store, req.str("studentId"));
            for (int k = rows.size() - 1; k >= 0; k--) { // 最新的在前
                JsonObject f = rows.get(k);
                JsonObject q = store.questions.get(s(f, "questionId"));
                String type = req.str("type");
                if ((!Store.isAll(req.str("subjectId")) && !s(q, "subjectId").equals(req.str("subjectId")))
                        || (!req.str("pointId").isEmpty() && !s(firstPoint(store, q), "id").equals(req.str("pointId")))
                        || (!Store.isAll(type) && !type.equals(s(f, "type")))) {
                    continue;
                }
                JsonArray labels = new JsonArray();
                labels.add("1".equals(s(f, "type")) ? "错题" : "收藏"); // 列表行上的错题/收藏标记
                for (JsonObject kp : objects(Questions.knowledgePoints(store, q))) {
                    labels.add(s(kp, "name"));
                }
                JsonObject row = obj("subjectId", s(q, "subjectId"), "subjectName", s(q, "subjectName"), "type", s(f, "type"),
                        "createTime", s(f, "createTime"), "questionResultId", s(f, "questionResultId"));
                row.add("labels", labels);
                row.add("question", Questions.view(store, q, "" + (list.size() + 1), ""));
                list.add(row);
            }
            int begin = Math.max(req.num("beginIndex", 0), 0);
            int end = Math.min(list.size(), begin + req.num("count", 20));
            return array(begin >= end ? new ArrayList<JsonObject>() : list.subList(begin, end));
        });
        r.on("studentFavorite/add", req -> {
            if (!store.questions.containsKey(req.str("questionId"))) {
                throw new Router.Fail("12", "题目不存在");
            }
            store.holder(req.str("studentId"));
            addToErrorBook(store, store.passportIdOf(req.str("studentId")), req.str("questionId"), req.str("questionResultId"), "2");
            return "收藏成功";
        });
        r.on("studentFavorite/cancel", req -> {
            String passportId = store.passportIdOf(req.str("studentId"));
            boolean removed = false;
            for (Iterator<JsonObject> it = store.favorites.iterator(); it.hasNext(); ) {
                JsonObject f = it.next();
                if (passportId.equals(s(f, "passportId")) && req.str("questionId").equals(s(f, "questionId"))) {
                    it.remove();
                    removed = true;
                }
            }
            if (!removed) {
                throw new Router.Fail("16", "该题不在错题本中");
            }
            return "已移出错题本";
        });
        r.on("studentGradeKnowledgePoint/queryPushPointList", req -> {
            String passportId = store.passportIdOf(req.str("studentId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject kp : points(store, req.str("gradeName"), req.str("subjectName"))) {
                JsonObject rec = record(store, passportId, s(kp, "id"));
                int level = i(rec, "level");
                if (Store.b(rec, "closed") || level > 4) {
                    continue;
                }
                list.add(obj("gradeKnowLedegPointId", s(kp, "id"), "gradeKnowLedgePointName", s(kp, "name"),
                        "studentGradeKnowLedegPointRecordId", s(rec, "id"), "studentGradeKnowLedegPointRecordLevel", "" + level,
                        "gradeKnowLedegPointLevelRandDocuments", strings(kp.getAsJsonArray("levelDocuments")).get(level - 1),
                        "gradeKnowLedegPointRandDocuments", s(kp, "document")));
            }
            return array(list);
        });
        r.on("studentGradeKnowledgePoint/closePushPoint", req -> {
            JsonObject rec = store.knowledgeRecords.get(req.str("studentGradeKnowLedegPointRecordId"));
            if (rec == null) {
                throw new Router.Fail("13", "知识点不存在");
            }
            rec.addProperty("closed", true);
            return "已关闭";
        });
        r.on("gradeKnowledgeInfo/queryGradeKnowledgeInfoBySingle", req ->
                mastery(store, store.passportIdOf(req.str("studentId")), req.str("gradeName"), req.str("subjectName")));
        r.on("gradeKnowledgeInfo/querygradeKnowledgeInfo", req -> {
            Set<String> grades = new LinkedHashSet<>();
            for (JsonObject kp : store.knowledgePoints.values()) {
                if (s(kp, "subjectName").equals(req.str("subjectName"))) {
                    grades.add(s(kp, "gradeName"));
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (String grade : grades) {
                list.add(mastery(store, store.passportIdOf(req.str("studentId")), grade, req.str("subjectName")));
            }
            return array(list);
        });
        r.on("knowledge/queryKnowledgeQuestion", req -> {
            JsonObject rec = levelRecord(store, req.str("knowledgePointLevelId"));
            List<String> served = strings(req.list("questionIds"));
            JsonArray questions = new JsonArray();
            for (String id : strings(store.knowledgePoints.get(s(rec, "kpId")).getAsJsonArray("questionIds"))) {
                if (!served.contains(id) && questions.size() < 3 && store.questions.containsKey(id)) {
                    JsonObject v = Questions.view(store, store.questions.get(id), "" + (served.size() + questions.size() + 1), "");
                    if (v.has("correctResult")) { // 闯关页按选项 id 对答案
                        v.addProperty("correctResult", String.join(",", strings(store.questions.get(id).getAsJsonArray("answers"))));
                    }
                    questions.add(v);
                }
            }
            JsonObject o = obj("nextLevelCount", "" + passCount(store, rec));
            o.add("questions", questions);
            return o;
        });
        r.on("knowledge/commitKnowledgeQuestion", req -> {
            JsonObject rec = levelRecord(store, req.str("knowledgePointLevelId"));
            int right = 0;
            int streak = 0;
            long usedMs = 0;
            List<JsonObject> submitted = objects(req.list("questionResults"));
            for (JsonObject res : submitted) {
                JsonObject q = store.questions.get(s(res, "questionId"));
                boolean ok = q != null && Questions.mark(q, res);
                right += ok ? 1 : 0;
                streak = ok ? streak + 1 : 0;
                usedMs += Store.l(res, "usedTime");
            }
            boolean passed = "true".equals(req.str("isSuccess")) && streak >= passCount(store, rec);
            int level = i(rec, "level") + (passed ? 1 : 0);
            rec.addProperty("level", level);
            List<JsonObject> details = new ArrayList<>();
            details.add(obj("id", "" + right, "name", "答对" + right + "题"));
            details.add(obj("id", passed ? "10" : "0", "name", "闯关成功"));
            String passportId = s(rec, "passportId");
            JsonObject o = store.gainExp(passportId, details);
            store.countAnswers(passportId, submitted.size(), right, usedMs, "knowledge");
            o.addProperty("resultDesc", "答对" + right + "题，共" + submitted.size() + "题");
            o.addProperty("levelDesc", !passed ? "继续努力，再闯一次吧" : level > 4 ? "恭喜你已掌握该知识点" : "恭喜进入" + LEVEL_NAMES[level]);
            o.addProperty("nextKnowledgePointLevelId", level > 4 ? "" : s(rec, "id"));
            o.addProperty("nextKnowledgePointLevelName", LEVEL_NAMES[Math.min(level, 5)]);
            return o;
        });
        r.on("knowledge/errorQuestion", req -> {
            if (req.str("content").isEmpty()) {
                throw new Router.Fail("9", "请填写纠错内容");
            }
            store.reports.add(obj("questionId", req.str("questionId"), "content", req.str("content"), "time", Store.now()));
            System.out.println("[stub-server] 纠错 " + req.str("questionId") + ": " + req.str("content"));
            return "感谢你的反馈";
        });
    }

    /** Files a question in the error book, or refreshes the row already there for it. */
    static void addToErrorBook(Store store, String passportId, String questionId, String questionResultId, String type) {
        for (JsonObject f : store.favorites) {
            if (passportId.equals(s(f, "passportId")) && questionId.equals(s(f, "questionId")) && type.equals(s(f, "type"))) {
                f.addProperty("questionResultId", questionResultId);
                f.addProperty("createTime", Store.now());
                f.addProperty("viewed", false);
                return;
            }
        }
        store.favorites.add(obj("passportId", passportId, "questionId", questionId, "questionResultId", questionResultId,
                "type", type, "createTime", Store.now(), "viewed", false));
    }

    private static List<JsonObject> book(Store store, String studentId) {
        String passportId = store.passportIdOf(studentId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : store.favorites) {
            if (passportId.equals(s(f, "passportId"))) {
                list.add(f);
            }
        }
        return list;
    }

    private static void count(JsonObject row, JsonObject f) {
        String key = "1".equals(s(f, "type")) ? "errorCount" : "favoriteCount";
        row.addProperty(key, "" + (i(row, key) + 1));
    }

    private static JsonObject firstPoint(Store store, JsonObject q) {
        JsonArray kps = Questions.knowledgePoints(store, q);
        return kps.size() > 0 ? kps.get(0).getAsJsonObject() : obj("id", "0", "name", "其他");
    }

    private static List<JsonObject> points(Store store, String gradeName, String subjectName) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject kp : store.knowledgePoints.values()) {
            if (s(kp, "gradeName").equals(gradeName) && s(kp, "subjectName").equals(subjectName)) {
                list.add(kp);
            }
        }
        return list;
    }

    /** The student's record for a point (level 1..4, 5 = mastered), made on first use. */
    private static JsonObject record(Store store, String passportId, String kpId) {
        String id = passportId + "_" + kpId;
        JsonObject rec = store.knowledgeRecords.get(id);
        if (rec == null) {
            rec = obj("id", id, "passportId", passportId, "kpId", kpId, "level", 1, "closed", false);
            store.knowledgeRecords.put(id, rec);
        }
        return rec;
    }

    /** Right answers in a row that pass the record's level, as FragmentKnowledgeFirstPage tells (level 1: 5, 2: 4, then 3). */
    private static int passCount(Store store, JsonObject rec) {
        JsonArray counts = store.seed.getAsJsonArray("knowledgePassCounts");
        return counts.get(Math.min(i(rec, "level"), counts.size()) - 1).getAsInt();
    }

    private static JsonObject levelRecord(Store store, String recordId) {
        JsonObject rec = store.knowledgeRecords.get(recordId);
        if (rec == null) {
            throw new Router.Fail("13", "知识点关卡不存在");
        }
        return rec;
    }

    /** Mastery of a grade's points in a subject: counts by level and completion in percent. */
    private static JsonObject mastery(Store store, String passportId, String gradeName, String subjectName) {
        int[] byLevel = new int[6];
        int progress = 0;
        List<JsonObject> kps = points(store, gradeName, subjectName);
        for (JsonObject kp : kps) {
            int level = i(record(store, passportId, s(kp, "id")), "level");
            byLevel[level]++;
            progress += level - 1;
        }
        return obj("subjectName", subjectName, "gradeName", gradeName, "status", progress > 0 ? "1" : "0",
                "completion", "" + (kps.isEmpty() ? 0 : progress * 100 / (4 * kps.size())),
                "proficient", "" + byLevel[5], "grasp", "" + byLevel[4], "familiar", "" + byLevel[3],
                "understand", "" + byLevel[2], "blank", "" + byLevel[1]);
    }
}
