/*
 * Uploads locally saved teaching results chapter by chapter through a lazily created singleton.
 * Creating the instance starts a background thread that loads every pending chapter record, then
 * posts an empty message so the static Handler calls loadData on its own thread.
 * reportSubjectUsedTime sends one chapter's results; on success the chapter is deleted and
 * loadData takes the next, so uploads run one at a time. When the list is used up the singleton is
 * cleared, so the next getInstance call builds a new instance and queries the database again.
 */
package com.dralenex.test.presentation.util;

import android.os.Handler;
import android.os.Message;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.repository.TeachingDetailRepositoryImpl;
import com.dralenex.test.data.storage.model.CommitTeachingResult;
import com.dralenex.test.data.storage.util.CommitTeachingResultDBUtil;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.CommitTeachingResultImpl;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.threading.MainThreadImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class CommitTeachingResultThread {
    private static int count;
    static List<CommitTeachingResult> datas = null;
    /**
     * msg.what is ignored; any message triggers the next loadData, which is how both the initial
     * load and skipped chapters carry on.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadData();
        }
    };
    final int SEARCH_SUBJECT_ALL_DATE = 100;
    private static CommitTeachingResultThread instance = null;

    private CommitTeachingResultThread(){
        Thread thread = new Thread() {
            @Override
            public void run() {
                datas = CommitTeachingResultDBUtil.queryAll();
                handler.sendEmptyMessage(0);
            }
        };
        thread.start();
    }


    /**
     * Only the first call, or the first call after loadData clears instance, constructs an object
     * and so starts a new database read.
     */
    public static CommitTeachingResultThread getInstance(){
        if(instance == null){
            synchronized(CommitTeachingResultThread.class){
                if(instance == null){
                    instance = new CommitTeachingResultThread();
                }
            }
        }
        return instance;
    }

    /**
     * Removes the last pending chapter and sends its stored results. The next chapter is taken
     * only after a successful upload. A chapter with no stored results is skipped without
     * sending anything, and the next chapter is taken.
     */
    private static void loadData() {
        if (datas != null && datas.size() != 0) {
            CommitTeachingResult commitTeachingResult = datas.remove(datas.size() - 1);
            List<TeachingResultInfo> teachingResultInfoList = CommitTeachingResultDBUtil.query(commitTeachingResult.getChapterId());
                if (teachingResultInfoList != null && teachingResultInfoList.size() != 0) {
                    reportSubjectUsedTime(commitTeachingResult.getChapterId(), teachingResultInfoList);
                } else {
                    // Posting instead of recursing sends the next chapter through the Handler
                    // queue, one message per chapter that has no stored results.
                    handler.sendEmptyMessage(0);
                }

        }else{
            instance = null;//没有待提交的数据时清空单例
        }
    }

    private static void reportSubjectUsedTime(final String chapterId, final List<TeachingResultInfo> teachingResultInfos) {
        CommitTeachingResultImpl useTime = new CommitTeachingResultImpl(MainThreadImpl.getInstance(),
                new TeachingDetailRepositoryImpl(), new PresenterCallBack<ExpInfoAfterCommitResult>() {
            @Override
            public void onFailed(String errors, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtil.showShortToast(SampleApplicationLike.getInstance().getApplication(), msg);
                }
                count++;
                // With count starting at 0, a chapter gets its first try plus three retries, and
                // after the fourth failure count is 4 and the chain stops; count is shared by all
                // chapters and reset only on success.
                if (count <= 3) {
                    reportSubjectUsedTime(chapterId, teachingResultInfos);
                }
            }

            @Override
            public void onSucceed(ExpInfoAfterCommitResult result) {
                count = 0;
                // The chapter is removed from the database only after the server accepts it, so a
                // chapter whose upload failed stays stored.
                CommitTeachingResultDBUtil.deleteById(chapterId);
                loadData();
            }
        }, teachingResultInfos);
        useTime.execute();
    }

}
