/*
 * Draws a rating of up to three stars as three image views, filling the first N and leaving the
 * rest empty. setData parses the rating text into mStarCount, and initData then sets each star's
 * picture from that count. Only the constructor that takes an AttributeSet inflates the layout and
 * binds the star views.
 */
package com.dralenex.test.presentation.ui.widget.studentlesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralenex.test.R;

/**
 * @describe 学生课件--默认为0，最多3个星星
 */
public class ScoreStarView extends LinearLayout {

    private ImageView imgFirstStar;
    private ImageView imgSecondStar;
    private ImageView imgThirdStar;

    private int mScore;
    /**
     * Star count from the last successful parse; a failed parse keeps the previous value, which
     * starts at 0.
     */
    private int mStarCount;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public ScoreStarView(Context context) {
        super(context);
        mContext = context;
    }

    public ScoreStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_score_star, this, true);
        initView();
    }

    public void setData(String score) {
        try {
            mStarCount = Integer.valueOf(score);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initView() {
        imgFirstStar = (ImageView) findViewById(R.id.img_start_first);
        imgSecondStar = (ImageView) findViewById(R.id.img_start_second);
        imgThirdStar = (ImageView) findViewById(R.id.img_start_third);
    }

    /**
     * Any count of 3 or more shows three full stars, so 5 draws the same as 3, and a negative
     * count matches no branch and leaves the stars unchanged. Example: 2 fills the first two stars
     * and empties the third.
     */
    private void initData() {
        if (mStarCount == 0) {
            setEmptyStar(imgFirstStar);
            setEmptyStar(imgSecondStar);
            setEmptyStar(imgThirdStar);
        } else if (mStarCount == 1) {
            setFullStar(imgFirstStar);
            setEmptyStar(imgSecondStar);
            setEmptyStar(imgThirdStar);
        } else if (mStarCount == 2) {
            setFullStar(imgFirstStar);
            setFullStar(imgSecondStar);
            setEmptyStar(imgThirdStar);
        } else if (mStarCount >= 3) {
            setFullStar(imgFirstStar);
            setFullStar(imgSecondStar);
            setFullStar(imgThirdStar);
        }
    }

    private void setFullStar(ImageView img) {
        img.setImageResource(R.mipmap.icon_star_full);
    }

    private void setEmptyStar(ImageView img) {
        img.setImageResource(R.mipmap.icon_star_empty);
    }
}
