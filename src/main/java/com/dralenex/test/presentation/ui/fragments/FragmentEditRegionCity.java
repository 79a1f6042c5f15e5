/*
 * Shows the cities of one province as the middle step of a region picker. The province id travels
 * in the arguments, and the presenter is asked for the city level of that id both at start and
 * from the loading view's retry. Picking a city writes it into FragmentSettingEdit's static
 * fields, blanks the district there and pushes the district step with myCallBack. When that step
 * reports completion, myCallBack closes this fragment and then forwards to frontCallBack, so each
 * step closes itself in turn.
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

import java.util.List;

public class FragmentEditRegionCity extends BaseLoadDataFragment implements RegionlinkageView {
    private RecyclerView rlv_region;
    RegionlinkageAdapter mRegionlinkageAdapter;
    private RegionlinkagePresenter mRegionlinkagePresenter;
    String provinceId;
    /**
     * Set in newInstance and kept only in this field, not in the arguments bundle; myCallBack
     * checks it for null before use.
     */
    public FragmentEditRegionProvince.CallBack frontCallBack;
    public FragmentEditRegionProvince.CallBack myCallBack;

    public static FragmentEditRegionCity newInstance(String provinceId, FragmentEditRegionProvince.CallBack callBack) {
        FragmentEditRegionCity fragmentEditRegionCity = new FragmentEditRegionCity();
        fragmentEditRegionCity.frontCallBack = callBack;
        Bundle bundle = new Bundle();
        bundle.putString("provinceId", provinceId);
        fragmentEditRegionCity.setArguments(bundle);
        return fragmentEditRegionCity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("选择省份");
        setBackEvent();
        // Read from the arguments written by newInstance; both loads and the district step use
        // this id.
        provinceId = getArguments().getString("provinceId");
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same city query as the first load.
                mRegionlinkagePresenter.loadData(provinceId, "", "", "city");
            }
        });
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);
        new RegionDao(getContext());
        mRegionlinkageAdapter = new RegionlinkageAdapter(getContext(), this);
        rlv_region.setAdapter(mRegionlinkageAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);

        // Passed down to the district step: it closes this step first, then hands the signal to
        // the step before it.
        myCallBack = new FragmentEditRegionProvince.CallBack() {
            @Override
            public void callBack() {
                removeFragment();
                if (frontCallBack != null) {
                    frontCallBack.callBack();
                }
            }
        };

        mRegionlinkagePresenter = new RegionlinkagePresenter(this);
        // Results arrive in loadDataSuccess, which replaces the adapter's rows.
        mRegionlinkagePresenter.loadData(provinceId, "", "", "city");
    }

    @Override
    protected int getLayoutId() {
        // Reuses the province step's layout.
        return R.layout.fragment_region_province;
    }


    @Override
    public void gotoChild(String parentId, String regionName) {
        // parentId is the chosen city's id and becomes the parent for the district query. The
        // district fields are blanked so a district picked under an earlier city is not kept;
        // after choosing a new city, districtId stays empty until a new district is chosen.
        FragmentSettingEdit.cityId = parentId;
        FragmentSettingEdit.cityName = regionName;
        FragmentSettingEdit.districtId = "";
        FragmentSettingEdit.districtName = "";
        addFragment(FragmentEditRegionDistrict.newInstance(provinceId, parentId, myCallBack));
    }

    @Override
    public void loadDataSuccess(List<Region> list) {
        mRegionlinkageAdapter.setDatas(list);
    }
}
