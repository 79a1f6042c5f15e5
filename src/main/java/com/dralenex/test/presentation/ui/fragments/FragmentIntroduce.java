/*
 * Shows a teaching item's introduction as a vertical list of three text entries taken from the
 * TeachingDetail passed in the arguments.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.TeachingIntroduceAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentIntroduce extends BaseLoadDataFragment{
    private RecyclerView rlv_introduce;
    private TeachingIntroduceAdapter mTeachingIntroduceAdapter;
    private TeachingDetail mTeachingDetail;
    /**
     * The detail is stored as a Serializable under "teachingDetail", the key initView reads back.
     */
    public static FragmentIntroduce newInstance(TeachingDetail teachingDetail) {
        FragmentIntroduce fragment = new FragmentIntroduce();
        Bundle args = new Bundle();
        args.putSerializable("teachingDetail", teachingDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // There is no null check on the arguments, so the fragment must be created through
        // newInstance.
        mTeachingDetail = (TeachingDetail) getArguments().getSerializable("teachingDetail");
        mTeachingIntroduceAdapter = new TeachingIntroduceAdapter(getContext());
        rlv_introduce = (RecyclerView) view.findViewById(R.id.rlv_introduce);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rlv_introduce.setLayoutManager(linearLayoutManager);
        rlv_introduce.setAdapter(mTeachingIntroduceAdapter);

        // The entries are always added in this order: target populations, learning objectives,
        // introduction. Each getter's value is added as returned, even when it is null.
        List<String> list = new ArrayList<String>();
        list.add(mTeachingDetail.getTargetPopulations());
        list.add(mTeachingDetail.getLearningObjectives());
        list.add(mTeachingDetail.getIntroduction());
        mTeachingIntroduceAdapter.setData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce_new;
    }
}
