/*
 * Fetches level upgrade information for the current student and keeps the last result for later
 * reads. loadData shows progress and runs an UpdateLevelImpl whose student id is read from
 * UserInfoUtil at call time. The callback logs the outcome and hides progress; on success it
 * stores the data before handing it to the UpdateLevelView.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.ExperienceRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.UpdateLevelImpl;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.UpdateLevelView;
import com.dralenex.test.threading.MainThreadImpl;

public class UpdateLevelPresenter {

    private UpdateLevelView updateLevelView;

    /**
     * Last successful result. It stays null until the first onSucceed and keeps its old value
     * after a later failure.
     */
    private UpdateLevelInfo updateLevelInfo;

    public UpdateLevelPresenter(UpdateLevelView updateLevelView) {
        this.updateLevelView = updateLevelView;
    }

    public void loadData() {
        updateLevelView.showProgress();
        UpdateLevelImpl impl = new UpdateLevelImpl(MainThreadImpl.getInstance(), new ExperienceRepositoryImpl(),
                new PresenterCallBack<UpdateLevelInfo>() {
                    @Override
                    public void onFailed(String errorMsg, String errorCode) {
                        Log.e("升级请求失败","升级请求失败");
                        updateLevelView.hideProgress();
                        updateLevelView.showError(errorMsg, errorCode);
                    }

                    @Override
                    public void onSucceed(UpdateLevelInfo data) {
                        Log.e("升级请求成功","升级请求成功");
                        // Stored before the view is told, so a view that calls getUpdateLevelInfo
                        // from loadDataSuccess already sees the new value.
                        updateLevelInfo = data;
                        updateLevelView.hideProgress();
                        updateLevelView.loadDataSuccess(data);
                    }
                }, UserInfoUtil.instance().getStudentPassportId());
        impl.execute();
    }

    /**
     * Returns null before any successful load, and may also return null afterwards if the
     * interactor delivered null.
     */
    public UpdateLevelInfo getUpdateLevelInfo() {
        return updateLevelInfo;
    }
}
