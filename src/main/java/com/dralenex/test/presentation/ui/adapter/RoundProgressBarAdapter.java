/*
 * Builds the ListView rows of a lesson list: each row shows the lesson number, one of three status
 * panels and up to three round progress bars, one per lesson action. getView inflates
 * item_student_lesson once per recycled view and caches its child views in a ViewHolder stored as
 * the view's tag. The first action's status decides which panel shows, and whether a row click is
 * refused with a toast or passed to StudentLessonsView. Each bar's progress and its lock or empty
 * icon come from its own action's status string.
 */
package com.dralenex.test.presentation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dralenex.test.domain.model.StudentLessons;
import com.dralenex.test.presentation.ui.widget.studentlesson.RoundProgressBar;
import com.dralenex.test.presentation.view.StudentLessonsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class RoundProgressBarAdapter extends BaseAdapter {
	
	private Context mContext;//上下文
	private List<StudentLessons> mStudentLessonses;
	/**
	 * Icon resources for the locked and finished states, set on the bars alongside the matching
	 * row image.
	 */
	private int lockImageResourceId;
	private int emptyImageResourceId;
	private StudentLessonsView studentLessonsView;

	public RoundProgressBarAdapter(Context mContext, List<StudentLessons> mStudentLessonses, StudentLessonsView studentLessonsView) {
		this.mContext = mContext;
		this.mStudentLessonses = mStudentLessonses;
		this.lockImageResourceId = R.mipmap.icon_lock;
		this.emptyImageResourceId = R.mipmap.icon_empty;
		this.studentLessonsView = studentLessonsView;
	}

	@Override
	public int getCount() {
		// The constructor's list is kept by reference and must not be null.
		return mStudentLessonses.size();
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
		ViewHolder holder = null;
		// A fresh row is inflated and its views looked up only once; recycled rows reuse the
		// tagged ViewHolder, so every bind below resets state instead of assuming a blank view.
		if(convertView==null){
			convertView  = LayoutInflater.from(mContext).inflate(R.layout.item_student_lesson, null);
			Log.e("RoundProgressBarAdapter", "昨天:" + convertView.getClass().getSimpleName());
			LinearLayout rl_root = (LinearLayout) convertView.findViewById(R.id.rl_root);
			TextView tv_lessonNum = (TextView) convertView.findViewById(R.id.tv_lessonNum);
			RelativeLayout rl_status1 = (RelativeLayout) convertView.findViewById(R.id.rl_status1);
			TextView tv_star1 = (TextView) convertView.findViewById(R.id.tv_star1);
			RelativeLayout rl_status2 = (RelativeLayout) convertView.findViewById(R.id.rl_status2);
			TextView tv_star2 = (TextView) convertView.findViewById(R.id.tv_star2);
			RelativeLayout rl_status3 = (RelativeLayout) convertView.findViewById(R.id.rl_status3);
			TextView tv_status2 = (TextView) convertView.findViewById(R.id.tv_status2);
			RoundProgressBar rpb_prepare = (RoundProgressBar) convertView.findViewById(R.id.rpb_prepare);//准备
			RoundProgressBar rpb_practice = (RoundProgressBar) convertView.findViewById(R.id.rpb_practice);//练习
			RoundProgressBar rpb_consolidation = (RoundProgressBar) convertView.findViewById(R.id.rpb_consolidation);//巩固
			ImageView iv_prepareStatus = (ImageView) convertView.findViewById(R.id.iv_prepareStatus);//准备状态
			ImageView iv_practiceStatus = (ImageView) convertView.findViewById(R.id.iv_practiceStatus);//练习状态
			ImageView iv_consolidateStatus = (ImageView) convertView.findViewById(R.id.iv_consolidateStatus);//巩固状态

			holder = new ViewHolder();
			holder.rl_root = rl_root;
			holder.tv_lessonNum = tv_lessonNum;
			holder.rl_status1 = rl_status1;
			holder.tv_star1 = tv_star1;
			holder.rl_status2 = rl_status2;
			holder.tv_star2 = tv_star2;
			holder.rl_status3 = rl_status3;
			holder.tv_status2 = tv_status2;
			holder.rpb_prepare = rpb_prepare;
			holder.rpb_practice = rpb_practice;
			holder.rpb_consolidation = rpb_consolidation;
			holder.iv_prepareStatus = iv_prepareStatus;
			holder.iv_practiceStatus = iv_practiceStatus;
			holder.iv_consolidateStatus = iv_consolidateStatus;
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final StudentLessons studentLessons = mStudentLessonses.get(position);
		// A new listener is set on every bind so a click refers to the lesson now at this
		// position, not the one the recycled row last showed.
		holder.rl_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trace engine's enter call is paired with an exit call on both the early
				// return and the normal path.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				try{
					// Any failure here, such as a lesson with no actions or a null status, is
					// caught and only printed, so the click does nothing.
					String status = studentLessons.getActions().get(0).getStatus();
					// Status "1" on the first action means the lesson is locked: a toast is shown
					// and no navigation happens.
					if(status.equals("1")){
						//未解锁
						Toast.makeText(mContext, "所选课程还没有开启哟~", Toast.LENGTH_SHORT).show();
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					studentLessonsView.gotoPracticeDetailsFragment(studentLessons.getClazzId(),
							studentLessons.getLessonId(),
							studentLessons.getLessonStartTime(),
							studentLessons.getLessonNum());
				}catch (Exception e){
					e.printStackTrace();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		holder.tv_lessonNum.setText("第"+studentLessons.getLessonNum()+"课");
		
		//状态切换逻辑
		//获取准备状态
		String prepareActionStatus = studentLessons.getActions().get(0).getStatus();
		Log.e("索索所诉搜索树搜素搜索","prepareActionStatus:"+prepareActionStatus);
		// Locked lessons show only the third, blank panel; any other status shows the first panel
		// with the lesson's star level.
		if(prepareActionStatus.equals("1")){
			//切换为空白状态
			holder.changeStaus3();
		}else{
			//切换为非空白状态--已解锁
			holder.changeStaus1(studentLessons);
			
		}
		
		
		//按数组依次加载各环节的圆形进度条
		List<StudentLessons.ActionsBean> actionsBeanList = studentLessons.getActions();
		// Indexes 0, 1 and 2 fill the prepare, practice and consolidation bars; further actions
		// fall through the switch untouched.
		for (int i = 0; i < actionsBeanList.size(); i++) {
			StudentLessons.ActionsBean actionsBean = actionsBeanList.get(i);
			initRoundProgressBar(i,holder,actionsBean);
		}

		return convertView;
	}

	/**
	 * 初始化圆形进度条
	 * @param count
	 * @param holder
	 * @param actionsBean
	 */
	private void initRoundProgressBar(int count, ViewHolder holder, StudentLessons.ActionsBean actionsBean) {
		Log.e("actionsBean.getName()","数据名称:"+actionsBean.getName());
		switch(count){
		case 0:
			// Each bar is cleared before its text is set because the holder may come from a
			// recycled row.
			holder.rpb_prepare.clear();
			holder.rpb_prepare.setText(actionsBean.getName());
			//切换进度条状态
			initRoundProgressBarStatus(holder.rpb_prepare,holder.iv_prepareStatus,actionsBean);
			break;
		case 1:
			holder.rpb_practice.clear();
			holder.rpb_practice.setText(actionsBean.getName());
			//切换进度条状态
			initRoundProgressBarStatus(holder.rpb_practice,holder.iv_practiceStatus,actionsBean);
			break;
		case 2:
			holder.rpb_consolidation.clear();
			holder.rpb_consolidation.setText(actionsBean.getName());
			//切换进度条状态
			initRoundProgressBarStatus(holder.rpb_consolidation,holder.iv_consolidateStatus,actionsBean);
			break;
		}
	}

	/**
	 * 切换圆形进度条状态
	 * @param roundProgressBar
	 * @param statusView
	 * @param actionsBean
	 */
	private void initRoundProgressBarStatus(RoundProgressBar roundProgressBar, ImageView statusView, StudentLessons.ActionsBean actionsBean) {
		try {
			// The icon is hidden first so an empty or unknown status leaves no icon from a
			// previous bind.
			statusView.setVisibility(View.GONE);
			//切换状态
			String status = actionsBean.getStatus();
			if(TextUtils.isEmpty(status)){
				// An empty status is thrown only to reach the catch below, which prints it; the
				// bar stays cleared and the icon hidden.
				throw new Exception("status is null,please check data");
			}
			// Status "0" is in progress: completionDegree is parsed as an int and set as progress,
			// so "40" gives 40, and a non-numeric value throws and is caught below.
			if(status.equals("0")){
				//未完成
				statusView.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(actionsBean.getCompletionDegree())){
					roundProgressBar.setProgress(Integer.parseInt(actionsBean.getCompletionDegree()));
				}
				roundProgressBar.measure(0,0);
			}else if(status.equals("1")){
				//未解锁
				roundProgressBar.setStatusImageResourceId(lockImageResourceId);
				statusView.setVisibility(View.VISIBLE);
				statusView.setImageResource(R.mipmap.icon_lock);
				roundProgressBar.measure(0,0);
			}else if(status.equals("2")){
				//完成
				statusView.setVisibility(View.VISIBLE);
				// A finished action shows the empty icon in both places; any status other than 0,
				// 1 or 2 changes nothing beyond the reset above.
				statusView.setImageResource(R.mipmap.icon_empty);
				roundProgressBar.setStatusImageResourceId(emptyImageResourceId);
				roundProgressBar.measure(0,0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Caches one row's child views; each changeStaus method makes exactly one of the three status
	 * panels visible and hides the other two.
	 */
	public static class ViewHolder {
		private LinearLayout rl_root;
		private TextView tv_lessonNum;
		private RelativeLayout rl_status1;
		private TextView tv_star1;
		private RelativeLayout rl_status2;
		private TextView tv_star2;
		private RelativeLayout rl_status3;
		private TextView tv_status2;
		private RoundProgressBar rpb_prepare;
		private RoundProgressBar rpb_practice;
		private RoundProgressBar rpb_consolidation;
		private ImageView iv_prepareStatus;
		private ImageView iv_practiceStatus;
		private ImageView iv_consolidateStatus;

		public void changeStaus1(StudentLessons studentLessons){
			rl_status1.setVisibility(View.VISIBLE);
			rl_status2.setVisibility(View.GONE);
			rl_status3.setVisibility(View.GONE);
			tv_star1.setText(studentLessons.getStarLevel());
		}
		
		public void changeStaus2(StudentLessons studentLessons){
			rl_status1.setVisibility(View.GONE);
			rl_status2.setVisibility(View.VISIBLE);
			rl_status3.setVisibility(View.GONE);
			tv_star2.setText(studentLessons.getStarLevel());
		}
		
		public void changeStaus3(){
			rl_status1.setVisibility(View.GONE);
			rl_status2.setVisibility(View.GONE);
			rl_status3.setVisibility(View.VISIBLE);
		}
	}

}
