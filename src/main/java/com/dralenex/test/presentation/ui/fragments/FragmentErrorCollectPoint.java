/*
 * Shows the knowledge points of one subject, each leading to its own wrong-question list. initView
 * reads the subject from the arguments, sets up the header and back action, and asks
 * ErrorCollectPointPresenter for the current student's points; loadDataSuccess binds them to a
 * ListView. A chosen point opens a child list that gets a callback to reload these points, and
 * this fragment calls its own callback when leaving. The subject name is kept in StatisticsSubject
 * while the fragment is attached and cleared on detach.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.presentation.presenters.ErrorCollectPointPresenter;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.adapter.ErrorCollectPointAdapter;
import com.dralenex.test.presentation.ui.callBack.RefreshListDataCallBack;
import com.dralenex.test.presentation.ui.statistics.StatisticsSubject;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ErrorCollectPointView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Description : 错题集
 */

public class FragmentErrorCollectPoint extends BaseFragment implements ErrorCollectPointView {
    private ErrorCollectPointAdapter errorCollectPointAdapter;
    private ListView lv_ercoll_subject;
    private ErrorCollectPointPresenter errorCollectPointPresenter;
    private String subjectId;
    private String subjectName;
    private LoadingView loadingView;

    private RefreshListDataCallBack refreshListDataCallBack;

    /**
     * Creates the fragment with the subject id and subject name as arguments.
     */
    public static FragmentErrorCollectPoint newInstance(String subjectId, String subjectName) {
        FragmentErrorCollectPoint fragmentErrorCollectPoint = new FragmentErrorCollectPoint();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("subjectName", subjectName);
        fragmentErrorCollectPoint.setArguments(bundle);
        // initView sets it again from the arguments, so it is restored each time the view is
        // created.
        StatisticsSubject.setSubject(subjectName);
        return fragmentErrorCollectPoint;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        lv_ercoll_subject = (ListView) rootView.findViewById(R.id.lv_ercoll_subject);
        loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);

        subjectId = getArguments().getString("subjectId");
        subjectName = getArguments().getString("subjectName");
        StatisticsSubject.setSubject(subjectName);
        initHeadCustomView(rootView);
        setBackEvent();
        setActionTitle(subjectName);

        // The listener reads errorCollectPointPresenter only when tapped, by which time the
        // assignment below has run.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                errorCollectPointPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        errorCollectPointPresenter = new ErrorCollectPointPresenter(FragmentErrorCollectPoint.this);

        errorCollectPointPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId);
    }

    private void initHeadCustomView(View rootView) {
        initHeadView(R.id.action_bar_header);
        showBackBtn();
        setBackEvent();
        setActionTitle(subjectName);
        // Back removes this fragment and then calls the parent's callback so the parent reloads
        // its own data.
        setBackOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                removeFragment();
                getRefreshListDataCallBack().refresh();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_errorcollectpoint;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing it here keeps the subject set only while this fragment is attached.
        StatisticsSubject.setSubject(null);
    }

    @Override
    public void gotoQuestionList(String pointId, String pointName) {
        // The child list gets a callback that fetches the points again for the same student and
        // subject when the child asks.
        FragmentErrorCollectList fragmentErrorCollectList = FragmentErrorCollectList.newInstance(subjectId, pointId, pointName);
        fragmentErrorCollectList.setRefreshListDataCallBack(new RefreshListDataCallBack() {
            @Override
            public void refresh() {
                errorCollectPointPresenter.loadData(UserInfoUtil.instance().getStudentId(), subjectId);
            }
        });
        addFragment(fragmentErrorCollectList);
    }

    @Override
    public void loadDataSuccess(List<ErrorCollectPoint> list) {
        // A new adapter is built on each success, so the shown list is replaced rather than
        // merged.
        errorCollectPointAdapter = new ErrorCollectPointAdapter(getContext(), list, this);
        lv_ercoll_subject.setAdapter(errorCollectPointAdapter);
        errorCollectPointAdapter.notifyDataSetChanged();

    }

    public RefreshListDataCallBack getRefreshListDataCallBack() {
        return refreshListDataCallBack;
    }

    public void setRefreshListDataCallBack(RefreshListDataCallBack refreshListDataCallBack) {
        this.refreshListDataCallBack = refreshListDataCallBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If no callback was set, the call throws and is caught, so teardown continues.
        try{
            getRefreshListDataCallBack().refresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showNodata() {
        loadingView.loadingEmpty();
    }

    @Override
    public void showProgress() {
        loadingView.startLoading();
    }

    @Override
    public void hideProgress() {
        loadingView.finishLoading();
    }

    @Override
    public void showError(String error, String tag) {
        showError(loadingView, error, tag);
    }
}
