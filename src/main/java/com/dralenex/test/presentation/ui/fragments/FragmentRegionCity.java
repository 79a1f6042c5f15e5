package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.database.RegionDao;
import com.dralenex.test.data.storage.model.RegionModel;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.RegionAdapter;
import com.dralenex.test.presentation.view.RegionView;

import java.util.List;

/**
 * 地区（市）
 */
public class FragmentRegionCity extends BaseLoadDataFragment implements RegionView,FragmentRegionProvince.CallBack{

    private RecyclerView rlv_region;
    RegionAdapter mRegionAdapter;
    private String pid;
    private FragmentRegionProvince.CallBack mCallBack;

    /**
     * Only pid goes into the argument Bundle; the callback is kept in a field, and this factory is
     * the only place that sets it.
     */
    public static FragmentRegionCity newInstance(String pid,FragmentRegionProvince.CallBack mCallBack) {
        FragmentRegionCity fragmentRegionCity = new FragmentRegionCity();
        fragmentRegionCity.mCallBack = mCallBack;
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        fragmentRegionCity.setArguments(bundle);
        return fragmentRegionCity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_region);
        setBackEvent();

        pid = getArguments().getString("pid");
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);

        RegionDao regionDao = new RegionDao(getContext());
        // pid must be a decimal number, or Long.parseLong throws NumberFormatException;
        // getArguments() is non-null only when the fragment was built by newInstance.
        List<RegionModel> regionModelList = regionDao.loadCityList(Long.parseLong(pid));

        mRegionAdapter = new RegionAdapter(getContext(),this);
        rlv_region.setAdapter(mRegionAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);
        mRegionAdapter.setDatas(regionModelList);

    }

    @Override
    protected int getLayoutId() {
        // Shares the province layout, which must hold action_bar_header and rlv_region.
        return R.layout.fragment_region_province;
    }

    @Override
    public void gotoChild(String parentId,String regionName) {
        // Picking a city clears the county, so a county chosen under an earlier city is not kept.
        FragmentMailingAddress.city = regionName;
        FragmentMailingAddress.county = "";
        addFragment(FragmentCounty.newInstance(parentId,this));
    }

    @Override
    public void callBack() {
        // Completion is passed up to the province level first, then this level removes itself.
        if (mCallBack != null) {
            mCallBack.callBack();
        }
        removeFragment();
    }
}
