/*
 * Header shown above a level ranking list, with the user's level and place. setData() formats both
 * values into their labels and clears a label whose input is null or empty, so stale text from an
 * earlier call never remains.
 */
package com.dralenex.test.presentation.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;

public class HeaderViewLevelListView extends RecyclerViewHeader{

    private TextView tvLevel,tvNum;
    private Context mContext;
    private LayoutInflater layoutInflater;
    public HeaderViewLevelListView(Context context) {
        this(context,null);
    }

    public HeaderViewLevelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    private void initView(){
        layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.view_headview_level_rank,this,true);

        tvLevel = (TextView) findViewById(R.id.tv_my_level);
        tvNum = (TextView) findViewById(R.id.tv_my_num);
    }

    public void setData(String mylevel,String myNum){
        if(!StringUtils.isEmpty(mylevel)){
            // Example: level "5" shows as "LV.5".
            tvLevel.setText("LV."+mylevel);
        }else{
            tvLevel.setText("");
        }

        if(!StringUtils.isEmpty(myNum)){
            // Example: rank "3" is wrapped as "第3名".
            tvNum.setText("第"+myNum+"名");
        }else{
            tvNum.setText("");
        }
    }

    private void setTimeTxt(String scroe) {
        String txt = "我的分数:"+scroe+"分";
        int startIndex = txt.indexOf(scroe);
        SpannableStringBuilder style = new SpannableStringBuilder(txt);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.sp_20));
        style.setSpan(sizeSpan, startIndex, startIndex+scroe.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


}
