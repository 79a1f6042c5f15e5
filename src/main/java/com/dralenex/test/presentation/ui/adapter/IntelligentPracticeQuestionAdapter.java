/*
 * Pages through a practice paper's questions in a ViewPager and adds one extra last page for
 * committing the paper. FragmentStatePagerAdapter asks getItem for a fresh fragment, and
 * instantiateItem then pushes data into whichever fragment comes back, whether new or restored.
 * setDatas must come before the pager shows pages, and setStartTime feeds the commit page.
 * setPrimaryItem records the visible question fragment for getmCurrentFragment.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPracticeCommitPaper;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestion;

import java.util.List;

public class IntelligentPracticeQuestionAdapter extends FragmentStatePagerAdapter {

    List<Paper.QuestionGroupsBean.QuestionsBean> datas;
    private Paper mPaper;
    private String studentLessonPracticeId;
    private long startTime;

    /**
     * Replaces the list reference and the paper, then rebuilds the pages. The paper must not be
     * null, since its id is read here.
     */
    public void setDatas(Paper paper, List<Paper.QuestionGroupsBean.QuestionsBean> datas,String studentLessonPraticeId) {
        this.datas = datas;
        this.mPaper = paper;
        this.studentLessonPracticeId = paper.getStudentLessonPracticeId();
        notifyDataSetChanged();
    }

    /**
     * Returns null for an index past the last question. With 5 questions, position 5 (the commit
     * page) gives null. Negative positions are not guarded and go straight to List.get.
     */
    public Paper.QuestionGroupsBean.QuestionsBean getDataInPosition(int position) {
        return position > datas.size() - 1 ? null : datas.get(position);
    }

    public IntelligentPracticeQuestionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // With 5 questions getCount is 6, so position 5 is the commit page and positions 0 to 4
        // are questions.
        if (position == getCount() - 1) {
            fragment = new FragmentIntelligentPracticeCommitPaper();
        } else {
            fragment = new FragmentQuestion();
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Data is set here rather than in getItem because a fragment restored from saved state is
        // returned without getItem being called.
        BaseFragment fragment;
        if (position == getCount() - 1) {
            // The commit page gets the paper and start time as they are when it attaches. A later
            // setStartTime reaches it only when the page is instantiated again.
            fragment = (FragmentIntelligentPracticeCommitPaper) super.instantiateItem(container, position);
            ((FragmentIntelligentPracticeCommitPaper) fragment).setData(this.mPaper,startTime);
        } else {
            fragment = (FragmentQuestion) super.instantiateItem(container, position);
            Paper.QuestionGroupsBean.QuestionsBean questionsBean = datas.get(position);
            ((FragmentQuestion) fragment).setData(position, questionsBean,studentLessonPracticeId);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Adds one to the question count for the commit page, so an empty list still yields that
        // one page. While no list is set, the count is zero.
        return datas == null ? 0 : datas.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }


    FragmentQuestion mCurrentFragment;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // Any other page, such as the commit page, clears the reference, so getmCurrentFragment
        // returns null there.
        if (object instanceof FragmentQuestion) {
            mCurrentFragment = (FragmentQuestion) object;
        } else {
            mCurrentFragment = null;
        }

        super.setPrimaryItem(container, position, object);
    }

    public FragmentQuestion getmCurrentFragment() {
        return mCurrentFragment;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
