/*
 * Gives one shared access point to the signed-in student's stored details. Values live in DAO
 * tables reached through the application's DaoSession, where the passport, merchant and
 * update-flag tables are read at row id 1, and in a SharedPreferences file named studentInfo
 * reached through put and get. Getters return null or an empty string when the row is absent,
 * while setters that load row 1 and change a field need that row to exist. clearUserInfo reports
 * statistics, then wipes the tables and several preference keys and logs out through TIMManager.
 */
package com.dralenex.test.presentation.util;

import android.util.Log;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.PassportLoginDB;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.data.storage.model.StudentInfo;
import com.dralenex.test.data.storage.model.UpdateJudge;
import com.dralenex.test.presentation.ui.statistics.Statistics;
import com.dralenex.test.utils.SharedPreferencesUtil;
import com.tencent.TIMManager;

public class UserInfoUtil {
    private static UserInfoUtil userInfoUtil;
    private SharedPreferencesUtil mUserPrefs;

    private UserInfoUtil(){

    }

    /**
     * Creates the object when none exists yet and otherwise returns the stored one.
     */
    public static UserInfoUtil instance(){
        if (userInfoUtil == null){
            synchronized (UserInfoUtil.class){
                userInfoUtil = new UserInfoUtil();
            }
        }

        return userInfoUtil;
    }

    /**
     * 懒加载用户信息的SharedPreferences
     */
    private SharedPreferencesUtil getUserSharedPreferences(){
        // The preference file is opened on first use, so an instance that only touches the
        // database never creates it.
        if (mUserPrefs == null) {
            mUserPrefs = new SharedPreferencesUtil("studentInfo");
        }
        return mUserPrefs;
    }

    /**
     * 获取密码
     */
    public String getPassword(){
        // Reads the PassportLoginDB entry at row id 1 and returns null when that row is absent.
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        return passportLoginDB == null ? null : passportLoginDB.getPassword();
    }
    /**
     * get StudentPassport phone
     */
    public String getPhone(){
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        return passportLoginDB == null ? null : passportLoginDB.getPhone();
    }




    /**
     * 获取用户姓名
     */
    public String getUserName(){
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        // Unlike getGradeId and getStudentId, which return null, the name falls back to an empty
        // string when row 1 of the merchant table is missing.
        return studentInMerchant == null ? "" : studentInMerchant.getStudentNameinMerchant();
    }

    /**
     * 获取用户年级ID
     */
    public String getGradeId(){
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        return studentInMerchant == null ? null : studentInMerchant.getGradeIdinMerchant();
    }

    /**
     * 获取用户StudenId
     */
    public String getStudentId(){
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        return studentInMerchant == null ? null : studentInMerchant.getStudentIdinMerchant();
    }

    /**
     * 获取用戶StudentPassportId
     */
    public String getStudentPassportId(){
        //表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        // Passed as the passport ID by upload code such as the practice-time reporting; null when
        // row 1 is missing.
        return passportLoginDB == null ? null : passportLoginDB.getStudentPassportId();
    }

    /**
     * 设置用戶StudentPassportId
     */
    public void setStudentPassportId(String studentPassportId) {
        //读取表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        //为实体类的studentPassportId设置值
        passportLoginDB.setStudentPassportId(studentPassportId);
        //将数据存储到数据库
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().insertOrReplace(passportLoginDB);
    }

    /**
     * 获取用戶tlsIdentifier
     */
    public String getTlsIdentifier(){
        //表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        return passportLoginDB == null ? null : passportLoginDB.getTlsIdentifier();
    }

    /**
     * 设置用戶tlsIdentifier
     */
    public void setTlsIdentifier(String tlsToken) {
        //读取表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        //为实体类的tlsIdentifier设置值
        passportLoginDB.setTlsIdentifier(tlsToken);
        //将数据存储到数据库
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().deleteAll();
        // Every passport row is deleted before the loaded entity is written back, so the table
        // ends with only this entity; row 1 must already exist, since the entity is changed before
        // any write.
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().insertOrReplace(passportLoginDB);
    }

