/*
 * Shows the district list for a chosen province and city as the last step of region picking, and
 * writes the pick into shared static fields. initView reads both ids from the arguments, wires a
 * RecyclerView to a RegionlinkageAdapter and asks a RegionlinkagePresenter for the "district"
 * level. The presenter hands rows to loadDataSuccess, and the adapter calls gotoChild when a row
 * is tapped. gotoChild stores the district id and name on FragmentSettingEdit, fires the callback
 * given at creation and then removes this fragment.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.database.RegionDao;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.presentation.presenters.RegionlinkagePresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.RegionlinkageAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.RegionlinkageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 县区
 */
public class FragmentEditRegionDistrict extends BaseLoadDataFragment implements RegionlinkageView {
    String provinceId;
    String cityId;

    private RecyclerView rlv_region;
    RegionlinkageAdapter mRegionlinkageAdapter;
    private RegionlinkagePresenter mRegionlinkagePresenter;
    private FragmentEditRegionProvince.CallBack frontCallBack;

    /**
     * The ids travel in the arguments bundle, but the callback is only held in a field. An
     * instance rebuilt by the system from its arguments therefore has a null callback, which
     * gotoChild checks for.
     */
    public static FragmentEditRegionDistrict newInstance(String provinceId, String cityId, FragmentEditRegionProvince.CallBack callBack) {
        FragmentEditRegionDistrict fragmentEditRegionDistrict = new FragmentEditRegionDistrict();
        fragmentEditRegionDistrict.frontCallBack = callBack;
        Bundle bundle = new Bundle();
        bundle.putString("provinceId", provinceId);
        bundle.putString("cityId", cityId);
        fragmentEditRegionDistrict.setArguments(bundle);
        return fragmentEditRegionDistrict;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("选择省份");
        setBackEvent();

        // The arguments must have been set through newInstance; reading them here rather than
        // keeping fields lets the ids survive the fragment being recreated.
        provinceId = getArguments().getString("provinceId");
        cityId = getArguments().getString("cityId");
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // A retry from the error view repeats the same district request with the stored ids. It
        // uses mRegionlinkagePresenter, which is built further down, before any tap can arrive.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mRegionlinkagePresenter.loadData(provinceId, cityId, "", "district");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);
        new RegionDao(getContext());
        mRegionlinkageAdapter = new RegionlinkageAdapter(getContext(), this);

        rlv_region.setAdapter(mRegionlinkageAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(mLayoutManager);

        // The presenter is created after the adapter is attached, so a loadDataSuccess call, even
        // one made at once, finds mRegionlinkageAdapter set.
        mRegionlinkagePresenter = new RegionlinkagePresenter(this);
        mRegionlinkagePresenter.loadData(provinceId, cityId, "", "district");
    }

    @Override
    protected int getLayoutId() {
        // Reuses the province layout, so it must hold the lv_loading, rlv_region and
        // action_bar_header views looked up in initView.
        return R.layout.fragment_region_province;
    }

    @Override
    public void gotoChild(String regionId, String regionName) {
        // The choice is written to FragmentSettingEdit's static fields before the callback runs,
        // so whatever the callback triggers already sees the new district.
        FragmentSettingEdit.districtId = regionId;
        FragmentSettingEdit.districtName = regionName;
        if (frontCallBack != null) {
            frontCallBack.callBack();
        }
        removeFragment();
    }


    @Override
    public void loadDataSuccess(List<Region> datas) {
        mRegionlinkageAdapter.setDatas(datas);
    }

    public interface CallBack {
        void callBack();
    }

}
