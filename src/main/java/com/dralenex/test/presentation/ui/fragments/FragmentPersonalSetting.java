/*
 * Shows and edits a student's personal details and study settings. On every resume it asks one
 * presenter for the study info (school, stage, grade, class, textbook) and another for the
 * personal info (name, phone, gender, birthday). Their success callbacks fill the labels, the
 * id-to-name maps and the option lists. Tapping a row either opens another screen or a full-screen
 * popup list, and the choice made there is sent at once through a modify presenter. That
 * presenter's success callback dismisses the popup and reloads the matching data. The current
 * study selections live in public static fields, which the labels and the confirm button read.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PersonalSettingShaiXuan;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.presenters.Modify2CpersonalInfoPresenter;
import com.dralenex.test.presentation.presenters.ModifyStudyInfoPresenter;
import com.dralenex.test.presentation.presenters.Query2CPersonalInfoPresenter;
import com.dralenex.test.presentation.presenters.StudyInfoPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.AcitvityPerosnalSetting;
import com.dralenex.test.presentation.ui.activities.FragmentSchoolSettingActivity;
import com.dralenex.test.presentation.ui.adapter.PersonalSettingShaiXuanAdapter;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.Modify2CpersonalInfoView;
import com.dralenex.test.presentation.view.ModifyStudyInfoView;
import com.dralenex.test.presentation.view.PersonalSettingShaiXuanView;
import com.dralenex.test.presentation.view.Query2CPersonalInfoView;
import com.dralenex.test.presentation.view.StudyInfoView;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 个人设置
 */
