/*
 * Shows a student's lessons for one class in a ListView and asks for them again each time the
 * screen resumes. newInstance packs the subject, registration, class and student identifiers into
 * the arguments. initView reads them back, sets up the header, loading view and presenter, and
 * every load passes registId, clazzId and studentId to StudentLessonsPresenter. The presenter
 * answers through the StudentLessonsView callbacks: loadDataSuccess binds a fresh
 * StarProgressBarAdapter, and the navigation callbacks open the homework activity or the practice
 * details fragment. The subject name is published to StatisticsSubject while the fragment is in
 * use and cleared when it detaches.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.presentation.presenters.StudentLessonsPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.RoundProgressBarAdapter;
import com.dralenex.test.presentation.ui.adapter.StarProgressBarAdapter;
import com.dralenex.test.presentation.ui.statistics.StatisticsSubject;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.StudentLessonsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生关卡列表
 */
public class FragmentStudentLessons extends BaseLoadDataFragment implements StudentLessonsView {

    public static final String CLASSNAME = "className";
    public static final String CLASSID = "classId";

    //学生报课班级编号
    private String registId;
    //学生班级编号
    private String clazzId;
    /**
     * Used as the header title and returned by getTitle; it stays empty only if no arguments were
     * supplied.
     */
    private String className = "";
    private String studentId = "";
    String subjectId;
    String subjectName;

    private ListView lv_student_lessons;
    private StudentLessonsPresenter studentLessonsPresenter;
    private StarProgressBarAdapter mStarProgressBarAdapter;
    private RoundProgressBarAdapter mRoundProgressBarAdapter;

    /**
     * SubjectName is stored under "subjectName" and name becomes the header title.
     * StatisticsSubject is set here before the fragment is attached, and initView sets it again
     * from the arguments, so a fragment rebuilt from its arguments restores it as well.
     */
    public static FragmentStudentLessons newInstance(String subjectId, String SubjectName, String registId, String name, String clazzId, String studentId) {
        FragmentStudentLessons fragment = new FragmentStudentLessons();
        Bundle bundle = new Bundle();
        bundle.putString("registId", registId);
        bundle.putString("name", name);
        bundle.putString("subjectId", subjectId);
        bundle.putString("subjectName", SubjectName);
        bundle.putString("clazzId", clazzId);
        bundle.putString("studentId", studentId);
        fragment.setArguments(bundle);
        StatisticsSubject.setSubject(SubjectName);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        showBackBtn();
        setBackEvent();

        // Without arguments the identifiers keep their defaults, so loads are sent with null
        // registId and clazzId and an empty studentId.
        if (getArguments() != null) {
            registId = getArguments().getString("registId");
            className = getArguments().getString("name");
            clazzId = getArguments().getString("clazzId");
            studentId = getArguments().getString("studentId");
            subjectId = getArguments().getString("subjectId");
            subjectName = getArguments().getString("subjectName");
            StatisticsSubject.setSubject(subjectName);
        }

        setActionTitle(className);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        // Tapping the error view retries the same request that onResume makes.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        lv_student_lessons = (ListView) view.findViewById(R.id.lv_student_lessons);

        // The presenter is created only here, and loadData dereferences it, so loadData must not
        // run before initView.
        studentLessonsPresenter = new StudentLessonsPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, not just the first, so the lessons are requested again whenever
        // the fragment returns to the foreground.
        loadData();
    }

