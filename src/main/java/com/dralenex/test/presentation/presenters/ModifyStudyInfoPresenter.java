/*
 * Updates study details through ModifyStudyInfoImpl. modifyStudyInfo builds the interactor from
 * the MainThreadImpl singleton, a new repository, seven strings and a callback, then calls
 * execute. The callback reports failure with status and errors, or success with no data, and shows
 * no progress.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.ModifyStudyInfoRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ModifyStudyInfoImpl;
import com.dralenex.test.presentation.view.ModifyStudyInfoView;
import com.dralenex.test.threading.MainThreadImpl;

public class ModifyStudyInfoPresenter {
    private ModifyStudyInfoView mModifyStudyInfoView;

    public ModifyStudyInfoPresenter(ModifyStudyInfoView mModifyStudyInfoView) {
        this.mModifyStudyInfoView = mModifyStudyInfoView;
    }

    /**
     * The school, grade type, grade, class sequence, textbook and class-sequence name strings
     * follow studentId in this fixed order. Because all are String, a misordering would not be
     * caught when compiling.
     */
    public void modifyStudyInfo(final String studentId, String schoolName, String gradeTypeId, String gradeId, String classsequenceId, String textbookId, String classsequenceName) {

        ModifyStudyInfoImpl modifyStudyInfoImpl=new ModifyStudyInfoImpl(MainThreadImpl.getInstance(),new ModifyStudyInfoRepositoryImpl(),studentId,  schoolName, gradeTypeId, gradeId, classsequenceId, textbookId, classsequenceName,
                new PresenterCallBack<String>() {

                    @Override
                    public void onFailed(String status, String errors) {

                        mModifyStudyInfoView.modifyStudyInfoFailure(status, errors);
                    }

                    @Override
                    public void onSucceed(String r) {

                        // Success ignores r and passes nothing to the view.
                        mModifyStudyInfoView.modifyStudyInfoSuccess();

                    }
                });

        modifyStudyInfoImpl.execute();

    }
}
