/*
 * Uploads stored practice-time records one day group at a time. The constructor reads the grouped
 * records on a background thread, then posts a message to a static Handler so that loadData runs
 * on that Handler's thread. loadData removes the last group and passes it to
 * reportSubjectUsedTime. Each successful upload deletes that day's rows and calls loadData again,
 * so groups are sent strictly one after another. All state is static, so every instance shares one
 * queue and one retry counter.
 */
package com.dralenex.test.presentation.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dralenex.test.data.repository.UserLogRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.ReportSubjectUseTimeImpl;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.subjectdb.DBManager;
import com.dralenex.test.utils.subjectdb.SubjectInfo;

import java.util.ArrayList;

/**
 * 提交练习时间线程
 */
public class CommitSubjectInfoThread {
    private static final int SEARCH_SUBJECT_ALL_DATE = 100;
    private static int count;

    static ArrayList<ArrayList<SubjectInfo>> data = null;
    /**
     * Created with no explicit Looper, so it is bound to the thread that first initializes this
     * class, and loadData and the upload chain start on that thread.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEARCH_SUBJECT_ALL_DATE:
                    loadData();
                    break;

                default:
                    break;
            }
        }
    };

    private static void loadData() {
        if (data != null && data.size() != 0) {
            ArrayList<SubjectInfo> subjects = data.remove(data.size() - 1);
            if (subjects != null && subjects.size() != 0) {
                // A group whose first entry is today's is dropped and the next-last group is sent
                // instead; if no group remains, nothing is sent.
                if (subjects.get(0).isTodayData()) {
                    if (data.size() != 0) {
                        subjects = data.remove(data.size() - 1);
                    } else {
                        return;
                    }
                }

                String dateStr = subjects.get(0).convertDate();
                reportSubjectUsedTime(dateStr, subjects);
            }
        }
    }

    public CommitSubjectInfoThread(final Context context) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                data = DBManager.instance().searchDataBySameDay();
                Message msg = handler.obtainMessage();
                msg.what = SEARCH_SUBJECT_ALL_DATE;
                handler.sendMessage(msg);
            }
        };
        thread.start();
    }

    private static void reportSubjectUsedTime(final String date, final ArrayList<SubjectInfo> subjects) {
        ReportSubjectUseTimeImpl useTime = new ReportSubjectUseTimeImpl(MainThreadImpl.getInstance(),
                new UserLogRepositoryImpl(), new PresenterCallBack<String>() {
            @Override
            public void onFailed(String errors, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                }
                count++;
                // count starts at 0, so a group gets its first try plus three retries: after the
                // fourth failure count is 4 and no further call is made.
                if (count <= 3) {
                    reportSubjectUsedTime(date, subjects);
                }
            }

            @Override
            public void onSucceed(String subjectInfo) {
                count = 0;
                // Rows are deleted by the first entry's date only after the server accepts them,
                // and then the next group is taken.
                DBManager.instance().delData(subjects.get(0).getDate());
                loadData();
            }
        }, UserInfoUtil.instance().getStudentPassportId(), date, "1", subjects);
        useTime.execute();
    }

}
