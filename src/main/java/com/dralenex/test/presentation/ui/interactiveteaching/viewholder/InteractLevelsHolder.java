/*
 * Binds one chapter-progress row in a RecyclerView. The constructor caches the child views, and
 * bindData reads the finished and total question counts into fields, draws a percentage bar, the
 * trophy image, the name and a "finished/total" label, and attaches a click listener. On click,
 * the row is passed to the OnItemClick set with setOnItemClick. A fully finished chapter goes to
 * gotoResult, and any other goes to gotoQuestions with the next question index. Clicks do nothing
 * while no OnItemClick is set.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class InteractLevelsHolder extends RecyclerView.ViewHolder{
    private View rootView;
    private ImageView imgJiangbei;
    private ImageView imgInto;
    private ProgressBar progressBar;
    private TextView tvProgress, tvLevelName;
    List<InteractChapter.Result> results;
    private InteractChapter interactLevel;


    OnItemClick onItemClick;

    public InteractLevelsHolder(View itemView) {
        super(itemView);
        rootView=itemView;
        initView();
    }

    private void initView(){
        imgJiangbei=rootView.findViewById(R.id.img_jiangbei);
        imgInto=rootView.findViewById(R.id.img_into);
        progressBar=rootView.findViewById(R.id.progress);
        tvProgress=rootView.findViewById(R.id.tv_progress);
        tvLevelName=rootView.findViewById(R.id.tv_level);
    }
    /**
     * Both counts are overwritten on every bindData, and the click listener reads them when the
     * click happens.
     */
    int countQuestion;
    int finishQuestionNum;
    public void bindData(InteractChapter interactLevel){
        this.interactLevel=interactLevel;
        finishQuestionNum=interactLevel.getCurrentNum();
        countQuestion=Integer.valueOf(interactLevel.getQuestionCount());
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion means the counts are equal. If both are 0, a click therefore goes to
                // gotoResult.
                if(finishQuestionNum==countQuestion){
                    // 进入结果页面
                    if(onItemClick!=null)
                        onItemClick.gotoResult(interactLevel);
                }else{
                    // 进入题目页面
                    if(onItemClick!=null)
                        onItemClick.gotoQuestions(interactLevel,finishQuestionNum+1);
                }
            }
        });
        // The value is computed in double and truncated: 3 of 8 gives 0.375 × 100 = 37.5, which
        // becomes 37. With 0 of 0 the division is NaN, and the cast turns it into 0.
        int perent= (int) (finishQuestionNum*1.0/countQuestion*100);
        progressBar.setMax(100);
        progressBar.setProgress(perent);
        // The "start" trophy appears only at exactly 100, which requires the finished count to be
        // at least equal to the total.
        if(perent==100){
            imgJiangbei.setImageResource(R.mipmap.interact_jiangbei_start);
        }else{
            imgJiangbei.setImageResource(R.mipmap.interact_jiangbei_not_start);
        }
        String name=interactLevel.getChapterName();
        if(!StringUtils.isEmpty(name))
            tvLevelName.setText(name);
        else
            tvLevelName.setText("");
        tvProgress.setText(finishQuestionNum+ "/" + countQuestion );
    }

    /**
     * Implemented by the adapter or screen that owns the list. One method is called per click,
     * depending on completion.
     */
    public interface OnItemClick{
        void gotoResult(InteractChapter interactLevel);
        void gotoQuestions(InteractChapter interactLevel,int index);
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
