/*
 * Shows a list of knowledge points to practise for the subject and grade stored in UserInfoUtil,
 * plus a summary bar of per-level counts and a completion percentage. Each onResume runs
 * initStatus, which reads the stored subject and grade. With no grade it shows the not-bound
 * layout; otherwise two presenters load the list and the summary in parallel. Item actions arrive
 * through closeSubjectGradePushKnowledgeItem and gotoPractice; a successful close reloads only the
 * list. Progress, empty and error callbacks hide the content area, and a successful list load
 * shows it again, while StatisticsSubject holds the current subject until onDetach clears it.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.SubjectGradeKnowledgeDetail;
import com.dralenex.test.domain.model.SubjectGradePushKnowledgePractice;
import com.dralenex.test.presentation.presenters.CloseSubjectGradePushledgeItemPresenter;
import com.dralenex.test.presentation.presenters.QueryGradeKnowledgeInfoBySinglePresenter;
import com.dralenex.test.presentation.presenters.SubjectGradePushKnowledgePresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityKnowledgeQuestion;
import com.dralenex.test.presentation.ui.adapter.FullMarksKnowledgeListAdapter;
import com.dralenex.test.presentation.ui.statistics.StatisticsSubject;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.CloseSubjectGradePushKnowledgeItemView;
import com.dralenex.test.presentation.view.QueryGradeKnowledgeInfoBySingleView;
import com.dralenex.test.presentation.view.SubjectGradePushKnowledgeView;

import java.util.List;

public class FragmentFullMarksKnowledgeList extends BaseLoadDataFragment
        implements SubjectGradePushKnowledgeView, QueryGradeKnowledgeInfoBySingleView,CloseSubjectGradePushKnowledgeItemView {

    public static final String STUDENTID = "studentId";
    RecyclerView rlv_fullmarks_knowledge_list;
    FullMarksKnowledgeListAdapter mFullMarksKnowledgeListAdapter;
    private LinearLayout ll_refresh;
    RelativeLayout rl_shaixuan;
    private LinearLayout ll_fullmarksfirstuse;
    TextView tv_shaixuan;
    TextView tv_result_s;
    TextView tv_result_a;
    TextView tv_result_b;
    TextView tv_result_c;
    TextView tv_result_dailianxi;
    TextView tv_progress;
    /**
     * Cached by initStatus and reused by the refresh button and the reload after closing an item;
     * null until the first onResume.
     */
    String recordGradeName;
    String recordSubjectName;
    private ImageButton ibt_back;
    private LinearLayout layout_not_bind_merchant;
    /**
     * Sends close requests for single list items; replies come back through
     * closeSubjectGradePushKnowledgeItemSuccess or closeSubjectGradePushKnowledgeItemError.
     */
    private CloseSubjectGradePushledgeItemPresenter mCloseSubjectGradePushledgeItemPresenter;
    private LinearLayout ll_content;
    private TextView tv_title;
    private QueryGradeKnowledgeInfoBySinglePresenter mQueryGradeKnowledgeInfoBySinglePresenter;
    private SubjectGradePushKnowledgePresenter mSubjectGradePushKnowledgePresenter;

    public FragmentFullMarksKnowledgeList() {
    }

    public static FragmentFullMarksKnowledgeList newInstance() {
        FragmentFullMarksKnowledgeList fragment = new FragmentFullMarksKnowledgeList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored subject and grade on every resume, so a selection saved while another
        // screen was on top is applied when this one returns.
        initStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the subject that initStatus published, so it does not outlive this fragment.
        StatisticsSubject.setSubject(null);
    }

    /**
     * 初始化控件
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ll_refresh = (LinearLayout) view.findViewById(R.id.ll_refresh);
        rl_shaixuan = (RelativeLayout) view.findViewById(R.id.rl_shaixuan);
        tv_result_dailianxi = (TextView) view.findViewById(R.id.tv_result_dailianxi);
        tv_result_s = (TextView) view.findViewById(R.id.tv_result_s);
        tv_result_a = (TextView) view.findViewById(R.id.tv_result_a);
        tv_result_b = (TextView) view.findViewById(R.id.tv_result_b);
        tv_result_c = (TextView) view.findViewById(R.id.tv_result_c);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        ll_fullmarksfirstuse = view.findViewById(R.id.ll_fullmarksfirstuse);
        ll_content = view.findViewById(R.id.ll_content);
        layout_not_bind_merchant = (LinearLayout) view.findViewById(R.id.layout_not_bind_merchant);
        layout_not_bind_merchant = (LinearLayout) view.findViewById(R.id.layout_not_bind_merchant);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ibt_back = (ImageButton) view.findViewById(R.id.ibt_back);
        ibt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        rlv_fullmarks_knowledge_list = (RecyclerView) view.findViewById(R.id.rlv_fullmarks_knowledge_list);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_shaixuan = (TextView) view.findViewById(R.id.tv_shaixuan);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_fullmarks_knowledge_list.setLayoutManager(layoutManager);

        mQueryGradeKnowledgeInfoBySinglePresenter = new QueryGradeKnowledgeInfoBySinglePresenter(this);
        // Assigns the inherited loadingView used by showNodata and the base progress and error
        // handling.
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);

        // The fragment is passed in twice, once for each callback parameter the adapter takes.
        mFullMarksKnowledgeListAdapter = new FullMarksKnowledgeListAdapter(getContext(), this,this);
        rlv_fullmarks_knowledge_list.setAdapter(mFullMarksKnowledgeListAdapter);

        mSubjectGradePushKnowledgePresenter = new SubjectGradePushKnowledgePresenter(this);
        mCloseSubjectGradePushledgeItemPresenter =new CloseSubjectGradePushledgeItemPresenter(this);

        rl_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter row opens the subject and grade detail screen on top of this one.
                addFragment(FragmentSubjectGradePushKnowledgeDetail.newInstance());
            }
        });

        // Adds a 15-unit gap between list items.
        rlv_fullmarks_knowledge_list.addItemDecoration(new FragmentDisplay.SpaceItemDecoration(15));
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新列表和底栏数据
                mSubjectGradePushKnowledgePresenter.loadData(UserInfoUtil.instance().getStudentPassportId(),
                        UserInfoUtil.instance().getUserName(),
                        recordGradeName,
                        recordSubjectName);
                // The summary bar has its own presenter, so a refresh has to start both loads.
                mQueryGradeKnowledgeInfoBySinglePresenter
                        .loadData(UserInfoUtil.instance().getStudentPassportId(),
                                recordGradeName,
                                recordSubjectName);
            }
        });
    }

    /**
     * 初始化各种状态
     */
    public void initStatus() {
        recordSubjectName = UserInfoUtil.instance().get("recordSubjectName");
        recordSubjectName = UserInfoUtil.instance().get("recordSubjectName");
        // Published before the grade check, so the subject is set even when the not-bound layout
        // is shown.
        StatisticsSubject.setSubject(recordSubjectName);
        recordGradeName = UserInfoUtil.instance().get("recordGradeName");
        // A null or empty grade means nothing has been chosen yet, so no data is requested and
        // only the not-bound layout is visible.
        if (TextUtils.isEmpty(recordGradeName)) {
            layout_not_bind_merchant.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            tv_title.setText("刷题宝");
        } else {
            layout_not_bind_merchant.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            // Builds the title as subject followed by the grade in brackets, for example "Math"
            // and "Grade 3" give "Math(Grade 3)".
            tv_title.setText(recordSubjectName + "(" + recordGradeName + ")");
            mSubjectGradePushKnowledgePresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), UserInfoUtil.instance().getUserName(), recordGradeName, recordSubjectName);
            mQueryGradeKnowledgeInfoBySinglePresenter
                    .loadData(UserInfoUtil.instance().getStudentPassportId(),
                            recordGradeName,
                            recordSubjectName);
        }

    }


    /**
     * 显示用户引导界面
     */
    public void showGuideView() {
        // A missing or empty flag means first use; the flag is written right after the check, so
        // the guide layout appears on the first call only.
        String isFirstUseFullmarks = UserInfoUtil.instance().get("firstUseFullmarks");
        if (TextUtils.isEmpty(isFirstUseFullmarks)) {
            ll_fullmarksfirstuse.setVisibility(View.VISIBLE);
        }
        UserInfoUtil.instance().put("firstUseFullmarks", "true");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullmarks_knowledgelist;
    }


    @Override
    public void closeSubjectGradePushKnowledgeItemError(String errors, String msg) {
        // Shows the error code and message joined by one space.
        ToastUtil.showShortToast(getContext(), errors + " " + msg);
    }

    @Override
    public void closeSubjectGradePushKnowledgeItemSuccess() {
        // Only the list is reloaded after a close; the summary bar keeps its values until the next
        // refresh or resume.
        mSubjectGradePushKnowledgePresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), UserInfoUtil.instance().getUserName(), recordGradeName, recordSubjectName);
    }

    @Override
    public void closeSubjectGradePushKnowledgeItem(String studentGradeKnowLedegPointRecordId) {
        mCloseSubjectGradePushledgeItemPresenter.closeSubjectGradePushKnowledgeItem(studentGradeKnowLedegPointRecordId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Hides the content while a request runs; a successful list load in loadDataSuccess makes
        // it visible again.
        closeClick();
    }

    /**
     * 隐藏内容区域
     */
    void closeClick() {
        ll_content.setVisibility(View.GONE);

    }

    /**
     * 加载错误
     *
     * @param code
     * @param message
     */
    @Override
    public void loadDataError(String code, String message) {
        // Only logs the failure; the screen is left as it is.
        Log.e("加载底刷题宝列表底栏数据失败", code + message);
    }

    @Override
    public void gotoPractice(String gradeKnowLedegPointId, String gradeKnowLedegPointName, String studentGradeKnowLedegPointRecordLevel) {
        // Opens the question screen for the chosen knowledge point, passing its id, name and the
        // student's level as extras.
        Intent intent = new Intent(getContext(), ActivityKnowledgeQuestion.class);
        intent.putExtra("knowledgePointLevelId", gradeKnowLedegPointId);
        intent.putExtra("knowledgeName", gradeKnowLedegPointName);
        intent.putExtra("studentGradeKnowLedegPointRecordLevel", studentGradeKnowLedegPointRecordLevel);
        getHoldingActivity().startActivity(intent);
    }

    @Override
    public void loadDataSuccess(List<SubjectGradePushKnowledgePractice> mSubjectGradePushKnowledgePracticeList) {
        // Hands the new list to the adapter and shows the content area that showProgress hid.
        mFullMarksKnowledgeListAdapter.setData(mSubjectGradePushKnowledgePracticeList);
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNodata() {
        // Shows the empty state asking the user to pick another grade and keeps the content
        // hidden.
        loadingView.loadingEmpty("请选择其他年级进行练习");
        closeClick();
    }

    @Override
    public void loadDataSuccess(SubjectGradeKnowledgeDetail mSubjectGradeKnowledgeDetail) {
        // Fills the summary bar: blank goes to the pending label, while proficient, grasp,
        // familiar and understand go to the s, a, b and c labels.
        tv_result_dailianxi.setText(mSubjectGradeKnowledgeDetail.getBlank());
        tv_result_s.setText(mSubjectGradeKnowledgeDetail.getProficient());
        tv_result_a.setText(mSubjectGradeKnowledgeDetail.getGrasp());
        tv_result_b.setText(mSubjectGradeKnowledgeDetail.getFamiliar());
        tv_result_c.setText(mSubjectGradeKnowledgeDetail.getUnderstand());
        // Appends a percent sign, so a completion of 45 is shown as "45%".
        tv_progress.setText(mSubjectGradeKnowledgeDetail.getCompletion() + "%");

    }
    @Override
    public void showError(String message, String error) {
        // Lets the base class show the error, then hides the content the same way as during
        // loading.
        super.showError(message, error);
        closeClick();
    }
}
