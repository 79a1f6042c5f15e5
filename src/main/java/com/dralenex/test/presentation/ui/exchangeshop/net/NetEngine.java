/*
 * Issues the shop's HTTP calls: each method builds a signed header, appends query parameters or
 * writes a JSON body, and queues the request on the shared EVolley queue. EVolley.init must have
 * run first, or get throws. Lookups use GET with parameters in the URL, while presale and ordering
 * use POST with a JSON body. Results and errors reach the caller through the given BaseCallback.
 */
package com.dralenex.test.presentation.ui.exchangeshop.net;

import com.dralenex.test.presentation.ui.exchangeshop.MLog;
import com.dralenex.test.presentation.ui.exchangeshop.volley.BaseCallback;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EVolley;
import com.dralenex.test.presentation.ui.exchangeshop.volley.JsonPostRequest;
import com.dralenex.test.presentation.ui.exchangeshop.volley.StrGetRequest;
import com.dralenex.test.presentation.ui.exchangeshop.volley.utils.MD5;

import java.util.HashMap;
import java.util.Map;

public class NetEngine {

	/**
	 * 查询用户信息
	 */
    public static void execQueryInfo(String passport, BaseCallback<String> callback) {
        MLog.e("execQueryInfo = " + passport);
        Map<String, String> header = buildHeader(passport);
        String url = NetURL.getQueryStudentInfoURL();
        url += "?studentId=" + passport;
        StrGetRequest request = new StrGetRequest(header, url, callback);
        EVolley.get().execute(request);
    }

	/****
	 * 查询商品分类
	 */
    public static void execGoodsCategory(BaseCallback<String> callback) {
        MLog.e("execGoodsCategory");
        // With no parameters, the signature is taken over the suffix alone.
        Map<String, String> header = buildHeader("");
        String url = NetURL.getGoodsCategoryURL();
        StrGetRequest request = new StrGetRequest(header, url, callback);
        EVolley.get().execute(request);
    }
	/**
	 * 根据分类信息查询商品列表
	 */
    public static void execQueryGoods(String passpord, int category, int pageNo, int pageSize, BaseCallback<String> callback) {
        MLog.e("execQueryGoods");
        // The signature covers passport and category only; for passport abc and category 3 it
        // hashes abc3 plus the suffix, and the paging values are not signed.
        Map<String, String> header = buildHeader(passpord + category);
        String url = NetURL.getQueryGoodsURL() + "?passportId=" + passpord + "&category=" + category + "&pageNo="
                + pageNo + "&pageSize=" + pageSize;
        StrGetRequest request = new StrGetRequest(header, url, callback);
        EVolley.get().execute(request);
    }


	/**
	 * 商品预售
	 */
    public static void execPresale(String passport, String goodid, BaseCallback<String> callback) {
        MLog.e("execPresale");
        Map<String, String> header = buildHeader(passport + goodid);
        String url = NetURL.getPresaleURL();
        // Produces {"passportId":"<passport>","goodsId":"<goodid>"} by string concatenation.
        String jsonBody = "{\"passportId\":\"" + passport + "\",\"goodsId\":\"" + goodid + "\"}";
        JsonPostRequest request = new JsonPostRequest(header, url, jsonBody, callback);
        EVolley.get().execute(request);
    }

	/**
	 * 删除未下的单
	 */
    public static void execDeletePresale(String orderId,BaseCallback<String> callback){
        MLog.e("execDeletePresale");
        Map<String,String> header=buildHeader(orderId);
        String url = NetURL.getDeletePresale()+"?orderId="+orderId;
        StrGetRequest request=new StrGetRequest(header,url,callback);
        EVolley.get().execute(request);

    }

	/**
	 * 查询邮递信息
	 */
    public static void execMailinfo(String passport,BaseCallback<String> callback){
        MLog.e("execMailinfo");
        Map<String,String> header=buildHeader(passport);
        String url=NetURL.getMailinfoURL()+"?studentId="+passport;
        StrGetRequest request=new StrGetRequest(header,url,callback);
        EVolley.get().execute(request);
    }

	/**商品下单*/
	public static void execOrder(String passport,String goodid, int orderQty, String address, String tel,String name, BaseCallback<String> callback){
		MLog.e("execGoodOrder");
		// Signed fields are passport, goods id, quantity, address and phone, in that order; name
		// is sent in the body but not signed, and changing the order changes the hash.
		Map<String, String> header = buildHeader(passport + goodid + orderQty + address + tel);
		String url = NetURL.getOrder();
		// orderQty is written unquoted as a JSON number, while the free-text fields pass through
		// jsonEscape.
		String jsonBody = "{\n" +
				"\"passportId\":\"" + passport + "\",\n" +
				"\"goodsId\":\"" + goodid + "\",\n" +
				"\"orderQty\":" + orderQty + ",\n" +
				"\"customAddress\":\"" + jsonEscape(address) + "\",\n" +
				"\"customTel\":\"" + jsonEscape(tel) + "\",\n" +
				"\"customName\":\"" + jsonEscape(name) + "\"\n" +
				"}";
		JsonPostRequest request = new JsonPostRequest(header, url, jsonBody, callback);
		EVolley.get().execute(request);
	}

	/**查询订单列表**/
	public static void execQueryOrders(String passport, BaseCallback<String> callback){
		Map<String, String> header = buildHeader(passport);
		String url = NetURL.getQueryOrdersURL() + "?passportId=" + passport;
		StrGetRequest request = new StrGetRequest(header, url, callback);
		EVolley.get().execute(request);
	}

    /**
     * MD5(md5字符串+com.dralenex.api)
     */
    private static Map<String, String> buildHeader(String md5Encode) {
        Map<String, String> map = new HashMap<>();
        // Appends the fixed suffix before hashing, so the hash for input x is the MD5 of x
        // followed by com.dralenex.api; every request also declares a JSON content type in the
        // same map.
        map.put("md5", MD5.encode(md5Encode + "com.dralenex.api"));
		map.put("Content-Type","application/json");
        return map;
    }

	/** Escapes user input for use inside a JSON string literal. */
	private static String jsonEscape(String value) {
		if (value == null) {
			// A null value becomes the text null, which the caller then wraps in quotes, so the
			// field holds the string "null" rather than a JSON null.
			return "null";
		}
		// Backslashes are doubled first so that the backslashes added by the later replacements
		// are not doubled again; for example a"b becomes a\"b.
		return value.replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
	}

}
