/*
 * Pages through the results of an answered paper, one analysis page per QuestionResultsBean, under
 * a header group view. newInstance packs the results, the start position and the header texts into
 * arguments. initView unpacks them, builds the pager with a QuestionAnalysisAdapter and registers
 * a page-change callback. On each reported page change, and once for the starting position, the
 * header is told which page is selected and its background is set from whether that result was
 * correct.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.presentation.ui.AppActivity;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.QuestionAnalysisAdapter;
import com.dralenex.test.presentation.ui.callBack.ViewPagerPageChangeCallBack;
import com.dralenex.test.presentation.ui.widget.QuestionGroupView;
import com.dralenex.test.presentation.ui.widget.QuestionScrollViewPager;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentQuestionAnalysises extends BaseFragment {

    QuestionGroupView questionGroupView;
    QuestionScrollViewPager questionPaperDetailView;

    List<PaperResult.QuestionResultsBean> results;
    private int postion;
    private static final String RESULT = "result";
    private static final String POSITION = "position";
    private static final String TITLE = "title";
    private static final String USEDTIME = "used_time";
    private static final String SECONDTIME = "second_time";
    private String title;
    private String count;
    private String secondTitle;
    private String usedTime;

    /**
     * secondTitle is stored under SECONDTIME and usedTime under USEDTIME; initView reads them back
     * with the same pairing, so the two keys must stay matched if either is renamed.
     */
    public static FragmentQuestionAnalysises newInstance(ArrayList<PaperResult.QuestionResultsBean> results, int positon,
                                                         String title, String secondTitle, String usedTime) {

        FragmentQuestionAnalysises fragmentQuestionAnalysises = new FragmentQuestionAnalysises();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(RESULT, results);
        bundle.putInt(POSITION, positon);
        bundle.putString(TITLE, title);
        bundle.putString(USEDTIME, usedTime);
        bundle.putString(SECONDTIME, secondTitle);

        fragmentQuestionAnalysises.setArguments(bundle);
        return fragmentQuestionAnalysises;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_analysises;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            results = bundle.getParcelableArrayList(RESULT);
            postion = bundle.getInt(POSITION);
            title = bundle.getString(TITLE);
            // count is the number of results as text, for example a list of 12 results gives "12",
            // and is passed to the group view in setData.
            count = String.valueOf(results.size());
            usedTime = bundle.getString(USEDTIME);
            secondTitle = bundle.getString(SECONDTIME);
        }
        initHeadView(R.id.action_bar_header);
        setBackEvent();
        // The right header button starts DisplayActivity and finishes the hosting activity.
        setTVRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DisplayActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // A null or empty title falls back to an empty action title.
        if (!StringUtils.isEmpty(title)) {
            setActionTitle(title);
        } else {
            setActionTitle("");
        }

        questionGroupView = (QuestionGroupView) view.findViewById(R.id.layout_question_group);
        questionPaperDetailView = (QuestionScrollViewPager) view.findViewById(R.id.layout_paper_detail);
        questionPaperDetailView.setScrollble(true);
        // The cast requires the host activity to be an AppActivity; the adapter's pages are
        // managed by that activity's support fragment manager.
        QuestionAnalysisAdapter adapter = new QuestionAnalysisAdapter(((AppActivity) getActivity()).getSupportFragmentManager());
        questionPaperDetailView.setAdapter(adapter);
        questionPaperDetailView.setScrollble(true);
        adapter.setDatas(results);
        // Keeps the header selection and background in step with the page changes the pager
        // reports.
        questionPaperDetailView.setViewPagerPageChangeCallBack(new ViewPagerPageChangeCallBack() {
            @Override
            public void onPageSelected(int postion) {
                changeGroupViewBg(postion);
                questionGroupView.selectPage(postion);
            }
        });

        questionGroupView.setData(secondTitle, usedTime, count);

        // The header is synced directly for the starting position instead of relying on the
        // page-change callback for it.
        questionPaperDetailView.setCurrentItem(postion);
        questionGroupView.selectPage(postion);
        changeGroupViewBg(postion);

    }

    /**
     * Positions at or past the end of results are ignored and leave the current background; with 5
     * results, position 4 is tinted and position 5 is not. A correct result gets color_e3fcea, any
     * other gets color_fce3e3.
     */
    private void changeGroupViewBg(int postion) {
        if (postion < results.size()) {
            PaperResult.QuestionResultsBean result = results.get(postion);
            if (result.isCorrect()) {
                questionGroupView.setBackgroundColor(getResources().getColor(R.color.color_e3fcea));
            } else {
                questionGroupView.setBackgroundColor(getResources().getColor(R.color.color_fce3e3));
            }
        }
    }


}
