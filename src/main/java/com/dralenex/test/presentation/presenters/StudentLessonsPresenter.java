/*
 * Loads a student's lesson list for a given registration, class and student. The method shows
 * progress, builds a StudentLessonsImpl with a new repository and a callback, and executes it.
 * Both callbacks log to Logcat, hide progress, and then send the view an error, an empty state or
 * the list.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.StudentLessonsRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.StudentLessonsImpl;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.presentation.view.StudentLessonsView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

/**
 * 个人作业
 */

public class StudentLessonsPresenter {

    StudentLessonsView view;

    public StudentLessonsPresenter(StudentLessonsView baseView) {
        this.view = baseView;
    }

    /**
     * The three ids are forwarded in the order registId, clazzId, studentId, after the callback.
     */
    public void loadData(String registId, String clazzId, String studentId) {

        view.showProgress();

        StudentLessonsImpl imp = new StudentLessonsImpl(MainThreadImpl.getInstance(), new StudentLessonsRepositoryImpl(), new PresenterCallBack<List<StudentLessons>>() {
            @Override
            public void onSucceed(List<StudentLessons> obj) {

                // The ternary avoids calling size() on null; for example, a three-item list logs
                // "3" and a null list logs "null".
                Log.e("成功数据成功数据", (obj == null ? "null" : obj.size() + ""));
                view.hideProgress();

                // Null and empty both mean no data. Size 0 leads to showNodata, while size 3 leads
                // to loadDataSuccess.
                if (obj==null||obj.size()==0){
                    view.showNodata();
                }else {
                    view.loadDataSuccess(obj);
                }
            }

            @Override
            public void onFailed(String errors, String msg) {
                Log.e("失败数据失败数据", errors);
                view.hideProgress();
                view.showError(errors,msg);
            }
        }, registId, clazzId, studentId);
        imp.execute();
    }

}
