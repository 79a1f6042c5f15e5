/*
 * Fragment that shows a row of subject tabs, a row of indicator dots and a vertical list of
 * textbooks filtered by grade and subject. initView creates two presenters. The subject
 * presenter's result, or a generated fallback list, builds the tabs and at once asks the textbook
 * presenter for the first subject's books. Every textbook request reads the shared gradeId,
 * subjectId, pageNo and pageSize fields. Subject taps, the grade popup and reaching the list
 * bottom update those fields or resend the request. The popup is closed through a key callback
 * registered with the host DisplayActivity, and that callback is removed again in onDestroyView.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.presenters.TeachingListTextBookPresenter;
import com.dralenex.test.presentation.presenters.TeachingSubjectPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.TeachingGradeAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingPaperAdapter;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.TeachingGradeView;
import com.dralenex.test.presentation.view.TeachingListTextBookView;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.dralenex.test.presentation.view.TeachingSubjectView;
import com.dralenex.test.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the view and item callback interfaces so the presenters and adapters created with
 * "this" report back here, and acts as the refresh layout's delegate.
 */
public class FragmentInteractiveTeaching2 extends BaseLoadDataFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TeachingListTextBookView, TeachingSubjectView, TeachingPageItemView, TeachingGradeView {
    private LinearLayout ll_subjectparent;
    private TeachingListTextBookPresenter mTeachingListTextBookPresenter;
    private TextView tv_interactiongather;

    private LinearLayout ll_pointparent;
    private TextView tv_mygather;
    private RecyclerView rlv_teaching;
    private LinearLayout ll_grade;
    private LinearLayout ll_root;
    private TeachingPaperAdapter mTeachingPaperAdapter;

    private TeachingSubjectPresenter mTeachingSubjectPresenter;
    /**
     * Filled by initViewpager with image URLs; initViewpagePoint makes one dot per entry, so four
     * entries give four dots.
     */
    List<String> list = new ArrayList<>();
    private RecyclerView rlv_select;
    /**
     * Null until showPopUpWindow first runs, which is why closePopupWindow checks it before
     * dismissing.
     */
    private PopupWindow shaiXuanPopupWindow;
    /**
     * Must stay the same instance that was added to the activity's list, because onDestroyView
     * removes it by reference.
     */
    private DisplayActivity.KeyDownCallBack keyDownCallBack;

    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;
    private BGARefreshLayout rl_modulename_refresh;
    /**
     * True from showPopUpWindow until closePopupWindow.
     */
    boolean stopSlide = false;
    /**
     * subjectId is set by the first tab as soon as subjects arrive; gradeId stays null until a
     * grade is picked in the popup, and both are sent as they are.
     */
    String gradeId, subjectId;
    /**
     * Sent to the presenter as decimal strings, e.g. "0" and "30".
     */
    int pageNo = 0, pageSize = 30;
    /**
     * Grows only in loadListTextBookFailure: each failure appends 30 placeholder books, so after
     * two failures the adapter is given 60.
     */
    List<TeachingTextBook> totalList = new LinkedList<>();
    /**
     * 展示的fragment工厂方法
     */
    public static FragmentInteractiveTeaching2 newInstance() {
        // Takes no arguments and sets no Bundle, so the fragment carries no saved arguments.
        FragmentInteractiveTeaching2 fragmentInteractiveTeaching2 = new FragmentInteractiveTeaching2();
        return fragmentInteractiveTeaching2;
    }

    @Override
    protected void initView(View view, Bundle savedInceState) {
        // Views are looked up first, because every init helper below reads these fields.
        Log.e("互动教辅initView", "互动教辅initView");
        ToastUtil.showShortToast(getContext(), "互动教辅initView");
        ll_subjectparent = (LinearLayout) view.findViewById(R.id.ll_subjectparent);
        tv_interactiongather = (TextView) view.findViewById(R.id.tv_interactiongather);
        ll_pointparent = (LinearLayout) view.findViewById(R.id.ll_pointparent);
        tv_mygather = (TextView) view.findViewById(R.id.tv_mygather);
        rlv_teaching = (RecyclerView) view.findViewById(R.id.rlv_teaching);
        ll_grade = (LinearLayout) view.findViewById(R.id.ll_grade);
        // Stored on the inherited loadingView field rather than on one declared in this class.
        this.loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        rl_modulename_refresh = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);

