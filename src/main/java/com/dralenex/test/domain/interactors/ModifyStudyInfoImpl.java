/*
 * Sends updated study details for a student to ModifyStudyInfoRepository and relays the string
 * reply to a presenter. These details are the school name, grade type, grade, class sequence id
 * and name, and textbook. The constructor stores the seven strings. run builds a GetDataCallBack
 * that forwards a single-string success or an error to the inherited mCallBack through
 * mMainThread. It then passes the adapter to getModifyStudyInfo.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.repository.ModifyStudyInfoRepository;

import java.util.List;

public class ModifyStudyInfoImpl extends AbstractInteractor {
    private ModifyStudyInfoRepository mRepository;
    String studentId;
    String schoolName;
    String gradeTypeId;
    String gradeId;
    String classsequenceId;
    String textbookId;
    String classsequenceName;


    /**
     * Parameters arrive in the order studentId, schoolName, gradeTypeId, gradeId, classsequenceId,
     * textbookId, classsequenceName. Every one is a String and none is checked.
     */
    public ModifyStudyInfoImpl(MainThread mainThread,
                               ModifyStudyInfoRepository repository,
                               String studentId, String schoolName, String gradeTypeId,
                               String gradeId, String classsequenceId, String textbookId,
                               String classsequenceName, PresenterCallBack<String> callback) {
        super(mainThread, callback);
        this.mRepository = repository;
        this.studentId = studentId;
        this.schoolName = schoolName;
        // gradeId is stored before gradeTypeId, the reverse of the parameter list. Assignment
        // order has no effect because each field takes only its own parameter.
        this.gradeId = gradeId;
        this.gradeTypeId = gradeTypeId;
        this.classsequenceId = classsequenceId;
        this.textbookId = textbookId;
        this.classsequenceName = classsequenceName;
    }

    @Override
    public void run()
    {
        // Only single-value results and errors reach the presenter. The list form of onSuccess has
        // an empty body.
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
        // The call order follows the constructor's parameter order, not the field assignment
        // order. The identifier classsequenceId and the display classsequenceName travel as
        // separate arguments.
        mRepository.getModifyStudyInfo(studentId, schoolName, gradeTypeId, gradeId, classsequenceId,
                textbookId, classsequenceName, callBack);
    }
}
