/*
 * Shows the detail page of one purchasable textbook and drives its purchase, download, unzip,
 * local import and upgrade. The detail presenter's success callback fills the header, builds the
 * intro/catalogue pager, and then picks the next step from the purchase flag and the local
 * download record. That step is a download-URL request, a download, an unzip, or only a progress
 * query. Worker threads report back through the Handler with codes 1 to 6. The flags `update` and
 * `isClickMulu` are shared between those threads' results and the UI: one marks a user-started
 * upgrade, the other unlocks the catalogue tab.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.dralenex.test.data.storage.model.PaperDB;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.data.storage.util.DownloadTextbookDBUtil;
import com.dralenex.test.data.storage.util.LevelDBUtil;
import com.dralenex.test.data.storage.util.PaperDBUtil;
import com.dralenex.test.data.storage.util.QuestionDBUtil;
import com.dralenex.test.data.storage.util.UpdateQuestionUtil;
import com.dralenex.test.domain.model.StudentInfoCard;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.domain.model.TeachingdownloadUrl;
import com.dralenex.test.presentation.presenters.StudentInfoCardPresenter;
import com.dralenex.test.presentation.presenters.TeachingDetailPresenter;
import com.dralenex.test.presentation.presenters.TeachingDownloadUrlPresenter;
import com.dralenex.test.presentation.ui.BaseFragment;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.adapter.TeachingDetailFragmentViewpagerAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.util.Unzip;
import com.dralenex.test.presentation.ui.interactiveteaching.util.download.dowload.DownloadManager;
import com.dralenex.test.presentation.ui.interactiveteaching.util.download.dowload.OnDownload;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.popwindow.UpdateTextbookPopwindow;
import com.dralenex.test.presentation.ui.widget.teaching.DownloadProgressView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.StudentInfoCardView;
import com.dralenex.test.presentation.view.TeachingDetailView;
import com.dralenex.test.presentation.view.TeachingDownloadUrlView;
import com.dralenex.test.utils.ImageLoad.impl.GlideImageLoad;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.util.List;

/**
 * description ：教辅详情
 */

public class FragmentTeachingDetail extends BaseLoadDataFragment implements StudentInfoCardView, TeachingDownloadUrlView, TeachingDetailView {

