/*
 * Ranking row for the full leaderboard. setNumber switches between two styles: a top-three style
 * that shows a number image instead of the rank text and colors the score, and a plain style for
 * every other place.
 */
package com.dralenex.test.presentation.ui.widget.rank;

import android.content.Context;
import android.widget.ImageView;

import com.dralenex.test.R;

/**
 * @describe 在排行榜中
 */
public class RankViewInRankList extends RankItemView {


    private ImageView img;

    public RankViewInRankList(Context context) {
        super(context);
    }
    
    @Override
    protected void initView() {
        super.initView();
       img = (ImageView) findViewById(R.id.img_rank_number);
    }
    
    /**
     * Example: 2 shows the second-place image and hides the "NO." text, while 7 hides the image
     * and shows the rank text with the darker score color. Each branch sets both visibilities, so
     * a reused row switches style correctly either way.
     */
    public void setNumber(int i) {
        switch (i){
            case 1:
                setStyleInThird();
                img.setImageResource(R.mipmap.icon_num_1);
                break;
            case 2:
                setStyleInThird();
                img.setImageResource(R.mipmap.icon_num_2);
                break;
            case 3:
                setStyleInThird();
                tvScore.setTextColor(getResources().getColor(R.color.color_3392e1));
                img.setImageResource(R.mipmap.icon_num_3);
                break;
                default:
                    setStyleNotInThird();
        }
    }

    private void setStyleInThird(){
        img.setVisibility(VISIBLE);
        tvRank.setVisibility(GONE);
        tvScore.setTextColor(getResources().getColor(R.color.color_3392e1));
    }

    private void setStyleNotInThird(){
        img.setVisibility(GONE);
        tvRank.setVisibility(VISIBLE);
        tvScore.setTextColor(getResources().getColor(R.color.color_202020));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_rank_in_ranklist;
    }

}
