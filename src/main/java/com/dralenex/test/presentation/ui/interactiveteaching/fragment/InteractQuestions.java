/*
 * Shows a pager of interactive practice questions, loading them from a presenter in windows around
 * the learner's progress index. When the pager is swiped past either end, the window grows left or
 * right. loadDataBehavior records which load is pending, so loadSuccess knows whether to replace,
 * prepend or append the results and where to place the pager. Each page change updates
 * currentIndex, the header selection and the bottom buttons through setBtnStatus. The commit
 * buttons submit the current child fragment's answer; the next button then advances, loads more or
 * opens the result fragment after the final question.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.presenters.InteractQuestionsPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.callBack.PopBtnCallback;
import com.dralenex.test.presentation.ui.callBack.ViewPagerPageChangeCallBack;
import com.dralenex.test.presentation.ui.interactiveteaching.activity.VideoActivity;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractQuestionAdapter;
import com.dralenex.test.presentation.ui.widget.QuestionGroupView;
import com.dralenex.test.presentation.ui.widget.QuestionViewPager;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.popwindow.StopAnswerQuestionUtil;
import com.dralenex.test.presentation.view.InteractQuestionsView;
import com.dralenex.test.utils.SoftKeyBoardUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

/**
 * 交互练习Fragment
 */
public class InteractQuestions extends BaseLoadDataFragmentSaveStatus implements InteractQuestionsView {
    private String TAG = "FragmentQuestions";

    QuestionGroupView questionGroupView;

    QuestionViewPager questionPaperDetailView;
    /**
     * 1-based question number (from getNum) of the shown question, not the pager position;
     * loadLeft and loadRight build their ranges from it.
     */
    private int currentIndex;
    private InteractQuestionsPresenter presenter;
    private String paperId;
    private String levelId;
    /**
     * Progress index from the arguments; it centres the first load window and seeds currentIndex
     * and maxCommitnNum.
     */
    private int finishInde;
    /**
     * Total number of questions; loadRight clamps its range to it, and the adapter count is
     * compared with it to detect that every question is loaded.
     */
    private int questioncount;
    private View layoutLastNext;
    private TextView tvNext;

    private View layoutBottom;
    private View layoutCommitShortAnswer;
    private View layoutCommitError;
    private View layoutCommitRight;
    private TextView tvCommit;
    private String title;
    /**
     * Set by loadData and written to the saved state bundle.
     */
    private boolean loadDataFromServer;
    private String imgDir;
    private int maxCommitnNum = 0;
    /**
     * Highest pager position reached; pages before it are treated as review pages, where
     * setBtnStatus hides the bottom bar and left scrolling is allowed.
     */
    private int maxPosition = 0;
    private static final String ID = "studentLessonPracticeId";
    private static final String TITLE = "title";
    InteractQuestionAdapter adapter;

    long startTime;
    /**
     * Load codes stored in loadDataBehavior; 0 means no load is pending.
     */
    private static final int LOADDATA_FIRST = 1;
    private static final int LOADDATA_LEFT = 2;
    private static final int LOADDATA_RIGHT = 3;

    private Handler handler = new Handler();

    int loadDataBehavior;

