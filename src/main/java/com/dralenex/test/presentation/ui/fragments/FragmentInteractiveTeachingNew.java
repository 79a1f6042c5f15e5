/*
 * Drives the interactive teaching-aid home screen, which has an auto-scrolling banner, a grade
 * picker in a full-screen popup, a row of subject tabs bound to a pager of per-subject pages, and
 * a textbook list. On every resume it loads grades, then subjects, then banners. Each first reads
 * its local DAO table; grades and banners are then refreshed through their presenters, while
 * subjects go to the network only when their table is empty. The current gradeId and the subjects'
 * "selected" flags are shared state: initGrade and onTeachingGradeSelected set gradeId,
 * initMagicSubject filters subjects by that grade's bit mask, and each change of selection is
 * written back by replacing the whole table. Presenter results arrive through the view interfaces
 * this class implements, and each re-renders its own part of the screen.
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
import com.dralenex.test.presentation.ui.adapter.TeachingItemFragmentViewpagerAdapter;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * 互动教辅主页面出口
 */

public class FragmentInteractiveTeachingNew extends BaseLoadDataFragment implements ListBannerView, BGARefreshLayout.BGARefreshLayoutDelegate, TeachingListTextBookView, TeachingSubjectView, TeachingPageItemView, TeachingGradeView {

    /**
     * Vertical textbook list, set up by initPaper and filled by initListTextBook through
     * mTeachingPaperAdapter.
     */
    private RecyclerView rlv_teaching;
    private RecyclerView rlv_select;
    private TeachingPaperAdapter mTeachingPaperAdapter;
    /**
     * Created once in initView and reused. showPopUpWindow replaces its content view on every
     * opening, and its dismiss listener resets the popup and banner flags.
     */
    private PopupWindow shaiXuanPopupWindow;
    private TextView tv_list_tip;
    private RelativeLayout rl_list_tip;
    private LinearLayout ll_subjectparent;
    private ViewPager vp_banner;
    private LinearLayout ll_pointparent;
    /**
     * The four grade adapters are rebuilt on every showPopUpWindow and fed listmoren, listxiaoxue,
     * listzhongxue and listgaozhong respectively.
     */
    private TeachingGradeAdapter mTeachingGradeAdapterMoren;
    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;
    private ImageView iv_banner;
    /**
     * Placeholder for the banner area. It is visible when there are fewer than two banners; with
     * exactly one banner, that banner's image is loaded into iv_banner while this stays visible.
     */
    private RelativeLayout rl_banner_nodata;
    private TeachingSubjectPresenter mTeachingSubjectPresenter;
    private TeachingGradePresenter mTeachingGradePresenter;
    private TeachingListTextBookPresenter mTeachingListTextBookPresenter;
    private TextView tv_grade;
    private LinearLayout ll_root;
    private TextView tv_interactiongather;
    private TextView tv_mygather;
    /**
     * Anchor view; the grade popup is shown as a drop-down below it.
     */
    private View view_replace;
    private BGARefreshLayout rl_modulename_refresh;
    private LinearLayout ll_grade;
    private MagicIndicator magic_indicator;
    private ViewPager vp_teaching;
    List<TeachingTextBook> totalList = new LinkedList<>();

    /**
     * Takes no arguments and puts nothing in a Bundle; grade, subject and banner data are loaded
     * from onResume.
     */
    public static FragmentInteractiveTeachingNew newInstance() {
        FragmentInteractiveTeachingNew fragmentInteractiveTeachingNew = new FragmentInteractiveTeachingNew();
        return fragmentInteractiveTeachingNew;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactiveteaching_new;
    }

    /**
     * Binds views, creates the four presenters with this fragment as their view, and wires the
     * header tab and the grade toggle; no data is loaded here, since loading starts in onResume.
     * The key callback is added to the activity's list here and must be removed in onDestroyView,
     * because the list otherwise keeps holding the anonymous callback, which references this
     * fragment.
     */
    @Override
    protected void initView(View view, Bundle savedInceState) {
        Log.e("互动教辅initView", "互动教辅initView");
        view_replace = view.findViewById(R.id.view_replace);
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
        vp_teaching = (ViewPager) view.findViewById(R.id.vp_teaching);
        magic_indicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);

