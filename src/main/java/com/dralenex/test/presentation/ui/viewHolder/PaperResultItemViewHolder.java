/*
 * Shows one question's result as its number and a right or wrong icon. The two bindData overloads
 * differ only in the first argument they hand to the click callback: the parent index as a string,
 * or an empty string.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.utils.StringUtils;

public class PaperResultItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The listener is read at click time, not bind time, so setOnItemClick may come before or
     * after bindData. While it is null, taps do nothing.
     */
    private RecyclerItemOnclick<String> recyclerItemOnclick;
    View contentView;

    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick){
        this.recyclerItemOnclick = recyclerItemOnclick;
    }

    private ImageView img;
    private TextView tvNum;

    public PaperResultItemViewHolder(View viewContent) {
        super(viewContent);
        contentView = viewContent;
        tvNum = (TextView) viewContent.findViewById(R.id.tv_question_num);
        img = (ImageView) viewContent.findViewById(R.id.img_result);
    }

    /**
     * parent becomes its decimal string, so 2 is sent as "2" together with position.
     */
    public void bindData(final PaperResult.QuestionResultsBean data, final int parent, final int position) {
        String num = data.getNum();
        // An empty or null number clears the text, so a recycled row does not show an old number.
        if (!StringUtils.isEmpty(num))
            tvNum.setText(num);
        else
            tvNum.setText("");
        if (data.isCorrect())
            img.setImageResource(R.mipmap.right);
        else
            img.setImageResource(R.mipmap.wrong);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerItemOnclick != null)
                    recyclerItemOnclick.onclick(""+parent, position);

            }
        });

    }

    /**
     * For lists with no parent level, the callback gets an empty string in place of the parent
     * index.
     */
    public void bindData(final PaperResult.QuestionResultsBean data,  final int position) {
        String num = data.getNum();
        if (!StringUtils.isEmpty(num))
            tvNum.setText(num);
        else
            tvNum.setText("");
        if (data.isCorrect())
            img.setImageResource(R.mipmap.right);
        else
            img.setImageResource(R.mipmap.wrong);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerItemOnclick != null)
                    recyclerItemOnclick.onclick("", position);

            }
        });

    }
}