public class FragmentPersonalSetting extends BaseLoadDataFragment implements
        Modify2CpersonalInfoView,
        PersonalSettingShaiXuanView,
        Query2CPersonalInfoView,
        StudyInfoView,
        View.OnClickListener, ModifyStudyInfoView {
    /**
     * Loads the study info for the current student passport id; its result arrives in
     * loadDataSuccess(StudyInfo). It is also called again by the error view's retry and after a
     * successful study modification.
     */
    private StudyInfoPresenter mStudyInfoPresenter;
    private TextView tv_school;
    private TextView tv_learningstage;
    private TextView tv_grade;
    private TextView tv_class;
    private TextView tv_teachingmaterial;
    private RelativeLayout rl_school_root;
    private RelativeLayout rl_learningstage_root;
    private RelativeLayout rl_grade_root;
    private RelativeLayout rl_class_root;
    private RelativeLayout rl_teachingmaterial_root;
    private ModifyStudyInfoPresenter mModifyStudyInfoPresenter;
    /**
     * Null until the personal info first loads. The birthday row does nothing while it is null,
     * and gender and birthday changes copy its other fields into the modify request.
     */
    Query2CPersonalInfo query2CPersonalInfo;
    private RelativeLayout rl_name_root;
    private RelativeLayout rl_phone_root;
    private RelativeLayout rl_gender_root;
    private RelativeLayout rl_birthday_root;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_gender;
    private TextView tv_birthday;
    private Query2CPersonalInfoPresenter mQuery2CPersonalInfoPresenter;
    private Modify2CpersonalInfoPresenter mModify2CpersonalInfoPresenter;
    private Button btn_confirm;
    /**
     * Static selections shared by every instance of this fragment and by any class that can reach
     * them. initDefaultSelected overwrites them on each study-info load, and modifyStudyInfo and
     * isEmpty read them.
     */
    public static String schoolName;
    public static String gradeTypeSelectId;
    public static String gradeSelectId;
    public static String classsequenceSelectId;
    public static String classsequenceName;
    public static String textbookSelectId;
    /**
     * Id-to-name lookups rebuilt on each study-info load so the labels can show a name for a
     * stored id. They stay null until the first load.
     */
    private HashMap<String, String> gradeTypeMap;
    private HashMap<String, String> gradeMap;
    private HashMap<String, String> classsequenceMap;
    private HashMap<String, String> textbookMap;


    /**
     * The Bundle created here is never attached, so the fragment carries no arguments.
     */
    public static FragmentPersonalSetting newInstance() {
        FragmentPersonalSetting fragment = new FragmentPersonalSetting();
        new Bundle();
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The header, loading view and presenters are set up here, so every click handler and
        // callback depends on this having run first.
        initHeadView(R.id.action_bar_header);
        setActionTitle("个人设置");
        setBackEvent();
        mModifyStudyInfoPresenter = new ModifyStudyInfoPresenter(this);
        rl_school_root = view.findViewById(R.id.rl_school_root);
        rl_learningstage_root = view.findViewById(R.id.rl_learningstage_root);
        rl_grade_root = view.findViewById(R.id.rl_grade_root);
        rl_class_root = view.findViewById(R.id.rl_class_root);
        rl_teachingmaterial_root = view.findViewById(R.id.rl_teachingmaterial_root);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);

        rl_name_root = view.findViewById(R.id.rl_name_root);
        rl_phone_root = view.findViewById(R.id.rl_phone_root);
        rl_gender_root = view.findViewById(R.id.rl_gender_root);
        rl_birthday_root = view.findViewById(R.id.rl_birthday_root);
        rl_name_root.setOnClickListener(this);
        rl_phone_root.setOnClickListener(this);
        rl_gender_root.setOnClickListener(this);
        rl_birthday_root.setOnClickListener(this);

        // A load error shows a retry view. Its click repeats only the study-info request, not the
        // personal-info request.
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStudyInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
            }
        });

        rl_school_root.setOnClickListener(this);
        rl_learningstage_root.setOnClickListener(this);
        rl_grade_root.setOnClickListener(this);
        rl_class_root.setOnClickListener(this);
        rl_teachingmaterial_root.setOnClickListener(this);
        tv_school = view.findViewById(R.id.tv_school);
        tv_learningstage = view.findViewById(R.id.tv_learningstage);
        tv_grade = view.findViewById(R.id.tv_grade);
        tv_class = view.findViewById(R.id.tv_class);
        tv_teachingmaterial = view.findViewById(R.id.tv_teachingmaterial);

        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_gender = view.findViewById(R.id.tv_gender);
        tv_birthday = view.findViewById(R.id.tv_birthday);

        // The presenters are created after the views so their callbacks can safely write to the
        // labels found above.
        mStudyInfoPresenter = new StudyInfoPresenter(this);
        mQuery2CPersonalInfoPresenter = new Query2CPersonalInfoPresenter(this);
        mModify2CpersonalInfoPresenter = new Modify2CpersonalInfoPresenter(this);

        ((AcitvityPerosnalSetting) getHoldingActivity()).mKeyDownCallBackList.add(new AcitvityPerosnalSetting.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                // The holding activity is cast to AcitvityPerosnalSetting, so this fragment only
                // works inside that activity. A key press there closes the popup if it is open.
                if (shaiXuanPopupWindow != null && shaiXuanPopupWindow.isShowing()) {
                    shaiXuanPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting;
    }

    /**
     * Rebuilds the two gender options from the stored gender code. "1" marks the first option
     * selected, any other non-empty code marks the second, and an empty or null code falls back to
     * the first. For example, gender "0" gives [false, true].
     */
    void initSelectedData(String gander) {
        mShaixuanArrayListGander.clear();

        // Starting as true makes an empty gender behave like "1", which matches how
        // loadDataSuccess labels it.
        boolean ganderBoolean = true;
        if (!TextUtils.isEmpty(gander)) {
            ganderBoolean = gander.equals("1");
        }
        PersonalSettingShaiXuan personalSettingShaiXuan = new PersonalSettingShaiXuan();
        personalSettingShaiXuan.setName("男");
        personalSettingShaiXuan.setSelected(ganderBoolean);


        PersonalSettingShaiXuan personalSettingShaiXuan2 = new PersonalSettingShaiXuan();
        personalSettingShaiXuan2.setName("女");
        personalSettingShaiXuan2.setSelected(!ganderBoolean);

        mShaixuanArrayListGander.add(personalSettingShaiXuan);
        mShaixuanArrayListGander.add(personalSettingShaiXuan2);
    }

    private PopupWindow shaiXuanPopupWindow;
    /**
     * Points to whichever option list the open popup shows. onOptioned changes the selection flags
     * in that list, so it must be set by showPopUpWindow before any option is chosen.
     */
    List<PersonalSettingShaiXuan> mShaixuanArrayList;
    List<PersonalSettingShaiXuan> mShaixuanArrayListGander = new ArrayList<>();
    List<PersonalSettingShaiXuan> mShaixuanArrayListStage = new ArrayList<>();
    List<PersonalSettingShaiXuan> mShaixuanArrayListGrade = new ArrayList<>();
    List<PersonalSettingShaiXuan> mShaixuanArrayListClass = new ArrayList<>();
    List<PersonalSettingShaiXuan> mShaixuanArrayListTextbook = new ArrayList<>();

    private RecyclerView rlv_select;
    private PersonalSettingShaiXuanAdapter mPersonalSettingShaiXuanAdapter;
    private int selectType = 0; //0性别,1学段,2年级,3班级,4教材

    private LinearLayout ll_select_root;

    /**
     * 显示下拉
     */
    void showPopUpWindow() {
        // Tells the activity a popup is open. The close button and onOptioned reset this through
        // OpenClose.
        closeBack();
        // The content and the PopupWindow are created fresh on each call, replacing the previous
        // window in the field.
        ll_select_root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_personal_setting_select, null);
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(ll_select_root);
        ImageButton ib_close = ll_select_root.findViewById(R.id.ib_close);
        rlv_select = ll_select_root.findViewById(R.id.rlv_select);
        TextView tv_select_title = ll_select_root.findViewById(R.id.tv_select_title);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiXuanPopupWindow.dismiss();
                OpenClose();
            }
        });
        // selectType must be set before this call. It picks the title and the list the adapter
        // shows. Type 3 sets neither, because the class row opens a separate fragment instead.
        switch (selectType) {
            case 0:
                tv_select_title.setText("选择性别");
                mShaixuanArrayList = mShaixuanArrayListGander;
                mPersonalSettingShaiXuanAdapter = new PersonalSettingShaiXuanAdapter(getContext(), mShaixuanArrayList, this);
                break;
            case 1:
                tv_select_title.setText("选择学段");
                mShaixuanArrayList = mShaixuanArrayListStage;
                mPersonalSettingShaiXuanAdapter = new PersonalSettingShaiXuanAdapter(getContext(), mShaixuanArrayList, this);
                break;
            case 2:
                tv_select_title.setText("选择年级");
                mShaixuanArrayList = mShaixuanArrayListGrade;
                mPersonalSettingShaiXuanAdapter = new PersonalSettingShaiXuanAdapter(getContext(), mShaixuanArrayList, this);
                break;
            case 3:
                break;
            case 4:
                tv_select_title.setText("选择教材");
                mShaixuanArrayList = mShaixuanArrayListTextbook;
                mPersonalSettingShaiXuanAdapter = new PersonalSettingShaiXuanAdapter(getContext(), mShaixuanArrayList, this);
                break;
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_select.setLayoutManager(layoutManager);
        rlv_select.setAdapter(mPersonalSettingShaiXuanAdapter);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        // The popup fills the window and is anchored at the bottom of the activity's decor view.
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    void closeBack() {
        ((AcitvityPerosnalSetting) getHoldingActivity()).setCloseBack(true);
    }

    void OpenClose() {
        ((AcitvityPerosnalSetting) getHoldingActivity()).setCloseBack(false);
    }


    private StudyInfo mStudyInfo;

    @Override
    public void loadDataSuccess(StudyInfo studyInfo) {
        // mStudyInfo is stored first, because onResume and the class row test it for null to know
        // whether study data is ready.
        mStudyInfo = studyInfo;
        // The maps must be built before initDefaultSelected, because initSelectText looks names up
        // in them.
        initListHashMap(mStudyInfo);
        initDefaultSelected(mStudyInfo);
    }

    private void initDefaultSelected(StudyInfo studyInfo) {
        // Every static selection is replaced with the server values, discarding any earlier local
        // choice.
        schoolName = studyInfo.getSchoolName();
        gradeTypeSelectId = studyInfo.getGradeTypeId();
        gradeSelectId = studyInfo.getGradeId();
        classsequenceSelectId = studyInfo.getClasssequenceId();
        textbookSelectId = studyInfo.getTextbookId();
        classsequenceName = studyInfo.getClasssequenceName();
        initSelectText();
    }

    private void initSelectText() {
        // The stage, grade and textbook labels are resolved through the maps. An id missing from
        // its map yields null from get. The class label uses the stored name directly.
        tv_school.setText(schoolName);
        tv_learningstage.setText(gradeTypeMap.get(gradeTypeSelectId));
        tv_grade.setText(gradeMap.get(gradeSelectId));
        tv_class.setText(classsequenceName);
        tv_teachingmaterial.setText(textbookMap.get(textbookSelectId));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both loads are requested on every resume, so changes made on other screens show up once
        // the responses arrive.
        mStudyInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        mQuery2CPersonalInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        // Before the new responses arrive, the labels are repainted from the static selections.
        // The maps are non-null here because they are built in the same callback that sets
        // mStudyInfo.
        if (mStudyInfo != null) {
            tv_school.setText(schoolName);
            tv_learningstage.setText(gradeTypeMap.get(gradeTypeSelectId));
            tv_grade.setText(gradeMap.get(gradeSelectId));
            tv_class.setText(classsequenceName);
            tv_teachingmaterial.setText(textbookMap.get(textbookSelectId));
        }
    }

    /**
     * Turns each to-be-selected list into a map entry and a popup option. An option is flagged
     * selected when its id equals the current id. For example, stage ids "1","2" with current "2"
     * give flags [false, true].
     */
    void initListHashMap(StudyInfo studyInfo) {
        gradeTypeMap = new HashMap<String, String>();
        gradeMap = new HashMap<String, String>();
        classsequenceMap = new HashMap<String, String>();
        textbookMap = new HashMap<String, String>();

        // The stage, grade and textbook lists are emptied first so a reload does not append
        // duplicates. The maps get the same effect by being created anew.
        mShaixuanArrayListStage.clear();
        mShaixuanArrayListGrade.clear();
        mShaixuanArrayListTextbook.clear();

        for (StudyInfo.GradeTypeItem gradeTypeItem : studyInfo.getGradeTypeListtobeSelected()) {
            gradeTypeMap.put(gradeTypeItem.getId(), gradeTypeItem.getName());
            PersonalSettingShaiXuan personalSettingShaiXuan = new PersonalSettingShaiXuan();
            if (gradeTypeItem.getId().equals(studyInfo.getGradeTypeId()))
                personalSettingShaiXuan.setSelected(true);
            personalSettingShaiXuan.setName(gradeTypeItem.getName());
            personalSettingShaiXuan.setValueId(gradeTypeItem.getId());
            mShaixuanArrayListStage.add(personalSettingShaiXuan);
        }
        for (StudyInfo.GradeItem gradeItem : studyInfo.getGradeListtobeSelected()) {
            gradeMap.put(gradeItem.getId(), gradeItem.getName());
            PersonalSettingShaiXuan personalSettingShaiXuan = new PersonalSettingShaiXuan();
            if (gradeItem.getId().equals(studyInfo.getGradeId()))
                personalSettingShaiXuan.setSelected(true);
            personalSettingShaiXuan.setValueId(gradeItem.getId());
            personalSettingShaiXuan.setName(gradeItem.getName());
            mShaixuanArrayListGrade.add(personalSettingShaiXuan);
        }

        for (StudyInfo.ClassItem classItem : studyInfo.getClasssequenceListtobeSelected()) {
            classsequenceMap.put(classItem.getId(), classItem.getName());
            PersonalSettingShaiXuan personalSettingShaiXuan = new PersonalSettingShaiXuan();
            if (classItem.getId().equals(studyInfo.getClasssequenceId()))
                personalSettingShaiXuan.setSelected(true);
            personalSettingShaiXuan.setValueId(classItem.getId());
            personalSettingShaiXuan.setName(classItem.getName());
            mShaixuanArrayListClass.add(personalSettingShaiXuan);
        }
        for (StudyInfo.TextbookItem textbookItem : studyInfo.getTextbookListtobeSelected()) {
            textbookMap.put(textbookItem.getId(), textbookItem.getName());
            PersonalSettingShaiXuan personalSettingShaiXuan = new PersonalSettingShaiXuan();
            if (textbookItem.getId().equals(studyInfo.getTextbookId()))
                personalSettingShaiXuan.setSelected(true);
            personalSettingShaiXuan.setValueId(textbookItem.getId());
            personalSettingShaiXuan.setName(textbookItem.getName());
            mShaixuanArrayListTextbook.add(personalSettingShaiXuan);
        }
    }

    @Override
    public void showError(String messages, String errorCode) {
        // Load failures are logged, and the message and code are shown joined by a space.
        Log.e("加载失败", "加载失败" + messages + " " + errorCode);
        ToastUtil.showShortToast(getContext(), messages + " " + errorCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_school_root:
                // The school is edited on a separate activity. onResume then refreshes the labels
                // when this fragment returns.
                Intent intent = new Intent(getHoldingActivity(), FragmentSchoolSettingActivity.class);
                getHoldingActivity().startActivity(intent);
                break;
            case R.id.rl_learningstage_root:
                selectType = 1;
                showPopUpWindow();
                break;
            case R.id.rl_grade_root:
                selectType = 2;
                showPopUpWindow();
                break;
            case R.id.rl_class_root:
                selectType = 3;
                new FragmentPersonalInfoClass();
                // The class picker needs the loaded class list, so the tap is ignored until study
                // info exists.
                if (mStudyInfo == null) {
                    break;
                }
                // Passes the current class id, an empty string, the selectable classes serialized
                // to JSON and the static selected class id.
                addFragment(FragmentPersonalInfoClass.newInstance(mStudyInfo.getClasssequenceId(), "", GsonImpl.GsonString(mStudyInfo.getClasssequenceListtobeSelected()), classsequenceSelectId));
                break;
            case R.id.rl_teachingmaterial_root:
                selectType = 4;
                showPopUpWindow();
                break;
            case R.id.btn_confirm:
                // isEmpty returns true when all required values are present, so the request is
                // sent only then.
                if (isEmpty()) {
                    modifyStudyInfo();
                }
                break;
            case R.id.rl_name_root:
                addFragment(FragmentEditName.newInstance());
                break;
            case R.id.rl_phone_root:
                break;
            case R.id.rl_gender_root:
                selectType = 0;
                showPopUpWindow();
                break;
            case R.id.rl_birthday_root:
                // The birthday change resends the other personal fields, so it waits until they
                // have loaded.
                if (query2CPersonalInfo == null) {
                    break;
                }
                // The selectable range runs from the fixed start "1970-1-1 00:00" to now,
                // formatted by TimeUtils.dateParseStr.
                final TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The label shows the formatted date at once. The same string is sent
                        // along with the unchanged name, gender and region ids. A successful
                        // change then reloads the personal info.
                        String s = TimeUtils.formatTimeYearMonthAndDay(time);
                        tv_birthday.setText(s);
                        mModify2CpersonalInfoPresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(), query2CPersonalInfo.getName(), query2CPersonalInfo.getGender(), s, query2CPersonalInfo.getProvinceId(), query2CPersonalInfo.getCityId(), query2CPersonalInfo.getDistrictId());
                    }
                }, "1970-1-1 00:00", TimeUtils.dateParseStr(new Date()));
                // YMD mode lets the user pick year, month and day only.
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
            default:
                break;
        }
    }

    void modifyStudyInfo() {
        // Sends the static selections rather than mStudyInfo, so it includes values held in those
        // fields that are not yet saved.
        mModifyStudyInfoPresenter.modifyStudyInfo(UserInfoUtil.instance().getStudentPassportId(), schoolName, gradeTypeSelectId, gradeSelectId, classsequenceSelectId, textbookSelectId, classsequenceName);
    }

    /**
     * Checks the school label first, then the stage, grade, class and textbook ids in that order.
     * Only the first missing value gets a long toast, and the method then returns false. The
     * school is read from the label text, not from schoolName.
     */
    boolean isEmpty() {
        if (TextUtils.isEmpty(tv_school.getText().toString())) {
            ToastUtil.showLongToast(getContext(), "请输入学校名称");
        } else if (TextUtils.isEmpty(gradeTypeSelectId)) {
            ToastUtil.showLongToast(getContext(), "请选择学习阶段");
        } else if (TextUtils.isEmpty(gradeSelectId)) {
            ToastUtil.showLongToast(getContext(), "请选择年级");
        } else if (TextUtils.isEmpty(classsequenceSelectId)) {
            ToastUtil.showLongToast(getContext(), "请选择班级");
        } else if (TextUtils.isEmpty(textbookSelectId)) {
            ToastUtil.showLongToast(getContext(), "请选择考纲");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void modifyStudyInfoSuccess() {
        // The popup may never have been opened, for example after a confirm-button save, hence the
        // null check.
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
        }
        // Reloading runs loadDataSuccess again, which rebuilds the lists and overwrites the static
        // selections with what the server now holds.
        mStudyInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    @Override
    public void modifyStudyInfoFailure(String messages, String errorCode) {
        // The failure message and code are shown joined by a space. The popup stays open so
        // another option can be tried.
        ToastUtil.showShortToast(getContext(), messages + " " + errorCode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void loadDataSuccess(Query2CPersonalInfo studyInfo) {
        // Kept so that later gender and birthday changes can resend the fields they do not change.
        query2CPersonalInfo = studyInfo;
        tv_name.setText(studyInfo.getName());
        tv_phone.setText(studyInfo.getMobile());
        // Gender "1" shows the first label, any other non-empty code the second, and empty or null
        // the first. This keeps the label in step with initSelectedData.
        if (!TextUtils.isEmpty(studyInfo.getGender())) {
            if (studyInfo.getGender().equals("1")) {
                tv_gender.setText("男");
            } else {
                tv_gender.setText("女");
            }
        } else {
            tv_gender.setText("男");
        }
        tv_birthday.setText(studyInfo.getBirthday());
        // The gender options are rebuilt after each load so the popup opens with the stored gender
        // marked.
        initSelectedData(studyInfo.getGender());
    }


    @Override
    public void onOptioned(int clickPosition, String content) {
        // Choosing an option closes the selection state in the activity, but the popup itself is
        // dismissed only when the modify call succeeds.
        OpenClose();
        // Exactly one entry ends up selected. For example, clickPosition 1 over three entries
        // gives flags [false, true, false].
        for (int i = 0; i < mShaixuanArrayList.size(); i++) {
            if (i == clickPosition) {
                mShaixuanArrayList.get(i).setSelected(true);
            } else {
                mShaixuanArrayList.get(i).setSelected(false);
            }
        }
        switch (selectType) {
            case 0:
                String gander;
                // The first label maps to code "1" and anything else to "0", the reverse of the
                // display mapping in loadDataSuccess.
                if (content.equals("男")) {
                    gander = "1";
                } else {
                    gander = "0";
                }
                // Personal changes go through modifyPassword, carrying the stored name, birthday
                // and region ids with only the gender replaced.
                mModify2CpersonalInfoPresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(), query2CPersonalInfo.getName(), gander, query2CPersonalInfo.getBirthday(), query2CPersonalInfo.getProvinceId(), query2CPersonalInfo.getCityId(), query2CPersonalInfo.getDistrictId());
                break;
            case 1:
                // The stage, grade and textbook cases send the picked id together with the other
                // fields from the last loaded mStudyInfo, not from the static selections. This
                // means each popup changes just one field of the saved data.
                PersonalSettingShaiXuan personalSettingShaiXuan = mShaixuanArrayListStage.get(clickPosition);
                mModifyStudyInfoPresenter.modifyStudyInfo(UserInfoUtil.instance().getStudentPassportId(), mStudyInfo.getSchoolName(), personalSettingShaiXuan.getValueId(), mStudyInfo.getGradeId(), mStudyInfo.getClasssequenceId(), mStudyInfo.getTextbookId(), mStudyInfo.getClasssequenceName());
                break;
            case 2:
                PersonalSettingShaiXuan personalSettingShaiXuanGrade = mShaixuanArrayListGrade.get(clickPosition);
                mModifyStudyInfoPresenter.modifyStudyInfo(UserInfoUtil.instance().getStudentPassportId(), mStudyInfo.getSchoolName(), mStudyInfo.getGradeTypeId(), personalSettingShaiXuanGrade.getValueId(), mStudyInfo.getClasssequenceId(), mStudyInfo.getTextbookId(), mStudyInfo.getClasssequenceName());
                break;
            case 3:
                break;
            case 4:
                PersonalSettingShaiXuan personalSettingShaiXuanTextbook = mShaixuanArrayListTextbook.get(clickPosition);
                mModifyStudyInfoPresenter.modifyStudyInfo(UserInfoUtil.instance().getStudentPassportId(), mStudyInfo.getSchoolName(), mStudyInfo.getGradeTypeId(), mStudyInfo.getGradeId(), mStudyInfo.getClasssequenceId(), personalSettingShaiXuanTextbook.getValueId(), mStudyInfo.getClasssequenceName());
                break;
        }
    }

    @Override
    public void modify2CpersonalInfoSuccess() {
        // Closes the popup opened for the gender choice, if one exists, and reloads the personal
        // info. loadDataSuccess(Query2CPersonalInfo) then refreshes the labels and gender options.
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
        }
        mQuery2CPersonalInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    @Override
    public void modify2CpersonalInfoFailure(String messages, String errorCode) {
        // Here the message and code are joined with no separator, unlike the other failure toasts.
        ToastUtil.showShortToast(getContext(), messages + errorCode);

    }
}
