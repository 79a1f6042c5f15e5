/*
 * Drives a screen that lists teaching books filtered by grade and subject, with a sliding banner
 * above the list. Grades and banners are read from the local database and drawn at once, and then
 * presenters fetch fresh copies whose success callbacks redraw the views and overwrite the cached
 * tables. Subjects are fetched only when none are cached. The chosen grade and subject live in
 * gradeId and subjectId and in "true"/"false" flags on the cached items, and picking a grade in
 * the popup or a subject tab reissues the book request. A handler chain advances the banner every
 * five seconds, and stopSlide is set while the grade popup is open.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.ListBannerDB;
import com.dralenex.test.data.storage.model.TeachingGradeDB;
import com.dralenex.test.data.storage.model.TeachingSubjectDB;
import com.dralenex.test.domain.model.ListBanner;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.presenters.ListBannerPresenter;
import com.dralenex.test.presentation.presenters.TeachingGradePresenter;
import com.dralenex.test.presentation.presenters.TeachingListTextBookPresenter;
import com.dralenex.test.presentation.presenters.TeachingSubjectPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.TeachingGradeAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingPaperAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingViewpagerAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.util.GradeSubjectTable;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.ListBannerView;
import com.dralenex.test.presentation.view.TeachingGradeView;
import com.dralenex.test.presentation.view.TeachingListTextBookView;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.dralenex.test.presentation.view.TeachingSubjectView;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.ImageLoad.impl.GlideImageLoad;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the callback target for four presenters (banner, subject, grade, book list), the book
 * and grade adapters, and the refresh layout. Each presenter is built in initView with this
 * fragment passed in, so their success and error callbacks below land back here.
 */
