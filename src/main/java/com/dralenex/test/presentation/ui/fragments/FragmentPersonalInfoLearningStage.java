/*
 * Lists learning stages parsed from the JSON list argument and records the user's choice. The
 * static FragmentPersonalSetting.gradeTypeSelectId decides which item is highlighted. onItemClick
 * updates that field and rebinds the list, so the choice persists in shared state after this
 * screen closes. No request is sent from this screen.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.PersonalInfoAdapter;
import com.dralenex.test.presentation.view.PersonalInfoItemView;
import com.dralenex.test.utils.GsonImpl;

import java.util.List;

/**
 * 我的学习阶段
 */

public class FragmentPersonalInfoLearningStage extends BaseLoadDataFragment implements PersonalInfoItemView {


    private String id;
    private String name;
    private String list;
    private String selectId;
    private List<StudyInfo.GradeTypeItem> mGradeTypeItemList;

    private RecyclerView rlv_region;
    PersonalInfoAdapter mPersonalInfoAdapter;

    /**
     * Use this factory so that initView finds the list under the "list" key in getArguments.
     */
    public static FragmentPersonalInfoLearningStage newInstance(String id, String name, String list, String selectId) {
        FragmentPersonalInfoLearningStage fragmentPersonalInfoLearningStage = new FragmentPersonalInfoLearningStage();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("list", list);
        args.putString("selectId", selectId);
        fragmentPersonalInfoLearningStage.setArguments(args);
        return fragmentPersonalInfoLearningStage;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_learning_stage);
        setBackEvent();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        list = getArguments().getString("list");
        selectId = getArguments().getString("selectId");

        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);


        // Parses the JSON string into GradeTypeItem objects. onItemClick binds the same list again
        // after each tap.
        mGradeTypeItemList = GsonImpl.GsonToList(list, StudyInfo.GradeTypeItem.class);
        // Highlighting follows the static gradeTypeSelectId, not the selectId argument, so a stage
        // stored there earlier stays marked. Passing this routes taps back to onItemClick.
        mPersonalInfoAdapter = new PersonalInfoAdapter(getContext(), this, FragmentPersonalSetting.gradeTypeSelectId);
        rlv_region.setAdapter(mPersonalInfoAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);
        mPersonalInfoAdapter.setDatas(mGradeTypeItemList);
    }

    @Override
    protected int getLayoutId() {
        // Shares the province layout, from which this screen takes action_bar_header and
        // rlv_region.
        return R.layout.fragment_region_province;
    }




    /**
     * Writes the tapped id to the shared static field, then builds a new adapter around it so that
     * the marked row changes. The name argument is ignored here.
     */
    @Override
    public void onItemClick(String id, String name) {
        FragmentPersonalSetting.gradeTypeSelectId = id;
        mPersonalInfoAdapter = new PersonalInfoAdapter(getContext(), this, FragmentPersonalSetting.gradeTypeSelectId);
        rlv_region.setAdapter(mPersonalInfoAdapter);
        mPersonalInfoAdapter.setDatas(mGradeTypeItemList);
    }
}
