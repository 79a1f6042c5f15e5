/*
 * Shows whether the student's name, grade and textbook are filled in for the 刷题宝 screen. A missing
 * value is shown as red placeholder text with a hint icon. Each onResume fires two independent
 * presenter requests keyed by the passport id. Whichever succeeds stores its result and runs
 * check(), which redraws the grade and textbook from StudyInfo. Once both results are held and the
 * name, grade and textbook are all non-empty, check() calls removeFragmentNotCloseActivity, opens
 * FragmentFullMarksKnowledgeList and clears both results. Because check() runs after each
 * response, the move happens on whichever response arrives second.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.presenters.Query2CPersonalInfoPresenter;
import com.dralenex.test.presentation.presenters.StudyInfoPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.Query2CPersonalInfoView;
import com.dralenex.test.presentation.view.StudyInfoView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FragmentFullMarksInfomation extends BaseLoadDataFragment implements StudyInfoView, Query2CPersonalInfoView {
    TextView tv_fullName, tv_lastName;
    private TextView tv_title;
    private TextView tv_gradeType, tv_textbook, tv_gotopersonalsetting;
    private ImageView iv_gradeType, iv_textBook, iv_fullName;
    private String gradeTypeName, textbookName, gradeName;

    /**
     * initView reads these three values back under the same keys, so the keys here and there must
     * match.
     */
    public static FragmentFullMarksInfomation newInstance(String gradeTypeName, String textbookName, String gradeName) {
        FragmentFullMarksInfomation fragmentFullMarksInfomation = new FragmentFullMarksInfomation();
        Bundle bundle = new Bundle();
        bundle.putString("gradeTypeName", gradeTypeName);
        bundle.putString("textbookName", textbookName);
        bundle.putString("gradeName", gradeName);
        fragmentFullMarksInfomation.setArguments(bundle);
        return fragmentFullMarksInfomation;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        loadingView = (LoadingView) v.findViewById(R.id.lv_loading);
        // Retry re-issues both requests through refreshInfo.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                refreshInfo();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // These come from newInstance's bundle. Before any response arrives, the screen is
        // rendered from them.
        gradeTypeName = getArguments().getString("gradeTypeName");
        textbookName = getArguments().getString("textbookName");
        gradeName = getArguments().getString("gradeName");

        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_lastName = (TextView) v.findViewById(R.id.tv_lastName);
        tv_fullName = (TextView) v.findViewById(R.id.tv_fullName);
        tv_gradeType = (TextView) v.findViewById(R.id.tv_gradeType);
        tv_textbook = (TextView) v.findViewById(R.id.tv_textbook);

        iv_gradeType = (ImageView) v.findViewById(R.id.iv_gradeType);
        iv_textBook = (ImageView) v.findViewById(R.id.iv_textBook);
        iv_fullName = (ImageView) v.findViewById(R.id.iv_fullName);

        tv_gotopersonalsetting = (TextView) v.findViewById(R.id.tv_gotopersonalsetting);

        tv_title.setText("刷题宝");

        initStatus(gradeName, textbookName);

        tv_gotopersonalsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ToastUtil.showShortToast(getContext(), "气温气温气温气温");
                ((DisplayActivity) getHoldingActivity()).gotoSetting();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // refreshInfo dereferences both presenters, so they must be assigned here before the first
        // onResume calls it.
        mInfoPresenter = new StudyInfoPresenter(this);
        mQuery2CPersonalInfoPresenter = new Query2CPersonalInfoPresenter(this);

        // Only the key press runs the back navigation; press and release are both consumed. The
        // listener only receives keys while this view has focus.
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {//键盘监听事件
                ToastUtil.showShortToast(getContext(), "退出缇娜不:" + i);
                boolean flag = false;
                switch (i) {
                    case KeyEvent.KEYCODE_BACK://Hardware返回键
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && getHoldingActivity() instanceof DisplayActivity) {
                            ToastUtil.showShortToast(getContext(), "退出缇娜不");
                            ((DisplayActivity) getHoldingActivity()).practiccSelected();
                        }
                        flag = true;
                        break;
                    // Keys other than back return false, so the view's normal handling still runs
                    // for them.
                    default:
                        break;
                }
                return flag;
            }
        });
    }

    private void initStatus(String gradeName, String textbookName) {
        // Set before the emptiness check. If textbookName is empty, the placeholder below
        // overwrites it, and otherwise this is the only place the textbook text is set.
        tv_textbook.setText(textbookName);

        // The displayed name always comes from the value stored under "studentPassportName", never
        // from the Query2CPersonalInfo result. A redraw from check() therefore still shows the
        // stored name.
        String studentPassportName = UserInfoUtil.instance().get("studentPassportName");

        tv_fullName.setText(studentPassportName);
        if (TextUtils.isEmpty(studentPassportName)) {
            tv_fullName.setText("姓名必填");
            tv_fullName.setTextColor(Color.RED);
            iv_fullName.setVisibility(View.VISIBLE);
        } else {
            tv_fullName.setText(studentPassportName);
            iv_fullName.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(studentPassportName)) {
            tv_lastName.setText("");
        } else if (studentPassportName.length() > 2) {
            int start = studentPassportName.length() - 2;
            tv_lastName.setText(studentPassportName.subSequence(start, studentPassportName.length()));
        } else {
            tv_lastName.setText(studentPassportName);
        }

        // An empty or null grade shows the placeholder in red and makes the hint icon visible. A
        // present grade hides the icon with INVISIBLE, so it still takes up its space in the
        // layout.
        if (TextUtils.isEmpty(gradeName)) {
            iv_gradeType.setVisibility(View.VISIBLE);
            tv_gradeType.setText("年级必填");
            tv_gradeType.setTextColor(Color.RED);
        } else {
            iv_gradeType.setVisibility(View.INVISIBLE);
            tv_gradeType.setText(gradeName);
            ToastUtil.showShortToast(getContext(), "学籍和年级必填:" + textbookName + " " + gradeName);
        }

        if (TextUtils.isEmpty(textbookName)) {
            iv_textBook.setVisibility(View.VISIBLE);
            tv_textbook.setText("教材必填");
            tv_textbook.setTextColor(Color.RED);
        } else {
            iv_textBook.setVisibility(View.INVISIBLE);
            ToastUtil.showShortToast(getContext(), "教材已经有了:" + textbookName);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullmarks_information;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshInfo();

    }

    private StudyInfoPresenter mInfoPresenter;
    private Query2CPersonalInfoPresenter mQuery2CPersonalInfoPresenter;

    /**
     * 请求学习信息和个人信息
     */
    void refreshInfo() {
        ToastUtil.showShortToast(getContext(), "填充信息请求9999999");
        // Both requests use the same passport id and are not chained. Their results come back
        // through the two loadDataSuccess overloads, in either order.
        mInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        mQuery2CPersonalInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    /**
     * These hold the latest result of each request until check() consumes them. Null means that
     * response has not arrived since the last move to the knowledge list.
     */
    Query2CPersonalInfo mQuery2CPersonalInfo;
    StudyInfo mStudyInfo;

    void check() {
        // Only StudyInfo carries a grade and textbook, so a personal-info response that arrives
        // alone redraws nothing.
        if (mStudyInfo != null) {
            initStatus(mStudyInfo.getGradeName(), mStudyInfo.getTextbookName());
        } else {
            ToastUtil.showShortToast(getContext(), "学员信息mStudyInfo为空");
        }
        // Both results are needed. For example, if personal info arrives first, this fails and the
        // toast is shown. When StudyInfo arrives later with a grade and textbook, the same test
        // passes.
        if (mQuery2CPersonalInfo != null && mStudyInfo != null && !TextUtils.isEmpty(mQuery2CPersonalInfo.getName()) && !TextUtils.isEmpty(mStudyInfo.getGradeName()) && !TextUtils.isEmpty(mStudyInfo.getTextbookName())) {

            //刷新界面后,判断是否 所需信息已存在,有则跳转选题界面
            ToastUtil.showShortToast(getContext(), "信息填写完整,进入考点列表页面");
            removeFragmentNotCloseActivity();
            // The subject name is fixed at "数学", and the grade comes from StudyInfo. Both are
            // stored before the list fragment is opened.
            UserInfoUtil.instance().put("recordSubjectName", "数学");
            UserInfoUtil.instance().put("recordGradeName", mStudyInfo.getGradeName());
            addFragment(FragmentFullMarksKnowledgeList.newInstance());
            // Clearing both means a later single response cannot pass the test on its own. A new
            // pair of responses is needed before the move happens again.
            mQuery2CPersonalInfo = null;
            mStudyInfo = null;
        } else {
            ToastUtil.showShortToast(getContext(), "用户信息不全,请去不全信息");
        }
    }

    @Override
    public void loadDataSuccess(Query2CPersonalInfo paramF) {
        ToastUtil.showShortToast(getContext(), "填充信息请求9999999Query2CPersonalInfo请求成功");
        // The result is stored before check() runs, so check() sees it together with any StudyInfo
        // already held.
        mQuery2CPersonalInfo = paramF;
        check();
    }

    @Override
    public void loadDataSuccess(StudyInfo studyInfo) {
        ToastUtil.showShortToast(getContext(), "填充信息请求9999999StudyInfo请求成功");
        // This mirrors the personal-info overload, so whichever of the two responses arrives
        // second triggers the full check.
        mStudyInfo = studyInfo;
        check();
    }
}
