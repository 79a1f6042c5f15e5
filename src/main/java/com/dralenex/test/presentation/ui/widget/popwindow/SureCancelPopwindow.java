/*
 * Concrete sure/cancel dialog on CommonPopwindow. getLayoutRes names the layout and initView finds
 * the title, content and two button views in it. The other setters change the text, visibility,
 * width and click handling of those views. Each setter uses a view found in initView, so the
 * setters only work once initView has run.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;

public class SureCancelPopwindow extends CommonPopwindow {
	private TextView tvTitle, tvContent;
	private TextView tvCancel, tvSure;

	public SureCancelPopwindow(Activity context) {
		super(context);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.popwindow_sure_cancel;
	}

	@Override
	public void initView() {
		tvCancel = (TextView) conentView.findViewById(R.id.tvCancel);
		tvSure = (TextView) conentView.findViewById(R.id.tvSure);
		tvTitle = (TextView) conentView.findViewById(R.id.tvTitle);
		tvContent = (TextView) conentView.findViewById(R.id.tvContent);
	}

	/**
	 * 设置pop宽度，全屏则传入ViewGroup.LayoutParams.MATCH_PARENT
	 * 
	 * @param width
	 */
	public void setPopwindowWidth(int width) {
		// The value goes straight to the popup width, so a pixel size works as well as the
		// LayoutParams constants; StopAnswerQuestionUtil passes WRAP_CONTENT.
		setWidth(width);
	}

	/**
	 * 设置标题是否显示
	 * 
	 * @param visible
	 */
	public void setTitleVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden title takes no space in the layout.
		tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * 设置内容文字
	 *
	 * @param content
	 */
	public void setContent(String content) {
		tvContent.setText(content);
	}

	/**
	 * 设置取消按钮的文字
	 * 
	 * @param cancelTxt
	 */
	public void setCancelTxt(String cancelTxt) {
		tvCancel.setText(cancelTxt);
	}

	/**
	 * 不显示取消按钮
	 */
	public void setCancelGone() {
		tvCancel.setVisibility(View.GONE);
	}

	/**
	 * 设置确定按钮的文字
	 *
	 * @param sureTxt
	 */
	public void setSureTxt(String sureTxt) {
		tvSure.setText(sureTxt);
	}

	/**
	 * 取消按钮的点击
	 * 
	 * @param onClickListener
	 */
	public void setCancelOnClick(android.view.View.OnClickListener onClickListener) {
		// Replaces any earlier listener. Nothing here closes the dialog on click, so a handler
		// must call dismiss itself if the dialog should close.
		tvCancel.setOnClickListener(onClickListener);
	}

	/**
	 * 确定按钮的点击
	 * 
	 * @param onClickListener
	 */
	public void setSureOnClick(android.view.View.OnClickListener onClickListener) {
		tvSure.setOnClickListener(onClickListener);
	}

}