        initRefreshLayout();
        // The textbook presenter is created before the subject load starts, because a subject
        // result goes straight to onSubjectSelected, which uses it.
        mTeachingSubjectPresenter = new TeachingSubjectPresenter(this);
        mTeachingListTextBookPresenter = new TeachingListTextBookPresenter(this);
        mTeachingSubjectPresenter.loadData();
        // initViewpager must run before initViewpagePoint, since the dot count comes from the URL
        // list it fills.
        initViewpager();
        initViewpagePoint();
        initPaper();
        tv_interactiongather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Swaps the two header styles and then replaces this fragment with FragmentMyTeaching
        // through the base class helpers.
        tv_mygather.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tv_mygather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_selected);
                tv_mygather.setTextColor(0xffffffff);

                tv_interactiongather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_no_selected);
                tv_interactiongather.setTextColor(Color.rgb(68, 138, 255));
                removeFragmentNotCloseActivity();
                addFragment(FragmentMyTeaching.newInstance());
            }
        });
        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUpWindow();
            }
        });
        // The back key closes the grade popup; the cast requires the hosting activity to be a
        // DisplayActivity, or a ClassCastException is thrown.
        keyDownCallBack = new DisplayActivity.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                ToastUtil.showShortToast(getContext(),"返回88");
                closePopupWindow();
            }
        };
        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().add(keyDownCallBack);

        rlv_teaching.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with zero deltas after a layout pass, so a
                // list shorter than its view counts as at the bottom here. Each such call sends a
                // request with the current grade, subject and paging values.
                if (isSlideToBottom(recyclerView)) {
                    ToastUtil.showLongToast(getContext(), "滑动到底部");
                    mTeachingListTextBookPresenter.loadData(gradeId, subjectId, pageNo + "", pageSize + "");

                }
            }
        });
    }

    /**
     * 是否已滑动到底部
     *
     * @param recyclerView
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // A null view is treated as not at the bottom.
        if (recyclerView == null) return false;
        // Visible height plus scrolled distance reaching total content height means the end is
        // shown: with range 2000 and extent 800, an offset of 1200 gives true and 1100 gives
        // false.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())//手指不能滑动
            return true;
        return false;
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Pull-down refresh is turned off, so only the load-more delegate call matters; setting
        // the delegate routes it to onBGARefreshLayoutBeginLoadingMore.
        this.rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);

        // The holder supplies the load-more footer's colours and image from app resources.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_f0f3f4);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * Does nothing if the popup was never built. Otherwise it clears stopSlide and undoes the
     * setCloseBack(true) made by showPopUpWindow. Both the back key and a grade choice call it.
     */
    void closePopupWindow() {
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
            stopSlide = false;
            ((DisplayActivity) getHoldingActivity()).setCloseBack(false);
        }
    }

    /**
     * @param list 科目列表
     */
    public void initSubject(List<TeachingSubject> list) {

        // The first child's layout params are taken before the views are cleared, so the container
        // must hold a TextView at index 0. The new tabs reuse that params object, so later calls
        // find one as long as the previous list was not empty.
        TextView child = (TextView) ll_subjectparent.getChildAt(0);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
        ll_subjectparent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // A final copy of the index for the listener; the listener reads the list parameter
            // when it is clicked.
            final int tempIndex = i;
            TextView textView = new TextView(getContext());
            // Uses the same dark and grey colours as setSubjectSelected, so the first tab starts
            // out looking selected.
            if (i == 0) {
                textView.setTextColor(Color.rgb(71, 71, 71));
            } else {
                textView.setTextColor(Color.rgb(153, 153, 153));
            }
            textView.setText(list.get(i).getSubjectName());
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(10.7f);
            // A tap loads that subject's textbooks and then recolours the tabs so the tapped one
            // is dark.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showShortToast(getContext(), list.get(tempIndex).getSubjectName());
                    onSubjectSelected(list.get(tempIndex).getSubjectName(), list.get(tempIndex).getSubjectId());
                    setSubjectSelected(tempIndex);
                }
            });
            ll_subjectparent.addView(textView, layoutParams);

        }
        // An empty list loads nothing. The first subject is shown as selected
        // (dark text above) and its textbooks are loaded at once, so the colours and the loaded
        // list agree from the start.
        if (!list.isEmpty()) onSubjectSelected(list.get(0).getSubjectName(), list.get(0).getSubjectId());

    }

    /**
     * Colours only the child at position dark; a position outside the child range leaves every tab
     * grey.
     */
    void setSubjectSelected(int position) {
        for (int i = 0; i < ll_subjectparent.getChildCount(); i++) {
            TextView textView = (TextView) ll_subjectparent.getChildAt(i);
            if (i == position) {
                textView.setTextColor(Color.rgb(71, 71, 71));
            } else {
                textView.setTextColor(Color.rgb(153, 153, 153));
            }
        }
    }

    /**
     * Storing subjectId here means later grade picks and bottom-of-list loads reuse this subject;
     * gradeId may still be null at this point.
     */
    void onSubjectSelected(String subject, String subjectId) {
        ToastUtil.showLongToast(getContext(), "科目:" + subject);
        this.subjectId = subjectId;

        mTeachingListTextBookPresenter.loadData(gradeId, subjectId, pageNo + "", pageSize + "");
    }

    /**
     * Gives every item a bottom gap and a left gap, except items at positions 0, 3, 6 and so on,
     * which start a row in the popup's three-column grids. With space = 10dp, position 4 gets a
     * 10dp left gap and position 3 gets none.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Item的间距
         */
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

    /**
     * The adapter gets this fragment as its item view, so a tapped textbook reaches
     * gotoPaperDetail.
     */
    public void initPaper() {
        mTeachingPaperAdapter = new TeachingPaperAdapter(getHoldingActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        rlv_teaching.setLayoutManager(layoutManager);
        rlv_teaching.setAdapter(mTeachingPaperAdapter);
        int space = DisplayUtil.dip2px(getContext(), 10);
        // The decoration here is FragmentDisplay's class, not the nested SpaceItemDecoration
        // above.
        rlv_teaching.addItemDecoration(new FragmentDisplay.SpaceItemDecoration(space));
        // This local list shadows the field of the same name, so the dot count is not affected.
        List<String> list = new ArrayList<String>();
        list.add("asd");
        list.add("243324");
        list.add("asd");
        list.add("243324");
        list.add("asd");
        list.add("243324");
    }

    public void initViewpagePoint() {
        // Like initSubject, it reads the params of a template child at index 0 before clearing, so
        // the layout must provide one.
        ImageView child = (ImageView) ll_pointparent.getChildAt(0);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
        ll_pointparent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(R.drawable.bg_viewpage_point);
            // Every dot shares this one params object; the left margin is set to 8dp converted to
            // pixels, and the other margins keep the template's values.
            layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 8), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            ll_pointparent.addView(imageView, layoutParams);
        }
    }

    /**
     * Turns the dot at the given index blue and resets all others; an index out of range leaves
     * them all in the plain style.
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

    void initViewpager() {
        // Clearing first keeps repeated calls from adding duplicate entries. In the shown code
        // only the number of entries is read.
        list.clear();
        list.add("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1491553782&di=c8a84bcb944d8ba5cf485001977d6d58&src=http://imgsrc.baidu.com/forum/pic/item/aa18972bd40735fa5ca553129e510fb30e2408c7.jpg");

        list.add("http://58pic.ooopic.com/58pic/15/19/56/91e58PIChRT.jpg");
        list.add("http://img.taopic.com/uploads/allimg/140313/234774-14031313454426.jpg");
        list.add("http://thumbs.dreamstime.com/z/%C1%B4%BD%D3%B7%FB%BA%C5-43475505.jpg");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactiveteaching2;
    }

    /**
     * 年级选择
     */
    void showPopUpWindow() {
        ((DisplayActivity) getHoldingActivity()).setCloseBack(true);

        stopSlide = true;
        mTeachingGradeAdapterXiaoxue = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterChuzhong = new TeachingGradeAdapter(getHoldingActivity(), this);
        mTeachingGradeAdapterGaozhong = new TeachingGradeAdapter(getHoldingActivity(), this);

        // Inflating with a null root drops the XML root's layout params, which is why the popup
        // size is set explicitly below.
        ll_root = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_teaching_grade, null);
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(ll_root);

        RecyclerView rlv_xiaoxue = (RecyclerView) ll_root.findViewById(R.id.rlv_xiaoxue);
        RecyclerView rlv_chuzhong = (RecyclerView) ll_root.findViewById(R.id.rlv_chuzhong);
        RecyclerView rlv_gaozhong = (RecyclerView) ll_root.findViewById(R.id.rlv_gaozhong);

        List<TeachingGrade> listxiaoxue = new ArrayList<>();
        listxiaoxue.add(new TeachingGrade("1", "一年级"));
        listxiaoxue.add(new TeachingGrade("2", "二年级"));
        listxiaoxue.add(new TeachingGrade("3", "三年级"));
        listxiaoxue.add(new TeachingGrade("4", "四年级"));
        listxiaoxue.add(new TeachingGrade("5", "五年级"));
        listxiaoxue.add(new TeachingGrade("6", "六年级"));
        List<TeachingGrade> listzhongxue = new ArrayList<>();
        listzhongxue.add(new TeachingGrade("7", "七年级"));
        listzhongxue.add(new TeachingGrade("8", "八年级"));
        listzhongxue.add(new TeachingGrade("9", "九年级"));

        List<TeachingGrade> listgaozhong = new ArrayList<>();
        listgaozhong.add(new TeachingGrade("10", "高一"));
        listgaozhong.add(new TeachingGrade("11", "高二"));
        listgaozhong.add(new TeachingGrade("12", "高三"));


        GridLayoutManager layoutManagerXiaoXue = new GridLayoutManager(getContext(), 3);
        GridLayoutManager layoutManagerChuzhong = new GridLayoutManager(getContext(), 3);
        GridLayoutManager layoutManagerGaozhong = new GridLayoutManager(getContext(), 3);

        rlv_xiaoxue.setLayoutManager(layoutManagerXiaoXue);
        rlv_chuzhong.setLayoutManager(layoutManagerChuzhong);
        rlv_gaozhong.setLayoutManager(layoutManagerGaozhong);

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
        // A non-null background is what lets PopupWindow react to outside touches on older
        // platform versions.
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        // Anchored to the window's decor view at the bottom; with both sizes at MATCH_PARENT it
        // covers the whole window.
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onTeachingGradeSelected(String gradeId, String gradename) {
        ToastUtil.showShortToast(getContext(), gradeId+":"+gradename);
        closePopupWindow();
        this.gradeId = gradeId;
        mTeachingListTextBookPresenter.loadData(this.gradeId, subjectId, pageNo + "", pageSize + "");
    }

    @Override
    public void loadGradeDataSuccess(List<TeachingGrade> data) {

    }

    @Override
    public void showTeachingSubjectError(String errorCode, String errorMsg) {
        // loadFailureSubject hides progress again; the repeated call has no further effect here.
        hideProgress();
        loadFailureSubject();
    }

    @Override
    public void onTeachingSubjectSelected(String subjectId, String subjectName) {

    }

    void loadFailureSubject() {
        // Builds four placeholder subjects with ids "0" to "3", the first named differently from
        // the other three. It runs them through initSubject, so the tabs and the first textbook
        // load still happen.
        ToastUtil.showShortToast(getContext(), "cewcwe");
        hideProgress();
        List<TeachingSubject> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                list.add(new TeachingSubject("0", "所有"));

            } else {
                list.add(new TeachingSubject("" + i, "数学"));

            }
        }
        initSubject(list);
    }

    @Override
    public void loadSubjectDataSuccess(List<TeachingSubject> data) {
        // Success and fallback take the same path, so the first subject is loaded either way.
        initSubject(data);
    }

    @Override
    public void onTeachingListTextBookSelected(TeachingTextBook data) {
    }

    @Override
    public void loadTeachingListTextBookDataSuccess(List<TeachingTextBook> data) {

    }

    /**
     * Passes the list straight to the adapter; in the failure path that is the same totalList
     * instance each time.
     */
    void initListTextBook(List<TeachingTextBook> datas) {
        mTeachingPaperAdapter.setData(datas);
    }

    /**
     * Builds 30 placeholder books with ids "0" to "29" and appends them to totalList before
     * showing the whole accumulated list.
     */
    void loadListTextBookFailure() {
        hideProgress();
        List<TeachingTextBook> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            TeachingTextBook teachingTextBook = new TeachingTextBook();
            teachingTextBook.setVcoin("10");
            teachingTextBook.setGiveUpCount("666");
            teachingTextBook.setLogoUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1491553782&di=c8a84bcb944d8ba5cf485001977d6d58&src=http://imgsrc.baidu.com/forum/pic/item/aa18972bd40735fa5ca553129e510fb30e2408c7.jpg");
            teachingTextBook.setModifyDate("2017-10-9 10:45");
            teachingTextBook.setSellCount("2345");
            teachingTextBook.setOwnerName("张三");
            teachingTextBook.setTextbookId(i + "");
            teachingTextBook.setTextbookName("数学专项练习" + i);
            list.add(teachingTextBook);
        }
        totalList.addAll(list);
        initListTextBook(totalList);
    }

    @Override
    public void showTeachingTextBookFailure(String errorCode, String errorMessage) {
        // Only this failure callback feeds the placeholder path.
        ToastUtil.showLongToast(getContext(), "集合教辅加载失败");
        loadListTextBookFailure();
    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {
        // putExtra with an object only compiles if TeachingTextBook is Serializable or Parcelable,
        // so that must stay true of the model.
        ToastUtil.showShortToast(getContext(), teachingTextBook.getTextbookName());
        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);
        intent.putExtra("teachingTextBook", teachingTextBook);
        getHoldingActivity().startActivity(intent);
    }

    @Override
    public void loadTeachingTextBookDataSuccess(List<TeachingTextBook> data) {
        initListTextBook(data);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        ToastUtil.showLongToast(getContext(), "fafsafsf");
        return true;
    }

    @Override
    public void onDestroyView() {
        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().remove(keyDownCallBack);
        super.onDestroyView();
    }
}
