/*
 * Builds the "我" (me) settings page: it shows profile, level, coin and practice statistics, and
 * routes each settings row to another fragment or activity. initView looks up the views, attaches
 * click handlers and creates six presenters, each taking this fragment as its view. Each presenter
 * reports back through the matching loadDataSuccess overload or queryTodayRewardJobSuccess.
 * Experience, practice analysis and info-card data load once in initView; study info, personal
 * info and today's reward jobs reload on every onResume. onResume uses presenters that initView
 * creates, so initView must have run before it. The static fields and the version flags read from
 * ActivitySplash are shared with other classes.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.domain.model.PracticeAnalyseWithStudentId;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.domain.model.StudentExperience;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.domain.model.TodayRewardJob;
import com.dralenex.test.presentation.presenters.PracticeAnalysWithStudentIdPresenter;
import com.dralenex.test.presentation.presenters.Query2CPersonalInfoPresenter;
import com.dralenex.test.presentation.presenters.QueryTodayRewardJobPresenter;
import com.dralenex.test.presentation.presenters.StudentExperiencePresenter;
import com.dralenex.test.presentation.presenters.StudentInfoCardPresenter;
import com.dralenex.test.presentation.presenters.StudyInfoPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.AcitvityPerosnalSetting;
import com.dralenex.test.presentation.ui.activities.ActivityErrorCollect;
import com.dralenex.test.presentation.ui.activities.ActivityLoginAnote;
import com.dralenex.test.presentation.ui.activities.ActivitySplash;
import com.dralenex.test.presentation.ui.activities.ActivityTodayTask;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.activities.UpdateActivity;
import com.dralenex.test.presentation.ui.exchangeshop.MCoinsActivity;
import com.dralenex.test.presentation.ui.exchangeshop.MainActivityExchangeShop;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.PracticeAnalysWithStudentIdView;
import com.dralenex.test.presentation.view.Query2CPersonalInfoView;
import com.dralenex.test.presentation.view.QueryTodayRewardJobView;
import com.dralenex.test.presentation.view.StudentExperienceView;
import com.dralenex.test.presentation.view.StudentInfoCardView;
import com.dralenex.test.presentation.view.StudyInfoView;
import com.dralenex.test.utils.DBCopyUtil;
import com.tencent.TIMManager;

import java.util.HashMap;
import java.util.List;

/**
 * @Effect 设置页面
 */
public class FragmentSettings extends BaseLoadDataFragment implements QueryTodayRewardJobView ,StudentExperienceView,PracticeAnalysWithStudentIdView,StudentInfoCardView,StudyInfoView,Query2CPersonalInfoView {
    /**
     * Static selection and name fields outlive any single fragment instance. Of these, only
     * studentName is written in this class, by loadDataSuccess(Query2CPersonalInfo).
     */
    public static String textbookSelectId;//教材选择
    public static String gradeSelectId;//年级选择
    public static String gradeTypeSelectId;//学段选择
    public static String classsequenceSelectId;//班级选择
    public static String schoolName;//学校名称
    public static String studentName;//学生名称
    public static String classsequenceName;
    private LinearLayout imgBtn_back;
    private LinearLayout tv_headview_right;
    private TextView tv_title;
    private RelativeLayout rl_edit;// 编辑信息
    private RelativeLayout rl_exchangeshop;// 兑换商城
    private RelativeLayout rl_gradeteach;// 年级教学
    private RelativeLayout rl_versionupdate;//版本更新
    private RelativeLayout rl_changepwd;// 修改密码
    private RelativeLayout rl_address;// 地址
    private RelativeLayout rl_exit;// 退出账号
    private RelativeLayout rl_todaytask;// 今日任务
    private RelativeLayout rl_errorbook;// 错题本
    private TextView tv_newversion;// 版本更新
    private LinearLayout ll_exit;// 退出账号
    private Button profile_image;// 头像
    private TextView tv_teachingmaterial;// 教材信息
    private TextView tv_versionoName;// 当前版本号
    private TextView tv_versionupdate;// 版本信息
    private TextView tv_studentName;// 学生姓名
    private TextView tv_level;// 等级
    private ProgressBar pb_experience;// 经验值
    private TextView tv_questiontime;// 答题时间
    private TextView tv_donequestion;// 已做题目
    private TextView tv_average;// 日平均答题正确率
    private TextView tv_star;// 已经得到的星星
    private TextView tv_token;// 已经得到的金币

