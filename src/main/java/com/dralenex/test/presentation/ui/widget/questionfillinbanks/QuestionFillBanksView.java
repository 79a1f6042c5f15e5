package com.dralenex.test.presentation.ui.widget.questionfillinbanks;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.ui.callBack.EditTextOnBackCallBack;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.presentation.ui.widget.common.CLEditText;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionTextViewUtil;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Fill-in-the-blanks question. The stem text is laid out by QuestionTextViewUtil, which reports
 * each blank's position. One CLEditText per blank is overlaid in inputParentLayout at those
 * coordinates.
 */
public class QuestionFillBanksView extends LinearLayout {
    private TextView tvQuestionStem;
    private FrameLayout inputParentLayout;
    /**
     * Keyed by the blank's 1-based tag. Saving, restoring and addTextWatcher walk keys 1..size(),
     * so they assume the tags are contiguous from 1.
     */
    private HashMap<Integer, CLEditText> editTextHashMap;
    private Context mContext;
    private TextView collectQuestionTextView;
    private boolean showCollectTv;
    private LayoutInflater mLayoutInflater;
    private boolean isAnalysis;
    private String imgageDir;
    EditTextOnBackCallBack editTextOnBackCallBack;

    /**
     * Consumes BACK only on ACTION_DOWN, even when no callback is set. ACTION_UP is passed on.
     */
    View.OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handle = false;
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

    private Paper.QuestionGroupsBean.QuestionsBean mQuestion;

    public boolean isShowCollectTv() {
        return showCollectTv;
    }

    /**
     * Locks only inputs that already exist. Inputs created later are checked against isAnalysis
     * when they are built.
     */
    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
        if (isAnalysis && editTextHashMap != null && editTextHashMap.size() > 0) {

            Collection<CLEditText> clEditTextSet = editTextHashMap.values();

            Iterator<CLEditText> it = clEditTextSet.iterator();
            while (it.hasNext()) {
                CLEditText et = it.next();
                et.setOnKeyListener(null);
                et.setFocusable(false);
                et.setEnabled(false);
                et.setFocusableInTouchMode(false);
                et.clearFocus();
            }
        }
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


    public void setImageDir(String imageDir) {
        this.imgageDir = imageDir;
    }


    public void setCollectTvOnclickListener(OnClickListener onclickListener) {
        collectQuestionTextView.setOnClickListener(onclickListener);
    }

    public void setQuestionStemSpaing(int spaing) {
        tvQuestionStem.setLineSpacing(DisplayUtil.dip2px(getContext(), spaing), 1.0f);
    }


