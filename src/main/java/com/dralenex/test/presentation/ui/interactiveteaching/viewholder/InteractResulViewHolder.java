/*
 * Shows one question's result cell in a grid: the question number plus an image. Two bindData
 * overloads serve two data sources. The PaperResult overload chooses the right or wrong image from
 * isCorrect and reports clicks with the parent index as a string. The InteractResult overload
 * checks a special question type first, then right, then wrong, and otherwise clears the image.
 * Both overloads replace the click listener on every bind and report the adapter-supplied position
 * to the callback set through setOnItemClick.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PaperResult;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.presentation.ui.interactiveteaching.model.InteractResult;
import com.dralenex.test.utils.StringUtils;

public class InteractResulViewHolder extends RecyclerView.ViewHolder{
    private TextView tvNum;
    private ImageView img;
    View contentView;
    private RecyclerItemOnclick<String> recyclerItemOnclick;

    /**
     * Clicks are dropped while no callback is set. The callback is read at click time, so setting
     * it after binding still works.
     */
    public void setOnItemClick(RecyclerItemOnclick<String> recyclerItemOnclick){
        this.recyclerItemOnclick=recyclerItemOnclick;
    }

    public InteractResulViewHolder(View itemView) {
        super(itemView);
        contentView =itemView;
        tvNum=itemView.findViewById(R.id.tv_question_num);
        img=itemView.findViewById(R.id.img_result);
    }


    /**
     * The number of a group this cell belongs to is passed as parent and is sent to the callback
     * as a string, for example parent 2 and position 5 gives onclick("2", 5).
     */
    public void bindData(PaperResult.QuestionResultsBean data, int parent, int position){
        String num=data.getNum();
        if(!StringUtils.isEmpty(num)){
            tvNum.setText(num);
        }else{
            tvNum.setText("");
        }
        if(data.isCorrect()){
            img.setImageResource(R.mipmap.right);
        }else{
            img.setImageResource(R.mipmap.wrong);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recyclerItemOnclick!=null)
                    recyclerItemOnclick.onclick(parent+"",position);
            }
        });
    }
    /**
     * In this overload the callback's string argument is always empty, and only the position
     * identifies the cell.
     */
    public void bindData(InteractResult data, int position){
        int num=data.getNum();
        tvNum.setText(num+"");
        String questionType=data.getQuestionType();
        // A question type of "-1" takes priority over right and wrong and shows icon_jiangyi. A
        // non-empty type must parse as an integer, or Integer.valueOf throws.
        if(!StringUtils.isEmpty(questionType)&&Integer.valueOf(questionType)==-1){
            img.setImageResource(R.mipmap.icon_jiangyi);
        }else if(data.isRight()){
            img.setImageResource(R.mipmap.right);
        }else if(data.isWrong()){
            // When none of the three cases holds, the image is cleared so a recycled holder
            // shows no earlier result.
            img.setImageResource(R.mipmap.wrong);
        }else{
            img.setImageDrawable(null);
        }
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recyclerItemOnclick!=null)
                    recyclerItemOnclick.onclick("",position);
            }
        });
    }
}
