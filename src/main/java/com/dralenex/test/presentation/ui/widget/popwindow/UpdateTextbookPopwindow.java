/*
 * Shows a textbook-version popup in one of two modes. One offers an update and shows the extra
 * marker views and a cancel button; the other states the version is current and hides those views.
 * setUpdate sets the texts and visibility and installs both click handlers. Sure dismisses and
 * then calls the SureCallBack, while cancel only dismisses.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class UpdateTextbookPopwindow extends CommonPopwindow {

	/**
	 * Read only when sure is clicked and may be null, so the handler checks it first.
	 */
	SureCallBack sureCallBack;
	private TextView tvCancel,tvSure,tvTitle,tvContent;
	private TextView tvBlue,tvRed;
	private boolean isUpdate;

	public UpdateTextbookPopwindow(Activity context,boolean isUpdate,SureCallBack sureCallBack) {
		super(context);
		this.isUpdate=isUpdate;
		this.sureCallBack = sureCallBack;
		// Runs after super(context) and relies on the views found in initView.
		setUpdate(isUpdate);
	}

	@Override
	public void initView() {
		tvBlue = (TextView) conentView.findViewById(R.id.tv_blue);
		tvRed = (TextView) conentView.findViewById(R.id.tv_red);
		tvCancel = (TextView) conentView.findViewById(R.id.tvCancel);
		tvSure = (TextView) conentView.findViewById(R.id.tvSure);
		tvTitle = (TextView) conentView.findViewById(R.id.tvTitle);
		tvContent = (TextView) conentView.findViewById(R.id.tvContent);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.popwindow_update_textbook;
	}

	@Override
	public void showAsDropDown(View anchor) {
		// Does nothing when the activity is finishing or the anchor has no window token, since a
		// popup cannot be attached to a view outside any window.
		if(context != null && !context.isFinishing() && anchor != null && anchor.getWindowToken() != null) {
			super.showAsDropDown(anchor,0,0);
		}
	}

	public  interface SureCallBack{
		void sureOnclick();
		
	}

	public void setUpdate(boolean update) {
		if(update){
			tvTitle.setText("发现新版本！");
			tvContent.setText("是否要替换为新版本？");
			tvBlue.setVisibility(View.VISIBLE);
			tvRed.setVisibility(View.VISIBLE);
			tvCancel.setVisibility(View.VISIBLE);
		}else{
			tvTitle.setText("教辅版本");
			tvContent.setText("当前已是最新版本");
			tvBlue.setVisibility(View.GONE);
			tvRed.setVisibility(View.GONE);
			tvCancel.setVisibility(View.GONE);
		}
		// Each setUpdate call installs fresh listeners, replacing the previous ones.
		tvSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				//更新教辅
				dismiss();
				if (sureCallBack!=null) {
					sureCallBack.sureOnclick();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				//取消
				dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

}
