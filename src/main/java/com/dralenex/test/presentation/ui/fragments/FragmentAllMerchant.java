/*
 * Shows the merchants the presenter loads, minus any whose id the caller marked as already bound.
 * newInstance puts the bound ids in the arguments under "bind". initView copies them into a lookup
 * map, builds the list and adapter, and starts the presenter's first load. The presenter reports
 * back through loadSuccess, which filters the list and either fills the adapter or shows the empty
 * state. A click on the error view repeats the load.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MerchantInfo;
import com.dralenex.test.presentation.presenters.AllMerchantPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.AllMerchantAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.AllMerchantView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择辅导班页面（已绑定的辅导班不显示）
 */
public class FragmentAllMerchant extends BaseLoadDataFragment implements AllMerchantView {

    public static final String STUDENTID = "studentId";
    RecyclerView recyclerMerchants;
    AllMerchantAdapter adapter;
    AllMerchantPresenter allMerchantPresenter;
    ArrayList<String> merchantIds;
    /**
     * Used only as a set of bound ids: keys and values are the same string, and only containsKey
     * is read.
     */
    HashMap<String,String> bindMerchantId = new HashMap<>();

    public static FragmentAllMerchant newInstance(String studentId, ArrayList<String> merchantIds) {
        FragmentAllMerchant fragmentAllMerchant = new FragmentAllMerchant();
        Bundle bundle = new Bundle();
        // Only the id list goes into the arguments; initView reads it back by the same "bind" key.
        bundle.putStringArrayList("bind",merchantIds);
        fragmentAllMerchant.setArguments(bundle);
        return fragmentAllMerchant;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one passed to onPageEnd in onPause, so each visit is counted
        // as one start/end pair.
        MobclickAgent.onPageStart("FragmentClass"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentClass");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("选择辅导班");
        setBackEvent();
        Bundle bundle = getArguments();
        if(bundle != null){
            merchantIds = bundle.getStringArrayList("bind");
            // A missing bundle or list leaves the map empty, and then loadSuccess shows every
            // merchant it gets.
            if(merchantIds != null){
                for(int i=0;i< merchantIds.size();i++){
                    bindMerchantId.put(merchantIds.get(i),merchantIds.get(i));
                }
            }
        }
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace engine's enter and exit calls bracket the click work.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                allMerchantPresenter.loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        recyclerMerchants = (RecyclerView) view.findViewById(R.id.recycler_merchants);
        recyclerMerchants.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AllMerchantAdapter(getContext(), this);
        recyclerMerchants.setAdapter(adapter);
        // The adapter is set before the presenter is created and asked to load, because
        // loadSuccess writes straight into it.
        allMerchantPresenter = new AllMerchantPresenter(this);
        allMerchantPresenter.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_all_merchant;
    }

    @Override
    public void loadSuccess(List<MerchantInfo> merchantInfoList) {
        // Checked both before and after filtering. With three loaded merchants that are all bound,
        // removeAll leaves none, and the second check shows the empty message instead of an empty
        // list.
        if(merchantInfoList == null || merchantInfoList.size() ==0){
            showNodata();
            return;
        }

        if(bindMerchantId != null && bindMerchantId.size()>0){
            // Matches are gathered first and removed after the loop, since removing inside the
            // for-each would throw ConcurrentModificationException. removeAll then drops them by
            // equals and changes the list the presenter passed in.
            List<MerchantInfo> deleteMerchant = new ArrayList<>();
            for(MerchantInfo merchantInfo : merchantInfoList){
                String id = merchantInfo.getId();
                if(bindMerchantId.containsKey(id)){
                    deleteMerchant.add(merchantInfo);
                }
            }
            merchantInfoList.removeAll(deleteMerchant);
        }
        if(merchantInfoList == null || merchantInfoList.size() == 0){
            showNodata();
            return;
        }
        adapter.setData(merchantInfoList);
    }

    @Override
    public void showNodata() {
        // pageIsExist keeps the empty message off a loading view whose page is gone.
        if (pageIsExist()) {
            loadingView.loadingEmpty("没有更多的辅导班了");
        }
    }

    @Override
    public void gotoMerchantLogin(MerchantInfo merchantInfo) {
        addFragment(FragmentMerchantLogin.newInstance());
    }
}
