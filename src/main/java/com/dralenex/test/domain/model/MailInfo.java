/*
 * Shipping address with receiver, phone and province, city, district and street parts, readable
 * through getters only.
 */
package com.dralenex.test.domain.model;

/**
 * 收货地址
 */
public class MailInfo {
    private String receiver;
    private String telephone;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Street line only; a full address joins the province, city and district names with it.
     */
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
