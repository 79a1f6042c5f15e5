/*
 * Lists the practice levels of one lesson practice type, one row per level with its name and
 * either a single star or a lock icon, and opens the homework screen when a row that is not locked
 * is tapped. The levels and the type are read in the constructor. getView inflates a row or reuses
 * one through the ViewHolder kept in the view's tag, then sets the icons from the level's status
 * and star count. It also attaches a click listener that passes the level's ids and the type's id
 * and name to the LessonPracticeDetailView.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.LessonPracticeDetail;
import com.dralenex.test.presentation.view.LessonPracticeDetailView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class PracticeDetailsLevelAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<LessonPracticeDetail.Practice> mPracticeList;
    private LessonPracticeDetail.Type mPrepareType;
    private LessonPracticeDetailView mView;

    /**
     * The level list is taken from prepareType once, so getCount and getView both use that same
     * list, and prepareType must be non-null with a non-null practice list.
     */
    public PracticeDetailsLevelAdapter2(Context context, LessonPracticeDetail.Type prepareType, LessonPracticeDetailView view) {
        mContext = context;
        mPracticeList = prepareType.getPractices();
        mPrepareType = prepareType;
        this.mView = view;
    }


    @Override
    public int getCount() {
        return mPracticeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse: one is inflated, its child views are
        // looked up once and the holder is stored as its tag, so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_practice_details_level2, parent, false);

            holder.ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
            holder.tv_levelName = (TextView) convertView.findViewById(R.id.tv_levelName);
            holder.rl_starGroup = (RelativeLayout) convertView.findViewById(R.id.rl_starGroup);
            holder.iv_start1 = (ImageView) convertView.findViewById(R.id.iv_start1);
            holder.iv_lock = (ImageView) convertView.findViewById(R.id.iv_lock);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // practice is final, so the listener created below captures the level at this position,
        // not the one the reused row showed before.
        final LessonPracticeDetail.Practice practice = mPracticeList.get(position);
        holder.tv_levelName.setText(practice.getLevelName());//关卡名
        // 关卡状态：0:未完成，1:已完成，2:未解锁
        int star=Integer.parseInt(practice.getStar());
        Log.e("星星星星数星星星星数星数","星星星星数"+star);
        // getStar was parsed just above without a guard, so it must hold a decimal integer or
        // getView throws. A status outside the three cases matches nothing, so a reused row keeps
        // the icons and visibility it had before.
        switch (practice.getStatus()) {
            case "0":
                holder.iv_start1.setImageResource(R.mipmap.icon_star_empty_yellow);
                holder.rl_starGroup.setVisibility(View.VISIBLE);
                holder.iv_lock.setVisibility(View.GONE);
                break;
            case "1":
                // A finished level shows the full star only when its count is exactly 1. For
                // example, star "1" gives the full star, while "0" or "3" give the empty one.
                if (star==1){
                    holder.iv_start1.setImageResource(R.mipmap.icon_star_full_yellow);
                }else {
                    holder.iv_start1.setImageResource(R.mipmap.icon_star_empty_yellow);
                }
                holder.rl_starGroup.setVisibility(View.VISIBLE);
                holder.iv_lock.setVisibility(View.GONE);
                break;
            case "2":
                // A locked level hides the whole star group and shows the lock instead, without
                // touching iv_start1.
                holder.rl_starGroup.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.VISIBLE);
                break;
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each path through onClick calls onClickEventExit once: before the early return
                // for a locked level, or after the try block otherwise, including when something
                // inside it throws.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                try {
                    // A locked level only shows a short toast saying the previous level has not
                    // been passed yet, and nothing is opened.
                    if (practice.getStatus().equals("2")) {
                        Toast.makeText(mContext, "上一关还没有通过哦~", Toast.LENGTH_SHORT).show();
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // Level, practice and result ids come from the tapped level, while the type id
                    // and name come from the single type this adapter was built with.
                    mView.startHomeWorkActivity(practice.getStudentLessonPracticeId(),practice.getPracticeResultId(), practice.getStatus(),practice.getLevelId(), mPrepareType.getTypeId(), mPrepareType.getTypeName(),practice.getLevelName());
                }catch (Exception e){
                    // Exceptions from the status check, the toast or the view call are printed and
                    // swallowed, so a failed tap leaves the list as it was.
                    e.printStackTrace();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * 改变关卡星星个数
     *
     * @param holder viewHolder
     * @param star   星星的个数
     */
    private void changeLevelStar(ViewHolder holder, int star) {
        Log.e("星星数星星数星星数","星星数星星数星星数:"+star);
        switch (star) {
            case 0:
                holder.iv_start1.setImageResource(R.mipmap.icon_star_empty_yellow);
                break;
            case 1:
                holder.iv_start1.setImageResource(R.mipmap.icon_star_empty_yellow);
                break;
            case 2:
                holder.iv_start1.setImageResource(R.mipmap.icon_star_empty_yellow);
                break;
            case 3:
                holder.iv_start1.setImageResource(R.mipmap.icon_star_full_yellow);
                break;
        }
    }

    /**
     * Holds the child views of one inflated row, created once per row and stored as that row's
     * tag.
     */
    public class ViewHolder {
        private LinearLayout ll_root;
        private TextView tv_levelName;
        private ImageView iv_lock;
        private RelativeLayout rl_starGroup;
        private ImageView iv_start1;
    }
}
