/*
 * Loads the chapters of an interactive paper and hands them to an InteractLevelsView. loadData
 * shows progress and runs InteractLevelsImpl with the paper id and a callback. Each outcome hides
 * progress before it reports.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.InteractRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.InteractLevelsImpl;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.view.InteractLevelsView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class InteractLevelsPresenter {
    /**
     * Last non-empty chapter list received. It is null before the first success and is left as it
     * was by failures and by empty results.
     */
    List<InteractChapter> dataList;
    InteractLevelsView interactLevelsView;

    public InteractLevelsPresenter(InteractLevelsView interactLevelsView) {
        this.interactLevelsView = interactLevelsView;
    }

    public void loadData(String paperId) {
        interactLevelsView.showProgress();
        InteractLevelsImpl imp = new InteractLevelsImpl(MainThreadImpl.getInstance(), new InteractRepositoryImpl(), paperId, new PresenterCallBack<List<InteractChapter>>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                interactLevelsView.hideProgress();
                interactLevelsView.showError(code, errorMsg);
            }

            @Override
            public void onSucceed(List<InteractChapter> obj) {
                interactLevelsView.hideProgress();
                // Null and empty lists both count as no data, so loadSuccess only sees a list with
                // at least one chapter.
                if (obj == null || obj.size() == 0) {
                    interactLevelsView.showNodata();
                } else {
                    interactLevelsView.loadSuccess(obj);
                    dataList = obj;
                }
            }
        });
        imp.execute();
    }


}
