/*
 * Receives DownloadManager's main-thread callbacks: whole-percent progress per url, then the
 * finished file.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util.download.dowload;

import java.io.File;

/**
 * 下载回调，在主线程调用
 */
public interface OnDownload {

    /**
     * @param finished 已完成的百分比 0..100
     */
    void onDownloading(String url, int finished);

    void onDownloadFinished(File downloadFile);
}