    /**
     * 获取用戶tlsToken
     */
    public String getTlsToken(){
        //表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        if (passportLoginDB != null) {
            // Logs the stored identifier, not the token, whenever row 1 exists; the returned value
            // is the token field or null.
            Log.e("TLS获取成功",passportLoginDB.getTlsIdentifier());
        }
        return passportLoginDB == null ? null : passportLoginDB.getTlsToken();
    }


    /**
     * 设置用户信息签名
     */
    public void setTlsIdentifierOnPrefrences(String tlsIdentifier) {
        // Goes through the preference file under key tlsIdentifier, separate from the database
        // column set by setTlsIdentifier.
        UserInfoUtil.instance().put("tlsIdentifier", tlsIdentifier);
    }

    /**
     * 获取用户信息签名
     */
    public void getTlsIdentifierOnPrefrences(String tlsIdentifier) {
        UserInfoUtil.instance().get("tlsIdentifier");
    }


    /**
     * SP 获取至本地 接口签名
     */
    public String getTlsTokenOnPrefrences() {
        // Reads the tlsToken preference key, independent of the tlsToken column that getTlsToken
        // reads.
        return UserInfoUtil.instance().get("tlsToken");
    }

    /**
     * 设置Prefrences 接口签名
     */
    public void setTlsTokenOnPrefrences(String tlsToken) {
        UserInfoUtil.instance().put("tlsToken", tlsToken);
    }

    /**
     * 获取用戶studentPassportName
     */
    public String getStudentPassportName(){
        //表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        // Reads the studentName column of the passport row, which is distinct from the
        // merchant-table name returned by getUserName.
        return passportLoginDB == null ? null : passportLoginDB.getStudentName();
    }

    /**
     * 设置用戶studentPassportName
     */
    public void setStudentPassportName(String studentPassportName) {
        //读取表中唯一的一条数据
        PassportLoginDB passportLoginDB = SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().loadByRowId(1);
        //为实体类的studentName设置值
        passportLoginDB.setStudentName(studentPassportName);
        //将数据存储到数据库
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().insertOrReplace(passportLoginDB);
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo(){
        // Statistics are reported first because the passport ID is read from the passport table
        // that is cleared just after.
        Statistics.reportAll(getStudentPassportId()); //清除前上报统计数据
        SampleApplicationLike.getInstance().getDaoSession().getStudentInfoDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().deleteAll();
        //清除之前登录保存的状态
        UserInfoUtil.instance().put("studentPassportName", "");
        //清除之前录播的状态
        UserInfoUtil.instance().put("recordGradeName", "");
        // The login and recorded-lesson preference keys written here and just above are set to
        // empty strings rather than removed.
        UserInfoUtil.instance().put("recordSubjectName", "");
        TIMManager.getInstance().logout();
    }

    /**
     * Clears only the merchant table, leaving the passport and student rows intact.
     */
    public void cleanStudentInMerchant(){
        SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().deleteAll();
    }

    /**
     * 设置用户密码
     */
    public void setPassword(String password) {
        StudentInfo studentInfo =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInfoDao().loadByRowId(1);
        // Writes to the StudentInfo table; row 1 must exist, as it is modified before being saved
        // back.
        studentInfo.setPassword(password);
        SampleApplicationLike.getInstance().getDaoSession().getStudentInfoDao().insertOrReplace(studentInfo);
    }

    /**
     * 设置用户姓名
     */
    public void setUsername(String username) {
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        // Like setOrgId below, this edits row 1 of the merchant table in place, so a row must
        // already be stored, for example by saveStudentInMerchant.
        studentInMerchant.setStudentNameinMerchant(username);
        SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().insertOrReplace(studentInMerchant);
    }

    /**
     * 设置商户的id
     */
    public void setOrgId(String orgId) {
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        studentInMerchant.setMerchantId(orgId);
        SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().insertOrReplace(studentInMerchant);
    }


    public String getOrgId() {
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        return studentInMerchant == null ? "" : studentInMerchant.getMerchantId();
    }

    /**
     * 获取商户的名字
     */
    public String getMerchantName() {
        StudentInMerchant studentInMerchant =
                SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().loadByRowId(1);
        return studentInMerchant == null ? "" : studentInMerchant.getMerchantName();
    }


    public void setUpdateJudge(String bool){
        // The table is emptied before the new flag is inserted, so it keeps a single entry; the
        // flag is stored as a string, not a boolean.
        SampleApplicationLike.getInstance().getDaoSession().getUpdateJudgeDao().deleteAll();
        UpdateJudge updateJudge = new UpdateJudge();
        updateJudge.setUpdateJudge(bool);
        SampleApplicationLike.getInstance().getDaoSession().getUpdateJudgeDao().insertOrReplace(updateJudge);
    }

    public String getUpdateJudge(){
        UpdateJudge updateJudge = SampleApplicationLike.getInstance().getDaoSession().getUpdateJudgeDao().loadByRowId(1);
        // Empty string when no entry exists at row id 1.
        return updateJudge == null ? "" : updateJudge.getUpdateJudge();
    }

    public void saveStudentInMerchant(StudentInMerchant student){
        // Deletes every merchant entry before inserting, so the table holds only this student.
        SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getStudentInMerchantDao().insert(student);
    }

    /**
     * String型数据保存(Key,Value)
     */
    public void put(String key, String value) {
        // Both put and get go through the lazily opened studentInfo preference file.
        getUserSharedPreferences().put(key, value);
    }

    /**
     * String型数据读取(Key)
     */
    public String get(String key) {
        return getUserSharedPreferences().getString(key);
    }

}
