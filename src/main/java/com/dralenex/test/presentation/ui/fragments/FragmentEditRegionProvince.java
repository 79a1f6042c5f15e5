/*
 * Shows the province list as the first step of region picking and starts the chain of region
 * fragments. initView wires the list to a RegionlinkageAdapter and asks RegionlinkagePresenter for
 * the "province" level. Rows arrive in loadDataSuccess, and a tap comes back through gotoChild.
 * gotoChild records the province on FragmentSettingEdit's static fields, clears any city and
 * district left from an earlier pick, and pushes FragmentEditRegionCity with mCallBack, whose call
 * removes this fragment.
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
 * 编辑地址里的省份
 */
public class FragmentEditRegionProvince extends BaseLoadDataFragment implements RegionlinkageView {
    private RecyclerView rlv_region;
    RegionlinkageAdapter mRegionlinkageAdapter;
    private RegionlinkagePresenter mRegionlinkagePresenter;
    private CallBack mCallBack;

    public static FragmentEditRegionProvince newInstance() {
        FragmentEditRegionProvince fragmentEditRegionProvince = new FragmentEditRegionProvince();
        return fragmentEditRegionProvince;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("选择省份");
        setBackEvent();

        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // A retry re-requests the top level with empty parent ids. It reads
        // mRegionlinkagePresenter, which initView builds below before any tap can arrive.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mRegionlinkagePresenter.loadData("", "", "", FragmentMailingAddress.province);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);
        new RegionDao(getContext());
        mRegionlinkageAdapter = new RegionlinkageAdapter(getContext(), this);

        rlv_region.setAdapter(mRegionlinkageAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(mLayoutManager);

        // mCallBack is created before any row can be tapped, so gotoChild never hands a null
        // callback to the city screen. Calling it removes this province screen.
        mCallBack = new CallBack() {
            @Override
            public void callBack() {
                removeFragment();
            }
        };
        mRegionlinkagePresenter = new RegionlinkagePresenter(this);
        // No parent region exists at the province level, so all three ids are empty.
        mRegionlinkagePresenter.loadData("", "", "", "province");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_region_province;
    }

    @Override
    public void gotoChild(String regionId, String regionName) {
        FragmentSettingEdit.provinceId = regionId;
        FragmentSettingEdit.provinceName = regionName;

        //调地址选取首地址，重置FragmentSettingEdit地址选择的值
        FragmentSettingEdit.cityId = "";
        FragmentSettingEdit.cityName = "";
        FragmentSettingEdit.districtId = "";
        FragmentSettingEdit.districtName = "";

        // regionId becomes the city screen's parent id. The city screen is added on top, so this
        // list stays in place until mCallBack removes it.
        addFragment(FragmentEditRegionCity.newInstance(regionId, mCallBack));
    }

    @Override
    public void loadDataSuccess(List<Region> datas) {
        mRegionlinkageAdapter.setDatas(datas);
    }

    public interface CallBack {
        void callBack();
    }

}
