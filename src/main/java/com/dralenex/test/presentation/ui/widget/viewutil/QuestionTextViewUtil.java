/*
 * Static helpers that render question text into a TextView through the project's RichText builder.
 * Every method builds the same chain: autoFix turned off, an ImageFixCallback with an empty body,
 * and the failed-image icon as the error drawable. They differ only in the arguments handed to
 * into: a maxwidth value, an image directory, or a CreateViewUpdatePosition callback, in the
 * combinations the overloads name.
 */
package com.dralenex.test.presentation.ui.widget.viewutil;

import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.widget.common.richtext.ImageHolder;
import com.dralenex.test.presentation.ui.widget.common.richtext.RichText;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.ImageFixCallback;

public class QuestionTextViewUtil {
    /**
     * maxwidth is passed unchanged to into together with the text view.
     */
    public static void setQuestionContent(String questionInfo, TextView  textView,int maxwidth){
        RichText.from(questionInfo)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    // The body is empty, so no ImageHolder is changed when this callback runs.
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                    }
                })
                .error(R.mipmap.icon_load_img_failed)
                .into(textView,maxwidth);
    }

    /**
     * Same chain as the maxwidth overload, but it passes 0 as the width to into.
     */
    public static void setQuestionContent(String questionInfo, TextView  textView){
        RichText.from(questionInfo)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                    }
                })
                .error(R.mipmap.icon_load_img_failed)
                .into(textView,0);
    }

    /**
     * Adds the dir argument in front of the text view and width in the call to into.
     */
    public static void setQuestionLoalImg(String questionInfo,String dir, TextView  textView,int maxwidth){
        RichText.from(questionInfo)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                    }
                })
                .error(R.mipmap.icon_load_img_failed)
                .into(dir,textView,maxwidth);
    }

    /**
     * Directory overload that passes 0 as the width.
     */
    public static void setQuestionLoalImg(String questionInfo,String dir, TextView  textView){
        RichText.from(questionInfo)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                    }
                })
                .error(R.mipmap.icon_load_img_failed)
                .into(dir,textView,0);
    }

    /**
     * Takes a CreateViewUpdatePosition instead of a width and passes it to into together with dir.
     */
    public static void setQuestionLoalImg(String questionInfo,String dir, TextView  textView, CreateViewUpdatePosition updatePosition){
        RichText.from(questionInfo)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                    }
                })
                .error(R.mipmap.icon_load_img_failed)
                .into(dir,textView,updatePosition);
    }

    /**
     * Uses the same into overload as the callback version of setQuestionLoalImg, but passes an
     * empty string where that method passes the caller's dir.
     */
    public static void setQuestionContent(String questionInfo, TextView  textView, CreateViewUpdatePosition updatePosition){
        RichText.from(questionInfo)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onFix(ImageHolder holder, boolean imageReady) {
                    }
                })
                .error(R.mipmap.icon_load_img_failed)
                .into("",textView,updatePosition);
    }
}