public class FragmentInteractiveTeaching extends BaseLoadDataFragment
                                        implements ListBannerView,
                                        BGARefreshLayout.BGARefreshLayoutDelegate,
                                        TeachingListTextBookView,
                                        TeachingSubjectView,
                                        TeachingPageItemView,
                                        TeachingGradeView {
    private ListBannerPresenter mListBannerPresenter;
    private TeachingSubjectPresenter mTeachingSubjectPresenter;
    private TeachingGradePresenter mTeachingGradePresenter;
    private TextView tv_interactiongather, tv_mygather,tv_grade,tv_list_tip;
    private RelativeLayout rl_list_tip;
    private BGARefreshLayout rl_modulename_refresh;
    private RecyclerView rlv_teaching;
    private ViewPager vp_banner;
    private ImageView iv_banner;
    private LinearLayout ll_subjectparent, ll_pointparent, ll_grade,ll_root;
    private RecyclerView rlv_select;
    /**
     * Recreated on every showPopUpWindow call and null until the first open, which
     * closePopupWindow checks before dismissing.
     */
    private PopupWindow shaiXuanPopupWindow;
    private RelativeLayout rl_banner_nodata;
    /**
     * Banners currently shown. initViewpager sets this before the timer chain starts, so
     * timeHandler does not read it while it is still null.
     */
    List<ListBanner>  listBanner;
    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;
    private TeachingGradeAdapter mTeachingGradeAdapterMoren;
    /**
     * True while the grade popup is open; any banner scroll or page change resets it to false.
     */
    boolean stopSlide = false;
    private ViewPager.OnPageChangeListener bannerPageListener;
    /**
     * Kept so onDestroyView can remove exactly the callback that initView registered with the
     * activity.
     */
    private DisplayActivity.KeyDownCallBack keyDownCallBack;
    /**
     * Advances the banner every 5000 ms. The pager index keeps growing and the dot is picked
     * modulo the banner count. For example, with 3 banners, going from page 4 to 5 lights dot 5 %
     * 3 = 2. While stopSlide is true or fewer than two banners are loaded, the page stays put and
     * the next message is still posted.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (!stopSlide && listBanner.size() > 1) {
                int current = vp_banner.getCurrentItem();
                int newPostion = current + 1;
                vp_banner.setCurrentItem(newPostion);
                // listBanner holds two or more banners here, so the modulo is well defined.
                setPointSelected(newPostion % listBanner.size());
            }
            // Reposting unconditionally keeps one message in flight per chain; the
            // removeCallbacksAndMessages call in onDestroyView is what ends it.
            FragmentInteractiveTeaching.this.timeHandler.sendEmptyMessageDelayed(1, 5000);
        }
    };

    public static FragmentInteractiveTeaching newInstance() {
        FragmentInteractiveTeaching fragmentInteractiveTeaching = new FragmentInteractiveTeaching();
        return fragmentInteractiveTeaching;
    }
    private TeachingPaperAdapter mTeachingPaperAdapter;
    List<TeachingSubject> listSubject;
    /**
     * Full subject list, including the 所有 entry inserted on the network path. initSubject filters
     * it per grade, and setSubjectSelected rewrites its selected flags and persists it.
     */
    List<TeachingSubject>  teachingSubjectList;
    /**
     * Binds views, creates the presenters and the book list, then wires the listeners; the
     * presenters exist before onResume starts any loading.
     */
    @Override
    protected void initView(View view, Bundle savedInceState) {

        Log.e("互动教辅initView","互动教辅initView");
        ll_subjectparent = (LinearLayout) view.findViewById(R.id.ll_subjectparent);
        tv_interactiongather = (TextView) view.findViewById(R.id.tv_interactiongather);
        ll_pointparent = (LinearLayout) view.findViewById(R.id.ll_pointparent);
        tv_mygather = (TextView) view.findViewById(R.id.tv_mygather);
        vp_banner = (ViewPager) view.findViewById(R.id.vp_banner);
        rlv_teaching = (RecyclerView) view.findViewById(R.id.rlv_teaching);
        ll_grade = (LinearLayout) view.findViewById(R.id.ll_grade);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        rl_list_tip = (RelativeLayout) view.findViewById(R.id.rl_list_tip);
        tv_list_tip = (TextView) view.findViewById(R.id.tv_list_tip);
        rl_banner_nodata = (RelativeLayout) view.findViewById(R.id.rl_banner_nodata);
        iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
        initRefreshLayout();
        mTeachingSubjectPresenter = new TeachingSubjectPresenter(this);
        mTeachingListTextBookPresenter = new TeachingListTextBookPresenter(this);
        mTeachingGradePresenter = new TeachingGradePresenter(this);
        mListBannerPresenter = new ListBannerPresenter(this);
        initPaper();

        // Only the trace calls run here, so tapping this tab changes nothing on screen.
        tv_interactiongather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NBSEventTraceEngine.onClickEventEnter(view, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Restyles the two tabs so the second looks chosen, then swaps this fragment for
        // FragmentMyTeaching through the base class's fragment calls.
        tv_mygather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NBSEventTraceEngine.onClickEventEnter(view, this);
                tv_mygather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_selected);
                tv_mygather.setTextColor(Color.WHITE);
                tv_interactiongather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_no_selected);
                tv_interactiongather.setTextColor(Color.rgb(68,138,255));
                removeFragmentNotCloseActivity();
                addFragment(FragmentMyTeaching.newInstance());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NBSEventTraceEngine.onClickEventEnter(view, this);
                showPopUpWindow();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().add(keyDownCallBack = new DisplayActivity.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                // Any key press reaching the activity dismisses the grade popup if one has been
                // created; the callback stays registered until onDestroyView.
                closePopupWindow();
            }
        });

        rlv_teaching.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
           }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll event while the list sits at its end, each time requesting
                // books with the current gradeId, subjectId, pageNo and pageSize.
                if (isSlideToBottom(recyclerView)) {
                    mTeachingListTextBookPresenter.loadData(gradeId,subjectId,""+pageNo,""+pageSize);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Grades, subjects and banners are reloaded on every resume, not only the first.
        loadSubjectAndGradeAndBannerFromNet();
    }

    @Override
    public void onDestroyView() {
        // Stops the five-second chain so no message touches vp_banner after the view is gone. It
        // also resets bannerFlag so the next view's first banner list starts a new chain, and it
        // unregisters the key callback so the activity stops reaching this fragment's popup.
        timeHandler.removeCallbacksAndMessages(null);
        bannerFlag = 0;
        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().remove(keyDownCallBack);
        super.onDestroyView();
    }

    void loadSubjectAndGradeAndBannerFromNet() {

        // Grades load first: when grades are cached, initGrade runs right here and sets gradeId,
        // and the cached-subject path in loadSubjectFromNet then filters the tabs by that id.
        loadGradeFromNet();
        loadSubjectFromNet();
        loadListBannerFromNet();
    }

    /**
     * Cached banners are drawn at once. The presenter is asked for fresh ones either way, and
     * loadListBannerDataSuccess then replaces the cache and redraws.
     */
    void loadListBannerFromNet(){
        List<ListBannerDB> listBannerDBList = getListBannerDb();
        if (listBannerDBList != null && listBannerDBList.size() > 0) {
            Log.e("缓存数据","使用了Banner缓存");
            List<ListBanner> list = ListBanner.convertToListListBanner(listBannerDBList);
            initViewpager(list);
            mListBannerPresenter.loadData();
        } else {
            Log.e("缓存数据","没有使用Banner缓存，从网络获取");
            mListBannerPresenter.loadData();
        }
    }

    /**
     * Uses the same cache-then-refresh pattern as the banners: cached grades go through initGrade,
     * and loadGradeDataSuccess runs initGrade again with the fetched list.
     */
    void loadGradeFromNet() {

        List<TeachingGradeDB> teachingSubjectDBList = getTeachingGradeDb();
        if (teachingSubjectDBList != null && teachingSubjectDBList.size() > 0) {
            Log.e("缓存数据", "使用了年级缓存");
            List<TeachingGrade> list = TeachingGrade.convertToListTeachingGrade(teachingSubjectDBList);
            initGrade(list);
            mTeachingGradePresenter.loadData();
        } else {
            Log.e("缓存数据", "没有使用年级缓存，从网络获取");
            mTeachingGradePresenter.loadData();
        }
    }

    /**
     * Unlike grades and banners, a non-empty subject cache skips the network request entirely; the
     * presenter is used only when the table is empty.
     */
    void loadSubjectFromNet() {

        List<TeachingSubjectDB> teachingSubjectDBList = getTeachingSubjectDb();
        if (teachingSubjectDBList != null && teachingSubjectDBList.size() > 0) {
            Log.e("缓存数据", "使用了科目缓存");
            List<TeachingSubject> list = TeachingSubject.convertToListTeachingSubject(teachingSubjectDBList);
            // teachingSubjectList must be set before initSubject, because setSubjectSelected
            // rewrites and saves that list.
            teachingSubjectList = list;
            initSubject(list);
        } else {
            Log.e("缓存数据", "没有使用科目缓存，从网络获取");
            mTeachingSubjectPresenter.loadData();
        }
    }

    /**
     * Returns true when the visible extent plus the scrolled offset reaches the total content
     * range. For example, range 2000 px, extent 800 px and offset 1200 px gives 2000 >= 2000, so
     * it counts as the bottom. A null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange());
    }

    private void initRefreshLayout() {

        // Pull-down refresh is disabled, which is why onBGARefreshLayoutBeginRefreshing is left
        // empty.
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);// 设置显示终极刷新的颜色
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_f0f3f4);// 设置加载时的背景颜色
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Returns true for every load-more gesture without loading anything here; paging requests go
     * through the scroll listener in initView instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /**
     * Does nothing until showPopUpWindow has created a popup. After that, it dismisses the popup,
     * lets the banner slide again and tells the activity that Back no longer targets the popup.
     */
    void closePopupWindow(){
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
            stopSlide = false;
            ((DisplayActivity) getHoldingActivity()).setCloseBack(false);
        }
    }

    /**
     * Rebuilds the subject tabs for the current gradeId and selects one. The chosen name is the
     * last entry flagged "true", or 所有 when none is flagged, and it is kept only if
     * GradeSubjectTable lists it for this grade; otherwise the first entry's name is used. The
     * list must be non-empty, and at least one entry must pass the grade filter, because
     * tempList.get(selectedIndex) is read at the end.
     */
    public void initSubject(List<TeachingSubject> list) {

        for (TeachingSubject teachingSubject:list){
            Log.e("查看变量值","SubjectName："+teachingSubject.getSubjectName() + "  是否选中："+teachingSubject.getSelected());
        }




        // The first existing child serves as the layout template, so ll_subjectparent must hold a
        // TextView before the first call; later calls reuse a tab built by the previous call.
        TextView sub = (TextView) ll_subjectparent.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sub.getLayoutParams();
        ll_subjectparent.removeAllViews();
        // Stays 0 when no filtered tab matches the chosen name, so the first filtered tab is then
        // selected.
        int selectedIndex=0;

        String selectedSubjectName = "所有";

        // The loop has no break, so with several entries flagged "true" the last one wins.
        for(int i = 0; i <list.size(); i++){
            if (!TextUtils.isEmpty(list.get(i).getSelected())) {
                if (list.get(i).getSelected().equalsIgnoreCase("true")){
                    selectedSubjectName = list.get(i).getSubjectName();
                }
            }

        }

        Log.e("修改变量1前", "gradeId:" + gradeId + " selectedSubjectName:"+selectedSubjectName);
        //上一次选定的科目在该年级是否存在，如果存在，则沿用，如果不存在，则默认选定列表中的第一个科目
        if (GradeSubjectTable.gradeIsContainThisSubject(gradeId, selectedSubjectName)) {


        } else {
            // For example, a cached flag on a subject the new grade lacks falls back to list[0];
            // on the network path, that is the 所有 entry inserted by loadSubjectDataSuccess.
            selectedSubjectName = list.get(0).getSubjectName();
            Log.e("修改变量1中", "selectedIndex:" + selectedSubjectName);

        }
        Log.e("修改变量1后", "gradeId:" + gradeId + " selectedSubjectName:"+selectedSubjectName);

        // Only subjects that GradeSubjectTable lists for gradeId become tabs. tempIndex below
        // indexes this filtered list, which matches the child order in ll_subjectparent.
        List<TeachingSubject> tempList = new LinkedList<TeachingSubject>();
        for (int i = 0; i < list.size(); i++) {
            if (GradeSubjectTable.gradeIsContainThisSubject(gradeId, list.get(i).getSubjectName())) {
                tempList.add(list.get(i));
            }
        }

        Log.e("查看变量值 被选中的科目名称", "subjectName:" + selectedSubjectName);

        for (int i = 0; i < tempList.size(); i++) {
            final TeachingSubject teachingSubject = tempList.get(i);
            final int tempIndex = i;
            TextView subject = new TextView(SampleApplicationLike.getInstance().getApplication());
            subject.setGravity(Gravity.CENTER);
            // The match is case-insensitive but not trimmed; names from the network path are
            // trimmed beforehand by subjectListTrim.
            if (tempList.get(i).getSubjectName().equalsIgnoreCase(selectedSubjectName)) {
                selectedIndex = i;
                subject.setTextColor(Color.rgb(68, 138, 255));
                subject.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                subject.setTextColor(0xFF999999);
                subject.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }
            // Each tab copies the template's params, and only the last one gets a 10 dp right
            // margin so the row ends with a gap.
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(layoutParams);
            if (i == tempList.size() - 1) {
                tabParams.rightMargin = DisplayUtil.dip2px(getContext(), 10);
            }
            subject.setLayoutParams(tabParams);
            Log.e("科目加载", "科目名称：" + teachingSubject.getSubjectName());
            subject.setText(teachingSubject.getSubjectName());
            subject.setTextSize(10.7f);
            ll_subjectparent.addView(subject, tabParams);

            subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Loads the clicked subject's books, then recolors the tabs by the filtered
                    // index and persists the flag by name.
                    onSubjectSelected(teachingSubject.getSubjectName(),teachingSubject.getSubjectId());
                    Log.e("定义单击事件", "数量下标：" + (ll_subjectparent.getChildCount() - 1));
                    FragmentInteractiveTeaching.this.setSubjectSelected(tempIndex, teachingSubject.getSubjectName());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        Log.e("查看变量值 初始化后定义的科目：", "selectedIndex：" + selectedIndex + " SubjectName：" + tempList.get(selectedIndex).getSubjectName());
        // Applies the initial choice the same way a click would: highlight the tab, persist the
        // flag and request books.
        setSubjectSelected(selectedIndex, tempList.get(selectedIndex).getSubjectName());
        onSubjectSelected(tempList.get(selectedIndex).getSubjectName(),tempList.get(selectedIndex).getSubjectId());
    }


    /**
     * Highlights the tab at position, which must be a valid child index, and rewrites every
     * subject's selected flag in teachingSubjectList by trimmed, case-insensitive name match. It
     * then saves the whole list, so the next cached start restores this subject. Flags are matched
     * by name rather than by index because the tabs show only a filtered subset.
     */
    void setSubjectSelected(int position,String subjectName){

        Log.e("点击的下标", "变色的下标：" + position);
        int left = ll_subjectparent.getChildAt(position).getLeft();
        int top = ll_subjectparent.getChildAt(position).getTop();
        for (int i = 0; i < ll_subjectparent.getChildCount(); i++) {
            TextView subject = (TextView) ll_subjectparent.getChildAt(i);
            if (i == position) {
                subject.setTextColor(Color.rgb(68, 138, 255));
                subject.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                subject.setTextColor(0xFF999999);
                subject.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }
        }

        for (int i=0;i<teachingSubjectList.size();i++) {
            if(teachingSubjectList.get(i).getSubjectName().trim().equalsIgnoreCase(subjectName.trim())){
                teachingSubjectList.get(i).setSelected("true");
            }else{
                teachingSubjectList.get(i).setSelected("false");
            }
        }
        outResult();
        saveTeachingSubjectDb(teachingSubjectList);
    }

    /**
     * Logs each subject's name, flag and id and changes no state.
     */
    void outResult(){
        for (int i=0;i<teachingSubjectList.size();i++){
            Log.e("查看变量值 观察结果", "subjectName: "+teachingSubjectList.get(i).getSubjectName()+" 是否选中： "+teachingSubjectList.get(i).getSelected()+"  subjectId:"+teachingSubjectList.get(i).getSubjectId());
        }
    }

    /**
     * Book request state. gradeId starts as "4" until initGrade finds a flagged grade or the popup
     * sets one, and subjectId stays empty until a subject is selected (the 所有 entry also has an
     * empty id). pageNo and pageSize are sent as strings.
     */
    String subjectName = "所有";
    String subjectId ="";
    String gradeId ="4";
    int pageNo = 0;
    int pageSize = 30;
    /**
     * Stores the pair and requests books with the current gradeId, so gradeId must already hold
     * the intended grade.
     */
    void onSubjectSelected(String subjectName,String subjectId){
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        mTeachingListTextBookPresenter.loadData(gradeId,this.subjectId,""+pageNo,""+pageSize);
    }

    /**
     * Gives every grid cell a left and bottom gap of space px, except that positions divisible by
     * 3 get no left gap. For example, with space 30 px, position 3 gets left 0 and bottom 30,
     * while position 4 gets left 30 and bottom 30.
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
            if (parent.getChildLayoutPosition(view) %3 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Sets up a vertical book list whose adapter calls back into this fragment, spaced 10 dp by
     * FragmentDisplay's decoration rather than by the grid decoration defined here.
     */
    public void initPaper() {
        mTeachingPaperAdapter = new TeachingPaperAdapter(getHoldingActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        rlv_teaching.setLayoutManager(layoutManager);
        rlv_teaching.setAdapter(mTeachingPaperAdapter);
        int spacingInPixels = DisplayUtil.dip2px(getContext(), 10);
        rlv_teaching.addItemDecoration(new FragmentDisplay.SpaceItemDecoration(spacingInPixels));
    }

    /**
     * Rebuilds one dot per banner, copying params from the first existing dot, so ll_pointparent
     * must hold an ImageView before the first call. Dots after the first get an 8 dp left margin;
     * for three banners, that gives left margins of 0, 8 dp and 8 dp.
     */
    public void initViewpagePoint(List<ListBanner> listBanners){
        ImageView point =(ImageView) ll_pointparent.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)point.getLayoutParams();
        ll_pointparent.removeAllViews();
        for (int i = 0; i < listBanners.size(); i++) {
            ImageView imageView = new ImageView(SampleApplicationLike.getInstance().getApplication());
            imageView.setBackgroundResource(R.drawable.bg_viewpage_point);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(layoutParams);
            if (i != 0) {
                dotParams.setMargins(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 8),
                        dotParams.topMargin, dotParams.rightMargin, dotParams.bottomMargin);
            }
            ll_pointparent.addView(imageView,dotParams);
        }
    }

    /**
     * Turns the dot at selected blue and all others plain; an index outside the range leaves every
     * dot plain.
     */
    void setPointSelected(int selected){
        for (int i = 0; i < ll_pointparent.getChildCount(); i++) {
            if (selected == i) {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point_blue);
            } else {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point);
            }
        }
    }

    /**
     * Chooses by count. Zero banners shows only the no-data panel, and one shows that panel with
     * the image loaded into iv_banner. Two or more fill the pager, rebuild the dots and start the
     * timer.
     */
    void initViewpager(final List<ListBanner> list) {
        listBanner = list;
        if (list.size() == 0) {
            rl_banner_nodata.setVisibility(View.VISIBLE);
        } else if (list.size() == 1) {
            rl_banner_nodata.setVisibility(View.VISIBLE);
            GlideImageLoad.getInstance().setImage(list.get(0).getImage(), iv_banner);
        } else {
            TeachingViewpagerAdapter teachingViewpagerAdapter = new TeachingViewpagerAdapter(getContext(), list);
            vp_banner.setAdapter(teachingViewpagerAdapter);
            // Removing the earlier listener keeps a single one attached, so redrawing fresh
            // banners after cached ones does not double the dot updates.
            if (bannerPageListener != null) {
                vp_banner.removeOnPageChangeListener(bannerPageListener);
            }
            vp_banner.addOnPageChangeListener(bannerPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // A manual drag clears the pause flag, so the timer moves pages again.
                    stopSlide = false;
                }

                @Override
                public void onPageSelected(int position) {
                    NBSEventTraceEngine.onPageSelectedEnter(position, this);
                    // position keeps growing as the timer advances, so the dot index is taken
                    // modulo the size of the list this listener was built with; with four banners,
                    // page 9 lights dot 1.
                    setPointSelected(position % list.size());
                    stopSlide = false;
                    NBSEventTraceEngine.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The dots must exist before setPointSelected(0) marks the first one.
            initViewpagePoint(list);
            setPointSelected(0);
            bannerStart();
            rl_banner_nodata.setVisibility(View.GONE);
        }
    }

        /**
         * Nonzero once a timer chain is running for this view; onDestroyView sets it back to 0.
         */
        int bannerFlag = 0;
        /**
         * Posts the first timer message at most once per fragment view. Later banner reloads
         * rely on the chain that is already running instead of starting a second one.
         */
        void bannerStart(){
            if (bannerFlag == 0) {
                timeHandler.sendEmptyMessageDelayed(1, 5000);
                bannerFlag++;
            }
        }

        /**
         * The list last passed to initGrade; setGradeSelected rewrites its flags and saves it.
         */
        List<TeachingGrade> teachingGradelist;

        /**
         * Grades bucketed by stage in initGrade: a blank stage goes to listmoren, "1" to
         * listxiaoxue, "2" to listzhongxue and "3" to listgaozhong. The buckets hold the same
         * objects as teachingGradelist, and only the last three feed the popup grids.
         */
        List<TeachingGrade> listmoren = new ArrayList<TeachingGrade>();
        List<TeachingGrade> listxiaoxue = new ArrayList<TeachingGrade>();
        List<TeachingGrade> listzhongxue = new ArrayList<TeachingGrade>();
        List<TeachingGrade> listgaozhong = new ArrayList<TeachingGrade>();
        List<TeachingTextBook> totalList = new LinkedList<TeachingTextBook>();

        @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactiveteaching;
    }


    @Override
    public void onListBanner(String image,String ref) {

    }

    @Override
    public void loadListBannerDataSuccess(List<ListBanner> list) {

        // The cache is replaced before redrawing, so the next start shows these banners at once.
        saveListBannerDb(list);
        initViewpager(list);
    }

    /**
     * Pauses the banner sliding and tells the activity that Back should close this popup.
     * The adapters and content view are built fresh on every open from the stage lists filled by
     * initGrade.
     */
    void showPopUpWindow(){
        ((DisplayActivity) getHoldingActivity()).setCloseBack(true);
        stopSlide = true;



        mTeachingGradeAdapterXiaoxue = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterChuzhong = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterGaozhong = new TeachingGradeAdapter(getHoldingActivity(), this);

        ll_root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_teaching_grade, null);
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(ll_root);

        RecyclerView rlv_xiaoxue =(RecyclerView) ll_root.findViewById(R.id.rlv_xiaoxue);
        RecyclerView rlv_chuzhong =(RecyclerView) ll_root.findViewById(R.id.rlv_chuzhong);
        RecyclerView rlv_gaozhong =(RecyclerView) ll_root.findViewById(R.id.rlv_gaozhong);

        // Each stage grid has four columns.
        GridLayoutManager layoutManagerXiaoXue = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerChuzhong = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerGaozhong = new GridLayoutManager(getContext(), 4);

        rlv_xiaoxue.setLayoutManager(layoutManagerXiaoXue);//纵向排列
        rlv_chuzhong.setLayoutManager(layoutManagerChuzhong);//纵向排列
        rlv_gaozhong.setLayoutManager(layoutManagerGaozhong);//纵向排列

        rlv_xiaoxue.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 10)));
        rlv_chuzhong.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 10)));
        rlv_gaozhong.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getContext(), 10)));

        rlv_xiaoxue.setAdapter(mTeachingGradeAdapterXiaoxue);
        rlv_chuzhong.setAdapter(mTeachingGradeAdapterChuzhong);
        rlv_gaozhong.setAdapter(mTeachingGradeAdapterGaozhong);
        mTeachingGradeAdapterXiaoxue.setData(listxiaoxue);
        mTeachingGradeAdapterChuzhong.setData(listzhongxue);
        mTeachingGradeAdapterGaozhong.setData(listgaozhong);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that touches outside the popup can dismiss it.
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        // Shown full-screen over the activity's decor view.
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * gradeId is set first because setGradeSelected, the book request and the grade filter in
     * initSubject all read it; teachingSubjectList must already be loaded. initSubject ends with
     * its own book request, so a grade change requests books twice, the second time with the
     * subject chosen for the new grade.
     */
    @Override
    public void onTeachingGradeSelected(String gradeId,String gradeName) {
        this.gradeId = gradeId;
        tv_grade.setText(gradeName);
        setGradeSelected(gradeId);
        closePopupWindow();
        loadTeachingTextBookList();
        initSubject(teachingSubjectList);
    }

    void loadTeachingTextBookList(){
        mTeachingListTextBookPresenter.loadData(gradeId, subjectId, "" + pageNo, "" + pageSize);
    }

    @Override
    public void loadGradeDataSuccess(final List<TeachingGrade> list) {

        // Fresh grades take the same path as cached ones, which also saves them again.
        initGrade(list);

    }

    /**
     * Saves the list, then takes gradeId from the last grade flagged "true"; if none is flagged,
     * the previous gradeId (initially "4") is kept. The second loop marks the grade with that id,
     * persists the choice through setGradeSelected, and buckets every grade by trimmed stage.
     * Stages other than blank, "1", "2" and "3" land in no bucket, and getStage must not return
     * null.
     */
    void initGrade(List<TeachingGrade>  list){

        teachingGradelist = list;
        saveTeachingGradeDb(list);
        Log.e("加载成功", "加载成功666666666List<TeachingGrade>");
        // The buckets are cleared first because initGrade can run twice per resume, once from the
        // cache and once from the fetch.
        listmoren.clear();
        listxiaoxue.clear();
        listzhongxue.clear();
        listgaozhong.clear();

        for(int i=0;i<list.size();i++){
            Log.e("缓存数据","年级选中："+list.get(i).getGradeId()+" 年级名称： " + list.get(i).getGradeName()+" 是否选中："+list.get(i).getSelected());
            if (!TextUtils.isEmpty(list.get(i).getSelected())) {
                if (list.get(i).getSelected().equalsIgnoreCase("true")){
                    gradeId = list.get(i).getGradeId();
                    tv_grade.setText(list.get(i).getGradeName());
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            Log.e("放进去", "下标" + i);
            if(list.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                list.get(i).setSelected("true");
                gradeId = list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
                // setGradeSelected runs while the buckets are still filling. The matched grade
                // keeps "true" because it is added to its bucket only after the reset loops have
                // run.
                setGradeSelected(gradeId);

            }

            if (list.get(i).getStage().trim().equals("")) {
                Log.e("放进去小学", "下标" + i);
                listmoren.add(list.get(i));
            } else if (list.get(i).getStage().trim().equals("1")) {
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
     * Replaces the whole grade table: it deletes all rows, then inserts the converted list in one
     * transaction.
     */
    public static void saveTeachingGradeDb(List<TeachingGrade> list) {

        SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().deleteAll();
        List<TeachingGradeDB> teachingSubjectDBList = TeachingGrade.convertToListTeachingGradeDB(list);
        Log.e("缓存数据", "保存数据库集合大小:" + teachingSubjectDBList.size());
        SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().insertInTx(teachingSubjectDBList);
    }

    public static List<TeachingSubjectDB> getTeachingSubjectDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().loadAll();
    }

    /**
     * Uses the same replace-all pattern for subjects, so the saved flags match the list passed in.
     */
    public static void saveTeachingSubjectDb(List<TeachingSubject> list) {

        SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().deleteAll();
        List<TeachingSubjectDB> teachingSubjectDBList = TeachingSubject.convertToListTeachingSubjectDB(list);
        Log.e("缓存数据", "保存数据库集合大小:" + teachingSubjectDBList.size());
        SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().insertInTx(teachingSubjectDBList);
    }

    public static List<TeachingGradeDB> getTeachingGradeDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().loadAll();
    }

    /**
     * Uses the same replace-all pattern for banners, read back by getListBannerDb on the next
     * load.
     */
    public static void saveListBannerDb(List<ListBanner> list) {

        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().deleteAll();
        List<ListBannerDB> teachingSubjectDBList = ListBanner.convertToListTeachingListBannerDB(list);
        Log.e("缓存数据", "保存数据库集合大小:" + list.size());
        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().insertInTx(teachingSubjectDBList);
    }

    public static List<ListBannerDB> getListBannerDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().loadAll();
    }

    /**
     * Marks gradeId in teachingGradelist and saves it, so initGrade must have run first. It then
     * clears the flags in the three stage buckets and sets "true" on the first bucket entry with
     * that id, returning at once. Blank-stage grades in listmoren are not part of the bucket
     * reset.
     */
    void setGradeSelected(String gradeId){

        Log.e("缓存数据", "选中年级保存到数据库 年级名称预选前:" + gradeId);
        for (int i=0;i<teachingGradelist.size();i++){
            if(teachingGradelist.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                teachingGradelist.get(i).setSelected("true");
                Log.e("选中年级保存到数据库 年级名称：",teachingGradelist.get(i).getGradeName());
            }else{
                teachingGradelist.get(i).setSelected("false");
            }
        }

        saveTeachingGradeDb(teachingGradelist);

        for (int i = 0; i < listxiaoxue.size(); i++) {
            listxiaoxue.get(i).setSelected("false");
        }

        for (int i = 0; i <listzhongxue.size(); i++) {
            listzhongxue.get(i).setSelected("false");
        }

        for (int i = 0; i <listgaozhong.size(); i++) {
            listgaozhong.get(i).setSelected("false");
        }

        for (int i = 0; i <listxiaoxue.size() ; i++) {
            if(listxiaoxue.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                listxiaoxue.get(i).setSelected("true");
                Log.e("选中年级99999",listxiaoxue.get(i).getGradeName());
                return;
            }
        }

        for (int i = 0; i <listzhongxue.size() ; i++) {
            if(listzhongxue.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                listzhongxue.get(i).setSelected("true");
                Log.e("选中年级99999",listzhongxue.get(i).getGradeName());
                return;
            }
        }

        for (int i = 0; i <listgaozhong.size() ; i++) {
            if(listgaozhong.get(i).getGradeId().equalsIgnoreCase(gradeId)){
                listgaozhong.get(i).setSelected("true");
                Log.e("选中年级99999",listgaozhong.get(i).getGradeName());
                return;
            }
        }
    }

    @Override
    public void loadSubjectDataSuccess(final List<TeachingSubject> list) {

        // Runs only when pageIsExist() returns true. It prepends a 所有 entry with an empty id,
        // trims names so that later name comparisons match, and builds the tabs. The incoming list
        // is modified in place.
        if (pageIsExist()) {
            list.add(0,new TeachingSubject("","所有"));
            teachingSubjectList = list;
            subjectListTrim(teachingSubjectList);
            initSubject(teachingSubjectList);
        }
    }

    /**
     * Trims names in place so they compare equal in initSubject and setSubjectSelected.
     */
    void subjectListTrim(List<TeachingSubject> list){
        for (int i=0;i<list.size();i++){
            TeachingSubject t = list.get(i);
            t.setSubjectName(t.getSubjectName().trim());
            list.set(i,t);
        }
    }

    @Override
    public void showTeachingSubjectError(String code, String message) {
        // A failure only hides the progress view; the tabs keep whatever was drawn before.
        hideProgress();
        loadFailureSubject();
    }

    void loadFailureSubject(){
        hideProgress();
    }

    @Override
    public void onTeachingSubjectSelected(String subjectId,String subjectName) {
        // Only stores the id; unlike onSubjectSelected, no book request is issued here.
        this.subjectId = subjectId;
    }

    private TeachingListTextBookPresenter mTeachingListTextBookPresenter;

    @Override
    public void onTeachingListTextBookSelected(TeachingTextBook textBook) {

    }

    @Override
    public void loadTeachingListTextBookDataSuccess(List<TeachingTextBook> list) {
        // The tip is set first, then the list: an empty result shows the no-data tip and still
        // replaces the adapter's items with the empty list.
        if (list.size() <= 0) {
            showTipNoData();
        } else {
            showTipSuccess();
        }
        initListTextBook(list);
    }

    void showTipSuccess() {
        rl_list_tip.setVisibility(View.GONE);
    }

    void showTipFailure() {
        tv_list_tip.setText("当前网络不可用，点击刷新");
        rl_list_tip.setVisibility(View.VISIBLE);
        // Each call attaches a fresh retry listener that reissues the request with the current
        // gradeId and subjectId.
        tv_list_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NBSEventTraceEngine.onClickEventEnter(view, this);
                loadTeachingTextBookList();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    void showTipNoData() {
        tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    void initListTextBook(List<TeachingTextBook> list){

        // Two stable sorts put featured books first and, within each group, recommended ones
        // first, keeping the incoming order otherwise. For example, A (recommended), B (featured),
        // C (both) and D (neither) become A, C, B, D after the first sort and C, B, A, D after the
        // second. Both flags must be non-null strings.
        Collections.sort(list, new Comparator<TeachingTextBook>() {
            @Override
            public int compare(TeachingTextBook o1, TeachingTextBook o2) {
                boolean r1 = o1.getRecommend().equals("true");
                boolean r2 = o2.getRecommend().equals("true");
                return r1 == r2 ? 0 : (r1 ? -1 : 1);
            }
        });

        Collections.sort(list, new Comparator<TeachingTextBook>() {
            @Override
            public int compare(TeachingTextBook o1, TeachingTextBook o2) {
                boolean f1 = o1.getFeatured().equals("true");
                boolean f2 = o2.getFeatured().equals("true");
                return f1 == f2 ? 0 : (f1 ? -1 : 1);
            }
        });
        mTeachingPaperAdapter.setData(list);
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Hides the book list while the base class shows its progress view.
        rlv_teaching.setVisibility(View.GONE);
    }

    void loadListTextBookFailure() {
        hideProgress();
        // Hides progress and shows the tip panel with whatever text it last held.
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeachingTextBookFailure(String code, String message) {

       // Shows the retry tip regardless of the code and message.
       showTipFailure();
    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {
        // Opens the detail screen with the book as an extra, so TeachingTextBook must be
        // serializable or parcelable for putExtra to accept it.
        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);
        intent.putExtra("teachingTextBook", teachingTextBook);
        intent.putExtra("type", 1);
        getHoldingActivity().startActivity(intent);
    }

    @Override
    public void loadTeachingTextBookDataSuccess(List<TeachingTextBook> list) {

        // Unlike loadTeachingListTextBookDataSuccess, an empty result here shows the no-data tip
        // but leaves the adapter's current items, and a non-empty one sorts and shows the books
        // without hiding the tip.
        Log.e("加载数据cc",list.size()+"  集合大小");
        if (list.size() > 0) {
            Log.e("加载数据cc",list.size()+"  集合大小 没没没峨眉进入提示");
            initListTextBook(list);
        } else {
            Log.e("加载数据cc",list.size()+"  集合大小 进入提示");
            rl_list_tip.setVisibility(View.VISIBLE);
            tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");

        }
    }
}
