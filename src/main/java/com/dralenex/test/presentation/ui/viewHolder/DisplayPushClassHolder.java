/*
 * Hosts a nested vertical RecyclerView that lists RemedialClass items inside one row of an outer
 * list. The constructor keeps the context and the ClassView and looks up the inner RecyclerView.
 * Each bindData builds a fresh LinearLayoutManager and ClassDisplayAdapter, attaches them, and
 * then hands the class list to the adapter. setSubjectImg maps a subject name to a class icon
 * image.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.presentation.ui.adapter.ClassDisplayAdapter;
import com.dralenex.test.presentation.view.ClassView;

import java.util.List;

public class DisplayPushClassHolder extends RecyclerView.ViewHolder{
    private Context mContext;
    private RecycleItemClick recycleItemClick;
    private RecyclerView rlv_pushclass;
    private ClassView classView;

    public DisplayPushClassHolder(Context context, View itemView, ClassView classView) {
        super(itemView);
        this.mContext = context;
        this.classView=classView;
        rlv_pushclass = (RecyclerView) itemView.findViewById(R.id.rlv_pushclass);
    }


    public void bindData(List<RemedialClass> remedialClassList) {
        // A new layout manager and adapter are created on every bind, so nothing from a previously
        // bound list carries over to a recycled row.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlv_pushclass.setLayoutManager(layoutManager);
        // The ClassView given to the constructor is passed to every new inner adapter.
        ClassDisplayAdapter classDisplayAdapter = new ClassDisplayAdapter(mContext,classView) ;
        rlv_pushclass.setAdapter(classDisplayAdapter);
        classDisplayAdapter.setData(remedialClassList);

    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    //设置老师的头像
    void setSubjectImg(ImageView iv_class_subject, String subjectNames){
        // A null subject name throws NullPointerException in this String switch; any name outside
        // the six cases leaves the image unchanged. The icons come from the icon_class set, not
        // the chat or contact sets used by the other holders.
        switch (subjectNames){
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
        }
    }


    public interface RecycleItemClick{
        void onItemClick();
    }
}
