/*
 * Shows a student's saved textbooks for one grade and subject, with subject tabs, a grade picker
 * popup and a tip layer for empty or failed loads. onResume reads matching rows from the local
 * MyTextBookDB table and shows them, then always asks MyTextbookPresenter for fresh data. The
 * success, no-data and error callbacks update the adapter, the tip layer and the table. Grade and
 * subject lists come from FragmentInteractiveTeaching's cache or from their presenters, and each
 * selection is saved back there. The fields gradeId, mTeachingSubject, teachingGradelist and
 * teachingSubjectList hold the shared state, so the init methods must run before any selection
 * handler reads them.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.greendao.gen.MyTextBookDBDao;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.MyTextBookDB;
import com.dralenex.test.data.storage.model.TeachingGradeDB;
import com.dralenex.test.data.storage.model.TeachingSubjectDB;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.presenters.MyTextbookPresenter;
import com.dralenex.test.presentation.presenters.TeachingGradePresenter;
import com.dralenex.test.presentation.presenters.TeachingSubjectPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.TeachingGradeAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingMyPaperAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.util.GradeSubjectTable;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MyTextBookView;
import com.dralenex.test.presentation.view.TeachingGradeView;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.dralenex.test.presentation.view.TeachingSubjectView;
import com.dralenex.test.utils.DisplayUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Passed as the view to the three presenters and as the callback to the list and grade adapters,
 * which reach it through these interface methods.
 */
public class FragmentMyTeachingItem extends BaseLoadDataFragment implements MyTextBookView, TeachingSubjectView, TeachingPageItemView,TeachingGradeView {

