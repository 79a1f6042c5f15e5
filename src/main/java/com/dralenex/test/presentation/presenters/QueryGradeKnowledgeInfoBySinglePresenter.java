/*
 * Requests the knowledge details of one subject in one grade for a student and shows them in
 * QueryGradeKnowledgeInfoBySingleView. loadData shows progress and runs a
 * QueryGradeKnowledgeInfoBySingleImpl. Its callback hides progress, then calls showError on
 * failure, showNodata for a null result and loadDataSuccess otherwise. No state is kept between
 * calls, so each call stands alone.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.QueryGradeKnowledgeInfoBySingleRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.QueryGradeKnowledgeInfoBySingleImpl;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.presentation.view.QueryGradeKnowledgeInfoBySingleView;
import com.dralenex.test.threading.MainThreadImpl;

public class QueryGradeKnowledgeInfoBySinglePresenter {
    QueryGradeKnowledgeInfoBySingleView baseView;

    public QueryGradeKnowledgeInfoBySinglePresenter(QueryGradeKnowledgeInfoBySingleView baseView) {
        this.baseView = baseView;
    }

    /**
     * The three ids are passed to the interactor in the order student, grade, subject.
     */
    public void loadData(String studentId, String gradeId, String subjectId) {
        baseView.showProgress();
        QueryGradeKnowledgeInfoBySingleImpl imp = new QueryGradeKnowledgeInfoBySingleImpl(
                MainThreadImpl.getInstance(),
                new QueryGradeKnowledgeInfoBySingleRepositoryImpl(),
                new PresenterCallBack<SubjectGradeKnowledgeDetail>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        baseView.hideProgress();
                        baseView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(SubjectGradeKnowledgeDetail obj) {
                        Log.e("kkkkkkkkkkkk","kkkkkkkkkkkkkkk");
                        baseView.hideProgress();
                        // Unlike the personal-info presenter, a null result here is reported as no
                        // data rather than being silently dropped.
                        if (null == obj){
                            baseView.showNodata();
                        }else {
                            baseView.loadDataSuccess(obj);
                        }
                    }
                }, studentId, gradeId, subjectId);
        imp.execute();
    }
}
