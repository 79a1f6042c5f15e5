/*
 * Sends a school-name change for a student passport id to ModifySchoolNameRepository and relays
 * the string reply to a presenter. run creates a GetDataCallBack that reposts a single-string
 * success or an error through mMainThread to the superclass-held PresenterCallBack. It then passes
 * that callback to modifySchoolName. The three request strings are fixed at construction.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifySchoolNameRepository;

import java.util.List;

public class ModifySchoolNameImpl extends AbstractInteractor {
    private ModifySchoolNameRepository mRepository;
    String studentPassportId;
    String schoolName;
    String districtCode;

    /**
     * districtCode travels with schoolName unchanged. No field is checked or normalised before
     * run.
     */
    public ModifySchoolNameImpl(MainThread mainThread,
                                ModifySchoolNameRepository repository,
                                String studentPassportId, String schoolName, String districtCode,
                                PresenterCallBack<String> callback) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.studentPassportId = studentPassportId;
        this.schoolName = schoolName;
        this.districtCode = districtCode;
    }

    @Override
    public void run()
    {
        // Only the single-value onSuccess and onError reach the presenter. errorStatus and msg are
        // passed through exactly as the repository supplies them.
        GetDataCallBack<String> callBack = new GetDataCallBack<String>() {
            @Override
            public void onSuccess(final String data) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(data);
                    }
                });
            }

            @Override
            public void onSuccess(List<String> data) {

            }

            @Override
            public void onError(final String errorStatus, final String msg) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(errorStatus, msg);
                    }
                });
            }
        };
        // Argument order is passport id, school name, district code. All three are Strings, so the
        // compiler will not catch a swap.
        mRepository.modifySchoolName(studentPassportId, schoolName, districtCode, callBack);
    }
}
