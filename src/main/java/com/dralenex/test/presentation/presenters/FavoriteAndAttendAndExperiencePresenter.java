/*
 * Fetches a student's favorite, attendance and experience summary for an organization and grade
 * and shows it on the view. It also keeps the last successful result. loadData drives the progress
 * indicator and the view callbacks; getLevel and getRank then read from that cached object.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.FavoriteAndAttendAndExperienceRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.FavoriteAndAttendAndExperienceImpl;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.presentation.view.FavourAndAttendAndExperienceView;
import com.dralenex.test.threading.MainThreadImpl;

public class FavoriteAndAttendAndExperiencePresenter {
    FavourAndAttendAndExperienceView baseView;
    /**
     * Set only by a non-null onSucceed result. It stays null until the first such load, and
     * neither a failure nor a null result clears it, so earlier data stays readable after a later
     * failed load.
     */
    FavoriteAndAttendAndExperience favoriteAndAttendAndExperience;

    public FavoriteAndAttendAndExperiencePresenter(FavourAndAttendAndExperienceView baseView) {
        this.baseView = baseView;
    }

    public void loadData(String studentId,String orgId,String gradeId){
        baseView.showProgress();
        FavoriteAndAttendAndExperienceImpl imp=new FavoriteAndAttendAndExperienceImpl(MainThreadImpl.getInstance(), new FavoriteAndAttendAndExperienceRepositoryImpl(), new PresenterCallBack<FavoriteAndAttendAndExperience>() {
            @Override
            public void onFailed(String code, String errorMsg) {
                baseView.hideProgress();
                baseView.showError(code,errorMsg);
            }

            @Override
            public void onSucceed(FavoriteAndAttendAndExperience obj) {
                baseView.hideProgress();
                if (obj == null) {
                    baseView.showNodata();
                } else {
                    favoriteAndAttendAndExperience=obj;
                    baseView.loadDataSuccess(obj);
                }
            }
        },studentId,orgId,gradeId);
        imp.execute();
    }

    public String getLevel() {
        // Before any data has arrived this returns an empty string, so callers need no null check
        // on the presenter; after a load it returns whatever the model holds.
        return favoriteAndAttendAndExperience==null?"":favoriteAndAttendAndExperience.getExperienceLevel();
    }

    public String getRank() {
        return favoriteAndAttendAndExperience==null?"":favoriteAndAttendAndExperience.getExperienceRank();
    }
}
