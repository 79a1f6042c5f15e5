/*
 * Declares a void school rename from the old name to the new name within a district id.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述:修改学校
 */
public interface ModifySchoolNameRepository {
    void modifySchoolName(String oldname, String newname,String districtId, GetDataCallBack getDataCallBack);

}
