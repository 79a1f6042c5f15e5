/*
 * Shows one lesson's state in a single slot as a status label, a countdown time or a star rating.
 * setData hides all three parts, parses the lesson status and reveals only the part for that
 * status, handing star drawing to ScoreStarView. For the answering status it also asks the
 * registered CallBack to start a timer, passing on the caller's click value.
 */
package com.dralenex.test.presentation.ui.widget.studentlesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.utils.DateUtil;
import com.dralenex.test.utils.StringUtils;

/**
 * 课件状态
 * 0-未开启
 * 1-正在答题
 * 2-未评星（答题完毕）
 * 3-已评星
 */
public class LessonStatusView extends FrameLayout {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private TextView tvStatus;
    private TextView tvTime;
    private ScoreStarView layoutStar;
    private View layoutTime;
    /**
     * Optional; when it is null, status 1 still shows the time but no timer is started.
     */
    private CallBack callBack;

    public LessonStatusView(Context context) {
        this(context, null);
    }

    public LessonStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.view_lesson_status, this, true);
        initView();
    }

    private void initView() {
        tvStatus = (TextView) findViewById(R.id.tv_stu_lessons_status);
        tvTime = (TextView) findViewById(R.id.tv_time);
        layoutStar = (ScoreStarView) findViewById(R.id.layout_star);
        layoutTime = (View) findViewById(R.id.layout_time);
    }

    /**
     * Hiding every part first means a view reused for another lesson never keeps the previous
     * lesson's label, time or stars. An empty status leaves all parts hidden.
     */
    public void setData(StudentLessons model, int click) {

        String lessonStatus = model.getLessonStatus();
        tvStatus.setVisibility(GONE);
        layoutStar.setVisibility(GONE);
        layoutTime.setVisibility(GONE);

        if (!StringUtils.isEmpty(lessonStatus)) {

            // A status that fails to parse stays 0, so for example "abc" shows the not-started
            // label.
            int status = 0;
            try {
                status = Integer.parseInt(lessonStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (status) {

                //未开启
                case 0:
                    String statusStr = "未开启";
                    tvStatus.setVisibility(VISIBLE);
                    tvStatus.setText(statusStr);
                    break;

                //正在答题
                case 1:
                    if (!StringUtils.isEmpty(model.getIntervalMinutes())) {

                        // The callback fires before the minutes are parsed, so it runs even when
                        // the interval text is not a number.
                        if (callBack != null) {
                            callBack.startTimer(click);
                        }
                        
                        //分钟数
                        long minutes = 0;
                        try {
                            minutes = Long.parseLong(model.getIntervalMinutes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //秒数
                        minutes = 60 * minutes;
                        String statusStr1 = DateUtil.formateMiss(minutes);
                        layoutTime.setVisibility(VISIBLE);
                        tvTime.setText(statusStr1);
                    }
                    break;

                //未评星（答题完毕）
                case 2:
                    //答题完毕，默认0全空
                    layoutStar.setVisibility(VISIBLE);
                    // Finished but not yet rated, so all three stars are drawn empty.
                    layoutStar.setData("0");
                    break;

                //已评星
                case 3:
                    layoutStar.setVisibility(VISIBLE);
                    layoutStar.setData(model.getStarLevel());
                    break;

                default:
                    // Statuses outside 0 to 3 clear the label text, but the label stays hidden
                    // from the reset above, so nothing is shown.
                    tvStatus.setText("");
            }
        }
    }

    public interface CallBack {
        public void startTimer(int click);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
