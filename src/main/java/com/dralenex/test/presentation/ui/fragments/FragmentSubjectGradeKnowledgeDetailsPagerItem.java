/*
 * Shows one subject's knowledge-point details in an expandable list, for the grade last saved in
 * UserInfoUtil. initView takes the subject from the arguments, builds the presenter and an adapter
 * that also receives this fragment, and binds them to the ExpandableListView. Each onResume asks
 * the presenter for data by student passport id, grade and subject, and the results arrive in
 * loadDataSuccess. A selection reported through gotoSubjectGradePushKnowledgeList is saved back to
 * UserInfoUtil, and then this fragment is removed.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.presentation.presenters.SubjectGradePushKnowledgeDetailPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.SubjectGradeKnowledgeDetailsExpandAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeDetailView;

import java.util.List;

/**
 * 各科目年级推送知识点的详情界面
 */
public class FragmentSubjectGradeKnowledgeDetailsPagerItem extends BaseLoadDataFragment implements SubjectGradePushKnowledgeDetailView {
    ExpandableListView elv_details;

    private String subjectName;
    private String gradeName;

    SubjectGradePushKnowledgeDetailPresenter mDetailPresenter;
    SubjectGradeKnowledgeDetailsExpandAdapter mSubjectGradeKnowledgeDetailsExpandAdapter;

    public static FragmentSubjectGradeKnowledgeDetailsPagerItem newInstance(String subjectName) {
        FragmentSubjectGradeKnowledgeDetailsPagerItem fragmentSubjectGradeKnowledgeDetailsPagerItem = new FragmentSubjectGradeKnowledgeDetailsPagerItem();
        Bundle bundle = new Bundle();
        bundle.putString("subjectName", subjectName);
        fragmentSubjectGradeKnowledgeDetailsPagerItem.setArguments(bundle);
        return fragmentSubjectGradeKnowledgeDetailsPagerItem;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);

        // The fragment must be created through newInstance, because the subject is read from its
        // arguments.
        subjectName = getArguments().getString("subjectName");
        String recordGradeName = UserInfoUtil.instance().get("recordGradeName");
        // A missing or empty saved grade is sent as "" rather than null.
        if (TextUtils.isEmpty(recordGradeName)) {
            gradeName = "";
        } else {
            gradeName = recordGradeName;
        }

        mDetailPresenter = new SubjectGradePushKnowledgeDetailPresenter(this);

        mSubjectGradeKnowledgeDetailsExpandAdapter = new SubjectGradeKnowledgeDetailsExpandAdapter(getContext(), this);

        elv_details = (ExpandableListView) view.findViewById(R.id.elv_details);

        elv_details.setGroupIndicator(null);

        elv_details.setAdapter(mSubjectGradeKnowledgeDetailsExpandAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses gradeName as it was read in initView, not a fresh value from UserInfoUtil.
        mDetailPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeName, subjectName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subjetgradeknwoledgedetailspageitem;
    }

    @Override
    public void gotoSubjectGradePushKnowledgeList(String gradeId, String subjectId) {
        Log.e("科目选择去列表", "去知识点列表:" + gradeId + " " + subjectId);
        // Saves subjectId under recordSubjectName and gradeId under recordGradeName.
        // FragmentSubjectGradePushKnowledgeDetail reads recordSubjectName to pick its starting
        // tab, and initView here reads recordGradeName.
        UserInfoUtil.instance().put("recordSubjectName", subjectId);
        UserInfoUtil.instance().put("recordGradeName", gradeId);
        removeFragmentNotCloseActivity();
    }

    @Override
    public void loadDataSuccess(final List<SubjectGradeKnowledgeDetail> list) {
        mSubjectGradeKnowledgeDetailsExpandAdapter.setData(list);
        // Opens the first group by default. The listener registered next keeps only one group
        // open: when a group expands, it collapses every other index below list.size(). Group 0 is
        // expanded before the listener exists, so that first expansion collapses nothing.
        elv_details.expandGroup(0);
        elv_details.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < list.size(); i++) {
                    if (groupPosition != i) {
                        elv_details.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void showError(String errorCode, String msg) {
        super.showError(errorCode, msg);
    }
}
