/*
 * Carries the four strings of a merchant login: a tag, the student's passport id, and the
 * student's id and password at the merchant, all filled by the constructor and package-private.
 */
package com.dralenex.test.data.network.api.model;

public class MerchantLoginApiInfo {
    String tag;
    String studentPassportId;
    String studentIdinMerchant;
    String studentPasswordinMerchant;
    public MerchantLoginApiInfo(String tag, String studentPassportId, String studentIdinMerchant, String studentPasswordinMerchant) {
        this.tag = tag;
        this.studentIdinMerchant = studentIdinMerchant;
        this.studentPassportId = studentPassportId;
        this.studentPasswordinMerchant = studentPasswordinMerchant;
    }
}
