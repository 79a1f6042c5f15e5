/*
 * Loads a single InteractQuestion by its chapter question id and passes it to an
 * InteractQuestionAnalysisView. loadData shows progress, then runs InteractQuestionImpl with the
 * main-thread instance, a new InteractRepositoryImpl and a callback. Each outcome hides progress
 * first.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.InteractRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.InteractQuestionImpl;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.view.InteractQuestionAnalysisView;
import com.dralenex.test.threading.MainThreadImpl;

public class InteractQuestionAnalysisPresenter {
    InteractQuestionAnalysisView interactQuestionsView;
    protected InteractQuestion interactQuestion;

    public InteractQuestionAnalysisPresenter(InteractQuestionAnalysisView interactQuestionsView) {
        this.interactQuestionsView = interactQuestionsView;
    }

    public void loadData(String chapterQuestionId) {
        interactQuestionsView.showProgress();
        // In this constructor the id comes before the callback, the reverse of the
        // error-collection interactors.
        InteractQuestionImpl imp = new InteractQuestionImpl(MainThreadImpl.getInstance(), new InteractRepositoryImpl(), chapterQuestionId, new PresenterCallBack<InteractQuestion>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                interactQuestionsView.hideProgress();
                interactQuestionsView.showError(code, errorMsg);
            }

            @Override
            public void onSucceed(InteractQuestion obj) {
                interactQuestionsView.hideProgress();
                // Only a null result counts as no data; a non-null question goes to loadSuccess as
                // it arrived.
                if (obj == null) {
                    interactQuestionsView.showNodata();
                } else {
                    interactQuestionsView.loadSuccess(obj);
                }
            }
        });
        imp.execute();
    }


}
