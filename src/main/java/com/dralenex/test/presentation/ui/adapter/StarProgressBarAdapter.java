/*
 * Renders one list row per StudentLessons entry: a lesson-number label, a StarGridView of filled
 * versus total stars, and a not-open label driven by the first action's status. getView caches
 * each row's child views in a ViewHolder kept as the view tag, so a recycled row skips the lookups
 * and only rebinds data. A row tap reads the same first action: status "1" shows a short toast,
 * and any other status passes the class id, lesson id, start time and lesson number to
 * StudentLessonsView.gotoPracticeDetailsFragment.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.presentation.ui.widget.studentlesson.StarGridView;
import com.dralenex.test.presentation.view.StudentLessonsView;
import com.dralenex.test.utils.DisplayUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class StarProgressBarAdapter extends BaseAdapter {
    private static final String TAG = "RoundProgressBarAdapter";

    private Context mContext;
    /**
     * Held by reference and read directly by getCount and getView, so it must be non-null.
     */
    private List<StudentLessons> mStudentLessonses;
    private int lockImageResourceId;
    private int emptyImageResourceId;

    private StudentLessonsView studentLessonsView;

    public StarProgressBarAdapter(Context context, List<StudentLessons> studentLessonses, StudentLessonsView studentLessonsView) {
        mContext = context;
        mStudentLessonses = studentLessonses;
        lockImageResourceId = R.mipmap.icon_lock;
        emptyImageResourceId = R.mipmap.icon_empty;
        this.studentLessonsView=studentLessonsView;
    }

    @Override
    public int getCount() {
        return mStudentLessonses.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Reuses the offered view when there is one; otherwise it inflates item_lesson_star against
     * the parent without attaching it, so the parent's layout params apply, and caches the child
     * views.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_star, viewGroup, false);
            Log.e(TAG, "昨天:" + String.valueOf(view.getClass().getSimpleName()));
            RelativeLayout rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            TextView tv_lessonNum = (TextView) view.findViewById(R.id.tv_lessonNum);
            StarGridView gv_star = (StarGridView) view.findViewById(R.id.gv_star);
            viewHolder = new ViewHolder();
            viewHolder.setRl_root(rl_root);
            viewHolder.setTv_lessonNum(tv_lessonNum);
            viewHolder.setGv_star(gv_star);
            viewHolder.setTv_noopen((TextView) view.findViewById(R.id.tv_noopen));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Final so the click listener can capture it; the listener is replaced on every bind, so a
        // recycled row never keeps an earlier lesson's handler.
        final StudentLessons studentLessons = mStudentLessonses.get(i);
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // get(0) throws on an empty actions list and equals throws on a null status; the
                // catch prints and swallows any Exception, so such a tap does nothing and the
                // trace exit call below still runs.
                try {
                    StudentLessons.ActionsBean actionsBean = studentLessons.getActions().get(0);
                    String prepareActionStatus = actionsBean.getStatus();
                    // status "1" means the lesson has not been opened yet
                    if (prepareActionStatus.equals("1")){
                        Toast.makeText(mContext,"所选课程还没有开启哟~",Toast.LENGTH_SHORT).show();
                    }else {
                        studentLessonsView.gotoPracticeDetailsFragment(studentLessons.getClazzId(), studentLessons.getLessonId(), studentLessons.getLessonStartTime(), studentLessons.getLessonNum());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        viewHolder.tv_lessonNum.setText("第" + studentLessons.getLessonNum() + "课");
        // star level has the form "solid/total星"
        String[] star = studentLessons.getStarLevel().replace("星", "").split("/");
        for (int j = 0; j < star.length; j++) {
            Log.e("星数下标" + j, star[j]);
        }
        int solid = Integer.parseInt(star[0]);
        int starCount = Integer.parseInt(star[1]);

        // Columns are capped at 10: 5 stars give 5 columns in one row, while 14 stars give 10
        // columns and the other 4 wrap to a second row.
        int columnNumber;
        if (starCount >= 10) {
            columnNumber = 10;
        } else {
            columnNumber = starCount;
        }
        viewHolder.gv_star.setNumColumns(columnNumber);
        viewHolder.gv_star.setAdapter(new LessonGridStarAdapter(mContext, solid, starCount));
        ViewGroup.LayoutParams layoutParams = viewHolder.gv_star.getLayoutParams();
        // Each column gets 22dp converted to pixels, so 5 columns span five star cells and a zero
        // star count gives a zero-width grid.
        layoutParams.width = DisplayUtil.dip2px(mContext, Float.parseFloat("22")) * columnNumber;
        viewHolder.gv_star.setLayoutParams(layoutParams);

        // This read of the first action sits outside any try, so a lesson with no actions makes
        // getView throw.
        String prepareActionStatus = studentLessons.getActions().get(0).getStatus();
        Log.e("索索所诉搜索树搜素搜索","prepareActionStatus:"+prepareActionStatus);

        List<StudentLessons.ActionsBean> actionsBeanList = studentLessons.getActions();
        StudentLessons.ActionsBean actionsBean = actionsBeanList.get(0);
        // Both branches set the visibility, so a recycled row never keeps the not-open label of an
        // earlier lesson.
        if (actionsBean.getStatus().equals("1")){
            viewHolder.tv_noopen.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_noopen.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches one row's four child views; the adapter fills them through the setters but reads the
     * private fields directly, which Java allows from the enclosing class.
     */
    public static class ViewHolder {
        private RelativeLayout rl_root;
        private TextView tv_lessonNum;
        private StarGridView gv_star;
        private TextView tv_noopen;

        public TextView getTv_noopen() {
            return tv_noopen;
        }

        public void setTv_noopen(TextView tv_noopen) {
            this.tv_noopen = tv_noopen;
        }

        public StarGridView getGv_star() {

            return gv_star;
        }

        public void setGv_star(StarGridView gv_star) {
            this.gv_star = gv_star;
        }

        public RelativeLayout getRl_root() {
            return rl_root;
        }

        public void setRl_root(RelativeLayout rl_root) {
            this.rl_root = rl_root;
        }

        public TextView getTv_lessonNum() {
            return tv_lessonNum;
        }

        public void setTv_lessonNum(TextView tv_lessonNum) {
            this.tv_lessonNum = tv_lessonNum;
        }
    }
}
