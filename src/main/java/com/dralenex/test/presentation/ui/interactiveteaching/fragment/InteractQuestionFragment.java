/*
 * Shows one interactive-teaching question. The question view comes from QuestionViewUtil and is
 * inserted at index 0 of layout_root, above an InteractAnalysisView. commitResult grades objective
 * questions and commitResultShortAnswer takes a given correct flag; both switch to the analysis
 * state, add the elapsed time and save the question through QuestionDBUtil, keyed by paperId and
 * levelId. setData can swap in another question after the view exists by removing the old question
 * view and running initView again. Visibility changes toggle the tip view, the text watchers and
 * the player.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.util.LevelDBUtil;
import com.dralenex.test.data.storage.util.QuestionDBUtil;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.presentation.presenters.CollecQuestionPresenter;
import com.dralenex.test.presentation.ui.callBack.EditTextOnBackCallBack;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.presentation.ui.fragments.FragmentBaseQuestion;
import com.dralenex.test.presentation.ui.interactiveteaching.util.RightOrWrongToast;
import com.dralenex.test.presentation.ui.interactiveteaching.widget.InteractAnalysisView;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksViewOthers;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionViewUtil;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.utils.SoftKeyBoardUtil;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 答题fragment
 */

public class InteractQuestionFragment extends FragmentBaseQuestion implements BaseCommitDataView {

    /**
     * Analysis panel taken from the layout; it stays hidden until analysisStatusUI or showAnalysis
     * makes it visible.
     */
    private InteractAnalysisView analysisView;

    /**
     * Created lazily on the first collect tap, with this fragment as the view that receives the
     * submit callbacks.
     */
    private CollecQuestionPresenter collecQuestionPresenter;
    /**
     * The tv_analyis view acts as a tip button: tapping it hides the button and expands the
     * analysis.
     */
    private View layoutAnalysis;
    /**
     * Read from the arguments on each initView and passed both to the question view and to the
     * analysis panel.
     */
    private String imgDir;
    View view;
    Handler handler = new Handler();
    /**
     * levelId and paperId are assigned only by setData, not read from the arguments; they key the
     * writes in commitResult, commitResultShortAnswer and updateProgress.
     */
    private String levelId;
    private String paperId;
    boolean enableCollect = true;

