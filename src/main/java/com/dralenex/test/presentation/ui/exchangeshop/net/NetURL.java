/*
 * Builds each endpoint URL by appending a fixed path to HOST at call time, so reassigning the
 * public HOST field redirects every URL built afterwards; the private constructor keeps the class
 * from being instantiated.
 */
package com.dralenex.test.presentation.ui.exchangeshop.net;

public class NetURL {

    /**
     * Public and mutable; requests already constructed keep the URL they were built with.
     */
    public static String HOST = "http://127.0.0.1:8080";

	/**
	 * 学生信息
	 */
    public static String getQueryStudentInfoURL() {
        return HOST + "/rest/usercenter/queryStudentInfoCard";
    }

    /**
     * 商品类型总
     */
    public static String getGoodsCategoryURL() {
        return HOST + "/emall/goods/listGoodsCategory";
    }

	/**
	 * 根据分类信息查询商品列表
	 */
	public static String getQueryGoodsURL(){return HOST + "/emall/goods/queryGoodsList";}

	/**
	 * 根据用户信息查询订单列表
	 */
	public static String getQueryOrdersURL(){return HOST + "/emall/porder/queryOrders";}

	/**
	 * 预售
	 */
	public static String getPresaleURL(){return HOST+"/emall/porder/presale";}

	/**
	 * 删除未下的订单
	 */
	public static String getDeletePresale(){return HOST+"/emall/porder/deletePresale";}

	/**
	 * 商品下单
	 */
	public static String getOrder(){return HOST+"/emall/porder/order";}

	/**
	 * 邮寄信息
	 */
	public static String getMailinfoURL(){return HOST+"/rest/usercenter/queryMailInfo";}


	private NetURL() {
    }
}
