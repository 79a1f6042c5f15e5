/*
 * Drives a fragment pager for answering a paper: one FragmentQuestion page per question, plus one
 * extra FragmentCommitPaper page at the end. setDatas stores the paper, the question list and the
 * practice id, then refreshes the pager. getItem only creates empty fragments and instantiateItem
 * fills them, so every attach gets current data, including a fragment restored from saved state.
 * setPrimaryItem keeps the visible question fragment available through getmCurrentFragment.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentCommitPaper;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestion;

import java.util.List;

public class QuestionAdapter extends FragmentStatePagerAdapter {

    private String Tag = "QuestionAdapter";

    List<Paper.QuestionGroupsBean.QuestionsBean> datas;
    FragmentQuestion mCurrentFragment;
    private Paper mPaper;
    private long startTime;
    //作业id
    private String studentLessonPraticeId;

    public String getStudentLessonPraticeId() {
        return studentLessonPraticeId;
    }

    public void setStudentLessonPraticeId(String studentLessonPraticeId) {
        this.studentLessonPraticeId = studentLessonPraticeId;
    }

    public void setDatas(Paper paper, List<Paper.QuestionGroupsBean.QuestionsBean> list, String studentLessonPraticeId) {
        this.datas = list;
        this.mPaper = paper;
        this.studentLessonPraticeId = studentLessonPraticeId;
        notifyDataSetChanged();
    }

    /**
     * Returns null for any index past the last question, which covers the commit page: with 5
     * questions, position 5 gives null.
     */
    public Paper.QuestionGroupsBean.QuestionsBean getDataInPosition(int position){
        if(position > datas.size()-1){
            return null;
        }else{
            return datas.get(position);
        }
    }

    public QuestionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // The last index is the commit page because getCount adds one slot after the questions.
        if(position==getCount()-1){
            //最后一个是提交页面
            FragmentCommitPaper fragment = new FragmentCommitPaper();
            return fragment;
        }else{
            FragmentQuestion fragment = new FragmentQuestion();
            return fragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(position==getCount()-1){
            FragmentCommitPaper fragment = (FragmentCommitPaper) super.instantiateItem(container, position);
            // The commit page gets whatever start time was set through setStartTime at the moment
            // this page is attached.
            fragment.setData(mPaper,startTime);
            return fragment;
        }else{
            FragmentQuestion fragment = (FragmentQuestion) super.instantiateItem(container, position);
            Paper.QuestionGroupsBean.QuestionsBean data = datas.get(position);
            fragment.setData(position, data,studentLessonPraticeId);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // Having no list yet gives an empty pager, not a lone commit page; otherwise one slot is
        // added, so 10 questions give 11 pages.
        return datas==null?0:datas.size()+1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public void setStartTime(long time) {
        startTime = time;
    }
    public FragmentQuestion getmCurrentFragment() {
        return mCurrentFragment;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // While the commit page is primary the current question is null, so callers of
        // getmCurrentFragment must handle null.
        if (object instanceof FragmentQuestion) {
            mCurrentFragment = (FragmentQuestion) object;
        } else {
            mCurrentFragment = null;
        }
        super.setPrimaryItem(container, position, object);
    }

}
