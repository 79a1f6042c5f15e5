/*
 * Edits the student's mailing address: it loads the saved receiver, phone, region and street
 * address, lets the user change them, and submits them. The region is kept in three public static
 * fields, province, city and county, rather than in the views. These fields can be read or set
 * from any class and outlive this instance until onDestroy clears them. Tapping the region row
 * pushes FragmentRegionProvince. onResume then rebuilds the region label from the static fields.
 * Confirm runs isEmpty and, if it passes, sends the form through ModifyMailInfoPresenter; on
 * success the fragment removes itself.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MailInfo;
import com.dralenex.test.presentation.presenters.MailInfoPresenter;
import com.dralenex.test.presentation.presenters.ModifyMailInfoPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MailInfoView;
import com.dralenex.test.presentation.view.ModifyMailInfoView;
import com.dralenex.test.utils.PhoneFormatCheckUtils;

public class FragmentMailingAddress extends BaseLoadDataFragment implements ModifyMailInfoView,MailInfoView{
    private EditText edt_name;
    private EditText edt_detailedAddress;
    private EditText edt_telephone;
    private TextView tv_address;
    private RelativeLayout rl_address;
    private Button btn_confirm;
    /**
     * Being static, these values are shared by every instance and reset only by onDestroy.
     */
    public static String province;
    public static String city;
    public static String county;

    private ModifyMailInfoPresenter mModifyMailInfoPresenter;
    private MailInfoPresenter mMailInfoPresenter;

    public static FragmentMailingAddress newInstance(String studentId) {
        FragmentMailingAddress fragmentMailingAddress = new FragmentMailingAddress();
        Bundle bundle = new Bundle();
        bundle.putString("studentId",studentId);
        fragmentMailingAddress.setArguments(bundle);
        return fragmentMailingAddress;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle(R.string.title_my_mailaddress);
        setBackEvent();
        edt_name=(EditText)view.findViewById(R.id.edt_name);
        edt_telephone=(EditText)view.findViewById(R.id.edt_telephone);
        rl_address=(RelativeLayout)view.findViewById(R.id.rl_address);
        edt_detailedAddress=(EditText)view.findViewById(R.id.edt_detailedAddress);
        btn_confirm= (Button) view.findViewById(R.id.btn_confirm);
        rl_address=(RelativeLayout)view.findViewById(R.id.rl_address);
        tv_address= (TextView) view.findViewById(R.id.tv_address);
        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coming back from the province screen triggers onResume, which redraws the label
                // from the static fields.
                addFragment(FragmentRegionProvince.newInstance());
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEmpty()) {
                    saveMailAddress();
                }
            }
        });

        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the saved address for the current student passport id.
                mMailInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
            }
        });
        // Both presenters are created after the listeners, and the listeners only use them on
        // later clicks.
        mModifyMailInfoPresenter=new ModifyMailInfoPresenter(this);
        mMailInfoPresenter=new MailInfoPresenter(this);
        // The initial load fills the form through loadDataSuccess.
        mMailInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }
    void setAddress(){

        Log.e("地区",province+" "+city+" "+county);
        // The placeholder shows only when all three parts are empty; otherwise the parts are
        // joined by spaces, e.g. "A", "B", "C" gives "A B C".
        if(TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(county)){
            tv_address.setText("所在地区");
        }else{
            tv_address.setText(province+" "+city+" "+county);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the shared region means the next address screen does not inherit this one's
        // selection.
        province=null;
        city=null;
        county=null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed every time the fragment resumes, which covers the return from the
        // region picker.
        setAddress();
    }

    /**
     * Returns true after toasting only the first problem, checked in this order: name, phone,
     * region, street address, phone format. The text is not trimmed, so input made only of spaces
     * counts as filled.
     */
    boolean isEmpty(){
        boolean is=false;
        if(TextUtils.isEmpty(edt_name.getText().toString())){
            ToastUtil.showShortToast(getContext(),"请输入收货人姓名");
            is= true;
        }else if(TextUtils.isEmpty(edt_telephone.getText().toString())){
            ToastUtil.showShortToast(getContext(),"请输入联系电话");
            is= true;
        }else if(TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(county)){
            // tv_address shows a placeholder text when no region is selected
            ToastUtil.showShortToast(getContext(),"请选择所在地区");
            is= true;
        }else if(TextUtils.isEmpty(edt_detailedAddress.getText().toString())){
            ToastUtil.showShortToast(getContext(),"请输入详细地址");
            is= true;
        }else if(!PhoneFormatCheckUtils.isPhoneLegal(edt_telephone.getText().toString())){
            //若不合法
            ToastUtil.showShortToast(getContext(),"请输入正确的手机号");
            is= true;
        }
        return is;
    }

    void saveMailAddress(){
        String name=edt_name.getText().toString();
        String telephone=edt_telephone.getText().toString();
        String detailedAddress=edt_detailedAddress.getText().toString();
        // The untrimmed field text is sent along with the current static region values.
        mModifyMailInfoPresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(),name,telephone,province,city,county,detailedAddress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mailing_ddress;
    }

    @Override
    public void modifyMailInfoSuccess() {
        ToastUtil.showLongToast(getContext(),"修改邮寄地址成功");
        // The screen closes only on success; on failure it stays open with the user's input.
        removeFragment();
    }

    @Override
    public void modifyMailInfoFailure(String errors,String msg) {
        // The error code and message are shown joined by a space.
        ToastUtil.showLongToast(getContext(),errors+" "+msg);
    }

    @Override
    public void loadDataSuccess(MailInfo studyInfo) {
        edt_name.setText(studyInfo.getReceiver());
        edt_telephone.setText(studyInfo.getTelephone());
        // A null region name becomes "", so the empty checks treat it as missing and the label
        // never joins the word "null".
        province=studyInfo.getProvinceName()==null?"":studyInfo.getProvinceName();
        city=studyInfo.getCityName()==null?"":studyInfo.getCityName();
        county=studyInfo.getDistrictName()==null?"":studyInfo.getDistrictName();
        if(TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(county)){
            tv_address.setText("所在地区");
        }else{
            tv_address.setText(province+" "+city+" "+county);
        }
        edt_detailedAddress.setText(studyInfo.getAddress());
    }
}
