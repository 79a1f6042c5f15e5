/*
 * Hosts a two-page ViewPager under a hand-made tab header, where each tab is a clickable layout
 * holding a label and an underline view. Tapping a tab restyles the header and moves the pager.
 * Swiping fires onPageSelected, which restyles the header to match. Either way the header and the
 * shown page end up on the same index. newSelected and fenleiSelected are the only styling
 * routines, and each one highlights exactly one tab and dims the other. The page fragments come
 * from ErrorTabFragmentViewpagerAdapter, which receives the two titles below.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.ErrorTabFragmentViewpagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FragmentErrorCollectTab extends BaseLoadDataFragment {
    RelativeLayout rl_new, rl_fenlei;
    TextView tv_new, tv_fenlei;
    View view_new, view_fenlei;
    ViewPager vp_subjectgradedetail;
    /**
     * The order of these titles is the page order. Index 0 is the rl_new tab and index 1 is the
     * rl_fenlei tab, matching the setCurrentItem calls below.
     */
    String[] subjectNames = new String[]{
            "最新", "分类"
    };
    ErrorTabFragmentViewpagerAdapter mErrorTabFragmentViewpagerAdapter;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("错题与收藏");
        setBackEvent();
        rl_new = (RelativeLayout) v.findViewById(R.id.rl_new);
        rl_fenlei = (RelativeLayout) v.findViewById(R.id.rl_fenlei);
        tv_new = (TextView) v.findViewById(R.id.tv_new);
        tv_fenlei = (TextView) v.findViewById(R.id.tv_fenlei);
        view_new = v.findViewById(R.id.view_new);
        view_fenlei = v.findViewById(R.id.view_fenlei);

        vp_subjectgradedetail = (ViewPager) v.findViewById(R.id.vp_subjectgradedetail);
        // The child fragment manager nests the page fragments inside this fragment rather than in
        // the activity.
        mErrorTabFragmentViewpagerAdapter = new ErrorTabFragmentViewpagerAdapter(getChildFragmentManager(), subjectNames);
        vp_subjectgradedetail.setAdapter(mErrorTabFragmentViewpagerAdapter);
        // ViewPager treats any limit below 1 as 1, so with two pages both stay alive after they
        // are first created.
        vp_subjectgradedetail.setOffscreenPageLimit(0);

        rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The header is restyled at once. If the page changes, setCurrentItem also
                // triggers onPageSelected, which applies the same styling again.
                newSelected();
                vp_subjectgradedetail.setCurrentItem(0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rl_fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                fenleiSelected();
                vp_subjectgradedetail.setCurrentItem(1);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        vp_subjectgradedetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Any position other than 0 styles the second tab. With two pages, that can only
                // be position 1.
                if (position == 0) {
                    newSelected();
                } else {
                    fenleiSelected();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts on item 0, and onPageSelected is not fired for that first page, so the
        // header is styled by hand here.
        newSelected();

    }

    /**
     * Selected label is rgb(68,138,255) with its underline shown, and the other label is
     * rgb(71,71,71) with its underline GONE. fenleiSelected applies the mirror image.
     */
    void newSelected() {
        tv_fenlei.setTextColor(Color.rgb(71, 71, 71));
        view_fenlei.setVisibility(View.GONE);

        tv_new.setTextColor(Color.rgb(68, 138, 255));
        view_new.setVisibility(View.VISIBLE);

    }

    void fenleiSelected() {
        tv_new.setTextColor(Color.rgb(71, 71, 71));
        view_new.setVisibility(View.GONE);

        tv_fenlei.setTextColor(Color.rgb(68, 138, 255));
        view_fenlei.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other fragments here, no arguments bundle is attached.
     */
    public static FragmentErrorCollectTab newInstance() {
        FragmentErrorCollectTab fragmentErrorCollectTab = new FragmentErrorCollectTab();
        return fragmentErrorCollectTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_errorcollect_tab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
