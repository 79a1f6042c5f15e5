/*
 * Builds a fixed-height title bar from an inflated layout and exposes its left image, title text
 * and right image for callers to fill in. The left image is wired to this object's click handler,
 * which asks the owning Activity to go back, so the bar works as a back button with no further
 * setup. The right-hand area starts hidden and is shown only when a caller fetches the right image
 * through its getter.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.fragments.FragmentDisplay;
import com.dralenex.test.utils.DisplayUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class TitleView  implements View.OnClickListener {
	
	private Activity activity;
	
	private View rootView;
	private ImageView titleLeft;
	private View rightView;
	private ImageView titleRight;
	private TextView txtTitle;

	public TitleView(Activity activity) {
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(R.layout.view_head, null);

		titleLeft = (ImageView) rootView.findViewById(R.id.img_bak);
		txtTitle = (TextView) rootView.findViewById(R.id.tv_title);
		titleRight = (ImageView) rootView.findViewById(R.id.imgTitleRight);
		rightView = rootView.findViewById(R.id.tv_headview_right);
		// Hidden by default; getTitleRight is the only place that makes it visible again.
		rightView.setVisibility(View.GONE);
		
		int height;
		// A shared height of zero or less falls back to 41 dp converted to pixels; any positive
		// value is used directly as pixels.
		if(FragmentDisplay.TITLEHEIGHT<=0){
			height=DisplayUtil.dip2px(activity, 41);
		}else{
			height=FragmentDisplay.TITLEHEIGHT;
		}
		
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		rootView.setLayoutParams(params);

		titleLeft.setOnClickListener(this);
	}

	public View getRootView() {
		return rootView;
	}

	public ImageView getTitleLeft() {
		return titleLeft;
	}

	/**
	 * Calling this getter also makes the right-hand area visible.
	 */
	public ImageView getTitleRight() {
		rightView.setVisibility(View.VISIBLE);
		return titleRight;
	}


	public TextView getTxtTitle() {
		return txtTitle;
	}

	public void setTxtTitle(String txtTitle) {
		this.txtTitle.setText(txtTitle);
	}

	public void setTitleLeft(int imgResID) {
		titleLeft.setImageResource(imgResID);

	}

	public void setTitleRight(int imgResID) {
		titleRight.setImageResource(imgResID);
	}



	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// 返回
		if (activity != null) {
			activity.onBackPressed();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
