package com.dralenex.test.domain.model;

/**
 * 商品分类, 调用方不读取任何字段
 */
public class MyGoodsCategory {
}
