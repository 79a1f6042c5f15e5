/*
 * Fills the header row of a display screen from a FavoriteAndAttendAndExperience record:
 * attendance days, experience rank, today's new wrong questions and the count not yet viewed. If
 * today's new count is the string "0", it shows only the no-error text. Otherwise it shows the
 * error block and a progress bar with the share of today's new wrong questions that have been
 * viewed. Taps on the error-book area go to the RecycleItemClick callback. The rank button calls
 * gotoExperienceRank on the FragmentDisplay passed to the constructor.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.presentation.ui.fragments.FragmentDisplay;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class DisplayHeaderViewHolder extends RecyclerView.ViewHolder {
    private RecycleItemClick mRecycleItemClick;
    /**
     * The owning fragment is kept so the rank button can open the experience rank screen.
     */
    private FragmentDisplay fragmentDisplay;
    private LinearLayout ll_root, ll_pb;
    private TextView tv_attendDays;
    private Button btn_rank;
    private TextView tv_experienceRank;
    private TextView tv_noerror;
    private RelativeLayout rl_haveerror;
    private TextView tv_increate_num;
    private TextView tv_prepare_practice_num;
    private RelativeLayout rl_errorbook;
    private ProgressBar pb_errorpractice_rate;

    public RecycleItemClick getRecycleItemClick() {
        return mRecycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.mRecycleItemClick = recycleItemClick;
    }

    public DisplayHeaderViewHolder(View itemView, FragmentDisplay fragmentDisplay) {
        super(itemView);
        ll_root = (LinearLayout) itemView;
        tv_attendDays = (TextView) itemView.findViewById(R.id.tv_attendDays);
        btn_rank = (Button) itemView.findViewById(R.id.btn_rank);
        tv_experienceRank = (TextView) itemView.findViewById(R.id.tv_experienceRank);
        tv_noerror = (TextView) itemView.findViewById(R.id.tv_noerror);
        rl_haveerror = (RelativeLayout) itemView.findViewById(R.id.rl_haveerror);
        tv_increate_num = (TextView) itemView.findViewById(R.id.tv_increate_num);
        tv_prepare_practice_num = (TextView) itemView.findViewById(R.id.tv_prepare_practice_num);
        rl_errorbook = (RelativeLayout) itemView.findViewById(R.id.rl_errorbook);
        pb_errorpractice_rate = (ProgressBar) itemView.findViewById(R.id.pb_errorpractice_rate);
        ll_pb = (LinearLayout) itemView.findViewById(R.id.ll_pb);
        this.fragmentDisplay = fragmentDisplay;
    }

    /**
     * The four counts are strings and are shown exactly as received; only the progress calculation
     * below parses them.
     */
    public void bindData(FavoriteAndAttendAndExperience favoriteAndAttendAndExperience) {
        tv_attendDays.setText(favoriteAndAttendAndExperience.getAttendDays());
        tv_experienceRank.setText(favoriteAndAttendAndExperience.getExperienceRank());
        tv_increate_num.setText(favoriteAndAttendAndExperience.getTodayIncreaseWrongQuestion());
        tv_prepare_practice_num.setText(favoriteAndAttendAndExperience.getNoViewWrongQuestion());

        // mRecycleItemClick is used without a check, so it has to be set before the error-book
        // area can be tapped.
        rl_errorbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mRecycleItemClick.itemClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        btn_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                fragmentDisplay.gotoExperienceRank();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Only the exact string "0" picks the no-error layout; values such as "0.0" or "00" go to
        // the else branch, where the zero check below stops the division from running.
        if (favoriteAndAttendAndExperience.getTodayIncreaseWrongQuestion().equals("0")) {
            ll_pb.setVisibility(View.GONE);
            rl_haveerror.setVisibility(View.GONE);
            tv_noerror.setVisibility(View.VISIBLE);
        } else {
            Log.e("进度", "显示进度条");
            ll_pb.setVisibility(View.VISIBLE);
            tv_noerror.setVisibility(View.GONE);
            rl_haveerror.setVisibility(View.VISIBLE);
            // Both counts have to parse as numbers; a string that is not numeric makes parseDouble
            // throw NumberFormatException.
            double todayIncreaseWrongQuestion = Double.parseDouble(favoriteAndAttendAndExperience.getTodayIncreaseWrongQuestion());
            double noViewWrongQuestion = Double.parseDouble(favoriteAndAttendAndExperience.getNoViewWrongQuestion());
            // Today's new wrong questions minus those still not viewed, which is the number
            // already viewed.
            double distance = todayIncreaseWrongQuestion - noViewWrongQuestion;
            // This catches strings that are not "0" but still parse to zero, so the division never
            // has a zero divisor.
            if (todayIncreaseWrongQuestion == 0) {
                Log.e("进度00000", "进度00000");
                pb_errorpractice_rate.setProgress(0);
            } else {
                // The viewed percentage is truncated toward zero by the int cast. With 10 new and
                // 4 unviewed, distance is 6 and 6/10*100 gives 60. With 3 new and 2 unviewed,
                // 1/3*100 is 33.33 and is set as 33.
                int progress = (int) (distance / todayIncreaseWrongQuestion * 100);
                Log.e("进度", "有进度:" + progress);
                pb_errorpractice_rate.setProgress(progress);
            }
        }
    }

    //设置老师的头像
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        // An empty or null subject only logs and leaves the image untouched.
        if (TextUtils.isEmpty(subjectNames)) {
            Log.e("科目名称为空", "科目名称为空");
        } else {
            // Names outside these six cases change nothing, so the image stays as it was.
            switch (subjectNames) {
                case "语文":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_chinese);
                    break;
                case "数学":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_math);
                    break;
                case "英语":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_english);
                    break;
                case "生物":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_biology);
                    break;
                case "物理":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_physics);
                    break;
                case "化学":
                    iv_class_subject.setImageResource(R.mipmap.icon_chat_chemistry);
                    break;
            }
        }
    }

    public interface RecycleItemClick {
        void itemClick();
    }

}
