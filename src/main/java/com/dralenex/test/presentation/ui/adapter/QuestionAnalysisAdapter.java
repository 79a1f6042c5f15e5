/*
 * Pages through a paper's per-question results, with one FragmentQuestionAnalysis per result and
 * no extra trailing page. setDatas swaps in the result list and refreshes. Each page is built by
 * newInstance from the result's question id and question-result id, and a null list yields zero
 * pages.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestionAnalysis;

import java.util.List;

public class QuestionAnalysisAdapter extends FragmentStatePagerAdapter {
    List<PaperResult.QuestionResultsBean> datas;
    private Paper mPaper;

    public void setDatas(List<PaperResult.QuestionResultsBean> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public QuestionAnalysisAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PaperResult.QuestionResultsBean data = datas.get(position);
        // Only the two ids are handed to the fragment, not the result object itself.
        return FragmentQuestionAnalysis.newInstance(data.getQuestionId(),data.getQuestionResultId());
    }

    @Override
    public int getCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
