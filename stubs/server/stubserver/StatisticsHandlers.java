/*
 * Backend stand-in: use-time statistics uploaded by the app (per module and per subject), summed
 * per passport and day. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.objects;
import static stubserver.Store.s;

class StatisticsHandlers {

    static void register(Router r, final Store store) {
        r.on("userlog/usetime/reportModuleUseTime", req -> add(store, req, "moduleUseTime", "modules"));
        r.on("userlog/usetime/reportSubjectUseTime", req -> add(store, req, "subjectUseTime", "subjects"));
    }

    /** Adds each item's usetime (ms) to passport[table][dateStr][name]. */
    private static Object add(Store store, Router.Req req, String table, String list) {
        JsonObject p = store.passport(req.str("passportId"));
        if (req.str("dateStr").isEmpty()) {
            throw new Router.Fail("9", "日期不能为空");
        }
        if (!p.has(table)) {
            p.add(table, new JsonObject());
        }
        JsonObject days = p.getAsJsonObject(table);
        if (!days.has(req.str("dateStr"))) {
            days.add(req.str("dateStr"), new JsonObject());
        }
        JsonObject day = days.getAsJsonObject(req.str("dateStr"));
        int n = 0;
        for (JsonObject item : objects(req.list(list))) {
            day.addProperty(s(item, "name"), Store.l(day, s(item, "name")) + Store.l(item, "usetime"));
            n++;
        }
        return "已记录" + n + "项";
    }
}
