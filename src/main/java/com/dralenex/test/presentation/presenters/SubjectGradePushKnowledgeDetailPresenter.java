/*
 * Loads the knowledge-point details pushed for a student's grade and subject. The method shows
 * progress, builds a SubjectGradePushKnowledgeDetailImpl from the MainThreadImpl instance, a new
 * repository and a callback, and executes it. Each callback hides progress before it chooses among
 * showError, showNodata and loadDataSuccess.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.SubjectGradePushKnowledgeDetailRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.SubjectGradePushKnowledgeDetailImpl;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeDetailView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

/**
 * 学科学情推送知识点详情
 */

public class SubjectGradePushKnowledgeDetailPresenter {


    SubjectGradePushKnowledgeDetailView baseView;

    public SubjectGradePushKnowledgeDetailPresenter(
            SubjectGradePushKnowledgeDetailView subjectGradePushKnowledgeDetailView) {
        this.baseView = subjectGradePushKnowledgeDetailView;
    }

    /**
     * Forwards studentId, gradeId and subjectId in that order after the callback. A new interactor
     * is made for each call.
     */
    public void loadData(String studentId, String gradeId, String subjectId) {

        baseView.showProgress();

        // The callback must be the third constructor argument, ahead of the ids.
        SubjectGradePushKnowledgeDetailImpl subjectGradePushKnowledgeDetail = new SubjectGradePushKnowledgeDetailImpl(
                MainThreadImpl.getInstance(),new SubjectGradePushKnowledgeDetailRepositoryImpl(), new PresenterCallBack<List<SubjectGradeKnowledgeDetail>>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors,msg);
            }

            @Override
            public void onSucceed(List<SubjectGradeKnowledgeDetail> obj) {
                baseView.hideProgress();
                // A null list and an empty list both lead to showNodata, so loadDataSuccess always
                // gets at least one element. For example, two details are shown and zero are not.
                if (obj==null||obj.size()==0){
                    baseView.showNodata();
                }else {
                    baseView.loadDataSuccess(obj);

                }
            }
        }, studentId,gradeId,subjectId);

        subjectGradePushKnowledgeDetail.execute();
    }

}
