/*
 * Drop-down list for choosing among the student's merchant bindings, with an extra last row for
 * adding a new one. The base constructor calls initView, which builds the RecyclerView and
 * adapter, and setData fills the adapter later. Tapping a merchant row saves it as the current
 * binding and asks UpdateUI to refresh, while tapping the last row asks UpdateUI to open the
 * binding page. Closing the window restores window opacity and refreshes the header.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SelectBindMerchantPopwindow extends CommonPopwindow {

    MyAdapter adapter;

    private RecyclerView recyclerViewIps;

    public SelectBindMerchantPopwindow(Activity _context, UpdateUI updateUI) {
        super(_context);
        // Width follows the content.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Stored after initView has already run. The listeners read it only on click or dismiss,
        // and their null checks cover the case where no handler is given.
        this.updateUI = updateUI;
    }

    private UpdateUI updateUI;

    @Override
    public void initView() {
        recyclerViewIps = (RecyclerView)conentView.findViewById(R.id.layout_ips);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewIps.setLayoutManager(layoutManager);
        adapter = new MyAdapter(context);
        // Positions below the last are real merchants, and the last position is the add row. With
        // 2 merchants, positions 0 and 1 select a binding and position 2 opens the binding page.
        adapter.setItemOnclick(new OnItemClick() {
            @Override
            public void onItemClick(View v, int postion) {
                dismiss();
                if(postion<adapter.getItemCount()-1)
                {
                    StudentInMerchant studentInMerchant = adapter.getItem(postion);
                    // The chosen binding is saved before updateData is called, so the refresh sees
                    // the new selection.
                    UserInfoUtil.instance().saveStudentInMerchant(studentInMerchant);
                    if(updateUI!=null) {
                        updateUI.updateData();
                    }
                }else{
                    if(updateUI!=null) {
                        updateUI.gotoBindMerchantPage();
                    }
                }

            }
        });

        // Replaces the base class's dismiss listener because a PopupWindow holds only one, so it
        // must also restore the opacity itself as well as refresh the header.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeBackGroudAlpha(1.0f);
                if(updateUI!=null) {
                    updateUI.updateHeaderView();
                }
            }
        });

        recyclerViewIps.setAdapter(adapter);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.popw_select_bind_merchant;
    }

    interface OnItemClick{
        void onItemClick(View view, int position);
    }

    /**
     * Must be called after construction, because the adapter is created in initView; replaces the
     * list and redraws all rows.
     */
    public void setData(List<StudentInMerchant> studentInMerchants) {
        adapter.setData(studentInMerchants);
    }

    class SelectBindMerchant extends  RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv;
        View line;

        OnItemClick mOnItemClick;
        public SelectBindMerchant(View itemView, OnItemClick onItemClick) {
            super(itemView);
            mOnItemClick = onItemClick;
            tv = (TextView)itemView.findViewById(R.id.tv_merchant_name);
            tv.setOnClickListener(this);
            line = itemView.findViewById(R.id.line);
        }

        /**
         * Hides the divider on the add row, which is detected by its label containing that text; a
         * merchant name containing the same text would also lose its divider.
         */
        public void bindData(String merchantName) {
            tv.setText(merchantName);
            if(merchantName.contains("添加"))
            {
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if(mOnItemClick!=null){
                // Reports the adapter position at click time, and the item listener compares it
                // with the item count.
                mOnItemClick.onItemClick(v,getPosition());
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }


    class MyAdapter extends RecyclerView.Adapter<SelectBindMerchant>{

        Context context;
        List<StudentInMerchant> datas;
        LayoutInflater mInflater;
        View.OnClickListener onClickListener;

        OnItemClick mOnItemClick;
        public void setItemOnclick(OnItemClick onItemClick){
            mOnItemClick = onItemClick;
        }
        public MyAdapter(Context context) {
            super();
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(SelectBindMerchant holder, int position) {
            // Each position but the last shows a merchant name; the last shows the fixed add
            // label.
            if(position<getItemCount()-1) {
                holder.bindData(datas.get(position).getMerchantName());
            }else{
                holder.bindData("添加课程");
            }
        }

        @Override
        public SelectBindMerchant onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_select_bind_merchant, parent, false);
            SelectBindMerchant viewHolder = new SelectBindMerchant(view,mOnItemClick);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            // One extra row for the add entry, but no rows at all, not even the add row, until
            // data has been set.
            return datas==null?0:datas.size()+1;
        }

        public List<StudentInMerchant> getDatas() {
            return datas;
        }

        public StudentInMerchant getItem(int position) {
            return datas.get(position);
        }

        public void setData(List<StudentInMerchant> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // Ignores the request when the activity is finishing or the anchor has no window token,
        // and otherwise uses zero offsets.
        if(context!=null&&!context.isFinishing()&&anchor!=null&&anchor.getWindowToken()!=null) {
            super.showAsDropDown(anchor, 0, 0);
        }
    }

    public interface UpdateUI{
        void updateData();
        void updateHeaderView();

        void gotoBindMerchantPage();

    }
}
