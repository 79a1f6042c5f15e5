/*
 * Serves textbook teaching data by combining server requests with a local copy. getTeachingDetail
 * chooses server-first or local-first by textbook type and stores every server result through
 * TeachingDetailDBUtil. Every detail it returns first passes through setChapters, which fills in
 * the purchase flag from the downloaded-textbook records when isBuy() is false. Committing results
 * and fetching upgrade info go straight to their Api objects, while getCatalog reads only from
 * LevelDBUtil and never calls the server.
 */
package com.dralenex.test.data.repository;

import com.dralenex.test.data.network.api.BaseApi;
import com.dralenex.test.data.network.api.CommitTeachingResultApi;
import com.dralenex.test.data.network.api.TeachingDetailApi;
import com.dralenex.test.data.network.api.TeachingUpgradeApi;
import com.dralenex.test.data.storage.convert.Convert;
import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.dralenex.test.data.storage.model.TeachingDetailDB;
import com.dralenex.test.data.storage.util.DownloadTextbookDBUtil;
import com.dralenex.test.data.storage.util.LevelDBUtil;
import com.dralenex.test.data.storage.util.TeachingDetailDBUtil;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.ExpInfoAfterCommitResult;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.domain.model.TeachingUpgradeInfo;
import com.dralenex.test.domain.repository.TeachingRepository;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;

import java.util.ArrayList;
import java.util.List;

public class TeachingDetailRepositoryImpl implements TeachingRepository {
    @Override
    public void commitResult(List<TeachingResultInfo> list, GetDataCallBack<ExpInfoAfterCommitResult> getDataCallBack) {
        CommitTeachingResultApi baseApi = new CommitTeachingResultApi(list);
        baseApi.postBody(getDataCallBack);
    }

    /**
     * Type 2 (opened from my textbooks) reads the stored copy first and asks the server only when
     * none is stored; other types ask the server first and fall back to the stored copy.
     */
    @Override
    public void getTeachingDetail(final String textbookId, int textbookType, final GetDataCallBack<TeachingDetail> getDataCallBack) {
        if (textbookType == 2) {
            // A stored detail is returned without any server call, so this path does not see a
            // newer server version.
            TeachingDetailDB teachingDetailDB = TeachingDetailDBUtil.queryTeachingDetail(textbookId);
            if (teachingDetailDB != null) {
                TeachingDetail teachingDetail = Convert.teachingDetailDBToTeachingDetail(teachingDetailDB);
                // The purchase flag is settled before the caller sees the detail, on the stored
                // path as well as the server path.
                setChapters(teachingDetail, textbookId);
                getDataCallBack.onSuccess(teachingDetail);
            } else {
                BaseApi baseApi1 = new TeachingDetailApi(textbookId);
                baseApi1.get(new GetDataCallBack<TeachingDetail>() {
                    @Override
                    public void onSuccess(TeachingDetail data) {
                        setChapters(data, textbookId);
                        // The detail is converted only after setChapters has run, and then stored,
                        // so the next type-2 call for this textbook is answered locally.
                        TeachingDetailDBUtil.addTeachingDetail(Convert.teachingDetailToTeachingDetailDB(data));
                        getDataCallBack.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(List<TeachingDetail> list) {
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // No stored copy exists on this path, so the server error is passed on
                        // unchanged.
                        getDataCallBack.onError(code, msg);
                    }
                });
            }
        } else {
            //从服务器获取，失败时回退到本地缓存
            BaseApi baseApi = new TeachingDetailApi(textbookId);
            baseApi.get(new GetDataCallBack<TeachingDetail>() {
                @Override
                public void onSuccess(TeachingDetail data) {
                    setChapters(data, textbookId);
                    // The stored copy is refreshed on every successful server reply, and the
                    // onError fallback below reads that copy.
                    TeachingDetailDBUtil.addTeachingDetail(Convert.teachingDetailToTeachingDetailDB(data));
                    getDataCallBack.onSuccess(data);
                }

                @Override
                public void onSuccess(List<TeachingDetail> list) {
                }

                @Override
                public void onError(String code, String msg) {
                    // If a stored copy exists, the caller gets onSuccess with it and never sees
                    // the server's error code or message.
                    TeachingDetailDB teachingDetailDB = TeachingDetailDBUtil.queryTeachingDetail(textbookId);
                    if (teachingDetailDB != null) {
                        TeachingDetail teachingDetail = Convert.teachingDetailDBToTeachingDetail(teachingDetailDB);
                        setChapters(teachingDetail, textbookId);
                        getDataCallBack.onSuccess(teachingDetail);
                    } else {
                        // The caller receives an error only when both the server and the local
                        // store have failed.
                        getDataCallBack.onError(code, msg);
                    }
                }
            });
        }
    }

    @Override
    public void getUpgradeInfo(String textBookId, GetDataCallBack<TeachingUpgradeInfo> getDataCallBack) {
        BaseApi baseApi = new TeachingUpgradeApi(textBookId);
        // Upgrade info comes only from the server; no stored copy is read or written.
        baseApi.get(getDataCallBack);
    }

    /**
     * 离线过来的课本需要查询是否已购买
     */
    private void setChapters(TeachingDetail data, String textbookId) {
        // This runs only when the detail is not already marked bought, and the lookup key is the
        // id carried in data. For example, an unbought textbook found in the download records gets
        // ifBuy 1, and one that is not found gets ifBuy 2.
        if (!data.isBuy()) {
            DownloadTextbook downloadTextbook = DownloadTextbookDBUtil.queryDownloadTextbook(data.getTextbookId());
            if (downloadTextbook != null) {
                data.setIfBuy(1);
            } else {
                data.setIfBuy(2);
            }
        }
    }

    @Override
    public void getCatalog(String textbookId, GetDataCallBack<InteractChapter> getDataCallBack) {
        List<ChapterDB> chapterList = LevelDBUtil.queryChapterList(textbookId);
        // This stays null when LevelDBUtil returns null or an empty list, so in that case the
        // caller receives null rather than an empty list.
        List<InteractChapter> interactChapterList = null;
        if (chapterList != null && chapterList.size() > 0) {
            interactChapterList = new ArrayList<>();
            for (ChapterDB chapterDB : chapterList) {
                InteractChapter interactChapter = Convert.chapterDbToInteractChapter(chapterDB);
                interactChapterList.add(interactChapter);
            }
        }
        // interactChapterList is declared as a List, so this call resolves to the callback's list
        // overload of onSuccess even when the value is null.
        getDataCallBack.onSuccess(interactChapterList);
    }

}
