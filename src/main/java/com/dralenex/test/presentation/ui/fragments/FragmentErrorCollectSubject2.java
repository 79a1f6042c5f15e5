/*
 * Shows the current student's subjects from their wrong and collected questions in a ListView.
 * initView sets up the header, the list and the loading view, then creates an
 * ErrorCollectSubjectPresenter and asks it to load data for the student id held by UserInfoUtil.
 * The presenter reports back through the ErrorCollectSubjectView methods: loadSubjectDataSuccess
 * fills the list, and gotoPointErrorCollectFragment opens the detail fragment for one subject. The
 * same reload call is used on first display, when the retry view is tapped, and when the opened
 * detail fragment asks for a refresh.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ErrorCollectSubject;
import com.dralenex.test.presentation.presenters.ErrorCollectSubjectPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.ErrorCollectSubject2Adapter;
import com.dralenex.test.presentation.ui.callBack.RefreshListDataCallBack;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ErrorCollectSubjectView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FragmentErrorCollectSubject2 extends BaseLoadDataFragment implements ErrorCollectSubjectView {
    private ErrorCollectSubject2Adapter errorCollectSubjectAdapter;
    private ListView lv_ercoll_subject;
    private ErrorCollectSubjectPresenter errorCollectSubjectPresenter;

    public static FragmentErrorCollectSubject2 newInstance(String arg) {
        FragmentErrorCollectSubject2 fragmentErrorCollectSubject2 = new FragmentErrorCollectSubject2();
        Bundle bundle = new Bundle();
        fragmentErrorCollectSubject2.setArguments(bundle);
        return fragmentErrorCollectSubject2;
    }

    @Override
    public void showNodata() {
        super.showNodata();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        showBackBtn();
        setBackEvent();
        setActionTitle("错题与收藏");
        lv_ercoll_subject = (ListView) view.findViewById(R.id.lv_ercoll_subject);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // Tapping the load-error view repeats the first request with the same student id.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                errorCollectSubjectPresenter.loadData(UserInfoUtil.instance().getStudentId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The presenter is created after the retry listener is attached, but still inside
        // initView, so it exists before any tap can reach that listener.
        errorCollectSubjectPresenter = new ErrorCollectSubjectPresenter(this);
        errorCollectSubjectPresenter.loadData(UserInfoUtil.instance().getStudentId());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_errorcollectsubject2;
    }

    @Override
    public void gotoPointErrorCollectFragment(String subjectId, String subjectName) {
        FragmentErrorCollectPoint fragmentErrorCollectPoint = FragmentErrorCollectPoint.newInstance(subjectId, subjectName);
        // The opened fragment can call this callback to make this subject list reload from the
        // presenter.
        fragmentErrorCollectPoint.setRefreshListDataCallBack(new RefreshListDataCallBack() {
            @Override
            public void refresh() {
                errorCollectSubjectPresenter.loadData(UserInfoUtil.instance().getStudentId());
            }
        });
        addFragment(fragmentErrorCollectPoint);
    }

    @Override
    public void loadSubjectDataSuccess(List<ErrorCollectSubject> errorCollectSubjects) {
        // Each successful load builds a new adapter over the list it receives and swaps it in,
        // instead of changing the old adapter's data. The adapter also receives this fragment as
        // its view.
        errorCollectSubjectAdapter = new ErrorCollectSubject2Adapter(getContext(), errorCollectSubjects, this);
        lv_ercoll_subject.setAdapter(errorCollectSubjectAdapter);
        errorCollectSubjectAdapter.notifyDataSetChanged();
    }

}
