/*
 * Sends locally stored module-usage-time rows to the server through a presenter and, when the
 * upload succeeds, deletes those same rows from the local database. The caller passes both the
 * request payload and the database rows it was built from. The rows and date are kept in fields
 * until the presenter calls back. The presenter is created with this object as its view, so
 * success, failure and error callbacks land here.
 */
package com.dralenex.test.presentation.ui.statistics;

import android.util.Log;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.network.api.ReportModuleUseTimeApi;
import com.dralenex.test.data.storage.model.ReportModuleUseTimeDB;
import com.dralenex.test.presentation.presenters.ReportModuleUseTimePresenter;
import com.dralenex.test.presentation.view.ReportModuleUseTimeView;

import java.util.LinkedList;
import java.util.List;

public class ReportModuleUseTimeNetWork implements ReportModuleUseTimeView {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ReportModuleUseTimeNetWork instance;

    private static final String STATISTICSTAG = "STATISTICSTAG";

    String mDateStr;

    List<ReportModuleUseTimeDB> mList;

    public ReportModuleUseTimePresenter reportModuleUseTimePresenter;

    private LinkedList<List<ReportModuleUseTimeDB>> queue;

    /**
     * Checks again inside the class lock so that two threads racing on the first call do not both
     * construct an instance.
     */
    public static ReportModuleUseTimeNetWork getInstance() {
        if (instance == null) {
            synchronized (ReportModuleUseTimeNetWork.class) {
                if (instance == null) {
                    instance = new ReportModuleUseTimeNetWork();
                }
            }
        }
        return instance;
    }

    public ReportModuleUseTimeNetWork() {
        reportModuleUseTimePresenter = new ReportModuleUseTimePresenter(this);
        queue = new LinkedList<List<ReportModuleUseTimeDB>>();
    }

    @Override
    public void reportModuleUseTimeSuccess() {
        Log.e(STATISTICSTAG,"统计分析上报成功");
        // Success removes the rows remembered by the latest reportModuleUseTime call, not a queued
        // batch.
        deleteReportSuccess();
    }

    void deleteReportSuccess2(){
        List<ReportModuleUseTimeDB> list = queue.poll();
        if (list != null) {
            Log.e(STATISTICSTAG,"删除分组:"+mDateStr);
            for (int i = 0; i < list.size(); i++) {
                ReportModuleUseTimeDB item = list.get(i);
                SampleApplicationLike.getInstance().getDaoSession().getReportModuleUseTimeDBDao().deleteByKey(item.getId());
            }
        }
    }

    void deleteReportSuccess(){
        // mList is null until reportModuleUseTime has run, and then nothing is deleted.
        if (mList != null) {
            Log.e(STATISTICSTAG,"删除分组:"+mDateStr);
            for (int i = 0; i < mList.size(); i++) {
                ReportModuleUseTimeDB item = mList.get(i);
                SampleApplicationLike.getInstance().getDaoSession().getReportModuleUseTimeDBDao().deleteByKey(item.getId());
            }
        }
    }

    @Override
    public void reportModuleUseTimeFailure(String errors, String msg) {
        // Failure only logs, so the rows stay in the database.
        Log.e(STATISTICSTAG,"统计分析上报失败");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String code, String message) {
        Log.e(STATISTICSTAG,"上报失败:"+code+" "+message);
    }

    @Override
    public void showNodata() {
        Log.e(STATISTICSTAG,"上报失败:没有数据");
    }

    public void reportModuleUseTime(String passportId, String dateStr, String opPlatform, List<ReportModuleUseTimeApi.Module> moduleList, List<ReportModuleUseTimeDB> listDb) {
        // Stored before the presenter call because the success callback reads them; a second call
        // before the callback replaces the first batch.
        mList = listDb;
        mDateStr = dateStr;
        Log.e(STATISTICSTAG,"上传分组:"+dateStr);
        reportModuleUseTimePresenter.reportModuleUseTime(passportId, dateStr, "1", moduleList);
    }
}
