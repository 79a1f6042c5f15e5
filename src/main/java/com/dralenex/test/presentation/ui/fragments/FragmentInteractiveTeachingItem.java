/*
 * Shows one subject's teaching materials in a tab: a banner carousel on the first tab only, plus a
 * textbook list loaded by grade and subject. newInstance packs the subject, grade id and tab
 * position into arguments. initView reads them back, binds the views and creates the presenters.
 * onResume then requests the banner and the list. The presenters report back through the view
 * callbacks below, which fill the pager or the list adapter, or show a tip. Banner rows are cached
 * in the application's DAO session through static helpers. Auto-advance is a self-rescheduling
 * Handler message gated by bannerFlag and stopSlide.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.dralenex.test.presentation.ui.adapter.TeachingGradeAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingPaperAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingViewpagerAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.ListBannerView;
import com.dralenex.test.presentation.view.TeachingListTextBookView;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.ImageLoad.impl.GlideImageLoad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class FragmentInteractiveTeachingItem extends BaseLoadDataFragment implements ListBannerView, BGARefreshLayout.BGARefreshLayoutDelegate, TeachingListTextBookView, TeachingPageItemView {
    private LinearLayout ll_pointparent;
    private LinearLayout ll_subjectparent;
    private LinearLayout ll_root;
    private TextView tv_interactiongather;
    private TextView tv_mygather;
    private ViewPager vp_banner;
    private RecyclerView rlv_teaching;
    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;
    private RecyclerView rlv_select;
    private TextView tv_grade;
    private LinearLayout ll_grade;
    private PopupWindow shaiXuanPopupWindow;
    private BGARefreshLayout rl_modulename_refresh;
    private RelativeLayout rl_list_tip;
    private TextView tv_list_tip;
    private TeachingPaperAdapter mTeachingPaperAdapter;
    private TeachingListTextBookPresenter mTeachingListTextBookPresenter;
    private ListBannerPresenter mListBannerPresenter;

    private ImageView iv_error;
    private RelativeLayout rl_banner_nodata;
    private ImageView iv_banner;
    private RelativeLayout rl_banner;
    private TeachingGradePresenter mTeachingGradePresenter;
    private TeachingSubjectPresenter mTeachingSubjectPresenter;

    /**
     * The bundle keys "teachingSubject", "gradeId" and "position" must match the ones initView
     * reads, or those reads come back null or zero.
     */
    public static FragmentInteractiveTeachingItem newInstance(TeachingSubject teachingSubject, String gradeId, int position) {
        FragmentInteractiveTeachingItem fragmentInteractiveTeachingItem = new FragmentInteractiveTeachingItem();
        Bundle bundle = new Bundle();
        bundle.putSerializable("teachingSubject", teachingSubject);
        bundle.putString("gradeId", gradeId);
        bundle.putInt("position", position);
        fragmentInteractiveTeachingItem.setArguments(bundle);
        return fragmentInteractiveTeachingItem;
    }

    @Override
    protected void initView(View view, Bundle savedInceState) {
        Log.e("互动教辅initView", "互动教辅initView");
        gradeId = getArguments().getString("gradeId");
        Log.e("传输的gradeId initView", gradeId);
        position = getArguments().getInt("position");
        mTeachingSubject = (TeachingSubject) getArguments().getSerializable("teachingSubject");
        Log.e("传输的gradeId，Fragment接收到的", gradeId);
        iv_error = (ImageView) view.findViewById(R.id.iv_error);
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
        rl_banner = (RelativeLayout) view.findViewById(R.id.rl_banner);

        mTeachingListTextBookPresenter = new TeachingListTextBookPresenter(this);
        mListBannerPresenter = new ListBannerPresenter(this);
        initPaper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactiveteaching3;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("传输的gradeId onResume前", gradeId);
        gradeId = getArguments().getString("gradeId");
        Log.e("传输的gradeId onResume后", gradeId);
        if (position == 0) {
            loadListBannerFromNet();
        } else {
            rl_banner.setVisibility(View.GONE);
        }
        loadTeachingTextBookList();
    }

    /**
     * pageNo and pageSize are sent as strings: with the defaults the request asks for page "0"
     * with size "30".
     */
    void loadTeachingTextBookList() {
        Log.e("传输的gradeId,Fragment加载", gradeId);
        mTeachingListTextBookPresenter.loadData(gradeId, mTeachingSubject.getSubjectId(), pageNo + "", pageSize + "");
    }

    public static List<TeachingGradeDB> getTeachingGradeDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getTeachingGradeDBDao().loadAll();
    }


    /**
     * Replaces the whole cached banner table: all rows are deleted, then the converted list is
     * inserted in one transaction. An empty list leaves the cache empty, so the next load takes
     * the network-only branch.
     */
    public static void saveListBannerDb(List<ListBanner> listListBanner) {
        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().deleteAll();
        List<ListBannerDB> teachingSubjectDBList = ListBanner.convertToListTeachingListBannerDB(listListBanner);
        Log.e("缓存数据", "保存数据库集合大小:" + listListBanner.size());
        SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().insertInTx(teachingSubjectDBList);
    }

    public static List<ListBannerDB> getListBannerDb() {
        return SampleApplicationLike.getInstance().getDaoSession().getListBannerDBDao().loadAll();
    }


    boolean stopSlide = false;

    /**
     * When cached banners exist, they are shown at once and a fresh request is still sent. Its
     * result arrives in loadListBannerDataSuccess, which overwrites the cache and rebuilds the
     * pager. With no cache, only the request is sent.
     */
    void loadListBannerFromNet() {
        List<ListBannerDB> listBannerDBList = getListBannerDb();
        if (listBannerDBList != null && listBannerDBList.size() > 0) {
            Log.e("缓存数据", "使用了Banner缓存");
            List<ListBanner> branderList = ListBanner.convertToListListBanner(listBannerDBList);
            initViewpager(branderList);
            mListBannerPresenter.loadData();
        } else {
            Log.e("缓存数据", "没有使用Banner缓存，从网络获取");
            mListBannerPresenter.loadData();
        }
    }


    /**
     * Pull-down refresh is turned off, so the delegate can only receive load-more events. The view
     * holder supplies the colors and image for the refresh animation.
     */
    private void initRefreshLayout() {
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_f0f3f4);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * Items are stacked vertically and spaced 10dp apart, converted to pixels for the current
     * screen density.
     */
    public void initPaper() {
        mTeachingPaperAdapter = new TeachingPaperAdapter(getHoldingActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        rlv_teaching.setLayoutManager(layoutManager);
        rlv_teaching.setAdapter(mTeachingPaperAdapter);
        int spacingInPixels = DisplayUtil.dip2px(getContext(), 10);
        rlv_teaching.addItemDecoration(new FragmentDisplay.SpaceItemDecoration(spacingInPixels));
    }

    // Advances the banner one page every 5 seconds unless sliding is stopped
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!stopSlide) {
                int postion = vp_banner.getCurrentItem();
                vp_banner.setCurrentItem(++postion);
                setPointSelected(postion % listBanner.size());
                timeHandler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    };

    /**
     * The first existing child of ll_pointparent supplies the layout params template, so the
     * layout must start with at least one dot. The old dots are then removed and one dot is added
     * per banner. Every dot after the first gets an 8dp left margin.
     */
    public void initViewpagePoint(List<ListBanner> listBanners) {
        ImageView img = (ImageView) ll_pointparent.getChildAt(0);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        ll_pointparent.removeAllViews();
        for (int i = 0; i < listBanners.size(); i++) {
            ImageView iv_point = new ImageView(SampleApplicationLike.getInstance().getApplication());
            iv_point.setBackgroundResource(R.drawable.bg_viewpage_point);
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(mLayoutParams);
            if (i != 0) {
                pointParams.setMargins(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 8), pointParams.topMargin, pointParams.rightMargin, pointParams.bottomMargin);
            }
            ll_pointparent.addView(iv_point, pointParams);
        }
    }

    /**
     * Only the dot at the given index turns blue and all others are reset. An index past the last
     * child leaves every dot unselected.
     */
    void setPointSelected(int postion) {
        for (int i = 0; i < ll_pointparent.getChildCount(); i++) {
            if (postion == i) {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point_blue);
            } else {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point);
            }
        }
    }


    String subjectName = "所有";
    String subjectId = "";
    String gradeId = "4";

    /**
     * Returns true once the visible extent plus the scroll offset reaches the scroll range.
     * Example: range 2000, extent 800, offset 1200 gives 2000 >= 2000, so true. A null view
     * returns false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    int pageNo = 0;
    int pageSize = 30;
    int bannerFlag = 0;
    int position;
    TeachingSubject mTeachingSubject;
    List<TeachingGrade> listxiaoxue = new ArrayList<TeachingGrade>();
    List<TeachingGrade> listzhongxue = new ArrayList<TeachingGrade>();
    List<TeachingGrade> listgaozhong = new ArrayList<TeachingGrade>();
    List<TeachingTextBook> totalList = new LinkedList<>();
    List<ListBanner> listBanner;
    List<TeachingSubject> listSubject;
    List<TeachingGrade> teachingGradelist;
    List<TeachingSubject> teachingSubjectList;

    public void onListBanner(String image, String ref) {

    }

    @Override
    public void loadListBannerDataSuccess(List<ListBanner> listListBanner) {
        saveListBannerDb(listListBanner);
        initViewpager(listListBanner);
    }

    /**
     * Fewer than two banners cancels any pending slide message and clears bannerFlag, so a later
     * list with more banners can start the timer again. No banners shows the empty placeholder.
     * One banner also shows that placeholder and loads the image into iv_banner. Two or more get a
     * pager adapter, dots and the timer. A page change listener is added on each call of this
     * branch; it maps pages to dots by modulo and clears stopSlide.
     */
    void initViewpager(List<ListBanner> list) {
        listBanner = list;
        if (list.size() < 2) {
            timeHandler.removeMessages(1);
            bannerFlag = 0;
        }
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
                    setPointSelected(position % list.size());
                    stopSlide = false;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            initViewpagePoint(list);
            setPointSelected(0);
            bannerStart();
            rl_banner_nodata.setVisibility(View.GONE);
        }
    }

    /**
     * bannerFlag lets only one delayed message chain start. Without it, each rebuild of the pager
     * would add another chain, and the banner would advance several times per 5 seconds.
     */
    void bannerStart() {
        if (bannerFlag == 0) {
            timeHandler.sendEmptyMessageDelayed(1, 5000);
            bannerFlag++;
        }
    }

    @Override
    public void onDestroyView() {
        timeHandler.removeCallbacksAndMessages(null);
        bannerFlag = 0;
        super.onDestroyView();
    }

    @Override
    public void onTeachingListTextBookSelected(TeachingTextBook teachingTextBook) {

    }

    @Override
    public void loadTeachingListTextBookDataSuccess(List<TeachingTextBook> list) {
        if (list.size() <= 0) {
            showTipNoData();
        } else {
            showTipSuccess();
        }
        initListTextBook(list);
    }

    void showTipSuccess() {
        iv_error.setBackgroundResource(R.mipmap.icon_teaching_loading);
        rl_list_tip.setVisibility(View.GONE);
    }

    /**
     * The tip text becomes a retry button that reloads the same grade, subject and page. Each
     * failure sets a new listener, replacing the previous one.
     */
    void showTipFailure() {
        iv_error.setBackgroundResource(R.mipmap.icon_teaching_networkerror);
        tv_list_tip.setText("当前网络不可用，点击刷新");
        rl_list_tip.setVisibility(View.VISIBLE);
        tv_list_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTeachingTextBookList();
            }
        });
    }

    void showTipNoData() {
        iv_error.setBackgroundResource(R.mipmap.icon_teaching_datablank);
        tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    /**
     * Collections.sort is stable, so the second sort puts featured books first while keeping the
     * recommended-first order inside each group. Example: A(recommended), B(featured), C(featured,
     * recommended), D becomes A, C, B, D after the first pass and C, B, A, D after the second. The
     * values are compared as the string "true", and a null value throws.
     */
    void initListTextBook(List<TeachingTextBook> list) {
        Collections.sort(list, new Comparator<TeachingTextBook>() {
            @Override
            public int compare(TeachingTextBook teachingTextBook, TeachingTextBook t1) {
                boolean a = teachingTextBook.getRecommend().equals("true");
                return a == t1.getRecommend().equals("true") ? 0 : (a ? -1 : 1);
            }
        });
        Collections.sort(list, new Comparator<TeachingTextBook>() {
            @Override
            public int compare(TeachingTextBook teachingTextBook, TeachingTextBook t1) {
                boolean a = teachingTextBook.getFeatured().equals("true");
                return a == t1.getFeatured().equals("true") ? 0 : (a ? -1 : 1);
            }
        });
        mTeachingPaperAdapter.setData(list);
    }


    @Override
    public void showProgress() {
        super.showProgress();
        rlv_teaching.setVisibility(View.GONE);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /**
     * Shows the tip with whatever icon and text were last set, after hiding the progress view.
     */
    void loadListTextBookFailure() {
        hideProgress();
        rl_list_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeachingTextBookFailure(String code, String message) {
        showTipFailure();
    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {
        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);
        intent.putExtra("teachingTextBook", teachingTextBook);
        intent.putExtra("type", 1);
        getHoldingActivity().startActivity(intent);
    }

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

    /**
     * Gives every item a left and bottom gap of space pixels. Items whose layout position is a
     * multiple of 3 get no left gap, so positions 0, 3, 6 sit flush left and 1, 2, 4, 5 are
     * indented.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
}