    /**
     * Packs the question, ids, position and image dir into the arguments; unlike setData, it does
     * not store an "id" entry.
     */
    public static InteractQuestionFragment newInstance(int postion, Paper.QuestionGroupsBean.QuestionsBean info, String paperId, String levelId, String imgDir) {
        InteractQuestionFragment fragment = new InteractQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", info);
        bundle.putString("paperId", paperId);
        bundle.putString("levelId", levelId);
        bundle.putInt("position", postion);
        bundle.putString("imgDir", imgDir);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reuses the existing arguments when present, otherwise creates them, then stores the ids and
     * question in fields; if the view already exists it rebuilds the question UI in place.
     */
    public void setData(int postion, Paper.QuestionGroupsBean.QuestionsBean info, String paperId, String levelId, String imgDir) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable("question", info);
            bundle.putString("id", studentLessonPracticeId);
            bundle.putInt("position", postion);
            bundle.putString("paperId", paperId);
            bundle.putString("levelId", levelId);
            bundle.putString("imgDir", imgDir);
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("question", info);
            bundle1.putString("id", studentLessonPracticeId);
            bundle1.putInt("position", postion);
            bundle1.putString("paperId", paperId);
            bundle1.putString("levelId", levelId);
            bundle1.putString("imgDir", imgDir);
            setArguments(bundle1);
        }
        this.levelId = levelId;
        this.paperId = paperId;
        mQuestionsBean = info;
        if (view != null) {
            ((LinearLayout) view.findViewById(R.id.layout_root)).removeViewAt(0);
            initView(view, null);
            // The analysis is refreshed only if it was already filled once, so a fresh question
            // does not open its analysis by itself.
            if (analysisView.getAnalysisQuestion() != null) {
                analysisView.setData(mQuestionsBean, imgDir);
                analysisView.showResult();
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.view = view;
        // Requires arguments to be set, either by newInstance or by setData.
        imgDir = getArguments().getString("imgDir");
        super.initView(view, savedInstanceState);
        Log.e("FragmentQuestion", position + "  on initView");
        // Rebuilt on each initView; setUserVisibleHint checks it for null because visibility can
        // change before the first initView.
        questionViewUtil = new QuestionViewUtil(getActivity());
        View childView = questionViewUtil.getQuestionView(mQuestionsBean, imgDir);
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.layout_root);
        rootView.addView(childView, 0);
        analysisView = (InteractAnalysisView) view.findViewById(R.id.result_analysis);
        // Any touch-down on the page closes the keyboard; returning false lets the touch continue
        // to the child views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                }
                return false;
            }
        });

        questionViewUtil.setInputResulltCallBack(new InputResultCallBack() {
            @Override
            public void onResultChange() {
                if (mQuestionsBean != null) {
                }
            }
        });
        layoutAnalysis = view.findViewById(R.id.tv_analyis);
        layoutAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                layoutAnalysis.setVisibility(View.GONE);
                showAnalysis();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Hidden by default; it is shown again only for an ungraded short answer, or later by
        // setUserVisibleHint or showTipView.
        layoutAnalysis.setVisibility(View.GONE);
        // Each of the three question view types hides its collect label and sends collect taps to
        // collectQuestion; the two fill-in types also forward a back press in their text fields to
        // the parent's stop-answering prompt.
        if (childView instanceof ChoiceQuestionView) {
            ((ChoiceQuestionView) childView).setShowCollectTv(false);
            ((ChoiceQuestionView) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    collectQuestion();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (childView instanceof QuestionFillBanksView) {
            ((QuestionFillBanksView) childView).setShowCollectTv(false);
            ((QuestionFillBanksView) childView).setEditTextOnBackCallBack(new EditTextOnBackCallBack() {
                @Override
                public void onBack() {
                    showStopAnswerQuestionPopwindow();
                }
            });
            ((QuestionFillBanksView) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    collectQuestion();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (childView instanceof QuestionFillBanksViewOthers) {
            ((QuestionFillBanksViewOthers) childView).setShowCollectTv(false);
            ((QuestionFillBanksViewOthers) childView).setEditTextOnBackCallBack(new EditTextOnBackCallBack() {
                @Override
                public void onBack() {
                    showStopAnswerQuestionPopwindow();
                }
            });
            ((QuestionFillBanksViewOthers) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    collectQuestion();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        analysisView.setVisibility(View.GONE);
        // An ungraded short answer gets the tip button so the learner can open the analysis before
        // grading.
        if (mQuestionsBean.isShortAnswerQuestion() && !((InteractQuestion) mQuestionsBean).hasResult()) {
            layoutAnalysis.setVisibility(View.VISIBLE);
        }
        // Analysis state is entered when an objective question has a non-empty, graded answer, or
        // when a short answer is graded; both casts assume the bean is an InteractQuestion.
        if ((!isResultEmpty() && ((InteractQuestion) mQuestionsBean).hasResult())
                || (mQuestionsBean.isShortAnswerQuestion() && ((InteractQuestion) mQuestionsBean).hasResult())) {
            analysisStatusUI();
        }
    }

    private void showStopAnswerQuestionPopwindow() {
        // Forwards only while the page exists and the parent is an InteractQuestions.
        if (pageIsExist()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof InteractQuestions) {
                ((InteractQuestions) fragment).onKeyDownInFragment();
            }
        }
    }

    /**
     * A missing result and an empty result both count as empty.
     */
    public boolean isResultEmpty() {
        QuestionResult questionResult = mQuestionsBean.getResultsBean();
        return questionResult == null || questionResult.isEmpty();
    }

    /**
     * 是否是教材批题
     *
     * @return
     */
    public boolean isTeachingaterials() {
        return ((InteractQuestion) mQuestionsBean).isTeachingMaterials();
    }

    /**
     * 提交结果
     */
    public void commitResult() {
        // 提交结果
        if (Integer.valueOf(mQuestionsBean.getQuestionType()) != -1) {
            // checkResult2 decides the flag: 1 for right, 0 for wrong, with a one-second toast
            // either way.
            if (mQuestionsBean.checkResult2()) {
                RightOrWrongToast.makeText(getContext(),true,1000).show();
                ((InteractQuestion) mQuestionsBean).setInteractCorrect(1);
            } else {
                // 错
                RightOrWrongToast.makeText(getContext(),false,1000).show();
                ((InteractQuestion) mQuestionsBean).setInteractCorrect(0);
            }
            analysisStatusUI();
        }
        setTime();
        QuestionDBUtil.updateQuestion(paperId, levelId, (InteractQuestion) mQuestionsBean);
    }

    private void setTime() {
        // Elapsed milliseconds since startTime is added to any stored time; for example, a stored
        // "5000" plus 3000 now gives "8000".
        long usedTimeCurrent = System.currentTimeMillis() - startTime;
        // Without a results bean no time is recorded.
        if (mQuestionsBean != null && mQuestionsBean.getResultsBean() != null) {
            QuestionResult questionResult = mQuestionsBean.getResultsBean();
            String usedTimeLast = questionResult.getUsedTime();
            long total = usedTimeCurrent;
            if (!StringUtils.isEmpty(usedTimeLast)) {
                try {
                    // If the stored time does not parse as an int, the error is printed and only
                    // the current span is saved.
                    total += Integer.parseInt(usedTimeLast);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            Log.v("commitResult", "current: " + usedTimeLast + ": total " + total);
            questionResult.setUsedTime(String.valueOf(total));
        }
    }

    /**
     * 提交简答题结果
     */
    public void commitResultShortAnswer(int correct) {
        ((InteractQuestion) mQuestionsBean).setInteractCorrect(correct);
        if (correct == 1) {
            RightOrWrongToast.makeText(getContext(),true,1000).show();
        } else if (correct == 0) {
            RightOrWrongToast.makeText(getContext(),false,1000).show();
        }
        analysisStatusUI();
        setTime();
        QuestionDBUtil.updateQuestion(paperId, levelId, (InteractQuestion) mQuestionsBean);
    }


    /**
     * 更新课堂练习进度
     */
    public void updateProgress() {
        // Sets the level's progress to this question's number, parsed from its string form.
        LevelDBUtil.updateLevel(paperId, levelId, Integer.valueOf(mQuestionsBean.getNum()));
    }

    /**
     * 解析ui
     */
    private void analysisStatusUI() {
        // Data must be set before showResult; setAnalysis(true) switches the question view into
        // its analysis mode.
        analysisView.setData(mQuestionsBean, imgDir);
        questionViewUtil.setAnalysis(true);
        analysisView.setVisibility(View.VISIBLE);
        analysisView.showResult();
    }

    public boolean isShowAnalysis() {
        return analysisView.isShowAnalysis();
    }
    /**
     * 显示解析ui
     */
    public void showAnalysis() {
        // Filled only once, so an existing result display is not reset.
        if (analysisView.getAnalysisQuestion() == null) {
            analysisView.setData(mQuestionsBean, imgDir);
            analysisView.showResult();
        }
        analysisView.setVisibility(View.VISIBLE);
        analysisView.showAnalysis();
        // The 100 ms delay lets layout place the panel; the scroll view then scrolls down by the
        // panel's top offset.
        analysisView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int top = analysisView.getTop();
                getView().findViewById(R.id.scroll_view).scrollBy(0, top);
            }
        }, 100);
    }

    /**
     * 设置答题提示view显示隐藏
     *
     * @param isShow 是否显示
     */
    public void showTipView(boolean isShow) {
        layoutAnalysis.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 收藏题目
     */
    private void collectQuestion() {
        // When collecting is disabled the tap does nothing.
        if (!enableCollect) {

        } else {
            if (collecQuestionPresenter == null) {
                collecQuestionPresenter = new CollecQuestionPresenter(this);
            }
            // Calls cancelCollect with the question id, null and the practice id; the outcome
            // comes back through commitSuccess or commitError.
            collecQuestionPresenter.cancelCollect(mQuestionsBean.getId(), null, studentLessonPracticeId);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_question;
    }

    @Override
    public void startProgressDialog() {
        // The presenter shows and hides this dialog around its request.
        showProgressDialog("正在提交，请稍后......");
    }

    @Override
    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void commitSuccess() {
        ToastUtil.showShortToast(getActivity(), "收藏成功");
    }

    @Override
    public void commitError(String errors, String msg) {
        // The error code is ignored; only a non-empty message is shown.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(getActivity(), msg);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (analysisView != null) {
                boolean isShowAnslysis = analysisView.isShowAnalysis();
                // The tip appears if the panel is visible but its analysis is not expanded, or for
                // a short answer whose analysis is not expanded.
                if ((analysisView.getVisibility() == View.VISIBLE && !isShowAnslysis)
                        || (mQuestionsBean.isShortAnswerQuestion() && !analysisView.isShowAnalysis())) {
                    layoutAnalysis.setVisibility(View.VISIBLE);
                } else {
                    layoutAnalysis.setVisibility(View.GONE);
                }
            }
            if (questionViewUtil != null)
                questionViewUtil.addTextWatcher();
        } else {
            // Off screen, the text watchers are removed and the player paused so the hidden page
            // stops reacting.
            if (questionViewUtil != null) {
                questionViewUtil.removeTextWatcher();
                questionViewUtil.puasePlayer();
            }
        }
    }
}
