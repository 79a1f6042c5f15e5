/*
 * Backend stand-in: today's reward jobs (progress from the questions answered today), claiming a
 * reward (adds coins) and daily sign-in. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;

class RewardHandlers {

    static void register(Router r, final Store store) {
        r.on("reward/queryTodayRewardJob", req -> {
            JsonObject p = store.passport(req.str("passportId"));
            JsonObject o = obj("totalVcoin", "" + i(p, "vcoin"));
            o.add("rewardJobs", array(rows(store, s(p, "studentPassportId"))));
            return o;
        });
        r.on("reward/obtainReward", req -> {
            // rewardJobId = jobId_第几次_passportId, as handed out by queryTodayRewardJob
            String[] parts = req.str("rewardJobId").split("_", 3);
            JsonObject row = null;
            for (JsonObject x : parts.length == 3 ? rows(store, parts[2]) : new ArrayList<JsonObject>()) {
                row = s(x, "rewardJobId").equals(req.str("rewardJobId")) ? x : row;
            }
            if (row == null || !"1".equals(s(row, "obtainStatus"))) {
                throw new Router.Fail("20", row == null ? "任务不存在" : "2".equals(s(row, "obtainStatus")) ? "奖励已领取" : "任务还没有完成");
            }
            JsonObject p = store.passport(parts[2]);
            JsonArray claimed = claimed(p);
            claimed.add(req.str("rewardJobId") + "|" + Store.today());
            p.addProperty("vcoin", i(p, "vcoin") + i(row, "vcoinOneTime"));
            return "领取成功，获得" + s(row, "vcoinOneTime") + "V币";
        });
        r.on("reward/existsNotObtainReward", req -> {
            for (JsonObject row : rows(store, req.str("passportId"))) {
                if ("1".equals(s(row, "obtainStatus"))) {
                    return "true";
                }
            }
            return "false";
        });
        r.on("studentAttendanceRecord/attendance", req -> {
            JsonObject h = store.holder(req.str("studentId"));
            boolean first = attend(h);
            return obj("studentId", req.str("studentId"), "attendDays", "" + h.getAsJsonArray("attendDates").size(),
                    "signDate", Store.today(), "isFirstSign", first ? "1" : "0");
        });
    }

    /** Records today as an attendance day; false when already recorded. */
    static boolean attend(JsonObject holder) {
        JsonArray days = holder.getAsJsonArray("attendDates");
        if (days == null) {
            days = new JsonArray();
            holder.add("attendDates", days);
        }
        for (int k = 0; k < days.size(); k++) {
            if (Store.today().equals(days.get(k).getAsString())) {
                return false;
            }
        }
        days.add(Store.today());
        return true;
    }

    private static JsonArray claimed(JsonObject p) {
        if (!p.has("claimedRewards")) {
            p.add("claimedRewards", new JsonArray());
        }
        return p.getAsJsonArray("claimedRewards");
    }

    /**
     * One row per time a job can be done today: row n needs n × questionNumOnetime questions of
     * the job's kind. "0" in progress, "1" claimable, "2" claimed.
     */
    static List<JsonObject> rows(Store store, String passportId) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray claimed = claimed(store.passport(passportId));
        for (JsonObject job : objects(store.seed.getAsJsonArray("rewardJobs"))) {
            int each = i(job, "questionNumOnetime");
            int count = store.daily.getOrDefault(passportId + "|" + Store.today() + "|" + s(job, "kind"), 0);
            for (int n = 1; n <= i(job, "toplimitOneday"); n++) {
                String id = s(job, "jobId") + "_" + n + "_" + passportId;
                boolean got = claimed.contains(new JsonPrimitive(id + "|" + Store.today()));
                String status = got ? "2" : count >= n * each ? "1" : "0";
                list.add(obj("rewardJobId", id, "description", s(job, "description"), "vcoinOneTime", s(job, "vcoinOneTime"),
                        "toplimitOneday", s(job, "toplimitOneday"), "questionNumOnetime", "" + each,
                        "progressNum", "" + Math.max(0, Math.min(each, count - (n - 1) * each)), "orderNum", "" + n,
                        "obtainVcoin", got ? s(job, "vcoinOneTime") : "0", "obtainStatus", status));
            }
        }
        return list;
    }
}
