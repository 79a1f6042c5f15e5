/*
 * Draws one answer option row: a round letter badge plus the option content, which may include
 * local images. The selected and excluded flags live on the OptionsBean, not on the view, and
 * every redraw reads them from there. setBg paints the base look for answering or analysis mode,
 * and setExcludeBg paints a struck-out gray look. userSelect and correctResult overwrite the badge
 * with result colors when OptionsView shows analysis results. setImgDir and showCircleBg must come
 * before setData to affect how content and badge are first drawn.
 */
package com.dralenex.test.presentation.ui.widget.questionchoice;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.presentation.ui.widget.common.CircleTextView;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

public class OptionView extends LinearLayout {
    CircleTextView tvId;
    TextView tvContent;
    private boolean isAnalysis;
    private String imgDir;
    OptionsBean mOption;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_OPTIONNAL = 1;
    public static final int STATUS_NO_OPTION = 2;
    private int status = STATUS_NORMAL;
    private boolean showCircle = true;

    /**
     * Hiding the circle shrinks the badge to its text and drops fill and outline; passing true
     * only records the flag for later redraws and does not restore the badge size.
     */
    public void showCircleBg(boolean show) {
        showCircle = show;
        if (!showCircle) {
            LayoutParams lp = (LayoutParams) tvId.getLayoutParams();
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            tvId.setLayoutParams(lp);
            tvId.setHasCircleBg(false);
            tvId.setStroke(false);
        }
    }

    public boolean isExclude() {
        return mOption.isExclude();
    }

    public OptionsBean getmOption() {
        return mOption;
    }

    public void setmOption(OptionsBean mOption) {
        this.mOption = mOption;
    }

    LayoutInflater mLayoutInflater;

    public OptionView(Context context) {
        this(context, null);
    }

    public void setContentTextSize (int textSize) {
        tvId.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public OptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.view_option, this, true);
        tvId = (CircleTextView) findViewById(R.id.tv_option_id);
        tvContent = (TextView) findViewById(R.id.tv_option_content);
        // Gray and blue are resolved once here and reused by every redraw.
        grayColor = getResources().getColor(R.color.colorGray);
        blueColor = getResources().getColor(R.color.color_3392e1);
    }

    public void setData(boolean isAnalysis, OptionsBean option) {
        mOption = option;
        this.isAnalysis = isAnalysis;
        String name = option.getName();
        if (StringUtils.isEmpty(name))
            tvId.setText("");
        else
            tvId.setText(name);
        String content = option.getContent();;
        if (StringUtils.isEmpty(content))
            tvContent.setText("");
        else if (StringUtils.isEmpty(imgDir)) {
            // Content is laid out against the full screen width; with an image directory, its
            // local images are loaded from there instead.
            QuestionTextViewUtil.setQuestionContent(content, tvContent, DisplayUtil.getScreenWidth(getContext()));
        } else {
            QuestionTextViewUtil.setQuestionLoalImg(content, imgDir, tvContent, DisplayUtil.getScreenWidth(getContext()));
        }
        // Repeats the hidden-circle sizing so a flag set before the row had data still applies.
        if (!showCircle) {
            LayoutParams lp = (LayoutParams) tvId.getLayoutParams();
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            tvId.setLayoutParams(lp);
            tvId.setHasCircleBg(false);
            tvId.setStroke(false);
        }
        // The base look is drawn first and the exclude look then overrides it, so an option whose
        // bean is already excluded shows struck out.
        setBg();
        if (isExclude()) {
            setExcludeBg();
        }
    }

    int grayColor;
    int blueColor;

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        // Redraws through setBg only, which clears any exclude styling on the row.
        isAnalysis = analysis;
        setBg();
    }

    /**
     * In analysis mode the badge is a gray outline, drawn only when circles are shown. While
     * answering, a selected option gets a filled blue badge with white text and an unselected one
     * a blue outline with blue text. The content color is always reset, which undoes the gray set
     * by setExcludeBg.
     */
    private void setBg() {
        if (isAnalysis) {
            tvId.setHasCircleBg(false);
            tvId.setStroke(showCircle);
            tvId.setHasSlashLine(false);
            tvId.setStrokeColor(grayColor);
            tvId.setTextColor(getResources().getColor(R.color.color_585858));
        } else {
            if (mOption.isSelected()) {
                tvId.setHasCircleBg(true);
                tvId.setColor(blueColor);
                tvId.setHasSlashLine(false);
                tvId.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvId.setHasCircleBg(false);
                tvId.setStroke(true);
                tvId.setHasSlashLine(false);
                tvId.setStrokeColor(blueColor);
                tvId.setTextColor(blueColor);
            }
        }
        tvContent.setTextColor(getResources().getColor(R.color.color_585858));
    }

    /**
     * Toggles the flag on the bean, so the choice survives the row being rebuilt from the same
     * bean, and then redraws.
     */
    public void select() {
        boolean isSelected = mOption.isSelected();
        mOption.setSelected(!isSelected);
        setBg();
    }

    public void userSelect() {
        // Result fills ignore the circle flag and leave the content color as it was.
        tvId.setHasCircleBg(true);
        tvId.setStroke(false);
        tvId.setHasSlashLine(false);
        tvId.setColor(getResources().getColor(R.color.color_ff7043));
        tvId.setTextColor(getResources().getColor(R.color.white));
    }

    public void correctResult() {
        tvId.setHasCircleBg(true);
        tvId.setStroke(false);
        tvId.setHasSlashLine(false);
        tvId.setColor(getResources().getColor(R.color.color_9ccc65));
        tvId.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean isSelected() {
        // Overrides the View's own selected state with the bean's flag, which OptionsView uses to
        // track the selection.
        return mOption.isSelected();
    }

    public void deleteOption() {
        // Long-press toggle: an excluded row gets the gray slash look, and clearing exclusion
        // returns it to the normal look for the current mode.
        mOption.setExclude(!mOption.isExclude());
        if (isExclude()) {
            setExcludeBg();
        } else {
            setBg();
        }
    }

    private void setExcludeBg() {
        tvId.setHasSlashLine(true);
        tvId.setStroke(true);
        tvId.setHasCircleBg(false);
        tvId.setSlashColor(grayColor);
        tvId.setStrokeColor(grayColor);
        tvId.setTextColor(grayColor);
        tvContent.setTextColor(grayColor);
    }

    public void setImgDir(String imgDir) {
        this.imgDir = imgDir;
    }
}
