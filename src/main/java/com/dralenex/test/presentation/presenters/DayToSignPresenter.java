/*
 * Fetches the daily sign-in data for a given student and hands it to a DayToSignView. The method
 * shows a progress dialog, then runs a DayToSignImpl interactor with the main-thread executor, a
 * new DayToSignRepositoryImpl and a callback. Both outcomes close the dialog first.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.DayToSignRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.DayToSignImpl;
import com.dralenex.test.domain.model.DayToSign;
import com.dralenex.test.presentation.view.DayToSignView;
import com.dralenex.test.threading.MainThreadImpl;

public class DayToSignPresenter {
    /**
     * Public, so code outside the presenter can read or replace the view that later callbacks will
     * use.
     */
    public DayToSignView view;
    public DayToSignPresenter(DayToSignView view){
        this.view=view;
    }
    public void getDaytoSign(String studentId){
        view.showProgressDialog();
        DayToSignImpl imply=new DayToSignImpl(MainThreadImpl.getInstance(), new DayToSignRepositoryImpl(), studentId, new PresenterCallBack<DayToSign>() {
            @Override
            public void onFailed(String errors, String msg) {
                view.hiddenProgressDialog();
                // Only msg reaches the view; the errors code appears only in the log line.
                view.getDayToSignFailure(msg);
                // Logs errors and msg joined with no separator under a fixed tag.
                Log.e("中文检测返回数据:",errors+msg);
            }

            @Override
            public void onSucceed(DayToSign obj) {
                view.hiddenProgressDialog();
                view.getDayToSignSucess(obj);
            }
        });
        imply.execute();
    }

}
