/*
 * Pages through knowledge questions in a ViewPager with one FragmentKnowledgeQuestion per item and
 * no extra page. The list is created empty and setDatas only appends to it, so items build up
 * across calls. instantiateItem passes each page its position and question whenever a fragment
 * attaches, whether fresh or restored.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.KnowledgeQuestion;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeQuestion;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeQuestionAdapter extends FragmentStatePagerAdapter {
	private String Tag="QuestionAdapter";
	
    private long startTime;

    List<KnowledgeQuestion> datas = new ArrayList<>();

    public void setDatas(List<KnowledgeQuestion> datas) {
        // Appends rather than replaces. Calling this twice with the same list shows each question
        // twice.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns null past the end. With 3 items, position 3 gives null.
     */
    public Paper.QuestionGroupsBean.QuestionsBean getDataInPosition(int position) {
        return position > datas.size() - 1 ? null : datas.get(position);
    }

    public KnowledgeQuestionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
            fragment = new FragmentKnowledgeQuestion();
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentKnowledgeQuestion fragment;
            // Data is set on every attach because state restore can hand back an existing fragment
            // without calling getItem.
            fragment = (FragmentKnowledgeQuestion) super.instantiateItem(container, position);
            KnowledgeQuestion questionsBean = datas.get(position);
            fragment.setData(position, questionsBean);
        return fragment;
    }

    @Override
    public int getCount() {
        // The list is created with the adapter and never reassigned, so no null check is needed.
        return  datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
