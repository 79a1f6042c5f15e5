/*
 * A LinearLayout that inflates its own layout and shows a status label, a percentage text and a
 * ProgressBar fixed to a 0-100 range. Callers push progress with setProgress, switch phase with
 * setDownload, setUnzip or setUpdate (all three go through the private setStatus), set free text
 * with setStatusStr, or show an end state with setFinishProgressStatus. Every public method writes
 * to views that initView looks up, so each one relies on the constructor having run initView
 * first.
 */
package com.dralenex.test.presentation.ui.widget.teaching;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;

public class DownloadProgressView extends LinearLayout {
    /**
     * Phase codes for setStatus; only the three named phase setters pass them in.
     */
    private final int STASTUS_DOWNLOAD = 1;
    private final int STASTUS_UPZIP = 2;
    private final int STASTUS_UPDATE = 3;
    private TextView tvProgress;
    private TextView tvStatus;
    private ProgressBar progressBar;
    private LayoutInflater layoutInflater;
    private Context mContext;

    /**
     * Passes null attributes so that both constructors share the inflation done in initView.
     */
    public DownloadProgressView(Context context) {
        this(context,null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot true makes this view the parent of the inflated children, so the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.view_download_progress,this,true);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        progressBar= (ProgressBar) findViewById(R.id.progressbar);
        // A max of 100 lets setProgress values read directly as percentages, e.g. 42 fills 42% of
        // the bar and shows "42%".
        progressBar.setMax(100);
    }

    public void setProgress(int progress){
        // Resets the label to the download text on every call, which replaces any custom label set
        // earlier through setStatusStr.
        tvStatus.setText("正在下载");
        progressBar.setProgress(progress);
        tvProgress.setText(progress+"%");
    }

    /**
     * A status outside the three codes leaves statusStr empty, so the label is kept and the
     * percentage is hidden.
     */
    private void setStatus(int status){
        boolean visibleProgess =false;
        String statusStr="";
        switch (status){
            case STASTUS_DOWNLOAD:
                visibleProgess =true;
                statusStr="正在下载";
                break;
            case STASTUS_UPZIP:
                visibleProgess =false;
                statusStr="正在解压缩";
                break;
            case STASTUS_UPDATE:
                visibleProgess =false;
                statusStr="正同步数据";
                break;
        }
        // Shows the whole widget each time a phase is set, so callers can keep it GONE until the
        // first phase.
        setVisibility(VISIBLE);
        tvProgress.setVisibility(visibleProgess ? VISIBLE:GONE);
        if(!StringUtils.isEmpty(statusStr))
            tvStatus.setText(statusStr);
    }

    public void setStatusStr(String statusStr){
        // Hides the percentage but does not change the widget's own visibility, unlike setStatus;
        // an empty string leaves the label as it was.
        tvProgress.setVisibility(GONE);
        if(!StringUtils.isEmpty(statusStr))
            tvStatus.setText(statusStr);
    }

    public void setDownload(){
        setStatus(STASTUS_DOWNLOAD);
    }

    public void setUnzip(){
        setStatus(STASTUS_UPZIP);
    }

    public void setUpdate(){
        setStatus(STASTUS_UPDATE);
    }


    /**
     * Clears the percentage text without hiding it, shows str as the label and sets the bar to
     * progress.
     */
    public void setFinishProgressStatus(String str,int progress){
        setVisibility(VISIBLE);
        tvStatus.setText(str);
        tvProgress.setText("");
        progressBar.setProgress(progress);
        progressBar.setMax(100);
    }
}
