/*
 * Binds one chapter row whose layout has only a title and a question count: the constructor looks
 * up both text views once, and bindData fills them each time the RecyclerView reuses the holder.
 * The chapter name is shown as given, and the count is the chapter's total count followed by the
 * "题" suffix, so 12 shows as "12题". No click handling is attached here.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractChapter;
import com.dralenex.test.utils.StringUtils;

import java.util.List;

public class InteractChapterNotBuyHolder extends RecyclerView.ViewHolder{
    private View rootView;
    private TextView tvLevelName;
    private TextView tvLevelNum;
    List<InteractChapter.Result> results;
    private InteractChapter interactLevel;
    int countQuestion;
    int finishQuestionNum;


    public InteractChapterNotBuyHolder(View itemView) {
        super(itemView);
        rootView=itemView;
        initView();
    }

    private void initView(){
        tvLevelName=rootView.findViewById(R.id.tv_level);
        tvLevelNum=rootView.findViewById(R.id.tv_nums);
    }

    public void bindData(InteractChapter interactLevel){
        this.interactLevel=interactLevel;
        String name=interactLevel.getChapterName();
        // An empty name still sets "" so that a recycled holder does not keep the name from its
        // previous row.
        if(!StringUtils.isEmpty(name))
            tvLevelName.setText(name);
        else
            tvLevelName.setText("");
        int total = interactLevel.getTotalCount();
        tvLevelNum.setText(total + "题");
    }

}
