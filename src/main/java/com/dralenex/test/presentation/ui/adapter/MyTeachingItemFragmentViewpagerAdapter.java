/*
 * Supplies a ViewPager with one page per teaching subject, each page a FragmentMyTeachingItem
 * built from that subject, the shared grade id and the page index, while page count and tab titles
 * are read from the same subject list.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.presentation.ui.fragments.FragmentMyTeachingItem;

import java.util.List;

/**
 * 教师 我的教学FragmentAdapter
 */
public class MyTeachingItemFragmentViewpagerAdapter extends FragmentStatePagerAdapter {
    private List<TeachingSubject> mTeachingSubjectList;
    private String mGradeId;


    /**
     * The subject list is held by reference and the grade id is fixed for every page, so another
     * grade needs a new adapter.
     */
    public MyTeachingItemFragmentViewpagerAdapter(FragmentManager fm, List<TeachingSubject> tsa, String gradeId) {
        super(fm);
        mTeachingSubjectList = tsa;
        Log.e("传输Adapter构造", gradeId);
        mGradeId = gradeId;
    }

    @Override
    public Fragment getItem(int i) {
        Log.e("SubjectGradeKnowledge", "getItem加载的title:" + mTeachingSubjectList.get(i).getSubjectName());
        Log.e("传输AdaptergetItem", mGradeId);
        // FragmentStatePagerAdapter drops pages outside its kept range, so this may run again for
        // a position and must build a fresh fragment each time.
        return FragmentMyTeachingItem.newInstance(mTeachingSubjectList.get(i), mGradeId,i);
    }

    @Override
    public int getCount() {
        return mTeachingSubjectList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.e("SubjectGradeKnowledge","getPageTitle加载的title:" + mTeachingSubjectList.get(position).getSubjectName());

        // The title is trimmed, so a name of " Math " shows as "Math".
        return mTeachingSubjectList.get(position).getSubjectName().trim();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