    /**
     * The bundle keys written here must match the ones initView reads back.
     */
    public static InteractQuestions newInstance(String paperId, String levelId, int count, int finishIndex, String title, String imgDir) {
        InteractQuestions fragmentQuestions = new InteractQuestions();
        Bundle bundle = new Bundle();
        bundle.putString(ID, paperId);
        bundle.putString(TITLE, title);
        bundle.putString("levelId", levelId);
        bundle.putInt("finishIndex", finishIndex);
        bundle.putInt("count", count);
        bundle.putString("imgDir", imgDir);
        fragmentQuestions.setArguments(bundle);
        return fragmentQuestions;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.e(TAG, " onAttach");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_questions;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        Log.e(TAG, " initView");

        Bundle bundle = getArguments();
        if (bundle != null) {
            paperId = bundle.getString(ID);
            title = bundle.getString(TITLE);
            levelId = bundle.getString("levelId");
            finishInde = bundle.getInt("finishIndex");
            questioncount = bundle.getInt("count");
            imgDir = bundle.getString("imgDir");
        }
        // Both start at the saved progress so the first load can position the pager on that
        // question.
        maxCommitnNum = finishInde;
        currentIndex = finishInde;
        initHeadView(R.id.action_bar_header);
        showBackBtn();
        setBackEvent();
        setBackOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });

        loadingView = (LoadingView) contentView.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        questionGroupView = (QuestionGroupView) contentView.findViewById(R.id.layout_question_group);
        questionGroupView.setDesVisible(false);
        questionPaperDetailView = (QuestionViewPager) contentView.findViewById(R.id.layout_paper_detail);
        questionPaperDetailView.setSrollToRight(true);
        adapter = new InteractQuestionAdapter(getChildFragmentManager(), imgDir);
        questionPaperDetailView.setAdapter(adapter);
        // Only an overscroll at an edge loads more: swiping left on page 0 prepends earlier
        // questions, swiping right on the last loaded page appends later ones.
        questionPaperDetailView.setSrollLeftOrRight(new QuestionViewPager.SrollLeftOrRight() {
            @Override
            public void sroll(boolean scrollLeft, boolean scrollRight) {
                if (questionPaperDetailView.getCurrentPage() == 0 && scrollLeft) {
                    loadLeft();
                } else if (questionPaperDetailView.getCurrentPage() == adapter.getCount() - 1 && scrollRight) {
                    loadRight();
                }
            }
        });
        questionPaperDetailView.setViewPagerPageChangeCallBack(new ViewPagerPageChangeCallBack() {
            @Override
            public void onPageSelected(int position) {
                SoftKeyBoardUtil.dismissSoftKeyboard(InteractQuestions.this);
                // Keeps the furthest position; e.g. maxPosition 3 and position 5 gives 5 and calls
                // setSrollToLeft(false), while going back to 4 (below 5) calls
                // setSrollToLeft(true).
                maxPosition = maxPosition < position ? position : maxPosition;
                if (position >= maxPosition) {
                    questionPaperDetailView.setSrollToLeft(false);
                } else {
                    questionPaperDetailView.setSrollToLeft(true);
                }
                setBtnStatus();
                InteractQuestion questionsBean = adapter.getDataInPosition(position);
                // The adapter holds only a window, so the number comes from the item; e.g. a
                // window starting at question 11, position 2 has num 13, and selectPage receives
                // the zero-based 12.
                currentIndex = Integer.valueOf(questionsBean.getNum());
                questionGroupView.selectPage(currentIndex - 1);
            }
        });

        layoutBottom = contentView.findViewById(R.id.layout_bottom);
        layoutLastNext = contentView.findViewById(R.id.layout_next_analysis);
        tvNext = (TextView) contentView.findViewById(R.id.tv_last_question);
        layoutCommitShortAnswer = contentView.findViewById(R.id.layout_short_answer_commit);
        layoutCommitRight = contentView.findViewById(R.id.layout_right_commit);
        layoutCommitError = contentView.findViewById(R.id.layout_error_commit);
        layoutCommitRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitxShortAnswer(1);
            }
        });
        layoutCommitError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitxShortAnswer(0);
            }
        });
        layoutLastNext.setVisibility(View.GONE);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teaching material has no commit button, so its result is committed here before
                // progress is updated.
                maxCommitnNum = currentIndex;
                InteractQuestionFragment interactQuestionFragment = adapter.getmCurrentFragment();
                if (interactQuestionFragment.isTeachingaterials()) {
                    interactQuestionFragment.commitResult();
                }
                interactQuestionFragment.updateProgress();
                // On the last loaded page, the result fragment replaces this one only when the
                // adapter holds every question; otherwise later questions are loaded.
                if (adapter.getCount() - 1 == questionPaperDetailView.getCurrentPage()) {
                    if (adapter.getCount() == questioncount) {
                        removeFragmentNotCloseActivity();
                        addFragment(FragmentInteractResult.newInstance(levelId, title, imgDir, true));
                    } else {
                        loadRight();
                    }
                } else {
                    questionPaperDetailView.nextPage();
                }
            }
        });

        tvCommit = (TextView) contentView.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty answer only shows a toast; nothing is committed.
                if (adapter.getmCurrentFragment().isResultEmpty()) {
                    ToastUtil.showShortToast(getContext(), "请您输入答案");
                    return;
                }
                SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                InteractQuestionFragment interactQuestionFragment = adapter.getmCurrentFragment();
                interactQuestionFragment.commitResult();
                // After a normal answer is committed, the commit button is swapped for the next
                // bar and the tip view is shown.
                if (!adapter.getmCurrentFragment().isTeachingaterials()) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    layoutLastNext.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                    layoutCommitShortAnswer.setVisibility(View.GONE);
                    adapter.getmCurrentFragment().showTipView(true);
                }
            }
        });
        setFragmentOnKeyDown();

        presenter = new InteractQuestionsPresenter(this);
        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }
        loadData();
    }

    /**
     * i is 1 from the right-answer layout and 0 from the error layout; the answer is passed to the
     * child fragment, then the bottom bar is swapped as in the commit click.
     */
    private void commitxShortAnswer(int i) {
        InteractQuestionFragment interactQuestionFragment = adapter.getmCurrentFragment();
        interactQuestionFragment.commitResultShortAnswer(i);

        if (!adapter.getmCurrentFragment().isTeachingaterials()) {
            layoutBottom.setVisibility(View.VISIBLE);
            layoutLastNext.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);
            layoutCommitShortAnswer.setVisibility(View.GONE);
            adapter.getmCurrentFragment().showTipView(true);
        }
    }

    /**
     * Picks the bottom controls for the current page and sets the label of the next button.
     */
    private void setBtnStatus() {
        int currentPage = questionPaperDetailView.getCurrentPage();
        InteractQuestion questionsBean = adapter.getDataInPosition(currentPage);
        // A result the user did not fill in, teaching material, or a short answer that already has
        // a result needs no commit controls.
        if ((questionsBean != null && !questionsBean.isUserFillResult() && questionsBean.hasResult()) || questionsBean.isTeachingMaterials() || (questionsBean.isShortAnswerQuestion() && questionsBean.hasResult())) {
            tvCommit.setVisibility(View.GONE);
            layoutCommitShortAnswer.setVisibility(View.GONE);
            // At or past the furthest position the next bar is shown; on earlier review pages the
            // whole bottom bar is hidden.
            if (currentPage >= maxPosition) {
                layoutBottom.setVisibility(View.VISIBLE);
                layoutLastNext.setVisibility(View.VISIBLE);
            } else {
                layoutLastNext.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
            }
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            layoutLastNext.setVisibility(View.GONE);
            // Unanswered short answers get the two-choice layout; other questions get the single
            // commit button.
            if (questionsBean.isShortAnswerQuestion()) {
                tvCommit.setVisibility(View.GONE);
                layoutCommitShortAnswer.setVisibility(View.VISIBLE);
            } else {
                tvCommit.setVisibility(View.VISIBLE);
                layoutCommitShortAnswer.setVisibility(View.GONE);
            }
        }
        if (questionsBean.isTeachingMaterials()) {
            tvNext.setText("继续");
        } else {
            tvNext.setText("下一题");
        }
        // On the last page with all questions loaded, this label replaces the one set above.
        if (adapter.getCount() - 1 == currentPage) {
            if (adapter.getCount() == questioncount) {
                tvNext.setText("完成学习");
            }
        }
    }

    @Override
    public void showError(String msg, String code) {
        super.showError(msg, code);
        // Clears a pending left or right load so the next edge swipe can request it again.
        if (isLoadingData()) {
            loadDataBehavior = 0;
        }
    }

    @Override
    public void showNodata() {
        super.showNodata();
        if (isLoadingData()) {
            loadDataBehavior = 0;
        }
    }

    public long getTotalTime() {
        // Scales the header's getRecLen value by 1000; e.g. 90 becomes 90000.
        return questionGroupView.getRecLen() * 1000;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the shown question fragment as hidden while this fragment is paused.
        InteractQuestionFragment fragmentQuestion = adapter.getmCurrentFragment();
        if (fragmentQuestion != null) {
            fragmentQuestion.setUserVisibleHint(false);
        }
        // While VideoActivity.isStart is true the timer is left running during the pause.
        if (questionGroupView != null && !VideoActivity.isStart) {
            questionGroupView.stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InteractQuestionFragment fragmentQuestion = adapter.getmCurrentFragment();
        if (fragmentQuestion != null) {
            fragmentQuestion.setUserVisibleHint(true);
        }
        if (questionGroupView != null) {
            // The timer is restarted on every resume.
            questionGroupView.startTimer();
        }
    }

    @Override
    public void loadSuccess(List<InteractQuestion> result) {
        final int size = result.size();
        int oldSize = adapter.getCount();
        // Each case uses the code set by the request that produced this result.
        switch (loadDataBehavior) {
            case LOADDATA_FIRST:
                startTime = System.currentTimeMillis();
                adapter.setStartTime(startTime);
                adapter.setDatas(result, false, paperId, levelId);
                // Converts question number to pager position; e.g. currentIndex 15 with a first
                // num of 5 selects position 10.
                questionPaperDetailView.setCurrentItem(currentIndex - Integer.valueOf(result.get(0).getNum()));
                questionGroupView.setData(title, null, currentIndex+"", questioncount+"");
                questionGroupView.startTimer();
                setBtnStatus();
                break;
            case LOADDATA_LEFT:
                // true makes setDatas prepend; the repositioning is posted so that it runs after
                // this call returns.
                adapter.setDatas(result, true, paperId, levelId);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // With one prepended question setCurrentItem(-1) is called and
                        // currentIndex is read again from position 0; otherwise position size - 1
                        // is the last prepended page, just before the earlier first page.
                        if (size == 1) {
                            questionPaperDetailView.setCurrentItem(-1);
                            currentIndex = Integer.valueOf(adapter.getDataInPosition(0).getNum());
                            questionGroupView.selectPage(currentIndex -1);
                        } else {
                            questionPaperDetailView.setCurrentItem(size - 1);
                        }
                    }
                });
                break;
            case LOADDATA_RIGHT:
                adapter.setDatas(result, false, paperId, levelId);
                // The first appended question sits at the former count.
                questionPaperDetailView.setCurrentItem(oldSize);
                break;
        }
        // The new current page becomes the furthest position, and the load is marked finished.
        maxPosition = questionPaperDetailView.getCurrentPage();
        loadDataBehavior = 0;
    }

    /**
     * First load and retry from the error view; e.g. finishInde 15 requests questions 5 to 25.
     */
    private void loadData() {
        loadDataFromServer = true;
        loadDataBehavior = LOADDATA_FIRST;
        presenter.loadData(paperId, levelId, finishInde - 10, finishInde + 10);
    }

    /**
     * Requests up to the next 21 questions after currentIndex; e.g. currentIndex 25 with 40
     * questions gives 26 to 46, clamped to 26 to 40.
     */
    private void loadRight() {
        if (isLoadingData()) {
            return;
        }
        // Nothing is requested on the final question.
        if (currentIndex != questioncount) {
            int start = currentIndex + 1;
            int end = start + 20;
            if (end > questioncount) {
                end = questioncount;
            }
            loadDataBehavior = LOADDATA_RIGHT;
            presenter.loadData(paperId, levelId, start, end);
        }
    }

    /**
     * Checks only the edge-load codes; during LOADDATA_FIRST this returns false.
     */
    private boolean isLoadingData() {
        return loadDataBehavior == LOADDATA_LEFT || loadDataBehavior == LOADDATA_RIGHT || loadDataBehavior == LOADDATA_RIGHT;
    }

    /**
     * Requests up to 21 questions before currentIndex; e.g. 25 gives 4 to 24, and 10 gives -11 to
     * 9, clamped to 1 to 9.
     */
    private void loadLeft() {
        if (isLoadingData()) {
            return;
        }
        // Nothing is requested on question 1.
        if (currentIndex != 1) {
            int end = currentIndex - 1;
            int start = end - 20;
            if (start < 1) {
                start = 1;
            }
            loadDataBehavior = LOADDATA_LEFT;
            presenter.loadData(paperId, levelId, start, end);
        }
    }

    /**
     * Lets callers jump the pager directly to a position.
     */
    public void setCurrentItem(int positon) {
        questionPaperDetailView.setCurrentItem(positon);
    }

    @Override
    protected void onKeyDownInFragment() {
        backClick();
    }

    /**
     * With nothing loaded the fragment closes at once; otherwise a popup asks first.
     */
    private void backClick() {
        if (adapter.getCount() == 0) {
            removeFragment();
        } else {
            StopAnswerQuestionUtil stopAnswerQuestionUtil = new StopAnswerQuestionUtil(getActivity(), getView(), new PopBtnCallback() {
                @Override
                public void clickSureBtn() {

                }

                @Override
                public void clickCancelBtn() {
                    removeFragment();
                }
            });
            stopAnswerQuestionUtil.showPopwindow();
        }
    }

    @Override
    public void nextPage() {
        questionPaperDetailView.nextPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("loadData", loadDataFromServer);
        outState.putLong("startTime", startTime);
        if (!StringUtils.isEmpty(title)) {
            outState.putSerializable(TITLE, title);
        }
        super.onSaveInstanceState(outState);
    }

}
