/*
 * Fills a level-up popup with values from an UpdateLevelInfo: level, description, defeated
 * percentage, experience, question count, total time and average correct rate. setData maps each
 * value to a TextView and writes empty text or a zero default when a value is missing. setLevelTxt
 * and setText use spans to style only the numeric part of a label. The close icon wired in
 * initView dismisses the popup.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class UpLevelPopwindow extends CommonPopwindow {

    private TextView tvLevel;
    private TextView tvLevelContent;
    private TextView tvDefeateStudent;
    private TextView tvExp;
    private ImageView imgClose;
    private TextView tvTotalQuestion;
    private TextView tvTotalTime;
    private TextView tvAvergeCorrect;
    private TextView tvTotalStars;

    public UpLevelPopwindow(Activity context) {
        super(context);
    }

    @Override
    public void initView() {
        tvLevel = (TextView) conentView.findViewById(R.id.tv_level);
        tvLevelContent = (TextView) conentView.findViewById(R.id.tv_level_content);
        tvDefeateStudent = (TextView) conentView.findViewById(R.id.tv_defeate_student);
        tvExp = (TextView) conentView.findViewById(R.id.tv_exp);
        imgClose = (ImageView) conentView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvTotalQuestion = (TextView) conentView.findViewById(R.id.tv_total_questions);
        tvTotalTime = (TextView) conentView.findViewById(R.id.tv_total_time);
        tvAvergeCorrect = (TextView) conentView.findViewById(R.id.tv_total_correct_averge);
        tvTotalStars = (TextView) conentView.findViewById(R.id.tv_total_total_stars);
    }

    public void setData(UpdateLevelInfo updateLevelInfo) {
        // With a finishing activity or null info nothing is written, so the views keep whatever
        // they showed before.
        if(context != null && !context.isFinishing() && updateLevelInfo != null) {
            String level = updateLevelInfo.getCurrentLevel();
            if (!StringUtils.isEmpty(level)) {
                setLevelTxt(level);
            } else {
                // Each missing value is reset explicitly, so text from an earlier setData call
                // does not linger.
                tvLevel.setText("");
            }

            String content = updateLevelInfo.getContent();
            if (StringUtils.isEmpty(content)) {
                tvLevelContent.setText("");
            } else {
                tvLevelContent.setText(content);
            }
            String defeated = updateLevelInfo.getPercentage();
            if (!StringUtils.isEmpty(defeated)) {
                // For a percentage of "30", the 30 sits between fixed prefix text and a percent
                // sign with suffix text.
                tvDefeateStudent.setText("已打败" + defeated + "%同学");
            } else {
                tvDefeateStudent.setText("");
            }
            String exp = updateLevelInfo.getTotalExp();
            if (!StringUtils.isEmpty(exp)) {
                tvExp.setText(exp);
            } else {
                tvExp.setText("");
            }
            String totalQuestion = updateLevelInfo.getFinishQuestionCount();
            if (!StringUtils.isEmpty(totalQuestion)) {
                // For "12", this shows 12 followed by the count unit, with only the 12 coloured.
                setText(totalQuestion, "道", tvTotalQuestion);
            } else {
                tvTotalQuestion.setText("0道");
            }
            String totalTime = updateLevelInfo.getQuestionTotalTime();
            if (!StringUtils.isEmpty(totalTime)) {
                // Stays 0 if parsing fails, so non-numeric time shows as zero minutes instead of
                // throwing.
                int minute = 0;
                try {
                    // The value is treated as seconds and truncated to whole minutes by integer
                    // division: "125" gives 2, "59" gives 0.
                    minute = Integer.parseInt(totalTime) / 60;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setText(minute + "", "分钟", tvTotalTime);
            } else {
                tvTotalTime.setText("0分钟");
            }
            String correctRate = updateLevelInfo.getCorrectRate();
            if (!StringUtils.isEmpty(correctRate)) {
                long correctRateValue = 0;
                try {
                    // Math.round gives a whole percent: "87.5" gives 88 and "87.4" gives 87.
                    // Unparseable text leaves 0.
                    correctRateValue = Math.round(Double.parseDouble(correctRate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setText(correctRateValue + "", "%", tvAvergeCorrect);
            } else {
                tvAvergeCorrect.setText("0%");
            }
        }

    }

    /**
     * Prefixes the level with "LV." and makes only the level part white and larger. The spans
     * start at 3 because the prefix is three characters long, so "5" becomes "LV.5" with the spans
     * covering index 3 to 4.
     */
    private void setLevelTxt(String levelTxt) {
        String txt="LV."+levelTxt;
        SpannableStringBuilder builder=new SpannableStringBuilder(txt);
        ForegroundColorSpan levelSpan =new ForegroundColorSpan(context.getResources().getColor(R.color.white));
        AbsoluteSizeSpan spanContent =new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_24));//设置字体大小
        builder.setSpan(spanContent,3,String.valueOf(levelTxt).length()+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(levelSpan, 3, String.valueOf(levelTxt).length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLevel.setText(builder);
    }

    /**
     * Joins number and unit and colours only the first number.length() characters. For "2" plus a
     * unit, index 0 to 1 is coloured.
     */
    private void setText(String number, String txt, TextView textView) {
        String txtLevel = number + txt;
        SpannableStringBuilder builderLevel = new SpannableStringBuilder(txtLevel);
        ForegroundColorSpan levelSpanLevel = new ForegroundColorSpan(context.getResources().getColor(R.color.color_edbd09));
        builderLevel.setSpan(levelSpanLevel, 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builderLevel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_up_level;
    }
}
