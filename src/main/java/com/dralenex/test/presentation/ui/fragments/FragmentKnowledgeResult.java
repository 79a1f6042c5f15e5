/*
 * Shows the outcome of a knowledge-point challenge: the mastery badge, pass or fail artwork, level
 * and experience progress, and the experience rewards. The KnowledgeResult and pass flag come from
 * instance arguments. When the result reports an upgrade, UpdateLevelPresenter loads level-up info
 * first and loadDataSuccess then calls initData. Otherwise initData runs straight away. setData
 * opens the level-up popup only when the level rose and that info is available.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.ExpDetail;
import com.dralenex.test.domain.model.KnowledgeResult;
import com.dralenex.test.domain.model.Level;
import com.dralenex.test.domain.model.UpdateLevelInfo;
import com.dralenex.test.presentation.presenters.UpdateLevelPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.paperresult.LevelProgressView;
import com.dralenex.test.presentation.ui.widget.popwindow.UpLevelPopwindow;
import com.dralenex.test.presentation.view.UpdateLevelView;
import com.dralenex.test.utils.StringUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

/**
 * 知识点闯关结果页
 */

public class FragmentKnowledgeResult extends BaseLoadDataFragment implements UpdateLevelView{
    private String knowledge;
    private boolean isSuccess;
    private PercentRelativeLayout prl_bg;
    private ImageView iv_level;
    private TextView tv_tip;
    private TextView tv_xuexili;
    private TextView tv_questionnum;
    private TextView tv_askquestionreward;
    private ImageView iv_issuccess;
    private TextView tv_level;
    private ProgressBar pb_experience;
    private PercentRelativeLayout rl_back;
    private LevelProgressView levelProgressView;
    private TextView tvExpConntent;
    private UpdateLevelPresenter updateLevelPresenter;
    private UpLevelPopwindow upLevelPopwindow;
    private KnowledgeResult knowledgeResult;

