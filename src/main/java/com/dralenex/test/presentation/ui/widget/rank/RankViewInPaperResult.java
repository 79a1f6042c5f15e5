/*
 * Ranking row for the paper result screen that adds a medal image, bound in the overridden
 * initView.
 */
package com.dralenex.test.presentation.ui.widget.rank;

import android.content.Context;
import android.widget.ImageView;

import com.dralenex.test.R;

/**
 * @describe in paperresult
 */
public class RankViewInPaperResult extends RankItemView {

    private ImageView img;

    public RankViewInPaperResult(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        super.initView();
        img = (ImageView) findViewById(R.id.img_rank);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_rank_in_paper_result;
    }
    
    /**
     * Only positions 1, 2 and 3 set a picture; any other number leaves the image as inflated or as
     * last set.
     */
    public void setNumber(int i){
        
        switch (i){
            case 1:
                img.setImageResource(R.mipmap.icon_first);
                break;
            case 2:
                img.setImageResource(R.mipmap.icon_second);
                break;
            case 3:
                img.setImageResource(R.mipmap.icon_third);
                break;
        }
    }
}
