/*
 * Shows one question of a paper as a circular cell and reports taps on it. The constructor takes
 * the first child of the row LinearLayout as the CommitPaperCircleTextView. bindData hands the
 * question to that view and installs a click listener that reports only the adapter position.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.widget.CommitPaperCircleTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class CommitPaperViewHolder extends RecyclerView.ViewHolder {
    private View contentView;
    private RecyclerItemOnclick<String> recyclerItemOnclick;
    CommitPaperCircleTextView circleTextView;

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick) {
        this.recyclerItemOnclick = recyclerItemOnclick;
    }

    public CommitPaperViewHolder(LinearLayout itemView) {
        super(itemView);
        this.contentView = itemView;
        // The row's first child must be a CommitPaperCircleTextView, or this cast throws
        // ClassCastException.
        circleTextView= (CommitPaperCircleTextView) itemView.getChildAt(0);

    }


    public void bindData(final Paper.QuestionGroupsBean.QuestionsBean questionsBean,final int position) {

        circleTextView.setData(questionsBean);

        // The listener sits on the circle view rather than the row, so only taps on that child are
        // reported.
        circleTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (recyclerItemOnclick != null)
                            recyclerItemOnclick.onclick("",position);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }
        );
    }
}
