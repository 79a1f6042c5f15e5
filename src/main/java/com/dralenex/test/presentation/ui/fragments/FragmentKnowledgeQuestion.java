/*
 * Shows one knowledge question inside a parent FragmentKnowledgeQuestions, records the user's
 * answer and hands a snapshot of it to that parent. newInstance or setData store the question in
 * the arguments, and initView reads it back. initView makes sure the question has a result bean,
 * rebuilds the question view and tip view, and wires every listener. The shared button submits
 * first: it checks the answer, stamps correctness and time, and passes a copy through addResult.
 * Its next press calls nextPage. The fields tipClickCount, notCommitResult and startTime carry
 * state between the submit, tip and visibility handlers.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.KnowledgeQuestion;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.domain.model.QuestionResultKnowledge;
import com.dralenex.test.presentation.presenters.KnowledgeErrorPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.callBack.EditTextOnBackCallBack;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.knowledgequestion.TipView;
import com.dralenex.test.presentation.ui.widget.popwindow.ReportErrorPop;
import com.dralenex.test.presentation.ui.widget.popwindow.SureCancelPopwindow;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksViewOthers;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionViewUtil;
import com.dralenex.test.presentation.view.KnowledgeErrorView;
import com.dralenex.test.utils.SoftKeyBoardUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing KnowledgeErrorView lets the KnowledgeErrorPresenter created in the error-report
 * handler call back into this fragment, with progress, commit and errorSuccess results.
 */
public class FragmentKnowledgeQuestion extends BaseLoadDataFragment implements KnowledgeErrorView {
    /**
     * Argument key that newInstance and setData write and initView reads, so all three must use
     * the same constant.
     */
    public static final String QUESTION = "question";
    /**
     * Live question; its result bean holds the answers being edited, and the submit handler reads
     * correctness and timing from it.
     */
    KnowledgeQuestion question;
    /**
     * 当前问题
     */
    LinearLayout layoutQuestionParent;
    /**
     * Recreated on every initView; setUserVisibleHint calls removeTextWatcher on the latest
     * instance when the page is hidden.
     */
    QuestionViewUtil questionViewUtil;
    TextView btnNext;

    private TextView tvBtn;
    private View layoutNext;
    private ImageView imgNext;
    /**
     * Reset in initView and whenever the page becomes visible, so the recorded time covers only
     * the latest visible stretch.
     */
    private long startTime;
    /**
     * 结果
     */
    private QuestionResult result;
    TextView imgTip;
    TextView imgError;
    TipView tipView;
    /**
     * Kept so the next initView can remove the old question view before adding a new one.
     */
    private View questionChildView;
    /**
     * Root view kept so setData can rebuild the page in place once the view exists.
     */
    View view;
    private ScrollView scrollView;
    private long endTime;