    boolean analysisAndUpdateData;
    private LinearLayout ll_content;
    private TabLayout tabLayout;
    private ViewPager vp_about;
    private RelativeLayout rl_root;
    /**
     * The single popup reference shared by the buy popup, the insufficient-funds popup and the
     * activity key-down callback; each show call replaces it with a new PopupWindow.
     */
    private PopupWindow shaiXuanPopupWindow;
    private TextView tv_gold, tv_buynum, tv_target_population;
    private Button btn_confirm, btn_cancel, btn_success_confirm, btn_back;
    private RelativeLayout rl_buy_success_tip, rl_buy_root;
    private RelativeLayout rl_buy, rl_notSufficientFunds;
    private ImageView iv_pic;
    private TextView tv_papername, tv_owner, tv_updatetime;
    private View layoutBuy;
    /**
     * Null until the first detail load succeeds; showError checks it, and every later step reads
     * the textbook id and price from it.
     */
    TeachingDetail teachingDetail;
    private DownloadProgressView downloadProgressView;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. Worker
     * threads post codes here so that view changes run on that thread: 1 unzipping, 2 importing, 3
     * progress result, 4 clearing started, 5 reload detail, 6 loading done.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the view is gone, because the download and unzip threads
            // outlive it; pageIsExist drops them then.
            if (pageIsExist()) {
                switch (msg.what) {
                    case 1:
                        downloadProgressView.setUnzip();
                        break;
                    case 2:
                        downloadProgressView.setUpdate();
                        break;
                    case 3:
                        // The array comes from LevelDBUtil.queryTotalAndFinish: index 0 is the
                        // total and index 1 is the finished count.
                        int[] totalAndFinish = (int[]) msg.obj;
                        if (totalAndFinish != null) {
                            // For example, {40, 10} gives 10 * 1.0 / 40 = 0.25, shown as 25 with
                            // the status "10/40". With both values 0 the double division gives
                            // NaN, and the int cast turns that into 0.
                            int progress = (int) ((totalAndFinish[1] * 1.0 / totalAndFinish[0]) * 100);
                            String status = "已完成： " + totalAndFinish[1] + "/" + totalAndFinish[0];
                            downloadProgressView.setFinishProgressStatus(status, progress);
                        } else {
                            // A null result means no progress data, so the progress bar is hidden
                            // instead of filled.
                            downloadProgressView.setVisibility(View.GONE);
                        }
                        // The first progress result unlocks the catalogue tab;
                        // updateFinishProgress runs only after this has set isClickMulu.
                        setEnableClick();
                        // Index 1 is the catalogue tab, so its pages are refreshed only when it is
                        // on screen.
                        if (vp_about.getCurrentItem() == 1) {
                            mDetailFragmentViewpagerAdapter.notifyDataSetChanged();
                        }
                        // `update` is true only during an upgrade started from the header button.
                        // It is cleared here so the success toast and header-icon removal happen
                        // once per upgrade.
                        if (update) {
                            update = false;
                            hiddenRightImage();
                            ToastUtil.showLongToast(getContext(), "教辅升级成功！快来看看新内容吧！");
                        }
                        break;
                    case 4:
                        // Sent by the upgrade thread before it deletes the local record and data.
                        loadingView.startLoading("清除数据");
                        break;
                    case 5:
                        // After the local data is cleared, reloading the detail finds no download
                        // record, which makes the download-URL request again and restarts the
                        // whole chain.
                        teachingDetailPresenter.loadData(teachingTextBook.getTextbookId(), type);
                        break;
                    case 6:
                        // Sent by updateFinishProgress after its queryProgress call; the message
                        // queue is FIFO, so code 3 is handled before this one.
                        loadingView.finishLoading();
                        break;
                }
            }
        }
    };
    private TeachingTextBook teachingTextBook;
    /**
     * Read from the arguments; the value 2 opens the catalogue tab first (see
     * initViewPageAndTablayout), and the value is passed again to every detail reload.
     */
    private int type;
    private TextView tv_teaching_introduce;
    /**
     * Replaced by a new instance on each successful detail load, including the reload after an
     * upgrade.
     */
    private TeachingDetailFragmentViewpagerAdapter mDetailFragmentViewpagerAdapter;
    private RecyclerView rlv_select;
    private TeachingDetailPresenter teachingDetailPresenter;
    /**
     * Built at field initialisation so that onResume and onHiddenChanged can use it before
     * initView has run.
     */
    private StudentInfoCardPresenter mStudentInfoCardPresenter = new StudentInfoCardPresenter(this);
    private TeachingDownloadUrlPresenter mTeachingDownloadUrlPresenter;

    /**
     * The textbook travels as a Serializable argument, so it is restored with the fragment;
     * initView reads both values back under the same keys.
     */
    public static FragmentTeachingDetail newInstance(TeachingTextBook teachingTextBook, int type) {
        FragmentTeachingDetail fragmentTeachingDetail = new FragmentTeachingDetail();
        Bundle bundle = new Bundle();
        bundle.putSerializable("teachingTextBook", teachingTextBook);
        bundle.putInt("type", type);
        fragmentTeachingDetail.setArguments(bundle);
        return fragmentTeachingDetail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teachingdetail;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Header and loading view come first, because later steps (title, right-hand button,
        // loading messages) use them.
        initHeadView(R.id.action_bar_header);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        showBackBtn();
        setBackEvent();
        // Without arguments teachingTextBook stays null, and the detail request below needs its
        // id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teachingTextBook = (TeachingTextBook) bundle.getSerializable("teachingTextBook");
            type = bundle.getInt("type");
        }
        setActionTitle("教辅详情");

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        vp_about = (ViewPager) view.findViewById(R.id.vp_about);
        rl_buy = (RelativeLayout) view.findViewById(R.id.rl_buy);
        iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        tv_papername = (TextView) view.findViewById(R.id.tv_papername);
        tv_owner = (TextView) view.findViewById(R.id.tv_owner);
        tv_updatetime = (TextView) view.findViewById(R.id.tv_updatetime);
        tv_gold = (TextView) view.findViewById(R.id.tv_gold);
        tv_buynum = (TextView) view.findViewById(R.id.tv_buynum);
        tv_target_population = (TextView) view.findViewById(R.id.tv_target_population);
        layoutBuy = view.findViewById(R.id.layout_buy);
        downloadProgressView = (DownloadProgressView) view.findViewById(R.id.layout_download);
        // Hidden until a download URL arrives or an upgrade starts.
        downloadProgressView.setVisibility(View.GONE);
        mTeachingDownloadUrlPresenter = new TeachingDownloadUrlPresenter(this);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ((ActivityTeachingDetail) getHoldingActivity()).mKeyDownCallBackList.add(new ActivityTeachingDetail.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                // Acts only while a popup is showing: it dismisses the popup and resets the
                // activity's close-back flag, which each show method sets to true.
                if (shaiXuanPopupWindow != null && shaiXuanPopupWindow.isShowing()) {
                    shaiXuanPopupWindow.dismiss();
                    ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                }
            }
        });
        teachingDetailPresenter = new TeachingDetailPresenter(this);
        // The detail request starts the whole flow; loadTeachingDetailDataSuccess continues it.
        teachingDetailPresenter.loadData(teachingTextBook.getTextbookId(), type);
    }

    /**
     * Fills the header from the loaded detail and wires the buy button; each text field is set
     * only when its value is non-empty, so empty values leave the layout defaults.
     */
    private void setData() {
        // A price of "0", ignoring surrounding spaces and case, is shown as the free label instead
        // of a coin amount.
        if (teachingDetail.getVcoin().trim().equalsIgnoreCase("0")) {
            tv_gold.setText("免费");
        } else {
            tv_gold.setText(teachingDetail.getVcoin() + "金币");
        }
        tv_buynum.setText("购买人数:" + teachingTextBook.getSellCount());
        rl_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Compares the cached coin balance with the integer price. For example, 120 coins
                // against "100" opens the buy popup, and 50 coins against "100" opens the
                // insufficient-funds popup.
                if (SampleApplicationLike.getCoins() >= Integer.parseInt(teachingDetail.getVcoin())) {
                    Log.e("购买", "金币充足");
                    showBuyPopUpWindow();
                } else {
                    Log.e("购买", "金币不充足");
                    showNotSufficientFundsPopUpWindow();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        if (!StringUtils.isEmpty(teachingDetail.getLogoUrl())) {
            GlideImageLoad.getInstance().setImage(teachingDetail.getLogoUrl(), iv_pic);
        }
        if (!StringUtils.isEmpty(teachingDetail.getTextbookName())) {
            tv_papername.setText(teachingDetail.getTextbookName());
        }
        if (!StringUtils.isEmpty(teachingDetail.getOwnerName())) {
            tv_owner.setText("组题人：" + teachingDetail.getOwnerName() + "老师");
        }
        if (!StringUtils.isEmpty(teachingDetail.getModifyDate())) {
            tv_updatetime.setText("更新时间：" + teachingDetail.getModifyDate());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the coin balance each time the hidden state changes, so the next buy check
        // uses a current value.
        mStudentInfoCardPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    @Override
    public void showNodata() {
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides refreshing coins, re-queries import progress; updateFinishProgress does this
        // only once the catalogue is already unlocked.
        mStudentInfoCardPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
        updateFinishProgress();
    }

    @Override
    public void showProgress() {
        // Progress requests from presenters are turned into a hide, so no progress indicator is
        // shown for them.
        hideProgress();
    }

    /**
     * 初始化viewPage和tablayout
     */
    void initViewPageAndTablayout() {
        // The two titles fix the page order: index 0 is the introduction and index 1 is the
        // catalogue, which the handler and the type check rely on.
        mDetailFragmentViewpagerAdapter = new TeachingDetailFragmentViewpagerAdapter(getChildFragmentManager(), new String[]{"介绍", "目录"});
        mDetailFragmentViewpagerAdapter.setTeachingDetail(teachingDetail);
        tabLayout.setupWithViewPager(vp_about);
        vp_about.setAdapter(mDetailFragmentViewpagerAdapter);
        vp_about.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                // Passes the current unlock flag to the catalogue page each time it is selected,
                // because the flag can change after the page was created.
                BaseFragment baseFragment = (BaseFragment) mDetailFragmentViewpagerAdapter.getItem(i);
                if (baseFragment instanceof FragmentIntroduCecatalogue) {
                    ((FragmentIntroduCecatalogue) baseFragment).setClick(isClickMulu);
                }
                mDetailFragmentViewpagerAdapter.notifyDataSetChanged();
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Type 2 opens the catalogue tab first.
        if (type == 2) {
            vp_about.setCurrentItem(1);
        }
    }

    /**
     * Entry point after the detail loads. If the textbook is bought, it picks the next step from
     * the local record: no record means request a download URL; a finished download with a fully
     * imported paper means only show progress; a finished but not extracted download means unzip
     * and import; a finished and extracted download means import only; any other record means
     * download again from the stored URL.
     */
    @Override
    public void loadTeachingDetailDataSuccess(TeachingDetail teachingDetail) {
        if (pageIsExist()) {
            this.teachingDetail = teachingDetail;
            setData();
            initViewPageAndTablayout();
            if (teachingDetail.isBuy()) {
                layoutBuy.setVisibility(View.GONE);
                PaperDB paperDB = PaperDBUtil.queryQuestionInfoByTextkBookId(teachingDetail.getTextbookId());
                // An upgrade is offered only when a local paper exists and its version is older.
                // For example, latest 3 against local 2 shows the download icon; with no local
                // paper nothing is offered.
                if (paperDB != null&&teachingDetail.getLastestVersion()>paperDB.getVersion()) {
                    showTvRight();
                    setHeaderRigtImage(R.mipmap.download);
                }

                // The right-hand header click is wired for every bought textbook, but the button
                // is shown only when the version check above passes.
                setTVRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        updateTextbook();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                //是否下载
                DownloadTextbook downloadTextbook = DownloadTextbookDBUtil.queryDownloadTextbook(teachingDetail.getTextbookId());
                if (downloadTextbook == null) {//本地还没有这个试卷  需要先去调用下载接口
                    mTeachingDownloadUrlPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), teachingDetail.getTextbookId(), UserInfoUtil.instance().getUserName());
                } else if (downloadTextbook.isDownload() && !StringUtils.isEmpty(downloadTextbook.getDownloadPath())) {
                    // A separate query of the same paper, used for the fully imported flag.
                    PaperDB paperDBDb = PaperDBUtil.queryQuestionInfoByTextkBookId(teachingDetail.getTextbookId());
                    if (paperDBDb != null && paperDBDb.isFinishUpdateAll()) {//已经完成更新试卷
                        setEnableClick();
                        updateFinishProgress();
                    } else {
                        // An empty extracted-directory path means the archive was downloaded but
                        // never unpacked successfully.
                        if (!isUnZip(downloadTextbook)) {
                            unzipAndUpdate(teachingDetail.getTextbookId());
                        } else{
                            // Extraction already happened, so this thread skips unzipping: it
                            // posts the importing state, imports and reports progress.
                            new Thread(){
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(2);
                                    update();
                                    queryProgress();
                                }
                            }.start();
                        }
                    }
                } else {
                    // A record exists but is not marked downloaded or has no path, so the download
                    // is restarted from the stored URL.
                    download(downloadTextbook.getDownloadUrl(), downloadTextbook.getTextbookId());
                }
            } else {//没有买过
                layoutBuy.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True when an extracted directory has been stored for the record; unZip stores one only when
     * the archive unpacks to exactly one directory.
     */
    private boolean isUnZip(DownloadTextbook downloadTextbook) {
        return !StringUtils.isEmpty(downloadTextbook.getDownloadPathDir());
    }


    @Override
    public void onTeachingDetail(TeachingDetail teachingDetail) {

    }

    @Override
    public void commitError(String errors, String msg) {
        super.commitError(errors, msg);
    }


    /**
     * Inflates the buy layout into a full-screen popup anchored to the activity's decor view. It
     * marks the activity with setCloseBack(true) so the key callback can close the popup.
     */
    void showBuyPopUpWindow() {
        ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(true);
        rl_root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_buy_teaching, null);
        // Kept in fields so that showBuySuccess can later switch this popup from the confirm panel
        // to the success tip.
        rl_buy_success_tip =  (RelativeLayout)rl_root.findViewById(R.id.rl_buy_success_tip);
        rl_buy_root = (RelativeLayout)rl_root.findViewById(R.id.rl_buy_root);
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(rl_root);
        btn_confirm = (Button)rl_root.findViewById(R.id.btn_confirm);
        btn_cancel = (Button)rl_root.findViewById(R.id.btn_cancel);
        btn_success_confirm = (Button)rl_root.findViewById(R.id.btn_success_confirm);
        btn_back = (Button)rl_root.findViewById(R.id.btn_back);
        TextView tv_gold = (TextView)rl_root.findViewById(R.id.tv_gold1);
        if (!StringUtils.isEmpty(teachingDetail.getVcoin())) {
            tv_gold.setText(teachingDetail.getVcoin() + "金币");
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                shaiXuanPopupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Confirm does not dismiss the popup: it hides the page's buy bar and requests the
        // download URL, and the success callback then swaps the popup to its success tip.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                layoutBuy.setVisibility(View.GONE);
                mTeachingDownloadUrlPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), teachingTextBook.getTextbookId(), UserInfoUtil.instance().getUserName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        btn_success_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                shaiXuanPopupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                shaiXuanPopupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set, which PopupWindow uses for its outside-touch dismissal.
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以点击
        shaiXuanPopupWindow.setOutsideTouchable(true);
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 没有详情数据的时候才显示错误
     *
     * @param errors
     * @param msg
     */
    @Override
    public void showError(String errors, String msg) {
        if (teachingDetail == null) {
            super.showError(errors, msg);
        }
    }

    /**
     * Reuses the buy layout but hides the confirm panel and shows the insufficient-funds panel.
     * The success-tip views are held only in locals here, so showBuySuccess keeps using whatever
     * the buy popup last stored.
     */
    void showNotSufficientFundsPopUpWindow() {
        ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(true);
        rl_root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_buy_teaching, null);
        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(rl_root);
        btn_confirm = (Button)rl_root.findViewById(R.id.btn_confirm);
        btn_cancel = (Button)rl_root.findViewById(R.id.btn_cancel);
        RelativeLayout rl_buy_root = (RelativeLayout)rl_root.findViewById(R.id.rl_buy_root);
        RelativeLayout layout = (RelativeLayout) rl_root.findViewById(R.id.rl_buy_success_tip);
        Button btn_back = (Button) rl_root.findViewById(R.id.btn_back);
        TextView tv_gold = (TextView)rl_root.findViewById(R.id.tv_gold);
        rl_notSufficientFunds = (RelativeLayout) rl_root.findViewById(R.id.rl_notSufficientFunds);
        rl_buy_root.setVisibility(View.GONE);
        rl_notSufficientFunds.setVisibility(View.VISIBLE);

        // Reads the id tv_gold from the popup layout, not the tv_gold1 id used by the buy popup;
        // the local hides the field of the same name.
        tv_gold.setText(teachingDetail.getVcoin() + "金币");

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                shaiXuanPopupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                shaiXuanPopupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Dismisses the popup and then sends the same download-URL request as the buy confirm.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((ActivityTeachingDetail) getHoldingActivity()).setCloseBack(false);
                shaiXuanPopupWindow.dismiss();
                mTeachingDownloadUrlPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), teachingTextBook.getTextbookId(), UserInfoUtil.instance().getUserName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以点击
        shaiXuanPopupWindow.setOutsideTouchable(true);
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * A failed URL request ends any pending upgrade by clearing `update`, so the upgrade dialog
     * can start a new one.
     */
    @Override
    public void showTeachingDownloadUrlError(String errorCode, String errorMsg) {
        hideProgress();
        update = false;
        super.commitError(errorCode, errorMsg);
    }

    /**
     * Both fields are null if the buy popup was never built, as when the URL is requested straight
     * from a detail load; the checks make the call a no-op then.
     */
    void showBuySuccess() {
        if (rl_buy_root != null) {
            rl_buy_root.setVisibility(View.GONE);
        }
        if (rl_buy_success_tip != null) {
            rl_buy_success_tip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The success tip appears only for a purchase; during an upgrade `update` is true and the tip
     * is skipped. Either way the download starts at once.
     */
    @Override
    public void loadSubjectDataSuccess(TeachingdownloadUrl teachingdownloadUrl) {
        if (!update) {
            showBuySuccess();
        }
        downloadProgressView.setVisibility(View.VISIBLE);
        download(teachingdownloadUrl.getDownloadUrl(), teachingdownloadUrl.getTextbookId());
    }

    private void download(String url, String textbookId) {
        // The download callbacks update the progress view directly, and a finished file hands off
        // to unzipAndUpdate with the captured textbook id.
        DownloadManager.instance(getContext()).startDownload(url, null, null, new OnDownload() {

            @Override
            public void onDownloading(String url, int finished) {
                downloadProgressView.setDownload();
                downloadProgressView.setProgress(finished);
            }

            @Override
            public void onDownloadFinished(File downloadFile) {
                unzipAndUpdate(textbookId);
            }
        });
    }


    /**
     * 解压Zip包并且更新答案
     *
     * @param textbookId
     */
    public void unzipAndUpdate(final String textbookId) {
        // Runs on a worker thread because extraction and the database import block; each UI change
        // goes through the handler. On success the order is: importing state, import, then
        // progress query, which ends with code 3.
        new Thread() {
            @Override
            public void run() {
                // If the page has gone by the time the thread starts, nothing is extracted or
                // imported.
                if (pageIsExist()) {
                    handler.sendEmptyMessage(1);
                    if (!unZip(textbookId)) {
                        ToastUtil.showLongToast(getContext(), "解压缩失败，请稍后再试");
                    } else {
                        handler.sendEmptyMessage(2);
                        update();
                        queryProgress();
                    }
                }

            }
        }.start();
    }


    /**
     * 更新数据
     */
    private void updateFinishProgress() {
        // Only runs once the catalogue is unlocked, so the first visit never shows this loading
        // spinner. The query runs off the main thread, and code 6 ends the spinner after code 3
        // has delivered the result.
        if (isClickMulu) {
            loadingView.startLoading();
            new Thread() {
                @Override
                public void run() {
                    queryProgress();
                    handler.sendEmptyMessage(6);
                }
            }.start();
        }

    }

    /**
     * 查询进度
     */
    private void queryProgress() {
        // Runs on worker threads and posts its result as code 3, carrying the total/finished pair
        // or null.
        int[] totalAndFinish = LevelDBUtil.queryTotalAndFinish(teachingDetail.getTextbookId());
        Message message = handler.obtainMessage();
        message.obj = totalAndFinish;
        message.what = 3;
        handler.sendMessage(message);
    }

    /**
     * Unpacks the archive recorded for the textbook next to itself and reports success. Success
     * only requires that no exception was thrown. The extracted directory is recorded only when
     * the archive yields exactly one directory.
     */
    private boolean unZip(String textbookId) {
        boolean isSuccess = false;
        // The path comes from the stored download record, so the record must exist before this
        // runs.
        final String path = DownloadTextbookDBUtil.queryDownloadTextbook(textbookId).getDownloadPath();
        // 解压缩
        File file = new File(path);
        // A missing file or a directory at that path leaves the result false without trying to
        // extract.
        if (file.exists() && !file.isDirectory()) {
            try {
                // The archive password depends on the configured API host: a matching host gets
                // the second value, and every other host gets the first.
                String passport = "ZIP_PASSWORD_PLACEHOLDER";
                if (ApiConstant.HOST.contains("http://203.0.113.10:8010/prapp-admin-server")) {
                    passport = "TEST_ZIP_PASSWORD_PLACEHOLDER";
                }

                // Extracts into the archive's parent directory and returns the top-level entries.
                File[] files = Unzip.unzip(file, file.getParent(), passport);
                // 题库的答案和解析
                if (files != null && files.length == 1 && files[0].isDirectory()) {
                    // The static directory shared with UpdateQuestionUtil is set, and the same
                    // path is saved on the record, which is what isUnZip checks later.
                    UpdateQuestionUtil.BOOK_DIR = files[0].getAbsolutePath();
                    DownloadTextbookDBUtil.updateDownloadTextbookById(textbookId, UpdateQuestionUtil.BOOK_DIR);
                }

                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * True from confirming the upgrade dialog until the upgrade's first progress result or a URL
     * error; it blocks a second upgrade and suppresses the purchase tip.
     */
    private boolean update = false;

    /**
     * Imports the extracted textbook into the database. The shared static directory is pointed at
     * this textbook's extracted folder before the paper is read and its questions updated. The
     * paper id returned by the read is passed to the question update.
     */
    private void update() {
        UpdateQuestionUtil.BOOK_DIR = DownloadTextbookDBUtil.queryDownloadTextbook(teachingDetail.getTextbookId()).getDownloadPathDir();
        String paperId = PaperDBUtil.readPaperFromSDTODB();
        UpdateQuestionUtil.update(paperId);
    }


    /**
     * 设置可以点击
     */
    private void setEnableClick() {
        // Sets the flag and pushes it to the current adapter, so pages created after this use the
        // unlocked state.
        isClickMulu = true;
        mDetailFragmentViewpagerAdapter.setClick(isClickMulu);
    }


    public void startProgressDialog() {

    }

    public void stopProgressDialog() {

    }

    /**
     * Reset to false at the start of an upgrade and set to true again by the next progress result.
     */
    private boolean isClickMulu;//目录是否可以点击

    private void updateTextbook() {
        // Confirming the dialog starts an upgrade: the local download record and data for this
        // textbook are cleared off the main thread, then the detail is reloaded, which downloads
        // and imports the textbook again.
        UpdateTextbookPopwindow popupWindow = new UpdateTextbookPopwindow(getActivity(), true, new UpdateTextbookPopwindow.SureCallBack() {
            @Override
            public void sureOnclick() {
                // A tap while an upgrade is running is ignored.
                if (!update) {
                    update = true;
                    isClickMulu = false;
                    //更新试卷
                    downloadProgressView.setVisibility(View.VISIBLE); //显示progress
                    new Thread() {
                        @Override
                        public void run() {
                            // Code 4 shows the clearing spinner before the deletes, and code 5
                            // triggers the reload only after they have finished.
                            handler.sendEmptyMessage(4);
                            // Deleting the download record means the next detail load takes the
                            // no-record path and requests a fresh download URL.
                            DownloadTextbookDBUtil.deleteById(teachingDetail.getTextbookId());
                            UpdateQuestionUtil.clearALlData(teachingDetail.getTextbookId());
                            // The question count after clearing is only logged, as a check that
                            // the data is gone.
                            List<QuestionDB> list = QuestionDBUtil.queryAll(teachingDetail.getTextbookId());
                            if (list != null) {
                                Log.v("QuestionDBUtil.queryAll", list.size() + "个题");
                            }
                            handler.sendEmptyMessage(5);
                        }
                    }.start();
                }
            }
        });
        popupWindow.showCenterInScreen(getView());
    }

    private void showUpdateResult() {
    }

    @Override
    public void loadDataSuccess(StudentInfoCard studentInfoCard) {
        // The server sends the coin count as a string; it is parsed into the application-wide
        // balance that the buy button compares against the price.
        SampleApplicationLike.setCoins(Integer.parseInt(studentInfoCard.getVcoinCount()));
    }
}
