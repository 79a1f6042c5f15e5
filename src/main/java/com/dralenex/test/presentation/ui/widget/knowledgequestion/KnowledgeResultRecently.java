/*
 * Custom LinearLayout that inflates its own layout and shows a row of status icons for recent
 * results. The first call to setData creates one ImageView per array entry, each starting with the
 * empty icon. Every call then fills icons from the right end, using the non-null statuses in
 * reverse order. Status 1, 2 and 3 select the right, wrong and info icons; any other value leaves
 * that icon as it was.
 */
package com.dralenex.test.presentation.ui.widget.knowledgequestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralenex.test.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 教育回退 圆点自定义view
 */
public class KnowledgeResultRecently extends LinearLayout {

    /**
     * Created once, on the first setData call; its length is fixed by that call's array length.
     */
    ImageView[] imgViews;

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Integer> statuses;


    public KnowledgeResultRecently(Context context) {
        this(context, null);
    }

    public KnowledgeResultRecently(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    private void init() {
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_knowledge_result_recently, this, true);
    }


    public void setData(Integer[] statuses) {


        // Later calls reuse these icons without resetting them to the empty image.
        if (imgViews == null) {
            imgViews = new ImageView[statuses.length];
            for (int i = 0; i < statuses.length; i++) {
                // Inflated without a parent and added explicitly, so each icon follows the content
                // of view_knowledge_result_recently.
                ImageView imgView = (ImageView) layoutInflater.inflate(R.layout.item_knowledge_result, null);
                this.addView(imgView);
                imgViews[i] = imgView;
                imgView.setImageResource(R.mipmap.icon_knowledge_empty);
            }
        }

        // Null entries are dropped, so the filled icons stay contiguous at the right end.
        ArrayList<Integer> notNull = new ArrayList<>();
        for (int i = 0; i < statuses.length; i++) {
            if (statuses[i] != null) notNull.add(statuses[i]);
        }

        // Example: with five icons and statuses {1, null, 2}, notNull is [1, 2]. Icon 4 gets wrong
        // (2), icon 3 gets right (1), and icons 0 to 2 keep their current image.
        int imageViewIndex = imgViews.length - 1;
        //这个假设，statuses是从前到后的
        for (int i = notNull.size() - 1; i >= 0; i--) {
            int status = 0;
            try {
                status = notNull.get(i);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            ImageView img = imgViews[imageViewIndex];
            // Unknown status codes match no case, but the index still moves left, so those slots
            // stay unchanged.
            switch (status) {
                case 1:
                    img.setImageResource(R.mipmap.icon_knowledge_right);
                    break;
                case 2:
                    img.setImageResource(R.mipmap.icon_knowledge_wrong);
                    break;
                case 3:
                    img.setImageResource(R.mipmap.icon_knowledge_info);
                    break;
            }

            imageViewIndex--;
        }

    }

}
