/*
 * Loads one page of interactive questions for a paper and chapter type and shows it on an
 * InteractQuestionsView. loadData passes start and pageSize to InteractQuestionsImpl unchanged, so
 * the caller controls paging. Progress is shown before the request and hidden in both callbacks.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.InteractRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.InteractQuestionsImpl;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.view.InteractQuestionsView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

public class InteractQuestionsPresenter {
    InteractQuestionsView interactQuestionsView;
    protected List<InteractQuestion> dataList = new ArrayList<>();

    public InteractQuestionsPresenter(InteractQuestionsView interactQuestionsView) {
        this.interactQuestionsView = interactQuestionsView;
    }

    public void loadData(String paperId, String chapterTypeId,int start,int pageSize) {
        interactQuestionsView.showProgress();
        InteractQuestionsImpl imp = new InteractQuestionsImpl(MainThreadImpl.getInstance(), new InteractRepositoryImpl(), paperId, chapterTypeId,start,pageSize, new PresenterCallBack<List<InteractQuestion>>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                interactQuestionsView.hideProgress();
                interactQuestionsView.showError(code, errorMsg);
            }

            @Override
            public void onSucceed(List<InteractQuestion> obj) {
                interactQuestionsView.hideProgress();
                // An empty page is reported through showNodata just like a missing one. A view
                // that pages forward therefore gets no data, not an empty success, when a page
                // comes back empty.
                if (obj == null || obj.size() == 0) {
                    interactQuestionsView.showNodata();
                } else {
                    interactQuestionsView.loadSuccess(obj);
                }
            }
        });
        imp.execute();
    }


}
