/*
 * Shows the practice levels of one lesson and opens homework for a chosen level. The factory
 * stores six strings in the arguments, and initView reads them back, binds the header and the
 * views, and creates the presenter. onResume then calls loadData, which asks the presenter for
 * details by lesson id, registration id and the current student id. The presenter answers through
 * loadDataSuccess, which fills the description, the three type headers and one grid per type, or
 * through showFailedData, which hides the content. startHomeWorkActivity, part of the view
 * interface, merges level ids with the stored lesson context into an Intent for ActivityHomeWork.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.LessonPracticeDetail;
import com.dralenex.test.presentation.presenters.LessonPracticeDetailPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.adapter.PracticeDetailsLevelAdapter2;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.studentlesson.LevelGridView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.LessonPracticeDetailView;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentPracticeDetails extends BaseLoadDataFragment implements LessonPracticeDetailView {
    /**
     * Filled from the arguments in initView and null before then; clazzId and lessonId are sent on
     * to ActivityHomeWork, and lessonId also to the presenter.
     */
    public String clazzId;
    public String lessonId;
    /**
     * Display-only values: lessonTime and lessonNum go into the header, and lessonNum is also
     * forwarded in the homework Intent.
     */
    private String lessonTime;
    private String lessonNum;
    public String className;
    /**
     * Registration id, sent both to the presenter request and to ActivityHomeWork.
     */
    private String registId;
    private ScrollView scrolview_level;
    private TextView tv_lessonNum;
    private TextView tv_lessonTime;
    private TextView tv_lessonDescribe;
    private LevelGridView gv_prepare;
    private LevelGridView gv_practice;
    private LevelGridView gv_consolidate;
    private TextView tv_typeName1;
    private TextView tv_totalStar1;
    private TextView tv_typeName2;
    private TextView tv_totalStar2;
    private TextView tv_typeName3;
    private TextView tv_totalStar3;
    /**
     * Created at the end of initView, so loadData must not run before initView or it dereferences
     * null.
     */
    private LessonPracticeDetailPresenter mLessonPracticeDetailPresenter;


    /**
     * Writes every value under a key that initView reads back, so both sides must keep the same
     * key strings. A null argument is stored as null and, for lessonNum or lessonTime, later shows
     * as the text "null" inside the header labels, because Java string concatenation renders null
     * that way.
     */
    public static FragmentPracticeDetails newInstance(String lessonId, String clazzId, String lessonTime,String lessonNum,String className,String registId) {
        FragmentPracticeDetails fragmentPracticeDetails = new FragmentPracticeDetails();
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", lessonId);
        bundle.putString("clazzId", clazzId);
        bundle.putString("lessonTime", lessonTime);
        bundle.putString("lessonNum", lessonNum);
        bundle.putString("className", className);
        bundle.putString("registId", registId);
        fragmentPracticeDetails.setArguments(bundle);
        return fragmentPracticeDetails;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments is only non-null when the fragment was made through newInstance or given
        // arguments another way; otherwise each of these reads throws.
        clazzId = getArguments().getString("clazzId");
        lessonId = getArguments().getString("lessonId");
        lessonTime = getArguments().getString("lessonTime");
        lessonNum = getArguments().getString("lessonNum");
        className=getArguments().getString("className");
        registId=getArguments().getString("registId");
        // loadingView is inherited from BaseLoadDataFragment; it must be bound here before the
        // retry listener below is attached to it.
        loadingView = view.findViewById(R.id.lv_loading);
        // Builds the action bar with a back button and uses the class name as its title.
        initHeadView(R.id.action_bar_header);
        showBackBtn();
        setBackEvent();
        setActionTitle(className);
        scrolview_level = view.findViewById(R.id.scrolview_level);
        tv_lessonNum = view.findViewById(R.id.tv_lessonNum);
        tv_lessonTime = view.findViewById(R.id.tv_lessonTime);
        tv_lessonDescribe = view.findViewById(R.id.tv_lessonDescribe);
        gv_prepare = view.findViewById(R.id.gv_prepare);
        gv_practice = view.findViewById(R.id.gv_practice);
        gv_consolidate = view.findViewById(R.id.gv_consolidate);
        tv_typeName1 = view.findViewById(R.id.tv_typeName1);
        tv_totalStar1 = view.findViewById(R.id.tv_totalStar1);
        tv_typeName2 = view.findViewById(R.id.tv_typeName2);
        tv_totalStar2 = view.findViewById(R.id.tv_totalStar2);
        tv_typeName3 = view.findViewById(R.id.tv_typeName3);
        tv_totalStar3 = view.findViewById(R.id.tv_totalStar3);

        // The lesson number and time come straight from the arguments and show before any data has
        // loaded.
        tv_lessonNum.setText("第" + lessonNum + "课");
        tv_lessonTime.setText("上课时间:" + lessonTime);
        // Tapping the error view repeats the same request through loadData.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        // The presenter keeps this fragment as its view and reports results through
        // loadDataSuccess or showFailedData.
        mLessonPracticeDetailPresenter = new LessonPracticeDetailPresenter(this);
    }

    /**
     * The student id is read from the UserInfoUtil singleton on every call, not cached, so each
     * request uses the id current at that moment.
     */
    public void loadData() {
        mLessonPracticeDetailPresenter.loadData(lessonId,registId, UserInfoUtil.instance().getStudentId());
    }


    /**
     * Reloads each time the fragment comes back to the foreground, for example after returning
     * from ActivityHomeWork, so the star totals are fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_details;
    }





    /**
     * Combines the per-level values passed in with the lesson context held in fields; clazzId
     * travels as classId and lessonId as studentLessonId.
     */
    @Override
    public void startHomeWorkActivity(String studentLessonPracticeId,String practiceResultId, String status,String levelId, String typeId, String typeLevelName, String levelName) {
        Intent intent = new Intent(getContext(), ActivityHomeWork.class);
        intent.putExtra("className", className);
        intent.putExtra("lessonNum", lessonNum);
        intent.putExtra("type_level_name", typeLevelName);
        intent.putExtra("level_name", levelName);


        intent.putExtra("classId", clazzId);
        intent.putExtra("studentLessonId", lessonId);
        intent.putExtra("type_id", typeId);
        intent.putExtra("level_id", levelId);
        intent.putExtra("registId", registId);
        intent.putExtra("studentLessonPracticeId",studentLessonPracticeId);

        // Status is sent as an int only when it is non-empty and parses. For example, "2" becomes
        // the extra 2, while "abc" throws NumberFormatException, which is caught and printed, and
        // the activity still starts without a status extra.
        if (!StringUtils.isEmpty(status)){
            try {
                intent.putExtra("status", Integer.parseInt(status));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // The practice result id is attached under the same test on status, so it is also sent
        // when status was non-empty but failed to parse.
        if (!StringUtils.isEmpty(status)){
            intent.putExtra("practice_result_id",practiceResultId );
        }
        startActivity(intent);
    }

    /**
     * The content views are made visible before filling, so a failure inside the try still leaves
     * them shown with whatever was set so far.
     */
    @Override
    public void loadDataSuccess(LessonPracticeDetail lessonPracticeDetail) {
        scrolview_level.setVisibility(View.VISIBLE);
        tv_lessonDescribe.setVisibility(View.VISIBLE);
        tv_lessonTime.setVisibility(View.VISIBLE);
        try {
            // A null or empty description falls back to the bare label prefix instead of an empty
            // line.
            String lessonDescribe = TextUtils.isEmpty(lessonPracticeDetail.getLessonDescribe()) ? "课程简介:" : lessonPracticeDetail.getLessonDescribe();
            tv_lessonDescribe.setText(lessonDescribe);
            // The list is read by position: index 0 feeds the first header and grid, 1 the second
            // and 2 the third. A list with fewer than three types throws
            // IndexOutOfBoundsException, which the catch below turns into a toast.
            List<LessonPracticeDetail.Type> types = lessonPracticeDetail.getTypes();
            LessonPracticeDetail.Type prepareType = types.get(0);
            LessonPracticeDetail.Type practiceType = types.get(1);
            LessonPracticeDetail.Type consolidateType = types.get(2);

            tv_typeName1.setText(prepareType.getTypeName());
            // The total star text is shown as given, for example a value such as 33/66 appears
            // unchanged.
            tv_totalStar1.setText(prepareType.getTotalStar());
            Log.e("啦啦啦啦啦啦啦啦啦prepareType:",prepareType.getTypeName() + "::"+prepareType.getTotalStar());
            tv_typeName2.setText(practiceType.getTypeName());
            tv_totalStar2.setText(practiceType.getTotalStar());

            Log.e("啦啦啦啦啦啦啦啦啦practiceType:",practiceType.getTypeName() + "::"+practiceType.getTotalStar());
            tv_typeName3.setText(consolidateType.getTypeName());
            tv_totalStar3.setText(consolidateType.getTotalStar());
            Log.e("啦啦啦啦啦consolidateType:",consolidateType.getTypeName() + "::"+consolidateType.getTotalStar());

            List<LessonPracticeDetail.Practice> prepareTypePractices = prepareType.getPractices();
            List<LessonPracticeDetail.Practice> practiceTypes = practiceType.getPractices();
            List<LessonPracticeDetail.Practice> consolidateTypes = consolidateType.getPractices();

            // Each grid gets its own adapter over one Type, with this fragment passed as the view.
            gv_prepare.setAdapter(new PracticeDetailsLevelAdapter2(getContext(), prepareType, this));
            gv_practice.setAdapter(new PracticeDetailsLevelAdapter2(getContext(), practiceType, this));
            gv_consolidate.setAdapter(new PracticeDetailsLevelAdapter2(getContext(), consolidateType, this));

        } catch (Exception e) {
            // Any failure while binding is shown to the user as a short toast of the exception
            // message and also logged.
            ToastUtil.showShortToast(getContext(),e.getMessage());
            Log.e("观察报错观察报错观察报错",e.getMessage());
        }
    }

    /**
     * Only the scroll area, description and time are hidden; the lesson number label stays
     * visible. Then the progress indicator is dismissed.
     */
    @Override
    public void showFailedData() {
        scrolview_level.setVisibility(View.GONE);
        tv_lessonDescribe.setVisibility(View.GONE);
        tv_lessonTime.setVisibility(View.GONE);
        hideProgress();
    }


    /**
     * Builds a fixed LessonPracticeDetail in memory, with three types in the order loadDataSuccess
     * reads them: prepare, practice, consolidate. Their lists hold four, three and seven entries.
     * Where the same Practice object is added more than once, those grid cells share one instance,
     * so a change to it shows in each of them.
     */
    private LessonPracticeDetail initLessonPracticeDetail(){
        LessonPracticeDetail lessonPracticeDetail=new LessonPracticeDetail();
        // Prepends the label to whatever a new LessonPracticeDetail returns for its description.
        lessonPracticeDetail.setLessonDescribe("课程简介: "+lessonPracticeDetail.getLessonDescribe());
        List<LessonPracticeDetail.Type> types=new ArrayList<>();
        LessonPracticeDetail.Type prepareType=new LessonPracticeDetail.Type();
        prepareType.setTypeName("预习关");
        prepareType.setTotalStar("1/100");
        List<LessonPracticeDetail.Practice> preparePracticeList=new ArrayList<>();
        LessonPracticeDetail.Practice practice1=new LessonPracticeDetail.Practice();
        practice1.setPracticeResultId("12345678");
        practice1.setLevelName("第一关");
        practice1.setStar("1");
        practice1.setStatus("1");
        practice1.setStudentLessonPracticeId("123456");
        preparePracticeList.add(practice1);
        LessonPracticeDetail.Practice practice2=new LessonPracticeDetail.Practice();
        practice2.setPracticeResultId("12345678");
        practice2.setLevelName("第二关");
        practice2.setStar("0");
        practice2.setStatus("0");
        practice2.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        preparePracticeList.add(practice2);
        LessonPracticeDetail.Practice practice3=new LessonPracticeDetail.Practice();
        practice3.setPracticeResultId("12345678");
        practice3.setLevelName("第三关");
        practice3.setStar("3");
        practice3.setStatus("2");
        practice3.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        preparePracticeList.add(practice3);

        preparePracticeList.add(practice3);
        prepareType.setPractices(preparePracticeList);

        LessonPracticeDetail.Type practiceType=new LessonPracticeDetail.Type();
        practiceType.setTypeName("作业关");
        practiceType.setTotalStar("33/66");
        List<LessonPracticeDetail.Practice> practicePracticeList=new ArrayList<>();
        LessonPracticeDetail.Practice practice4=new LessonPracticeDetail.Practice();
        practice4.setPracticeResultId("12345678");
        practice4.setLevelName("第一关");
        practice4.setStar("3");
        practice4.setStatus("1");
        practice4.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        practicePracticeList.add(practice4);
        LessonPracticeDetail.Practice practice5=new LessonPracticeDetail.Practice();
        practice5.setPracticeResultId("12345678");
        practice5.setLevelName("第二关");
        practice5.setStar("2");
        practice5.setStatus("1");
        practice5.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        practicePracticeList.add(practice5);
        LessonPracticeDetail.Practice practice6=new LessonPracticeDetail.Practice();
        practice6.setPracticeResultId("40289f1a574b850101574b8646cd0019");
        practice6.setLevelName("第三关");
        practice6.setStar("0");
        practice6.setStatus("2");
        practice6.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        practicePracticeList.add(practice6);
        practiceType.setPractices(practicePracticeList);

        LessonPracticeDetail.Type consolidateType=new LessonPracticeDetail.Type();
        consolidateType.setTypeName("巩固关");
        consolidateType.setTotalStar("4/55");
        List<LessonPracticeDetail.Practice> consolidatePracticeList=new ArrayList<>();
        LessonPracticeDetail.Practice practice7=new LessonPracticeDetail.Practice();
        practice7.setPracticeResultId("40289f1a574b850101574b8646cd0019");
        practice7.setLevelName("第一关");
        practice7.setStar("0");
        practice7.setStatus("1");
        practice7.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        consolidatePracticeList.add(practice7);
        LessonPracticeDetail.Practice practice8=new LessonPracticeDetail.Practice();
        practice8.setPracticeResultId("40289f1a574b850101574b8646cd0019");
        practice8.setLevelName("第二关");
        practice8.setStar("3");
        practice8.setStatus("1");
        practice8.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        consolidatePracticeList.add(practice8);
        LessonPracticeDetail.Practice practice9=new LessonPracticeDetail.Practice();
        practice9.setPracticeResultId("12345678");
        practice9.setLevelName("第三关");
        practice9.setStar("3");
        practice9.setStatus("1");
        practice9.setStudentLessonPracticeId("40289f1a574b850101574b8646cd0019");
        consolidatePracticeList.add(practice9);

        consolidatePracticeList.add(practice9);
        consolidatePracticeList.add(practice9);
        consolidatePracticeList.add(practice9);
        consolidatePracticeList.add(practice9);
        consolidateType.setPractices(consolidatePracticeList);

        // The order of these adds sets the indexes 0, 1 and 2 that loadDataSuccess relies on.
        types.add(prepareType);
        types.add(practiceType);
        types.add(consolidateType);
        lessonPracticeDetail.setTypes(types);
        return lessonPracticeDetail;
    }
}
