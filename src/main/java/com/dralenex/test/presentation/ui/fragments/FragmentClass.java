/*
 * Shows the student's remedial classes in a list and opens the lessons for a class when it is
 * tapped. initView sets up the header, the RecyclerView with ClassAdapter and the ClassPresenter.
 * onResume then calls loadData each time the page comes back, so the list is refreshed on every
 * return. Results arrive in loadDataSuccess, and adapter taps call gotoStudentLessonsPage. The
 * onResume and onPause pair also brackets the page for MobclickAgent statistics.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.presenters.ClassPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.ClassAdapter;
import com.dralenex.test.presentation.view.ClassView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FragmentClass extends BaseLoadDataFragment implements ClassView {
    public static final String STUDENTID = "studentId";
    String studentId;
    TextView tv_class_msg;
    RecyclerView ryv_class_details;

    ClassAdapter classAdapter;
	ClassPresenter classPresenter;

	/**
	 * Puts studentId into the arguments under STUDENTID.
	 */
	public static FragmentClass newInstance(String studentId){
		FragmentClass fragmentClass = new FragmentClass();
		Bundle bundle = new Bundle();
		bundle.putString(STUDENTID,studentId);
		fragmentClass.setArguments(bundle);
		return fragmentClass;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// loadData uses classPresenter, which only initView creates, so initView must have run
		// before the first onResume.
		loadData();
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
		setActionTitle(R.string.title_my_class);;
		setBackEvent();
		// The right header button starts DisplayActivity, then removes this fragment and finishes
		// the host activity, so pressing back does not return to this page.
		setTVRightOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent =new Intent(getContext(), DisplayActivity.class);
				startActivity(intent);
				removeFragment();
				getHoldingActivity().finish();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		tv_class_msg = (TextView) view.findViewById(R.id.tv_class_msg);
		ryv_class_details = (RecyclerView) view.findViewById(R.id.ryv_class_details);

		RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
		ryv_class_details.setLayoutManager(manager);
		// The adapter gets this fragment as its ClassView, which is how a tapped class reaches
		// gotoStudentLessonsPage.
		classAdapter = new ClassAdapter(getContext(),this);
		ryv_class_details.setAdapter(classAdapter);

		classPresenter = new ClassPresenter(this);
	}

	/**
	 * Asks the presenter to reload; the presenter reports the result through loadDataSuccess.
	 */
	public void loadData() {
		classPresenter.loadData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_class;
	}

	@Override
	public void loadDataSuccess(List<RemedialClass> results) {
		classAdapter.setData(results);
	}

	@Override
	public void gotoStudentLessonsPage(String subjectId, String subjectName, String registId,
									   String registName, String seriesId, String studentId) {
		addFragment(FragmentStudentLessons.newInstance(subjectId,subjectName,registId,registName,seriesId,studentId));
	}
}
