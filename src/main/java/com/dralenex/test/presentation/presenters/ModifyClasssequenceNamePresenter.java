/*
 * Sends a class-sequence name change through ModifyClasssequenceNameImpl. modifyPassword builds
 * the interactor from the MainThreadImpl singleton, a new repository, the id, the new name and a
 * callback, then calls execute. The callback maps failure and success onto the two view methods,
 * with no progress handling.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyClasssequenceNameRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyClasssequenceNameImpl;
import com.dralenex.test.presentation.view.ModifyClasssequenceNameView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyClasssequenceNamePresenter {
    private ModifyClasssequenceNameView mClasssequenceNameView;

    public ModifyClasssequenceNamePresenter(ModifyClasssequenceNameView mModifyClasssequenceNameView) {
        this.mClasssequenceNameView = mModifyClasssequenceNameView;
    }

    public void modifyPassword(final String studentPassportId, String classsequenceName) {

        // The id comes before the name, and the callback is the last argument; both strings are
        // passed as received.
        ModifyClasssequenceNameImpl modifyClasssequenceNameImpl =new ModifyClasssequenceNameImpl(MainThreadImpl.getInstance(),new ModifyClasssequenceNameRepositoryImpl(),studentPassportId,  classsequenceName,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mClasssequenceNameView.modifyClasssequenceNameFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // The string result is dropped; success carries no data to the view.
                        mClasssequenceNameView.modifyClasssequenceNameSuccess();

                    }
                });

        modifyClasssequenceNameImpl.execute();

    }
}
