/*
 * Backs a ViewPager with one page per entry in subjectNames. The page count and each tab title
 * come from that array. The fragment at position 0 is a FragmentErrorCollectListNew, and every
 * later position gets a FragmentErrorCollectSubject2.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectListNew;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectSubject2;

public class ErrorTabFragmentViewpagerAdapter extends FragmentPagerAdapter {
    private String[] subjectNames;

    public ErrorTabFragmentViewpagerAdapter(FragmentManager fm, String[] subjectNames) {
        super(fm);
        this.subjectNames = subjectNames;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the position decides the fragment type; the subject name at that position is not
        // passed to the fragment.
        if (position == 0) {
            return FragmentErrorCollectListNew.newInstance("", "", "");
        } else {
            return FragmentErrorCollectSubject2.newInstance("");
        }

    }

    @Override
    public int getCount() {
        // The array length alone sets the number of pages, so subjectNames must be non-null, and
        // getPageTitle indexes it only within that range.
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
