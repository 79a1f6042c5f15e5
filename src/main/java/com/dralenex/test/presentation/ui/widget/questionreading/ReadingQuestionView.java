/*
 * Shows a reading question as a stem text plus a ViewPager of sub-questions. setData makes the
 * base initData fill the stem, then builds an Adapter that creates one ChoiceQuestionView per
 * sub-question up front. When the base drag layout moves, scrollUpdate stretches the visible page
 * down to the pager's height.
 */
package com.dralenex.test.presentation.ui.widget.questionreading;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.questionchoice.ChoiceQuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读理解题
 */
public class ReadingQuestionView extends ViewReading {
    ViewPager mViewPager;
    Adapter adapter;

    public ReadingQuestionView(Context context) {
        super(context);
    }

    public ReadingQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_reading;
    }

    @Override
    public void initViewD() {
        mViewPager = (ViewPager) findViewById(R.id.contentView);
        // The support ViewPager clamps limits below 1 to 1 and logs a warning, so at least one
        // page on each side stays attached.
        mViewPager.setOffscreenPageLimit(0);

    }

    @Override
    public void scrollUpdate(int l, int top, int dX, int dY) {//当上下拉动的时候才执行
        int currentItem = mViewPager.getCurrentItem();
        // Finds the page through the Integer tag set in instantiateItem. findViewWithTag compares
        // with equals, so the autoboxed position matches. This needs setData to have installed an
        // adapter and the current page to be instantiated.
        ChoiceQuestionView choiceQuestionView = (ChoiceQuestionView) mViewPager.findViewWithTag(currentItem);
        int left = choiceQuestionView.getLeft();
        int right = choiceQuestionView.getRight();
        int topa = choiceQuestionView.getTop();
        // Keeps the page's left, top and right edges and moves only its bottom to the pager's
        // height, so the page fills the pager after a drag.
        choiceQuestionView.layout(left, topa, right, mViewPager.getHeight());


    }


    @Override
    protected void initData() {
        super.initData();
        // A new adapter is built on every setData call. Adapter copies the questions list with
        // addAll, so the bean and its questions list must be non-null here, even though the base
        // initData accepts a null bean.
        adapter = new Adapter(mContext, mQuestionsBean.getQuestions());
        mViewPager.setAdapter(adapter);
    }

    /**
     * Every page view is created in the constructor and kept by position. instantiateItem and
     * destroyItem only attach and detach those same instances, so a page keeps its state when it
     * scrolls out and back.
     */
    public static class Adapter extends PagerAdapter {
        private Context mContext;
        List<ChoiceQuestionView> views;
        List<Paper.QuestionGroupsBean.QuestionsBean> datas = new ArrayList<>();

        public Adapter(Context context, List<Paper.QuestionGroupsBean.QuestionsBean> data) {
            this.mContext = context;
            datas.addAll(data);
            views = new ArrayList<>();
            ChoiceQuestionView choiceQuestionView;
            for (Paper.QuestionGroupsBean.QuestionsBean childQuestion : data) {
                choiceQuestionView = new ChoiceQuestionView(context);
                choiceQuestionView.setData(childQuestion, true);
                choiceQuestionView.setAnalysis(false);
                views.add(choiceQuestionView);
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ChoiceQuestionView choiceQuestionView = views.get(position);
            // The tag is the page position, and scrollUpdate uses it to find the page on screen.
            choiceQuestionView.setTag(position);
            container.addView(choiceQuestionView);
            return choiceQuestionView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            // datas is initialised at declaration, so the null branch never applies; the count is
            // the number of sub-questions copied in the constructor.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            Log.i("", "in isViewFromObject view: " + view + " object: " + o + " equal: " + (view == (View) o));
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == (View) o;
        }
    }
}
