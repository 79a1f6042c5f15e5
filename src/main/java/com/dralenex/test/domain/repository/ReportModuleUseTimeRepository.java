/*
 * Declares a void usage-time report carrying the student id, system name and version name, plus a
 * list of ReportModuleUseTimeApi.Module entries taken from the network layer.
 */
package com.dralenex.test.domain.repository;

import com.dralenex.test.data.network.api.ReportModuleUseTimeApi;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;

import java.util.List;

/**
 *计算机模块的使用时间
 */
public interface ReportModuleUseTimeRepository{

    void reportModuleUseTime(String studentId, String systemName, String systemVersionName, List<ReportModuleUseTimeApi.Module> list, GetDataCallBack getRemedialClassesCallBack);
}
