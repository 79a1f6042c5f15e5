/*
 * Loads the practice items pushed for a student's grade and subject. The method shows progress,
 * creates a SubjectGradePushKnowledgeImpl from the MainThreadImpl instance, a new repository and a
 * callback, and executes it. Each callback hides progress, then reports an error, an empty state
 * or the list.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.SubjectGradePushKnowledgeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.SubjectGradePushKnowledgeImpl;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

/**
 * 学科学情推送知识点
 */

public class SubjectGradePushKnowledgePresenter {

    SubjectGradePushKnowledgeView baseView;

    public SubjectGradePushKnowledgePresenter(SubjectGradePushKnowledgeView baseView) {
        this.baseView = baseView;
    }

    /**
     * The student's name is forwarded along with the three ids, in the order studentId,
     * studentName, gradId, subjectId.
     */
    public void loadData(String studentId, String studentName, String gradId, String subjectId) {

        baseView.showProgress();

        SubjectGradePushKnowledgeImpl impl = new SubjectGradePushKnowledgeImpl(
                MainThreadImpl.getInstance(), new SubjectGradePushKnowledgeRepositoryImpl(), new PresenterCallBack<List<SubjectGradePushKnowledgePractice>>() {
            @Override
            public void onFailed(String errors, String msg) {
                baseView.hideProgress();
                baseView.showError(errors, msg);
            }

            @Override
            public void onSucceed(List<SubjectGradePushKnowledgePractice> obj) {
                baseView.hideProgress();
                // The null check comes before size(), so a null list short-circuits to showNodata
                // and is never dereferenced; a one-item list reaches loadDataSuccess.
                if (obj == null || obj.size() == 0) {
                    baseView.showNodata();
                } else {
                    baseView.loadDataSuccess(obj);
                }
            }
        }, studentId, studentName, gradId, subjectId);
        impl.execute();
    }

}
