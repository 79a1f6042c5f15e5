/*
 * Shows a textbook's chapter catalogue in a divided vertical list, with the chapters, textbook id
 * and isClick flag taken from the fragment arguments in initView. When isClick is true, a
 * clickable InteractLevelsAdapter is installed and the catalogue is fetched through
 * TeachingCatalogImpl on every resume. Otherwise, the chapters passed in are shown through
 * InteractChapterNotBuyAdapter. Chapter clicks come back through gotoQuestions and gotoResult and
 * push a questions or result fragment, passing imgDir from the downloaded-textbook record. A
 * key-down callback registered with the holding ActivityTeachingDetail dismisses the purchase
 * popup, and onDestroyView unregisters it.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dralenex.test.R;
import com.dralenex.test.data.repository.TeachingDetailRepositoryImpl;
import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.dralenex.test.data.storage.util.DownloadTextbookDBUtil;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.TeachingCatalogImpl;
import com.dralenex.test.presentation.ui.BaseLoadDataFragmentSaveStatus;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractChapterNotBuyAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractLevelsAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.FragmentInteractResult;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.InteractQuestions;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.ui.interactiveteaching.viewholder.InteractLevelsHolder;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.threading.MainThreadImpl;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentIntroduCecatalogue extends BaseLoadDataFragmentSaveStatus implements InteractLevelsHolder.OnItemClick {

    private LinearLayout imgBtn_back;
    private RelativeLayout rl_jieshao;
    private RecyclerView rlv_catalogue,rlv_select;
    private RelativeLayout  rl_root;
    private InteractLevelsAdapter adapter;
    private InteractChapterNotBuyAdapter notBuyAdapter;

    private PopupWindow shaiXuanPopupWindow;
    private ActivityTeachingDetail.KeyDownCallBack keyDownCallBack;
    ArrayList<InteractChapter> datas;

    private String textbookId;
    private String imgDir;
    /**
     * The value comes from the arguments in initView and chooses the adapter there; setClick can
     * change it later.
     */
    boolean isClick;//显示还是未购买

    /**
     * The values go into the arguments bundle, so they survive fragment re-creation and are read
     * back in initView under the same three keys.
     */
    public static FragmentIntroduCecatalogue newInstance(String textbookId,ArrayList<InteractChapter> datas,boolean isClick) {
        FragmentIntroduCecatalogue fragment = new FragmentIntroduCecatalogue();
        Bundle args = new Bundle();
        args.putParcelableArrayList("Chapters", datas);
        args.putString("textbookId",textbookId);
        args.putBoolean("isClick",isClick);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the arguments with the same keys as newInstance. Because they are only read in
     * initView, new values take effect when the view is next created.
     */
    public void setData(String textbookId,ArrayList<InteractChapter> datas,boolean isClick){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Chapters", datas);
        bundle.putString("textbookId",textbookId);
        bundle.putBoolean("isClick",isClick);
        this.setArguments(bundle);
    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if(arg != null){
            datas = arg.getParcelableArrayList("Chapters");
            textbookId = arg.getString("textbookId");
            isClick = arg.getBoolean("isClick");
        }
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                loadData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rlv_catalogue = (RecyclerView) view.findViewById(R.id.rlv_catalogue);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlv_catalogue.setLayoutManager(layoutManager);
        rlv_catalogue.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.color_light_gray))
                .sizeResId(R.dimen.divider)
                .build());
        // In the clickable case, the adapter starts empty and onResume fills it through loadData.
        // In the other case, the chapters from the arguments are shown at once and no request is
        // made.
        if(isClick){
            adapter = new InteractLevelsAdapter(getContext());
            adapter.setOnItemClick(this);
            rlv_catalogue.setAdapter(adapter);
        }else{
            notBuyAdapter = new InteractChapterNotBuyAdapter(getContext());
            rlv_catalogue.setAdapter(notBuyAdapter);
            notBuyAdapter.setData(datas);
        }
        // Any key-down reported by the activity closes the popup if it is showing. The callback is
        // kept in a field so onDestroyView can remove the same instance from the activity's list.
        keyDownCallBack = new ActivityTeachingDetail.KeyDownCallBack() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                if(shaiXuanPopupWindow!=null && shaiXuanPopupWindow.isShowing()){
                    shaiXuanPopupWindow.dismiss();
                }
            }
        };
        ((ActivityTeachingDetail)getHoldingActivity()).mKeyDownCallBackList.add(keyDownCallBack);

        // If the textbook has no download record, imgDir stays null and null is what the questions
        // and result fragments receive.
        DownloadTextbook downloadTextbook = DownloadTextbookDBUtil.queryDownloadTextbook(textbookId);
        if(downloadTextbook!=null){
            imgDir = downloadTextbook.getDownloadPathDir();
        }
    }

    /**
     * Only an actual change triggers work. The loadingView check skips loading before initView has
     * run, because loadData uses loadingView and rlv_catalogue.
     */
    public void setClick(boolean isClick) {
        if(this.isClick != isClick){
            this.isClick = isClick;
            if(loadingView!=null){
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the clickable catalogue, for example after returning
        // from a questions or result fragment.
        if(isClick){
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the activity from calling into a fragment whose view is gone.
        // The null check on the field makes a second call harmless.
        if(keyDownCallBack != null && getHoldingActivity() != null){
            ((ActivityTeachingDetail)getHoldingActivity()).mKeyDownCallBackList.remove(keyDownCallBack);
            keyDownCallBack = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cecatalogue;
    }

    /**
     * The popup is inflated from view_buy_teaching and sized to fill the screen, then shown at the
     * bottom of the activity's decor view. It is stored in shaiXuanPopupWindow so the key-down
     * callback can dismiss it.
     */
    void showPopUpWindow() {
        ((ActivityTeachingDetail)getHoldingActivity()).setCloseBack(true);
        rl_root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_buy_teaching, null);

        shaiXuanPopupWindow = new PopupWindow(getContext());
        shaiXuanPopupWindow.setContentView(rl_root);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void gotoQuestions(InteractChapter interactLevel,int pos) {
        // pos is the clicked item's position as reported by the adapter, and it is forwarded
        // unchanged to InteractQuestions.
        addFragment(InteractQuestions.newInstance(interactLevel.getTextbookId(),interactLevel.getChapterId(),Integer.valueOf(interactLevel.getQuestionCount()),pos,interactLevel.getChapterName(),imgDir));
    }

    @Override
    public void gotoResult(InteractChapter interactChapter) {
        addFragment(FragmentInteractResult.newInstance(interactChapter.getChapterId(),interactChapter.getChapterName(),imgDir,false));
    }

    /**
     * Runs the catalogue interactor for textbookId with the main-thread executor, so the callbacks
     * touch views. A failure only hides the spinner and leaves the current list in place.
     */
    private void loadData(){
        loadingView.startLoading();
        TeachingCatalogImpl  impl = new TeachingCatalogImpl(MainThreadImpl.getInstance(),new TeachingDetailRepositoryImpl(), new PresenterCallBack<List<InteractChapter>>() {
            @Override
            public void onFailed(String errors, String msg) {
                loadingView.finishLoading();
            }

            @Override
            public void onSucceed(List<InteractChapter> obj) {
                loadingView.finishLoading();
                //未购买状态下创建的页面没有可点击的适配器
                if(adapter == null){
                    adapter = new InteractLevelsAdapter(getContext());
                    adapter.setOnItemClick(FragmentIntroduCecatalogue.this);
                }
                adapter.setData(obj);
                // Setting the adapter again is needed because the list may still hold the
                // not-bought adapter from initView; on success, the clickable adapter always ends
                // up shown.
                rlv_catalogue.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        },textbookId);
        impl.execute();
    }

}
