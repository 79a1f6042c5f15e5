/*
 * Binds one remedial class row: teacher name, class name and a subject icon, all taken from a
 * RemedialClass. bindData writes both texts, using blank text for empty values, then hands the
 * subject name to setSubjectImg, which maps it to an icon resource. contentView exposes the whole
 * item view through a public field.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.utils.StringUtils;

public class MerchantClassViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    public View contentView;
    public TextView tvTeachername;
    public TextView tvClassName;
    public ImageView imgSubject;


    public MerchantClassViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.contentView = itemView;
        tvTeachername = (TextView) itemView.findViewById(R.id.tv_class_tname);
        tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
        imgSubject = (ImageView) itemView.findViewById(R.id.iv_class_subject);

    }

    /**
     * Every view is set on each call, including the blank and cleared cases, so a recycled holder
     * shows nothing left over from its previous binding.
     */
    public void bindData(RemedialClass remedialClass) {
        String teacherName = remedialClass.getTeacherName();
        if (!StringUtils.isEmpty(teacherName)){
            tvTeachername.setText(teacherName);
        }else {
            tvTeachername.setText("");
        }

        String calssName = remedialClass.getClazzName();
        if (!StringUtils.isEmpty(calssName)){
            tvClassName.setText(calssName);
        }else {
            tvClassName.setText("");
        }
        setSubjectImg(imgSubject,remedialClass.getSubjectNames());

    }

    /**
     * Matches the whole subjectNames string against six exact subject names. Any other string, for
     * example one with surrounding spaces or more than one name, clears the image through the
     * default case.
     */
    void setSubjectImg(ImageView iv_class_subject, String subjectNames) {
        // a switch on a null string would throw
        if (subjectNames == null) {
            iv_class_subject.setImageDrawable(null);
            return;
        }
        // Names that match no case, including empty, clear the image.
        switch (subjectNames) {
            case "语文":
                iv_class_subject.setImageResource(R.mipmap.icon_class_chinese);
                break;
            case "数学":
                iv_class_subject.setImageResource(R.mipmap.icon_class_math);
                break;
            case "英语":
                iv_class_subject.setImageResource(R.mipmap.icon_class_english);
                break;
            case "生物":
                iv_class_subject.setImageResource(R.mipmap.icon_class_biology);
                break;
            case "物理":
                iv_class_subject.setImageResource(R.mipmap.icon_class_physics);
                break;
            case "化学":
                iv_class_subject.setImageResource(R.mipmap.icon_class_chemistry);
                break;
            default:
                iv_class_subject.setImageDrawable(null);
                break;
        }
    }
}
