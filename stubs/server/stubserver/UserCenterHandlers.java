/*
 * Backend stand-in: user center (study/personal info, coins card, mailing address, regions),
 * experience levels and ranks, and the summary figures of the home and "Me" pages.
 * Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;

/**
 * Registers user-center routes that read and change fields on passports and holders in the Store.
 * Study info is built from the seeded option lists, and place names come from the seeded
 * province/city/district tree. Level, percentile and rank are worked out from exp. rankAccounts
 * orders a school's accounts by store.totalExp, highest first. queryLevelInfo's percentage is the
 * share of the other holders in everyone() that have less exp than the caller.
 */
class UserCenterHandlers {

    static void register(Router r, final Store store) {
        r.on("usercenter/queryStudyInfo", req -> studyInfo(store, store.passport(store.passportIdOf(req.str("studentId")))));
        r.on("usercenter/query2CPersonalInfo", req -> {
            JsonObject p = store.passport(req.str("studentPassportId"));
            JsonObject o = studyInfo(store, p);
            for (String k : new String[]{"provinceId", "cityId", "districtId"}) {
                o.addProperty(k, s(p, k));
            }
            JsonObject[] place = region(store, s(p, "provinceId"), s(p, "cityId"), s(p, "districtId"));
            o.addProperty("provinceName", s(place[0], "name"));
            o.addProperty("cityName", s(place[1], "name"));
            o.addProperty("districtName", s(place[2], "name"));
            o.addProperty("level", s(Store.level(Store.i(p, "exp")), "level"));
            addStats(p, o);
            return o;
        });
        r.on("usercenter/modifyStudyInfo", req -> {
            JsonObject p = store.passport(store.passportIdOf(req.str("studentId")));
            for (String k : new String[]{"schoolName", "gradeTypeId", "gradeId", "classsequenceId", "textbookId", "classsequenceName"}) {
                if (!req.str(k).isEmpty()) {
                    p.addProperty(k, req.str(k));
                }
            }
            return "修改成功";
        });
        r.on("usercenter/modifySchoolName", req -> {
            JsonObject p = store.passport(req.str("studentPassportId"));
            if (req.str("schoolName").isEmpty()) {
                throw new Router.Fail("9", "学校名称不能为空");
            }
            p.addProperty("schoolName", req.str("schoolName"));
            p.addProperty("districtCode", req.str("districtCode"));
            return "修改成功";
        });
        r.on("usercenter/modifyClasssequenceName", req -> {
            JsonObject p = store.passport(req.str("studentPassportId"));
            p.addProperty("classsequenceName", req.str("classsequenceName"));
            return "修改成功";
        });
        r.on("usercenter/modify2CPersonalInfo", req -> {
            JsonObject p = store.passport(req.str("studentPassportId"));
            // 只改传了值的字段: 改名页面只送 name
            for (String k : new String[]{"name", "gender", "birthday", "provinceId", "cityId", "districtId"}) {
                if (!req.str(k).isEmpty()) {
                    p.addProperty(k, req.str(k));
                }
            }
            return "修改成功";
        });
        r.on("usercenter/queryStudentInfoCard", req -> {
            JsonObject h = store.holder(req.str("studentId"));
            return obj("name", s(h, "name"), "vcoinCount", "" + i(h, "vcoin"));
        });
        r.on("usercenter/queryMailInfo", req -> {
            JsonObject p = store.passport(store.passportIdOf(req.str("studentId")));
            return p.has("mail") ? p.getAsJsonObject("mail") : null;
        });
        r.on("usercenter/modifyMailInfo", req -> {
            JsonObject p = store.passport(store.passportIdOf(req.str("studentId")));
            JsonObject mail = new JsonObject();
            for (String k : new String[]{"receiver", "telephone", "provinceName", "cityName", "districtName", "address"}) {
                if (req.str(k).isEmpty()) {
                    throw new Router.Fail("9", "请填写完整的收货信息");
                }
                mail.addProperty(k, req.str(k));
            }
            p.add("mail", mail);
            return "保存成功";
        });
        r.on("usercenter/regionlinkage", req -> {
            List<JsonObject> list = new ArrayList<>();
            String column = req.str("selectColumn");
            for (JsonObject province : objects(store.seed.getAsJsonArray("regions"))) {
                if ("province".equals(column)) {
                    list.add(obj("id", s(province, "id"), "name", s(province, "name")));
                }
                for (JsonObject city : objects(province.getAsJsonArray("children"))) {
                    if ("city".equals(column) && s(province, "id").equals(req.str("provinceId"))) {
                        list.add(obj("id", s(city, "id"), "name", s(city, "name")));
                    }
                    for (JsonObject district : objects(city.getAsJsonArray("children"))) {
                        if ("district".equals(column) && s(city, "id").equals(req.str("cityId"))) {
                            list.add(obj("id", s(district, "id"), "name", s(district, "name")));
                        }
                    }
                }
            }
            return array(list);
        });
        r.on("experience/getStudentExperience", req -> {
            JsonObject h = store.holder(req.str("studentId"));
            JsonObject o = obj("name", s(h, "name"), "level", s(Store.level(i(h, "exp")), "level"));
            addStats(h, o);
            return o;
        });
        r.on("experience/queryLevelInfo", req -> {
            String id = req.str("studentId");
            JsonObject h = store.holder(id);
            String level = s(Store.level(i(h, "exp")), "level");
            String pre = s(h, "preLevel").isEmpty() ? level : s(h, "preLevel");
            int lower = 0;
            List<JsonObject> all = everyone(store);
            for (JsonObject other : all) {
                lower += i(other, "exp") < i(h, "exp") ? 1 : 0;
            }
            return obj("content", level.equals(pre) ? "继续加油，离下一级不远了" : "恭喜你升到" + level + "级",
                    "preLevel", pre, "currentLevel", level, "totalExp", "" + i(h, "exp"),
                    "percentage", "" + (all.size() > 1 ? lower * 100 / (all.size() - 1) : 100),
                    "finishQuestionCount", "" + i(h, "questionCount"),
                    "questionTotalTime", "" + l(h, "usedMs") / 1000,
                    "correctRate", "" + ratio(h), "starTotalCount", "" + PracticeHandlers.stars(store, id));
        });
        r.on("StudentExperience/queryStudentExperienceRank", req -> {
            List<JsonObject> ranks = rankAccounts(store, req.str("merchantId"), req.str("gradeId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : ranks) {
                list.add(obj("studentName", s(a, "name"), "level", s(Store.level(store.totalExp(s(a, "studentIdinMerchant"))), "level"),
                        "rank", "" + (ranks.indexOf(a) + 1)));
            }
            return array(Store.page(list, req.num("pageNo", 1), req.num("pageSize", 20)));
        });
        r.on("practice/practiceAnaylse/analyseByFavoriteAndAttendAndExperience", req -> {
            String passportId = store.passportIdOf(req.str("studentId"));
            JsonObject h = store.holder(passportId);
            int rank = 0;
            List<JsonObject> ranks = rankAccounts(store, req.str("merchantId"), req.str("gradeId"));
            for (JsonObject a : ranks) {
                if (passportId.equals(store.passportIdOf(s(a, "studentIdinMerchant")))) {
                    rank = ranks.indexOf(a) + 1;
                }
            }
            int todayWrong = 0;
            int notViewed = 0;
            for (JsonObject f : store.favorites) {
                if (passportId.equals(s(f, "passportId")) && "1".equals(s(f, "type"))) {
                    todayWrong += s(f, "createTime").startsWith(Store.today()) ? 1 : 0;
                    notViewed += Store.b(f, "viewed") ? 0 : 1;
                }
            }
            JsonArray days = h.getAsJsonArray("attendDates");
            return obj("studentId", passportId, "attendDays", "" + (days == null ? 0 : days.size()),
                    "experienceRank", "" + rank, "todayIncreaseWrongQuestion", "" + todayWrong,
                    "noViewWrongQuestion", "" + notViewed, "experienceLevel", s(Store.level(i(h, "exp")), "level"));
        });
        r.on("practice/practiceAnaylse/getPracticeAnalyseWithStudentId", req -> {
            String id = req.str("studentId");
            JsonObject o = obj("studentId", id, "totalStar", "" + PracticeHandlers.stars(store, id));
            addStats(store.holder(id), o);
            return o;
        });
    }

    /** totalQuestionNum / totalUseTime / avgRightRatio as the app prints them. */
    static void addStats(JsonObject h, JsonObject o) {
        o.addProperty("totalQuestionNum", i(h, "questionCount") + "题");
        o.addProperty("totalUseTime", l(h, "usedMs") / 60000 + "分钟");
        o.addProperty("avgRightRatio", ratio(h) + "%");
    }

    private static int ratio(JsonObject h) {
        return i(h, "questionCount") == 0 ? 0 : i(h, "rightCount") * 100 / i(h, "questionCount");
    }

    /** Accounts of a school (and grade), most exp first. */
    static List<JsonObject> rankAccounts(Store store, String merchantId, String gradeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.accounts.values()) {
            if (s(a, "merchantId").equals(merchantId) && (gradeId.isEmpty() || s(a, "gradeId").equals(gradeId))) {
                list.add(a);
            }
        }
        list.sort((x, y) -> store.totalExp(s(y, "studentIdinMerchant")) - store.totalExp(s(x, "studentIdinMerchant")));
        return list;
    }

