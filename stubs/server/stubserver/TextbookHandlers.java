/*
 * Backend stand-in: the interactive textbook store (banners, grades, subjects, textbooks,
 * detail), buying with coins, the password-protected zip made on the fly from the stored chapters
 * and questions, my textbooks and submitted chapter results. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;
import static stubserver.Store.strings;

/**
 * Registers routes that run a textbook store out of the in-memory Store. Listings are filtered by
 * grade and subject and then paged. The detail view reports whether the caller has bought the
 * book, and at what version. The download route charges coins only when no purchase exists,
 * records the purchase, and returns a URL. The textbook/file/ prefix route answers that URL with a
 * password-protected zip, built on each request. Purchases in store.purchases are matched by
 * passport and textbook id across routes. Submitted answers go into store.textbookAnswers under
 * "passportId|chapterQuestionId", and done() counts them back per chapter.
 */
class TextbookHandlers {

    /** The archive password the app unzips with (FragmentTeachingDetail.unZip), taken as it stands. */
    static final String ZIP_PASSWORD = "ZIP_PASSWORD_PLACEHOLDER";

    /** The media tags a material's stem names its files with (MyTagHander). */
    private static final Pattern MEDIA = Pattern.compile("<(audio|video)>([^<]+)</\\1>");

    static void register(Router r, final Store store) {
        r.on("textbook/book/listBanner", req -> store.seed.get("banners"));
        r.on("textbook/grade/list", req -> store.seed.get("textbookGrades"));
        r.on("textbook/subject/list", req -> store.seed.get("textbookSubjects"));
        r.on("textbook/book/listTextbook", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tb : store.textbooks.values()) {
                if (matches(tb, req.str("gradeId"), req.str("subjectId"))) {
                    list.add(obj("textbookId", s(tb, "textbookId"), "textbookName", s(tb, "textbookName"),
                            "ownerName", s(tb, "ownerName"), "vcoin", s(tb, "vcoin"), "image", s(tb, "logoUrl"),
                            "logoUrl", s(tb, "logoUrl"), "gradeId", s(tb, "gradeId"), "gradeName", s(tb, "gradeName"),
                            "subjectId", s(tb, "subjectId"), "subjectName", s(tb, "subjectName"), "stage", s(tb, "stage"),
                            "sellCount", "" + sellCount(store, tb), "featured", s(tb, "featured"), "recommend", s(tb, "recommend"),
                            "modifyDate", s(tb, "modifyDate"), "giveUpCount", "0"));
                }
            }
            return array(Store.page(list, req.num("pageNo", 1), req.num("pageSize", 30)));
        });
        r.on("textbook/book/detail", req -> {
            JsonObject tb = textbook(store, req.str("textbookId"));
            String passportId = req.str("passportId").isEmpty() ? store.currentPassportId : req.str("passportId");
            JsonObject bought = purchase(store, passportId, s(tb, "textbookId"));
            JsonArray chapters = new JsonArray();
            for (JsonObject c : objects(tb.getAsJsonArray("chapters"))) {
                int count = c.getAsJsonArray("questionIds").size();
                chapters.add(obj("textbookVersionId", versionId(tb), "textbookId", s(tb, "textbookId"),
                        "chapterId", s(c, "chapterId"), "chapterName", s(c, "chapterName"), "chapterNo", i(c, "chapterNo"),
                        "questionCount", "" + count, "questionList", fileList(c), "currentNum", done(store, passportId, s(c, "chapterId")),
                        "totalCount", count));
            }
            JsonObject o = obj("textbookId", s(tb, "textbookId"), "textbookName", s(tb, "textbookName"), "ownerName", s(tb, "ownerName"),
                    "logoUrl", s(tb, "logoUrl"), "vcoin", s(tb, "vcoin"), "modifyDate", s(tb, "modifyDate"),
                    "introduction", s(tb, "introduction"), "learningObjectives", s(tb, "learningObjectives"),
                    "targetPopulations", s(tb, "targetPopulations"), "lastestVersion", i(tb, "version"),
                    "ifBuy", bought == null ? 2 : 1, "buyVersion", bought == null ? 0 : i(bought, "version"),
                    "buyVersionId", bought == null ? "" : s(tb, "textbookId") + "-v" + s(bought, "version"));
            o.add("chapters", chapters);
            return o;
        });
        r.on("textbook/book/upgrade", req -> {
            JsonObject tb = textbook(store, req.str("textbookId"));
            return obj("textbookId", s(tb, "textbookId"), "lastestVersion", i(tb, "version"), "textbookVersionId", versionId(tb));
        });
        r.on("textbook/student/download", req -> {
            JsonObject p = store.passport(req.str("passportId"));
            JsonObject tb = textbook(store, req.str("textbookId"));
            JsonObject bought = purchase(store, s(p, "studentPassportId"), s(tb, "textbookId"));
            if (bought == null) {
                int cost = i(tb, "vcoin");
                if (i(p, "vcoin") < cost) {
                    throw new Router.Fail("17", "V币不足，请先去赚取V币");
                }
                p.addProperty("vcoin", i(p, "vcoin") - cost);
                bought = obj("passportId", s(p, "studentPassportId"), "textbookId", s(tb, "textbookId"),
                        "studentTextbookId", store.next("st"));
                store.purchases.add(bought);
            }
            bought.addProperty("version", i(tb, "version")); // 重新下载即升级到最新版本
            return obj("downloadUrl", req.base() + "/textbook/file/" + s(p, "studentPassportId") + "/" + s(tb, "textbookId") + ".zip",
                    "textbookId", s(tb, "textbookId"), "textbookName", s(tb, "textbookName"));
        });
        r.onPrefix("textbook/file/", req -> {
            String[] parts = req.path.substring("textbook/file/".length()).replace(".zip", "").split("/");
            if (parts.length != 2 || purchase(store, parts[0], parts[1]) == null) {
                throw new Router.Fail("18", "未购买该教辅");
            }
            return new Router.Raw(zip(store, textbook(store, parts[1])), "application/zip");
        });
        r.on("textbook/student/myTextbookList", req -> {
            String passportId = req.str("passportId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject bought : store.purchases) {
                JsonObject tb = store.textbooks.get(s(bought, "textbookId"));
                if (!s(bought, "passportId").equals(passportId) || !matches(tb, req.str("gradeId"), req.str("subjectId"))) {
                    continue;
                }
                int total = 0;
                int done = 0;
                for (JsonObject c : objects(tb.getAsJsonArray("chapters"))) {
                    // 教学材料也是一页, 和 chapter.js 的 questionCount 一样计数(下载后“完成 x/y”按它算)
                    total += c.getAsJsonArray("questionIds").size();
                    // 交过的章, 它的教学材料也算做完(提交里不带材料)
                    int answered = done(store, passportId, s(c, "chapterId"));
                    done += answered == 0 ? 0 : answered + materials(store, c);
                }
                list.add(obj("studentTextbookId", s(bought, "studentTextbookId"), "textbookId", s(tb, "textbookId"),
                        "textbookName", s(tb, "textbookName"), "ownerName", s(tb, "ownerName"), "gradeId", s(tb, "gradeId"),
                        "subjectId", s(tb, "subjectId"), "totalQuestionCount", "" + total, "doneQuestionCount", "" + done));
            }
            return array(list);
        });
        r.on("textbook/student/submit", req -> {
            String passportId = req.str("passportId");
            store.passport(passportId);
            int right = 0;
            int total = 0;
            long usedMs = 0;
            for (JsonObject info : objects(req.list("questionResultList"))) {
                JsonObject q = store.questions.get(s(info, "questionId"));
                if (purchase(store, passportId, s(info, "textbookId")) == null) {
                    throw new Router.Fail("18", "未购买该教辅");
                }
                if (q == null || "-1".equals(s(q, "questionType")) || s(info, "answer").isEmpty()) {
                    continue; // 教学材料和没做的题不计
                }
                JsonObject answer = new JsonObject();
                answer.add("userAnswers", JsonParser.parseString(s(info, "answer")));
                boolean ok = Questions.mark(q, answer);
                info.addProperty("correct", ok ? 1 : 0);
                store.textbookAnswers.put(passportId + "|" + s(info, "chapterQuestionId"), info);
                right += ok ? 1 : 0;
                total++;
                usedMs += Store.l(info, "usetime");
            }
            List<JsonObject> details = new ArrayList<>();
            details.add(obj("id", "" + right, "name", "答对" + right + "题"));
            store.countAnswers(passportId, total, right, usedMs, "textbook");
            return store.gainExp(passportId, details);
        });
    }

    static boolean matches(JsonObject tb, String gradeId, String subjectId) {
        return (Store.isAll(gradeId) || s(tb, "gradeId").equals(gradeId)) && (Store.isAll(subjectId) || s(tb, "subjectId").equals(subjectId));
    }

    private static JsonObject textbook(Store store, String id) {
        JsonObject tb = store.textbooks.get(id);
        if (tb == null) {
            throw new Router.Fail("19", "教辅不存在");
        }
        return tb;
    }

    private static JsonObject purchase(Store store, String passportId, String textbookId) {
        for (JsonObject bought : store.purchases) {
            if (s(bought, "passportId").equals(passportId) && s(bought, "textbookId").equals(textbookId)) {
                return bought;
            }
        }
        return null;
    }

    private static int sellCount(Store store, JsonObject tb) {
        int n = i(tb, "sellCount");
        for (JsonObject bought : store.purchases) {
            n += s(bought, "textbookId").equals(s(tb, "textbookId")) ? 1 : 0;
        }
        return n;
    }

    /** Questions of a chapter the student has submitted answers for. */
    static int done(Store store, String passportId, String chapterId) {
        int n = 0;
        for (Map.Entry<String, JsonObject> e : store.textbookAnswers.entrySet()) {
            n += e.getKey().startsWith(passportId + "|") && s(e.getValue(), "chapterId").equals(chapterId) ? 1 : 0;
        }
        return n;
    }

    /** Reading materials (questionType -1) among a chapter's pages. */
    private static int materials(Store store, JsonObject chapter) {
        int n = 0;
        for (String id : strings(chapter.getAsJsonArray("questionIds"))) {
            n += "-1".equals(s(store.questions.get(id), "questionType")) ? 1 : 0;
        }
        return n;
    }

    private static String versionId(JsonObject tb) {
        return s(tb, "textbookId") + "-v" + s(tb, "version");
    }

    /** chapter.js names one question file per chapter: a JSON array held as a string. */
    private static String fileList(JsonObject chapter) {
        JsonArray files = new JsonArray();
        files.add(s(chapter, "chapterId") + ".js");
        return files.toString();
    }

    /**
     * The package the app unzips: one folder holding textbook.js (PaperDB), chapter.js
     * ([ChapterDB]), one [QuestionDB] file per chapter and the media files its materials name,
     * all encrypted with ZIP_PASSWORD.
     */
    static byte[] zip(Store store, JsonObject tb) throws IOException {
        String dir = "textbook_" + s(tb, "textbookId") + "/";
        JsonObject paper = obj("textbookId", s(tb, "textbookId"), "textbookVersionId", versionId(tb), "version", i(tb, "version"),
                "textbookName", s(tb, "textbookName"), "vcoin", s(tb, "vcoin"), "logoUrl", s(tb, "logoUrl"),
                "ownerName", s(tb, "ownerName"), "modifyDate", s(tb, "modifyDate"),
                "learningObjectives", s(tb, "learningObjectives"), "introduction", s(tb, "introduction"));
        JsonArray chapters = new JsonArray();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes, ZIP_PASSWORD.toCharArray())) {
            put(zip, dir, "");
            put(zip, dir + "textbook.js", paper.toString());
            for (JsonObject c : objects(tb.getAsJsonArray("chapters"))) {
                List<String> ids = strings(c.getAsJsonArray("questionIds"));
                chapters.add(obj("textbookVersionId", versionId(tb), "textbookId", s(tb, "textbookId"),
                        "chapterId", s(c, "chapterId"), "chapterName", s(c, "chapterName"), "chapterNo", i(c, "chapterNo"),
                        "questionCount", "" + ids.size(), "questionList", fileList(c), "currentNum", 0));
                JsonArray questions = new JsonArray();
                for (int k = 0; k < ids.size(); k++) {
                    JsonObject q = store.questions.get(ids.get(k));
                    boolean material = "-1".equals(s(q, "questionType"));
                    questions.add(obj("chapterQuestionId", s(c, "chapterId") + "-" + (k + 1), "chapterId", s(c, "chapterId"),
                            "questionId", s(q, "id"), "orderNo", k + 1, "questionType", s(q, "questionType"),
                            "questionSem", s(q, "questionSem"),
                            "options", material ? "" : s(q, "options"),
                            "answers", material ? "" : Questions.answers(q).toString(),
                            "analysis", s(q, "analysis"), "guideThink", s(q, "guideThink"),
                            "knowledgePoint", Questions.knowledgePoints(store, q).toString(),
                            "difficulty", q.has("difficulty") ? i(q, "difficulty") : 1));
                    // 材料里的音视频(TeachingMaterials 按包里的目录找): 几个字节的占位文件, 不是真的媒体
                    Matcher media = MEDIA.matcher(s(q, "questionSem"));
                    while (media.find()) {
                        put(zip, dir + media.group(2).trim(), media.group(1) + " placeholder");
                    }
                }
                put(zip, dir + s(c, "chapterId") + ".js", questions.toString());
            }
            put(zip, dir + "chapter.js", chapters.toString());
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        ZipParameters params = new ZipParameters();
        params.setFileNameInZip(name);
        params.setEncryptFiles(true);
        params.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        zip.putNextEntry(params);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
