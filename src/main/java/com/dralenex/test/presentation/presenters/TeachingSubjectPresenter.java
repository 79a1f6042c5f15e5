/*
 * Fetches the subject list and routes the result to a TeachingSubjectView through a
 * TeachingSubjectSubjectImpl interactor that loadData builds and executes on each call. The
 * anonymous callback first hides the progress indicator in both outcomes, then shows the error,
 * the list or the no-data state.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.TeachingSubjectRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingSubjectSubjectImpl;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.presentation.view.TeachingSubjectView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class TeachingSubjectPresenter {

    TeachingSubjectView baseView;

    public TeachingSubjectPresenter(TeachingSubjectView view) {
        baseView = view;
    }

    /**
     * Takes no parameters and never shows progress itself, so any indicator the callback hides
     * must have been shown by the caller.
     */
    public void loadData() {
        TeachingSubjectSubjectImpl interactor = new TeachingSubjectSubjectImpl(MainThreadImpl
                .getInstance(), new TeachingSubjectRepositoryImpl(),
                new PresenterCallBack<List<TeachingSubject>>() {
                    @Override
                    public void onFailed(String errorMsg, String errorCode) {
                        baseView.hideProgress();
                        baseView.showTeachingSubjectError(errorMsg, errorCode);
                    }

                    @Override
                    public void onSucceed(List<TeachingSubject> data) {
                        baseView.hideProgress();
                        // Null and an empty list both count as no data here, so
                        // loadSubjectDataSuccess only ever receives at least one subject.
                        if (data != null && data.size() != 0) {
                            baseView.loadSubjectDataSuccess(data);
                        } else {
                            baseView.showNodata();
                        }
                    }
                });
        interactor.execute();
    }

}