    /** Every exp holder: passports and the school accounts bound to none. */
    private static List<JsonObject> everyone(Store store) {
        List<JsonObject> all = new ArrayList<>(store.passports.values());
        for (JsonObject a : store.accounts.values()) {
            if (s(a, "passportId").isEmpty()) {
                all.add(a);
            }
        }
        return all;
    }

    static JsonObject studyInfo(Store store, JsonObject p) {
        JsonObject opts = store.seed.getAsJsonObject("studyOptions");
        JsonArray grades = new JsonArray();
        for (JsonObject g : objects(opts.getAsJsonArray("grades"))) {
            if (s(p, "gradeTypeId").isEmpty() || s(g, "gradeTypeId").equals(s(p, "gradeTypeId"))) {
                grades.add(obj("id", s(g, "id"), "name", s(g, "name")));
            }
        }
        JsonObject o = obj("name", s(p, "name"), "gender", s(p, "gender"), "birthday", s(p, "birthday"),
                "mobile", s(p, "mobile"), "schoolName", s(p, "schoolName"),
                "gradeTypeId", s(p, "gradeTypeId"), "gradeTypeName", option(opts, "gradeTypes", s(p, "gradeTypeId")),
                "gradeId", s(p, "gradeId"), "gradeName", option(opts, "grades", s(p, "gradeId")),
                "classsequenceId", s(p, "classsequenceId"),
                "classsequenceName", s(p, "classsequenceName").isEmpty()
                        ? option(opts, "classsequences", s(p, "classsequenceId")) : s(p, "classsequenceName"),
                "textbookId", s(p, "textbookId"), "textbookName", option(opts, "textbooks", s(p, "textbookId")));
        o.add("gradeTypeListtobeSelected", opts.get("gradeTypes"));
        o.add("gradeListtobeSelected", grades);
        o.add("classsequenceListtobeSelected", opts.get("classsequences"));
        o.add("textbookListtobeSelected", opts.get("textbooks"));
        return o;
    }

    private static String option(JsonObject opts, String list, String id) {
        for (JsonObject o : objects(opts.getAsJsonArray(list))) {
            if (s(o, "id").equals(id)) {
                return s(o, "name");
            }
        }
        return "";
    }

    /** {province, city, district} for the ids; an unknown id gives an empty object. */
    static JsonObject[] region(Store store, String provinceId, String cityId, String districtId) {
        JsonObject[] found = {new JsonObject(), new JsonObject(), new JsonObject()};
        for (JsonObject province : objects(store.seed.getAsJsonArray("regions"))) {
            if (s(province, "id").equals(provinceId)) {
                found[0] = province;
                for (JsonObject city : objects(province.getAsJsonArray("children"))) {
                    if (s(city, "id").equals(cityId)) {
                        found[1] = city;
                        for (JsonObject district : objects(city.getAsJsonArray("children"))) {
                            if (s(district, "id").equals(districtId)) {
                                found[2] = district;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }
}
