/*
 * Shows the chapter list for interactive teaching and routes a tap either to the questions or to a
 * finished chapter's result page. initView shows a spinner and starts a background thread that
 * runs PaperDBUtil.readPaperFromSDTODB and UpdateQuestionUtil.update("1"). The thread then
 * messages the handler, which stops the spinner and asks InteractLevelsPresenter to load "1". The
 * presenter's list arrives in loadSuccess, which fills the adapter.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.util.PaperDBUtil;
import com.dralenex.test.data.storage.util.UpdateQuestionUtil;
import com.dralenex.test.presentation.presenters.InteractLevelsPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractLevelsAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.presentation.ui.interactiveteaching.viewholder.InteractLevelsHolder;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.view.InteractLevelsView;

import java.util.List;

public class InteractLevels extends BaseLoadDataFragment implements InteractLevelsView,
        InteractLevelsHolder.OnItemClick {

    public static InteractLevels newInstance() {
        InteractLevels interactLevels = new InteractLevels();
        return interactLevels;
    }

    RecyclerView recyclerView;

    InteractLevelsPresenter presenter;
    InteractLevelsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_levels;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("目录");
        setBackEvent();
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        recyclerView = (RecyclerView) view.findViewById(R.id.ryv);
        adapter = new InteractLevelsAdapter(getContext());
        // The fragment is the item click listener, so adapter taps come back to gotoQuestions or
        // gotoResult.
        adapter.setOnItemClick(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new InteractLevelsPresenter(this);
        loadingView.startLoading();
        // The storage import runs off the calling thread, and the presenter load waits until it is
        // done.
        new Thread() {
            @Override
            public void run() {
                PaperDBUtil.readPaperFromSDTODB();
                UpdateQuestionUtil.update("1");
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * A Handler created with no Looper argument is bound to the Looper of the thread that
     * constructs the fragment. That is why the loading view and presenter calls here run on that
     * thread, not on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingView.finishLoading();
            presenter.loadData("1");
        }
    };

    @Override
    public void gotoQuestions(InteractChapter interactLevel, int currentIndex) {
        // getQuestionCount() is parsed with Integer.valueOf, so a count that is not a number
        // throws NumberFormatException.
        addFragment(InteractQuestions.newInstance("1", interactLevel.getChapterId(),
                Integer.valueOf(interactLevel.getQuestionCount()), currentIndex, interactLevel.getChapterName(), ""));
    }

    @Override
    public void gotoResult(InteractChapter interactChapter) {
        // Opens the result page with commitResult false, so no commit or experience request is
        // made there.
        addFragment(FragmentInteractResult.newInstance(interactChapter.getChapterId(), interactChapter.getChapterName(), "", false));
    }

    @Override
    public void loadSuccess(List<InteractChapter> levels) {
        // A null or empty list leaves the adapter as it was and shows a long toast instead.
        if (levels != null && levels.size() != 0) {
            adapter.setData(levels);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showLongToast(getContext(), "没有数据");
        }
    }
}
