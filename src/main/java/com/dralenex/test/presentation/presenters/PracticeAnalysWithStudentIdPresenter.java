/*
 * Loads practice statistics for one student through PracticeAnalyseWithStudentIdImpl. loadData
 * shows progress, builds the interactor from the MainThreadImpl singleton, a new repository, a
 * callback and the student id, then calls execute. Each callback outcome hides progress before
 * updating the view.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.PracticeAnalyseWithStudentIdRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.PracticeAnalyseWithStudentIdImpl;
import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;
import com.dralenex.test.presentation.view.PracticeAnalysWithStudentIdView;
import com.dralenex.test.threading.MainThreadImpl;

public class PracticeAnalysWithStudentIdPresenter {

    /**
     * The view this presenter reports to; it is set once in the constructor and is never checked
     * for null.
     */
    PracticeAnalysWithStudentIdView baseView;
    public PracticeAnalysWithStudentIdPresenter(PracticeAnalysWithStudentIdView baseView) {
        this.baseView = baseView;
    }
    // 查询学生练习统计数据
    public void loadData(String studentId) {
        // Progress is shown before the interactor is built. Both callback paths hide it, so every
        // outcome ends the spinner.
        baseView.showProgress();
        PracticeAnalyseWithStudentIdImpl practiceAnalyseImpl = new PracticeAnalyseWithStudentIdImpl(MainThreadImpl.getInstance(), new PracticeAnalyseWithStudentIdRepositoryImpl(),
                new PresenterCallBack<PracticeAnalyseWithStudentId>() {

                    @Override
                    public void onFailed(String status, String errors) {
                        baseView.hideProgress();
                        // status and errors reach the view as the interactor supplies them.
                        baseView.showError(status, errors);

                    }

                    @Override
                    public void onSucceed(PracticeAnalyseWithStudentId practiceAnalyse) {
                        baseView.hideProgress();
                        // Only a null result is treated as no data; a non-null object goes to
                        // loadDataSuccess even if its fields are empty.
                        if (practiceAnalyse == null) {
                            baseView.showNodata();
                        } else {
                            baseView.loadDataSuccess(practiceAnalyse);
                        }

                    }
                }, studentId

        );
        // Nothing reaches the view until the interactor invokes the callback after this call.
        practiceAnalyseImpl.execute();
    }
}
