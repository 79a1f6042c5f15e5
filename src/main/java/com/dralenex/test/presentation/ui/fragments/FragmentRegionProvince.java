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
 * 地区（省）
 */
public class FragmentRegionProvince extends BaseLoadDataFragment implements RegionView {

    private RecyclerView rlv_region;
    RegionAdapter mRegionAdapter;

    private CallBack mCallBack;


    public static FragmentRegionProvince newInstance() {
        FragmentRegionProvince fragmentRegionProvince = new FragmentRegionProvince();
        return fragmentRegionProvince;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("选择省份");
        setBackEvent();
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);

        RegionDao regionDao = new RegionDao(getContext());
        List<RegionModel> regionModelList = regionDao.loadProvinceList();

        mRegionAdapter = new RegionAdapter(getContext(),this);
        rlv_region.setAdapter(mRegionAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);
        mRegionAdapter.setDatas(regionModelList);

        // Handed down to the city level. When the chain finishes, each level removes itself in
        // turn, and this one pops the province screen last.
        mCallBack = new CallBack() {
            @Override
            public void callBack() {
                removeFragment();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_region_province;
    }

    @Override
    public void gotoChild(String parentId,String regionName) {
        // Picking a province resets city and county, so the shared address never mixes a new
        // province with an old city.
        FragmentMailingAddress.province = regionName;
        FragmentMailingAddress.city = "";
        FragmentMailingAddress.county = "";
        // mCallBack is set only in initView, so this must run after the view is created.
        addFragment(FragmentRegionCity.newInstance(parentId,mCallBack));
    }

    /**
     * Signals that the last region level has been picked.
     */
    public interface CallBack{
        void callBack();
    }
}
