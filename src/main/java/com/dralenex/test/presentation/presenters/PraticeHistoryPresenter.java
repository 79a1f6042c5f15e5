/*
 * Fetches a student's practice history for a lesson and keeps the returned PracticeHistory so the
 * view can later ask for per-entry time and question results and for the record's score, rank and
 * practice ids. loadData shows progress and hands a PracticeHistoryImpl a callback. On success the
 * callback stores the object and its history list before telling the view; on failure it only
 * hides progress and reports the error. Every getter therefore reads state that exists only after
 * a successful load.
 */
package com.dralenex.test.presentation.presenters;

import com.dralenex.test.data.repository.PaperRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.PracticeHistoryImpl;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.presentation.view.PraticeHistoryView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;

public class PraticeHistoryPresenter {
    /**
     * Set together with datas in onSucceed; check reads it and treats null as having no entries.
     */
    private List<PracticeHistory.PracticeHistoryInfo> historyList; //历史记录的问题结果
    /**
     * Stays null until a load succeeds, so getScore, getRank and the other whole-record getters
     * must only be called after commitSuccess has been delivered.
     */
    PracticeHistory datas;

    PraticeHistoryView baseCommitDataView;

    public PraticeHistoryPresenter(PraticeHistoryView baseView) {
        baseCommitDataView = baseView;
    }

    public void loadData(String registId,
                         String studentId, String clazzId, String lessonId,
                         String typeId, String levelId, String removeLastResult) {
        baseCommitDataView.showProgress();
        PracticeHistoryImpl imp = new PracticeHistoryImpl(
                MainThreadImpl.getInstance(),
                new PaperRepositoryImpl(),
                new PresenterCallBack<PracticeHistory>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        baseCommitDataView.hideProgress();
                        baseCommitDataView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(PracticeHistory obj) {
                        baseCommitDataView.hideProgress();
                        // Both fields are stored before commitSuccess, so the view can call the
                        // getters from inside that callback.
                        datas = obj;
                        historyList = datas.getHistoryList();
                        baseCommitDataView.commitSuccess(datas);
                    }
                }, registId, studentId, clazzId, lessonId, typeId, levelId, removeLastResult);
        imp.execute();
    }

    /**
     * Returns null rather than throwing when the index is outside the list or the entry is null.
     */
    public String getTime(int index) {
        PracticeHistory.PracticeHistoryInfo practiceHistoryInfo = check(index);
        return practiceHistoryInfo == null ? null : practiceHistoryInfo.getUsedTime();
    }

    /**
     * Bounds-checked lookup shared by getTime and getResult. With a list of 3 entries, index 3 or
     * -1 gives null and index 2 gives the third entry.
     */
    private PracticeHistory.PracticeHistoryInfo check(int index) {
        PracticeHistory.PracticeHistoryInfo practiceHistory = null;
        if (historyList == null || index < 0 || index >= historyList.size()) {
            return practiceHistory;
        }
        practiceHistory = historyList.get(index);
        if (practiceHistory == null) {
            return practiceHistory;
        }
        return practiceHistory;
    }

    /**
     * Returns a new ArrayList filled from the entry's question results, so adding to or removing
     * from it leaves the stored entry's list unchanged. Returns null for an invalid index.
     */
    public ArrayList<PaperResult.QuestionResultsBean> getResult(int index) {
        PracticeHistory.PracticeHistoryInfo practiceHistoryInfo = check(index);
        if (practiceHistoryInfo == null)
            return null;
        ArrayList<PaperResult.QuestionResultsBean> dataList = new ArrayList<>();
        dataList.addAll(practiceHistoryInfo.getQuestionResults());
        return dataList;
    }

    public String getScore() {
        return datas.getScore();
    }

    public String getRank() {
        return datas.getRank();
    }

    public String getStudentLessonPracticeId() {
        return datas.getStudentLessonPracticeId();
    }

    public boolean hasNext() {
        return datas.hasNext();
    }

    public String getNextStudentLessonPracticeId() {
        return datas.getNextStudentLessonPracticeId();
    }
}
