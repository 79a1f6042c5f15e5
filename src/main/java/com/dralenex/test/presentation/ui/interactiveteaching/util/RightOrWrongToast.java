/*
 * Wraps an Android Toast whose custom view, inflated from toast_right, shows a message and an icon
 * chosen by isRight. Instances come only from makeText, and show and setGravity just forward to
 * the wrapped Toast.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenex.test.R;

/**
 * 答题正确，回答错误时的提醒的Toast
 */

public class RightOrWrongToast {
    private Toast mToast;
    /**
     * The constructor always assigns mToast, so any instance returned by makeText has a Toast to
     * show. duration goes straight to setDuration, for example Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    private RightOrWrongToast(Context context, boolean isRight, int duration){
        // Inflating with a null parent means the view gets no layout params from a container. The
        // layout must contain views with ids tv and img, or the setText and setImageResource calls
        // below throw.
        View v = LayoutInflater.from(context).inflate(R.layout.toast_right, null);
        TextView textView = (TextView)v.findViewById(R.id.tv);
        textView.setText(isRight?"回答正确！很棒哟！":"回答错误，加油呀！");
        ImageView img  = (ImageView)v.findViewById(R.id.img);
        img.setImageResource(isRight?R.mipmap.icon_rigth:R.mipmap.icon_wrong);
        mToast =  new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(v);
    }

    /**
     * 提供静态函数创建一个实例
     */
    public static RightOrWrongToast makeText(Context context, boolean isRight,
                                          int duration) {
        RightOrWrongToast result = new RightOrWrongToast(context,isRight,duration);
        return result;
    }
    public void show(){
        if (mToast != null){
            mToast.show();
        }
    }
    public void setGravity(int gravity, int xOffset, int yOffset){
        if (mToast != null){
            mToast.setGravity(gravity,xOffset,yOffset);
        }
    }
}
