/*
 * Sends mailing details through ModifyMailInfoImpl. modifyPassword builds the interactor from the
 * MainThreadImpl singleton, a new repository, seven strings and a callback, then calls execute.
 * Failure forwards status and errors to the view, while success calls a no-argument method. This
 * presenter shows no progress.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyMailInfoRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyMailInfoImpl;
import com.dralenex.test.presentation.view.ModifyMailInfoView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyMailInfoPresenter {
    private ModifyMailInfoView mModifyMailInfoView;

    public ModifyMailInfoPresenter(ModifyMailInfoView mModifyMailInfoView) {
        this.mModifyMailInfoView = mModifyMailInfoView;
    }

    public void modifyPassword(final String studentId, String expressReceiver, String expressTel, String provinceName,String cityName,String districtName, String studentAddress) {

        // The receiver, phone, province, city, district and address strings follow studentId in
        // this exact order. Since all are String, a swap would still compile.
        ModifyMailInfoImpl modifyMailInfoImpl=new ModifyMailInfoImpl(MainThreadImpl.getInstance(),new ModifyMailInfoRepositoryImpl(),studentId,  expressReceiver,  expressTel,  provinceName, cityName,districtName,studentAddress,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mModifyMailInfoView.modifyMailInfoFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // The returned string r is not used.
                        mModifyMailInfoView.modifyMailInfoSuccess();

                    }
                });

        modifyMailInfoImpl.execute();

    }

}
