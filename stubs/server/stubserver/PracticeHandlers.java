/*
 * Backend stand-in: classes, lessons, lesson practice papers (prepare / practise / consolidate
 * levels), marking of committed papers, results, ranks, history, answer analysis and the
 * knowledge-point ("intelligent") practice. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;
import static stubserver.Store.strings;

class PracticeHandlers {

    /** Better result first: higher score, then less time. */
    private static final Comparator<JsonObject> BETTER = (a, b) ->
            i(a, "score") != i(b, "score") ? i(b, "score") - i(a, "score") : Long.compare(l(a, "usedTime"), l(b, "usedTime"));

    static void register(Router r, final Store store) {
        r.on("regist/studentUnfinishClazzs", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject reg : regists(store, req.str("studentId"))) {
                JsonObject c = store.classes.get(s(reg, "clazzId"));
                if (s(c, "endDate").compareTo(Store.today()) < 0) {
                    continue; // 已结课
                }
                String sid = s(reg, "studentId");
                int all = 0;
                int undone = 0;
                for (JsonObject p : practicesOf(store, s(c, "clazzId"))) {
                    all++;
                    undone += "0".equals(status(store, p, sid)) ? 1 : 0;
                }
                list.add(obj("registId", s(reg, "registId"), "clazzId", s(c, "clazzId"), "clazzName", s(c, "clazzName"),
                        "classroomName", s(c, "classroomName"), "teacherName", s(store.teachers.get(s(c, "teacherId")), "teacherName"),
                        "clazzTime", s(c, "clazzTime"), "startDate", s(c, "startDate"), "endDate", s(c, "endDate"),
                        "subjectIds", s(c, "subjectId"), "subjectNames", s(c, "subjectName"), "allStar", "" + all,
                        "gainStar", "" + stars(store, sid, s(c, "clazzId")), "notPracticeNum", "" + undone));
            }
            return array(list);
        });
        r.on("studentLesson/list", req -> {
            JsonObject reg = regist(store, req.str("registId"), req.str("clazzId"), req.str("studentId"));
            String sid = s(reg, "studentId");
            JsonObject c = store.classes.get(s(reg, "clazzId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lesson : lessonsOf(store, s(reg, "clazzId"))) {
                JsonArray actions = new JsonArray();
                int done = 0;
                int count = 0;
                for (JsonObject type : objects(store.seed.getAsJsonArray("practiceTypes"))) {
                    int typeDone = 0;
                    int typeCount = 0;
                    for (JsonObject p : objects(lesson.getAsJsonArray("practices"))) {
                        if (s(p, "typeId").equals(s(type, "typeId"))) {
                            typeCount++;
                            typeDone += "1".equals(status(store, p, sid)) ? 1 : 0;
                        }
                    }
                    done += typeDone;
                    count += typeCount;
                    String st = !open(lesson) ? "1" : typeDone == typeCount ? "2" : "0";
                    actions.add(obj("name", s(type, "typeName"), "type", s(type, "typeId"), "status", st,
                            "completionDegree", "" + (typeCount == 0 ? 100 : typeDone * 100 / typeCount)));
                }
                JsonObject o = obj("lessonId", s(lesson, "lessonId"), "lessonNum", s(lesson, "lessonNum"),
                        "lessonStartTime", s(lesson, "lessonStartTime"), "lessonTime", s(lesson, "lessonTime"),
                        "lessonStatus", !open(lesson) ? "0" : done == count ? "3" : "1", "intervalMinutes", "",
                        "classroomName", s(c, "classroomName"), "clazzId", s(c, "clazzId"),
                        "starLevel", stars(store, sid, lesson) + "/" + count + "星");
                o.add("actions", actions);
                list.add(o);
            }
            return array(list);
        });
        r.on("studentLesson/detail", req -> {
            JsonObject lesson = store.lessons.get(req.str("lessonId"));
            if (lesson == null) {
                throw new Router.Fail("10", "课程不存在");
            }
            String sid = s(regist(store, req.str("registId"), s(lesson, "clazzId"), req.str("studentId")), "studentId");
            JsonArray types = new JsonArray();
            for (JsonObject type : objects(store.seed.getAsJsonArray("practiceTypes"))) {
                JsonArray levels = new JsonArray();
                int stars = 0;
                for (JsonObject p : objects(lesson.getAsJsonArray("practices"))) {
                    if (s(p, "typeId").equals(s(type, "typeId"))) {
                        List<JsonObject> tries = attempts(store, s(p, "practiceId"), sid);
                        int star = star(store, p, sid);
                        stars += star;
                        levels.add(obj("levelId", s(p, "levelId"), "levelName", s(p, "levelName"), "star", "" + star,
                                "status", status(store, p, sid), "studentLessonPracticeId", slp(s(p, "practiceId"), sid),
                                "practiceResultId", tries.isEmpty() ? "" : s(tries.get(tries.size() - 1), "id")));
                    }
                }
                // 每个练习类型都给(关卡页按顺序读三种), 这一课没有它的关卡时列表为空
                JsonObject t = obj("typeId", s(type, "typeId"), "typeName", s(type, "typeName"), "totalStar", "" + stars);
                t.add("practices", levels);
                types.add(t);
            }
            JsonObject o = obj("lessonDescribe", s(lesson, "lessonDescribe"));
            o.add("types", types);
            return o;
        });
        r.on("practice/queryUndoLatelyPractice", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject reg : regists(store, req.str("studentId"))) {
                JsonObject c = store.classes.get(s(reg, "clazzId"));
                String sid = s(reg, "studentId");
                for (JsonObject p : practicesOf(store, s(c, "clazzId"))) {
                    if (!"0".equals(status(store, p, sid))) {
                        continue;
                    }
                    JsonObject lesson = store.lessons.get(s(p, "lessonId"));
                    list.add(obj("registId", s(reg, "registId"), "classId", s(c, "clazzId"), "clazzName", s(c, "clazzName"),
                            "subjectId", s(c, "subjectId"), "subjectName", s(c, "subjectName"),
                            "teacherName", s(store.teachers.get(s(c, "teacherId")), "teacherName"),
                            "lessonId", s(lesson, "lessonId"), "lessonName", s(lesson, "lessonName"), "lessonNum", s(lesson, "lessonNum"),
                            "levelId", s(p, "levelId"), "levelName", s(p, "levelName"), "practiceTypeId", s(p, "typeId"),
                            "practiceTypeName", typeName(store, s(p, "typeId")), "studentLessonPracticeId", slp(s(p, "practiceId"), sid),
                            "practiceResultId", "", "status", "0", "doneStudentNum", "" + ranking(store, s(p, "practiceId")).size()));
                }
            }
            return array(list);
        });
        r.on("studentLessonPractice/view", req -> {
            String slpId = req.str("studentLessonPracticeId");
            JsonObject p = practice(store, slpId);
            String sid = studentOf(slpId);
            if ("2".equals(status(store, p, sid))) {
                throw new Router.Fail("11", "上一关还没有通过哦~");
            }
            JsonObject lesson = store.lessons.get(s(p, "lessonId"));
            String typeLevel = typeName(store, s(p, "typeId")) + " " + s(p, "levelName");
            JsonObject paper = Questions.paper(store, slpId, s(lesson, "lessonName") + " " + typeLevel,
                    Questions.lookup(store, p.getAsJsonArray("questionIds")));
            paper.addProperty("studentLessonPracticeId", slpId);
            paper.addProperty("studentLessonId", s(lesson, "lessonId"));
            paper.addProperty("typeLevelName", typeLevel);
            return paper;
        });
        r.on("studentPracticeSubmit/add", req -> {
            String slpId = req.str("studentLessonPracticeId");
            JsonObject p = practice(store, slpId);
            JsonObject result = finish(store, "practice", studentOf(slpId),
                    Questions.lookup(store, p.getAsJsonArray("questionIds")), req.list("questionResults"), millis(req.str("usedTime")));
            result.addProperty("practiceId", s(p, "practiceId"));
            return obj("practiceResultId", s(result, "id"));
        });
        r.on("studentPracticeResult/view", req -> paperInfo(store, result(store, req.str("practiceResultId"))));
        r.on("studentErrorPractice/queryErrorPracticeResult", req -> paperInfo(store, result(store, req.str("errorPracticeResultId"))));
        r.on("studentPracticeResult/ranks", req -> {
            JsonObject p = practice(store, req.str("studentLessonPracticeId"));
            List<JsonObject> ranking = ranking(store, s(p, "practiceId"));
            int begin = Math.max(req.num("beginIndex", 0), 0);
            List<JsonObject> ranks = new ArrayList<>();
            long score = 0;
            long time = 0;
            for (int k = 0; k < ranking.size(); k++) {
                JsonObject best = ranking.get(k);
                score += i(best, "score");
                time += l(best, "usedTime");
                if (k >= begin && ranks.size() < req.num("count", 20)) {
                    ranks.add(rank(store, best, k + 1));
                }
            }
            JsonObject o = obj("avg", "" + (ranking.isEmpty() ? 0 : score / ranking.size()),
                    "avgTime", Store.clock(ranking.isEmpty() ? 0 : time / ranking.size()),
                    "clazzId", s(store.lessons.get(s(p, "lessonId")), "clazzId"), "practiceId", s(p, "practiceId"));
            o.add("ranksDataList", array(ranks));
            return o;
        });
        r.on("studentPracticeResult/practiceHistory", req -> {
            JsonObject reg = store.regists.get(req.str("registId"));
            String sid = req.str("studentId").isEmpty() ? s(reg, "studentId") : req.str("studentId");
            JsonObject p = null;
            for (JsonObject x : store.practices.values()) {
                if (s(x, "lessonId").equals(req.str("lessonId")) && s(x, "typeId").equals(req.str("typeId"))
                        && s(x, "levelId").equals(req.str("levelId"))) {
                    p = x;
                }
            }
            if (p == null) {
                throw new Router.Fail("10", "练习不存在");
            }
            List<JsonObject> tries = attempts(store, s(p, "practiceId"), sid);
            JsonObject last = tries.isEmpty() ? null : tries.get(tries.size() - 1);
            if ("1".equals(req.str("removeLastResult")) && !tries.isEmpty()) {
                tries.remove(tries.size() - 1);
            }
            JsonArray history = new JsonArray();
            for (JsonObject t : tries) {
                JsonObject h = obj("num", "" + (history.size() + 1), "score", s(t, "score"), "usedTime", Store.clock(l(t, "usedTime")));
                h.add("questionResults", Questions.projection(t.getAsJsonArray("questionResults")));
                history.add(h);
            }
            JsonObject o = obj("studentLessonPracticeId", slp(s(p, "practiceId"), sid),
                    "nextStudentLessonPracticeId", slp(s(p, "practiceId"), sid),
                    "nextStatus", "1", "score", last == null ? "" : s(last, "score"),
                    "rank", last == null ? "" : "" + rankOf(store, s(p, "practiceId"), sid, last));
            o.add("historyList", history);
            return o;
        });
        r.on("analyze/view", req -> {
            JsonObject q = store.questions.get(req.str("questionId"));
            if (q == null) {
                throw new Router.Fail("12", "题目不存在");
            }
            String passportId = store.passportIdOf(req.str("studentId"));
            JsonObject[] found = req.str("questionIdResult").isEmpty() ? null : Questions.findRecord(store, req.str("questionIdResult"));
            if (found == null) {
                for (JsonObject result : store.results) {
                    for (JsonObject rec : objects(result.getAsJsonArray("questionResults"))) {
                        if (s(rec, "questionId").equals(s(q, "id")) && passportId.equals(store.passportIdOf(s(result, "studentId")))) {
                            found = new JsonObject[]{result, rec};
                        }
                    }
                }
            }
            for (JsonObject f : store.favorites) {
                if (passportId.equals(s(f, "passportId")) && s(q, "id").equals(s(f, "questionId"))) {
                    f.addProperty("viewed", true);
                }
            }
            String slpId = found != null && "practice".equals(s(found[0], "kind"))
                    ? slp(s(found[0], "practiceId"), s(found[0], "studentId")) : "";
            return Questions.analysis(store, q, found == null ? null : found[1], slpId);
        });
        r.on("question/queryQuestionInfo", req -> {
            JsonObject q = store.questions.get(req.str("questionId"));
            if (q == null) {
                throw new Router.Fail("12", "题目不存在");
            }
            return Questions.analysis(store, q, null, "");
        });
        r.on("studentErrorPractice/queryErrorPractice", req -> {
            JsonObject kp = store.knowledgePoints.get(req.str("knowledgePointId"));
            if (kp == null) {
                throw new Router.Fail("13", "知识点不存在");
            }
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject q : store.questions.values()) {
                if (strings(q.getAsJsonArray("knowledgePointIds")).contains(s(kp, "id"))
                        && !s(q, "id").equals(req.str("questionId")) && pool.size() < 5) {
                    pool.add(q);
                }
            }
            if (pool.isEmpty()) {
                throw new Router.Fail("13", "该知识点暂无练习题");
            }
            String id = store.next("ep");
            JsonArray ids = new JsonArray();
            for (JsonObject q : pool) {
                ids.add(s(q, "id"));
            }
            JsonObject ep = obj("id", id, "studentId", req.str("studentId"), "knowledgePointId", s(kp, "id"));
            ep.add("questionIds", ids);
            store.errorPractices.put(id, ep);
            JsonObject paper = Questions.paper(store, id, s(kp, "name") + "专项练习", pool);
            paper.addProperty("studentLessonPracticeId", id);
            paper.addProperty("typeLevelName", "相关知识点练习");
            paper.addProperty("knowledgePointName", s(kp, "name"));
            return paper;
        });
        r.on("studentErrorPractice/submitErrorPractice", req -> {
            JsonObject ep = store.errorPractices.get(req.str("practiceId"));
            if (ep == null) {
                throw new Router.Fail("10", "练习不存在");
            }
            JsonObject result = finish(store, "error", s(ep, "studentId"), Questions.lookup(store, ep.getAsJsonArray("questionIds")),
                    req.list("questionResults"), millis(req.str("usedTime")));
            result.addProperty("practiceId", s(ep, "id"));
            return obj("errorPracticeResultId", s(result, "id"));
        });
    }

    // ---- marking a committed paper ----

    /** Marks, stores the result, adds exp and counts, and files wrong answers in the error book. */
    static JsonObject finish(Store store, String kind, String studentId, List<JsonObject> qs, JsonArray submitted, long usedMs) {
        JsonObject marked = Questions.markAll(store, qs, submitted);
        int right = i(marked, "right");
        int score = i(marked, "score");
        List<JsonObject> details = new ArrayList<>();
        details.add(obj("id", "" + right * 2, "name", "答对" + right + "题"));
        details.add(obj("id", score == 100 ? "10" : "0", "name", "满分奖励"));
        JsonObject result = obj("id", store.next("practice".equals(kind) ? "pr" : "er"), "kind", kind, "studentId", studentId,
                "score", score, "right", right, "usedTime", usedMs, "created", Store.now());
        result.add("exp", store.gainExp(studentId, details));
        store.countAnswers(studentId, marked.getAsJsonArray("records").size(), right, usedMs, "practice");
        JsonArray records = marked.getAsJsonArray("records");
        result.add("questionResults", records);
        store.results.add(result);
        for (JsonObject rec : objects(records)) {
            if ("0".equals(s(rec, "resultType"))) {
                KnowledgeHandlers.addToErrorBook(store, store.passportIdOf(studentId), s(rec, "questionId"),
                        s(rec, "questionResultId"), "1");
            }
        }
        return result;
    }

    /** PaperInfo of a stored result. */
    static JsonObject paperInfo(Store store, JsonObject result) {
        JsonObject o = result.getAsJsonObject("exp").deepCopy();
        JsonArray records = result.getAsJsonArray("questionResults");
        o.addProperty("score", s(result, "score"));
        o.addProperty("resultDescriptor", "答对" + s(result, "right") + "题，共" + records.size() + "题");
        o.add("questionResults", Questions.projection(records));
        o.addProperty("useTime", Store.clock(l(result, "usedTime")));
        o.addProperty("totalScoreString", "100");
        o.addProperty("count", "" + records.size());
        o.addProperty("practiceId", s(result, "practiceId"));
        String sid = s(result, "studentId");
        if ("error".equals(s(result, "kind"))) {
            JsonObject ep = store.errorPractices.get(s(result, "practiceId"));
            String name = s(store.knowledgePoints.get(s(ep, "knowledgePointId")), "name");
            o.addProperty("studentLessonPracticeId", s(ep, "id"));
            o.addProperty("knowledgePointName", name);
            o.addProperty("practiceName", name + "专项练习");
            o.addProperty("typeLevelName", "相关知识点练习");
            o.addProperty("nextStatus", "0");
            o.addProperty("historyStatus", "0");
            o.addProperty("currentNum", "1");
            o.addProperty("rank", "");
            o.add("ranks", new JsonArray());
            return o;
        }
        JsonObject p = store.practices.get(s(result, "practiceId"));
        JsonObject lesson = store.lessons.get(s(p, "lessonId"));
        List<JsonObject> tries = attempts(store, s(p, "practiceId"), sid);
        List<JsonObject> ranking = ranking(store, s(p, "practiceId"));
        JsonArray top = new JsonArray();
        for (int k = 0; k < Math.min(3, ranking.size()); k++) {
            top.add(rank(store, ranking.get(k), k + 1));
        }
        o.addProperty("rank", "" + rankOf(store, s(p, "practiceId"), sid, result));
        o.add("ranks", top);
        o.addProperty("clazzId", s(lesson, "clazzId"));
        o.addProperty("studentLessonPracticeId", slp(s(p, "practiceId"), sid));
        // “再试一次”/“再来一组”都是这一关再做一组; 下一关从关卡页进(这一关做过就解锁)
        o.addProperty("nextStudentLessonPracticeId", slp(s(p, "practiceId"), sid));
        o.addProperty("nextStatus", "1");
        o.addProperty("historyStatus", tries.size() > 1 ? "1" : "0");
        o.addProperty("currentNum", "" + (tries.indexOf(result) + 1));
        o.addProperty("practiceName", s(lesson, "lessonName"));
        o.addProperty("typeLevelName", typeName(store, s(p, "typeId")) + " " + s(p, "levelName"));
        o.addProperty("knowledgePointName", Questions.pointNames(store, Questions.lookup(store, p.getAsJsonArray("questionIds"))));
        return o;
    }

    // ---- practices, levels, stars, ranks ----

    static String slp(String practiceId, String studentId) {
        return practiceId + "_" + studentId;
    }

    static String studentOf(String slpId) {
        int cut = slpId.indexOf('_');
        return cut < 0 ? "" : slpId.substring(cut + 1);
    }

    static JsonObject practice(Store store, String slpId) {
        int cut = slpId.indexOf('_');
        JsonObject p = cut < 0 ? null : store.practices.get(slpId.substring(0, cut));
        if (p == null || store.account(studentOf(slpId)) == null) {
            throw new Router.Fail("10", "练习不存在");
        }
        return p;
    }

    static JsonObject result(Store store, String id) {
        for (JsonObject result : store.results) {
            if (s(result, "id").equals(id) && result.has("exp")) {
                return result;
            }
        }
        throw new Router.Fail("14", "成绩不存在");
    }

    static List<JsonObject> attempts(Store store, String practiceId, String studentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject result : store.results) {
            if ("practice".equals(s(result, "kind")) && practiceId.equals(s(result, "practiceId"))
                    && studentId.equals(s(result, "studentId"))) {
                list.add(result);
            }
        }
        return list;
    }

    static boolean open(JsonObject lesson) {
        return s(lesson, "lessonStartTime").compareTo(Store.now()) <= 0;
    }

    /** Level status as the level grid reads it: "0" open, "1" done, "2" locked. */
    static String status(Store store, JsonObject p, String studentId) {
        if (!attempts(store, s(p, "practiceId"), studentId).isEmpty()) {
            return "1";
        }
        JsonObject lesson = store.lessons.get(s(p, "lessonId"));
        if (!open(lesson)) {
            return "2";
        }
        JsonObject before = null;
        for (JsonObject x : objects(lesson.getAsJsonArray("practices"))) {
            if (s(x, "typeId").equals(s(p, "typeId")) && s(x, "levelId").compareTo(s(p, "levelId")) < 0
                    && (before == null || s(x, "levelId").compareTo(s(before, "levelId")) > 0)) {
                before = x;
            }
        }
        return before == null || !attempts(store, s(before, "practiceId"), studentId).isEmpty() ? "0" : "2";
    }

    /** One star for a level whose best score reaches 60. */
    static int star(Store store, JsonObject p, String studentId) {
        for (JsonObject t : attempts(store, s(p, "practiceId"), studentId)) {
            if (i(t, "score") >= 60) {
                return 1;
            }
        }
        return 0;
    }

    private static int stars(Store store, String studentId, JsonObject lesson) {
        int n = 0;
        for (JsonObject p : objects(lesson.getAsJsonArray("practices"))) {
            n += star(store, p, studentId);
        }
        return n;
    }

    private static int stars(Store store, String studentId, String clazzId) {
        int n = 0;
        for (JsonObject lesson : lessonsOf(store, clazzId)) {
            n += stars(store, studentId, lesson);
        }
        return n;
    }

    /** Stars over every class of a passport or account. */
    static int stars(Store store, String anyId) {
        int n = 0;
        for (JsonObject reg : regists(store, anyId)) {
            n += stars(store, s(reg, "studentId"), s(reg, "clazzId"));
        }
        return n;
    }

    /** Each student's best result for a practice, best first. */
    static List<JsonObject> ranking(Store store, String practiceId) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject result : store.results) {
            if ("practice".equals(s(result, "kind")) && practiceId.equals(s(result, "practiceId"))) {
                JsonObject b = best.get(s(result, "studentId"));
                if (b == null || BETTER.compare(result, b) < 0) {
                    best.put(s(result, "studentId"), result);
                }
            }
        }
        List<JsonObject> list = new ArrayList<>(best.values());
        list.sort(BETTER);
        return list;
    }

    static int rankOf(Store store, String practiceId, String studentId, JsonObject result) {
        int rank = 1;
        for (JsonObject other : ranking(store, practiceId)) {
            rank += !studentId.equals(s(other, "studentId")) && BETTER.compare(other, result) < 0 ? 1 : 0;
        }
        return rank;
    }

    private static JsonObject rank(Store store, JsonObject result, int rank) {
        String sid = s(result, "studentId");
        return obj("practiceId", s(result, "practiceId"), "studentLessonPracticeId", slp(s(result, "practiceId"), sid),
                "studentId", sid, "studentName", store.nameOf(sid), "rank", "" + rank, "score", s(result, "score"),
                "usedTime", Store.clock(l(result, "usedTime")));
    }

    /** Class registrations of an account, or of every account bound to a passport. */
    static List<JsonObject> regists(Store store, String anyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.accountsOf(anyId)) {
            for (JsonObject reg : store.regists.values()) {
                if (s(reg, "studentId").equals(s(a, "studentIdinMerchant"))) {
                    list.add(reg);
                }
            }
        }
        return list;
    }

    private static JsonObject regist(Store store, String registId, String clazzId, String studentId) {
        JsonObject reg = store.regists.get(registId);
        if (reg == null) {
            for (JsonObject x : store.regists.values()) {
                if (s(x, "clazzId").equals(clazzId) && s(x, "studentId").equals(studentId)) {
                    reg = x;
                }
            }
        }
        if (reg == null) {
            throw new Router.Fail("15", "未报名该班级");
        }
        return reg;
    }

    static List<JsonObject> lessonsOf(Store store, String clazzId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lesson : store.lessons.values()) {
            if (s(lesson, "clazzId").equals(clazzId)) {
                list.add(lesson);
            }
        }
        return list;
    }

    private static List<JsonObject> practicesOf(Store store, String clazzId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject lesson : lessonsOf(store, clazzId)) {
            list.addAll(objects(lesson.getAsJsonArray("practices")));
        }
        return list;
    }

    static String typeName(Store store, String typeId) {
        for (JsonObject t : objects(store.seed.getAsJsonArray("practiceTypes"))) {
            if (s(t, "typeId").equals(typeId)) {
                return s(t, "typeName");
            }
        }
        return "";
    }

    static long millis(String usedTime) {
        try {
            return Long.parseLong(usedTime.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
