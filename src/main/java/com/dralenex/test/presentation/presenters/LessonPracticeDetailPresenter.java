/*
 * Fetches practice details for one lesson, registration and student and shows them in a
 * LessonPracticeDetailView. loadData shows progress, then starts a LessonPracticeDetailImpl
 * interactor with the three ids and a callback. The callback logs the outcome, hides progress, and
 * then shows the error, an empty state for a null result, or the loaded detail.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.LessonPracticeDetailRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.LessonPracticeDetailImpl;
import com.dralenex.test.domain.model.LessonPracticeDetail;
import com.dralenex.test.presentation.view.LessonPracticeDetailView;
import com.dralenex.test.threading.MainThreadImpl;

public class LessonPracticeDetailPresenter {
    LessonPracticeDetailView baseView;
    public LessonPracticeDetailPresenter(LessonPracticeDetailView view){
        this.baseView = view;
    }
    public void loadData(String lessonId, String registId, String studentId) {
        baseView.showProgress();
        LessonPracticeDetailImpl lessonPracticeDetailImpl = new LessonPracticeDetailImpl(MainThreadImpl.getInstance(), new LessonPracticeDetailRepositoryImpl(), new PresenterCallBack<LessonPracticeDetail>() {
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.e("关卡关卡失败数据失败数据",errorCode);
                baseView.hideProgress();
                baseView.showError(errorCode,errorMsg);
            }

            @Override
            public void onSucceed(LessonPracticeDetail obj) {
                // The null check inside the log call lets a null result reach the showNodata
                // branch without failing here; String.valueOf turns a null description into the
                // text "null".
                Log.e("关卡关卡成功成功成功数据",obj != null ? String.valueOf(obj.getLessonDescribe()) : "");
                baseView.hideProgress();
                if(obj==null){
                   baseView.showNodata();
                }else{
                   baseView.loadDataSuccess(obj);
                }
            }
        },lessonId,registId,studentId);
        lessonPracticeDetailImpl.execute();
    }

}
