/*
 * Shows the update message, with the version in the title, from intent extras. The confirm button
 * disables itself and starts a background thread that streams the file at channelurl into the
 * app's external files directory. Progress and the final text are posted to the UI thread through
 * showProgress and showResult. Because showResult re-enables the button, a failed download can be
 * started again. After a complete download, the file is opened with the system installer through a
 * FileProvider uri.
 */
package com.dralenex.test.presentation.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 显示更新说明, 点"立即更新"下载 channelurl 指向的安装包并显示进度, 下载完交给系统安装
 */
public class UpdateActivity extends AppActivity {

    private TextView tv_content;
    private ProgressBar progressbar;
    private TextView tv_progress;
    private Button btn_sure;
    private String mChannelUrl;

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void init() {
        initHeadView(R.id.action_bar_header);
        // A missing versionCode extra is concatenated as the text "null".
        setActionTitle(getString(R.string.title_update) + " V" + getIntent().getStringExtra("versionCode"));
        tv_content = (TextView) findViewById(R.id.tv_content);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        btn_sure = (Button) findViewById(R.id.btn_sure);

        mChannelUrl = getIntent().getStringExtra("channelurl");
        tv_content.setText(getIntent().getStringExtra("updateMessage"));
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second tap from starting a parallel download into
                // the same file.
                btn_sure.setEnabled(false);
                progressbar.setVisibility(View.VISIBLE);
                download();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * 安装包存到应用的下载目录, 文件名取 url 的最后一段
     */
    private void download() {
        // The download runs off the main thread because network access there throws
        // NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(mChannelUrl).openConnection();
                    // This is -1 when the server sends no length; progress then stays at 0 until
                    // the result is shown.
                    int total = connection.getContentLength();
                    // The file name is everything after the last '/'. For example, a path ending
                    // in "/files/app.apk" is saved as "app.apk", overwriting an earlier file of
                    // that name.
                    final File file = new File(getExternalFilesDir(null), mChannelUrl.substring(mChannelUrl.lastIndexOf('/') + 1));
                    InputStream in = connection.getInputStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // done is a long, so done * 100 cannot overflow. As an int, 30,000,000
                        // bytes times 100 would exceed the int range. Example: 500,000 of
                        // 2,000,000 bytes gives 25. One UI update is posted per chunk read, up to
                        // 4096 bytes each.
                        showProgress(total > 0 ? (int) (done * 100 / total) : 0);
                    }
                    out.close();
                    in.close();
                    // The result text and the install are both posted with runOnUiThread, so they
                    // run in this order on the UI thread.
                    showResult(getString(R.string.update_download_done));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            install(file);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a bad url or a read failure, ends here; the button
                    // comes back so the user can retry.
                    showResult(getString(R.string.update_download_failed));
                }
            }
        }).start();
    }

    private void showProgress(final int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressbar.setProgress(percent);
                tv_progress.setText(getString(R.string.update_downloading, percent));
            }
        });
    }

    private void showResult(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_progress.setText(result);
                btn_sure.setEnabled(true);
            }
        });
    }

    /**
     * 用系统的安装程序打开下载好的安装包
     */
    private void install(File apk) {
        // A content uri from FileProvider is used because, from Android 7, handing a file uri to
        // another app throws FileUriExposedException. The authority must match a provider declared
        // in the manifest.
        Uri uri = FileProvider.getUriForFile(this, "com.dralenex.test.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this grant, the installer could not read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
