/*
 * Base pop window whose content layout is supplied by the subclass. The constructor inflates
 * getLayoutRes(), makes the window focusable and dismissable by outside touches, gives it a
 * transparent background and a dismiss listener, and then calls initView. Subclasses therefore
 * wire up their views before their own constructor bodies run. showCenterInScreen dims the host
 * activity, and the dismiss listener restores it.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class CommonPopwindow extends PopupWindow {


    protected View conentView;
    /**
     * Host activity; assigned before initView runs so subclasses can use it there.
     */
    Activity context;

    public CommonPopwindow(Activity _context) {
        super();
        LayoutInflater inflater = (LayoutInflater) _context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(getLayoutRes(), null);
        context = _context;
        int w = _context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(conentView);
        this.setWidth(w);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可触摸
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();

        // Restores full window opacity whenever the pop window closes, undoing the dimming from
        // showCenterInScreen; a subclass that sets its own dismiss listener replaces this one.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBackGroudAlpha(1.0f);
            }
        });
        // Runs inside the base constructor, so fields that a subclass assigns in its own
        // constructor are still unset here; only code that runs at click or dismiss time may read
        // them.
        initView();
    }

    /**
     * 设置页面背景透明度
     */
    public void changeBackGroudAlpha(float alpha){
        // Alpha applies to the whole activity window: 0.4 dims everything behind the pop window
        // and 1.0 restores it.
        WindowManager.LayoutParams lp = context.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 展示在page最底
     * @param root
     */
    public void showBottonInScreen(View root){
        // Anchored at the bottom without dimming the background.
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public abstract int getLayoutRes();

    public abstract void initView();

    /**
     * 显示在屏幕当中
     * @param root
     */
    public void showCenterInScreen(View root)
    {
        // Showing needs a live activity and an anchor attached to a window token. Otherwise the
        // call is skipped without any notice and the background is not dimmed.
        if(context!=null&&!context.isFinishing()&&root!=null&&root.getWindowToken()!=null) {
            changeBackGroudAlpha(0.4f);
            showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

}
