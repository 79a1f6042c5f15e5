/*
 * View contract that receives the list of schools a student is bound to once loading succeeds.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.data.storage.model.StudentInMerchant;

import java.util.List;

/**
 * 学生已绑定的学校列表
 */
public interface StudentBindMerchantView extends BaseLoadDataView {
    void loadSuccess(List<StudentInMerchant> studentInMerchantList);
}
