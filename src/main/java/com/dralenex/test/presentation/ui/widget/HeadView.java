/*
 * Supplies a title bar: a title, a back button with a changeable icon, a right-hand view that
 * starts hidden, and a right-side image. The view_head layout is inflated into this view, and the
 * children's references are kept for the setters. The starting state shows the back button and
 * hides the right view. Title color is also set by the back-button toggles, so their call order
 * matters.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;

public class HeadView extends RelativeLayout {
    private TextView tvTittle;
    private ImageView imgBak;
    private View tvRight;
    private View btnBack;
    private View rootView;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageView imgRight;

    public HeadView(Context context) {
        super(context);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        initView();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView() {
        mLayoutInflater.inflate(R.layout.view_head, this, true);

        tvTittle = (TextView) (findViewById(R.id.tv_title));
        btnBack = findViewById(R.id.imgBtn_back);
        tvRight  = findViewById(R.id.tv_headview_right);
        rootView = findViewById(R.id.rl_header_bar);
        imgBak = (ImageView) findViewById(R.id.img_bak);
        imgRight = (ImageView) findViewById(R.id.imgTitleRight);

        // Sets the default state. It also gives the title its color_474747 color through
        // showBackBtn().
        hiddenTvRight();
        showBackBtn();

    }

    /**
     * 设置标题内容
     *
     * @param title
     */
    public void setTitle(String title) {
        // Null or empty titles clear the label instead of keeping old text.
        if (!StringUtils.isEmpty(title)) {
            tvTittle.setText(title);
        }else{
            tvTittle.setText("");
        }
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through getResources().
     */
    public void setTitleBgColor(int res){
       rootView.setBackgroundColor(getResources().getColor(res));
    }

    /**
     * Any color set here is overwritten by a later hiddenBackBtn() or showBackBtn(), since both
     * reset the title color.
     */
    public void setTitleTextColor(int res){
        tvTittle.setTextColor(getResources().getColor(res));
    }

    public void setTvRightOnclick(OnClickListener onclick){
        tvRight.setOnClickListener(onclick);
    }

    public void showTvRight(){
        tvRight.setVisibility(VISIBLE);
    }

    public void hiddenTvRight(){
        tvRight.setVisibility(GONE);
    }

    public void setRigtImage(int res){
        imgRight.setImageResource(res);
    }

    public void setTitleOnclick(OnClickListener onclick){
        tvTittle.setOnClickListener(onclick);
    }

    public void setTitle(int res) {
        tvTittle.setText(res);
    }

    public void setBackIcon(int resId) {
        imgBak.setImageResource(resId);
    }

    public void setBtnBackOnclick(OnClickListener onclick) {
        btnBack.setOnClickListener(onclick);
    }

    /**
     * Hiding the back button also switches the title to color_44a8ff.
     */
    public void hiddenBackBtn() {
        btnBack.setVisibility(View.GONE);
        tvTittle.setTextColor(getResources().getColor(R.color.color_44a8ff));
    }

    public void showBackBtn() {
        btnBack.setVisibility(View.VISIBLE);
        tvTittle.setTextColor(getResources().getColor(R.color.color_474747));
    }
}
