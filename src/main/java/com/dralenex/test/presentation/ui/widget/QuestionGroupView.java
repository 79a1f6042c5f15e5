/*
 * Shows a question group's header: a type and difficulty label, a "current/total" page counter
 * with the current number colored, a collect button, and a timer in seconds. setData fills the
 * label, the timer text and the counter, and parses the total into totalCount, which selectPage
 * and setTimeTxt then rely on. selectPage turns a zero-based pager position into the one-based
 * counter. startTimer posts a Runnable that adds one to recLen each second and reposts itself
 * while isRun is set, and stopTimer clears the flag and removes the pending tick.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.TimeUtils;

/**
 * 习题在分组显示的计时器
 */
public class QuestionGroupView extends LinearLayout {
    /**
     * Stays 0 until setData parses a total, and keeps its previous value when parsing fails.
     */
    private int totalCount;
    private TextView getTvQuestionGroupDes;
    private TextView tvQuestionCount;
    private TextView tvCollect;
    private TextView chronometer;
    private ImageView imgTimer;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private String typeLevelName;

    public QuestionGroupView(Context context) {
        this(context, null);
    }

    public QuestionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.view_question_group, this, true);
        getTvQuestionGroupDes = (TextView) findViewById(R.id.tv_question_group_des);
        tvQuestionCount = (TextView) findViewById(R.id.tv_question_count);
        chronometer = (TextView) findViewById(R.id.tv_timer);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        imgTimer = (ImageView) findViewById(R.id.img_timer);

    }

    public void setDesVisible(boolean visible) {
        getTvQuestionGroupDes.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setBgColor(int color) {
        setBackgroundResource(color);
    }

    /**
     * 从第1页开始显示
     */
    public void setData(String typeLevelName, String useTime, String totalCount) {
        // Writes a plain counter first, then replaces it with the colored one; a total of "10"
        // shows "1/10" with "1" colored.
        setViewData(typeLevelName, useTime, String.valueOf(1), totalCount);
        setTimeTxt(String.valueOf(1));
    }

    /**
     * 恢复时显示
     */
    public void setData(String typeLevelName, String useTime, String lastIndex, String totalCount) {
        // The restore overload leaves the counter text uncolored until selectPage is called.
        setViewData(typeLevelName, useTime, lastIndex, totalCount);
    }

    /**
     * typeLevelName
     * 题组的类型和难度 比如 客观题 - 容易
     *
     * @param typeLevelName 题组的名称
     * @param useTime       计时器的时间 恢复时需要
     * @param curIndex      当前页码 从１开始
     * @param total         总共页码
     */
    private void setViewData(String typeLevelName, String useTime, String curIndex, String total) {
        if (!StringUtils.isEmpty(useTime)) {
            chronometer.setText(useTime);
        } else {
            chronometer.setText("");
        }
        if (!StringUtils.isEmpty(typeLevelName)) {
            getTvQuestionGroupDes.setText(typeLevelName);
        } else {
            getTvQuestionGroupDes.setText("");
        }

        if (!StringUtils.isEmpty(total)) {

            try {
                // A non-numeric total throws and is caught, and the text then uses the old
                // totalCount; on the first call with "abc" and index "3" it shows "3/0".
                totalCount = Integer.valueOf(total);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvQuestionCount.setText(curIndex + "/" + totalCount);
        } else {
            tvQuestionCount.setText("");
        }
    }

    public void setTimerVisible(boolean visible) {
        chronometer.setVisibility(visible ? VISIBLE : INVISIBLE);
        imgTimer.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Seconds counted so far. Stopping does not reset it, so a later startTimer continues from the
     * same count, and nothing here sets it back to 0.
     */
    int recLen = 0;
    private boolean isRun = false;
    /**
     * 开始计时
     */
    public void startTimer() {
        // A second start while running only refreshes the display and posts nothing, so ticks
        // never double up.
        if (isRun) {
            chronometer.setText(getStringTime(recLen));
        } else {
            handler.postDelayed(run, 1000);
            isRun = true;
        }
    }

    /**
     * 暂停计时
     */
    public void stopTimer() {
        // This clears the flag and removes any tick already posted, so no further tick runs.
        isRun = false;
        handler.removeCallbacks(run);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, and run
     * updates the TextView on that thread.
     */
    Handler handler = new Handler();
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The count goes up before the flag check.
            recLen++;
            if (isRun) {
                handler.postDelayed(this, 1000);
            }
            chronometer.setText(getStringTime(recLen));
        }
    };

    public int getRecLen() {
        return recLen;
    }

    /**
     * 将秒数转成时间字符串
     */
    private String getStringTime(int cnt) {
        // Formatting of the seconds count is left entirely to TimeUtils.
        return TimeUtils.timeStampParseStr(cnt);
    }

    /**
     * 第几页
     *
     * @param position ViewPage的页码，从０开始
     */
    public void selectPage(int position) {
        // With totalCount 5, positions 0 to 4 show "1/5" to "5/5" and position 5 is ignored; while
        // totalCount is 0, nothing changes.
        if (position + 1 <= totalCount) {
            setTimeTxt((position + 1) + "");
        }
    }

    public void setCollectListener(OnClickListener listener) {
        tvCollect.setOnClickListener(listener);
    }

    private void setTimeTxt(String index) {
        String content = index + "/" + totalCount;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_3392e1));
        // Only the index part is colored; for "12/30" the span covers "12".
        style.setSpan(orangeSpan, 0, String.valueOf(index).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvQuestionCount.setText(style);
    }

    protected Parcelable onSaveInstanceState() {

        // Only the superclass state is saved, so neither the timer count nor the counter survives
        // a restore.
        Bundle bundle = new Bundle();
        Parcelable superData = super.onSaveInstanceState();
        bundle.putParcelable("super_data", superData);
        return bundle;



    }

    protected void onRestoreInstanceState(Parcelable state) {

        // The cast expects the Bundle produced by onSaveInstanceState above.
        Parcelable superData = ((Bundle) state).getParcelable("super_data");
        super.onRestoreInstanceState(superData);
    }
}
