/*
 * Header shown above a score ranking list: the user's score with the number enlarged, their rank,
 * the paper name, and average score and time. setData() formats each field and passes the paper
 * name and averages to setViewData(). Empty inputs clear their labels, except for the paper name,
 * which keeps its previous text when the new one is empty.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;

public class HeaderViewRankListView extends RecyclerViewHeader {

    private TextView tvMyScore ,tvMyRank,tvPaperName ,tvAverageScore , tvAverageTime;
    private Context mContext;
    private LayoutInflater layoutInflater;
    public HeaderViewRankListView(Context context) {
        this(context,null);
    }

    public HeaderViewRankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    private void initView(){
        layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.view_header_rank_list,this,true);

        tvPaperName = (TextView) findViewById(R.id.tv_class_subject);
        tvAverageScore = (TextView) findViewById(R.id.tv_average_score);
        tvAverageTime = (TextView) findViewById(R.id.tv_average_time);
        tvMyRank = (TextView) findViewById(R.id.tv_my_rank);
        tvMyScore = (TextView) findViewById(R.id.tv_my_score);
    }

    public void setData(String totalScore,String myRank,String typeLevelName,String avgScore,String avgTime){

        if(!StringUtils.isEmpty(totalScore)){
            // Takes the spanned path so that the score digits are drawn larger than their prefix.
            setTimeTxt(totalScore);
        }else{
            tvMyScore.setText("");
        }
        if(!StringUtils.isEmpty(myRank)){
            tvMyRank.setText("第"+myRank+"名");
        }else{
            tvMyRank.setText("");
        }

        setViewData(typeLevelName,avgScore,avgTime);
    }

    private void setViewData( String paperName, String avgScore, String avgTime){

        // No else branch, so an empty name leaves whatever the label held before.
        if(!StringUtils.isEmpty(paperName)){
            tvPaperName.setText(paperName);
        }

        if(StringUtils.isEmpty(avgScore)){
            tvAverageScore.setText("");
        }else{
            tvAverageScore.setText("平均分:"+avgScore);
        }

        if(StringUtils.isEmpty(avgTime)){
            tvAverageTime.setText("");
        }else{
            tvAverageTime.setText("平均用时:"+avgTime);
        }

    }

    private void setTimeTxt(String scroe) {
        String txt = "我的分数:"+scroe+"分";
        // The prefix holds no digits, so for a numeric score the first match is the score itself.
        // For "85" in "我的分数:85分" the index is 5.
        int startIndex = txt.indexOf(scroe);
        SpannableStringBuilder style = new SpannableStringBuilder(txt);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
        // The end adds 1 so the span also covers the trailing "分": for "85" it spans 5 to 8, the
        // text "85分", at the sp_20 size.
        style.setSpan(sizeSpan, startIndex, startIndex+scroe.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMyScore.setText(style);
    }


}
