/*
 * Downloads a file on a new background thread for each startDownload call and reports
 * whole-percent progress and completion to an OnDownload through a main-looper Handler. Before
 * completion is reported, the saved path is recorded against the url in the textbook download
 * table. A single shared instance holds the application context, so it is not bound to the
 * activity that asks for it. A failed download is logged, and neither callback is made.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util.download.dowload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralenex.test.data.storage.util.DownloadTextbookDBUtil;
import com.dralenex.test.presentation.ui.interactiveteaching.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 教辅zip包下载：在后台线程下载，进度和完成在主线程回调；下载完成后把文件路径记入DOWNLOAD_TEXTBOOK
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager mInstance;

    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads asking at once cannot create two instances.
     */
    public static synchronized DownloadManager instance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadManager(context);
        }
        return mInstance;
    }

    /**
     * @param dir      保存目录，null时用app的textbook目录
     * @param fileName 文件名，null时取url的最后一段
     */
    public void startDownload(final String url, final String dir, final String fileName, final OnDownload onDownload) {
        new Thread() {
            @Override
            public void run() {
                String saveDir = dir != null ? dir : FileUtil.getFilePath(mContext, "textbook");
                // Without a file name, everything after the last slash is used, so
                // ".../files/book.zip" is saved as "book.zip".
                String name = fileName != null ? fileName : url.substring(url.lastIndexOf('/') + 1);
                final File file = new File(saveDir, name);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // getContentLength returns -1 when the server sends no length; progress then
                    // stays at 0 until completion.
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long finished = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        // finished grows by each chunk; with total 5,000,000 and finished
                        // 2,500,000, the long product 250,000,000 divided by total gives 50, and
                        // long arithmetic keeps finished * 100 from overflowing on large files.
                        finished += len;
                        // 百分比变化时才回调
                        final int progress = total > 0 ? (int) (finished * 100 / total) : 0;
                        // A runnable is posted only when the whole percentage changes, so a
                        // download produces about 101 progress callbacks rather than one per
                        // chunk.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // progress is a final copy made for each chunk, so each posted
                                    // runnable reports the value it had when it was posted.
                                    onDownload.onDownloading(url, progress);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    // 记下已下载和文件路径，解压时按教辅id读取
                    DownloadTextbookDBUtil.updateDownloadTextbookByUrl(url, file.getAbsolutePath());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDownload.onDownloadFinished(file);
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }
}