    /**
     * knowledgeResult travels as a Serializable argument, so initView reads it back from the
     * Bundle rather than from a field set at construction.
     */
    public static FragmentKnowledgeResult instance(boolean isSuccess,String knowledge,KnowledgeResult knowledgeResult){
        FragmentKnowledgeResult fragmentKnowledgeResult = new FragmentKnowledgeResult();
        Bundle bundle = new Bundle();
        bundle.putString("knowledge",knowledge);
        bundle.putBoolean("isSuccess",isSuccess);
        bundle.putSerializable("knowledgeResult",knowledgeResult);
        fragmentKnowledgeResult.setArguments(bundle);
        return fragmentKnowledgeResult;
    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle!=null){
            knowledge = bundle.getString("knowledge");
            knowledgeResult = (KnowledgeResult) bundle.getSerializable("knowledgeResult");
            isSuccess = bundle.getBoolean("isSuccess");
        }
        initHeadView(R.id.action_bar_header);
        if(!StringUtils.isEmpty(knowledge)){
            setActionTitle(knowledge);
        }else{
            setActionTitle("");
        }
        setBackEvent();
        prl_bg = (PercentRelativeLayout) view.findViewById(R.id.prl_bg);
        iv_level = (ImageView) view.findViewById(R.id.iv_level);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_xuexili = (TextView) view.findViewById(R.id.tv_xuexili);
        tv_questionnum = (TextView) view.findViewById(R.id.tv_questionnum);
        tv_askquestionreward = (TextView) view.findViewById(R.id.tv_askquestionreward);
        iv_issuccess  = (ImageView) view.findViewById(R.id.iv_issuccess);
        tv_level = (TextView) view.findViewById(R.id.tv_level);
        pb_experience = (ProgressBar) view.findViewById(R.id.pb_experience);
        rl_back = (PercentRelativeLayout) view.findViewById(R.id.rl_back);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the result page finishes the whole hosting activity instead of popping
                // back to the questions.
                getHoldingActivity().finish();
            }
        });

        updateLevelPresenter = new UpdateLevelPresenter(this);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry re-requests the level-up info, and its success leads back to initData.
                updateLevelPresenter.loadData();
            }
        });
        // knowledgeResult is dereferenced here directly, so the fragment has to be created through
        // instance with a result.
        if(knowledgeResult.getIsUpGrade()){
            loadingView.setVisibility(View.VISIBLE);
            updateLevelPresenter.loadData();
        }else{
            loadingView.setVisibility(View.GONE);
            initData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_result_new;
    }
    /**
     * Fills every widget from knowledgeResult. It runs either directly from initView or after the
     * level-up info loads, so the popup check in setData can see that info.
     */
    public void initData(){
        String levelDesc = knowledgeResult.getLevelDesc();
        // Each known mastery label gets its own badge, and any other label falls back to the
        // practice-needed icon.
        if(levelDesc.equals("精通")){
            iv_level.setBackgroundResource(R.mipmap.icon_knowledge_eva_s);
        }else if(levelDesc.equals("掌握")){
            iv_level.setBackgroundResource(R.mipmap.icon_knowledge_eva_a);
        }else if(levelDesc.equals("熟练")){
            iv_level.setBackgroundResource(R.mipmap.icon_knowledge_eva_b);
        }else if(levelDesc.equals("了解")){
            iv_level.setBackgroundResource(R.mipmap.icon_knowledge_eva_c);
        }else {
            iv_level.setBackgroundResource(R.mipmap.icon_knowledge_result_dailianxi);
        }
        if(isSuccess){
            tv_tip.setText("恭喜你，知识点升级成功");
            prl_bg.setBackgroundResource(R.mipmap.icon_knowledge_badage);
            iv_issuccess.setBackgroundResource(R.mipmap.icon_knowledge_emoj_wanmei);
        }else{
            tv_tip.setText("升级失败，要继续努力哟！");
            prl_bg.setBackgroundResource(R.mipmap.icon_knowledge_badage_failure);
            iv_issuccess.setBackgroundResource(R.mipmap.icon_knowledge_emoj_jiayou);
        }
        // The level text and reward lists below are filled only when an after-level is present;
        // otherwise the error is only logged.
        setData(knowledgeResult.getGainBeforeStatus(),knowledgeResult.getGainAfterStatus(),knowledgeResult.getExpContent());
        String levelAfter = knowledgeResult.getGainAfterStatus().getLevel();
        if(StringUtils.isEmpty(levelAfter)){
            Log.e("等级为空","等级为空");
        }else{
            // Parsing drops any leading zeros, so "03" is shown as "LV.3".
            int levelAfterInt = Integer.parseInt(levelAfter);
            String content = "LV."+levelAfterInt;
            tv_level.setText(content);
            String expContent = knowledgeResult.getExpContent();
            if(!StringUtils.isEmpty(expContent)){
                // The unit word is removed so only the amount text is shown.
                expContent = expContent.replace("学习力","");
                tv_xuexili.setText(expContent);
            }else{
                tv_xuexili.setText("");
            }
            List<ExpDetail> details = knowledgeResult.getExpDetail();
            StringBuilder sbExp = new StringBuilder();
            StringBuilder sbSource = new StringBuilder();

            // Builds two parallel newline-separated columns, "+id" amounts and reward sources
            // without "奖励". For example, ids 5 and 10 give "+5\n+10", and line i of each column
            // matches detail i.
            if(details != null){
                for(int i = 0;i<details.size();i++){
                    if(i == 0){
                        sbExp.append("+"+details.get(i).getId());
                        sbSource.append(details.get(i).getName().replace("奖励",""));
                    }else{
                        sbExp.append("\n");
                        sbExp.append("+"+details.get(i).getId());

                        sbSource.append("\n");
                        sbSource.append(details.get(i).getName().replace("奖励",""));
                    }
                }
            }
            tv_questionnum.setText(sbExp.toString());
            tv_askquestionreward.setText(sbSource.toString());
        }
    }

    /**
     * Sets the experience bar from the after-level and may open the level-up popup; msg is not
     * read here.
     */
    public void setData(Level beforLevel, Level afterLevel, String msg) {
        String levelAfter = afterLevel.getLevel();
        if(StringUtils.isEmpty(levelAfter)){
            return;
        }
        int levelAfterInt = Integer.parseInt(levelAfter);
        int levelBeforeInt= Integer.parseInt(beforLevel.getLevel());
        // Progress is a percentage of the exp needed for the next level. For example, exp 30 of
        // 120 gives (int)(30*100.0/120) = 25.
        pb_experience.setMax(100);
        int progress = 0;
        try {
            int all = Integer.parseInt(afterLevel.getNextLevelExp());
            int end = Integer.parseInt(afterLevel.getExp());
            progress = (int) (end*1.0*100/all);
        } catch (Exception e) {
            // A non-numeric exp value leaves progress at 0 rather than stopping the page.
            e.printStackTrace();
        }

        final int finalProgress = progress;
        // The progress is posted to the bar's message queue, so it is applied on a later pass of
        // the UI thread.
        pb_experience.post(new Runnable() {
            @Override
            public void run() {
                pb_experience.setProgress(finalProgress);

            }
        });

        // Needs both a real level rise and loaded level-up info, so the non-upgrade path never
        // shows the popup.
        if (levelAfterInt > levelBeforeInt && updateLevelPresenter!=null && updateLevelPresenter.getUpdateLevelInfo()!=null) {
            showUpdateLevelPopwindow();
        }
    }

    public void showUpdateLevelPopwindow(){
        // The activity check avoids showing the window on an activity that is closing.
        if(getActivity()!=null && !getActivity().isFinishing()){
            upLevelPopwindow = new UpLevelPopwindow(getActivity());
            upLevelPopwindow.setData(updateLevelPresenter.getUpdateLevelInfo());
            upLevelPopwindow.showCenterInScreen(getView());
        }

    }

    /**
     * Inflates one row for a single reward, showing the id as the amount and the name as the
     * source, with blanks for empty values.
     */
    private View getExpSourceView(ExpDetail expDetail) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_exp_source,null);
        TextView tvId = (TextView) view.findViewById(R.id.tv_exp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_exp_detail);
        String id = expDetail.getId();
        if(StringUtils.isEmpty(id)){
            tvId.setText("");
        }else{
            tvId.setText(id);
        }
        String content = expDetail.getName();
        if(StringUtils.isEmpty(content)){
            tvName.setText("");
        }else{
            tvName.setText(content);
        }
        return view;
    }

    @Override
    public void loadDataSuccess(UpdateLevelInfo updateLevelInfo) {
        initData();
    }
}
