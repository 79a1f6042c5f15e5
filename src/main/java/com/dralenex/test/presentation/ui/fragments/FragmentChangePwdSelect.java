/*
 * Lets the user pick which password to change. A fixed row opens FragmentPassportChangePassword
 * with the text shown in tv_item. A RecyclerView lists the merchant bindings that
 * StudentBindMerchantPresenter loads for the current student passport id. initView reads the
 * arguments, wires the views and adapter, and only then starts the load. loadSuccess fills the
 * adapter, and taps on list items come back through onItemClick, which opens
 * FragmentMerchantChangePassword for that merchant.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.model.ChangePwdSelectItem;
import com.dralenex.test.presentation.presenters.StudentBindMerchantPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.PersonalChangePwdSelectAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ChangePwdSelectItemView;
import com.dralenex.test.presentation.view.StudentBindMerchantView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FragmentChangePwdSelect extends BaseLoadDataFragment implements ChangePwdSelectItemView,StudentBindMerchantView {
    private String id;
    private String name;
    private String  list;
    private String selectId;
    private List<ChangePwdSelectItem> mChangePwdSelectItemList;
    private RecyclerView rlv_region;
    PersonalChangePwdSelectAdapter mPersonalChangePwdSelectAdapter;
    private TextView tv_item;
    private RelativeLayout rl_zhikao;
    private StudentBindMerchantPresenter mStudentBindMerchantPresenter;

    /**
     * Stores the four strings under the keys "id", "name", "list" and "selectId", and initView
     * reads them back by the same keys, so the two places must stay in step.
     */
    public static FragmentChangePwdSelect newInstance(String id, String name, String list,String selectId) {
        FragmentChangePwdSelect fragmentChangePwdSelect = new FragmentChangePwdSelect();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("list",list );
        bundle.putString("selectId",selectId );
        fragmentChangePwdSelect.setArguments(bundle);
        return fragmentChangePwdSelect;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changepwd_select;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("修改密码");
        setBackEvent();
        // getArguments() returns null for an instance built without newInstance, so these reads
        // would throw a NullPointerException in that case.
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        list = getArguments().getString("list");
        selectId = getArguments().getString("selectId");
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);
        rl_zhikao = (RelativeLayout) view.findViewById(R.id.rl_zhikao);
        // loadingView is not declared in this class; it is an inherited field filled here from the
        // layout.
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        tv_item = (TextView) view.findViewById(R.id.tv_item);

        mChangePwdSelectItemList = new ArrayList<>();
        ChangePwdSelectItem mChangePwdSelectItem = new ChangePwdSelectItem();
        mChangePwdSelectItem.setId("1");
        mChangePwdSelectItem.setName("修改智学课堂密码");
        mChangePwdSelectItemList.add(mChangePwdSelectItem);

        // The adapter receives this fragment as its ChangePwdSelectItemView, which is how item
        // taps reach onItemClick; the third argument is an empty string.
        mPersonalChangePwdSelectAdapter = new PersonalChangePwdSelectAdapter(getContext(), this,"");
        rlv_region.setAdapter(mPersonalChangePwdSelectAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(mLayoutManager);
        // The text is read at click time, so the passport screen gets whatever tv_item shows at
        // that moment.
        rl_zhikao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                addFragment(FragmentPassportChangePassword.newInstance(tv_item.getText().toString()));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The load starts only after the adapter is created and attached, so loadSuccess always
        // finds mPersonalChangePwdSelectAdapter non-null.
        mStudentBindMerchantPresenter=new StudentBindMerchantPresenter(this);
        mStudentBindMerchantPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());

    }

    @Override
    public void onItemClick(String id, String name,String merchantId,String studentIdinMerchant) {
        addFragment(FragmentMerchantChangePassword.newInstance(  name,merchantId,studentIdinMerchant));
    }

    @Override
    public void loadSuccess(List<StudentInMerchant> data) {
        mPersonalChangePwdSelectAdapter.setDatas(data);
    }
}
