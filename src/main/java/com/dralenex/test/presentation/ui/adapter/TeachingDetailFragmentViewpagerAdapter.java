/*
 * Pages of a teaching detail screen, titled by subjectNames: position 0 is a FragmentIntroduce
 * built from the current TeachingDetail, and every other position is a FragmentIntroduCecatalogue
 * that instantiateItem fills with the textbook id, chapters and isClick flag. setTeachingDetail
 * has to run before pages are created, since both kinds read the detail. POSITION_NONE makes
 * notifyDataSetChanged recreate every page so a new detail or flag takes effect, and saveState
 * returning null keeps no page state for restoring.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.presentation.ui.fragments.FragmentIntroduCecatalogue;
import com.dralenex.test.presentation.ui.fragments.FragmentIntroduce;

import java.util.ArrayList;

public class TeachingDetailFragmentViewpagerAdapter extends FragmentStatePagerAdapter {
    private String[] subjectNames;
    private TeachingDetail mTeachingDetail;

    public TeachingDetail getTeachingDetail() {
        return mTeachingDetail;
    }

    public void setTeachingDetail(TeachingDetail teachingDetail) {
        mTeachingDetail = teachingDetail;
    }

    public TeachingDetailFragmentViewpagerAdapter(FragmentManager fm, String[] subjectNames) {
        super(fm);
        this.subjectNames = subjectNames;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? FragmentIntroduce.newInstance(mTeachingDetail) : new FragmentIntroduCecatalogue();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Passed to the catalogue page each time it is instantiated, so set it before
     * notifyDataSetChanged for the change to show.
     */
    private boolean isClick;
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position != 0) {
            // super.instantiateItem returns the existing fragment or calls getItem, which for
            // non-zero positions only makes catalogue fragments, so the cast holds.
            FragmentIntroduCecatalogue fragmentIntroduCecatalogue = (FragmentIntroduCecatalogue) super.instantiateItem(container, position);
            fragmentIntroduCecatalogue.setClick(isClick);
            // The chapters list must be an ArrayList at runtime for this cast to succeed.
            fragmentIntroduCecatalogue.setData(getTeachingDetail().getTextbookId(), (ArrayList) getTeachingDetail().getChapters(),isClick);
            return fragmentIntroduCecatalogue;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return subjectNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjectNames[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
