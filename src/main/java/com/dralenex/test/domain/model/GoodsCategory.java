/*
 * Exchange-shop category list response with a success flag and a list of categories.
 */
package com.dralenex.test.domain.model;

import java.util.List;

/**
 * 兑换商城的商品分类
 */
public class GoodsCategory {
    private boolean success;
    /**
     * Check isSuccess() before reading; data may be null.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int code, unlike the string ids used in most other models here.
         */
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
