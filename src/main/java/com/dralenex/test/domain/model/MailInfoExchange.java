/*
 * Exchange-shop response for the saved shipping address, wrapping the address in a success flag.
 */
package com.dralenex.test.domain.model;

/**
 * 兑换商城取收货地址的返回
 */
public class MailInfoExchange {
    /**
     * Read data only when this is true.
     */
    private boolean success;
    /**
     * 没有地址时为 null
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Has the same six fields as MailInfo but is a separate type, so the two cannot be used for
     * each other without copying field by field.
     */
    public static class DataBean {
        private String receiver;
        private String telephone;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;

        public String getReceiver() {
            return receiver;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddress() {
            return address;
        }
    }
}
