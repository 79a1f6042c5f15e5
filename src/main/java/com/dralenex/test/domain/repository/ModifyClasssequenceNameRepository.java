/*
 * Declares a void class-name rename from the old name to the new name, reported through an untyped
 * callback.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

/**
 * 描述:修改班级
 */
public interface ModifyClasssequenceNameRepository {
    void modifyClasssequenceName(String oldName, String newName, GetDataCallBack getDataCallBack);
}