    public void loadData() {
        studentLessonsPresenter.loadData(registId, clazzId, studentId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_lessons;
    }

    @Override
    public void loadDataSuccess(List<StudentLessons> list) {
        // A new adapter is built for each successful load instead of updating the previous one,
        // and the fragment itself is handed to it as well.
        mStarProgressBarAdapter = new StarProgressBarAdapter(getContext(), list, this);
        lv_student_lessons.setAdapter(mStarProgressBarAdapter);
    }

    //生成测试数据
    private void initTestData(List<StudentLessons> list) {
        // Overwrites each lesson with random demo values and then appends one fixed lesson. Even
        // indexes get status "0" and no star text. Odd indexes get status "2" and a star string
        // qianzhui/houzhui, where houzhui is 0..99 and qianzhui is below it (or 0 when houzhui is
        // 0), for example 13/88星.
        for (int i = 0; i < list.size(); i++) {
            StudentLessons studentLessons = list.get(i);
            studentLessons.setLessonTime("2016.8.31  16:30");
            int randomValue = (int) (Math.random() * 500) % 3;
            int houzhui = (int) (Math.random() * 100);
            int qianzhui = (int) (Math.random() * houzhui);
            studentLessons.setLessonNum((i + 1) + "");
            if (i % 2 == 0) {
                studentLessons.setLessonStatus("0");
                studentLessons.setStarLevel("");
            } else {
                studentLessons.setLessonStatus("2");
                studentLessons.setStarLevel(qianzhui + "/" + houzhui + "星");
            }

            List<StudentLessons.ActionsBean> list1 = studentLessons.getActions();
            Log.e("是否为空", "是否为空是否为空是否为空是否为空是否为空");
            // Any existing actions are replaced by a new list of three, of types 1, 2 and 3 in
            // that order. Each gets status randomCompleteValue % 4 (0..3) and completion
            // randomCompleteValue % 100 (0..99). For example, 123457 gives status 1 and completion
            // 57.
            list1 = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                StudentLessons.ActionsBean ac = new StudentLessons.ActionsBean();
                int randomCompleteValue = (int) (Math.random() * 500000) + (int) (Math.random() * 99999);
                switch (j) {
                    case 0:
                        ac.setName("预");
                        ac.setStatus(randomCompleteValue % 4 + "");
                        ac.setType("1");//预习
                        ac.setCompletionDegree(randomCompleteValue % 100 + "");
                        break;
                    case 1:
                        ac.setName("作");
                        ac.setStatus(randomCompleteValue % 4 + "");
                        ac.setType("2");//作业
                        ac.setCompletionDegree(randomCompleteValue % 100 + "");
                        break;
                    case 2:
                        ac.setName("固");
                        ac.setStatus(randomCompleteValue % 4 + "");
                        ac.setType("3");//固习
                        ac.setCompletionDegree(randomCompleteValue % 100 + "");
                        break;
                }
                list1.add(ac);
            }
            studentLessons.setActions(list1);
        }
        // The appended lesson, numbered 16, has status "2" on all three actions. Its type 1
        // completion is fixed at 15, and its types 2 and 3 get random completions of 0..6 and
        // 0..32.
        StudentLessons studentLessons1 = new StudentLessons();
        studentLessons1.setStarLevel("13/88星");
        studentLessons1.setLessonStatus("2");
        studentLessons1.setLessonNum("16");
        List<StudentLessons.ActionsBean> list21 = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            StudentLessons.ActionsBean ac = new StudentLessons.ActionsBean();
            int randomCompleteValue = (int) (Math.random() * 500000);
            switch (k) {
                case 0:
                    ac.setName("预");
                    ac.setStatus("2");
                    ac.setType("1");//预习
                    ac.setCompletionDegree("15");
                    break;
                case 1:
                    ac.setName("作");
                    ac.setStatus("2");
                    ac.setType("2");//作业
                    ac.setCompletionDegree(randomCompleteValue % 7 + "");
                    break;
                case 2:
                    ac.setName("固");
                    ac.setStatus("2");
                    ac.setType("3");//固习
                    ac.setCompletionDegree(randomCompleteValue % 33 + "");
                    break;
            }
            list21.add(ac);
        }
        studentLessons1.setActions(list21);
        list.add(studentLessons1);

    }

    @Override
    public void upodateItemInList(int postion) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.v("FragmentStudentLessons", "onDetach");
        // Clears the subject that newInstance and initView set, so it does not outlive this
        // fragment.
        StatisticsSubject.setSubject(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 is the one startHomeWorkActivity uses. The list reloads only when that
        // activity also finishes with result code 9.
        if (requestCode == 9 && resultCode == 9) {
            loadData();
        }
    }

    @Override
    public String getTitle() {
        return className;
    }

    @Override
    public void scrollToPosition(int position) {
    }

    @Override
    public void startHomeWorkActivity(Intent intent) {
        startActivityForResult(intent, 9);
    }

    @Override
    public void gotoPracticeDetailsFragment(String clazzId, String lessonId, String lessonTime, String lessonNum) {
        Log.e("进入关卡页面传递的数据:", "clazzId:" + clazzId + " lessonId:" + lessonId + " lessonTime:" + lessonTime + " lessonNum:" + lessonNum);
        // The lesson screen receives this fragment's className and registId along with the values
        // the caller supplies.
        addFragment(FragmentPracticeDetails.newInstance(lessonId, clazzId, lessonTime, lessonNum, className, registId));
    }

    private void locationPostion(List<StudentLessons> list) {
        // Scrolls the list to the lesson index chosen by searchPostion.
        int locationPostion = searchPostion(list);
        Log.e("定位下标", "locationPostion:" + locationPostion);
        lv_student_lessons.setSelection(locationPostion);
        mRoundProgressBarAdapter.notifyDataSetInvalidated();
    }

    private int searchPostion(List<StudentLessons> list) {
        // Returns the index of the first lesson that has an action with status "0" and a
        // completion that parses to 0. For example, if only lesson 2 has such an action, the
        // result is 2. If nothing matches, the result is 0. It is also 0 if a lesson has null
        // actions, an action has a null status or a completion is not numeric, because the
        // exception is swallowed and j changes only just before the successful return.
        int j = 0;
        try {
            for (int i = 0; i < list.size(); i++) {
                Log.e("定位下标输出:", j + "");
                StudentLessons studentLessons = list.get(i);
                List<StudentLessons.ActionsBean> list1 = studentLessons.getActions();
                for (int j1 = 0; j1 < list1.size(); j1++) {
                    StudentLessons.ActionsBean actionsBean = list1.get(j1);
                    if (actionsBean.getStatus().equals("0") && Integer.parseInt(actionsBean.getCompletionDegree()) == 0) {
                        j = i;
                        Log.e("定位下标成功:", j + "");
                        return j;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }
}
