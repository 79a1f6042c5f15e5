/*
 * Lists the classes at the student's merchant so the user can confirm them, and it reloads the
 * list each time the fragment resumes. ClassPresenter fetches the list. loadDataSuccess shows the
 * class layout and fills the adapter; showNodata swaps in the no-data layout instead. Both buttons
 * finish the host activity with the same result code. gotoStudentLessonsPage pushes a lessons
 * fragment for a chosen class. Page start and end analytics are recorded in onResume and onPause
 * under the same name.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.presenters.ClassPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.MerchantClassAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ClassView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FragmentMerchantClass extends BaseLoadDataFragment implements ClassView {


    public static final String STUDENTID = "studentId";

    TextView tv_class_msg;
    RecyclerView recyclerView;
    MerchantClassAdapter classAdapter;
    ClassPresenter classPresenter;
    String studentId;
    Button btnSure;
    View layoutClass, layoutNoData;
    private Button btnGotoFirstPage;
    private TextView tvMerchantName;

    public static FragmentMerchantClass newInstance() {
        FragmentMerchantClass fragmentMerchantClass = new FragmentMerchantClass();
        return fragmentMerchantClass;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list whenever this screen returns to the front, for
        // example after the lessons page is popped; classPresenter must already exist from
        // initView.
        loadData();
        // The page name here must match the one in onPause so the start and end are paired.
        MobclickAgent.onPageStart("FragmentMerchantClass");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentMerchantClass");
    }

    @Override
    public void showNodata() {
        super.showNodata();
        // The no-data layout replaces both the loading view and the class list.
        loadingView.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
        layoutClass.setVisibility(View.GONE);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("课程确认");
        setBackEvent();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_merchants);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls the presenter the same way loadData does.
                classPresenter.loadData();
            }
        });
        btnGotoFirstPage = (Button) view.findViewById(R.id.btn_gotoFirstPage);
        btnGotoFirstPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons set the same result code and close the activity, so the caller
                // cannot tell which one was pressed.
                getActivity().setResult(9);
                getActivity().finish();
            }
        });
        tvMerchantName = (TextView) view.findViewById(R.id.tv_merchant_name);

        layoutClass = view.findViewById(R.id.layout_class);
        layoutNoData = view.findViewById(R.id.layout_not_bind_merchant);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setResult(9);
                getActivity().finish();
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives this fragment as well as the context.
        classAdapter = new MerchantClassAdapter(getContext(), this);
        recyclerView.setAdapter(classAdapter);
        // The presenter is created last; onResume's loadData depends on it being set here.
        classPresenter = new ClassPresenter(this);

    }

    public void loadData() {
        classPresenter.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_class;
    }

    @Override
    public void loadDataSuccess(List<RemedialClass> list) {

        // The merchant name comes from UserInfoUtil on every successful load, not from the
        // returned list.
        tvMerchantName.setText(UserInfoUtil.instance().getMerchantName());//设置商户名称

        // A successful load undoes any earlier showNodata by swapping the layouts back.
        layoutNoData.setVisibility(View.GONE);
        layoutClass.setVisibility(View.VISIBLE);
        classAdapter.setData(list);
    }

    @Override
    public void gotoStudentLessonsPage(String subjectID, String subjectName, String lessonId, String name, String clazzId, String studentId) {
        //添加FragmentStudentLessons到fragment堆栈
        addFragment(FragmentStudentLessons.newInstance("", "", lessonId, name, clazzId, studentId));
    }
}
