/*
 * Binds one past attempt into a list row. It shows the attempt number, the used time and the score
 * out of 100, picks an icon by score band, and fills a nested five-column grid with the
 * per-question results. The nested HistoryPaperResultAdapter is created once per holder and
 * refilled on each bind with the row position, the results and the callback set through
 * setOnItemClick. That callback therefore has to be set before bindData for the grid to receive
 * it.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.PracticeHistory;
import com.dralenex.test.presentation.ui.adapter.HistoryPaperResultAdapter;
import com.dralenex.test.presentation.ui.callBack.RecyclerItemOnclick;
import com.dralenex.test.utils.StringUtils;

public class HistoryPaperViewHolder extends RecyclerView.ViewHolder {
    private TextView tvNum, tvScroe, tvTime;
    private ImageView img;
    private RecyclerView recyclerView;
    View contentView;
    /**
     * Handed to the nested adapter on each bind; setting it later only takes effect at the next
     * bind.
     */
    private RecyclerItemOnclick<String> recyclerItemOnclick;

    public void setOnItemClick(RecyclerItemOnclick<String> iOnChildItemClick) {
        this.recyclerItemOnclick = iOnChildItemClick;
    }
    HistoryPaperResultAdapter adapter;
    public HistoryPaperViewHolder(View contentView) {
        super(contentView);
        this.contentView=contentView;
        tvNum = contentView.findViewById(R.id.tv_num);
        tvTime = contentView.findViewById(R.id.tv_time);
        tvScroe = contentView.findViewById(R.id.tv_score);
        img = contentView.findViewById(R.id.img_type);
        recyclerView = contentView.findViewById(R.id.recycler_result);
        // One adapter per holder, reused across binds and refilled by setData.
        adapter = new HistoryPaperResultAdapter(contentView.getContext(),getPosition());
        recyclerView.setAdapter(adapter);
        // Question results are laid out five per row.
        recyclerView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 5));

    }

    public void bindData(PracticeHistory.PracticeHistoryInfo data,int position) {
        String num=data.getNum();
        if(!StringUtils.isEmpty(num)){
            // An attempt number of 2 shows 第2次闯关; an empty value clears the text, so a recycled
            // row shows nothing stale.
            tvNum.setText("第"+num+"次闯关");
        }else {
            tvNum.setText("");
        }
        String time=data.getUsedTime();
        if(!StringUtils.isEmpty(time)){
            tvTime.setText(time);
        }else {
            tvTime.setText("");
        }

        String score=data.getScore();
        if(!StringUtils.isEmpty(score)){
            setTimeTxt(score);
        }else {
            tvScroe.setText("");
        }

       // A score that is null or not an integer makes valueOf throw. The exception is caught and
       // sc stays 0, so the row gets the lowest icon.
       Integer sc= 0;
        try {
            sc = Integer.valueOf(score) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int imgRes=0;
        // 100 gets the top icon, 80 to 99 the next, 60 to 79 the third, and anything lower the
        // last. For example, 85 falls in the 80 band.
        if(sc==100){
            imgRes=R.mipmap.icon_knowledge_emoj_wanmei;
        }
      else  if(sc>=80){
            imgRes=R.mipmap.icon_knowledge_emoj_henbang;
        }
         else if(sc>=60){
            imgRes=R.mipmap.icon_knowledge_emoj_bucuo;
        }else {
            imgRes=R.mipmap.icon_knowledge_emoj_jiayou;
        }
        img.setImageResource(imgRes);
        recyclerView.removeAllViews();
        // Passes the row position, this attempt's question results and the click callback to the
        // nested grid.
        adapter.setData(position,data.getQuestionResults(),recyclerItemOnclick);
    }

    /**
     * Colours only the score digits: a score of 85 becomes 85/100分, with characters 0 to 2 tinted
     * color_3392e1.
     */
    private void setTimeTxt(   String str){
        String allTime=str+"/100分";
        SpannableStringBuilder spannableString=new SpannableStringBuilder(allTime);
        ForegroundColorSpan red = new ForegroundColorSpan( contentView.getContext().getResources().getColor(R.color.color_3392e1));
        spannableString.setSpan(red, 0,  String.valueOf(str).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvScroe.setText(spannableString);
    }
}
