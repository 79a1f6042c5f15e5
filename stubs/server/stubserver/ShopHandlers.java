/*
 * Backend stand-in: the coin exchange shop (goods by category, follow a presale item, exchange
 * goods for coins, orders). Not the real backend.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

class ShopHandlers {

    static void register(Router r, final Store store) {
        r.on("emall/goods/listGoodsCategory", req -> store.seed.get("goodsCategories"));
        r.on("emall/goods/queryGoodsList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : store.goods.values()) {
                if (s(g, "category").equals(req.str("category"))) {
                    int follows = 0;
                    int exchanged = i(g, "porderQty");
                    boolean mine = false;
                    for (JsonObject o : store.orders) {
                        if (s(o, "goodsId").equals(s(g, "id"))) {
                            exchanged += i(o, "orderType") == 1 ? i(o, "orderQty") : 0;
                            follows += i(o, "orderType") == 2 ? 1 : 0;
                            mine |= i(o, "orderType") == 2 && s(o, "passportId").equals(req.str("passportId"));
                        }
                    }
                    rows.add(obj("id", s(g, "id"), "name", s(g, "name"), "coverPicture", s(g, "coverPicture"),
                            "vcoin", i(g, "vcoin"), "status", onSale(g) ? 1 : mine ? 3 : 2,
                            "porderQty", exchanged, "presaleQty", i(g, "presaleQty") + follows));
                }
            }
            int size = Math.max(req.num("pageSize", 20), 1);
            JsonObject data = obj("totalPage", (rows.size() + size - 1) / size);
            data.add("rows", array(Store.page(rows, req.num("pageNo", 1), size)));
            return data;
        });
        r.on("emall/porder/presale", req -> {
            store.passport(req.str("passportId"));
            JsonObject g = goods(store, req.str("goodsId"));
            if (onSale(g)) {
                throw new Router.Fail("23", "该商品已可兑换，无需关注");
            }
            for (JsonObject o : store.orders) {
                if (i(o, "orderType") == 2 && s(o, "goodsId").equals(s(g, "id")) && s(o, "passportId").equals(req.str("passportId"))) {
                    throw new Router.Fail("23", "你已关注该商品");
                }
            }
            store.orders.add(obj("orderId", store.next("o"), "passportId", req.str("passportId"), "goodsId", s(g, "id"),
                    "orderType", 2, "orderQty", 1, "orderDate", Store.today()));
            return "关注成功";
        });
        r.on("emall/porder/deletePresale", req -> {
            for (Iterator<JsonObject> it = store.orders.iterator(); it.hasNext(); ) {
                JsonObject o = it.next();
                if (s(o, "orderId").equals(req.str("orderId")) && i(o, "orderType") == 2) {
                    it.remove();
                    return "已取消关注";
                }
            }
            throw new Router.Fail("24", "关注记录不存在");
        });
        r.on("emall/porder/order", req -> {
            JsonObject p = store.passport(req.str("passportId"));
            JsonObject g = goods(store, req.str("goodsId"));
            int qty = req.num("orderQty", 0);
            if (!onSale(g)) {
                throw new Router.Fail("23", "该商品暂不能兑换");
            }
            if (qty < 1) {
                throw new Router.Fail("23", "兑换数量不正确");
            }
            if (req.str("customName").isEmpty() || req.str("customTel").isEmpty() || req.str("customAddress").isEmpty()) {
                throw new Router.Fail("9", "请先填写收货地址");
            }
            int cost = qty * i(g, "vcoin");
            if (i(p, "vcoin") < cost) {
                throw new Router.Fail("17", "V币不足");
            }
            p.addProperty("vcoin", i(p, "vcoin") - cost);
            // 兑换后, 这件商品的关注记录随之结束
            store.orders.removeIf(o -> i(o, "orderType") == 2 && s(o, "goodsId").equals(s(g, "id"))
                    && s(o, "passportId").equals(s(p, "studentPassportId")));
            store.orders.add(obj("orderId", store.next("o"), "passportId", s(p, "studentPassportId"), "goodsId", s(g, "id"),
                    "orderType", 1, "orderQty", qty, "orderDate", Store.today(), "customName", req.str("customName"),
                    "customTel", req.str("customTel"), "customAddress", req.str("customAddress"), "expressStatus", 0));
            return "兑换成功";
        });
        r.on("emall/porder/queryOrders", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (int k = store.orders.size() - 1; k >= 0; k--) {
                JsonObject o = store.orders.get(k);
                if (!s(o, "passportId").equals(req.str("passportId"))) {
                    continue;
                }
                JsonObject g = store.goods.get(s(o, "goodsId"));
                list.add(obj("orderId", s(o, "orderId"), "goodsId", s(g, "id"), "goodsName", s(g, "name"),
                        "coverPicture", s(g, "coverPicture"), "vcoin", i(g, "vcoin"), "orderQty", i(o, "orderQty"),
                        "orderDate", s(o, "orderDate"), "orderType", i(o, "orderType"), "goodsStatus", onSale(g) ? 1 : 2,
                        "customName", s(o, "customName"), "customTel", s(o, "customTel"), "customAddress", s(o, "customAddress"),
                        "expressStatus", i(o, "expressStatus"), "expressCompany", s(o, "expressCompany"), "expressNo", s(o, "expressNo")));
            }
            return array(list);
        });
    }

    private static boolean onSale(JsonObject g) {
        return "sale".equals(s(g, "saleStatus"));
    }

    private static JsonObject goods(Store store, String id) {
        JsonObject g = store.goods.get(id);
        if (g == null) {
            throw new Router.Fail("25", "商品不存在");
        }
        return g;
    }
}
