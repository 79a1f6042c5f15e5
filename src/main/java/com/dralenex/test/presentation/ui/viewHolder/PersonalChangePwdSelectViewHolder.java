/*
 * Binds one merchant the student belongs to as a selectable row that shows the merchant name. A
 * tap sends the student's grade id, the merchant name, the merchant id and the student's id to
 * ChangePwdSelectItemView. selectId is not read, and the arrow keeps whatever visibility the
 * layout gives it.
 */
package com.dralenex.test.presentation.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.presentation.view.ChangePwdSelectItemView;

public class PersonalChangePwdSelectViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout rl_root;
    /**item对应的表头*/
    private TextView tv_item;
    private ImageView iv_arrows_right;


    private ChangePwdSelectItemView mChangePwdSelectItemView;

      /**
       * The tap callback is stored without a null check; a tap throws if it was null.
       */
      public PersonalChangePwdSelectViewHolder(View viewContent, ChangePwdSelectItemView changePwdSelectItemView) {
        super(viewContent);
        // The root is found by id inside the item view, so the layout needs a RelativeLayout with
        // id rl_root.
        this.rl_root = (RelativeLayout) viewContent.findViewById(R.id.rl_root);
        this.tv_item = (TextView) viewContent.findViewById(R.id.tv_item);
        this.iv_arrows_right = (ImageView) viewContent.findViewById(R.id.iv_arrows_right);
          this.mChangePwdSelectItemView = changePwdSelectItemView;
    }

    public void bindData(final StudentInMerchant studentInMerchant, String selectId) {
        tv_item.setText(studentInMerchant.getMerchantName());
          rl_root.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The four values are passed in the order the callback declares; swapping them
                  // would mix up the ids.
                  mChangePwdSelectItemView.onItemClick(studentInMerchant.getGradeIdinMerchant(),studentInMerchant.getMerchantName(),studentInMerchant.getMerchantId(),studentInMerchant.getStudentIdinMerchant());
              }
          });
    }
    /**
     * This holder reports taps through ChangePwdSelectItemView and does not use this interface.
     */
    public interface RecycleItemClick{
        void itemClick();
    }
}
