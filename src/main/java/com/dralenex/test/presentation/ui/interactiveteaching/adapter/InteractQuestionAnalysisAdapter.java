/*
 * Pages through InteractResult items for the analysis view, creating each FragmentInteractAnalysis
 * with its result, position and image directory. setDatas appends results. The overridden
 * notifyDataSetChanged and getItemPosition make the ViewPager drop pages that already exist.
 * setPrimaryItem tracks the fragment currently shown.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralenex.test.presentation.ui.interactiveteaching.fragment.FragmentInteractAnalysis;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;

import java.util.ArrayList;
import java.util.List;

//解析页面的ADAPTER
public class InteractQuestionAnalysisAdapter extends FragmentStatePagerAdapter {
    private String Tag = "QuestionAdapter";

    List<InteractResult> datas = new ArrayList<>();
    private String imgDir;
    private long startTime;
    public InteractQuestionAnalysisAdapter(FragmentManager fm) {
        super(fm);
    }

    private String paperId;
    private String levelId;
    /**
     * Results are appended, not replaced. imgDir is taken from the latest call and used only for
     * pages created after that.
     */
    public void setDatas(List<InteractResult> datas,String imgDir){
        this.datas.addAll(datas);
        this.imgDir = imgDir;
        notifyDataSetChanged();
    }


    /**
     * 获取数据
     */
    public InteractResult getDataInPosition(int position) {
        if (position > datas.size() - 1) {
            return null;
        } else {
            return datas.get(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike the answering adapter, the data goes into the fragment when it is created. A page
        // restored from saved state keeps its original arguments.
        return FragmentInteractAnalysis.newInstance(datas.get(position),position,imgDir);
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


    FragmentInteractAnalysis mCurrentFragment;
    public FragmentInteractAnalysis getmCurrentFragment() {
        return mCurrentFragment;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof FragmentInteractAnalysis){
            mCurrentFragment = (FragmentInteractAnalysis)object;
        }else{
            mCurrentFragment = null;
        }
        super.setPrimaryItem(container,position,object);
    }
    private int mChildCount = 0;

    /**
     * The page count is saved before the ViewPager is notified, so the getItemPosition calls that
     * follow can use it.
     */
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // Forces existing pages to be recreated after a data change
    @Override
    public int getItemPosition(Object object) {
        // The counter goes down by one per call, not per page. With 3 items, the next three
        // getItemPosition calls return POSITION_NONE and later calls fall back to the default. Any
        // count left unused is used up by later calls.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
