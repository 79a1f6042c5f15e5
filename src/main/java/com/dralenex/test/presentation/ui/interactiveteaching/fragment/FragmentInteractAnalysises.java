/*
 * Hosts a swipeable pager that shows the analysis of each interactive result in a list, with a
 * header that tracks the current page. newInstance stores the list, the starting index, a title
 * and an image directory, and initView reads them back to fill the header and the pager adapter.
 * The adapter gets the child fragment manager and the list. A page-change callback keeps the
 * header selection in step with swipes, and setCurrentItem lets a caller move the pager after
 * setup.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.presenters.InteractQuestionsPresenter;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.callBack.ViewPagerPageChangeCallBack;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractQuestionAnalysisAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.presentation.ui.widget.QuestionGroupView;
import com.dralenex.test.presentation.ui.widget.QuestionViewPager;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/*
 * (互动教学练习题答案解析界面)
 */


public class FragmentInteractAnalysises extends BaseLoadDataFragment {
    private String TAG = "FragmentQuestions";
    QuestionGroupView questionGroupView;
    QuestionViewPager questionPaperDetailView;
    InteractQuestionAnalysisAdapter adapter;
    private InteractQuestionsPresenter presenter;
    private static final String ID = "studentLessonPracticeId";
    private static final String TITLE = "title";
    private int currentIndex;
    private String title;
    private String imgDir;

    /**
     * The keys here must match the ones read in initView, and the title uses the TITLE constant on
     * both sides.
     */
    public static FragmentInteractAnalysises newInstance(ArrayList<InteractResult> result,
                                                         int currentIndex, String title, String imgDir) {
        FragmentInteractAnalysises fragmentInteractAnalysises = new FragmentInteractAnalysises();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("result", result);
        bundle.putInt("currentIndex", currentIndex);
        bundle.putString("imgDir", imgDir);
        bundle.putString(TITLE, title);
        fragmentInteractAnalysises.setArguments(bundle);
        return fragmentInteractAnalysises;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        Log.e(TAG, " onAttach");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_analysises;
    }

    /**
     * result.size() is read below, so the arguments from newInstance have to include the list.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Log.e(TAG, " initView");
        Bundle bundle = getArguments();
        ArrayList<InteractResult> result = null;
        if (bundle != null) {
            title = bundle.getString(TITLE);
            currentIndex = bundle.getInt("currentIndex");
            result = bundle.getParcelableArrayList("result");
            imgDir = bundle.getString("imgDir");
        }
        initHeadView(R.id.action_bar_header);
        hiddenRightImage();
        setBackEvent();
        questionGroupView = (QuestionGroupView) view.findViewById(R.id.layout_question_group);
        // The index and count are passed as text, so a start index of 2 with 10 results gives "2"
        // and "10".
        questionGroupView.setData(title, "", currentIndex + "", result.size() + "");
        questionGroupView.setDesVisible(false);
        questionGroupView.setTimerVisible(false);
        questionPaperDetailView = (QuestionViewPager) view.findViewById(R.id.layout_paper_detail);
        // Swiping is enabled in both directions.
        questionPaperDetailView.setSrollToRight(true);
        questionPaperDetailView.setSrollToLeft(true);
        // The pages are added through this fragment's child fragment manager, so they belong to
        // this fragment.
        adapter = new InteractQuestionAnalysisAdapter(getChildFragmentManager());
        adapter.setDatas(result, imgDir);
        questionPaperDetailView.setAdapter(adapter);
        // Each swipe selects the matching page in the header, so the two stay aligned.
        questionPaperDetailView.setViewPagerPageChangeCallBack(new ViewPagerPageChangeCallBack() {
            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                questionGroupView.selectPage(i);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });
        // The starting page is set on both the pager and the header.
        questionPaperDetailView.setCurrentItem(currentIndex);
        questionGroupView.selectPage(currentIndex);
        // A null or empty title leaves the action bar title blank.
        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }
    }

    /**
     * Uses the pager created in initView, so it must not be called before the view is set up.
     */
    public void setCurrentItem(int positon) {
        questionPaperDetailView.setCurrentItem(positon);
    }
}
