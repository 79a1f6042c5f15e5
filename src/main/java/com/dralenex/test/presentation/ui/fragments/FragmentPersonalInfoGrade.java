/*
 * Shows a list of grades parsed from the JSON list argument and records which one the user picks.
 * The highlighted item comes from the static FragmentPersonalSetting.gradeSelectId. onItemClick
 * writes to that same field, so the pick is shared with any code that reads it. Nothing is
 * submitted to a server from this screen.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.PersonalInfoGradeAdapter;
import com.dralenex.test.presentation.view.PersonalInfoItemView;
import com.dralenex.test.utils.GsonImpl;

import java.util.List;

/**
 * 我的年级
 */

public class FragmentPersonalInfoGrade extends BaseLoadDataFragment implements PersonalInfoItemView {


    private String id;
    private String name;
    private String list;
    private String selectId;
    private List<StudyInfo.GradeItem> mGradeTypeItemList;

    private RecyclerView rlv_region;
    PersonalInfoGradeAdapter mPersonalInfoGradeAdapter;

    /**
     * Use this factory so that initView finds the list under the "list" key in getArguments.
     */
    public static FragmentPersonalInfoGrade newInstance(String id, String name, String list, String selectId) {
        FragmentPersonalInfoGrade fragmentPersonalInfoGrade = new FragmentPersonalInfoGrade();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("list", list);
        args.putString("selectId", selectId);
        fragmentPersonalInfoGrade.setArguments(args);
        return fragmentPersonalInfoGrade;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_grade);
        setBackEvent();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        list = getArguments().getString("list");
        selectId = getArguments().getString("selectId");

        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);


        // GsonToList turns the JSON string into typed GradeItem objects. onItemClick binds this
        // same list again.
        mGradeTypeItemList = GsonImpl.GsonToList(list, StudyInfo.GradeItem.class);
        // The adapter marks the item matching the static gradeSelectId rather than the selectId
        // argument, so an earlier pick stored there takes precedence. Passing this routes taps to
        // onItemClick.
        mPersonalInfoGradeAdapter = new PersonalInfoGradeAdapter(getContext(), this, FragmentPersonalSetting.gradeSelectId);
        rlv_region.setAdapter(mPersonalInfoGradeAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);
        mPersonalInfoGradeAdapter.setDatas(mGradeTypeItemList);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the province layout, from which this screen takes action_bar_header and
        // rlv_region.
        return R.layout.fragment_region_province;
    }




    /**
     * Saves the tapped id to the shared static field, then replaces the adapter with one built
     * around that id so that the highlight moves. The name argument is not used.
     */
    @Override
    public void onItemClick(String id, String name) {
        FragmentPersonalSetting.gradeSelectId = id;
        mPersonalInfoGradeAdapter = new PersonalInfoGradeAdapter(getContext(), this, FragmentPersonalSetting.gradeSelectId);
        rlv_region.setAdapter(mPersonalInfoGradeAdapter);
        mPersonalInfoGradeAdapter.setDatas(mGradeTypeItemList);
    }
}
