/*
 * Shows the answer history of one lesson practice, with links to ranks and per-question analysis.
 * newInstance packs ids and display strings into the arguments; initView unpacks them, builds the
 * title, wires up the list and buttons, creates PraticeHistoryPresenter and starts the first load.
 * commitSuccess fills the adapter and sets the bottom button text from the score and from whether
 * the presenter has another practice. That button either closes this fragment or asks the host
 * activity, through HomeWorkView, to continue with the next practice. Row taps and the rank link
 * open further fragments built from data the presenter holds.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.LessonCommitPractice;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.presentation.presenters.PraticeHistoryPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.HistoryPaperAdapter;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.HomeWorkView;
import com.dralenex.test.presentation.view.PraticeHistoryView;
import com.dralenex.test.utils.StringUtils;

/**
 * 查看作业报告列表
 */
public class FragmentHistoryPaper extends BaseLoadDataFragment implements PraticeHistoryView,
        RecyclerItemOnclick {

    private String registId;

    RecyclerView recyclerView;

    private PraticeHistoryPresenter praticeHistoryPresenter;

    String clazzId;

    String lessonId;

    String typeId;

    String levelId;

    //显示你的等级
    String typeLevel;

    HistoryPaperAdapter adapter;

    TextView tvMoreQuestions;

    String title;

    View layoutMoreQuestions;

    String removeLastResult;

    String studentId;

    private View LayoutSeeMoreRanks;

    private ImageView img;

    HomeWorkView homeWorkView;

    public static FragmentHistoryPaper newInstance(String registId, String clazzId, String lessonId, String
            typeId, String levelId, String
                                                           removeLastResult, String typeLevel, String title, LessonCommitPractice
                                                   lessonCommitPractice) {
        FragmentHistoryPaper fragment = new FragmentHistoryPaper();
        Bundle args = new Bundle();
        args.putString("clazzId", clazzId);
        args.putString("lessonId", lessonId);
        args.putString("typeId", typeId);
        args.putString("levelId", levelId);
        args.putString("typeLevel", typeLevel);
        args.putString("removeLastResult", removeLastResult);
        args.putString("registId", registId);
        args.putString("title", title);
        args.putSerializable("lessonCommitPractice", lessonCommitPractice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement HomeWorkView, otherwise this cast throws
        // ClassCastException on attach.
        homeWorkView = (HomeWorkView) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_paper;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initHeadView(R.id.action_bar_header);

        setBackEvent();

        // Without arguments every id and label stays null and is passed to the presenter as null.
        Bundle args = getArguments();
        if (args != null) {
            clazzId = args.getString("clazzId");
            lessonId = args.getString("lessonId");
            typeId = args.getString("typeId");
            levelId = args.getString("levelId");
            typeLevel = args.getString("typeLevel");
            title = args.getString("title");
            removeLastResult = args.getString("removeLastResult");
            registId = args.getString("registId");
        }

        // The title is only set when typeLevel is present, for example title "Unit 1" and level
        // "A" give "【Unit 1】A"; without a level the action bar title is empty even if a title
        // exists.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(title)) {
            builder.append("【" + title + "】");
        }
        if (!StringUtils.isEmpty(typeLevel)) {
            builder.append(typeLevel);
            setActionTitle(builder.toString());
        } else {
            setActionTitle("");
        }
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);

        // Tapping the error view repeats the same request.
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager
                (getActivity()));

        adapter = new HistoryPaperAdapter(getActivity());

        recyclerView.setAdapter(adapter);

        layoutMoreQuestions = view.findViewById(R.id.layout_more_questions);

        tvMoreQuestions = (TextView) view.findViewById(R.id.tv_more_questions);

        LayoutSeeMoreRanks = view.findViewById(R.id.tv_see_more_ranks);

        img = (ImageView) view.findViewById(R.id.img);

        LayoutSeeMoreRanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRankFg();
            }
        });

        layoutMoreQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // commitSuccess sets this text when there is no next practice, so the button then
                // just closes the fragment.
                if (tvMoreQuestions.getText().toString().equals("返回")) {
                    removeFragment();
                    return;
                }
                // Ignores taps that come before the presenter exists or when it has no next
                // practice.
                if (praticeHistoryPresenter == null) {
                    return;
                }
                if (!praticeHistoryPresenter.hasNext()) {
                    return;
                }

                homeWorkView.continuePratice(praticeHistoryPresenter.getNextStudentLessonPracticeId());
            }
        });

        praticeHistoryPresenter = new PraticeHistoryPresenter(this);

        loadData();

    }

    public void gotoRankFg() {
        // Does nothing while the presenter is still null.
        if (praticeHistoryPresenter != null) {
            addFragment(R.id.layout_content_parent, FragmentRankList.newInstance(
                    praticeHistoryPresenter.getRank(),
                    praticeHistoryPresenter.getScore(),
                    praticeHistoryPresenter.getStudentLessonPracticeId(),
                    typeLevel, title)
            );
        }
    }

    private void loadData() {
        // The student id comes from UserInfoUtil, not from the arguments.
        praticeHistoryPresenter.loadData(registId, UserInfoUtil.instance()
                .getStudentId()
                , clazzId, lessonId, typeId, levelId, removeLastResult);
    }


    @Override
    public void commitSuccess(PracticeHistory datas) {
        adapter.setData(datas.getHistoryList(), this);
        String score = datas.getScore();
        // A null or non-numeric score makes Integer.valueOf throw; the exception is caught and the
        // score stays 0, which gives the "再试一次" label.
        Integer scoreInt = 0;
        try {
            scoreInt = Integer.valueOf(score);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a full score of 100 offers a new set; any other value offers a retry.
        if (scoreInt == 100) {
            tvMoreQuestions.setText("再来一组");
        } else {
            tvMoreQuestions.setText("再试一次");
        }
        //没有下题了
        if (!praticeHistoryPresenter.hasNext()) {
            // Overrides the score-based text, so this check must stay after it.
            tvMoreQuestions.setText("返回");
            img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onclick(Object position, int positon) {
        try {
            // The first argument must be a String holding the parent row index; a failed cast or
            // parse is caught and logged, and nothing opens.
            int parentPosition = Integer.parseInt((String) position);
            addFragment(R.id.layout_content_parent, FragmentQuestionAnalysises.newInstance(
                    praticeHistoryPresenter.getResult(parentPosition), positon,title,
                    typeLevel, praticeHistoryPresenter.getTime(parentPosition))
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
