/*
 * Shows a screen of the user's own textbook sets, with a grade picker popup, a subject tab strip
 * bound to a pager of per-subject child pages, and a list of textbooks, each fed from a local
 * greenDAO cache when it has rows and from presenters otherwise. onResume calls loadGradeFromNet
 * and then loadSubjectFromNet, so on the cache path the grade map, gradeId and the four stage
 * lists are filled before initMagicSubject reads them to filter subjects by a bitwise AND of grade
 * and subject bits. Presenter callbacks such as loadGradeDataSuccess, loadSubjectDataSuccess and
 * the loadMyTextBook methods write results back to the cache and refresh the views. The chosen
 * grade and subject are persisted by flagging one entry "true", the rest "false", and saving the
 * whole list through FragmentInteractiveTeaching's static helpers.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Context;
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
import android.view.KeyEvent;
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
import com.dralenex.test.presentation.ui.adapter.MyTeachingItemFragmentViewpagerAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 互动教辅
 */

public class FragmentMyTeachingNew extends BaseLoadDataFragment implements MyTextBookView,TeachingSubjectView,TeachingPageItemView,TeachingGradeView{

    /**
     * Holds the banner dots; its first child serves as the template whose layout params
     * initViewpagePoint reuses for every dot it adds.
     */
    private LinearLayout ll_pointparent;
    /**
     * Holds the subject tabs; initSubject uses its first child as a layout template, and
     * initSubjectNotShuaxinList relabels its children by index.
     */
    private LinearLayout ll_subjectparent;
    private TextView tv_interactiongather;
    private TextView tv_mygather;
    private RecyclerView rlv_select;
    /**
     * Feeds rlv_teaching; initMyTextBook and initMyTextBookList hand it the current list of
     * textbooks.
     */
    private TeachingMyPaperAdapter mTeachingMyPaperAdapter;
    private RecyclerView rlv_teaching;
    private TeachingGradePresenter mTeachingGradePresenter;
    private TextView tv_grade;
    private LinearLayout ll_grade;
    private TeachingSubjectPresenter mTeachingSubjectPresenter;
    private MyTextbookPresenter mMyTextbookPresenter;
    private LinearLayout ll_root;
    private RelativeLayout rl_list_tip;
    private TextView tv_list_tip;
    /**
     * Banner pager that timeHandler advances page by page.
     */
    private ViewPager vp_banner;

    /**
     * Takes no arguments; views are bound in initView and data is loaded from onResume.
     */
    public static FragmentMyTeachingNew newInstance(){
        FragmentMyTeachingNew fragmentMyTeachingNew = new FragmentMyTeachingNew();
        return fragmentMyTeachingNew;
    }

    // Banner轮播条相关
    private MagicIndicator magic_indicator;
    private ViewPager vp_teaching;
    /**
     * Banner entries; its size sets how many dots initViewpagePoint adds and where timeHandler
     * wraps back to the first page.
     */
    List<String> list =new ArrayList<>();
    /**
     * Set to true while the grade popup is open and cleared by closePopupWindow, the dismiss
     * listener and the key callback.
     */
    boolean stopSlide = false;// 是否停止轮播图
    /**
     * Each message moves the banner one page and queues the next message 2000 ms later, so one
     * message keeps the loop going; once stopSlide is true no further message is queued, and
     * clearing the flag later does not queue one by itself.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!stopSlide) {

                int currentItem = vp_banner.getCurrentItem();
                int newPostion;
                // Wraps at the end: with three banner entries, page 2 goes to page 0, and pages 0
                // and 1 go to 1 and 2.
                if (currentItem == list.size() - 1) {
                    newPostion = 0;
                } else {
                    newPostion = currentItem + 1;
                }
                vp_banner.setCurrentItem(newPostion);
                // Keeps the dot row in step with the page just shown.
                setPointSelected(newPostion);
                timeHandler.sendEmptyMessageDelayed(1, 2000);
            }

        }
    };
    /**
     * Anchor for the grade popup; showPopUpWindow drops the popup down from this view.
     */
    private View view_replace;
    /**
     * Kept as a field so that onDestroyView can remove the very instance that initView added to
     * the activity's list.
     */
    private DisplayActivity.KeyDownCallBack mKeyDownCallBack;

