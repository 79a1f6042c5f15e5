/*
 * Supplies a view pager with one FragmentInteractiveTeachingItem page per TeachingSubject in the
 * given list. Each page gets its subject, the grade id fixed at construction and its own index.
 * Tab titles come from the same list, so titles and pages line up by position. As a
 * FragmentStatePagerAdapter it lets the pager drop and rebuild page fragments, so getItem must
 * build a new fragment each time it is asked.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.presentation.ui.fragments.FragmentInteractiveTeachingItem;

import java.util.List;

public class TeachingItemFragmentViewpagerAdapter extends FragmentStatePagerAdapter {

    private List<TeachingSubject> mTeachingSubjectList;
    private String mGradeId;

    public TeachingItemFragmentViewpagerAdapter(FragmentManager fm, List<TeachingSubject> teachingSubjectList, String gradeId) {
        super(fm);
        mTeachingSubjectList = teachingSubjectList;
        Log.e("传输Adapter构造", gradeId);
        mGradeId = gradeId;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("SubjectGradeKnowledge", "getItem加载的title:" + mTeachingSubjectList.get(position).getSubjectName());
        Log.e("传输AdaptergetItem", mGradeId);
        return FragmentInteractiveTeachingItem.newInstance(mTeachingSubjectList.get(position), mGradeId, position);
    }

    @Override
    public int getCount() {
        // The page count is read straight from the list, so the list must be non-null before the
        // pager asks for it.
        return mTeachingSubjectList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.e("SubjectGradeKnowledge", "getPageTitle加载的title:" + mTeachingSubjectList.get(position).getSubjectName());
        // The title is the trimmed subject name, while the fragment receives the subject object
        // untouched.
        return mTeachingSubjectList.get(position).getSubjectName().trim();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates unchanged, so the superclass still removes the fragment and keeps its saved
        // state for when the page comes back.
        super.destroyItem(container, position, object);
    }
}
