/*
 * Shows a fill-in-the-blank question as a stem, an answer field and an optional collect button.
 * The stem is shown either as formatted content or with local images, depending on whether an
 * image directory was set before setData. setCanInput switches between an editable EditText and a
 * read-only TextView holding the stored result. Each edit makes sure the question has a
 * QuestionResult and then fires the result-change callback. A back-key press in the field is
 * passed to a separate callback, and getAnswer reads the typed text.
 */
package com.dralenex.test.presentation.ui.widget.questionfillinbanks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.ui.callBack.EditTextOnBackCallBack;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

public class QuestionFillBanksViewOthers extends LinearLayout {
    private TextView tvQuestionStem;
    private TextView tvAnswer;
    private Context mContext;
    private TextView collectQuestionTextView;
    private boolean showCollectTv;
    private LayoutInflater mLayoutInflater;
    private EditText etAnswer;
    private String imgageDir;

    public boolean isShowCollectTv() {
        return showCollectTv;
    }


    public void setShowCollectTv(boolean showCollectTv) {
        this.showCollectTv = showCollectTv;
        showCollectTv();
    }


    public void setCollectEnable(boolean enable) {
        collectQuestionTextView.setEnabled(enable);
    }

    private void showCollectTv() {
        if (showCollectTv) {
            collectQuestionTextView.setVisibility(VISIBLE);
        } else {
            collectQuestionTextView.setVisibility(GONE);
        }
    }


    public void setCollectTvOnclickListener(OnClickListener onclickListener) {
        collectQuestionTextView.setOnClickListener(onclickListener);
    }

    /**
     * In input mode the read-only answer is always hidden. Otherwise it shows only when a question
     * with a non-empty stored result is set, so calling this before setData leaves it hidden.
     */
    public void setCanInput(boolean b) {
        if (b) {
            etAnswer.setVisibility(VISIBLE);
            tvAnswer.setVisibility(GONE);
        } else {
            if (mQuestion != null && !StringUtils.isEmpty(mQuestion.getResult())) {
                tvAnswer.setVisibility(VISIBLE);
            } else {
                tvAnswer.setVisibility(GONE);
            }
            etAnswer.setVisibility(GONE);
        }
    }


    public QuestionFillBanksViewOthers(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    public void setImageDir(String imageDir) {
        this.imgageDir = imageDir;
    }


    /**
     * setImageDir has to be called first, because initData reads the directory to choose between
     * plain content and local-image rendering.
     */
    public void setData(Paper.QuestionGroupsBean.QuestionsBean question) {
        this.mQuestion = question;

        initData();
    }

    public QuestionFillBanksViewOthers(Context context) {
        this(context, null);
    }

    private Paper.QuestionGroupsBean.QuestionsBean mQuestion;

    /**
     * Assumes mQuestion is non-null, since it is dereferenced immediately. An empty stem clears
     * the text so that a reused view shows nothing stale.
     */
    private void initData() {
        String questionStem = mQuestion.getQuestionSem();
        if (!StringUtils.isEmpty(questionStem)) {
            if (StringUtils.isEmpty(imgageDir)) {
                QuestionTextViewUtil.setQuestionContent(questionStem, tvQuestionStem);
            } else {

                QuestionTextViewUtil.setQuestionLoalImg(questionStem, imgageDir, tvQuestionStem);
            }
        } else {
            tvQuestionStem.setText("");
        }
        QuestionResult resultsBean = mQuestion.getResultsBean();
        if (resultsBean != null) {
        }
        String result = mQuestion.getResult();
        // A non-empty result only fills the text and does not make tvAnswer visible, so its
        // visibility stays under the control of setCanInput or the layout.
        if (!StringUtils.isEmpty(result)) {
            QuestionTextViewUtil.setQuestionContent(result, tvAnswer);
        } else {
            tvAnswer.setVisibility(GONE);
        }
    }

    public void setQuestionStemSpaing(int spaing) {
        // The dp value is converted to pixels and added as extra spacing between lines, keeping
        // the normal 1.0 multiplier.
        tvQuestionStem.setLineSpacing(DisplayUtil.dip2px(getContext(), spaing), 1.0f);
    }

    public void setTextSize(int spaing) {
        // The size is given in dp, converted by DisplayUtil, and applied as raw pixels. As a
        // result, the text does not follow the system font-scale setting.
        int pxWithDpX = DisplayUtil.dip2px(getContext(), spaing);
        tvQuestionStem.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxWithDpX);
        tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxWithDpX);
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_question_fill_banks_other, this, true);
        tvQuestionStem = (TextView) findViewById(R.id.tv_question_stem);
        collectQuestionTextView = (TextView) findViewById(R.id.tv_delete_collect);
        // At this point showCollectTv still has its default value of false, so the collect button
        // starts out hidden until setShowCollectTv(true).
        showCollectTv();
        tvAnswer = (TextView) findViewById(R.id.tv_answer);
        etAnswer = (EditText) findViewById(R.id.et_answer);
        etAnswer.setOnKeyListener(onKeyListener);

        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mQuestion is null until setData runs, so any text change before then throws
                // here.
                QuestionResult result = mQuestion.getResultsBean();
                if (result == null) {
                    result = new QuestionResult();

                    mQuestion.setResultsBean(result);
                }

                if (inputResultCallBack != null) {
                    inputResultCallBack.onResultChange();
                }
            }
        });
    }

    EditTextOnBackCallBack editTextOnBackCallBack;
    View.OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handle = false;
            // Only the ACTION_DOWN of the back key is consumed, and it is consumed even when no
            // callback is set. The matching ACTION_UP and all other keys return false and keep
            // their default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editTextOnBackCallBack != null) {
                    Log.v("editTextOnBackCallBack", "editTextOnBackCallBack  OnKeyListener");
                    editTextOnBackCallBack.onBack();
                }
                handle = true;
            }
            return handle;
        }
    };

    public void setEditTextOnBackCallBack(EditTextOnBackCallBack editTextOnBackCallBack) {
        this.editTextOnBackCallBack = editTextOnBackCallBack;
    }

    InputResultCallBack inputResultCallBack;

    public InputResultCallBack getInputResultCallBack() {
        return inputResultCallBack;
    }

    public void setInputResultCallBack(InputResultCallBack inputResultCallBack) {
        this.inputResultCallBack = inputResultCallBack;
    }

    /**
     * Returns the live text of the EditText, which may be empty, whether or not the field is
     * currently visible.
     */
    public String getAnswer() {
        return etAnswer.getText().toString();
    }
}
