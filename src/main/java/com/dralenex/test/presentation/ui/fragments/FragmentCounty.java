/*
 * Lists the counties under a chosen parent region, read from the local RegionDao, and records the
 * one the user picks. initView parses the pid argument as a long, loads the matching county rows
 * and hands them to RegionAdapter. When the adapter calls gotoChild, the county name goes into the
 * static FragmentMailingAddress.county, this fragment removes itself and the optional callback
 * given to newInstance runs.
 */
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

public class FragmentCounty extends BaseLoadDataFragment implements RegionView {
    private RecyclerView rlv_region;
    RegionAdapter mRegionAdapter;
    private FragmentRegionProvince.CallBack mCallBack;
    private String pid;
    /**
     * The parent id goes into the arguments, while the callback is kept directly on the new
     * instance.
     */
    public static FragmentCounty newInstance(String pid
                                                                    ,FragmentRegionProvince.CallBack mCallBack) {
        FragmentCounty fragmentCounty = new FragmentCounty();
        fragmentCounty.mCallBack=mCallBack;
        Bundle bundle = new Bundle();
        bundle.putString("pid",pid);
        fragmentCounty.setArguments(bundle);
        return fragmentCounty;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initHeadView(R.id.action_bar_header);
        setActionTitle("选择区县");
        setBackEvent();

        pid=getArguments().getString("pid");

        rlv_region=(RecyclerView)view.findViewById(R.id.rlv_region);
        RegionDao regionDao=new RegionDao(getContext());
        // Long.parseLong throws if pid is null or not numeric, so callers must pass a numeric
        // region id.
        List<RegionModel> regionModelList=regionDao.loadCountyList(Long.parseLong(pid));

        mRegionAdapter = new RegionAdapter(getContext(),this);
        rlv_region.setAdapter(mRegionAdapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_region.setLayoutManager(layoutManager);

        mRegionAdapter.setDatas(regionModelList);

    }

    @Override
    protected int getLayoutId() {
        // Reuses the province layout, which supplies the action bar header and rlv_region.
        return R.layout.fragment_region_province;
    }


    /**
     * Ends the selection here rather than drilling down further; parentId is not used, and the
     * county name is stored in FragmentMailingAddress.
     */
    @Override
    public void gotoChild(String parentId,String regionName) {
        FragmentMailingAddress.county=regionName;
        removeFragment();
        // The callback is optional, since newInstance accepts null.
        if (mCallBack != null) {
            mCallBack.callBack();
        }
    }

}
