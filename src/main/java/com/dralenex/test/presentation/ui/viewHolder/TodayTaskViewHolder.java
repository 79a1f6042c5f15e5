/*
 * Fills one daily reward task row from a TodayRewardJob.RewardJob: the description, the reward per
 * time, an order badge and one of three status views. The badge depends on both the order number
 * and the obtain status. The status decides whether progress, a claim label or a done image shows.
 * tv_obtainaward and the RecycleItemClick are reachable through getters and setters, and this
 * class never calls the click interface itself.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.TodayRewardJob;

public class TodayTaskViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private TextView tv_description;
    private TextView tv_orderNum;
    private TextView tv_vcoinOneTime;
    private TextView tv_progress;
    private TextView tv_obtainaward;
    private ImageView iv_obtaindone;
    private Button btn_notPracticeNum;

    public TextView getTv_obtainaward() {
        return tv_obtainaward;
    }

    public void setTv_obtainaward(TextView tv_obtainaward) {
        this.tv_obtainaward = tv_obtainaward;
    }

    private RecycleItemClick recycleItemClick;

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public TodayTaskViewHolder(final Context context, final View itemView) {
        super(itemView);
        this.mContext = context;
        tv_description = (TextView) itemView.findViewById(R.id.tv_description);
        tv_orderNum = (TextView) itemView.findViewById(R.id.tv_orderNum);
        tv_vcoinOneTime = (TextView) itemView.findViewById(R.id.tv_vcoinOneTime);
        tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
        tv_obtainaward = (TextView) itemView.findViewById(R.id.tv_obtainaward);
        iv_obtaindone = (ImageView) itemView.findViewById(R.id.iv_obtaindone);


    }


    @SuppressLint("SetTextI18n")
    public void bindData(final TodayRewardJob.RewardJob rewardJob) {
        tv_description.setText(rewardJob.getDescription());
        // This label stays for order numbers the switches below don't match, for example "4" when
        // the status is "2".
        tv_orderNum.setText("第" + rewardJob.getOrderNum() + "次");
        tv_vcoinOneTime.setText(rewardJob.getVcoinOneTime());

        // Reset on every bind because the finished badge turns the text grey, and a recycled row
        // would otherwise stay grey.
        tv_orderNum.setTextColor(0xFF626262);

        // With status "2", order "3" shows the finished badge. Orders outside 1 to 3 keep the
        // label above and whatever background the view already had.
        if (rewardJob.getObtainStatus().equals("2")) {
            switch (rewardJob.getOrderNum()) {
                case "1":
                    tv_orderNum.setText("第一次");
                    tv_orderNum.setBackgroundResource(R.drawable.bg_todaytask_ordernum1);
                    break;
                case "2":
                    tv_orderNum.setText("第二次");
                    tv_orderNum.setBackgroundResource(R.drawable.bg_todaytask_ordernum2);
                    break;
                case "3":
                    tv_orderNum.setTextColor(0xFF9D9D9D);
                    tv_orderNum.setText("完结");
                    tv_orderNum.setBackgroundResource(R.color.color_eeeeee);
                    break;
                default:
                    break;
            }
        } else {
            // For any other status, orders 1 to 3 get their own badge and every other order shows
            // the finished badge.
            switch (rewardJob.getOrderNum()) {
                case "1":
                    tv_orderNum.setText("第一次");
                    tv_orderNum.setBackgroundResource(R.drawable.bg_todaytask_ordernum1);
                    break;
                case "2":
                    tv_orderNum.setText("第二次");
                    tv_orderNum.setBackgroundResource(R.drawable.bg_todaytask_ordernum2);
                    break;
                case "3":
                    tv_orderNum.setText("第三次");
                    tv_orderNum.setBackgroundResource(R.drawable.bg_todaytask_ordernum3);
                    break;
                default:
                    tv_orderNum.setTextColor(0xFF9D9D9D);
                    tv_orderNum.setText("完结");
                    tv_orderNum.setBackgroundResource(R.color.color_eeeeee);
                    break;
            }

        }

        // All three status views are hidden first, so a status other than "0", "1" or "2" leaves
        // none of them showing.
        tv_progress.setVisibility(View.GONE);
        tv_obtainaward.setVisibility(View.GONE);
        iv_obtaindone.setVisibility(View.GONE);

        switch (rewardJob.getObtainStatus()) {

            case "0":
                //0,还不可以做,显示进度
                tv_progress.setText(rewardJob.getProgressNum() + "/" + rewardJob.getQuestionNumOnetime());
                tv_obtainaward.setVisibility(View.GONE);
                iv_obtaindone.setVisibility(View.GONE);
                tv_progress.setVisibility(View.VISIBLE);
                break;
            case "1":
                //1,可以领取奖励
                tv_progress.setVisibility(View.GONE);
                tv_obtainaward.setVisibility(View.VISIBLE);
                iv_obtaindone.setVisibility(View.GONE);

                break;
            case "2":
                //2,已领取奖励
                tv_progress.setVisibility(View.GONE);
                tv_obtainaward.setVisibility(View.GONE);
                iv_obtaindone.setVisibility(View.VISIBLE);
                break;
        }

    }

    public interface RecycleItemClick {
        void onItemClick();
    }
}