    /**
     * Becomes visible only when ActivitySplash.ISNewVersion is set; at the same time the
     * current-version label is hidden.
     */
    private RelativeLayout rl_newversion;// 新版本提示
    /**
     * Becomes visible when at least one of today's reward jobs has obtainStatus "1"; otherwise it
     * is hidden.
     */
    private RelativeLayout rl_havareward;// 查看任务

    /**
     * Each presenter gets this fragment as its view and delivers results to the loadDataSuccess
     * overload for its model type.
     */
    private PracticeAnalysWithStudentIdPresenter mPracticeAnalysWithStudentIdPresenter;
    private StudentExperiencePresenter mStudentExperiencePresenter;
    private StudyInfoPresenter mStudyInfoPresenter;
    private StudentInfoCardPresenter mStudentInfoCardPresenter;
    private Query2CPersonalInfoPresenter mQuery2CPersonalInfoPresenter;

    /**
     * Maps id to name for the selectable grade types. This map and the three below stay null until
     * initListHashMap builds them.
     */
    private HashMap<String, String> gradeTypeMap;
    //学段map
    private HashMap<String, String> gradeMap;
    //年级map
    private HashMap<String, String> classsequenceMap;
    //班级map
    private HashMap<String, String> textbookMap;
    //教材map
    QueryTodayRewardJobPresenter mQueryTodayRewardJobPresenter;
    /**
     * 须用单例获取User信息，不要用intent传参数
     */
    public static FragmentSettings newInstance(String studentId) {
        // The student id goes into the fragment arguments, but the loads below read ids from
        // UserInfoUtil, as the note above asks.
        FragmentSettings one = new FragmentSettings();
        Bundle b = new Bundle();
        b.putString("studentId", studentId);
        one.setArguments(b);
        return one;
    }


    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        imgBtn_back = (LinearLayout) v.findViewById(R.id.imgBtn_back);

        // The back button is hidden only when the host is DisplayActivity; under any other host it
        // is shown and removes this fragment.
        if (getHoldingActivity() instanceof DisplayActivity){
            imgBtn_back.setVisibility(View.GONE);
        } else {
            imgBtn_back.setVisibility(View.VISIBLE);
        }

