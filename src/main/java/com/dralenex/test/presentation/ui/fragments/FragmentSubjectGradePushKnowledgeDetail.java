/*
 * Hosts a pager with one tab per name in subjectNames, and
 * SubjectGradeKnowledgeFragmentViewpagerAdapter supplies the pages through the child fragment
 * manager. A MagicIndicator CommonNavigator draws the tab titles and a line indicator,
 * ViewPagerHelper keeps them in step with the pager, and tapping a title switches to its page. On
 * setup the pager opens on the subject saved under recordSubjectName in UserInfoUtil, which the
 * detail pages write when the user makes a selection.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.SubjectGradeKnowledgeFragmentViewpagerAdapter;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 科目年级推送知识点 详情类型选择界面
 */
public class FragmentSubjectGradePushKnowledgeDetail extends BaseLoadDataFragment {


    SubjectGradeKnowledgeFragmentViewpagerAdapter mSubjectGradeKnowledgeFragmentViewpagerAdapter;

    ViewPager vp_subjectgradedetail;
    MagicIndicator magicIndicator;

    /**
     * The array order sets the tab and page positions. The navigator and the pager adapter both
     * read this same array, so titles and pages line up.
     */
    String[] subjectNames = {"数学", "英语"};

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("选择科目");
        setBackEvent();

        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjectNames == null ? 0 : subjectNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The normal, selected and text colors are all the same opaque blue, so titles do
                // not change color on selection and only the line indicator marks the current tab.
                colorTransitionPagerTitleView.setNormalColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setSelectedColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setText(subjectNames[index]);
                colorTransitionPagerTitleView.setTextColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // index is captured per title, so each title switches to its own page.
                        vp_subjectgradedetail.setCurrentItem(index);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.argb(255, 41, 126, 218));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        vp_subjectgradedetail = (ViewPager) view.findViewById(R.id.vp_subjectgradedetail);

        mSubjectGradeKnowledgeFragmentViewpagerAdapter = new SubjectGradeKnowledgeFragmentViewpagerAdapter(getChildFragmentManager(), subjectNames);
        vp_subjectgradedetail.setAdapter(mSubjectGradeKnowledgeFragmentViewpagerAdapter);
        // Passes the pager's scroll and page-selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(magicIndicator, vp_subjectgradedetail);

        // ViewPager does not accept a limit below 1 and falls back to its default of 1, so
        // neighbouring pages are still created in advance.
        vp_subjectgradedetail.setOffscreenPageLimit(0);

        String recordSubjectName = UserInfoUtil.instance().get("recordSubjectName");
        String subjectName = "";
        if (TextUtils.isEmpty(recordSubjectName)) {
            subjectName = "";
        } else {
            subjectName = recordSubjectName;
        }
        // Picks the tab whose name equals the saved subject. With no match, including an empty or
        // missing record, the position stays 0. For example, a saved "英语" gives position 1.
        int postion = 0;
        for (int i = 0; i < subjectNames.length; i++) {
            if (subjectNames[i].equals(subjectName)) {
                postion = i;
            }
        }
        vp_subjectgradedetail.setCurrentItem(postion);
    }

    /**
     * Takes no arguments; the starting tab comes from UserInfoUtil instead.
     */
    public static FragmentSubjectGradePushKnowledgeDetail newInstance() {
        FragmentSubjectGradePushKnowledgeDetail fragmentSubjectGradePushKnowledgeDetail = new FragmentSubjectGradePushKnowledgeDetail();
        return fragmentSubjectGradePushKnowledgeDetail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subjectgradepushknowledgedetail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
