/*
 * Loads the list of textbook grades. A TeachingGradeImpl is built with a new repository and a
 * callback, then executed. Either callback hides progress and then shows an error, an empty state
 * or the grades.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.TeachingGradeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingGradeImpl;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.presentation.view.TeachingGradeView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

/**
 * 教材年级
 */

public class TeachingGradePresenter {

    TeachingGradeView baseView;

    public TeachingGradePresenter(TeachingGradeView teachingGradeView) {
        this.baseView = teachingGradeView;
    }

    /**
     * Takes no arguments and does not call showProgress itself. Any progress shown by the caller
     * is hidden by whichever callback runs.
     */
    public void loadData() {
        TeachingGradeImpl imp = new TeachingGradeImpl(MainThreadImpl.getInstance(),
                new TeachingGradeRepositoryImpl(), new PresenterCallBack<List<TeachingGrade>>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors,msg);
            }

            @Override
            public void onSucceed(List<TeachingGrade> obj) {
                baseView.hideProgress();
                // Null or empty both lead to showNodata. For example, zero grades show the empty
                // state and four grades go to loadGradeDataSuccess.
                if (obj==null||obj.size()==0){
                    baseView.showNodata();
                }else {
                    baseView.loadGradeDataSuccess(obj);
                }
            }
        });
        imp.execute();
    }
}
