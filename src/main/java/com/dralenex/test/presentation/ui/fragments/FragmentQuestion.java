/*
 * Hosts a single question of a paper. The factory or setData stores the question bean, practice id
 * and position in the arguments, and initView rebuilds the content each time by clearing the root
 * and wrapping the view from QuestionViewUtil in an inflated ScrollView. Answer changes and
 * becoming visible both pass the current question to the first fragment in the fragment manager,
 * when that is a FragmentQuestions or a FragmentIntelligentPracticeQuestions, so it can update its
 * next button. A back press inside a fill-in view is forwarded there too. The collect link calls
 * the collection presenter, whose progress and result return through the BaseCommitDataView
 * callbacks as a dialog and toasts.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.presenters.CollecQuestionPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.callBack.EditTextOnBackCallBack;
import com.dralenex.test.presentation.ui.callBack.InputResultCallBack;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksView;
import com.dralenex.test.presentation.ui.widget.questionfillinbanks.QuestionFillBanksViewOthers;
import com.dralenex.test.presentation.ui.widget.viewutil.QuestionViewUtil;
import com.dralenex.test.presentation.view.BaseCommitDataView;
import com.dralenex.test.utils.SoftKeyBoardUtil;
import com.dralenex.test.utils.StringUtils;

public class FragmentQuestion extends FragmentBaseQuestion implements BaseCommitDataView {

    /**
     * Root passed to the last initView, kept so setData can rebuild in place; it stays null until
     * the first build.
     */
    View view;
    Handler handler = new Handler();
    /**
     * Gate checked by collectQuestion; it starts true and nothing in this class changes it.
     */
    boolean enableCollect = true;


    private CollecQuestionPresenter collecQuestionPresenter;


    /**
     * Stores the question, practice id and position under the same keys that setData writes, so
     * either entry path leaves the same argument layout.
     */
    public static FragmentQuestion newInstance(int postion, Paper.QuestionGroupsBean.QuestionsBean bean, String studentLessonPracticeId) {
        FragmentQuestion fragmentQuestion = new FragmentQuestion();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", bean);
        bundle.putString("id", studentLessonPracticeId);
        bundle.putInt("position", postion);
        fragmentQuestion.setArguments(bundle);
        return fragmentQuestion;
    }

    /**
     * Lets one fragment instance be reused for another question. An existing Bundle is updated in
     * place rather than replaced, so setArguments is only called when none is set yet.
     */
    public void setData(int postion, Paper.QuestionGroupsBean.QuestionsBean bean, String studentLessonPracticeId) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable("question", bean);
            bundle.putString("id", studentLessonPracticeId);
            bundle.putInt("position", postion);
        } else {
            bundle = new Bundle();
            bundle.putSerializable("question", bean);
            bundle.putString("id", studentLessonPracticeId);
            bundle.putInt("position", postion);
            setArguments(bundle);
        }
        // The fields are set directly because initView reads mQuestionsBean and the practice id,
        // not the new arguments.
        mQuestionsBean = bean;
        this.studentLessonPracticeId = studentLessonPracticeId;
        // If the view already exists, the question is rebuilt right away; otherwise the first
        // initView builds it.
        if (view != null) {
            initView(view, null);
        }


    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The root is cleared before building, so repeated calls from setData do not stack one
        // question view on another. The root must be a LinearLayout, since it is later cast to
        // one.
        this.view = view;
        ((ViewGroup) view).removeAllViews();
        super.initView(view, savedInstanceState);
        Log.e("FragmentQuestion", position + "  on initView");

        // A fresh QuestionViewUtil is made on each build and replaces the previous one, along with
        // its callback.
        questionViewUtil = new QuestionViewUtil(getActivity());
        View childView = questionViewUtil.getQuestionView(mQuestionsBean);
        ScrollView s = createScrollView();
        s.addView(childView);

        ((LinearLayout) view).addView(s);

        // A touch-down on the root or on the scroll view hides the soft keyboard; returning false
        // lets the same touch go on to scrolling and child views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                }
                return false;
            }
        });

        s.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyBoardUtil.dismissSoftKeyboard(getActivity());
                }
                return false;
            }
        });

        // On each answer change, takes the first fragment in getFragmentManager as the container
        // and refreshes its next button. This needs a non-empty list whose first entry is a
        // BaseFragment.
        questionViewUtil.setInputResulltCallBack(new InputResultCallBack() {
            @Override
            public void onResultChange() {
                FragmentManager manager = getFragmentManager();
                BaseFragment baseFragment = (BaseFragment) manager.getFragments().get(0);
                if (baseFragment instanceof FragmentQuestions) {
                    ((FragmentQuestions) baseFragment).setNextBtnText(mQuestionsBean);
                } else if (baseFragment instanceof FragmentIntelligentPracticeQuestions) {
                    ((FragmentIntelligentPracticeQuestions) baseFragment).setNextBtnText(mQuestionsBean);
                }

            }
        });


        // Only these three view kinds get the collect link, and only the two fill-in kinds also
        // get the back-press callback; any other question view gets neither.
        if (childView instanceof ChoiceQuestionView) {
            ((ChoiceQuestionView) childView).setShowCollectTv(true);
            ((ChoiceQuestionView) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectQuestion();
                }
            });
        } else if (childView instanceof QuestionFillBanksView) {
            ((QuestionFillBanksView) childView).setShowCollectTv(true);
            ((QuestionFillBanksView) childView).setEditTextOnBackCallBack(new EditTextOnBackCallBack() {
                @Override
                public void onBack() {
                    showStopAnswerQuestionPopwindow();
                }
            });
            ((QuestionFillBanksView) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectQuestion();
                }
            });

        } else if (childView instanceof QuestionFillBanksViewOthers) {
            ((QuestionFillBanksViewOthers) childView).setShowCollectTv(true);
            ((QuestionFillBanksViewOthers) childView).setEditTextOnBackCallBack(new EditTextOnBackCallBack() {
                @Override
                public void onBack() {
                    showStopAnswerQuestionPopwindow();
                }
            });
            ((QuestionFillBanksViewOthers) childView).setCollectTvOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectQuestion();
                }
            });
        }


    }

    /**
     * Acts only when the host is an AppActivity whose isOpened returns false, and then hands the
     * key-down handling to the container fragment found at index 0.
     */
    private void showStopAnswerQuestionPopwindow() {
        Activity activity = getActivity();
        if (activity instanceof AppActivity) {
            boolean isOpen = ((AppActivity) activity).isOpened();
            if (!isOpen) {
                FragmentManager manager = getFragmentManager();
                BaseFragment baseFragment = (BaseFragment) manager.getFragments().get(0);
                if (baseFragment instanceof FragmentQuestions) {
                    ((FragmentQuestions) baseFragment).onKeyDownInFragment();
                } else if (baseFragment instanceof FragmentIntelligentPracticeQuestions) {
                    ((FragmentIntelligentPracticeQuestions) baseFragment).onKeyDownInFragment();
                }
            }
        }
    }

    /**
     * The presenter is created on the first tap and reused after that. It gets the question id, a
     * null second argument and the practice id, and answers through the callbacks below.
     */
    private void collectQuestion() {

        if (enableCollect) {
            if (collecQuestionPresenter == null) {
                collecQuestionPresenter = new CollecQuestionPresenter(this);
            }
            collecQuestionPresenter.cancelCollect(mQuestionsBean.getId(), null, studentLessonPracticeId);
        }
    }

    /**
     * The layout is inflated without a parent. For the result to be added to the root, the
     * ScrollView with id scrollview must be the layout's root element, because a view nested
     * inside the inflated tree would already have a parent.
     */
    private ScrollView createScrollView() {
        ScrollView sc = (ScrollView) LayoutInflater.from(getActivity()).inflate(R.layout.view_scrollview, null).findViewById(R.id.scrollview);
        return sc;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }


    /****************************收藏接口调用回调********************************/

    @Override
    public void startProgressDialog() {
        // Shown while the collect request is in progress, and closed again by stopProgressDialog.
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

    /**
     * Only the message is shown, and only when it is non-empty; the errors argument is not used
     * here.
     */
    @Override
    public void commitError(String errors, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showShortToast(getActivity(), msg);
        }
    }

    /**
     * This can be called before the view is built, so it waits until a question is set and the
     * page becomes visible, then updates the container's next button for this question.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mQuestionsBean != null && isVisibleToUser) {
            FragmentManager manager = getFragmentManager();
            BaseFragment baseFragment = (BaseFragment) manager.getFragments().get(0);
            if (baseFragment instanceof FragmentQuestions) {
                ((FragmentQuestions) baseFragment).setNextBtnText(mQuestionsBean);
            } else if (baseFragment instanceof FragmentIntelligentPracticeQuestions) {
                ((FragmentIntelligentPracticeQuestions) baseFragment).setNextBtnText(mQuestionsBean);
            }
        }
    }

}
