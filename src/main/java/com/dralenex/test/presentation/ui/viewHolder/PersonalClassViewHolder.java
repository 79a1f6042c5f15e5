/*
 * Binds one class to a single-choice list. It shows the class name, shows the arrow only on the
 * row whose id equals selectId, and reports a tap's id and name to PersonalInfoItemView. The
 * selection comes from the caller at each bind; this holder does not change it.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.StudyInfo;
import com.dralenex.test.presentation.view.PersonalInfoItemView;

public class PersonalClassViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout rl_root;
    /**item对应的表头*/
    private TextView tv_item;
    private ImageView iv_arrows_right;
    private PersonalInfoItemView mPersonalInfoItemView;


    /**
     * The root is found by id, so the layout needs a RelativeLayout with id rl_root.
     */
    public PersonalClassViewHolder(View viewContent, PersonalInfoItemView pPersonalInfoItemView) {
        super(viewContent);
        this.rl_root = (RelativeLayout) viewContent.findViewById(R.id.rl_root);
        this.tv_item = (TextView) viewContent.findViewById(R.id.tv_item);
        this.iv_arrows_right = (ImageView) viewContent.findViewById(R.id.iv_arrows_right);
        this.mPersonalInfoItemView = pPersonalInfoItemView;
    }

    public void bindData(final StudyInfo.ClassItem gradeTypeItem, String selectId) {
        tv_item.setText(gradeTypeItem.getName());
        // equals is exact and case-sensitive, and it is called on the item's id. A null item id
        // throws, while a null selectId just marks no row.
        if(gradeTypeItem.getId().equals(selectId)){
            iv_arrows_right.setVisibility(View.VISIBLE);
        } else {
            // The arrow is hidden explicitly, so a recycled row that was selected before loses its
            // arrow.
            iv_arrows_right.setVisibility(View.GONE);
        }
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the class id and name; the receiver decides whether to change the
                // selection and rebind.
                mPersonalInfoItemView.onItemClick(gradeTypeItem.getId(),gradeTypeItem.getName());
            }
        });
    }
    public interface RecycleItemClick{
        void itemClick();
    }
}
