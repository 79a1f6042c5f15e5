/*
 * Pages through InteractQuestion items for answering, one InteractQuestionFragment per question.
 * getItem creates an empty fragment, and instantiateItem gives it its position, question, paper
 * id, level id and image directory. setDatas can prepend or append questions. setPrimaryItem
 * records the page being shown so callers can reach its fragment.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.InteractQuestion;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.InteractQuestionFragment;

import java.util.ArrayList;
import java.util.List;

//作答页面的ADAPTER
public class InteractQuestionAdapter extends FragmentStatePagerAdapter {
    private String Tag = "QuestionAdapter";

    List<InteractQuestion> datas = new ArrayList<>();
    private String imgDir;
    private long startTime;
    public InteractQuestionAdapter(FragmentManager fm, String imgDir) {
        super(fm);
        this.imgDir = imgDir;
    }


    private String paperId;
    private String levelId;
    /**
     * With addToFirst, new questions go in front. For example, the existing list [q3, q4] plus
     * [q1, q2] becomes [q1, q2, q3, q4]. The paper and level ids are replaced with each call.
     */
    public void setDatas(List<InteractQuestion> datas, boolean addToFirst,String paperId,String levelId){
        if(addToFirst){
            this.datas.addAll(0,datas);
        }else{
            this.datas.addAll(datas);
        }
        this.paperId = paperId;
        this.levelId = levelId;
        notifyDataSetChanged();
    }


    public InteractQuestion getData(int position){
        // A position outside 0 to size-1 returns null here.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    /**
     * 获取数据
     */
    public InteractQuestion getDataInPosition(int position) {
        // Only the upper bound is checked, so a negative position still reaches List.get.
        if (position > datas.size() - 1) {
            return null;
        } else {
            return datas.get(position);
        }
    }

    @Override
    public Fragment getItem(int oposition) {
        return new InteractQuestionFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The data is set after super.instantiateItem. That way both a new fragment from getItem
        // and one restored by FragmentStatePagerAdapter receive the question for this position.
        InteractQuestionFragment fragment = (InteractQuestionFragment) super.instantiateItem(container, position);
        InteractQuestion questionsBean = datas.get(position);
        fragment.setData(position, questionsBean,paperId,levelId,imgDir);
        return fragment;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    InteractQuestionFragment mCurrentFragment;
    public InteractQuestionFragment getmCurrentFragment() {
        return mCurrentFragment;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Any object that is not an InteractQuestionFragment clears the current-fragment
        // reference, so getmCurrentFragment can return null.
        if (object instanceof InteractQuestionFragment){
            mCurrentFragment = (InteractQuestionFragment)object;
        }else{
            mCurrentFragment = null;
        }
        super.setPrimaryItem(container,position,object);
    }
}
