/*
 * Fills one row of a level ranking list from a LevelRank.RankInfo: student name, rank number and
 * level, with empty values shown as blank text. The rank string is also parsed to choose between a
 * medal image and the plain number. Both views' visibility is reset on each bind, so a recycled
 * row never keeps the previous row's choice.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.LevelRank;
import com.dralenex.test.utils.StringUtils;

public class LevelRankViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName;
    private TextView tvNum;
    private TextView tvLevel;
    private ImageView img;

    public LevelRankViewHolder(View view) {
        super(view);
        tvName = (TextView) view.findViewById(R.id.tv_rank_name);
        tvNum = (TextView) view.findViewById(R.id.tv_rank_number);
        tvLevel = (TextView) view.findViewById(R.id.tv_rank_level);
        img = (ImageView) view.findViewById(R.id.img_rank_number);
    }

    public void bindData(LevelRank.RankInfo rankInfo,int position){
        String name = rankInfo.getStudentName();
        if (!StringUtils.isEmpty(name)){
            tvName.setText(name);
        }else {
            tvName.setText("");
        }
        String num = rankInfo.getRank();
        if (!StringUtils.isEmpty(num)){
            tvNum.setText(num);
        }else {
            tvNum.setText("");
        }
        String level = rankInfo.getLevel();
        if (!StringUtils.isEmpty(level)){
            // A level of "5" shows as "LV.5".
            tvLevel.setText("LV."+level);
        }else {
            tvLevel.setText("");
        }

        // Rank stays 0 when the string is empty or not a number, which falls into the plain-number
        // branch below.
        int rank = 0;
        try {
            rank = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only ranks 1 to 3 set an image here; other ranks leave the old image in place, but it is
        // hidden below.
        switch (rank){
            case 1:
                img.setImageResource(R.mipmap.icon_num_1);
                break;
            case 2:
                img.setImageResource(R.mipmap.icon_num_2);
                break;
            case 3:
                img.setImageResource(R.mipmap.icon_num_3);
                break;
        }
        // Ranks 1 to 3 show the medal image in place of the number. Rank "12" hides the image and
        // shows "12".
        if (rank >= 1 && rank < 4){
            img.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
        }else {
            img.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
        }
    }
}