        // On dismiss the listener clears isShowPopWindow so the next grade tap opens the window
        // again, clears stopSlide, and clears the activity's close-back flag that showPopUpWindow
        // set.
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPopWindow = false;
                stopSlide = false;
                ((DisplayActivity) getHoldingActivity()).setCloseBack(false);
            }
        });
        mTeachingSubjectPresenter = new TeachingSubjectPresenter(this);
        mTeachingListTextBookPresenter = new TeachingListTextBookPresenter(this);
        mTeachingGradePresenter = new TeachingGradePresenter(this);
        mListBannerPresenter = new ListBannerPresenter(this);
        tv_interactiongather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Restyles tv_mygather as selected and tv_interactiongather as unselected, then replaces
        // this fragment with FragmentMyTeachingNew through the base class's remove and add calls.
        tv_mygather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_mygather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_selected);
                tv_mygather.setTextColor(Color.rgb(255, 255, 255));
                tv_interactiongather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_no_selected);
                tv_interactiongather.setTextColor(Color.rgb(68, 138, 255));
                removeFragmentNotCloseActivity();
                addFragment(FragmentMyTeachingNew.newInstance());
            }
        });
        // 年级点击监听
        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("年级展示", shaiXuanPopupWindow.isShowing() + "");
                // The toggle follows isShowPopWindow rather than isShowing(). An outside tap
                // dismisses the window and the dismiss listener resets the flag, so the flag and
                // the window stay in step.
                if (isShowPopWindow) {
                    isShowPopWindow = false;
                    shaiXuanPopupWindow.dismiss();
                } else {
                    isShowPopWindow = true;
                    showPopUpWindow();
                }
            }
        });
        // Any key the activity forwards closes the popup, whatever the key code.
        keyDownCallBack = new DisplayActivity.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                closePopupWindow();
            }
        };
        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().add(keyDownCallBack);

    }

    /**
     * Kept so onDestroyView can remove exactly the instance that initView registered.
     */
    private DisplayActivity.KeyDownCallBack keyDownCallBack;

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView. Removal is skipped when there is no holding
        // activity, and the field is nulled so this block runs only once.
        if (keyDownCallBack != null && getHoldingActivity() != null) {
            ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().remove(keyDownCallBack);
            keyDownCallBack = null;
        }
        super.onDestroyView();
    }

    /**
     * Rebuilds the subject tabs and pages for the current gradeId. It first persists the full
     * list. Every subject is kept when gradeId is "1000" or the grade is not in
     * mTeachingGradeHashMap, for example before any grades are loaded. Otherwise it keeps "全部"
     * plus the subjects whose bit shares a set bit with the grade's subjectBit; both fields must
     * parse as decimal ints or parseInt throws. The tab to open comes from the flags in
     * teachingSubjectListShiLi, not the filtered list, and falls back to index 0.
     */
    void initMagicSubject(final List<TeachingSubject> teachingSubjectList) {
        //本地化保存科目信息
        saveTeachingSubjectDb(teachingSubjectList);
        List<TeachingSubject> tempSubjectList = new LinkedList<>();
        TeachingGrade teachingGrade = mTeachingGradeHashMap.get(gradeId);
        if (teachingGrade == null || gradeId.equals("1000")) {
            tempSubjectList = teachingSubjectList;
        } else {
            //年级对应的科目可筛选
            for (int i = 0; i < teachingSubjectList.size(); i++) {
                TeachingSubject teachingSubject = teachingSubjectList.get(i);
                //全部是显示的
                if (teachingSubject.getSubjectName().equals("全部")) {
                    // The continue comes before any parsing, so the "全部" entry that
                    // loadSubjectDataSuccess prepends never has its bit parsed.
                    tempSubjectList.add(teachingSubject);
                    continue;
                }
                int subjectBit = Integer.parseInt(teachingGrade.getSubjectBit());
                int bit = Integer.parseInt(teachingSubject.getBit());
                Log.e("年级-科目对照", "subjectBit:" + subjectBit + "  " + "bit:" + bit + "  科目名称：" + teachingSubject.getSubjectName() + "   subjectBit&bit结果：" + (subjectBit & bit));
                // Worked trace: subjectBit 118 with bit 4 gives 4, so the subject is kept; with
                // bit 8 it gives 0, so it is dropped.
                if ((subjectBit & bit) > 0) {
                    tempSubjectList.add(teachingSubject);
                }
            }
        }
        final List<TeachingSubject> lastSubjectList = tempSubjectList;
        // Maps each shown subject name to its tab position, stored as a string; with duplicate
        // names the later position wins.
        HashMap<String, String> indexMap = new HashMap<>();
        for (int position = 0; position < tempSubjectList.size(); position++) {
            indexMap.put(tempSubjectList.get(position).getSubjectName(), "" + position);
        }

        String selectedSubjectName = "全部";
        int selectedSubjectIndex = 0;
        //先遍历所有科目设置下标位置，找到预选标志的科目名称
        for (int i = 0; i < teachingSubjectListShiLi.size(); i++) {
            // teachingSubjectListShiLi is read here even though a list is passed in, so it must
            // already be set by loadSubjectFromNet or loadSubjectDataSuccess. If several subjects
            // are flagged, the last one in list order wins; if none is, "全部" stays the target.
            if (!TextUtils.isEmpty(teachingSubjectListShiLi.get(i).getSelected()) && teachingSubjectListShiLi.get(i).getSelected().equalsIgnoreCase("true")) {
                selectedSubjectName = teachingSubjectListShiLi.get(i).getSubjectName();
            }
        }
        Log.e("修改变量1前", "gradeId:" + gradeId + " selectedSubjectName:" + selectedSubjectName);
        // Example: with shown tabs [全部, A, B] and B flagged, the index is 2; if B was filtered out
        // for this grade, the index stays 0.
        if (indexMap.containsKey(selectedSubjectName)) {
            selectedSubjectIndex = Integer.parseInt(indexMap.get(selectedSubjectName));
            Log.e("修改变量1中", "selectedIndex:" + selectedSubjectIndex);
        }
        Log.e("修改变量1后", "gradeId:" + gradeId + " selectedSubjectName:" + selectedSubjectName);
        Log.e("修改科目标题位置111111：", selectedSubjectIndex + "");
        for (TeachingSubject subject : lastSubjectList) {
            Log.e("年级下的科目：", subject.getSubjectName());
        }
        // CommonNavigator builds the tabs from lastSubjectList. A tab tap persists that subject as
        // selected and moves the pager, so the choice is restored the next time this method
        // rebuilds the tabs.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return lastSubjectList == null ? 0 : lastSubjectList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setSelectedColor(Color.argb(255, 41, 126, 218));
                colorTransitionPagerTitleView.setText(lastSubjectList.get(index).getSubjectName());
                colorTransitionPagerTitleView.setTextColor(Color.argb(255, 41, 126, 218));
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
                indicator.setMode(1);
                indicator.setColors(Color.argb(255, 41, 126, 218));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        Log.e("传输的gradeId", gradeId);
        // gradeId is fixed into the adapter at construction, so a grade change goes through a
        // fresh adapter built here rather than a page switch.
        TeachingItemFragmentViewpagerAdapter teachingItemFragmentViewpagerAdapter = new TeachingItemFragmentViewpagerAdapter(getChildFragmentManager(), lastSubjectList, gradeId);
        vp_teaching.setAdapter(null);
        vp_teaching.setAdapter(teachingItemFragmentViewpagerAdapter);

        // Binding after the adapter is set keeps the indicator and the pager in step; the
        // following setCurrentItem then moves both to the preselected tab.
        ViewPagerHelper.bind(magic_indicator, vp_teaching);
        Log.e("修改科目标题位置222：", selectedSubjectIndex + "");

        vp_teaching.setCurrentItem(selectedSubjectIndex);
    }

    /**
     * Reloads on every resume, so returning from ActivityTeachingDetail re-reads the caches and
     * re-requests grades and banners.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSubjectAndGradeAndBannerFromNet();
    }

    /**
     * Order matters. Grades are read first, so gradeId and mTeachingGradeHashMap are filled from
     * the cache before loadSubjectFromNet may call initMagicSubject, which filters by them.
     */
    void loadSubjectAndGradeAndBannerFromNet() {
        //加载年级
        loadGradeFromNet();
        //加载科目
        loadSubjectFromNet();
        //加载Banner
        loadListBannerFromNet();
    }

    //获取首页Banner
    void loadListBannerFromNet() {
        // Cache first: a stored banner list is shown at once, and the presenter still reloads it,
        // replacing the table and the pager in loadListBannerDataSuccess. With an empty table the
        // banner area waits for the network.
        List<ListBannerDB> listBannerDBList = getListBannerDb();
        if (listBannerDBList != null && listBannerDBList.size() > 0) {
            Log.e("缓存数据", "使用了Banner缓存");
            List<ListBanner> list = ListBanner.convertToListListBanner(listBannerDBList);
            initViewpager(list);
            //更新数据库
            mListBannerPresenter.loadData();
        } else {
            Log.e("缓存数据", "没有使用Banner缓存，从网络获取");
            //加载Banner
            mListBannerPresenter.loadData();
        }
    }

    //获取年级
    void loadGradeFromNet() {
        // Same cache-then-refresh pattern as the banners; initGrade runs once for the cached rows
        // and again in loadGradeDataSuccess.
        List<TeachingGradeDB> teachingGradeDBList = getTeachingGradeDb();
        if (teachingGradeDBList != null && teachingGradeDBList.size() > 0) {
            Log.e("缓存数据", "使用了年级缓存");
            List<TeachingGrade> list = TeachingGrade.convertToListTeachingGrade(teachingGradeDBList);
            initGrade(list);
            //更新数据库
            mTeachingGradePresenter.loadData();
        } else {
            Log.e("缓存数据", "没有使用年级缓存，从网络获取");
            //加载年级
            mTeachingGradePresenter.loadData();
        }
    }

    //获取科目
    List<TeachingSubject> teachingSubjectListShiLi;

    /**
     * Unlike grades and banners, a non-empty subject table is used on its own and no request is
     * made; the presenter is called only when the table is empty. The cached list becomes
     * teachingSubjectListShiLi, which setSubjectSelected later edits and saves.
     */
    void loadSubjectFromNet() {
        List<TeachingSubjectDB> teachingSubjectDBList = getTeachingSubjectDb();
        if (teachingSubjectDBList != null && teachingSubjectDBList.size() > 0) {
            Log.e("缓存数据", "使用了科目缓存");
            List<TeachingSubject> list = TeachingSubject.convertToListTeachingSubject(teachingSubjectDBList);
            teachingSubjectListShiLi = list;
            initMagicSubject(teachingSubjectListShiLi);
        } else {
            Log.e("缓存数据", "没有使用科目缓存，从网络获取");
            //加载科目
            mTeachingSubjectPresenter.loadData();
        }
    }

    /**
     * The list counts as at the bottom when the visible extent plus the scroll offset covers the
     * scroll range. For example, extent 800 plus offset 1200 is at least range 2000, giving true;
     * a null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Only loading more from the bottom is enabled: pull-down refresh is switched off, and this
     * fragment receives the delegate callbacks.
     */
    private void initRefreshLayout() {
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        // 为刷新布局设置代理
        rl_modulename_refresh.setDelegate(this);
        // 设置刷新样式
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_f0f3f4);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /*移除年级弹窗*/
    void closePopupWindow() {
        // Resets stopSlide and the activity's close-back flag directly as well as through the
        // dismiss listener.
        if (shaiXuanPopupWindow != null) {
            Log.e("年级弹窗", "隐藏隐藏");
            shaiXuanPopupWindow.dismiss();
            stopSlide = false;
            ((DisplayActivity) getHoldingActivity()).setCloseBack(false);
        }
    }

    /**
     * Builds a row of text tabs in ll_subjectparent, showing only the subjects GradeSubjectTable
     * allows for gradeId. ll_subjectparent must hold at least one child, whose LayoutParams are
     * the template for every new tab. At least one subject must pass the filter, or
     * get(selectedIndex) throws. The method ends by persisting the chosen subject and requesting
     * its textbooks.
     */
    public void initSubject(List<TeachingSubject> list) {
        for (TeachingSubject teachingSubject : list) {
            Log.e("查看变量值", "SubjectName：" + teachingSubject.getSubjectName() + "  是否选中：" + teachingSubject.getSelected());
        }
        // Read before removeAllViews so its layout params survive as the template.
        TextView textView1 = (TextView) ll_subjectparent.getChildAt(0);
        ll_subjectparent.removeAllViews();
        //遍历全部的科目，选择出有点击变量的科目
        String selectedSubjectName = "所有";
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getSelected()) && list.get(i).getSelected().equalsIgnoreCase("true")) {
                selectedSubjectName = list.get(i).getSubjectName();
            }
        }
        Log.e("修改变量1前", "gradeId:" + gradeId + " selectedSubjectName:" + selectedSubjectName);
        if (!GradeSubjectTable.gradeIsContainThisSubject(gradeId, selectedSubjectName)) {
            // Fallback is the first input subject; if the grade excludes that one too, no tab
            // matches below and selectedIndex stays 0.
            selectedSubjectName = list.get(0).getSubjectName();
            Log.e("修改变量1中", "selectedIndex:" + selectedSubjectName);
        }

        Log.e("修改变量1后", "gradeId:" + gradeId + " selectedSubjectName:" + selectedSubjectName);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView1.getLayoutParams();
        List<TeachingSubject> tempList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            if (GradeSubjectTable.gradeIsContainThisSubject(gradeId, list.get(i).getSubjectName())) {
                tempList.add(list.get(i));
            }
        }
        int selectedIndex = 0;
        Log.e("查看变量值 被选中的科目名称", "subjectName:" + selectedSubjectName);
        for (int i = 0; i < tempList.size(); i++) {
            final TeachingSubject teachingSubject = tempList.get(i);
            final int tempIndex = i;
            TextView textView = new TextView(SampleApplicationLike.getInstance().getApplication());
            textView.setGravity(Gravity.CENTER);
            if (tempList.get(i).getSubjectName().equalsIgnoreCase(selectedSubjectName)) {
                selectedIndex = i;
                textView.setTextColor(Color.rgb(68, 138, 255));
                textView.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                textView.setTextColor(Color.rgb(153, 153, 153));
                textView.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }

            // Only the last tab triggers the 10dp right margin.
            if (i == tempList.size() - 1) {
                layoutParams.rightMargin = DisplayUtil.dip2px(getContext(), 10);
            }
            textView.setLayoutParams(layoutParams);
            Log.e("科目加载", "科目名称：" + teachingSubject.getSubjectName());
            textView.setText(teachingSubject.getSubjectName());
            textView.setTextSize(10.7f);
            ll_subjectparent.addView(textView, layoutParams);
            // A tap requests textbooks for this subject and persists it as selected; the tab
            // colours are not changed here.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubjectSelected(teachingSubject.getSubjectName(), teachingSubject.getSubjectId());
                    Log.e("定义单击事件", "数量下标：" + (ll_subjectparent.getChildCount() - 1));
                    setSubjectSelected(tempIndex, teachingSubject.getSubjectName());
                }
            });
        }
        Log.e("查看变量值 初始化后定义的科目：", "selectedIndex：" + selectedIndex + " SubjectName：" + tempList.get(selectedIndex).getSubjectName());
        setSubjectSelected(selectedIndex, tempList.get(selectedIndex).getSubjectName());
        onSubjectSelected(tempList.get(selectedIndex).getSubjectName(), tempList.get(selectedIndex).getSubjectId());
    }

    //科目数据库保存，高亮科目
    void setSubjectSelected(int position, String subjectName) {
        // Flags every subject whose trimmed name matches case-insensitively and clears all others,
        // then replaces the subject table. teachingSubjectListShiLi must be non-null.
        for (int i = 0; i < teachingSubjectListShiLi.size(); i++) {
            if (teachingSubjectListShiLi.get(i).getSubjectName().trim().equalsIgnoreCase(subjectName.trim())) {
                teachingSubjectListShiLi.get(i).setSelected("true");
            } else {
                teachingSubjectListShiLi.get(i).setSelected("false");
            }
        }
        //更新缓存数据库
        saveTeachingSubjectDb(teachingSubjectListShiLi);
    }

    /**
     * Stores the choice and requests page pageNo of size pageSize for gradeId and this subject;
     * with the defaults, the presenter gets "0" and "30" as strings.
     */
    void onSubjectSelected(String subjectName, String subjectId) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        mTeachingListTextBookPresenter.loadData(gradeId, this.subjectId, "" + pageNo, "" + pageSize);
    }

    /**
     * Current selection and paging state shared by the load calls. gradeId "1000" makes
     * initMagicSubject skip grade filtering and show every subject.
     */
    String subjectName = "所有";
    String subjectId = "";
    String gradeId = "1000";
    int pageNo = 0;
    int pageSize = 30;

    /**
     * Sets up the vertical textbook list with 10dp gaps, using FragmentDisplay's decoration rather
     * than the grid decoration declared below.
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
     * Rebuilds the page dots, one per banner, using the first existing child's layout params as
     * the template, so ll_pointparent must start with an ImageView child. Dots after the first get
     * an 8dp left margin.
     */
    public void initViewpagePoint(List<ListBanner> listTextBooks) {
        ImageView textView1 = (ImageView) ll_pointparent.getChildAt(0);
        ll_pointparent.removeAllViews();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView1.getLayoutParams();
        for (int i = 0; i < listTextBooks.size(); i++) {
            ImageView textView = new ImageView(SampleApplicationLike.getInstance().getApplication());
            textView.setBackgroundResource(R.drawable.bg_viewpage_point);
            if (i != 0) {
                layoutParams.setMargins(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 8), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            }
            ll_pointparent.addView(textView, layoutParams);
        }
    }

    /**
     * Highlights only the dot at index selected; an index outside the children leaves every dot
     * plain.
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

    private ListBannerPresenter mListBannerPresenter;
    List<ListBanner> listBanner;

    /**
     * Chooses the banner display by count. Zero banners show only the placeholder. One banner
     * shows the placeholder with its image in iv_banner. Two or more set a paging adapter, dots
     * and the 5-second timer, and hide the placeholder. listBanner is kept for the timer's dot
     * calculation.
     */
    void initViewpager(List<ListBanner> list) {
        listBanner = list;
        if (list.size() == 0) {
            rl_banner_nodata.setVisibility(View.VISIBLE);
        } else if (list.size() == 1) {
            rl_banner_nodata.setVisibility(View.VISIBLE);
            GlideImageLoad.getInstance().setImage(list.get(0).getImage(), iv_banner);
        } else {
            TeachingViewpagerAdapter teachingViewpagerAdapter = new TeachingViewpagerAdapter(getContext(), list);
            vp_banner.setAdapter(teachingViewpagerAdapter);
            vp_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    stopSlide = false;
                }

                @Override
                public void onPageSelected(int position) {
                    // The dot index wraps with modulo; for example, page 7 with 3 banners lights
                    // dot 1. Any page change also clears stopSlide.
                    setPointSelected(position % list.size());
                    stopSlide = false;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            initViewpagePoint(list);
            setPointSelected(0);
            // Posts the first timer tick; bannerFlag stops later reloads from starting a second
            // chain of ticks.
            bannerStart();
            rl_banner_nodata.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses the banner timer while the grade popup is open. showPopUpWindow sets it; dismissal
     * and any pager scroll clear it.
     */
    boolean stopSlide = false;
    /**
     * Each tick advances the banner pager by one page, lights the matching dot, and schedules the
     * next tick 5000 ms later. A tick that finds stopSlide true does nothing and posts no
     * follow-up.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 此处可更新UI
            if (!stopSlide) {
                int poistion = vp_banner.getCurrentItem();
                poistion++;
                vp_banner.setCurrentItem(poistion);
                setPointSelected(poistion % listBanner.size());
                timeHandler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    };
    int bannerFlag = 0;

    /**
     * bannerFlag goes from 0 to 1 on the first call and is only raised here, so this posts the
     * first tick at most once per fragment.
     */
    void bannerStart() {
        if (bannerFlag == 0) {
            timeHandler.sendEmptyMessageDelayed(1, 5000);
            bannerFlag++;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /*年级弹窗-----------------start-----------------------*/
    boolean isShowPopWindow;
    /**
     * Grade id to grade, filled by initGrade; initMagicSubject looks up the current gradeId here
     * to read its subjectBit.
     */
    HashMap<String, TeachingGrade> mTeachingGradeHashMap = new HashMap<>();
    /**
     * The full grade list last passed to initGrade. setGradeSelected edits and saves it, so
     * initGrade must have run first.
     */
    List<TeachingGrade> teachingGradelist;

    /**
     * Opens the full-screen grade picker below view_replace. It pauses the banner timer, sets the
     * activity's close-back flag (cleared again on dismiss), and rebuilds four 4-column grids from
     * the stage lists that initGrade filled. A tap anywhere on the root layout dismisses the
     * window.
     */
    void showPopUpWindow() {
        stopSlide = true;
        ((DisplayActivity) getHoldingActivity()).setCloseBack(true);
        mTeachingGradeAdapterMoren = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterXiaoxue = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterChuzhong = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterGaozhong = new TeachingGradeAdapter(getHoldingActivity(), this);


        // A fresh layout is inflated each time, so the item decorations below go onto new
        // RecyclerViews and do not pile up.
        ll_root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_teaching_grade_new, null);
        //创建并显示popWindow
        shaiXuanPopupWindow.setContentView(ll_root);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiXuanPopupWindow.dismiss();
            }
        });
        RecyclerView rlv_moren = (RecyclerView) ll_root.findViewById(R.id.rlv_moren);
        RecyclerView rlv_xiaoxue = (RecyclerView) ll_root.findViewById(R.id.rlv_xiaoxue);
        RecyclerView rlv_chuzhong = (RecyclerView) ll_root.findViewById(R.id.rlv_chuzhong);
        RecyclerView rlv_gaozhong = (RecyclerView) ll_root.findViewById(R.id.rlv_gaozhong);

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

        mTeachingGradeAdapterMoren.setData(listmoren);
        mTeachingGradeAdapterXiaoxue.setData(listxiaoxue);
        mTeachingGradeAdapterChuzhong.setData(listzhongxue);
        mTeachingGradeAdapterGaozhong.setData(listgaozhong);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with setOutsideTouchable lets taps outside the window
        // dismiss it.
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        shaiXuanPopupWindow.showAsDropDown(view_replace);
    }

    /**
     * Gap decoration for the 4-column grade grids. Every item gets space on its left and bottom,
     * except that items at positions 0, 4, 8 and so on lose the left gap. With 5dp, position 5
     * gets 5dp left and 5dp bottom, while position 4 gets 0 left. The 4 must match the
     * GridLayoutManager span count.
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
            // 每行4个，行首不留左边距
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Grade-pick callback of TeachingGradeView. It stores gradeId, persists it as selected, closes
     * the popup and rebuilds the subject tabs for the new grade; teachingSubjectListShiLi must
     * already be loaded.
     */
    @Override
    public void onTeachingGradeSelected(final String gradeId, final String gradeName) {
        this.gradeId = gradeId;
        tv_grade.setText(gradeName);
        //保存年级选中数据到本地数据库
        setGradeSelected(gradeId);
        //关闭弹窗
        closePopupWindow();
        //更新科目
        initMagicSubject(teachingSubjectListShiLi);
    }

    /**
     * Re-requests the current grade and subject page; showTipFailure uses it as the retry action.
     */
    void loadTeachingTextBookList() {
        mTeachingListTextBookPresenter.loadData(gradeId, subjectId, "" + pageNo, "" + pageSize);
    }
    /*年级弹窗-----------------end-----------------------*/

    /*Banner----------start----------*/
    @Override
    public void onListBanner(String image, String ref) {
    }


    /**
     * Replaces the banner table before rendering, so the next resume shows this list from the
     * cache.
     */
    @Override
    public void loadListBannerDataSuccess(List<ListBanner> list) {
        //数据存入数据库
        saveListBannerDb(list);
        initViewpager(list);
    }

    /*Banner----------end----------*/

    /*年级切换监听----------start----------*/
    public static void saveTeachingGradeDb(List<TeachingGrade> list) {
        //先删除数据表中的所有数据
        SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().deleteAll();
        // Replaces the whole grade table with deleteAll followed by a batch insertInTx of the
        // converted list, so the table mirrors the list, including its selected flags and any bit
        // overrides made by initGrade.
        List<TeachingGradeDB> teachingSubjectDBList = TeachingGrade.convertToListTeachingGradeDB(list);
        Log.e("缓存数据", "保存数据库集合大小:" + teachingSubjectDBList.size());
        SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().insertInTx(teachingSubjectDBList);
    }

    /*年级切换监听----------end----------*/


    @Override
    public void loadGradeDataSuccess(List<TeachingGrade> list) {
        // Runs the same initGrade as the cache path, which also rewrites the table.
        initGrade(list);
    }

    /**
     * Grades bucketed by stage "0" to "3" for the four popup grids. initGrade clears and refills
     * them, and the objects are the same ones held in teachingGradelist, so flags set through
     * either are seen by both.
     */
    List<TeachingGrade> listmoren = new ArrayList<>();
    List<TeachingGrade> listxiaoxue = new ArrayList<>();
    List<TeachingGrade> listzhongxue = new ArrayList<>();
    List<TeachingGrade> listgaozhong = new ArrayList<>();

    /**
     * Rebuilds grade state from list. The first pass takes gradeId from the last grade flagged
     * "true"; if none is flagged, gradeId keeps its previous value, "1000" at first. The second
     * pass flags and persists the grade with that id and buckets each grade by its trimmed stage,
     * which must be non-null. Grades with any other stage go into the map but into no grid. At the
     * end the list is saved.
     */
    void initGrade(List<TeachingGrade> list) {
        teachingGradelist = list;
        for (TeachingGrade teachingGrade : list) {
            mTeachingGradeHashMap.put(teachingGrade.getGradeId(), teachingGrade);
        }
        Log.e("加载成功", "加载成功666666666List<TeachingGrade>");
        listmoren.clear();
        listxiaoxue.clear();
        listzhongxue.clear();
        listgaozhong.clear();
        for (int i = 0; i < list.size(); i++) {
            Log.e("缓存数据", "年级选中：" + list.get(i).getGradeId() + " 年级名称： " + list.get(i).getGradeId() + " 是否选中：" + list.get(i).getSelected());
            if (!TextUtils.isEmpty(list.get(i).getSelected()) && list.get(i).getSelected().equalsIgnoreCase("true")) {
                gradeId = list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
            }
        }
        for (int i = 0; i < list.size(); i++) {
            Log.e("放进去", "下标" + i);
            // teachingGradelist was set to this list above, so setGradeSelected flags and saves
            // these same objects.
            if (list.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                list.get(i).setSelected("true");
                gradeId = list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
                setGradeSelected(gradeId);
            }
            if (list.get(i).getStage().trim().equals("0")) {
                Log.e("放进去小学", "下标" + i);
                // Bit and subjectBit are overwritten for every stage "0" grade and for each
                // stage's "全部" entry. Example: subjectBit 118 makes initMagicSubject keep subjects
                // whose bit is 2, 4, 16, 32 or 64 and drop bits 1 and 8.
                list.get(i).setBit("16384");
                list.get(i).setSubjectBit("118");
                listmoren.add(list.get(i));
            } else if (list.get(i).getStage().trim().equals("1")) {
                Log.e("放进去小学", "下标" + i);
                listxiaoxue.add(list.get(i));
                if (list.get(i).getGradeName().equals("小学全部")) {
                    list.get(i).setBit("64");
                    list.get(i).setSubjectBit("30");
                }
            } else if (list.get(i).getStage().trim().equals("2")) {
                Log.e("放进去中学", "下标" + i);
                listzhongxue.add(list.get(i));
                if (list.get(i).getGradeName().equals("初中全部")) {
                    list.get(i).setBit("1024");
                    list.get(i).setSubjectBit("118");
                }
            } else if (list.get(i).getStage().trim().equals("3")) {
                Log.e("放进去高中", "下标" + i);
                listgaozhong.add(list.get(i));
                if (list.get(i).getGradeName().equals("高中全部")) {
                    list.get(i).setBit("16384");
                    list.get(i).setSubjectBit("118");
                }
            }
        }
        //缓存年级信息
        saveTeachingGradeDb(list);
    }

    /**
     * 保存科目到本地
     * teachingSubjectDBList
     */
    public static void saveTeachingSubjectDb(List<TeachingSubject> list) {
        //先删除数据表中的所有数据
        SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().deleteAll();
        // Replaces the subject table with the converted rows, selected flags included;
        // initMagicSubject and setSubjectSelected call it on every rebuild and every selection.
        List<TeachingSubjectDB> teachingSubjectDBList = TeachingSubject.convertToListTeachingSubjectDB(list);
        Log.e("缓存数据", "保存数据库集合大小:" + teachingSubjectDBList.size());
        SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().insertInTx(teachingSubjectDBList);
    }

    /**
     * 获取本地保存的科目
     */
    public static List<TeachingSubjectDB> getTeachingSubjectDb() {
        // Returns every stored subject row; loadSubjectFromNet treats null or empty as no cache.
        return SampleApplicationLike.getInstance().getDaoSession().getTeachingSubjectDBDao().loadAll();
    }

    /**
     * 获取本地保存的年级
     */
    public static List<TeachingGradeDB> getTeachingGradeDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().loadAll();
    }

    /**
     * Banner----start-----
     * 保存Banner到本地
     */
    public static void saveListBannerDb(List<ListBanner> list) {
        //先删除数据表中的所有数据
        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().deleteAll();
        // Same replace-all pattern as the grade and subject tables; the logged size is that of the
        // input list.
        List<ListBannerDB> teachingSubjectDBList = ListBanner.convertToListTeachingListBannerDB(list);
        Log.e("缓存数据", "保存数据库集合大小:" + list.size());
        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().insertInTx(teachingSubjectDBList);
    }

    /**
     * 获取本地保存的Banner
     */
    public static List<ListBannerDB> getListBannerDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().loadAll();
    }

    /**
     * Banner----end-----
     */
    // 选中状态
    void setGradeSelected(String gradeId) {
        // Flags only the grade whose id matches case-insensitively in teachingGradelist, saves it,
        // and then clears the flags in listxiaoxue, listzhongxue and listgaozhong. It sets the
        // match in the first of those lists that holds it and returns there. listmoren is not
        // cleared in this pass, but its entries are objects from teachingGradelist, which the
        // first loop already set.
        Log.e("缓存数据", "选中年级保存到数据库 年级名称预选前:" + gradeId);
        for (int i = 0; i < teachingGradelist.size(); i++) {
            if (teachingGradelist.get(i).getGradeId().equalsIgnoreCase(gradeId)) {
                teachingGradelist.get(i).setSelected("true");
                Log.e("选中年级保存到数据库 年级名称：", teachingGradelist.get(i).getGradeName());
            } else {
                teachingGradelist.get(i).setSelected("false");
            }
        }
        saveTeachingGradeDb(teachingGradelist);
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
     * 科目----Presenter-----
     */
    @Override
    public void showTeachingSubjectError(String code, String message) {
        // A subject load failure only hides progress; the tabs keep whatever was built before.
        hideProgress();
        loadFailureSubject();
    }

    void loadFailureSubject() {
        hideProgress();
    }

    @Override
    public void onTeachingSubjectSelected(final String subjectId, String subjectName) {
        // Only records the id; neither the textbook list nor the tabs change here.
        this.subjectId = subjectId;
    }

    @Override
    public void loadSubjectDataSuccess(List<TeachingSubject> list) {
        // Nothing happens unless pageIsExist() is true. A "全部" entry with an empty id is put first
        // and names are trimmed in place. The list becomes teachingSubjectListShiLi before
        // initMagicSubject saves and shows it.
        if (pageIsExist()) {
            list.add(0, new TeachingSubject("", "全部"));
            teachingSubjectListShiLi = list;
            subjectListTrim(list);
            initMagicSubject(teachingSubjectListShiLi);
        }
    }

    /*去除科目名称空格*/
    void subjectListTrim(List<TeachingSubject> list) {
        // Trims in place; set(i, ...) writes back the same object that was read.
        for (int i = 0; i < list.size(); i++) {
            TeachingSubject teachingSubject = list.get(i);
            teachingSubject.setSubjectName(teachingSubject.getSubjectName().trim());
            list.set(i, teachingSubject);
        }
    }

    /*科目----Presenter-----*/


    /**
     * 教辅列表Adapter-----
     */
    @Override
    public void onTeachingListTextBookSelected(TeachingTextBook teachingTextBook) {

    }

    /**
     * Shows the no-data tip or hides the tip bar, then passes the list, empty or not, to
     * initListTextBook.
     */
    @Override
    public void loadTeachingListTextBookDataSuccess(List<TeachingTextBook> list) {
        if (list.size() <= 0) {
            showTipNoData();
        } else {
            showTipSuccess();
        }
        initListTextBook(list);
    }

    /*网络请求成功的提示条*/
    void showTipSuccess() {
        rl_list_tip.setVisibility(View.GONE);
    }

    /**
     * Shows the offline tip and makes it tap-to-retry with the current grade and subject.
     */
    void showTipFailure() {
        tv_list_tip.setText("当前网络不可用，点击刷新");
        rl_list_tip.setVisibility(View.VISIBLE);
        tv_list_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadTeachingTextBookList();
            }
        });
    }

    void showTipNoData() {
        tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    /**
     * Two sorts in place; Collections.sort is stable and keeps equal elements in order. After the
     * second pass, featured books come first, and within the featured and non-featured groups,
     * recommended ones stay ahead. Example: [plain, rec, feat, feat+rec] becomes [feat+rec, feat,
     * rec, plain]. Only the exact string "true" counts.
     */
    void initListTextBook(List<TeachingTextBook> list) {
        //推荐的排在前面
        Collections.sort(list, new Comparator<TeachingTextBook>() {
            @Override
            public int compare(TeachingTextBook o1, TeachingTextBook o2) {
                // Boolean.compare with o2 first orders true before false.
                return Boolean.compare("true".equals(o2.getRecommend()), "true".equals(o1.getRecommend()));
            }
        });
        //精选的排在最前面
        Collections.sort(list, new Comparator<TeachingTextBook>() {
            @Override
            public int compare(TeachingTextBook o1, TeachingTextBook o2) {
                return Boolean.compare("true".equals(o2.getFeatured()), "true".equals(o1.getFeatured()));
            }
        });
        mTeachingPaperAdapter.setData(list);
    }


    @Override
    public void showProgress() {
        // The textbook list is hidden while progress shows.
        super.showProgress();
        rlv_teaching.setVisibility(View.GONE);
    }

    /**
     * Hides progress and shows the tip bar with whatever text it last had.
     */
    void loadListTextBookFailure() {
        hideProgress();
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeachingTextBookFailure(String code, String message) {
        // A failure only shows the retry tip; the previous list stays in the adapter.
        showTipFailure();
    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {
        // Opens the detail screen with the tapped book and type 1 as extras.
        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);
        intent.putExtra("teachingTextBook", teachingTextBook);
        intent.putExtra("type", 1);
        getHoldingActivity().startActivity(intent);
    }

    /**
     * Second success path. Non-empty results are sorted and shown; an empty result shows the
     * no-data tip and leaves the adapter unchanged.
     */
    @Override
    public void loadTeachingTextBookDataSuccess(List<TeachingTextBook> list) {
        Log.e("加载数据cc", list.size() + "  集合大小");
        if (list.size() > 0) {
            Log.e("加载数据cc", list.size() + "  集合大小 没没没峨眉进入提示");
            initListTextBook(list);
        } else {
            Log.e("加载数据cc", list.size() + "  集合大小 进入提示");
            rl_list_tip.setVisibility(View.VISIBLE);
            tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        }
    }

}