        tv_headview_right = (LinearLayout) v.findViewById(R.id.tv_headview_right);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText("我");
        imgBtn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        tv_headview_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right header button pushes the quick-update fragment on top of this one.
                addFragment(FragmentSettingQuickUpdate.newInstance());
            }
        });


        rl_edit = (RelativeLayout) v.findViewById(R.id.rl_edit);// 编辑
        rl_exchangeshop = (RelativeLayout) v.findViewById(R.id.rl_exchangeshop);
        profile_image = (Button) v.findViewById(R.id.profile_image);

        tv_teachingmaterial = (TextView) v.findViewById(R.id.tv_teachingmaterial);// 教学

        tv_versionoName = (TextView) v.findViewById(R.id.tv_versionoName);// 当前版本号
        tv_studentName = (TextView) v.findViewById(R.id.tv_studentName);// 学生姓名
        // This must run after tv_versionoName is found on the line above, because
        // initVersionCodeName writes to that view.
        initVersionCodeName();
        ll_exit = (LinearLayout) v.findViewById(R.id.ll_exit);//退出账号
        rl_gradeteach = (RelativeLayout) v.findViewById(R.id.rl_gradeteach);// 年级教学
        rl_versionupdate = (RelativeLayout) v.findViewById(R.id.rl_versionupdate);// 版本更新
        rl_changepwd = (RelativeLayout) v.findViewById(R.id.rl_changepwd);// 修改密码
        rl_address = (RelativeLayout) v.findViewById(R.id.rl_address);// 地址
        rl_errorbook = (RelativeLayout) v.findViewById(R.id.rl_errorbook);// 错题本
        rl_todaytask = (RelativeLayout) v.findViewById(R.id.rl_todaytask);// 今日任务
        rl_exit = (RelativeLayout) v.findViewById(R.id.rl_exit);// 退出账号

        tv_level = (TextView) v.findViewById(R.id.tv_level);// 等级

        tv_versionupdate = (TextView) v.findViewById(R.id.tv_versionupdate);// 版本信息

        pb_experience = (ProgressBar) v.findViewById(R.id.pb_experience);// 经验值

        tv_questiontime = (TextView) v.findViewById(R.id.tv_questiontime);// 答题时间

        tv_donequestion = (TextView) v.findViewById(R.id.tv_donequestion);// 已做题目

        tv_average = (TextView) v.findViewById(R.id.tv_average);// 日平均正确率

        tv_star = (TextView) v.findViewById(R.id.tv_star);// 已经得到的星星
        tv_token = (TextView) v.findViewById(R.id.tv_token);
        // 已经得到的金币

        rl_newversion = (RelativeLayout) v.findViewById(R.id.rl_newversion);// 新版本提示
        tv_newversion = (TextView) v.findViewById(R.id.tv_newversion);// 新版本提示
        rl_havareward = (RelativeLayout) v.findViewById(R.id.rl_havareward);


        rl_changepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password-change selection fragment with four empty string arguments.
                addFragment(FragmentChangePwdSelect.newInstance("", "", "", ""));
            }
        });

        rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(FragmentSettingEdit.newInstance());
            }
        });

        rl_gradeteach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHoldingActivity(), AcitvityPerosnalSetting.class);
                getHoldingActivity().startActivity(intent);
            }
        });

        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMailAddress();
            }
        });

        rl_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout order: remove this fragment, log out of TIMManager, clear the stored
                // user, start the login screen, then finish the host activity so Back cannot
                // return to a logged-out page.
                removeFragment();

                TIMManager.getInstance().logout();
                UserInfoUtil.instance().clearUserInfo();
                Intent intent = new Intent(getContext(), ActivityLoginAnote.class);
                startActivity(intent);
                getHoldingActivity().finish();
                Log.e("关闭设置页面","关闭设置页面");
            }
        });

        mStudentExperiencePresenter = new StudentExperiencePresenter(this);
        // The error view's retry handler reloads only the student experience, not the other
        // presenters' data.
        loadingView = (LoadingView) v.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStudentExperiencePresenter.loadData(UserInfoUtil.instance()
                        .getStudentId());
            }
        });
        mPracticeAnalysWithStudentIdPresenter = new PracticeAnalysWithStudentIdPresenter(this);

        mStudentInfoCardPresenter = new StudentInfoCardPresenter(this);

        // These three loads run once per view creation. Experience and practice analysis are keyed
        // by student id, while the info card is keyed by the passport id.
        mPracticeAnalysWithStudentIdPresenter.loadData(UserInfoUtil.instance().getStudentId());
        mStudentExperiencePresenter.loadData(UserInfoUtil.instance()
                .getStudentId());
        mStudentInfoCardPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());

        mStudyInfoPresenter = new StudyInfoPresenter(this);

        // The version state comes from static fields on ActivitySplash. When a new version exists,
        // the banner shows its code, e.g. VERSIONCODE 12 gives "检测到新版本V12!".
        if (ActivitySplash.ISNewVersion) {
            tv_versionoName.setVisibility(View.GONE);//隐藏当前版本号
            rl_newversion.setVisibility(View.VISIBLE);//显示有新版本
            tv_newversion.setText("检测到新版本V" + ActivitySplash.VERSIONCODE + "!");//显示新版本号

        } else {
            tv_versionoName.setVisibility(View.VISIBLE);//显示当前版本号
            rl_newversion.setVisibility(View.GONE);//隐藏有新版本
        }
        rl_versionupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a new version the click does nothing; with one, the channel URL, version
                // code and update message are passed to UpdateActivity as extras.
                if (ActivitySplash.ISNewVersion) {
                    Intent intent = new Intent(getHoldingActivity(), UpdateActivity.class);
                    intent.putExtra("channelurl", ActivitySplash.CHANNELURL);
                    intent.putExtra("versionCode", ActivitySplash.VERSIONCODE);
                    intent.putExtra("updateMessage", ActivitySplash.UPDATEMESSAGE);
                    getHoldingActivity().startActivity(intent);
                }
            }
        });

        rl_errorbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityErrorCollect.class);
                startActivity(intent);
            }
        });

        rl_todaytask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHoldingActivity(), ActivityTodayTask.class);
                getHoldingActivity().startActivity(intent);
            }
        });

        rl_exchangeshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHoldingActivity(), MainActivityExchangeShop.class);
                getHoldingActivity().startActivity(intent);
            }
        });

        //金币跳转
        tv_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MCoinsActivity.class);
                startActivity(intent);
            }
        });

        // These two presenters are only created here; their loads happen in onResume.
        mQuery2CPersonalInfoPresenter = new Query2CPersonalInfoPresenter(FragmentSettings.this);

        mQueryTodayRewardJobPresenter = new QueryTodayRewardJobPresenter(FragmentSettings.this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // All three loads use the passport id and repeat on every resume, so the textbook line,
        // name and reward marker refresh each time this fragment comes back into view.
        mStudyInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        mQuery2CPersonalInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        mQueryTodayRewardJobPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());

    }

    /**
     * 用于弹出地址Fragment
     */
    void gotoMailAddress() {
        // The region database is copied from assets before the address fragment is pushed, so the
        // copy call finishes before that fragment is created.
        DBCopyUtil.copyDataBaseFromAssets(SampleApplicationLike.getInstance().getApplication(), "region.db");
        addFragment(FragmentMailingAddress.newInstance(""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings2;
    }

    void initVersionCodeName() {
        // If getVersionName returns an empty string, the label reads just "v".
        tv_versionoName.setText("v" + getVersionName(getContext()));
    }

    /**
     * getVersionName returns the package's versionName. It returns an empty string when the
     * context is null or the package lookup throws NameNotFoundException.
     */
    public static String getVersionName(Context mContext) {

        if (mContext != null) {

            try {

                return mContext.getPackageManager().getPackageInfo(

                        mContext.getPackageName(), 0).versionName;

            } catch (PackageManager.NameNotFoundException e) {

            }

        }
        return "";

    }

    @Override
    public void loadDataSuccess(StudentExperience result) {
        // The level is prefixed with "LV."; for example, level 3 displays "LV.3".
        tv_level.setText("LV." + result.getLevel());
    }


    @Override
    public void loadDataSuccess(PracticeAnalyseWithStudentId result) {
        // 已做题目
        tv_donequestion.setText(result.getTotalQuestionNum().replace("题", ""));
        // 答题时间
        tv_questiontime.setText(result.getTotalUseTime().replace("分钟", ""));
        // 日平均答对题目
        tv_average.setText(result.getAvgRightRatio().replace("%", ""));
    }

    @Override
    public void loadDataSuccess(StudentInfoCard studentInfoCard) {
        // The raw coin count is shown with the "金币" suffix and also parsed into the
        // application-wide coin total. For example, "250" shows "250金币" and sets 250. The count
        // must be a decimal integer string for Integer.parseInt to accept it.
        tv_token.setText(studentInfoCard.getVcoinCount() +
                        "金币"
        );
        // This updates the coin value held by SampleApplicationLike, so it changes on every
        // info-card load.
        SampleApplicationLike.setCoins(Integer.parseInt(studentInfoCard.getVcoinCount()));
    }


    @Override
    public void loadDataSuccess(StudyInfo studyInfo) {
        // Each null name becomes an empty string so the joined text never contains "null". For
        // example, textbook "X", grade type null and grade "Y" produce "X··Y".
        String gradeType;
        if (studyInfo.getGradeTypeName() == null) {
            gradeType = "";

        } else {
            gradeType = studyInfo.getGradeTypeName();
        }

        String grade;
        if (studyInfo.getGradeName() == null) {
            grade = "";

        } else {
            grade = studyInfo.getGradeName();
        }

        String textbook = studyInfo.getTextbookName() == null ? "" : studyInfo.getTextbookName();
        // The order is always textbook, then grade type, then grade, joined by "·".
        tv_teachingmaterial.setText(textbook + "·" + gradeType + "·" + grade);
    }

    /**
     * 遍历待选列表，并将值放入map（key:id,value:name）
     */
    void initListHashMap(StudyInfo studyInfo) {
        gradeTypeMap = new HashMap<String, String>();
        gradeMap = new HashMap<String, String>();
        classsequenceMap = new HashMap<String, String>();
        textbookMap = new HashMap<String, String>();
        for (StudyInfo.GradeTypeItem gradeTypeItem : studyInfo.getGradeTypeListtobeSelected()) {
            gradeTypeMap.put(gradeTypeItem.getId(), gradeTypeItem.getName());
        }
        for (StudyInfo.GradeItem gradeItem : studyInfo.getGradeListtobeSelected()) {
            gradeMap.put(gradeItem.getId(), gradeItem.getName());
        }
        for (StudyInfo.ClassItem classItem : studyInfo.getClasssequenceListtobeSelected()) {
            classsequenceMap.put(classItem.getId(), classItem.getName());
        }
        for (StudyInfo.TextbookItem textbookItem : studyInfo.getTextbookListtobeSelected()) {
            textbookMap.put(textbookItem.getId(), textbookItem.getName());
        }
    }

    @Override
    public void loadDataSuccess(Query2CPersonalInfo result) {

        // A null or empty name falls back to "我" in both the name label and the avatar button.
        if (TextUtils.isEmpty(result.getName())){
            tv_studentName.setText("我");
            profile_image.setText("我");
        } else {
            // 昵称显示，头像只显示最后两个字
            String nickname;
            nickname = result.getName();

            tv_studentName.setText(nickname);

            // The avatar shows only the last two characters, e.g. "张小明" shows "小明". Names of one
            // or two characters are shown whole.
            if (nickname.length() > 2) {
                String part = nickname.substring(nickname.length() - 2);
                profile_image.setText(part);
            } else {
                profile_image.setText(nickname);
            }
        }
        // The static studentName is copied from the displayed label, so it holds "我" when the
        // server name is empty, not the empty name itself.
        studentName = tv_studentName.getText().toString();
    }

    @Override
    public void queryTodayRewardJobSuccess(TodayRewardJob todayRewardJob) {
        // The loop returns at the first job whose obtainStatus equals "1". If no job matches,
        // including an empty list, the marker is hidden. Each status must be non-null for equals
        // to be called on it.
        List<TodayRewardJob.RewardJob> rewardJobs = todayRewardJob.getRewardJobs();
        for (int i = 0; i < rewardJobs.size(); i++){
            if (rewardJobs.get(i).getObtainStatus().equals("1")){
                rl_havareward.setVisibility(View.VISIBLE);
                return;
            }
        }
        rl_havareward.setVisibility(View.GONE);
    }

    /**
     * A failed reward query leaves the marker in whatever state it already had.
     */
    @Override
    public void queryTodayRewardJobFailure(String errors, String msg) {

    }

    /**
     * Errors from the other presenters produce no visible change here; the retry path is the
     * loading view's error listener set in initView.
     */
    @Override
    public void showError(String errors, String msg) {

    }

    /**
     * When a presenter reports no data, the views keep their previous content.
     */
    @Override
    public void showNodata() {

    }
}