    /**
     * Puts the question and position into a fresh arguments bundle; initView later reads the
     * question from it.
     */
    public static FragmentKnowledgeQuestion newInstance(int postion, KnowledgeQuestion questionsBean) {
        FragmentKnowledgeQuestion fragment = new FragmentKnowledgeQuestion();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FragmentKnowledgeQuestion.QUESTION, questionsBean);
        bundle.putInt("position", postion);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reuses this fragment for another question. It updates the existing arguments bundle when
     * there is one and resets tipClickCount and notCommitResult so the new question starts
     * uncommitted with no tip seen. If the view already exists it is rebuilt at once; otherwise
     * the next initView picks up the question.
     */
    public void setData(int postion, KnowledgeQuestion questionsBean) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putSerializable(FragmentKnowledgeQuestion.QUESTION, questionsBean);
            arguments.putInt("position", postion);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(FragmentKnowledgeQuestion.QUESTION, questionsBean);
            bundle.putInt("position", postion);
            setArguments(bundle);
        }
        this.question = questionsBean;
        tipClickCount = 0;
        notCommitResult = true;
        if (this.view != null) {
            initView(this.view, null);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.view = view;
        // The question field is read back from the arguments when it has not been set yet.
        if (question == null && getArguments() != null) {
            question = (KnowledgeQuestion) getArguments().getSerializable(QUESTION);
        }
        // For fill-in-the-blank questions the result count is overwritten with the number of
        // correct fill results, so the number of blanks created below matches the expected
        // answers.
        boolean fillInBanks = question.isFillBanks();
        if (fillInBanks) {
            question.setResultCount("" + question.getFillCorrectResult().size());
        }
        // A result bean is built only when the question has none, so answers already entered
        // survive a rebuild of the view.
        QuestionResult resultsBean = question.getResultsBean();
        if (resultsBean == null) {
            if (fillInBanks) {
                resultsBean = new QuestionResultKnowledge();
                String resultCount = question.getResultCount();
                List<AnswerOption> datas = new ArrayList<>();
                // Defaults to one blank when the count is empty or fails to parse. Example: three
                // correct fill results give "3", which produces AnswerOptions named "1", "2" and
                // "3".
                int size = 1;
                if (!StringUtils.isEmpty(resultCount)) {
                    try {
                        size = Integer.parseInt(resultCount);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                for (int i = 0; i < size; i++) {
                    AnswerOption fillBanksResult = new AnswerOption();
                    fillBanksResult.setName("" + (i + 1));
                    datas.add(fillBanksResult);
                }
                resultsBean.setUserAnswers(datas);
            } else {
                // Non-fill questions start with a result bean that has no user-answer list.
                resultsBean = new QuestionResultKnowledge();
            }
            resultsBean.setQuestionId(question.getId());
            resultsBean.setQuestionType(question.getQuestionType());
            question.setResultsBean(resultsBean);
        }
        // Removing the previous question view and tip view keeps repeated initView calls, such as
        // those from setData, from stacking old views in the layout.
        layoutQuestionParent = (LinearLayout) view.findViewById(R.id.layout_question);
        if (questionChildView != null) {
            layoutQuestionParent.removeView(questionChildView);
        }
        if (tipView != null) {
            layoutQuestionParent.removeView(tipView);
        }
        questionViewUtil = new QuestionViewUtil(getActivity());
        View childView = questionViewUtil.getQuestionView(question);
        questionChildView = childView;
        layoutQuestionParent.addView(childView);
        tvBtn = (TextView) view.findViewById(R.id.tv_next);
        // Resets the shared button to submit mode; the click handler tells the modes apart only by
        // whether this text contains "提交".
        tvBtn.setText("提交答案");
        startTime = System.currentTimeMillis();
        layoutNext = view.findViewById(R.id.layout_next);
        imgNext = (ImageView) view.findViewById(R.id.img_next);
        imgNext.setVisibility(View.GONE);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        // Both touch listeners hide the keyboard on ACTION_DOWN and return false, so the touch
        // still reaches scrolling and child views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                }
                return false;
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                }
                return false;
            }
        });
        //单击 下一步
        layoutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交答案，判定是否正确
                if (tvBtn.getText().toString().contains("提交")) {
                    //判断是否填写了答案
                    QuestionResult resultsBean = question.getResultsBean();
                    // Stops the submit when the result bean reports no answer, leaving the button
                    // in submit mode.
                    if (resultsBean.isEmpty()) {
                        imgNext.setVisibility(View.GONE);
                        ToastUtil.showLongToast(getContext(), "请输入答案");
                        return;
                    } else {
                        imgNext.setVisibility(View.VISIBLE);
                    }
                    // The answer is checked by question.checkResult2, and the outcome is stored as
                    // 1 or 0 on the live result bean. The new button text lacks "提交", so the next
                    // press goes to the next page.
                    boolean result = checkResult();
                    if (!result) {
                        ToastUtil.showLongToast(getContext(), "答案错误");
                        tvBtn.setText("错误,进入下一题");
                        ((QuestionResultKnowledge) question.getResultsBean()).setCorrect(0);
                        imgNext.setImageResource(R.mipmap.smile);
                        layoutNext.setBackgroundColor(getResources().getColor(R.color.color_83ba36));
                    } else {
                        tvBtn.setText("正确,进入下一题");
                        ((QuestionResultKnowledge) question.getResultsBean()).setCorrect(1);
                        layoutNext.setBackgroundColor(getResources().getColor(R.color.color_83ba36));
                    }

                    getFragmentManager();
                    BaseFragment parentFragment = (BaseFragment) getParentFragment();
                    int position = -1;
                    //未查看提示，记录状态
                    endTime = System.currentTimeMillis();
                    setResultUsedTime();
                    QuestionResultKnowledge copyResult;
                    // If no tip was viewed, the parent gets status 1 for correct or 2 for wrong.
                    // If a tip was viewed, status 3 was already sent by the tip handler, and the
                    // snapshot keeps correctness and time but drops the user answers for choice,
                    // multi-choice and fill-in questions.
                    if (tipClickCount == 0) {
                        // The copy is taken after correctness and time are set, so the snapshot
                        // includes them. It builds new AnswerOption objects, so later edits to the
                        // live bean do not change what the parent received.
                        copyResult = copy((QuestionResultKnowledge) question.getResultsBean());
                        if (result) {
                            position = 1;
                        } else {
                            position = 2;
                        }
                        if (parentFragment instanceof FragmentKnowledgeQuestions) {
                            ((FragmentKnowledgeQuestions) parentFragment).updateUI(position);
                        }
                    } else {
                        //查看过提示，记录状态，不记录答案
                        copyResult = copy((QuestionResultKnowledge) question.getResultsBean());
                        if (question.isChoiceQuestion() || question.isMutiChoiceQuestion()) {
                            copyResult.setUserAnswers(null);
                        } else if (question.isFillInBanks()) {
                            copyResult.setUserAnswers(null);
                        }
                    }
                    // Marks the question committed, so a tip opened after submitting no longer
                    // sends status 3 or records time.
                    notCommitResult = false;
                    if (parentFragment instanceof FragmentKnowledgeQuestions) {
                        ((FragmentKnowledgeQuestions) parentFragment).addResult(copyResult);
                    }
                } else {
                    // Next mode: any press once the text no longer contains "提交" asks the parent
                    // to move to the next page.
                    imgNext.setVisibility(View.VISIBLE);
                    //进入下一题
                    getFragmentManager();
                    BaseFragment parentFragment = (BaseFragment) getParentFragment();
                    if (parentFragment instanceof FragmentKnowledgeQuestions) {
                        ((FragmentKnowledgeQuestions) parentFragment).nextPage();
                    }
                }
            }
        });

        imgTip = (TextView) view.findViewById(R.id.img_tip);
        // Showing the tip also reveals the error-report button. The scroll is posted so that it
        // runs after layout has measured the newly visible tip view, which lets fullScroll reach
        // its bottom. Only the first tip press before a submit records time and sends status 3;
        // the tip button then hides itself.
        imgTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgError.setVisibility(View.VISIBLE);
                tipClickCount++;
                tipView.setVisibility(View.VISIBLE);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                if (tipClickCount == 1 && notCommitResult) {
                    endTime = System.currentTimeMillis();
                    setResultUsedTime();
                    getFragmentManager();
                    BaseFragment parentFragment = (BaseFragment) getParentFragment();
                    if (parentFragment instanceof FragmentKnowledgeQuestions) {
                        ((FragmentKnowledgeQuestions) parentFragment).updateUI(3);
                    }
                }
                imgTip.setVisibility(View.GONE);
            }
        });
        imgError = (TextView) view.findViewById(R.id.img_error);
        // The report popup rejects empty text with a toast. Otherwise it sends the question id and
        // text through a presenter, which is created on first use and reused afterwards. On
        // success the presenter calls errorSuccess.
        imgError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ReportErrorPop reportErrorPop = new ReportErrorPop(getActivity(), new ReportErrorPop.SureCallBack() {
                    @Override
                    public void sureOnclick(String content) {
                        //请求服务器
                        if (StringUtils.isEmpty(content)) {
                            ToastUtil.showLongToast(getContext(), "报错失败，请填写错误原因");
                        } else {
                            if (errorPresenter == null) {
                                errorPresenter = new KnowledgeErrorPresenter(FragmentKnowledgeQuestion.this);
                            }
                            errorPresenter.errorQuestion(question.getId(), content);
                        }
                    }
                });
                reportErrorPop.showCenterInScreen(getView());

            }
        });
        // The error-report button stays hidden until the tip has been opened.
        imgError.setVisibility(View.GONE);

        // A new tip view is built for each question and added below the question view, hidden
        // until the tip button is pressed.
        tipView = new TipView(getContext());
        tipView.setData(question);
        layoutQuestionParent.addView(tipView);

        tipView.setVisibility(View.GONE);
        // Only the two fill-in view types get a back-key hook from their edit texts; choice views
        // get none.
        if (childView instanceof ChoiceQuestionView) {

        } else if (childView instanceof QuestionFillBanksView) {
            ((QuestionFillBanksView) childView).setEditTextOnBackCallBack(new EditTextOnBackCallBack() {
                @Override
                public void onBack() {
                    showStopAnswerQuestionPopwindow();
                }
            });
        } else if (childView instanceof QuestionFillBanksViewOthers) {
            ((QuestionFillBanksViewOthers) childView).setEditTextOnBackCallBack(new EditTextOnBackCallBack() {
                @Override
                public void onBack() {
                    showStopAnswerQuestionPopwindow();
                }
            });
        }
    }

    /**
     * 是否提交结果
     */
    private boolean notCommitResult = true;
    /**
     * Counts tip presses; reset only by setData. Status 3 depends on this being exactly 1.
     */
    private int tipClickCount = 0;
    ArrayList<String> tipInfo = new ArrayList<>();
    private KnowledgeErrorPresenter errorPresenter;

    /**
     * Builds a detached snapshot field by field. Type, id and used time are copied only when
     * non-empty. Each answer's name, content and id are copied into new objects, and a null answer
     * list stays null. Correctness is always copied.
     */
    public QuestionResultKnowledge copy(QuestionResultKnowledge result) {
        QuestionResultKnowledge newResult = new QuestionResultKnowledge();
        String questionType = result.getQuestionType();
        if (!StringUtils.isEmpty(questionType)) {
            newResult.setQuestionType(questionType);
        }
        String questionId = result.getQuestionId();
        if (!StringUtils.isEmpty(questionId)) {
            newResult.setQuestionId(questionId);
        }
        String UsedTime = result.getUsedTime();
        if (!StringUtils.isEmpty(UsedTime)) {
            newResult.setUsedTime(UsedTime);
        }

        List<AnswerOption> fillBanksResults = result.getUserAnswers();

        if (fillBanksResults != null) {
            List<AnswerOption> results = new ArrayList<>();
            for (AnswerOption fillBanksResult : fillBanksResults) {
                AnswerOption result1 = new AnswerOption();
                result1.setName(fillBanksResult.getName());
                result1.setContent(fillBanksResult.getContent());
                result1.setId(fillBanksResult.getId());
                results.add(result1);
            }
            newResult.setUserAnswers(results);
        }

        int correct = result.getCorrect();
        newResult.setCorrect(correct);
        return newResult;
    }

    /**
     * 设置结果答题时间
     */
    private void setResultUsedTime() {
        endTime = System.currentTimeMillis();
        // Example: startTime 1000 and a current time of 16500 store "15500". Nothing is stored
        // when the question or its result bean is null.
        long usedTimeCurrent = endTime - startTime;
        if (question != null) {
            if (question.getResultsBean() != null) {
                question.getResultsBean().setUsedTime(String.valueOf(usedTimeCurrent));
            }
        }
    }

    /**
     * 检查结果
     */
    private boolean checkResult() {
        return question.checkResult2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_question;
    }


    /**
     * Restarts the timer each time the page becomes visible. Time spent on other pages is
     * therefore not counted, and the text watcher is removed while the page is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //Fragment可见时重新计时
            startTime = System.currentTimeMillis();
        } else {
            if (questionViewUtil != null) {
                questionViewUtil.removeTextWatcher();
            }
        }
    }

    /**
     * 点击返回键时的操作
     */
    private void showStopAnswerQuestionPopwindow() {
        Activity activity = getActivity();
        if (activity instanceof AppActivity) {
            boolean b = ((AppActivity) activity).isOpened();
            if (!b) {
                getFragmentManager();
                BaseFragment parentFragment = (BaseFragment) getParentFragment();
                if (parentFragment instanceof FragmentKnowledgeQuestions) {
                    ((FragmentKnowledgeQuestions) parentFragment).onKeyDownInFragment();
                }
            }
        }
    }

    @Override
    public void startProgressDialog() {
        // Called by the presenter around the error-report request.
        showProgressDialog("正在提交，请稍后......");
    }

    @Override
    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitSuccess() {

    }

    @Override
    public void commitError(String errorCode, String errorMsg) {
        // Delegates commit errors to the base fragment's handling.
        super.commitError(errorCode, errorMsg);
    }

    /**
     * Shown only while pageIsExist() holds. Confirm closes the popup and moves to the next page;
     * cancel just closes it and leaves the user on this question.
     */
    @Override
    public void errorSuccess() {
        if (pageIsExist()) {
            final SureCancelPopwindow popwindow = new SureCancelPopwindow(getActivity());
            popwindow.setTitleVisible(true);

            popwindow.setTitle("报错成功");
            popwindow.setPopwindowWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popwindow.setContent("感谢你提交的报错信息，将会跳转到下一题");
            popwindow.setCancelTxt("取消");
            popwindow.setSureTxt("确认");

            popwindow.setSureOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popwindow.dismiss();
                    getFragmentManager();
                    BaseFragment parentFragment = (BaseFragment) getParentFragment();
                    if (parentFragment instanceof FragmentKnowledgeQuestions) {
                        ((FragmentKnowledgeQuestions) parentFragment).nextPage();
                    }
                }
            });
            popwindow.setCancelOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popwindow.dismiss();
                }
            });
            popwindow.showCenterInScreen(getView());
        }
    }
}
