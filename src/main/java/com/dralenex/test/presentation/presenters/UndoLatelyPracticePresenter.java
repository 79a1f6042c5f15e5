/*
 * Loads the undone recent practice items for a student and shows them in an
 * UndoLatelyPracticeView. loadData shows progress, then runs an UndoLatelyPracticeImpl built with
 * the student id and a callback. The callback hides progress before showing an error, the no-data
 * state or the list.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.UndoLatelyPracticeRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.UndoLatelyPracticeImpl;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.presentation.view.UndoLatelyPracticeView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class UndoLatelyPracticePresenter {

    UndoLatelyPracticeView baseView;

    public UndoLatelyPracticePresenter(UndoLatelyPracticeView  view){
        baseView=view;
    }
    /**
     * Every call builds its own interactor and repository and shows progress again; the callback
     * hides it once per outcome.
     */
    public void loadData(String studentId) {
        baseView.showProgress();
        UndoLatelyPracticeImpl interactor=new UndoLatelyPracticeImpl(MainThreadImpl.getInstance(), new UndoLatelyPracticeRepositoryImpl(), new PresenterCallBack<List<UndoLatelyPractice>>() {
            @Override
            public void onFailed(String errorMsg, String errorCode) {
                baseView.hideProgress();
                baseView.showError(errorMsg, errorCode);
            }

            @Override
            public void onSucceed(List<UndoLatelyPractice> data) {
                baseView.hideProgress();
                // Only null means no data; an empty list goes to
                // loadUnDolatelyPracticeDataSuccess, unlike presenters that also test the size.
                if (data == null) {
                    baseView.showNodata();
                } else {
                    baseView.loadUnDolatelyPracticeDataSuccess(data);
                }
            }
        }, studentId);
        interactor.execute();
    }

}
