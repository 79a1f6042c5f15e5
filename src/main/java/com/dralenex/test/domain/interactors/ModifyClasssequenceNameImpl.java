/*
 * Renames a class sequence for a student and relays the repository's String result or error to the
 * presenter. run passes the stored passport id and new name to
 * ModifyClasssequenceNameRepository.modifyClasssequenceName with an anonymous GetDataCallBack,
 * whose success and error paths each post a Runnable through mMainThread that calls mCallBack.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyClasssequenceNameRepository;

import java.util.List;

/**
 * 修改班级名称
 */
public class ModifyClasssequenceNameImpl extends AbstractInteractor {

    private ModifyClasssequenceNameRepository mRepository;

    /**
     * Given to the constructor second but declared first; the repository call takes the passport
     * id first and then this name.
     */
    String classsequenceName;
    String studentPassportId;

    /**
     * Only stores the two strings; neither is checked for emptiness here.
     */
    public ModifyClasssequenceNameImpl(MainThread mainThread, ModifyClasssequenceNameRepository repository
            , String studentPassportId, String classsequenceName, PresenterCallBack<String> callBack) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.studentPassportId = studentPassportId;
        this.classsequenceName = classsequenceName;
    }

    @Override
    public void run() {
        // Both values are forwarded unchanged, so an empty name reaches the repository as given.
        mRepository.modifyClasssequenceName(studentPassportId, classsequenceName, new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside the posted Runnable, so the presenter is reached through
                        // mMainThread.
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status and message are forwarded without any mapping.
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        });
    }

}
