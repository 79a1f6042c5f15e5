/*
 * Backend stand-in: turns stored questions into the app's question JSON (papers, analyses) and
 * marks submitted answers against the stored ones. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.array;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;
import static stubserver.Store.strings;

class Questions {

    private static final String[] GROUP_NUMS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final Map<String, String> TYPE_NAMES = new HashMap<>();

    static {
        TYPE_NAMES.put("1", "单项选择题");
        TYPE_NAMES.put("2", "多项选择题");
        TYPE_NAMES.put("3", "填空题");
        TYPE_NAMES.put("4", "应用题");
        TYPE_NAMES.put("5", "判断题");
        TYPE_NAMES.put("6", "计算题");
        TYPE_NAMES.put("7", "解答题");
        TYPE_NAMES.put("8", "阅读理解");
        TYPE_NAMES.put("9", "证明题");
        TYPE_NAMES.put("10", "其他");
    }

    static boolean isChoice(JsonObject q) {
        String t = s(q, "questionType");
        return "1".equals(t) || "2".equals(t) || "5".equals(t);
    }

    /** Correct answers as AnswerOption list: the right options, or one {name: blank no, content} per blank. */
    static JsonArray answers(JsonObject q) {
        JsonArray a = new JsonArray();
        if (isChoice(q)) {
            List<String> ids = strings(q.getAsJsonArray("answers"));
            for (JsonObject o : objects(q.getAsJsonArray("options"))) {
                if (ids.contains(s(o, "id"))) {
                    a.add(o);
                }
            }
        } else {
            List<String> fill = strings(q.getAsJsonArray("fillAnswers"));
            for (int k = 0; k < fill.size(); k++) {
                a.add(obj("id", "", "name", "" + (k + 1), "content", fill.get(k)));
            }
        }
        return a;
    }

    static JsonArray knowledgePoints(Store store, JsonObject q) {
        JsonArray a = new JsonArray();
        for (String id : strings(q.getAsJsonArray("knowledgePointIds"))) {
            JsonObject kp = store.knowledgePoints.get(id);
            if (kp != null) {
                a.add(obj("id", id, "name", s(kp, "name")));
            }
        }
        return a;
    }

    /** A question as Paper.QuestionsBean, answers included (the app grades drills locally). */
    static JsonObject view(Store store, JsonObject q, String num, String score) {
        JsonArray answers = answers(q);
        JsonObject v = obj("id", s(q, "id"), "num", num, "questionType", s(q, "questionType"),
                "questionSem", s(q, "questionSem"), "score", score, "analysis", s(q, "analysis"),
                "guideThink", s(q, "guideThink"), "source", s(q, "source"));
        v.add("options", q.has("options") ? q.getAsJsonArray("options") : new JsonArray());
        v.add("answers", answers);
        if (isChoice(q)) {
            v.addProperty("correctResult", names(answers));
        } else {
            v.add("fillCorrectResult", fills(answers));
            v.addProperty("resultCount", "" + answers.size());
        }
        v.add("knowledgePoint", knowledgePoints(store, q));
        v.add("knowledgePoints", knowledgePoints(store, q));
        if ("8".equals(s(q, "questionType"))) {
            // 阅读理解: 小题放在 questions 里, 每个小题各有分数
            JsonArray children = new JsonArray();
            List<JsonObject> subs = lookup(store, q.getAsJsonArray("subQuestionIds"));
            for (int k = 0; k < subs.size(); k++) {
                children.add(view(store, subs.get(k), num + "." + (k + 1), ""));
            }
            v.add("questions", children);
        }
        return v;
    }

    /** The marked units of a paper: each question, a reading question's sub-questions instead of it, no material (-1). */
    static List<JsonObject> scored(Store store, List<JsonObject> qs) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : qs) {
            if ("8".equals(s(q, "questionType"))) {
                list.addAll(lookup(store, q.getAsJsonArray("subQuestionIds")));
            } else if (!"-1".equals(s(q, "questionType"))) {
                list.add(q);
            }
        }
        return list;
    }

    /** The reading question a sub-question belongs to, or "". */
    static String parentOf(List<JsonObject> qs, String id) {
        for (JsonObject q : qs) {
            if (strings(q.getAsJsonArray("subQuestionIds")).contains(id)) {
                return s(q, "id");
            }
        }
        return "";
    }

    /** Option names joined by commas ("A,C"), the form the analysis screens read. */
    static String names(JsonArray options) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject o : objects(options)) {
            sb.append(sb.length() > 0 ? "," : "").append(s(o, "name"));
        }
        return sb.toString();
    }

    /** AnswerOption list as FillBanksResult list {index, content}; "**" alternatives shown with (或). */
    static JsonArray fills(JsonArray answers) {
        JsonArray a = new JsonArray();
        for (JsonObject o : objects(answers)) {
            a.add(obj("index", s(o, "name"), "content", s(o, "content").replace("**", "(或)")));
        }
        return a;
    }

    /** Scores of n questions on a 100-point paper: 100/n each, the remainder on the last. */
    static int score(int index, int count) {
        int each = 100 / count;
        return index == count - 1 ? 100 - each * (count - 1) : each;
    }

    /** Questions grouped by type in order of first appearance: the order of the paper and of its marking. */
    static List<JsonObject> ordered(List<JsonObject> qs) {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject q : qs) {
            String type = s(q, "questionType");
            if (!byType.containsKey(type)) {
                byType.put(type, new ArrayList<JsonObject>());
            }
            byType.get(type).add(q);
        }
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> group : byType.values()) {
            list.addAll(group);
        }
        return list;
    }

    /** Paper: one group per question type, questions numbered through in ordered() order. */
    static JsonObject paper(Store store, String id, String paperName, List<JsonObject> qs) {
        List<JsonObject> list = ordered(qs);
        List<JsonObject> units = scored(store, list);
        JsonArray groups = new JsonArray();
        JsonArray questions = null;
        for (int k = 0; k < list.size(); k++) {
            JsonObject q = list.get(k);
            String type = s(q, "questionType");
            if (k == 0 || !type.equals(s(list.get(k - 1), "questionType"))) {
                questions = new JsonArray();
                JsonObject g = obj("id", id + "-g" + groups.size(), "num", GROUP_NUMS[groups.size() % 10],
                        "description", TYPE_NAMES.containsKey(type) ? TYPE_NAMES.get(type) : "其他");
                g.add("questions", questions);
                groups.add(g);
            }
            JsonObject v = view(store, q, "" + (k + 1), "");
            int total = 0;
            for (JsonObject unit : scored(store, Collections.singletonList(q))) {
                int each = score(units.indexOf(unit), units.size());
                total += each;
                for (JsonObject child : objects(v.getAsJsonArray("questions"))) {
                    if (s(child, "id").equals(s(unit, "id"))) {
                        child.addProperty("score", "" + each);
                    }
                }
            }
            v.addProperty("score", "" + total);
            questions.add(v);
        }
        JsonObject p = obj("id", id, "paperId", id, "paperName", paperName, "count", "" + qs.size(),
                "knowledgePointName", pointNames(store, qs));
        p.add("questionGroups", groups);
        return p;
    }

    static String pointNames(Store store, List<JsonObject> qs) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject q : qs) {
            for (JsonObject kp : objects(knowledgePoints(store, q))) {
                names.add(s(kp, "name"));
            }
        }
        return String.join("、", names);
    }

    /** The submitted QuestionResult for a question, or null when it was left out. */
    static JsonObject find(JsonArray submitted, String questionId) {
        for (JsonObject r : objects(submitted)) {
            if (questionId.equals(s(r, "questionId"))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Marks one answer. Choice: result holds the option id (multi: comma-joined ids), falling back
     * to userAnswers ids. Fill-graded types: fillResult {index, content} or userAnswers {name,
     * content}, each blank equal (trimmed) to one of the "**" alternatives.
     */
    static boolean mark(JsonObject q, JsonObject r) {
        if (r == null) {
            return false;
        }
        List<String> chosen = chosenIds(r);
        Map<String, String> blanks = new HashMap<>();
        for (JsonObject ua : objects(r.getAsJsonArray("userAnswers"))) {
            blanks.put(s(ua, "name"), s(ua, "content"));
        }
        for (JsonObject f : objects(r.getAsJsonArray("fillResult"))) {
            blanks.put(s(f, "index"), s(f, "content"));
        }
        if (isChoice(q)) {
            Set<String> right = new HashSet<>(strings(q.getAsJsonArray("answers")));
            return !chosen.isEmpty() && new HashSet<>(chosen).equals(right);
        }
        List<String> fill = strings(q.getAsJsonArray("fillAnswers"));
        if (fill.isEmpty()) {
            return false;
        }
        for (int k = 0; k < fill.size(); k++) {
            String given = blanks.containsKey("" + (k + 1)) ? blanks.get("" + (k + 1)).trim() : "";
            boolean ok = false;
            for (String alt : fill.get(k).split("\\*\\*")) {
                ok |= !given.isEmpty() && alt.trim().equals(given);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The option ids an answer picked: its "result" (comma separated), else its userAnswers ids. */
    private static List<String> chosenIds(JsonObject r) {
        List<String> ids = new ArrayList<>();
        String result = s(r, "result");
        if (!result.isEmpty()) {
            for (String id : result.split(",")) {
                ids.add(id.trim());
            }
        } else {
            for (JsonObject ua : objects(r.getAsJsonArray("userAnswers"))) {
                ids.add(s(ua, "id"));
            }
        }
        return ids;
    }

    /**
     * Marks a whole paper and stores each answer as a question record. Returns {score, right,
     * records}; score is out of 100.
     */
    static JsonObject markAll(Store store, List<JsonObject> paper, JsonArray submitted) {
        List<JsonObject> qs = scored(store, ordered(paper));
        int score = 0;
        int right = 0;
        JsonArray records = new JsonArray();
        for (int k = 0; k < qs.size(); k++) {
            JsonObject q = qs.get(k);
            JsonObject r = find(submitted, s(q, "id"));
            boolean ok = mark(q, r);
            if (ok) {
                score += score(k, qs.size());
                right++;
            }
            JsonObject rec = obj("questionId", s(q, "id"), "questionResultId", store.next("qr"),
                    "parentQuetionId", parentOf(paper, s(q, "id")), "num", "" + (k + 1), "resultType", ok ? "1" : "0",
                    "result", r == null ? "" : s(r, "result"));
            rec.add("userAnswers", r != null && r.has("userAnswers") ? r.get("userAnswers") : new JsonArray());
            rec.add("fillResult", r != null && r.has("fillResult") ? r.get("fillResult") : new JsonArray());
            records.add(rec);
        }
        JsonObject o = obj("score", score, "right", right);
        o.add("records", records);
        return o;
    }

    /** QueryQuestionInfo for a question, with the student's answer when a record is given. */
    static JsonObject analysis(Store store, JsonObject q, JsonObject record, String studentLessonPracticeId) {
        JsonObject v = view(store, q, record == null ? "1" : s(record, "num"), "");
        v.addProperty("studentLessonPracticeId", studentLessonPracticeId);
        if (record != null) {
            boolean right = "1".equals(s(record, "resultType"));
            v.addProperty("resultDescriptor", right ? "回答正确" : "回答错误");
            JsonArray user = record.getAsJsonArray("userAnswers");
            v.add("userAnswers", user);
            if (isChoice(q)) {
                List<String> ids = chosenIds(record);
                JsonArray picked = new JsonArray();
                for (JsonObject o : objects(q.getAsJsonArray("options"))) {
                    if (ids.contains(s(o, "id"))) {
                        picked.add(o);
                    }
                }
                v.addProperty("result", names(picked));
            } else {
                JsonArray fill = record.getAsJsonArray("fillResult");
                if (fill == null || fill.size() == 0) {
                    fill = new JsonArray();
                    for (JsonObject ua : objects(user)) {
                        fill.add(obj("index", s(ua, "name"), "content", s(ua, "content")));
                    }
                }
                v.add("fillResult", fill);
            }
        }
        return v;
    }

    /** The question record with this id in any committed paper, with its result. */
    static JsonObject[] findRecord(Store store, String questionResultId) {
        for (JsonObject result : store.results) {
            for (JsonObject rec : objects(result.getAsJsonArray("questionResults"))) {
                if (questionResultId.equals(s(rec, "questionResultId"))) {
                    return new JsonObject[]{result, rec};
                }
            }
        }
        return null;
    }

    static List<JsonObject> lookup(Store store, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject q = store.questions.get(id.getAsString());
            if (q != null) {
                list.add(q);
            }
        }
        return list;
    }

    static JsonArray projection(JsonArray records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : objects(records)) {
            list.add(obj("questionId", s(rec, "questionId"), "questionResultId", s(rec, "questionResultId"),
                    "parentQuetionId", s(rec, "parentQuetionId"), "num", s(rec, "num"), "resultType", s(rec, "resultType")));
        }
        return array(list);
    }
}
