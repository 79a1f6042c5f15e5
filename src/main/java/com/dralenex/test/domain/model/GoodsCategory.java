package com.dralenex.test.domain.model;

/**
 * 兑换商城的商品分类
 */
public class GoodsCategory {
    public static class DataBean {
        private int category;
        private String description;

        public int getCategory() {
            return category;
        }

        public String getDescription() {
            return description;
        }
    }
}
