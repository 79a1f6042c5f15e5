/*
 * View contract for the textbook download (purchase) link, receiving either the link or an error
 * code with message.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingdownloadUrl;

/**
 * 教材下载链接(购买)
 */
public interface TeachingDownloadUrlView extends BaseLoadDataView {
    void loadSubjectDataSuccess(TeachingdownloadUrl teachingdownloadUrl);

    void showTeachingDownloadUrlError(String errorCode, String errorMessage);
}
