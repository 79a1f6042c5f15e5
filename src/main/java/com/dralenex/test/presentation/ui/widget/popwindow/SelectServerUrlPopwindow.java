/*
 * Drop-down for switching the API host while the app runs. A preset list of base URLs fills a
 * RecyclerView, and tapping an entry copies it into the input field. Confirming writes the trimmed
 * input into the static ApiConstant.HOST, shows it in a toast, closes the window and asks
 * ChangeIpCallBack to reload. Unlike the other pop windows, it builds everything in its own
 * constructor rather than through the shared base class.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置ip地址的弹框
 */
public class SelectServerUrlPopwindow extends PopupWindow {

    private View conentView;

    private RecyclerView recyclerViewIps;

    public SelectServerUrlPopwindow(final Activity _context, ChangeIpCallBack changeIpCallBack) {
        LayoutInflater inflater = (LayoutInflater) _context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.mChangeIpCallBack = changeIpCallBack;
        conentView = inflater.inflate(R.layout.popw_select_server_url, null);
        int h = _context.getWindowManager().getDefaultDisplay().getHeight();
        int w = _context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        recyclerViewIps = (RecyclerView)conentView.findViewById(R.id.layout_ips);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_context);
        recyclerViewIps.setLayoutManager(layoutManager);
        MyIpsAdapter adapter = new MyIpsAdapter(_context);
        // The listener reads etInput only when a row is tapped, so it can be registered before
        // etInput is assigned further down.
        adapter.setItemOnclick(new OnItemClick() {
            @Override
            public void onItemClick(View v, int postion) {
                // The clicked view is the row's text view itself, because IpsViewHolder registers
                // the click listener on that view.
                TextView tv = (TextView) v;
                etInput.setText(tv.getText());
            }
        });
        // The list is set before setAdapter, so the adapter needs no change notification.
        initIps(adapter);
        recyclerViewIps.setAdapter(adapter);


        tvSure = (TextView) conentView.findViewById(R.id.tv_sure);
        etInput = (EditText) conentView.findViewById(R.id.et_input_ip);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CharSequence s = etInput.getText();
                // Blank or whitespace-only input keeps the window open with a toast; otherwise the
                // trimmed text replaces the shared static host value.
                if (s != null && !StringUtils.isEmpty(s.toString().trim())) {
                    ApiConstant.HOST = s.toString().trim();
                    ToastUtil.showShortToast(_context, ApiConstant.HOST);
                    dismiss();
                    // Called after the host has been replaced, so anything the callback reads from
                    // ApiConstant.HOST already sees the new value.
                    mChangeIpCallBack.updateData();
                } else {
                    ToastUtil.showShortToast(_context, "ip不能为空");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Preset choices, shown as rows in this order; the user can still type any other value into
     * the field.
     */
    private void initIps(MyIpsAdapter adapter) {
        List<String> ips = new ArrayList<String>();
        ips.add("http://api-server.example/rest/");
        ips.add("http://203.0.113.10:8010/prapp-admin-server/rest/");
        ips.add("http://192.168.1.4:8040/prapp-admin-server/rest/");
        ips.add("http://192.168.31.234:9001·/rest/");
        ips.add("http://192.168.31.155:8087/prapp-admin-server/rest/");

        adapter.setIps(ips);
    }

    /**
     * Toggles the window: a call while it is showing closes it. When showing, the x offset is half
     * the anchor's layout-params width (a match_parent width of -1 gives 0 by integer division)
     * and the y offset is 18 pixels.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
        } else {
            this.dismiss();
        }
    }


    class MyIpsAdapter extends RecyclerView.Adapter<IpsViewHolder>{

        Context context;
        List<String> ips;
        LayoutInflater mInflater;
        View.OnClickListener onClickListener;

        OnItemClick mOnItemClick;
        public void setItemOnclick(OnItemClick onItemClick){
            mOnItemClick = onItemClick;
        }
        public MyIpsAdapter(Context context) {
            super();
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(IpsViewHolder holder, int position) {
            holder.bindData(ips.get(position));
        }

        @Override
        public IpsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_pop_select_ip, parent, false);
            IpsViewHolder viewHolder = new IpsViewHolder(view,mOnItemClick);
            return viewHolder;

        }

        @Override
        public int getItemCount() {
            // No rows until setIps has supplied a list.
            return ips==null?0:ips.size();
        }

        public List<String> getIps() {
            return ips;
        }

        public void setIps(List<String> ips) {
            this.ips = ips;
        }
    }

    interface OnItemClick{
        void onItemClick(View view, int position);
    }
    class IpsViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv;
        OnItemClick mOnItemClick;
        public IpsViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            mOnItemClick = onItemClick;
            tv = (TextView)itemView.findViewById(R.id.tv_ip);
            tv.setOnClickListener(this);
        }

        public void bindData(String ip) {
            tv.setText(ip);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if(mOnItemClick!=null){
                // Passes the clicked text view and its adapter position to the popup's listener,
                // which copies the text into the input.
                mOnItemClick.onItemClick(v,getPosition());
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    private TextView tvSure;
    private EditText etInput;

    private ChangeIpCallBack mChangeIpCallBack;
    public interface ChangeIpCallBack{
        void updateData();
    }
}
