/*
 * Sends a personal-info update through Modify2CpersonalInfoImpl. modifyPassword builds the
 * interactor from the MainThreadImpl singleton, a new repository, seven strings and a callback,
 * then starts it with execute. The callback forwards failures with their status and errors and
 * reports success with no data. No progress indicator is touched here.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.Modify2CPersonalInfoRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.Modify2CpersonalInfoImpl;
import com.dralenex.test.presentation.view.Modify2CpersonalInfoView;
import com.dralenex.test.threading.MainThreadImpl;

public class Modify2CpersonalInfoPresenter {
    private Modify2CpersonalInfoView mModify2CpersonalInfoView;

    public Modify2CpersonalInfoPresenter(Modify2CpersonalInfoView mModify2CpersonalInfoView) {
        this.mModify2CpersonalInfoView = mModify2CpersonalInfoView;
    }

    public void modifyPassword(final String studentPassportId, String name, String gender, String birthday, String provinceId, String cityId, String districtId) {

        // The seven strings are passed by position in the order received, and the callback comes
        // last. Because every field is a String, reordering compiles silently.
        Modify2CpersonalInfoImpl forUpdateUserPasswordImpl=new Modify2CpersonalInfoImpl(MainThreadImpl.getInstance(),new Modify2CPersonalInfoRepositoryImpl(),studentPassportId,  name,  gender,  birthday,  provinceId,  cityId,  districtId,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mModify2CpersonalInfoView.modify2CpersonalInfoFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // The string delivered on success is ignored; the view learns only that
                        // the update went through.
                        mModify2CpersonalInfoView.modify2CpersonalInfoSuccess();

                    }
                });

        forUpdateUserPasswordImpl.execute();

    }
}
