/*
 * Shows the daily task screen: a header with the student's name and coin total, and a list of
 * reward jobs. The fragment is the view for three presenters. onResume asks the job presenter and
 * the student-card presenter to load for the current passport id, and their callbacks fill the
 * list and the header. A claim goes from the adapter to obtainAward and then to
 * ObtainRewardPresenter, and a successful claim reloads the job list. showNodata swaps the list
 * for the not-bound layout, and a job-load error is passed to the base class's error display.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.presentation.presenters.ObtainRewardPresenter;
import com.dralenex.test.presentation.presenters.QueryTodayRewardJobPresenter;
import com.dralenex.test.presentation.presenters.StudentInfoCardPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.TodayTaskAdapter;
import com.dralenex.test.presentation.ui.exchangeshop.MCoinsActivity;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ObtainRewardView;
import com.dralenex.test.presentation.view.QueryTodayRewardJobView;
import com.dralenex.test.presentation.view.StudentInfoCardView;

import de.hdodenhof.circleimageview.CircleImageView;

//每日任务
public class FragmentTodayTask extends BaseLoadDataFragment implements  StudentInfoCardView,QueryTodayRewardJobView,ObtainRewardView{
    private RecyclerView rlv_tasks;
    private LinearLayout layout_not_bind_merchant;
    private TodayTaskAdapter mTodayTaskAdapter;
    QueryTodayRewardJobPresenter mQueryTodayRewardJobPresenter;
    ObtainRewardPresenter mObtainRewardPresenter;

    private CircleImageView iv_head;
    private TextView tv_name,tv_name2,tv_gold;
    private RelativeLayout rl_head;
    private StudentInfoCardPresenter mStudentInfoCardPresenter;
    public static FragmentTodayTask newInstance(){
        FragmentTodayTask fragmentTodayTask = new FragmentTodayTask();
        return fragmentTodayTask;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("今日任务");
        setBackEvent();

        rl_head=view.findViewById(R.id.rl_head);
        iv_head=view.findViewById(R.id.iv_head);
        tv_name=view.findViewById(R.id.tv_name);
        tv_name2=view.findViewById(R.id.tv_name2);
        tv_gold=view.findViewById(R.id.tv_gold);
        rlv_tasks=view.findViewById(R.id.rlv_tasks);
        layout_not_bind_merchant=view.findViewById(R.id.layout_not_bind_merchant);
        // The adapter is built before the presenters, but it only gets rows later, when
        // queryTodayRewardJobSuccess calls setData.
        mTodayTaskAdapter=new TodayTaskAdapter(getContext(),this,this);
        mQueryTodayRewardJobPresenter=new QueryTodayRewardJobPresenter(this);
        mObtainRewardPresenter=new ObtainRewardPresenter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_tasks.setLayoutManager(layoutManager);
        rlv_tasks.setAdapter(mTodayTaskAdapter);


        // This fills the loadingView field from the base class. Its retry click reloads only the
        // job list and not the student card.
        loadingView = (LoadingView)view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQueryTodayRewardJobPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
            }
        });

        mStudentInfoCardPresenter = new StudentInfoCardPresenter(this);
        // Tapping the header opens MCoinsActivity. When the user comes back, onResume runs again
        // and reloads both jobs and coins.
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),MCoinsActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Both loads run on every resume, not only once in initView, so the data is fresh each
        // time the fragment becomes visible again. tv_gold is written by both callbacks, so
        // whichever one runs last decides the coin text shown.
        mQueryTodayRewardJobPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        mStudentInfoCardPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_todaytask;
    }

    @Override
    public void obtainRewardSuccess() {
        ToastUtil.showLongToast(getContext(),"奖励领取成功");
        // The job list is reloaded after a claim so the claimed job and the coin total are shown
        // again from the server data.
        mQueryTodayRewardJobPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    @Override
    public void obtainRewardFailure(String errors, String msg) {
        ToastUtil.showLongToast(getContext(),errors+" "+msg);
    }

    @Override
    public void obtainAward(String rewardJobId) {
        // The job id goes to the presenter's modifyPassword. Its outcome is handled in
        // obtainRewardSuccess or obtainRewardFailure.
        mObtainRewardPresenter.modifyPassword(rewardJobId);

    }

    @Override
    public void queryTodayRewardJobSuccess(TodayRewardJob todayRewardJob) {
        // The list is made visible again because an earlier showNodata may have hidden it.
        layout_not_bind_merchant.setVisibility(View.GONE);
        rlv_tasks.setVisibility(View.VISIBLE);
        tv_gold.setText(todayRewardJob.getTotalVcoin());
        mTodayTaskAdapter.setData(todayRewardJob.getRewardJobs());
    }

    @Override
    public void queryTodayRewardJobFailure(String errors, String msg) {
        super.showError(errors, msg);
    }

    @Override
    public void showNodata() {
        layout_not_bind_merchant.setVisibility(View.VISIBLE);
        rlv_tasks.setVisibility(View.GONE);

    }

    @Override
    public void loadDataSuccess(StudentInfoCard studentInfoCard) {
        String name = studentInfoCard.getName();
        // A null or empty name shows "我" in both name views.
        if (TextUtils.isEmpty(name)){
            tv_name.setText("我");
            tv_name2.setText("我");
        }
        else {
            // The short label keeps only the last two characters. For example, "ABCD" (length 4)
            // gives substring(2, 4) = "CD". Names of one or two characters are shown whole, and
            // tv_name2 always gets the full name.
            if (name.length()>2){
                tv_name.setText(name.substring(name.length()-2,name.length()));
            }
            else {
                tv_name.setText(name);
            }
            tv_name2.setText(name);
        }
        // This overwrites the coin text set by queryTodayRewardJobSuccess with the student card's
        // count.
        tv_gold.setText(studentInfoCard.getVcoinCount());
    }

}
