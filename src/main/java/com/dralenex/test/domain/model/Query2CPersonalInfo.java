/*
 * Personal profile holding name, gender, birthday, mobile and a province, city and district
 * location. All fields are strings and are read through getters only.
 */
package com.dralenex.test.domain.model;

/**
 * 个人信息
 */
public class Query2CPersonalInfo {
    private String name;
    /**
     * "1" 为男
     */
    private String gender;
    /**
     * yyyy-MM-dd
     */
    private String birthday;
    /**
     * Mobile number as text, kept as given.
     */
    private String mobile;
    /**
     * Each place level has both an id and a name, so the ids can be sent back while the names are
     * shown.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
