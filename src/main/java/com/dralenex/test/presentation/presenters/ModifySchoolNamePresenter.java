/*
 * Sends a school name change through ModifySchoolNameImpl. modifyPassword builds the interactor
 * from the MainThreadImpl singleton, a new repository, the passport id, the school name, a
 * district code and a callback, then calls execute. The callback forwards failure details or
 * signals success.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifySchoolNameRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifySchoolNameImpl;
import com.dralenex.test.presentation.view.ModifySchoolNameView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifySchoolNamePresenter {
    private ModifySchoolNameView mModifySchoolNameView;

    public ModifySchoolNamePresenter(ModifySchoolNameView mModifySchoolNameView) {
        this.mModifySchoolNameView = mModifySchoolNameView;
    }

    public void modifyPassword(final String studentPassportId, String schoolName, String districtCode) {

        // The three strings keep their order ahead of the callback. districtCode goes last, so
        // mixing it up with schoolName would still compile.
        ModifySchoolNameImpl modifySchoolNameImpl=new ModifySchoolNameImpl(MainThreadImpl.getInstance(),new ModifySchoolNameRepositoryImpl(),studentPassportId,  schoolName,districtCode,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mModifySchoolNameView.modifySchoolNameFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // Only the fact of success reaches the view; r is unused.
                        mModifySchoolNameView.modifySchoolNameSuccess();

                    }
                });

        modifySchoolNameImpl.execute();

    }
}
