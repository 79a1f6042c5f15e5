/*
 * Holds the option rows of one question and turns taps into a selection. setData stores the user's
 * and the correct answers as comma-joined option names, then creates one OptionView per
 * OptionsBean. Tap and long-press handlers are wired only outside analysis mode. selectOptionViews
 * maps option id to each selected row; every change rebuilds the selected bean list from it for
 * the SelectOptionCallBack, and taps also notify the InputResultCallBack. In analysis mode
 * setOptionBg matches each option's name against the stored strings to paint user and correct
 * marks.
 */
package com.dralenex.test.presentation.ui.widget.questionchoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.OptionsBean;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OptionsView extends LinearLayout {
    LayoutInflater mLayoutInflater;
    List<OptionsBean> options;
    private boolean isAnalysis;
    /**
     * Bottom margin under each row, used as a raw pixel value; a change applies only to rows built
     * afterwards.
     */
    private int optionSpace = 10;
    private Context mContext;
    /**
     * Option id to row for every currently selected row; it is seeded with preselected beans when
     * rows are built.
     */
    private Map<String, OptionView> selectOptionViews;
    SelectOptionCallBack mSelectOption;
    private boolean isDelete;
    private boolean showCorrectResult;
    private boolean showUserSelect;
    /**
     * Comma-joined option names such as "A,C"; each stays null until setResult sees a non-empty
     * list.
     */
    String correctResult;
    String userSelectResult;
    private boolean showCircleBg = true;
    InputResultCallBack inputResultCallBack;

    public int getOptionSpace() {
        return optionSpace;
    }

    public void setOptionSpace(int optionSpace) {
        this.optionSpace = optionSpace;
    }

    private boolean isMuSele;
    /**
     * Pixel text size for rows; 0 means none was set, so rows keep their layout default.
     */
    int textSize;

    public OptionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.view_options, this, true);
        mContext = context;
        selectOptionViews = new HashMap<>();
    }

    public OptionsView(Context context) {
        this(context, null);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof OptionView) {
                OptionView optionView = (OptionView) getChildAt(i);
                if (textSize != 0) {
                    optionView.setContentTextSize(textSize);
                }
            }
        }
    }

    public void showCircleBg(boolean showCircleBg) {
        this.showCircleBg = showCircleBg;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof OptionView) {
                OptionView optionView = (OptionView) getChildAt(i);
                optionView.showCircleBg(showCircleBg);
            }
        }
    }

    private String imgDir;

    public void setImgDir(String imgDir) {
        this.imgDir = imgDir;
    }

    public void setData(List<AnswerOption> userSelectResult, List<AnswerOption> correctResult, List<OptionsBean> options, SelectOptionCallBack selectOptionCallBack) {
        // The answer strings must be stored before setDataToView, which paints result marks on
        // each row as it builds.
        setResult(userSelectResult, correctResult);
        this.options = options;
        mSelectOption = selectOptionCallBack;
        setDataToView();
    }

    /**
     * Each non-empty list is joined by name: [A, C] gives "A,C" once the trailing comma is
     * removed. A null or empty list leaves the previous string unchanged.
     */
    public void setResult(List<AnswerOption> userSelectResult, List<AnswerOption> correctResult) {
        if (correctResult != null && correctResult.size() > 0) {
            StringBuilder correctResultBuilder = new StringBuilder();
            for (AnswerOption answer : correctResult) {
                correctResultBuilder.append(answer.getName() + ",");
            }
            if (correctResultBuilder.length() > 0)
                correctResultBuilder.deleteCharAt(correctResultBuilder.length() - 1);
            this.correctResult = correctResultBuilder.toString();
        }
        if (userSelectResult != null && userSelectResult.size() > 0) {
            StringBuilder userResultBuilder = new StringBuilder();
            for (AnswerOption answer : userSelectResult) {
                userResultBuilder.append(answer.getName() + ",");
            }
            if (userResultBuilder.length() > 0)
                userResultBuilder.deleteCharAt(userResultBuilder.length() - 1);
            this.userSelectResult = userResultBuilder.toString();
        }
    }

    /**
     * Appends rows without removing existing ones, so callers clear the layout first.
     */
    private void setDataToView() {
        for (int i = 0; i < options.size(); i++) {
            OptionView view = new OptionView(mContext);
            if (textSize != 0) {
                view.setContentTextSize(textSize);
            }
            if (!showCircleBg) {
                view.showCircleBg(false);
            }
            if (!isAnalysis)
                setChildOnClickListener(view);
            // The row is added before its params are read, so getLayoutParams returns the params
            // this layout assigned and the margin can be set.
            addView(view);
            // The image directory is passed before setData, which renders the content.
            view.setImgDir(imgDir);
            view.setData(isAnalysis, options.get(i));
            setOptionBg(view, options.get(i));
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            if (lp != null)
                lp.bottomMargin = optionSpace;
            // Rows whose beans arrive already selected are registered, so the single-select rule
            // and the reported list include them.
            if (view.isSelected()) {
                selectOptionViews.put(view.getmOption().getId(), view);
            }
        }
    }

    private void setChildOnClickListener(final OptionView view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit path, including the early return, closes the tracing call opened
                // here.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Excluded options ignore taps until a long press restores them.
                if (view.isExclude()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Single select: tapping an unselected option while another is selected toggles
                // that one off first. Example: B is selected and C is tapped; B is deselected,
                // then C selected. Tapping the selected option only deselects it.
                if (!isMuSele && selectOptionViews.size() == 1 && !view.isSelected()) {
                    Set<String> keys = selectOptionViews.keySet();
                    Iterator<String> it = keys.iterator();
                    while (it.hasNext()) {
                        OptionView optionView = selectOptionViews.get(it.next());
                        selectOption(optionView);
                    }
                }
                selectOption(view);
                if (inputResultCallBack != null) {
                    inputResultCallBack.onResultChange();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A selected row is deselected and reported first, so the reported selection never
                // holds an excluded option; exclusion is then toggled.
                if (view.isSelected()) {
                    selectOption(view);
                    if (inputResultCallBack != null) {
                        inputResultCallBack.onResultChange();
                    }
                }
                view.deleteOption();
                return true;
            }
        });
    }

    public InputResultCallBack getInputResultCallBack() {
        return inputResultCallBack;
    }

    public void setInputResultCallBack(InputResultCallBack inputResultCallBack) {
        this.inputResultCallBack = inputResultCallBack;
    }

    /**
     * Toggles the row, updates the map by option id and reports the whole selection; in analysis
     * mode only the row's look changes. The reported order follows the map's iteration, not the
     * option order.
     */
    private void selectOption(OptionView view) {
        view.select();
        if (!isAnalysis) {
            if (view.isSelected()) {
                selectOptionViews.put(view.getmOption().getId(), view);
            } else {
                selectOptionViews.remove(view.getmOption().getId());
            }
            if (mSelectOption != null) {
                Collection<OptionView> views = selectOptionViews.values();
                Iterator<OptionView> it = views.iterator();
                ArrayList<OptionsBean> options = new ArrayList<>();
                while (it.hasNext()) {
                    OptionView optionView = it.next();
                    options.add(optionView.getmOption());
                }
                mSelectOption.select(options);
            }
        }
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    public void notChoose() {
        // Removes only tap listeners; long-press listeners stay attached.
        for (int i = 0; i < getChildCount(); i++) {
            ((OptionView) getChildAt(i)).setOnClickListener(null);
        }
    }

    public boolean isShowCorrectResult() {
        return showCorrectResult;
    }

    public boolean isShowUserSelect() {
        return showUserSelect;
    }

    /**
     * Recolors each row from the current flags; the cast and the index into options assume every
     * child is a row built from that list, in the same order.
     */
    public void setShowResult(boolean showUserSelect, boolean showCorrectResult) {
        this.showUserSelect = showUserSelect;
        this.showCorrectResult = showCorrectResult;
        for (int i = 0; i < getChildCount(); i++) {
            OptionView optionView = (OptionView) getChildAt(i);
            setOptionBg(optionView, options.get(i));
        }
    }

    public void setShowUserSelect(boolean showUserSelect) {
        this.showUserSelect = showUserSelect;
        for (int i = 0; i < getChildCount(); i++) {
            OptionView optionView = (OptionView) getChildAt(i);
            setOptionBg(optionView, options.get(i));
        }
    }

    public void setShowCorrectResult(boolean showCorrectResult) {
        this.showCorrectResult = showCorrectResult;
        for (int i = 0; i < getChildCount(); i++) {
            OptionView optionView = (OptionView) getChildAt(i);
            setOptionBg(optionView, options.get(i));
        }
    }

    /**
     * Acts only in analysis mode and only adds colors. A name found in the user's string gets the
     * correct color when the whole user string equals the correct string, else the user color.
     * With correct results shown, every correct name is then painted correct over it. Example:
     * correct "A,B", user "A": A gets the user color, then A and B both get the correct color.
     */
    private void setOptionBg(OptionView optionView, OptionsBean optionsBean) {
        String optionNum = optionsBean.getName();
        if (isAnalysis) {
            if (showUserSelect && !StringUtils.isEmpty(userSelectResult) && userSelectResult.contains(optionNum)) {
                if (!StringUtils.isEmpty(correctResult) && userSelectResult.equals(correctResult) && correctResult.contains(optionNum)) {
                    optionView.correctResult();
                } else {
                    optionView.userSelect();
                }
            }
            if (showCorrectResult && !StringUtils.isEmpty(correctResult) && correctResult.contains(optionNum)) {
                optionView.correctResult();
            }
        }
    }

    public boolean isMuSele() {
        return isMuSele;
    }

    public void setMuSele(boolean muSele) {
        isMuSele = muSele;
    }

    /**
     * Receives every selected option bean after each selection change.
     */
    public interface SelectOptionCallBack {
        void select(List<OptionsBean> options);
    }
}
