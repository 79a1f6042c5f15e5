/*
 * Supplies one ViewPager page per subject name, each a
 * FragmentSubjectGradeKnowledgeDetailsPagerItem made from that name and titled with it.
 * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only for a
 * position that has no fragment yet.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.dralenex.test.presentation.ui.fragments.FragmentSubjectGradeKnowledgeDetailsPagerItem;

public class SubjectGradeKnowledgeFragmentViewpagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length is the page count and positions index it directly, so it must be non-null.
     */
    private String[] subjectNames;

    public SubjectGradeKnowledgeFragmentViewpagerAdapter(FragmentManager supportFragmentManager, String[] subjectNames) {
        super(supportFragmentManager);
        this.subjectNames = subjectNames;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("SubjectGradeKnowledge", "getItem加载的title:" + subjectNames[position]);
        return FragmentSubjectGradeKnowledgeDetailsPagerItem.newInstance(subjectNames[position]);
    }

    @Override
    public int getCount() {
        return subjectNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.e("SubjectGradeKnowledge", "getPageTitle加载的title:" + subjectNames[position]);
        return subjectNames[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
