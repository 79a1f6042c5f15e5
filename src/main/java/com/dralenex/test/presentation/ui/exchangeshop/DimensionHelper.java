/*
 * Measures the physical screen and scales sizes designed for a reference screen of baseWidth by
 * baseHeight pixels to the current device. The constructors read full display metrics including
 * system bars, and init derives one scale factor per axis and the system bar height from them. The
 * set methods rewrite a view's size, margins or padding. The Original variants apply values
 * unchanged, and the plain variants scale horizontal values by xScale and vertical values by
 * yScale. The Horizontal variants scale every value by xScale and the Vertical variants by yScale,
 * which keeps proportions. In all of them a negative argument leaves that value as it was.
 */
package com.dralenex.test.presentation.ui.exchangeshop;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 缩放帮助类
 */
public class DimensionHelper {

	private float width;
	private float height;
	private float density;// 密度
	private float densityDpi;
	private float xScale;
	private float yScale;
	/**
	 * Set in init to the height gap between the real screen and the app-visible area.
	 */
	private int systemBarHeight = 0;// 状态栏高度

	/**
	 * From API 17, getRealMetrics includes system decorations. Below 17, getMetrics excludes them,
	 * so the height is replaced through a reflective getRawHeight call; if that call fails, the
	 * getMetrics height is kept.
	 */
	public DimensionHelper(Activity context, float baseWidth, float baseHeight) {
		DisplayMetrics dm = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= 17) {
			context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		} else {
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);
			//低版本通过反射获取屏幕真实高度
			try {
				Display display = context.getWindowManager().getDefaultDisplay();
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				int REAL_HEIGHT = (Integer) mGetRawH.invoke(display);
				dm.heightPixels = REAL_HEIGHT;
			} catch (Exception e) {
				MLog.e("Exception=" + e.getMessage());
			}
		}
		init(context, dm, baseWidth, baseHeight);
	}

	/**
	 * Works like the Activity constructor but obtains the WindowManager as a system service, so
	 * any Context can be passed.
	 */
	public DimensionHelper(Context context, float baseWidth, float baseHeight) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (Build.VERSION.SDK_INT >= 17) {
			wm.getDefaultDisplay().getRealMetrics(dm);
		} else {
			wm.getDefaultDisplay().getMetrics(dm);
			//低版本通过反射获取屏幕真实高度
			try {
				Display display = wm.getDefaultDisplay();
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				int REAL_HEIGHT = (Integer) mGetRawH.invoke(display);
				dm.heightPixels = REAL_HEIGHT;
			} catch (Exception e) {
				MLog.e("Exception=" + e.getMessage());
			}
		}
		init(context, dm, baseWidth, baseHeight);
	}

	/**
	 * Example: a 1080×1920 real screen with base 720×1280 gives xScale 1.5 and yScale 1.5. If the
	 * resource metrics report a height of 1776, systemBarHeight is 144.
	 */
	private void init(Context context, DisplayMetrics dm, float baseWidth, float baseHeight) {
		width = dm.widthPixels;
		height = dm.heightPixels;

		density = dm.density;
		densityDpi = dm.densityDpi;

		xScale = width / baseWidth;
		yScale = height / baseHeight;

		DisplayMetrics excludedStatus = context.getResources().getDisplayMetrics();
		// Math.abs keeps the result non-negative whichever height is larger.
		systemBarHeight = Math.abs(dm.heightPixels - excludedStatus.heightPixels);
		Log.e("miles_log", "屏幕 w=" + dm.widthPixels + "|h=" + dm.heightPixels);
		Log.e("miles_log", "状态栏 h=" + systemBarHeight);
		Log.e("miles_log", "缩放 xScale=" + xScale + "|yScale=" + yScale);
	}

	public int getScreenWidth() {
		return (int) width;
	}

	public int getScreenHeight() {
		return (int) height;
	}

	public float getScreenDensity() {
		return density;
	}

	public int getSystemBarHeight() {
		return systemBarHeight;
	}

	/**
	 * densityDpi/160 is the density factor. For example, with densityDpi 480, 10dp gives 30px and
	 * px2dip(30) gives 10.
	 */
	public float dip2px(float dpValue) {
		return densityDpi * dpValue / 160;
	}

	public float px2dip(float pxValue) {
		return pxValue / (densityDpi / 160);
	}

	/**
	 * The sp conversions use the same factor as dp, so the user's font scale is not applied.
	 */
	public float sp2px(float sp) {
		return densityDpi * sp / 160;
	}

	public float px2sp(float px) {
		return px / (densityDpi / 160);
	}

	//获取当前width的缩放宽度
	public int getTranslateWidth(int oriWidth) {
		// The product is truncated and then incremented by 1, so any positive input gives at least
		// 1px. With xScale 1.5, 101 gives 151+1=152 and 100 gives 151. Zero or a negative input
		// gives 0.
		return oriWidth <= 0 ? 0 : (int) (xScale * oriWidth) + 1;
	}

	//获取当前height的缩放高度
	public int getTranslateHeight(int oriHeight) {
		return oriHeight <= 0 ? 0 : (int) (yScale * oriHeight) + 1;
	}

	private boolean isLayoutParamsNull(ViewGroup.LayoutParams lp) {
		return lp == null;
	}

	private boolean isMarginLayoutParams(ViewGroup.LayoutParams lp) {
		return lp != null && lp instanceof ViewGroup.MarginLayoutParams;
	}

	/**
	 * 设置0~穿入的大小
	 * @param v
	 * @param width		参照的
	 * @param height
	 */
	public void setSizeOriginal(View v, int width, int height) {
		// A view without layout params is left untouched.
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isLayoutParamsNull(lp)) {
			return;
		}
		// Negative means keep the existing value. This includes MATCH_PARENT (-1) and WRAP_CONTENT
		// (-2), which therefore cannot be set through these methods.
		if (width >= 0) {
			lp.width = width;
		}
		if (height >= 0) {
			lp.height = height;
		}

		v.setLayoutParams(lp);
	}

	/**
	 * 设置view的宽高大小，以当前设备的为标准
	 * @param v
	 * @param width		参照设备的
	 * @param height
	 */
	public void setSize(View v, int width, int height) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isLayoutParamsNull(lp)) {
			return;
		}
		if (width >= 0) {
			// Width is scaled by xScale and height by yScale, so the aspect ratio follows the
			// screen's.
			lp.width = getTranslateWidth(width);
		}
		if (height >= 0) {
			lp.height = getTranslateHeight(height);
		}
		v.setLayoutParams(lp);
	}

	/**
	 * Both sides use xScale. With xScale 1.5 and yScale 1.4, 100×100 becomes 151×151, so a square
	 * stays square.
	 */
	public void setSizeHorizontal(View v, int width, int height) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isLayoutParamsNull(lp)) {
			return;
		}
		if (width >= 0) {
			lp.width = getTranslateWidth(width);
		}
		if (height >= 0) {
			lp.height = getTranslateWidth(height);
		}
		v.setLayoutParams(lp);
	}

	/**
	 * Both sides use yScale, the vertical counterpart of setSizeHorizontal.
	 */
	public void setSizeVertical(View v, int width, int height) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isLayoutParamsNull(lp)) {
			return;
		}
		if (width >= 0) {
			lp.width = getTranslateHeight(width);
		}
		if (height >= 0) {
			lp.height = getTranslateHeight(height);
		}
		v.setLayoutParams(lp);
	}

	/**
	 * 设置0~穿入的大小
	 * @param v
	 * @param left		参照的
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setMarginOriginal(View v, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		// Only views whose params support margins are changed; others are silently skipped.
		if (isMarginLayoutParams(lp)) {
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

			if (left >= 0) {
				mp.leftMargin = left;
			}
			if (top >= 0) {
				mp.topMargin = top;
			}
			if (right >= 0) {
				mp.rightMargin = right;
			}
			if (bottom >= 0) {
				mp.bottomMargin = bottom;
			}

			v.setLayoutParams(mp);
		}
	}

	/**
	 * 设置view的margin，以当前设备的为标准
	 * @param v
	 * @param left		参照的
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setMargin(View v, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isMarginLayoutParams(lp)) {
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

			if (left >= 0) {
				// Left and right margins use xScale, and top and bottom margins use yScale.
				mp.leftMargin = getTranslateWidth(left);
			}
			if (top >= 0) {
				mp.topMargin = getTranslateHeight(top);
			}
			if (right >= 0) {
				mp.rightMargin = getTranslateWidth(right);
			}
			if (bottom >= 0) {
				mp.bottomMargin = getTranslateHeight(bottom);
			}

			v.setLayoutParams(mp);
		}
	}

	public void setMarginHorizontal(View v, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isMarginLayoutParams(lp)) {
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

			if (left >= 0) {
				mp.leftMargin = getTranslateWidth(left);
			}
			if (top >= 0) {
				mp.topMargin = getTranslateWidth(top);
			}
			if (right >= 0) {
				mp.rightMargin = getTranslateWidth(right);
			}
			if (bottom >= 0) {
				mp.bottomMargin = getTranslateWidth(bottom);
			}

			v.setLayoutParams(mp);
		}
	}

	public void setMarginVertical(View v, int left, int top, int right, int bottom) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (isMarginLayoutParams(lp)) {
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

			if (left >= 0) {
				mp.leftMargin = getTranslateHeight(left);
			}
			if (top >= 0) {
				mp.topMargin = getTranslateHeight(top);
			}
			if (right >= 0) {
				mp.rightMargin = getTranslateHeight(right);
			}
			if (bottom >= 0) {
				mp.bottomMargin = getTranslateHeight(bottom);
			}

			v.setLayoutParams(mp);
		}
	}

	/**
	 * 设置padding值
	 *
	 * @param v
	 * @param left     参考设备的
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setPaddingOriginal(View v, int left, int top, int right, int bottom) {
		// Each negative side falls back to the view's current padding, and all four sides are set
		// in a single call.
		v.setPadding(
				left < 0 ? v.getPaddingLeft() : left,
				top < 0 ? v.getPaddingTop() : top,
				right < 0 ? v.getPaddingRight() : right,
				bottom < 0 ? v.getPaddingBottom() : bottom);
	}

	/**
	 * 设置padding值
	 *
	 * @param v
	 * @param left     参考设备的
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setPadding(View v, int left, int top, int right, int bottom) {
		// Left and right padding are scaled by xScale, and top and bottom padding by yScale.
		v.setPadding(
				left < 0 ? v.getPaddingLeft() : getTranslateWidth(left),
				top < 0 ? v.getPaddingTop() : getTranslateHeight(top),
				right < 0 ? v.getPaddingRight() : getTranslateWidth(right),
				bottom < 0 ? v.getPaddingBottom() : getTranslateHeight(bottom));
	}

	public void setPaddingHorizontal(View v, int left, int top, int right, int bottom) {
		// Every side is scaled by xScale, so equal inputs stay equal.
		v.setPadding(
				left < 0 ? v.getPaddingLeft() : getTranslateWidth(left),
				top < 0 ? v.getPaddingTop() : getTranslateWidth(top),
				right < 0 ? v.getPaddingRight() : getTranslateWidth(right),
				bottom < 0 ? v.getPaddingBottom() : getTranslateWidth(bottom));
	}

	public void setPaddingVertical(View v, int left, int top, int right, int bottom) {
		// Every side is scaled by yScale, so equal inputs stay equal.
		v.setPadding(
				left < 0 ? v.getPaddingLeft() : getTranslateHeight(left),
				top < 0 ? v.getPaddingTop() : getTranslateHeight(top),
				right < 0 ? v.getPaddingRight() : getTranslateHeight(right),
				bottom < 0 ? v.getPaddingBottom() : getTranslateHeight(bottom));
	}
}
