/*
 * Lets the user edit a class name and submit it. newInstance packs a JSON list of class items and
 * a selected id into the arguments, and initView parses them into a list adapter. It then hides
 * that list, so the text field drives the screen. Each text change is copied into the static
 * FragmentPersonalSetting.classsequenceName, so that shared field holds the draft even if
 * submitting fails. The header's right button passes the student passport id and the text to the
 * presenter, which calls back modifyClasssequenceNameSuccess to close the screen or
 * modifyClasssequenceNameFailure to show a toast.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.presenters.ModifyClasssequenceNamePresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.PersonalInfoClassAdapter;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ModifyClasssequenceNameView;
import com.dralenex.test.presentation.view.PersonalInfoItemView;
import com.dralenex.test.utils.GsonImpl;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 班级
 */

public class FragmentPersonalInfoClass extends BaseLoadDataFragment implements ModifyClasssequenceNameView, PersonalInfoItemView {


    private String id;
    private String name;
    private String list;
    private String selectId;
    /**
     * Parsed from the list argument in initView; onItemClick binds this same list again whenever
     * the selection changes.
     */
    private List<StudyInfo.ClassItem> mClassItemList;

    private ModifyClasssequenceNamePresenter mModifyClasssequenceNamePresenter;

    private EditText edt_class_name;
    private ImageButton ib_clear;
    private LinearLayout tv_headview_right;
    private RecyclerView rlv_region;
    PersonalInfoClassAdapter mPersonalInfoClassAdapter;


    private LinearLayout imgBtn_back;
    /**
     * Use this factory so that initView finds its four values under the matching keys, because it
     * reads them from getArguments.
     */
    public static FragmentPersonalInfoClass newInstance(String id, String name, String list, String selectId) {
        FragmentPersonalInfoClass fragmentPersonalInfoClass = new FragmentPersonalInfoClass();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("list", list);
        args.putString("selectId", selectId);
        fragmentPersonalInfoClass.setArguments(args);
        return fragmentPersonalInfoClass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("班级");
        setBackEvent();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        list = getArguments().getString("list");
        selectId = getArguments().getString("selectId");

        imgBtn_back = (LinearLayout) view.findViewById(R.id.imgBtn_back);
        ib_clear = (ImageButton) view.findViewById(R.id.ib_clear);
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);
        edt_class_name = (EditText) view.findViewById(R.id.edt_class_name);
        tv_headview_right = (LinearLayout) view.findViewById(R.id.tv_headview_right);


        // GsonToList turns the JSON string into typed ClassItem objects.
        mClassItemList = GsonImpl.GsonToList(list, StudyInfo.ClassItem.class);
        // The adapter takes this fragment as its PersonalInfoItemView so taps come back to
        // onItemClick, and takes selectId so it can mark the item the caller passed in.
        mPersonalInfoClassAdapter = new PersonalInfoClassAdapter(getContext(), this, selectId);
        rlv_region.setAdapter(mPersonalInfoClassAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);
        mPersonalInfoClassAdapter.setDatas(mClassItemList);



        // The field is filled from the shared static draft, not from the name argument. It is
        // filled before the watcher is attached, so this first setText does not write back into
        // the static field.
        edt_class_name.setText(FragmentPersonalSetting.classsequenceName);
        edt_class_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including setText calls made by onItemClick and the clear button,
                // overwrites the shared draft. For example, clearing the field leaves
                // classsequenceName as "".
                FragmentPersonalSetting.classsequenceName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapter is still bound and filled, but the list is hidden, so onItemClick is reached
        // only if something shows the list again.
        rlv_region.setVisibility(View.GONE);
        mModifyClasssequenceNamePresenter = new ModifyClasssequenceNamePresenter(this);
        tv_headview_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Sends the text exactly as it is at click time, with no empty check here. The
                // outcome arrives later through the two modifyClasssequenceName callbacks below.
                mModifyClasssequenceNamePresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(), edt_class_name.getText().toString());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        ib_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing goes through the watcher, so the shared draft becomes empty too.
                edt_class_name.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        imgBtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                removeFragment();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_personalinfo_class;
    }




    /**
     * Stores the tapped id in the shared static field and puts the name in the field, which the
     * watcher copies into classsequenceName. It then builds a fresh adapter with the new id so
     * that the highlight moves to the tapped item.
     */
    @Override
    public void onItemClick(String id, String name) {
        FragmentPersonalSetting.classsequenceSelectId = id;
        edt_class_name.setText(name);
        mPersonalInfoClassAdapter = new PersonalInfoClassAdapter(getContext(), this, FragmentPersonalSetting.classsequenceSelectId);
        rlv_region.setAdapter(mPersonalInfoClassAdapter);
        mPersonalInfoClassAdapter.setDatas(mClassItemList);
    }



    @Override
    public void modifyClasssequenceNameSuccess() {
        // The presenter reports success, so this screen closes.
        removeFragment();
    }

    @Override
    public void modifyClasssequenceNameFailure(String errors, String msg) {
        // Joins the two strings with no separator between them.
        ToastUtil.showShortToast(getContext(), errors + msg);

    }
}