    @Override
    protected void initView(View view, Bundle savedInceState) {
        Log.e("互动教辅initView","互动教辅initView");
        view_replace = (View) view.findViewById(R.id.view_replace);
        vp_teaching = (ViewPager) view.findViewById(R.id.vp_teaching);
        magic_indicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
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

        // Each presenter takes this fragment as its view, so its results come back through the
        // override methods below.
        mTeachingSubjectPresenter = new TeachingSubjectPresenter(this);
        mMyTextbookPresenter = new MyTextbookPresenter(this);
        mTeachingGradePresenter = new TeachingGradePresenter(this);
        mTeachingMyPaperAdapter = new TeachingMyPaperAdapter(getHoldingActivity(), this);
        rlv_teaching.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        rlv_teaching.setAdapter(mTeachingMyPaperAdapter);
        // One PopupWindow is created here and reused; showPopUpWindow gives it new content each
        // time it opens.
        shaiXuanPopupWindow = new PopupWindow(getContext());
        // Runs however the popup closes (tap on its root, outside touch, key press or
        // closePopupWindow), so the toggle flag, the banner flag and the activity's back flag are
        // reset in one place.
        shaiXuanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPopWindow = false;
                stopSlide = false;
                ((DisplayActivity) (getHoldingActivity())).setCloseBack(false);
            }
        });

        // Swaps this fragment for FragmentInteractiveTeachingNew while keeping the hosting
        // activity open.
        tv_interactiongather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragmentNotCloseActivity();
                addFragment(FragmentInteractiveTeachingNew.newInstance());
            }
        });

        // This tab is the current screen, which defaultSelected already styles as selected, so the
        // click does nothing.
        tv_mygather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens or closes the grade popup; showPopUpWindow rebuilds its content from the stage
        // lists each time.
        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("年级展示",""+shaiXuanPopupWindow.isShowing());
                // Toggles on isShowPopWindow rather than on isShowing(); the popup's dismiss
                // listener clears that flag.
                if (isShowPopWindow){
                    isShowPopWindow=false;
                    shaiXuanPopupWindow.dismiss();
                }else {
                    isShowPopWindow=true;
                    showPopUpWindow();
                }
            }
        });

        // Styles the two top tabs so that the tab of this screen looks selected.
        defaultSelected();

        // Any key event the activity forwards closes the popup and resets the banner and
        // back-handling flags, as the dismiss listener does.
        mKeyDownCallBack = new DisplayActivity.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {

                if (shaiXuanPopupWindow != null) {
                    shaiXuanPopupWindow.dismiss();
                    stopSlide = false;
                    ((DisplayActivity) (getHoldingActivity())).setCloseBack(false);
                }
            }
        };
        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().add(mKeyDownCallBack);

    }

    /**
     * Unregisters the key callback before the view goes, so the activity stops forwarding key
     * events to this fragment.
     */
    @Override
    public void onDestroyView() {
        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().remove(mKeyDownCallBack);
        super.onDestroyView();
    }

    /**
     * Hides the tip bar once a list is on screen.
     */
    void showTipSuccess(){
        rl_list_tip.setVisibility(View.GONE);
    }

    /**
     * Shows a network-failure tip whose tap retries with the current grade and subject.
     */
    void showTipFailure(){
        tv_list_tip.setText("当前网络不可用，点击刷新");
        rl_list_tip.setVisibility(View.VISIBLE);
        // The retry re-reads the cache for the current gradeId and subjectId and then asks the
        // network again.
        tv_list_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyTextBookListFromDbAndNetUpdate(gradeId,subjectId);
            }
        });
    }

    /**
     * Shows the empty-result tip; unlike showTipFailure it sets no tap action.
     */
    void showTipNoData(){
        tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    /**
     * Shows cached rows at once when there are any, then requests fresh data; the request runs on
     * both branches, and only the immediate cache display depends on the cache being non-empty.
     */
    void loadMyTextBookListFromDbAndNetUpdate(String gradeId, String subjectId) {
        // A blank subjectId reads the rows stored with an empty subject id, which is how rows for
        // all subjects of a grade are cached.
        List<MyTextBook> myTextBookList=getMyTextBookListDb(gradeId,subjectId);
        if (myTextBookList.size() > 0) {
            initMyTextBook(myTextBookList);
            Log.e("王五缓寸","使用了我的题集缓存");
            loadMyTeachingDataFromNet();
        } else {
            Log.e("王五缓寸","没没没没没使用了我的题集缓存");
            loadMyTeachingDataFromNet();
        }
    }

    /**
     * 获取数据库缓存
     * 通过gradeId和subjectId获取,subjectId为""代表获取的是此gradeId下的"全部"数据
     */
    List<MyTextBook> getMyTextBookListDb(String gradeId,String subjectId) {
        List<MyTextBookDB> myTextBookDBList;
        // Trims first, so a subjectId of spaces is queried as the empty subject id; for example "
        // " matches the rows that initMyTextBook stored with "".
        if (TextUtils.isEmpty(subjectId.trim())) {
            myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),MyTextBookDBDao.Properties.SubjectId.eq("")).list();
        }else {
            myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),MyTextBookDBDao.Properties.SubjectId.eq(subjectId)).list();
        }

        // Logs each cached row for the grade and subject; the result is unaffected.
        for (int i = 0; i < myTextBookDBList.size(); i++) {
            String gradeIdLocal=myTextBookDBList.get(i).getGradeId();
            String subjectIdLocal=myTextBookDBList.get(i).getSubjectId();
            String textbookIdLocal=myTextBookDBList.get(i).getTextbookId();
            String textbookNameLocal=myTextBookDBList.get(i).getTextbookName();
            Log.e("从数据库中读取的我的题集:","gradeId:"+gradeId+"subjectId:"+subjectId+" gradeIdLocal:"+gradeIdLocal+" subjectIdLocal:"+subjectIdLocal+"textbookIdLocal:"+textbookIdLocal+" textbookNameLocal:"+textbookNameLocal);
        }
        Log.e("从数据库中读取的我的题集:","gradeId:"+gradeId+" subjectId:"+subjectId+" 集合长度:"+myTextBookDBList.size());

        // Converts the greenDAO rows into domain objects for the adapter and callers.
        return MyTextBook.convertToMyTextBookList(myTextBookDBList);
    }

    /**
     * 获取gradeId和subjectId对应的数据缓存数量
     * @param gradeId
     * @param subjectId
     * @return
     */
    long getMyTextBookListDbCount(String gradeId,String subjectId) {
        // Applies the same filter as getMyTextBookListDb but returns only a count, which the
        // subject tab labels show in brackets.
        if (TextUtils.isEmpty(subjectId.trim())) {
            return SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),MyTextBookDBDao.Properties.SubjectId.eq("")).count();
        }else {
            return SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),MyTextBookDBDao.Properties.SubjectId.eq(subjectId)).count();
        }
    }

    /**
     * 存储数据到数据库
     */
    void saveMyTextBookListDb(List<MyTextBookDB> myTextBookDBList) {

        //删除全部原数据库
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().deleteAll();
        //保存新数据库
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().insertInTx(myTextBookDBList);
    }

    /**
     * Reloads grades and subjects each time the fragment resumes, so returning to the screen picks
     * up the cached selection again.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSubjectAndGradeFromNet();
    }

    /**
     * 网络加载年级和科目数据
     */
    void loadSubjectAndGradeFromNet() {
        // Grades load first so that, on the cache path, gradeId and the grade map are set before
        // loadSubjectFromNet filters subjects by grade.
        loadGradeFromNet();
        loadSubjectFromNet();
    }

    /**
     * Uses the grade cache kept by FragmentInteractiveTeaching when it has rows and builds the
     * grade state synchronously; otherwise the presenter's result arrives later through
     * loadGradeDataSuccess.
     */
    void loadGradeFromNet() {
        //优先使用缓存
        List<TeachingGradeDB> teachingGradeDBList = FragmentInteractiveTeaching.getTeachingGradeDb();
        if (teachingGradeDBList != null && teachingGradeDBList.size() > 0) {
            Log.e("缓存数据", "使用了年级缓存");
            List<TeachingGrade> list=TeachingGrade.convertToListTeachingGrade(teachingGradeDBList);
            initGrade(list);
        }else {
            //数据库没有就从网络获取
            Log.e("缓存数据", "没有使用年级缓存，从网络获取");
            // On this path initGrade runs only when the request returns, so subjects built in the
            // meantime see no grade entry and stay unfiltered.
            mTeachingGradePresenter.loadData();
        }
    }

    /**
     * Indexes the grades, caches them, picks the selected grade and sorts the grades into four
     * stage lists for the popup grids, filling in bit values on some entries.
     */
    void initGrade(List<TeachingGrade> list) {

        // Keyed by grade id; if two entries share an id, the later one is kept.
        for (TeachingGrade teachingGrade : list){
            mTeachingGradeHashMap.put(teachingGrade.getGradeId(),teachingGrade);
        }

        //存入数据库
        teachingGradelist=list;
        // The same list object is also kept as teachingGradelist, which setGradeSelected later
        // flags and saves again.
        FragmentInteractiveTeaching.saveTeachingGradeDb(list);

        Log.e("加载成功", "加载成功666666666List<TeachingGrade>");
        // Cleared first so that a second call does not add the same grades twice to the popup
        // lists.
        listmoren.clear();
        listxiaoxue.clear();
        listzhongxue.clear();
        listgaozhong.clear();
        // The last entry flagged "true" (any letter case) sets gradeId and the label; when none is
        // flagged, gradeId keeps its previous value, initially "1000".
        for (int i = 0; i < list.size(); i++) {
            Log.e("缓存数据", "年级选中：" + list.get(i).getGradeId() + " 年级名称： " + list.get(i).getGradeId() + " 是否选中：" + list.get(i).getSelected());
            if (!TextUtils.isEmpty(list.get(i).getSelected())&&list.get(i).getSelected().equalsIgnoreCase("true")) {
                gradeId = list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
            }
        }

        // Re-flags the entry matching gradeId and persists the choice; since setGradeSelected runs
        // while the stage lists are still filling, its stage-list pass sees only entries before
        // index i, and the match itself is flagged through teachingGradelist, which is this same
        // list.
        for (int i=0;i<list.size();i++){
            Log.e("放进去","下标"+i);
            if(list.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                list.get(i).setSelected("true");
                gradeId=list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
                setGradeSelected(gradeId);
            }

            // Entries with a null stage, or a stage other than "0" to "3", stay out of every popup
            // list.
            if (list.get(i).getStage()!=null){

                if (list.get(i).getStage().trim().equals("0")) {
                    Log.e("放进去小学", "下标" + i);
                    // Every stage "0" entry is given these bit values; for stages "1" to "3" only
                    // the entry named as that stage's "全部" gets values here, and other entries
                    // keep the bits they arrived with.
                    list.get(i).setBit("16384");
                    list.get(i).setSubjectBit("118");
                    listmoren.add(list.get(i));
                } else if (list.get(i).getStage().trim().equals("1")) {
                    Log.e("放进去小学", "下标" + i);
                    listxiaoxue.add(list.get(i));
                    if (list.get(i).getGradeName().equals("小学全部")){
                        list.get(i).setBit("64");
                        list.get(i).setSubjectBit("30");
                    }
                } else if (list.get(i).getStage().trim().equals("2")) {
                    Log.e("放进去中学", "下标" + i);
                    listzhongxue.add(list.get(i));

                    if (list.get(i).getGradeName().equals("初中全部")){
                        list.get(i).setBit("1024");
                        list.get(i).setSubjectBit("118");
                    }

                } else if (list.get(i).getStage().trim().equals("3")) {
                    Log.e("放进去高中", "下标" + i);
                    listgaozhong.add(list.get(i));
                    if (list.get(i).getGradeName().equals("高中全部")){
                        list.get(i).setBit("16384");
                        list.get(i).setSubjectBit("118");
                    }
                }
            }

        }

    }

    /**
     * Shared subject list: initSubject and initMagicSubject replace it, setSubjectSelected
     * rewrites its flags and saves it, and onTeachingGradeSelected rebuilds the pager from it.
     */
    List<TeachingSubject> teachingSubjectListShiLi;
    /**
     * Updates the count in each existing subject tab without rebuilding the row; tab i is paired
     * with list entry i, so the list must have at least as many entries as there are tabs, and
     * each tab must be a RelativeLayout whose first child is a TextView.
     */
    public void initSubjectNotShuaxinList(List<TeachingSubject> list){
        teachingSubjectListShiLi=list;
        for (int i = 0; i <  ll_subjectparent.getChildCount(); i++) {

            RelativeLayout rl_subject =(RelativeLayout)  ll_subjectparent.getChildAt(i);
            TextView tv_subject= (TextView) rl_subject.getChildAt(0);

            // Keeps the first two characters of the current label and appends a fresh count; "数学 (
            // 3 )" becomes "数学 ( 5 )" when the cache now holds five rows.
            String subjectName=tv_subject.getText().toString().substring(0,2);
            // Counts for the current gradeId, so the numbers follow whichever grade is selected.
            int subjectListCount=(int)getMyTextBookListDbCount(gradeId,list.get(i).getSubjectId());
            tv_subject.setText(subjectName+" ( "+subjectListCount+" )");

        }
    }

    /**
     *
     * @param list 更新全部的科目
     * <p>
     */
    public void initSubject(List<TeachingSubject> list){

        // Rebuilds the subject tab row for the current grade, requests data for each kept subject
        // and applies the stored subject selection.
        teachingSubjectListShiLi=list;

        // The layout params are read from the first existing tab before removeAllViews clears the
        // row, so the row needs at least one child when this runs.
        RelativeLayout rl_subject= (RelativeLayout) ll_subjectparent.getChildAt(0);
        LinearLayout.LayoutParams rl_subject_layoutParams = (LinearLayout.LayoutParams) rl_subject.getLayoutParams();

        TextView tv_subject= (TextView) rl_subject.getChildAt(0);
        RelativeLayout.LayoutParams tv_subject_layoutParams = (RelativeLayout.LayoutParams) tv_subject.getLayoutParams();

        ll_subjectparent.removeAllViews();

        // Used when no subject is flagged "true".
        String selectedSubjectName="所有";//默认所有开始位置

        //上次选中科目才是所有，否则默认其他科目
        for (int i=0;i<list.size();i++){
            // The last subject flagged "true" wins.
            if (!TextUtils.isEmpty(list.get(i).getSelected())&&list.get(i).getSelected().equalsIgnoreCase("true")){
                selectedSubjectName=list.get(i).getSubjectName();
            }
        }

        Log.e("修改变量1前","gradeId:"+gradeId+" selectedSubjectName:"+selectedSubjectName);

        //如果年级包含此科目，选中此科目，否则选第一个科目
        if (GradeSubjectTable.gradeIsContainThisSubject(gradeId,selectedSubjectName)){
            //是包含的科目，不进行额外操作
        }else {
            //如果不包含，重置为第一个科目
            selectedSubjectName=list.get(0).getSubjectName();
            // Falls back to the first subject of the unfiltered list.
            Log.e("修改变量1中","selectedIndex:"+selectedSubjectName);
        }

        Log.e("修改变量1后","gradeId:"+gradeId+" selectedSubjectName:"+selectedSubjectName);

        //仅使用过滤完成的集合
        List<TeachingSubject> tempList=new LinkedList<>();
        // Keeps only subjects that GradeSubjectTable lists for the current grade; later steps
        // index into this filtered list.
        for (int i=0; i<list.size(); i++){
            if (GradeSubjectTable.gradeIsContainThisSubject(gradeId,list.get(i).getSubjectName())){
                tempList.add(list.get(i));
            }
        }

        // Index into tempList of the tab to highlight; stays 0 when no tab name matches
        // selectedSubjectName.
        int selectedIndexTemp=0;//默认变色位置，用于进入初始状态或科目为空时
        for (int i = 0; i <tempList.size(); i++) {

            //刷新数据缓存
            loadMyTeachingDataByGradeIdAndSubjectId(gradeId,tempList.get(i).getSubjectId());

            //处理ll_subjectparent
            TeachingSubject teachingSubject=tempList.get(i);
            // Copied into a local so the click listener below can capture the tab position.
            int tempIndex=i;
            // Views are created with the application context and take the template params captured
            // above.
            RelativeLayout relativeLayout=new RelativeLayout(SampleApplicationLike.getInstance().getApplication());
            TextView textView=new TextView(SampleApplicationLike.getInstance().getApplication());

            //判断哪个科目下标变色
            if(TextUtils.equals(tempList.get(i).getSubjectName(),selectedSubjectName)){//是当前选中科目
                // The matching tab is drawn in blue on the selected background, the others in
                // grey.
                selectedIndexTemp=i;
                textView.setTextColor(Color.rgb(68,138,255));
                relativeLayout.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            }else {//不是当前选中科目
                textView.setTextColor(Color.rgb(153,153,153));
                relativeLayout.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }

            // Only the last tab gets a 10dp right margin set before it is added.
            if (i==tempList.size()-1){
                rl_subject_layoutParams.rightMargin= DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(),10);
            }
            relativeLayout.addView(textView,tv_subject_layoutParams);
            Log.e("科目加载","科目名称："+teachingSubject.getSubjectName());
            // The count comes from the cache as it is now; the request started above may change
            // it, and loadMyTextBookDataSuccess later relabels the tabs through
            // initSubjectNotShuaxinList.
            int subjectListCount=(int)getMyTextBookListDbCount(gradeId,teachingSubject.getSubjectId());
            textView.setText(teachingSubject.getSubjectName()+" ( "+subjectListCount+" )");
            textView.setTextSize(10.7f);
            textView.setGravity(Gravity.CENTER);

            int padding= DisplayUtil.dip2px(getContext(),2);
            textView.setPadding(padding,0,padding,0);

            ll_subjectparent.addView(relativeLayout,rl_subject_layoutParams);

            // A tap loads textbooks for that subject and saves it as the selected subject.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubjectSelected(teachingSubject.getSubjectName(),teachingSubject.getSubjectId());
                    Log.e("定义单击事件","数量下标："+(ll_subjectparent.getChildCount()-1));
                    setSubjectSelected(tempIndex,teachingSubject.getSubjectName());
                }
            });

        }

        /**设置科目为选中科目*/
        setSubjectSelected(selectedIndexTemp,tempList.get(selectedIndexTemp).getSubjectName());
        // Stores the chosen subject id and requests its textbooks, so the list matches the
        // highlighted tab.
        onSubjectSelected(tempList.get(selectedIndexTemp).getSubjectName(),tempList.get(selectedIndexTemp).getSubjectId());

    }

    /**
     * 科目选中事件
     * <p>
     */
    void setSubjectSelected(int position,String subjectName){

        Log.e("点击的下标","变色的下标："+position);

        // Flags by name, trimmed and ignoring case, so every entry with that name becomes "true";
        // the position argument is only logged. The whole list is then saved as the subject cache.
        for (int i=0;i<teachingSubjectListShiLi.size();i++){
            if (teachingSubjectListShiLi.get(i).getSubjectName().trim().equalsIgnoreCase(subjectName.trim())){
                teachingSubjectListShiLi.get(i).setSelected("true");
            }else {
                teachingSubjectListShiLi.get(i).setSelected("false");
            }
        }

        /**存入数据库*/
        FragmentInteractiveTeaching.saveTeachingSubjectDb(teachingSubjectListShiLi);

    }

    /**
     * Both the cache path and the network path (through loadSubjectDataSuccess) build the pager
     * through initMagicSubject.
     */
    void loadSubjectFromNet() {
        //优先使用缓存
        List<TeachingSubjectDB> teachingSubjectDBList = FragmentInteractiveTeaching.getTeachingSubjectDb();
        // Cached subjects build the pager at once; otherwise the presenter's result reaches
        // initMagicSubject through loadSubjectDataSuccess.
        if (teachingSubjectDBList != null && teachingSubjectDBList.size() > 0) {
            Log.e("缓存数据", "使用了科目缓存");
            List<TeachingSubject> list=TeachingSubject.convertToListTeachingSubject(teachingSubjectDBList);
            initMagicSubject(list);
        }else {
            //数据库没有就从网络获取
            Log.e("缓存数据", "没有使用科目缓存，从网络获取");
            mTeachingSubjectPresenter.loadData();
        }

    }

    /**
     * Filters subjects by the current grade, builds the tab indicator and the per-subject pager,
     * and moves the pager to the stored subject.
     */
    void initMagicSubject(List<TeachingSubject> teachingSubjectList) {

        // Stored unfiltered, so a later grade change can filter the full list again.
        teachingSubjectListShiLi=teachingSubjectList;

        List<TeachingSubject> tempSubjectList=new LinkedList<>();
        // Null when grades have not loaded yet, and then no filter is applied.
        TeachingGrade teachingGrade=mTeachingGradeHashMap.get(gradeId);
        // Filtering is skipped while gradeId is still the initial "1000".
        if (teachingGrade!=null&&!gradeId.equals("1000")){
            for (int i=0;i<teachingSubjectList.size();i++){
                TeachingSubject teachingSubject=teachingSubjectList.get(i);
                // The "全部" entry is kept for every grade.
                if (teachingSubject.getSubjectName().equals("全部")){
                    tempSubjectList.add(teachingSubject);
                }else {
                    // A subject is kept when its bit shares a set bit with the grade's subjectBit:
                    // with subjectBit "30", a subject bit of 4 gives 30 & 4 = 4 and is kept, while
                    // 64 gives 0 and is dropped.
                    int subjectBit=Integer.parseInt(teachingGrade.getSubjectBit());
                    int bit=Integer.parseInt(teachingSubject.getBit());
                    Log.e("年级-科目对照","subjectBit:"+subjectBit+"  bit:"+bit+"  科目名称："+teachingSubject.getSubjectName()+"   subjectBit&bit结果："+(subjectBit&bit));

                    if ((subjectBit&bit)>0){
                    tempSubjectList.add(teachingSubject);
                    }
                }
            }

        }else {
            // The unfiltered list itself is used here.
            tempSubjectList=teachingSubjectList;
        }

        // Maps each subject name to its position in the filtered list, as a string; a repeated
        // name keeps its last position.
        HashMap<String,String> indexMap=new HashMap<>();
        for (int i=0;i<tempSubjectList.size();i++){
            indexMap.put(tempSubjectList.get(i).getSubjectName(),i+"");
        }

        // Pager page to open; 0 unless the stored subject is among the filtered ones.
        int selectedSubjectIndex=0;//默认变色位置，用于进入初始状态或科目为空时

        // Used when no subject is flagged "true".
        String selectedSubjectName="全部";//默认所有开始位置

        //上次选中科目才是所有，否则默认其他科目
        for (int i=0;i<teachingSubjectListShiLi.size();i++){
            if (!TextUtils.isEmpty(teachingSubjectListShiLi.get(i).getSelected())&&teachingSubjectListShiLi.get(i).getSelected().equalsIgnoreCase("true")){
                selectedSubjectName=teachingSubjectListShiLi.get(i).getSubjectName();
            }
        }

        Log.e("修改变量1前","gradeId:"+gradeId+" selectedSubjectName:"+selectedSubjectName);

        //如果年级包含此科目，选中此科目，否则选第一个
        if (indexMap.containsKey(selectedSubjectName)){
            //是包含的科目
            selectedSubjectIndex =Integer.parseInt(indexMap.get(selectedSubjectName));
            Log.e("修改变量1中","selectedIndex:"+selectedSubjectIndex);
        }

        Log.e("修改变量1后","gradeId:"+gradeId+" selectedSubjectName:"+selectedSubjectName);

        Log.e("修改科目标题位置111111：",""+selectedSubjectIndex);

        // Final copy so the anonymous adapter below can read it.
        final List<TeachingSubject> lastSubjectList=tempSubjectList;

        for (TeachingSubject subject:lastSubjectList){
            Log.e("年级下的科目：",subject.getSubjectName());
        }

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the filtered list, so tabs and pager pages line up by
                // index.
                return lastSubjectList == null ? 0 : lastSubjectList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are the same, so only the line indicator marks the
                // current tab.
                colorTransitionPagerTitleView.setNormalColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setSelectedColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setText(lastSubjectList.get(index).getSubjectName());
                colorTransitionPagerTitleView.setTextColor(Color.argb(255, 41, 126, 218));

                // A tap saves the subject choice and moves the pager; ViewPagerHelper then moves
                // the indicator.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSubjectSelected(index, lastSubjectList.get(index).getSubjectName());
                        vp_teaching.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line is as wide as the tab's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.argb(255, 41, 126, 218));
                return indicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);

        Log.e("传输的gradeId",gradeId);
        // Pages are child fragments for each filtered subject, built for the current gradeId.
        MyTeachingItemFragmentViewpagerAdapter teachingItemFragmentViewpagerAdapter=new MyTeachingItemFragmentViewpagerAdapter(getChildFragmentManager(),lastSubjectList,gradeId);
        vp_teaching.setAdapter(null);
        vp_teaching.setAdapter(teachingItemFragmentViewpagerAdapter);
        // Links pager scrolls to the indicator, so moving the pager below also moves the
        // indicator.
        ViewPagerHelper.bind(magic_indicator, vp_teaching);

        Log.e("修改科目标题位置222：",""+selectedSubjectIndex);
        // Runs after binding, so the indicator opens on the stored subject as well.
        vp_teaching.setCurrentItem(selectedSubjectIndex);

    }

    /**
     * 请求当前年级和科目的我的题集数据
     */
    void loadMyTeachingDataFromNet(){
        // Reads the gradeId and subjectId fields, so it always requests the current selection.
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeId, subjectId);
    }

    /**
     * 按年级和科目请求我的题集数据
     *
     * @param gradeId
     * @param subjectId
     */
    void loadMyTeachingDataByGradeIdAndSubjectId(String gradeId,String subjectId) {
        // Uses its parameters rather than the fields, so it can fetch a subject other than the
        // selected one.
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeId, subjectId);
    }

    /**
     * Marks this screen's top tab as selected and the other tab as not selected.
     */
    void defaultSelected() {
        tv_mygather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_selected);
        tv_mygather.setTextColor(Color.WHITE);
        tv_interactiongather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_no_selected);
        tv_interactiongather.setTextColor(Color.rgb(68, 138, 255));
    }

    /**
     * 初始化轮播图小圆点
     * <p>
     */
    public void initViewpagePoint() {

        // Reuses the first dot's layout params for every new dot, so the row needs at least one
        // child when this runs; one dot is added for each banner entry, each with an 8dp left
        // margin.
        ImageView iv_point = (ImageView) ll_pointparent.getChildAt(0);
        LinearLayout.LayoutParams iv_lp = (LinearLayout.LayoutParams) iv_point.getLayoutParams();
        ll_pointparent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(SampleApplicationLike.getInstance().getApplication());
            imageView.setBackgroundResource(R.drawable.bg_viewpage_point);
            iv_lp.setMargins(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 8), iv_lp.topMargin, iv_lp.rightMargin, iv_lp.bottomMargin);
            ll_pointparent.addView(imageView, iv_lp);
        }
    }

    /**
     * 设置轮播图下标选中的小圆点
     * @param selected
     */
    void setPointSelected(int selected){

        // Exactly one dot, the one at the given index, turns blue; an index outside the row leaves
        // every dot plain.
        for(int i=0;i<ll_pointparent.getChildCount();i++){
            if (selected==i){
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point_blue);
            }else {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that initView reads its views from.
        return R.layout.fragment_myteaching_new;
    }

    /**
     * Filled by initGrade; initMagicSubject looks up the current grade here to get its subjectBit.
     */
    HashMap<String, TeachingGrade> mTeachingGradeHashMap = new HashMap<>();
    /**
     * The empty string selects the rows cached for all subjects of a grade.
     */
    String subjectId = "";
    /**
     * Initial grade id; initMagicSubject does not filter subjects while it holds this value.
     */
    String gradeId = "1000";

    /**
     * Stays null until initGrade runs; setGradeSelected walks it, so grades must load before a
     * grade is selected.
     */
    List<TeachingGrade> teachingGradelist;

    /**
     * Shared popup for the grade picker, created once in initView.
     */
    private PopupWindow shaiXuanPopupWindow;//自定义弹框
    private TeachingGradeAdapter mTeachingGradeAdapterMoren;
    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;

    /**
     * Grades split by stage in initGrade, one list for each grid in the popup.
     */
    List<TeachingGrade> listmoren = new ArrayList<>();
    List<TeachingGrade> listxiaoxue = new ArrayList<>();
    List<TeachingGrade> listzhongxue = new ArrayList<>();
    List<TeachingGrade> listgaozhong = new ArrayList<>();

    //popupwindow是否开启
    boolean isShowPopWindow;

    /**
     * Builds fresh adapters and content each time the popup opens, fills four 4-column grids from
     * the stage lists, pauses the banner and tells the activity to route back presses here.
     */
    void showPopUpWindow() {
        ((DisplayActivity) (getHoldingActivity())).setCloseBack(true);
        stopSlide=true;
        mTeachingGradeAdapterMoren = new TeachingGradeAdapter(getHoldingActivity(), this);//默认年级
        mTeachingGradeAdapterXiaoxue = new TeachingGradeAdapter(getHoldingActivity(), this);//小学
        mTeachingGradeAdapterChuzhong = new TeachingGradeAdapter(getHoldingActivity(), this);//初中
        mTeachingGradeAdapterGaozhong = new TeachingGradeAdapter(getHoldingActivity(), this);//高中

        // Inflated without a parent; the popup window sizes the content itself.
        ll_root= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_teaching_grade_new,null);
        shaiXuanPopupWindow.setContentView(ll_root);

        // The root fills the screen, so a tap on it outside the grids closes the popup.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiXuanPopupWindow.dismiss();
            }
        });

        RecyclerView rlv_moren= (RecyclerView) ll_root.findViewById(R.id.rlv_moren);
        RecyclerView rlv_xiaoxue= (RecyclerView) ll_root.findViewById(R.id.rlv_xiaoxue);
        RecyclerView rlv_chuzhong= (RecyclerView) ll_root.findViewById(R.id.rlv_chuzhong);
        RecyclerView rlv_gaozhong= (RecyclerView) ll_root.findViewById(R.id.rlv_gaozhong);

        // Four columns, matching the modulo 4 in SpaceItemDecoration.
        GridLayoutManager layoutManagerMoRen = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerXiaoXue = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerChuzhong = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerGaozhong = new GridLayoutManager(getContext(), 4);

        rlv_moren.setLayoutManager(layoutManagerMoRen);
        rlv_xiaoxue.setLayoutManager(layoutManagerXiaoXue);
        rlv_chuzhong.setLayoutManager(layoutManagerChuzhong);
        rlv_gaozhong.setLayoutManager(layoutManagerGaozhong);

        rlv_moren.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 5)));
        rlv_xiaoxue.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 5)));
        rlv_chuzhong.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 5)));
        rlv_gaozhong.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 5)));

        rlv_moren.setAdapter(mTeachingGradeAdapterMoren);
        rlv_xiaoxue.setAdapter(mTeachingGradeAdapterXiaoxue);
        rlv_chuzhong.setAdapter(mTeachingGradeAdapterChuzhong);
        rlv_gaozhong.setAdapter(mTeachingGradeAdapterGaozhong);
        // The adapters get the stage lists that initGrade filled; before grades load, the grids
        // are empty.
        mTeachingGradeAdapterMoren.setData(listmoren);
        mTeachingGradeAdapterXiaoxue.setData(listxiaoxue);
        mTeachingGradeAdapterChuzhong.setData(listzhongxue);
        mTeachingGradeAdapterGaozhong.setData(listgaozhong);

        // Full-screen popup that closes on an outside touch.
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        // Drops down from view_replace.
        shaiXuanPopupWindow.showAsDropDown(view_replace);

    }

    @Override
    public void showTeachingTextBookFailure(String code, String message) {

    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {

    }

    @Override
    public void loadTeachingTextBookDataSuccess(List<TeachingTextBook> list) {

    }

    @Override
    public void showTeachingSubjectError(String code, String message) {
        // Stops the progress display after a failed subject request.
        hideProgress();
    }

    @Override
    public void onTeachingSubjectSelected(String subjectId, String subjectName) {

    }

    void loadFailureSubject() {
        hideProgress();

        List<TeachingSubject> list = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                list.add(new TeachingSubject("0", "所有"));
            } else {
                list.add(new TeachingSubject(i + "", "数学"));
            }
        }
        initSubject(list);
    }

    void onSubjectSelected(String subjectName, String subjectId) {
        // Stored so that cache reads and retries use this subject; the request goes out for the
        // current grade.
        this.subjectId = subjectId;
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), gradeId, subjectId);
    }

    @Override
    public void loadGradeDataSuccess(List<TeachingGrade> list) {
        // Network path of loadGradeFromNet; initGrade then caches the list.
        Log.e("加载成功", "加载成功666666666List<TeachingGrade>");
        initGrade(list);
    }

    @Override
    public void onTeachingGradeSelected(String gradeId, String gradeName) {
        // Closes the popup, switches grade, saves the choice and rebuilds the subject tabs for the
        // new grade from the full subject list.
        closePopupWindow();
        this.gradeId = gradeId;
        tv_grade.setText(gradeName);
        setGradeSelected(gradeId);
        initMagicSubject(teachingSubjectListShiLi);
    }

    /**
     * Saves the grade selection across teachingGradelist and the three school-stage lists,
     * flagging the matching id "true" in each and saving teachingGradelist.
     */
    void setGradeSelected(String gradeId){

        Log.e("缓存数据","选中年级保存到数据库 年级名称预选前:"+gradeId);
        // Matches ids ignoring case; every other grade is set to "false".
        for (int i=0;i<teachingGradelist.size();i++){
            if (teachingGradelist.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                teachingGradelist.get(i).setSelected("true");
                Log.e("选中年级保存到数据库 年级名称：",teachingGradelist.get(i).getGradeName());
            }else {
                teachingGradelist.get(i).setSelected("false");
            }
        }

        FragmentInteractiveTeaching.saveTeachingGradeDb(teachingGradelist);

        // Clears the flags in the three school-stage lists so a previous choice does not stay
        // highlighted.
        for (int i = 0;i<listxiaoxue.size();i++){
            listxiaoxue.get(i).setSelected("false");
        }
        for (int i = 0;i<listzhongxue.size();i++){
            listzhongxue.get(i).setSelected("false");
        }
        for (int i = 0;i<listgaozhong.size();i++){
            listgaozhong.get(i).setSelected("false");
        }

        for (int i = 0;i<listxiaoxue.size();i++){
            if (listxiaoxue.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                listxiaoxue.get(i).setSelected("true");
                Log.e("选中年级99999",listxiaoxue.get(i).getGradeName());
                // Stops at the first match, so later stage lists are not searched once one list
                // holds the grade.
                return;
            }
        }
        for (int i = 0;i<listzhongxue.size();i++){
            if (listzhongxue.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                listzhongxue.get(i).setSelected("true");
                Log.e("选中年级99999",listzhongxue.get(i).getGradeName());
                return;
            }
        }
        for (int i = 0;i<listgaozhong.size();i++){
            if (listgaozhong.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                listgaozhong.get(i).setSelected("true");
                Log.e("选中年级99999",listgaozhong.get(i).getGradeName());
                return;
            }
        }
    }

    /**
     * Same resets as the dismiss listener, guarded against a popup not yet created.
     */
    void closePopupWindow(){
        Log.e("关闭","关闭ccccc");
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
            stopSlide = false;
            Log.e("关闭","关闭ddddddddd");
            ((DisplayActivity) (getHoldingActivity())).setCloseBack(false);
        }
    }

    @Override
    public void loadSubjectDataSuccess(List<TeachingSubject> list) {
        // Skips the update when the page is gone, since the response can arrive after the view is
        // destroyed.
        if (pageIsExist()) {
            // As in the store: "全部" goes first, and the list is cached for the next load.
            list.add(0, new TeachingSubject("", "全部"));
            FragmentInteractiveTeaching.saveTeachingSubjectDb(list);
            initMagicSubject(list);
        }
    }

    /**
     * On a request error the cached rows for the current grade and subject are shown; with no
     * cache, the list is emptied and the retry tip is shown.
     */
    @Override
    public void showMyTextBookError(String error, String message) {

        List<MyTextBook> myTextBookList=getMyTextBookListDb(gradeId,subjectId);//本地缓存

        if (myTextBookList.size()>0) {

            //有缓存
            initMyTextBook(myTextBookList);
            showTipSuccess();
        }else {

            //无缓存
            showTipFailure();
            // An empty list clears whatever the adapter showed before.
            initMyTextBook(new ArrayList<MyTextBook>());
        }

    }

    void loadMyTextBookFailure() {
        hideProgress();
    }

    /**
     * Normalises null subject ids, replaces matching cached rows with these ones, then shows the
     * list.
     */
    void initMyTextBook(List<MyTextBook> list) {
        // A null subject id becomes "" so the row matches the blank-subject queries and
        // deleteSameData can compare it.
        for (int i = 0;  i < list.size(); i++) {
            if(list.get(i).getSubjectId()==null){
                list.get(i).setSubjectId("");
            }
        }

        //防止同一份文件夹内出现相同的文件
        deleteSameData(list);

        //存入数据库
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().insertInTx(MyTextBook.convertToMyTextBookListDB(list));
        // The adapter gets the same list that was just written to the cache.
        mTeachingMyPaperAdapter.setData(list);
    }

    /**
     * 删除数据库中相同的试卷
     * @param list
     */
    void deleteSameData(List<MyTextBook> list){
        // Keyed by textbook id; if the new list holds an id twice, only the later entry's subject
        // id is compared.
        HashMap<String,MyTextBook> hashMap=new HashMap<>();
        for (MyTextBook myTextBook:list){
            hashMap.put(myTextBook.getTextbookId(),myTextBook);
        }

        // Scans the whole table, not just the current grade.
        List<MyTextBookDB> myTextBookListDB=SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().loadAll();
        for (int i=0;i<myTextBookListDB.size();i++) {
            MyTextBookDB myTextBookDB=myTextBookListDB.get(i);
            if (hashMap.containsKey(myTextBookDB.getTextbookId())){
                MyTextBook myTextBook=hashMap.get(myTextBookDB.getTextbookId());
                /**文件夹和科目都符合是相同的题集*/
                if (myTextBook.getTextbookId().equalsIgnoreCase(myTextBookDB.getTextbookId())){
                    // A cached row is deleted only when both textbook id and subject id match,
                    // ignoring case: a new textbook A with subject "" removes the cached A with
                    // subject "" but leaves A with subject "2".
                    if (myTextBook.getSubjectId().equalsIgnoreCase(myTextBookDB.getSubjectId())){
                        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().delete(myTextBookDB);
                    }
                }
            }
        }
    }

    @Override
    public void onListBanner(String image, String ref) {

    }

    @Override
    public void loadMyTextBookDataSuccess(List<MyTextBook> list) {
        // Skips the update when the page is gone, since the response can arrive after the view is
        // destroyed.
        if (pageIsExist()) {

            //无数据提示
            if (list.size() <= 0) {
                // Chooses the tip by result size, then caches and shows the list either way.
                showTipNoData();
            }else {
                showTipSuccess();
            }

            initMyTextBook(list);

            // Relabels the subject tabs with counts that now include the rows just cached.
            initSubjectNotShuaxinList(teachingSubjectListShiLi);

        }
    }

    @Override
    public void loadMyTextBookNoData() {

        // On an empty response the cached rows for the current grade and subject are shown when
        // there are any; otherwise the list is cleared and the no-data tip is shown.
        List<MyTextBook> myTextBookList=getMyTextBookListDb(gradeId,subjectId);
        if (myTextBookList.size()>0) {
            //有缓存
            initMyTextBook(myTextBookList);
            showTipSuccess();
        }else {
            //无缓存
            initMyTextBook(new ArrayList<MyTextBook>());
            showTipNoData();
        }

    }

    @Override
    public void myTextBookGoToPaper(MyTextBook myTextBook) {
        // Opens the detail screen with a TeachingTextBook carrying only the id and name from the
        // tapped item, plus a "type" extra of 2.
        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);

        TeachingTextBook teachingTextBookTemp = new TeachingTextBook();
        teachingTextBookTemp.setTextbookId(myTextBook.getTextbookId());
        teachingTextBookTemp.setTextbookName(myTextBook.getTextbookName());

        intent.putExtra("teachingTextBook", teachingTextBookTemp);

        intent.putExtra("type", 2);
        getHoldingActivity().startActivity(intent);
    }

    void initMyTextBookList(List<MyTextBook> list) {
        // Shows the list without writing it to the cache, unlike initMyTextBook.
        mTeachingMyPaperAdapter.setData(list);
    }

    /**
     * Adds a bottom gap under every grid cell and a left gap except in the first column of a
     * 4-column grid.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            // With four columns, positions 0, 4 and 8 start a row and get no left gap, while 1, 2
            // and 3 get the full gap.
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = 0;
            }
        }
    }
}