    public QuestionFillBanksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView();
    }

    public QuestionFillBanksView(Context context) {
        this(context, null);
    }


    public void setData(Paper.QuestionGroupsBean.QuestionsBean question) {
        this.mQuestion = question;

        initData();
    }

    /**
     * The user's answers, one per blank in tag order. Edits are written straight into these
     * AnswerOption objects.
     */
    List<AnswerOption> result;
    List<String> inputStr = new ArrayList<>();

    private void initData() {
        String questionStem = mQuestion.getQuestionSem();
        QuestionResult resultsBean = mQuestion.getResultsBean();
        if (resultsBean != null) {
            result = resultsBean.getUserAnswers();
        }
        if (!StringUtils.isEmpty(questionStem)) {

            // May be called more than once for the same tag, so an existing input is moved rather
            // than duplicated.
            CreateViewUpdatePosition callBack = new CreateViewUpdatePosition() {
                @Override
                public void updatePosition(Class type, String tag, String name, int x, int y, int width, int height) {
                    //根据position  查找是否已经建立对应的view  如果有 更新位置 没有 添加到inputParentLayout 并存入map

                    int position = Integer.parseInt(tag);
                    CLEditText editText = null;
                    if (editTextHashMap.containsKey(position)) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.topMargin = y;
                        layoutParams.leftMargin = x;
                        editText = editTextHashMap.get(position);
                        editText.setLayoutParams(layoutParams);
                    } else {
                        editText = getInputView();

                        inputParentLayout.addView(editText);

                        // Every input comes from the same layout with the same id, so the
                        // framework's per-id state saving would mix them up. This view saves the
                        // text itself under "inputN" keys.
                        editText.setSaveEnabled(false);
                        if (isAnalysis) {
                            editText.setOnKeyListener(null);
                            editText.setFocusable(false);
                        }

                        if (result != null) {
                            // Tags are 1-based: blank 1 reads result[0]. Blanks with no matching
                            // answer entry get no watcher and no preset text.
                            if (position - 1 < result.size()) {

                                AnswerOption fillBanksResult = result.get(position - 1);
                                // The watcher is attached before setText, so presetting the text
                                // already writes it back and fires onResultChange.
                                editText.addTextChangedListener(new MyTextWatch(editText, fillBanksResult));
                                String content = fillBanksResult.getContent();
                                if (!StringUtils.isEmpty(content)) {
                                    editText.setText(content);
                                } else {
                                    editText.setText("");
                                }
                            }
                        }

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.topMargin = y;
                        layoutParams.leftMargin = x;
                        editText.setLayoutParams(layoutParams);
                        editTextHashMap.put(position, editText);
                    }
                }
            };
            // A non-empty image directory makes the stem load its images from local files.
            if (StringUtils.isEmpty(imgageDir)) {
                QuestionTextViewUtil.setQuestionContent(questionStem, tvQuestionStem, callBack);
            } else {
                QuestionTextViewUtil.setQuestionLoalImg(questionStem, imgageDir, tvQuestionStem, callBack);
            }

        } else {
            tvQuestionStem.setText("");
        }

    }

    /**
     * 获取一个 输入框
     */
    private CLEditText getInputView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_et, null);
        CLEditText et = (CLEditText) view.findViewById(R.id.et);
        return et;
    }

    /**
     * 监听控件输入
     */
    public void addTextWatcher() {
        if (result != null && result.size() != 0) {
            try {
                int count = editTextHashMap.size();
                for (int i = 1; i <= count; i++) {
                    CLEditText et = editTextHashMap.get(i);
                    AnswerOption fillBanksResult = result.get(i - 1);
                    et.addTextChangedListener(new MyTextWatch(et, fillBanksResult));
                    if (fillBanksResult != null && !StringUtils.isEmpty(fillBanksResult.getContent())) {
                        et.setText(fillBanksResult.getContent());
                    } else {
                        et.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    InputResultCallBack inputResultCallBack;

    /**
     * Copies the input's full text into its AnswerOption after every change and notifies
     * inputResultCallBack.
     */
    class MyTextWatch implements TextWatcher {

        int index;
        AnswerOption fillBanksResult;
        EditText editText;

        public MyTextWatch(EditText editText, AnswerOption fillBanksResult) {
            this.fillBanksResult = fillBanksResult;
            this.editText = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s != null) {
                Log.e("index", "beforeTextChanged " + s.toString());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null) {
                Log.e("index", "onTextChanged " + s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            fillBanksResult.setContent(s.toString());
            if (inputResultCallBack != null) {
                inputResultCallBack.onResultChange();
            }
        }
    }

    /**
     * 移除控件输入监听
     */
    public void removeTextWatcher() {

        Collection<CLEditText> clEditTextSet = editTextHashMap.values();
        Iterator<CLEditText> it = clEditTextSet.iterator();
        while (it.hasNext()) {
            CLEditText et = it.next();
            et.clearTextChangedListeners();
            et.clearFocus();
        }

    }

    int circleWidth;

    private void initView() {
        editTextHashMap = new HashMap<>();
        circleWidth = getResources().getDimensionPixelOffset(R.dimen.small_circle_width);
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_question_fill_banks, this, true);
        tvQuestionStem = (TextView) findViewById(R.id.tv_question_stem);
        collectQuestionTextView = (TextView) findViewById(R.id.tv_delete_collect);
        showCollectTv();

        inputParentLayout = (FrameLayout) findViewById(R.id.layout_input_parent);


    }


    public void setTextSize(int spaing) {
        // The size is given in dp and set as pixels, so the system font scale is not applied.
        int pxWithDpX = DisplayUtil.dip2px(getContext(), spaing);
        tvQuestionStem.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxWithDpX);
    }


    public void setEditTextOnBackCallBack(EditTextOnBackCallBack editTextOnBackCallBack) {
        this.editTextOnBackCallBack = editTextOnBackCallBack;
    }

    public InputResultCallBack getInputResultCallBack() {
        return inputResultCallBack;
    }

    public void setInputResultCallBack(InputResultCallBack inputResultCallBack) {
        this.inputResultCallBack = inputResultCallBack;
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        int count = editTextHashMap.size();
        for (int i = 1; i <= count; i++) {
            CLEditText et = editTextHashMap.get(i);
            Editable text = et.getText();
            if (text != null) {
                Log.e("input" + i, text.toString());
                bundle.putString("input" + i, text.toString());

            } else {
                bundle.putString("input" + i, "");
            }
        }

        Parcelable superData = super.onSaveInstanceState();
        bundle.putParcelable("super_data", superData);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. Restoring into fewer inputs than were
        // saved drops the extra keys. A missing or empty value clears the input.
        Bundle bundle = (Bundle) state;
        Parcelable superData = bundle.getParcelable("super_data");

        int count = editTextHashMap.size();
        for (int i = 1; i <= count; i++) {
            CLEditText et = editTextHashMap.get(i);
            String s = bundle.getString("input" + i);
            if (!StringUtils.isEmpty(s)){
                Log.e("input" + i, s.toString());
                // If watchers are attached, restoring the text also updates the answers and fires
                // onResultChange.
                et.setText(s);
            }else{
                Log.e("input" + i, "");
                et.setText("");
            }
        }
        super.onRestoreInstanceState(superData);
    }
}
