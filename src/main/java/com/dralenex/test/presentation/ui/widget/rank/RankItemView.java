/*
 * Base row for one ranking entry. The constructor inflates the layout chosen by the subclass's
 * getLayoutResource, initView binds the name, rank, time and score text views, and setData fills
 * them from a RankList.Rank. Subclasses override initView to bind extra views.
 */
package com.dralenex.test.presentation.ui.widget.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RankList;
import com.dralenex.test.utils.StringUtils;

/**
 * @describe 排行的一项。
 */
public abstract class RankItemView extends LinearLayout {

    private RankList.Rank mRank;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    TextView tvName;
    TextView tvScore;
    TextView tvTime;
    TextView tvRank;

    /**
     * getLayoutResource and initView run here, inside the superclass constructor, before a
     * subclass's field initializers; a subclass field given an initializer would overwrite what
     * its initView assigned.
     */
    public RankItemView(Context context) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(getLayoutResource(), this, true);
        initView();
    }

    protected void initView() {
        tvName = (TextView) findViewById(R.id.tv_rank_name);
        tvRank = (TextView) findViewById(R.id.tv_rank_number);
        tvTime = (TextView) findViewById(R.id.tv_rank_time);
        tvScore = (TextView) findViewById(R.id.tv_rank_scor);
    }

    public void setData(RankList.Rank rank) {
        mRank = rank;
        initData();
    }

    /**
     * Each empty value clears its text, and non-empty rank and score get decorations, e.g. rank
     * "3" becomes "NO.3" and score "95" becomes "95分".
     */
    private void initData() {
        String name = mRank.getStudentName();
        if (StringUtils.isEmpty(name)) {
            tvName.setText("");
        } else {
            tvName.setText(name);
        }

        String time = mRank.getUsedTime();
        if (StringUtils.isEmpty(time)) {
            tvTime.setText("");
        } else {
            tvTime.setText(time);
        }

        String number = mRank.getRank();
        if (StringUtils.isEmpty(number)) {
            tvRank.setText("");
        } else {
            tvRank.setText("NO." + number);
        }

        String score = mRank.getScore();
        if (StringUtils.isEmpty(score)) {
            tvScore.setText("");
        } else {
            tvScore.setText(score + "分");
        }
    }
    
    public abstract int getLayoutResource();

}