    /**
     * Sets how many page dots initViewpagePoint builds, one dot per entry.
     */
    List<String> list = new ArrayList<>();
    TeachingSubject mTeachingSubject;
    /**
     * Current grade. initView replaces the default with the "gradeId" argument, and initGrade,
     * loadGradeDataSuccess or onTeachingGradeSelected can change it later. Every table query and
     * network load reads it.
     */
    String gradeId = "1000";
    /**
     * Buckets for the popup's three grids. initGrade fills them by stage ("1", "2", "3") and
     * loadGradeDataSuccess by position. They hold the same objects as teachingGradelist, so a flag
     * change shows in both.
     */
    List<TeachingGrade> listxiaoxue = new ArrayList<>();
    List<TeachingGrade> listzhongxue = new ArrayList<>();
    List<TeachingGrade> listgaozhong = new ArrayList<>();
    /**
     * A single worker shared by every instance of this fragment, so table reads queued from
     * loadMyTextBookNoData run one at a time, in the order they were submitted.
     */
    public static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    int position;
    private ViewPager vp_banner;
    private LinearLayout ll_pointparent;
    private RecyclerView rlv_teaching;
    private TextView tv_mygather;
    private TextView tv_interactiongather;
    private LinearLayout ll_subjectparent;
    private TextView tv_grade;
    private LinearLayout ll_root;
    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;
    /**
     * Rebuilt on every showPopUpWindow call; closePopupWindow dismisses the one created last and
     * does nothing while this is still null.
     */
    private PopupWindow shaiXuanPopupWindow;
    private LinearLayout ll_grade;
    private TeachingMyPaperAdapter mTeachingMyPaperAdapter;
    private MyTextbookPresenter mMyTextbookPresenter;
    private TeachingSubjectPresenter mTeachingSubjectPresenter;
    private TeachingGradePresenter mTeachingGradePresenter;
    private ImageView iv_error;
    private TextView tv_list_tip;
    private RelativeLayout rl_list_tip;
    private RecyclerView rlv_select;
    /**
     * The last grade list passed to initGrade or loadGradeDataSuccess. setGradeSelected walks it,
     * so it must be set before any grade is selected.
     */
    List<TeachingGrade> teachingGradelist;
    /**
     * The last subject list passed to initSubject. setSubjectSelected rewrites its flags, and
     * onTeachingGradeSelected rebuilds the tabs from it.
     */
    List<TeachingSubject> teachingSubjectList;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The worker in loadMyTextBookNoData sends the cached list here so
     * that views are only touched on that thread.
     */
    Handler updateRecycleView = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the list that getMyTextBookListDb returned on the worker thread.
            List<MyTextBook> myTextBookList = (List<MyTextBook>) msg.obj;
            if (myTextBookList.size() > 0) {
                initMyTextBook(myTextBookList);
                showTipSuccess();
            } else {
                // An empty result still goes through initMyTextBook, which clears the adapter and
                // writes nothing to the table.
                initMyTextBook(new ArrayList<MyTextBook>());
                showTipNoData();
            }
        }
    };

    /**
     * Packs the three values under the keys that initView reads back, so the fragment can be
     * recreated from its arguments.
     */
    public static FragmentMyTeachingItem newInstance(TeachingSubject teachingSubject, String gradeId, int position) {
        FragmentMyTeachingItem fragmentMyTeachingItem = new FragmentMyTeachingItem();
        Bundle bundle = new Bundle();
        bundle.putSerializable("teachingSubject", teachingSubject);
        bundle.putString("gradeId", gradeId);
        bundle.putInt("position", position);
        fragmentMyTeachingItem.setArguments(bundle);
        return fragmentMyTeachingItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myteaching;
    }

    @Override
    protected void initView(View view, Bundle savedInceState) {
        Log.e("互动教辅initView", "互动教辅initView");
        gradeId = getArguments().getString("gradeId");
        Log.e("传输的gradeId initView", gradeId);
        position = getArguments().getInt("position");
        mTeachingSubject = (TeachingSubject) getArguments().getSerializable("teachingSubject");
        iv_error = (ImageView) view.findViewById(R.id.iv_error);
        ll_subjectparent = (LinearLayout) view.findViewById(R.id.ll_subjectparent);
        tv_interactiongather = (TextView) view.findViewById(R.id.tv_interactiongather);
        ll_pointparent = (LinearLayout) view.findViewById(R.id.ll_pointparent);
        tv_mygather = (TextView) view.findViewById(R.id.tv_mygather);
        vp_banner = (ViewPager) view.findViewById(R.id.vp_banner);
        rlv_teaching = (RecyclerView) view.findViewById(R.id.rlv_teaching);
        ll_grade = (LinearLayout) view.findViewById(R.id.ll_grade);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        rl_list_tip = (RelativeLayout) view.findViewById(R.id.rl_list_tip);
        tv_list_tip = (TextView) view.findViewById(R.id.tv_list_tip);
        mTeachingSubjectPresenter = new TeachingSubjectPresenter(this);
        mMyTextbookPresenter = new MyTextbookPresenter(this);
        mTeachingGradePresenter = new TeachingGradePresenter(this);
        initPaper();
    }

    /**
     * Hides the tip layer and resets its icon to the loading image. That is the icon the layer
     * shows when loadMyTextBookListFromDbAndNetUpdate later makes it visible without setting one.
     */
    void showTipSuccess() {
        iv_error.setBackgroundResource(R.mipmap.icon_teaching_loading);
        rl_list_tip.setVisibility(View.GONE);
    }

    /**
     * The retry click reloads with the gradeId and mTeachingSubject current at click time, not at
     * the time the tip was shown.
     */
    void showTipFailure() {
        iv_error.setBackgroundResource(R.mipmap.icon_teaching_networkerror);
        tv_list_tip.setText("当前网络不可用，点击刷新");
        rl_list_tip.setVisibility(View.VISIBLE);
        tv_list_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadMyTextBookListFromDbAndNetUpdate(gradeId, mTeachingSubject.getSubjectId());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * No listener is set here, so a retry listener left by an earlier showTipFailure stays
     * attached to tv_list_tip.
     */
    void showTipNoData() {
        iv_error.setBackgroundResource(R.mipmap.icon_teaching_datablank);
        tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    // 有缓存数据时先显示缓存数据，无论有无缓存都再从网络加载
    void loadMyTextBookListFromDbAndNetUpdate(String gradeId, String subjectId) {
        List<MyTextBook> myTextBookList = getMyTextBookListDb(gradeId, subjectId);
        Log.e("加载我的题集", "gradeId:" + gradeId + " subjectId:" + subjectId + " 我的题集数量:" + myTextBookList.size());
        if (myTextBookList.size() > 0) {
            rl_list_tip.setVisibility(View.GONE);
            initMyTextBook(myTextBookList);
            Log.e("张三缓寸", "使用了我的题集缓存");
            Log.e("加载我的题集", "使用了缓存数据并且从网络加载数据");
            loadMyTeachingDataFromNet();
        } else {
            rl_list_tip.setVisibility(View.VISIBLE);
            Log.e("张三缓寸", "没没没没没使用了我的题集缓存");
            Log.e("加载我的题集", "使用了从网络加载数据");
            loadMyTeachingDataFromNet();
        }
    }

    /**
     * subjectId must not be null because it is trimmed. A blank id such as "  " selects rows
     * stored with subjectId "", which is what initMyTextBook stores for a missing id. Any other id
     * is compared untrimmed.
     */
    List<MyTextBook> getMyTextBookListDb(String gradeId, String subjectId) {
        List<MyTextBookDB> myTextBookDBList = null;
        if (TextUtils.isEmpty(subjectId.trim())) {
            myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder()
                    .where(MyTextBookDBDao.Properties.GradeId.eq(gradeId), MyTextBookDBDao.Properties.SubjectId.eq(""))
                    .list();
        } else {
            myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder()
                    .where(MyTextBookDBDao.Properties.GradeId.eq(gradeId), MyTextBookDBDao.Properties.SubjectId.eq(subjectId))
                    .list();
        }
        Log.e("从数据库中读取的我的题集:", "gradeId:" + gradeId + " subjectId:" + subjectId + " 集合长度:" + myTextBookDBList.size());
        return MyTextBook.convertToMyTextBookList(myTextBookDBList);
    }

    /**
     * Uses the same filter as getMyTextBookListDb but returns only the row count, which supplies
     * the "( n )" part of each subject tab label.
     */
    long getMyTextBookListDbCount(String gradeId, String subjectId) {
        long count = 0;
        if (TextUtils.isEmpty(subjectId.trim())) {
            count = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder()
                    .where(MyTextBookDBDao.Properties.GradeId.eq(gradeId), MyTextBookDBDao.Properties.SubjectId.eq(""))
                    .count();
        } else {
            count = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder()
                    .where(MyTextBookDBDao.Properties.GradeId.eq(gradeId), MyTextBookDBDao.Properties.SubjectId.eq(subjectId))
                    .count();
        }
        return count;
    }

    /**
     * Clears the whole table, not only the rows of one grade or subject, then inserts the new rows
     * in a single transaction.
     */
    void saveMyTextBookListDb(List<MyTextBookDB> myTextBookDBList) {
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().insertInTx(myTextBookDBList);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMyTextBookListFromDbAndNetUpdate(gradeId, mTeachingSubject.getSubjectId());
    }

    /**
     * The grade is loaded first. When the grade cache is present, initGrade sets gradeId
     * synchronously, and initSubject then filters the tabs by that grade. When a cache is empty,
     * the result arrives later through loadGradeDataSuccess or loadSubjectDataSuccess.
     */
    void loadSubjectAndGradeFromNet() {
        loadGradeFromNet();
        loadSubjectFromNet();
    }

    void loadGradeFromNet() {
        // A null or empty cache falls through to the presenter.
        List<TeachingGradeDB> teachingGradeDBList = FragmentInteractiveTeaching.getTeachingGradeDb();
        if (teachingGradeDBList != null && teachingGradeDBList.size() > 0) {
            Log.e("缓存数据", "使用了年级缓存");
            List<TeachingGrade> list = TeachingGrade.convertToListTeachingGrade(teachingGradeDBList);
            initGrade(list);
        } else {
            Log.e("缓存数据", "没有使用年级缓存，从网络获取");
            mTeachingGradePresenter.loadData();
        }
    }

    /**
     * Saves the list first, then rebuilds the three stage buckets. An entry whose trimmed stage is
     * not "1", "2" or "3" goes into no bucket, so it never appears in the popup.
     */
    void initGrade(List<TeachingGrade> list) {
        teachingGradelist = list;
        FragmentInteractiveTeaching.saveTeachingGradeDb(list);
        Log.e("加载成功", "加载成功666666666List<TeachingGrade>");
        listxiaoxue.clear();
        listzhongxue.clear();
        listgaozhong.clear();
        // The last entry flagged "true" (in any case) wins, so a stored selection replaces the
        // gradeId from the arguments. With no flagged entry, the argument value stays. Example:
        // flags on ids "3" and "5" leave gradeId as "5".
        for (int i = 0; i < list.size(); i++) {
            Log.e("缓存数据", "年级选中：" + list.get(i).getGradeId() + " 年级名称： " + list.get(i).getGradeId() + " 是否选中：" + list.get(i).getSelected());
            if (!TextUtils.isEmpty(list.get(i).getSelected())) {
                if (list.get(i).getSelected().equalsIgnoreCase("true")) {
                    gradeId = list.get(i).getGradeId();
                }
            }
        }
        // 只要变量gradeId 和 数据库数据不同步 一律以变量gradeId为标准
        for (int i = 0; i < list.size(); i++) {
            Log.e("放进去", "下标" + i);
            // setGradeSelected runs while the buckets are still partly filled. It rewrites the
            // flags on teachingGradelist, which is this same list, and saves it again, so only the
            // matching grade stays "true".
            if (list.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                list.get(i).setSelected("true");
                gradeId = list.get(i).getGradeId();
                // 保存最终选中年级
                setGradeSelected(gradeId);
            }
            if (list.get(i).getStage().trim().equals("1")) {
                Log.e("放进去小学", "下标" + i);
                listxiaoxue.add(list.get(i));
            } else if (list.get(i).getStage().trim().equals("2")) {
                Log.e("放进去中学", "下标" + i);
                listzhongxue.add(list.get(i));
            } else if (list.get(i).getStage().trim().equals("3")) {
                Log.e("放进去高中", "下标" + i);
                listgaozhong.add(list.get(i));
            }
        }
    }

    /**
     * Relabels the existing tabs without rebuilding them. Tab i is paired with list entry i and
     * keeps the first two characters of its label. Example: "语文 ( 3 )" becomes "语文 ( 5 )" when the
     * table holds five matching rows. The list needs at least as many entries as there are tabs.
     */
    public void initSubjectNotShuaxinList(List<TeachingSubject> list) {
        teachingSubjectList = list;
        for (int i = 0; i < ll_subjectparent.getChildCount(); i++) {
            RelativeLayout rl_subject = (RelativeLayout) ll_subjectparent.getChildAt(i);

            TextView tv_subject = (TextView) rl_subject.getChildAt(0);
            String selectedSubjectName = tv_subject.getText().toString().substring(0, 2);
            int count = (int) getMyTextBookListDbCount(gradeId, list.get(i).getSubjectId());
            tv_subject.setText(selectedSubjectName + " ( " + count + " )");
        }
    }

    /**
     * The first existing tab and its text view are templates for the new tabs' layout params, so
     * ll_subjectparent must hold at least one child when this runs. After a rebuild, that child is
     * one of the generated tabs.
     */
    public void initSubject(List<TeachingSubject> list) {
        teachingSubjectList = list;
        RelativeLayout rl_subject = (RelativeLayout) ll_subjectparent.getChildAt(0);
        LinearLayout.LayoutParams rl_subject_layoutParams = (LinearLayout.LayoutParams) rl_subject.getLayoutParams();

        TextView tv_subject = (TextView) rl_subject.getChildAt(0);
        RelativeLayout.LayoutParams tv_subject_layoutParams = (RelativeLayout.LayoutParams) tv_subject.getLayoutParams();

        ll_subjectparent.removeAllViews();

        // Default name when no subject is flagged; the last subject flagged "true" replaces it.
        String selectedSubjectName = "所有";
        // 取最终选中的科目名称
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getSelected())) {
                if (list.get(i).getSelected().equalsIgnoreCase("true")) {
                    selectedSubjectName = list.get(i).getSubjectName();
                }
            }
        }
        Log.e("修改变量1前", "gradeId:" + gradeId + " selectedSubjectName:" + selectedSubjectName);
        // 假如选中的科目名称在当前年级不包含这个科目 那么设置为列表第一个科目
        if (!GradeSubjectTable.gradeIsContainThisSubject(gradeId, selectedSubjectName)) {
            selectedSubjectName = list.get(0).getSubjectName();
            Log.e("修改变量1中", "selectedIndex:" + selectedSubjectName);
        }
        Log.e("修改变量1后", "gradeId:" + gradeId + " selectedSubjectName:" + selectedSubjectName);

        // 查找出当前年级包含的科目
        List<TeachingSubject> tempList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            if (GradeSubjectTable.gradeIsContainThisSubject(gradeId, list.get(i).getSubjectName())) {
                tempList.add(list.get(i));
            }
        }
        // 布局添加的下标，默认从0开始，如果有选中的，替换成选中的科目下标
        int selectedIndex = 0;
        for (int i = 0; i < tempList.size(); i++) {
            // A load is requested for every subject tab of the grade. The tab's count label is
            // then read from the table as it is at this moment.
            loadMyTeachingDataByGradeIdAndSubjectId(gradeId, tempList.get(i).getSubjectId());
            final TeachingSubject teachingSubject = tempList.get(i);
            final int tempIndex = i;
            RelativeLayout rl_subject_temp = new RelativeLayout(SampleApplicationLike.getInstance().getApplication());
            TextView tv_subject_temp = new TextView(SampleApplicationLike.getInstance().getApplication());
            // An exact, case-sensitive name match picks the highlighted tab. If no tab matches,
            // selectedIndex stays 0.
            if (TextUtils.equals(tempList.get(i).getSubjectName(), selectedSubjectName)) {
                selectedIndex = i;
                tv_subject_temp.setTextColor(Color.rgb(68, 138, 255));
                rl_subject_temp.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                tv_subject_temp.setTextColor(Color.rgb(153, 153, 153));
                rl_subject_temp.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }
            // Each tab copies the template's params. Only the last tab gets a 10dp right margin,
            // which leaves spacing at the end of the row.
            LinearLayout.LayoutParams rl_subject_temp_layoutParams = new LinearLayout.LayoutParams(rl_subject_layoutParams);
            if (i == tempList.size() - 1) {
                rl_subject_temp_layoutParams.rightMargin = DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 10);
            }
            rl_subject_temp.addView(tv_subject_temp, tv_subject_layoutParams);
            Log.e("科目加载", "科目名称：" + teachingSubject.getSubjectName());
            int count = (int) getMyTextBookListDbCount(gradeId, teachingSubject.getSubjectId());
            // Labels take the form "name ( count )", for example "数学 ( 2 )".
            // initSubjectNotShuaxinList takes the name as the first two characters of this label.
            tv_subject_temp.setText(teachingSubject.getSubjectName() + " ( " + count + " )");
            tv_subject_temp.setTextSize(10.7f);
            tv_subject_temp.setGravity(Gravity.CENTER);
            int padding = DisplayUtil.dip2px(getContext(), 2);
            tv_subject_temp.setPadding(padding, 0, padding, 0);
            ll_subjectparent.addView(rl_subject_temp, rl_subject_temp_layoutParams);

            // tempIndex and teachingSubject are captured per iteration, so each tab reloads and
            // highlights its own subject.
            tv_subject_temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    onSubjectSelected(teachingSubject.getSubjectName(), teachingSubject.getSubjectId());
                    Log.e("定义单击事件", "数量下标：" + (ll_subjectparent.getChildCount() - 1));
                    setSubjectSelected(tempIndex, teachingSubject.getSubjectName());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // Applies the selection and loads its data once the whole row is built. tempList must not
        // be empty, or get(selectedIndex) throws.
        setSubjectSelected(selectedIndex, tempList.get(selectedIndex).getSubjectName());
        onSubjectSelected(tempList.get(selectedIndex).getSubjectName(), tempList.get(selectedIndex).getSubjectId());
    }

    /**
     * Highlights by tab position, then flags subjects by name (trimmed, any case) in
     * teachingSubjectList, so every entry with that name becomes "true". It then saves the list.
     * teachingSubjectList must already be set.
     */
    void setSubjectSelected(int position, String subjectName) {
        Log.e("点击的下标", "变色的下标：" + position);
        for (int i = 0; i < ll_subjectparent.getChildCount(); i++) {
            RelativeLayout rl_subject = (RelativeLayout) ll_subjectparent.getChildAt(i);
            TextView tv_subject = (TextView) rl_subject.getChildAt(0);
            if (i == position) {
                tv_subject.setTextColor(Color.rgb(68, 138, 255));
                rl_subject.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                tv_subject.setTextColor(Color.rgb(153, 153, 153));
                rl_subject.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }
        }
        for (int i = 0; i < teachingSubjectList.size(); i++) {
            if (teachingSubjectList.get(i).getSubjectName().trim().equalsIgnoreCase(subjectName.trim())) {
                teachingSubjectList.get(i).setSelected("true");
            } else {
                teachingSubjectList.get(i).setSelected("false");
            }
        }
        FragmentInteractiveTeaching.saveTeachingSubjectDb(teachingSubjectList);
    }

    /**
     * Mirrors loadGradeFromNet: cached subjects go straight to initSubject, otherwise the
     * presenter is asked and its result returns through loadSubjectDataSuccess.
     */
    void loadSubjectFromNet() {
        List<TeachingSubjectDB> teachingSubjectDBList = FragmentInteractiveTeaching.getTeachingSubjectDb();
        if (teachingSubjectDBList != null && teachingSubjectDBList.size() > 0) {
            Log.e("缓存数据", "使用了科目缓存");
            List<TeachingSubject> list = TeachingSubject.convertToListTeachingSubject(teachingSubjectDBList);
            initSubject(list);
        } else {
            Log.e("缓存数据", "没有使用科目缓存，从网络获取");
            mTeachingSubjectPresenter.loadData();
        }
    }

    /**
     * Uses the gradeId field and mTeachingSubject, not the tab the user last clicked.
     */
    void loadMyTeachingDataFromNet() {
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeId, mTeachingSubject.getSubjectId());
    }

    /**
     * Sends the same request as loadMyTeachingDataFromNet, but with an explicit grade and subject.
     */
    void loadMyTeachingDataByGradeIdAndSubjectId(String gradeId, String subjectId) {
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeId, subjectId);
    }

    /**
     * Styles the two header tabs: tv_mygather is highlighted with white text on the selected
     * background, and tv_interactiongather gets the unselected style.
     */
    void defaultSelected() {
        tv_mygather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_selected);
        tv_mygather.setTextColor(Color.WHITE);
        tv_interactiongather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_no_selected);
        tv_interactiongather.setTextColor(Color.rgb(68, 138, 255));
    }

    /**
     * Sets up a vertical list of saved textbooks with 10dp gaps. It uses FragmentDisplay's
     * decoration rather than the grid decoration declared in this class.
     */
    public void initPaper() {
        mTeachingMyPaperAdapter = new TeachingMyPaperAdapter(getHoldingActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        rlv_teaching.setLayoutManager(linearLayoutManager);
        rlv_teaching.setAdapter(mTeachingMyPaperAdapter);
        int space = DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 10);
        rlv_teaching.addItemDecoration(new FragmentDisplay.SpaceItemDecoration(space));
        List<String> list = new ArrayList<>();
        list.add("asd");
        list.add("243324");
        list.add("asd");
        list.add("243324");
        list.add("asd");
        list.add("243324");
    }

    /**
     * One LayoutParams object, taken from the first dot, is reused for every new dot with its left
     * margin set to 8dp, so all dots share a single params instance. ll_pointparent must hold at
     * least one child.
     */
    public void initViewpagePoint() {
        ImageView iv_point = (ImageView) ll_pointparent.getChildAt(0);
        LinearLayout.LayoutParams iv_pointLayoutParams = (LinearLayout.LayoutParams) iv_point.getLayoutParams();
        ll_pointparent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView iv_point_temp = new ImageView(SampleApplicationLike.getInstance().getApplication());
            iv_point_temp.setBackgroundResource(R.drawable.bg_viewpage_point);
            iv_pointLayoutParams.setMargins(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 8), iv_pointLayoutParams.topMargin,
                    iv_pointLayoutParams.rightMargin, iv_pointLayoutParams.bottomMargin);
            ll_pointparent.addView(iv_point_temp, iv_pointLayoutParams);
        }
    }

    /**
     * An index out of range leaves every dot in the plain style.
     */
    void setPointSelected(int selected) {
        for (int i = 0; i < ll_pointparent.getChildCount(); i++) {
            if (selected == i) {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point_blue);
            } else {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point);
            }
        }
    }

    /**
     * Builds a new full-screen popup on each call, with three 3-column grids bound to the stage
     * buckets. The holding activity must be a DisplayActivity; its close-back flag stays set until
     * closePopupWindow runs. The adapters receive this fragment as their callback.
     */
    void showPopUpWindow() {
        ((DisplayActivity) getHoldingActivity()).setCloseBack(true);
        mTeachingGradeAdapterXiaoxue = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterChuzhong = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterGaozhong = new TeachingGradeAdapter(getHoldingActivity(), this);
        ll_root = (LinearLayout) (LayoutInflater.from(SampleApplicationLike.getInstance().getApplication())).inflate(R.layout.view_teaching_grade, null);
        shaiXuanPopupWindow = new PopupWindow(SampleApplicationLike.getInstance().getApplication());
        shaiXuanPopupWindow.setContentView(ll_root);
        RecyclerView rlv_xiaoxue = (RecyclerView) ll_root.findViewById(R.id.rlv_xiaoxue);
        RecyclerView rlv_chuzhong = (RecyclerView) ll_root.findViewById(R.id.rlv_chuzhong);
        RecyclerView rlv_gaozhong = (RecyclerView) ll_root.findViewById(R.id.rlv_gaozhong);
        GridLayoutManager gridLayoutManagerXiaoXue = new GridLayoutManager(SampleApplicationLike.getInstance().getApplication(), 3);
        GridLayoutManager gridLayoutManagerChuzhong = new GridLayoutManager(SampleApplicationLike.getInstance().getApplication(), 3);
        GridLayoutManager gridLayoutManagerGaozhong = new GridLayoutManager(SampleApplicationLike.getInstance().getApplication(), 3);
        rlv_xiaoxue.setLayoutManager(gridLayoutManagerXiaoXue);
        rlv_chuzhong.setLayoutManager(gridLayoutManagerChuzhong);
        rlv_gaozhong.setLayoutManager(gridLayoutManagerGaozhong);
        rlv_xiaoxue.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 10)));
        rlv_chuzhong.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 10)));
        rlv_gaozhong.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 10)));
        rlv_xiaoxue.setAdapter(mTeachingGradeAdapterXiaoxue);
        rlv_chuzhong.setAdapter(mTeachingGradeAdapterChuzhong);
        rlv_gaozhong.setAdapter(mTeachingGradeAdapterGaozhong);
        mTeachingGradeAdapterXiaoxue.setData(listxiaoxue);
        mTeachingGradeAdapterChuzhong.setData(listzhongxue);
        mTeachingGradeAdapterGaozhong.setData(listgaozhong);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showTeachingTextBookFailure(String code, String message) {

    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {

    }

    @Override
    public void loadTeachingTextBookDataSuccess(List<TeachingTextBook> textBookList) {

    }

    @Override
    public void showTeachingSubjectError(String code, String message) {
        loadFailureSubject();
    }

    @Override
    public void onTeachingSubjectSelected(String subjectId, String subjectName) {
        loadMyTextBookListFromDbAndNetUpdate(gradeId, subjectId);
    }

    void loadFailureSubject() {
        // The same text is passed as both arguments of the base fragment's showError.
        FragmentMyTeachingItem.super.showError("加载失败", "加载失败");
    }

    void onSubjectSelected(String subjectName, String subjectId) {
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeId, subjectId);
    }

    /**
     * Buckets by position, not by stage. Indices 0–6 (seven grades) go to the first bucket, 7–10
     * (four) to the second, and 11–13 (three) to the third. Anything from index 14 on is dropped.
     * This path assigns teachingGradelist but does not persist the list.
     */
    @Override
    public void loadGradeDataSuccess(List<TeachingGrade> list) {
        teachingGradelist = list;
        Log.e("加载成功", "加载成功666666666List<TeachingGrade>");
        listxiaoxue.clear();
        listzhongxue.clear();
        listgaozhong.clear();
        for (int i = 0; i < list.size(); i++) {
            Log.e("放进去", "下标" + i);
            // Grade id "4" is forced to "true" and becomes gradeId, whatever the argument or a
            // stored selection said. Other entries keep the flags they arrived with.
            if (list.get(i).getGradeId().equalsIgnoreCase("4")) {
                list.get(i).setSelected("true");
                gradeId = list.get(i).getGradeId();
            }
            if (i <= 6) {
                Log.e("放进去小学", "下标" + i);
                listxiaoxue.add(list.get(i));
            } else if (i > 6 && i <= 10) {
                Log.e("放进去中学", "下标" + i);
                listzhongxue.add(list.get(i));
            } else if (i > 10 && i <= 13) {
                Log.e("放进去高中", "下标" + i);
                listgaozhong.add(list.get(i));
            }
        }
    }

    @Override
    public void onTeachingGradeSelected(String gradeId, String gradeName) {
        // 关闭操作
        closePopupWindow();
        // 设置年级选中
        this.gradeId = gradeId;
        setGradeSelected(gradeId);
        // 加载题集
        loadMyTextBookListFromDbAndNetUpdate(gradeId, mTeachingSubject.getSubjectId());
        // 重制科目信息
        initSubject(teachingSubjectList);
    }

    /**
     * Flags and saves teachingGradelist first. It then clears every bucket flag and sets "true"
     * only on the first match, searching the stage "1", "2" and "3" buckets in that order and
     * returning as soon as it finds one.
     */
    void setGradeSelected(String gradeId) {
        Log.e("缓存数据", "选中年级保存到数据库 年级名称预选前:" + gradeId);
        for (int i = 0; i < teachingGradelist.size(); i++) {
            if (teachingGradelist.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                teachingGradelist.get(i).setSelected("true");
                Log.e("选中年级保存到数据库 年级名称：", teachingGradelist.get(i).getGradeName());
            } else {
                teachingGradelist.get(i).setSelected("false");
            }
        }
        FragmentInteractiveTeaching.saveTeachingGradeDb(teachingGradelist);

        // This reset runs after the save, so the stored flags are not affected by it.
        for (int i = 0; i < listxiaoxue.size(); i++) {
            listxiaoxue.get(i).setSelected("false");
        }
        for (int i = 0; i < listzhongxue.size(); i++) {
            listzhongxue.get(i).setSelected("false");
        }
        for (int i = 0; i < listgaozhong.size(); i++) {
            listgaozhong.get(i).setSelected("false");
        }
        for (int i = 0; i < listxiaoxue.size(); i++) {
            if (listxiaoxue.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                listxiaoxue.get(i).setSelected("true");
                Log.e("选中年级99999", listxiaoxue.get(i).getGradeName());
                return;
            }
        }
        for (int i = 0; i < listzhongxue.size(); i++) {
            if (listzhongxue.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                listzhongxue.get(i).setSelected("true");
                Log.e("选中年级99999", listzhongxue.get(i).getGradeName());
                return;
            }
        }
        for (int i = 0; i < listgaozhong.size(); i++) {
            if (listgaozhong.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                listgaozhong.get(i).setSelected("true");
                Log.e("选中年级99999", listgaozhong.get(i).getGradeName());
                return;
            }
        }
    }


    /**
     * Does nothing until showPopUpWindow has run at least once. Otherwise it dismisses the popup
     * and clears the activity's close-back flag.
     */
    void closePopupWindow() {
        Log.e("关闭", "关闭ccccc");
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
            Log.e("关闭", "关闭dddddddd");
            ((DisplayActivity) getHoldingActivity()).setCloseBack(false);
        }
    }

    @Override
    public void loadSubjectDataSuccess(List<TeachingSubject> list) {
        initSubject(list);
    }

    @Override
    public void showMyTextBookError(String error, String message) {
        // On failure the cache decides the tip. With cached rows, the tip is hidden and the list
        // keeps what it shows. Otherwise the network-error tip with its retry appears and the list
        // is emptied.
        List<MyTextBook> myTextBooks = getMyTextBookListDb(gradeId, mTeachingSubject.getSubjectId());
        if (myTextBooks.size() > 0) {
            showTipSuccess();
        } else {
            showTipFailure();
            initMyTextBook(new ArrayList<MyTextBook>());
        }
    }

    /**
     * Only hides the progress indicator; the list and the tip layer are left as they are.
     */
    void loadMyTextBookFailure() {
        hideProgress();
    }

    /**
     * Null subject ids become "" first, because deleteSameData calls equalsIgnoreCase on them and
     * the empty-subject query matches "". The adapter then gets the list, stored rows with the
     * same textbook and subject are deleted, and the list is inserted in one transaction.
     * Reloading the same list therefore does not pile up duplicate rows.
     */
    void initMyTextBook(List<MyTextBook> myTextBookList) {
        for (int i = 0; i < myTextBookList.size(); i++) {
            if (myTextBookList.get(i).getSubjectId() == null) {
                myTextBookList.get(i).setSubjectId("");
            }
        }
        mTeachingMyPaperAdapter.setData(myTextBookList);
        deleteSameData(myTextBookList);
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().insertInTx(MyTextBook.convertToMyTextBookListDB(myTextBookList));
    }

    // 删除相同的数据库对象
    void deleteSameData(List<MyTextBook> myTextBookList) {
        // Keyed by textbook id; when the list has two entries with the same id, the later entry is
        // kept.
        HashMap<String, MyTextBook> map = new HashMap<>();
        for (MyTextBook myTextBook : myTextBookList) {
            map.put(myTextBook.getTextbookId(), myTextBook);
        }
        List<MyTextBookDB> myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().loadAll();
        for (int i = 0; i < myTextBookDBList.size(); i++) {
            MyTextBookDB textBookDB = myTextBookDBList.get(i);
            // A stored row is deleted only when both its textbook id and its subject id (ignoring
            // case) match the incoming entry. Example: an incoming T1 with subject "" deletes the
            // stored (T1, "") but keeps (T1, "2").
            if (map.containsKey(textBookDB.getTextbookId())) {
                MyTextBook temp = map.get(textBookDB.getTextbookId());
                // This comparison holds for any key that containsKey found, since the map matched
                // the id with equals.
                if (temp.getTextbookId().equalsIgnoreCase(textBookDB.getTextbookId())) {
                    if (!temp.getSubjectId().equalsIgnoreCase(textBookDB.getSubjectId()))
                    {
                        continue;
                    } else {
                        Log.e("删除数据库我的饿教辅", "TextbookId：" + temp.getTextbookId());
                        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().delete(textBookDB);
                    }
                }
            }
        }
    }

    @Override
    public void onListBanner(String imageUrl, String ref) {

    }

    @Override
    public void loadMyTextBookDataSuccess(List<MyTextBook> myTextBookList) {
        Log.e("加载我的题集", "网络加载到的数据gradeId:" + gradeId + " subjectId：" + mTeachingSubject.getSubjectId() + "  题集数量:" + myTextBookList.size());
        // When pageIsExist returns false, the result is dropped: it is neither shown nor written
        // to the table.
        if (pageIsExist()) {
            if (myTextBookList.size() <= 0) {
                showTipNoData();
            } else {
                showTipSuccess();
            }
            initMyTextBook(myTextBookList);
        }
    }

    @Override
    public void loadMyTextBookNoData() {
        // Reads the cache on the shared pool thread. gradeId and mTeachingSubject are read when
        // the task runs, not when it was queued. The result goes back through updateRecycleView,
        // which shows it or the no-data tip.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<MyTextBook> myTextBookList = getMyTextBookListDb(gradeId, mTeachingSubject.getSubjectId());
                Message msg = Message.obtain();
                msg.obj = myTextBookList;
                updateRecycleView.sendMessage(msg);
            }
        });
    }

    @Override
    public void myTextBookGoToPaper(MyTextBook myTextBook) {
        // Only the textbook id and name are passed to the detail screen, together with type 2.
        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);
        TeachingTextBook teachingTextBook = new TeachingTextBook();
        teachingTextBook.setTextbookId(myTextBook.getTextbookId());
        teachingTextBook.setTextbookName(myTextBook.getTextbookName());
        intent.putExtra("teachingTextBook", teachingTextBook);
        intent.putExtra("type", 2);
        getHoldingActivity().startActivity(intent);
    }

    /**
     * Adds a left and bottom gap of space pixels to each grid cell. Position modulo 3 picks the
     * first column, matching the 3 columns set in showPopUpWindow. Example: positions 0, 3 and 6
     * get a left gap of 0, while 1, 2 and 4 get space.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            // 每行第一列不留左边距
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }


    /**
     * Only replaces the adapter data; unlike initMyTextBook, it writes nothing to the table.
     */
    void initMyTextBookList(List<MyTextBook> myTextBookList) {
        mTeachingMyPaperAdapter.setData(myTextBookList);
    }


}
