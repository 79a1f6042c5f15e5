/*
 * Shows an answer string of up to three digits as a row of digit images inside a result container,
 * and hides the container when the answer is empty. Both constructors inflate the layout and look
 * up the image views through initView, so setResult can be called any time after construction.
 * setResult first makes all three images visible again. It then passes the string, chosen by its
 * length, to result1, result2 or result3, which turn each character into a picture through
 * setNumberImage and hide the slots they do not use.
 */
package com.dralenex.test.presentation.ui.widget.rank;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralenex.test.R;

/**
 * @describe 汉文行楷显示答案图形
 */
public class HuaWenXingKaiResultView extends LinearLayout {

    /**
     * Container for the digit row; its visibility alone shows whether there is any answer.
     */
    private RelativeLayout rl_result;
    private ImageView iv_result_first;
    private ImageView iv_result_second;
    private ImageView iv_result_third;
    private ImageView iv_line;
    private LayoutInflater mLayoutInflater;

    public HuaWenXingKaiResultView(Context context) {
        super(context);
        initView();
    }

    void initView(){
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.view_paper_result, this, true);
        rl_result=findViewById(R.id.rl_result);
        iv_result_first=findViewById(R.id.iv_result_first);
        iv_result_second=findViewById(R.id.iv_result_second);
        iv_result_third=findViewById(R.id.iv_result_third);
        iv_line=findViewById(R.id.iv_line);
    }
    
    public HuaWenXingKaiResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Lengths outside one to three match no case, so the container is shown with all three images
     * visible and whatever pictures they held before.
     */
    public void setResult(String answer) {
        // Earlier calls may have hidden the second or third image; resetting first keeps a
        // three-digit answer that follows a one-digit one from losing slots.
        rest();
        if (TextUtils.isEmpty(answer)) {
            rl_result.setVisibility(GONE);
        } else {
            rl_result.setVisibility(VISIBLE);
            int size=answer.length();
                switch (size){
                    case 1:
                        Log.e("字体长度1","字体长度1"+answer);
                        result1(answer);
                        break;
                    case 2:
                        Log.e("字体长度2","字体长度2"+answer);
                        result2(answer);
                        break;
                    case 3:
                        Log.e("字体长度3","字体长度3"+answer);
                        result3(answer);
                        break;
                }
        }
    }
    void rest(){
        iv_result_first.setVisibility(VISIBLE);
        iv_result_second.setVisibility(VISIBLE);
        iv_result_third.setVisibility(VISIBLE);
    }
    /**
     * Uses the whole string as the single digit and hides the two trailing slots.
     */
    void result1(String str){
        setNumberImage(iv_result_first,str);
        iv_result_second.setVisibility(GONE);
        iv_result_third.setVisibility(GONE);
    }
    /**
     * Example: "85" puts the 8 image in the first slot and the 5 image in the second, and hides
     * the third.
     */
    void result2(String str){
        char[] strChar = str.toCharArray();
        setNumberImage(iv_result_first,""+strChar[0]);
        setNumberImage(iv_result_second,""+strChar[1]);
        iv_result_third.setVisibility(GONE);
    }
    void result3(String str){
        char[] strChar = str.toCharArray();
        setNumberImage(iv_result_first,""+strChar[0]);
        setNumberImage(iv_result_second,""+strChar[1]);
        setNumberImage(iv_result_third,""+strChar[2]);
    }
    /**
     * Only the strings "0" to "9" have a case; any other string leaves the image view's current
     * picture unchanged.
     */
    void setNumberImage(ImageView imageView,String string){
        switch (string){
            case "0":
                imageView.setImageResource(R.mipmap.icon_paper_result_0);
                break;
            case "1":
                imageView.setImageResource(R.mipmap.icon_paper_result_1);
                break;
            case "2":
                imageView.setImageResource(R.mipmap.icon_paper_result_2);
                break;
            case "3":
                imageView.setImageResource(R.mipmap.icon_paper_result_3);
                break;
            case "4":
                imageView.setImageResource(R.mipmap.icon_paper_result_4);
                break;
            case "5":
                imageView.setImageResource(R.mipmap.icon_paper_result_5);
                break;
            case "6":
                imageView.setImageResource(R.mipmap.icon_paper_result_6);
                break;
            case "7":
                imageView.setImageResource(R.mipmap.icon_paper_result_7);
                break;
            case "8":
                imageView.setImageResource(R.mipmap.icon_paper_result_8);
                break;
            case "9":
                imageView.setImageResource(R.mipmap.icon_paper_result_9);
                break;
        }
    }
}
