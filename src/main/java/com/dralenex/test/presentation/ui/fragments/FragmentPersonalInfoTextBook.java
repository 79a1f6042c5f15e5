/*
 * Lists textbook editions parsed from the JSON list argument and records the one the user taps.
 * The static FragmentPersonalSetting.textbookSelectId decides which row is highlighted.
 * onItemClick updates that field and rebinds the list, so the selection lives in shared state
 * rather than in this fragment. No request is sent from this screen.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.PersonalInfoTextBookAdapter;
import com.dralenex.test.presentation.view.PersonalInfoItemView;
import com.dralenex.test.utils.GsonImpl;

import java.util.List;

/**
 * 教材版本
 */

public class FragmentPersonalInfoTextBook extends BaseLoadDataFragment implements PersonalInfoItemView {


    private String id;
    private String name;
    private String list;
    private String selectId;
    private List<StudyInfo.TextbookItem> mTextbookItemList;

    private RecyclerView rlv_region;
    PersonalInfoTextBookAdapter mPersonalInfoTextBookAdapter;

    /**
     * Use this factory so that initView finds the list under the "list" key in getArguments.
     */
    public static FragmentPersonalInfoTextBook newInstance(String id, String name, String list, String selectId) {
        FragmentPersonalInfoTextBook fragmentPersonalInfoTextBook = new FragmentPersonalInfoTextBook();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("list", list);
        args.putString("selectId", selectId);
        fragmentPersonalInfoTextBook.setArguments(args);
        return fragmentPersonalInfoTextBook;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_textbook);
        setBackEvent();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        list = getArguments().getString("list");
        selectId = getArguments().getString("selectId");

        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);



        // Parses the JSON string into TextbookItem objects. onItemClick binds this same list again
        // after each tap.
        mTextbookItemList = GsonImpl.GsonToList(list, StudyInfo.TextbookItem.class);
        // The marked row comes from the static textbookSelectId, not from the selectId argument,
        // so an earlier pick kept there wins. Passing this sends taps back to onItemClick.
        mPersonalInfoTextBookAdapter = new PersonalInfoTextBookAdapter(getContext(), this, FragmentPersonalSetting.textbookSelectId);
        rlv_region.setAdapter(mPersonalInfoTextBookAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);
        mPersonalInfoTextBookAdapter.setDatas(mTextbookItemList);
    }

    @Override
    protected int getLayoutId() {
        // Uses the province layout, from which this screen takes action_bar_header and rlv_region.
        return R.layout.fragment_region_province;
    }




    /**
     * Records the tapped id in the shared static field, then swaps in a new adapter built around
     * that id so that the highlight follows the tap. The name argument goes unused.
     */
    @Override
    public void onItemClick(String id, String name) {
        FragmentPersonalSetting.textbookSelectId = id;
        mPersonalInfoTextBookAdapter = new PersonalInfoTextBookAdapter(getContext(), this, FragmentPersonalSetting.textbookSelectId);
        rlv_region.setAdapter(mPersonalInfoTextBookAdapter);
        mPersonalInfoTextBookAdapter.setDatas(mTextbookItemList);
    }
}
