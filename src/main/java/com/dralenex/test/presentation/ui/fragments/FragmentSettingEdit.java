package com.dralenex.test.presentation.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Query2CPersonalInfo;
import com.dralenex.test.presentation.presenters.Modify2CpersonalInfoPresenter;
import com.dralenex.test.presentation.presenters.Query2CPersonalInfoPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.Modify2CpersonalInfoView;
import com.dralenex.test.presentation.view.Query2CPersonalInfoView;
import com.dralenex.test.utils.TimeUtils;

import java.util.Date;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 设置页面的修改我的资料
 */
public class FragmentSettingEdit extends BaseLoadDataFragment implements View.OnClickListener, Modify2CpersonalInfoView, Query2CPersonalInfoView {

    private EditText edt_name;
    private RadioGroup rg_group;
    private RadioButton rb_nan;
    private RadioButton rb_nv;
    private TextView tv_year;
    private TextView tv_address;
    private RelativeLayout rl_address;
    private RelativeLayout rl_year;
    private Button btn_confirm;
    private Modify2CpersonalInfoPresenter mModify2CpersonalInfoPresenter;
    private String gender;
    private Query2CPersonalInfoPresenter mQuery2CPersonalInfoPresenter;

    /**
     * Public static, so the region picker opened from rl_address can fill them. onResume reads
     * them back when this screen shows again.
     */
    public static String provinceId;
    public static String cityId;
    public static String districtId;
    public static String provinceName;
    public static String cityName;
    public static String districtName;
    /**
     * Snapshot of the region taken when the picker opens, used to roll back an unfinished pick.
     */
    String recordProvinceId;
    String recordProvinceName;
    String recordCityId;
    String recordCityName;
    String recordDistrictId;
    String recordDistrictName;

    @Override
    public void onResume() {
        super.onResume();
        // If any of the three names is empty, the snapshot is restored. Example: the province was
        // picked but the city left empty, so the previous address comes back. Otherwise the new
        // pick is shown.
        if (TextUtils.isEmpty(provinceName)||TextUtils.isEmpty(cityName)||TextUtils.isEmpty(districtName)){
            provinceId = recordProvinceId;
            provinceName = recordProvinceName;
            cityId = recordCityId;
            cityName = recordCityName;
            districtId = recordDistrictId;
            districtName = recordDistrictName;

            // After a restore, all three can still be empty when no address was ever loaded. The
            // placeholder shown then is the text isEmpty() checks for.
            if (TextUtils.isEmpty(provinceName)&&TextUtils.isEmpty(cityName)&&TextUtils.isEmpty(districtName)){
                tv_address.setText("请选择地区");
            }else {
                tv_address.setText(provinceName + " " + cityName + " " + districtName);
            }
        }else {
            tv_address.setText(provinceName + " " + cityName + " " + districtName);
        }

    }

    public static FragmentSettingEdit newInstance() {
        FragmentSettingEdit fragmentSettingEdit = new FragmentSettingEdit();
        return fragmentSettingEdit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("修改资料");
        setBackEvent();
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        loadingView.setLoadErrorViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads with the same passport id as the first load.
                mQuery2CPersonalInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
            }
        });
        edt_name = (EditText) view.findViewById(R.id.edt_name);
        rg_group = (RadioGroup) view.findViewById(R.id.rg_group);
        rb_nan = (RadioButton) view.findViewById(R.id.rb_nan);
        rb_nv = (RadioButton) view.findViewById(R.id.rb_nv);
        tv_year = (TextView) view.findViewById(R.id.tv_year);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        rl_address = (RelativeLayout) view.findViewById(R.id.rl_address);
        rl_year = (RelativeLayout) view.findViewById(R.id.rl_year);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

        mQuery2CPersonalInfoPresenter = new Query2CPersonalInfoPresenter(this);
        mModify2CpersonalInfoPresenter = new Modify2CpersonalInfoPresenter(this);

        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //RadioGroup类中有一个状态改变的监听器（OnCheckedChangeListener）， 用来监听RadioGroup组中哪一个单选按钮被选中
                switch (checkedId) {
                    case R.id.rb_nan:
                        // Gender codes: "1" for rb_nan, "0" for rb_nv. loadDataSuccess maps them
                        // back the same way.
                        gender = "1";
                        break;
                    case R.id.rb_nv:
                        gender = "0";
                        break;

                }
            }

        });

        rl_address.setOnClickListener(this);
        rl_year.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        // Loads after the presenters and listeners exist, so the result can fill the views.
        mQuery2CPersonalInfoPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (isEmpty()) {
                    break;
                }
                //取出姓名和出生年月
                String name = edt_name.getText().toString();
                String birthday = tv_year.getText().toString();
                //调取修改资料接口
                mModify2CpersonalInfoPresenter.modifyPassword(UserInfoUtil.instance().getStudentPassportId(),name,gender,birthday,provinceId,cityId,districtId);
                break;
            case R.id.rl_address:
                // The snapshot is taken in the same click, before the picker can change the
                // statics.
                addFragment(FragmentEditRegionProvince.newInstance());
                recordProvinceId = provinceId;
                recordProvinceName = provinceName;
                recordCityId = cityId;
                recordCityName = cityName;
                recordDistrictId = districtId;
                recordDistrictName = districtName;
                break;
            case R.id.rl_year:

                TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        String date = TimeUtils.formatTimeYearMonthAndDay(time);
                        tv_year.setText(date);
                    }
                }, "1970-1-1 00:00", TimeUtils.dateParseStr(new Date()));

                //string 类型字符串，时间格式为 yyyy-MM-dd HH:mm  注意
                timeSelector.setMode(TimeSelector.MODE.YMD);//只有 年月日 选择器
                timeSelector.show();
                break;
        }
    }

    /**
     * Returns true and shows a toast for the first missing field: the name, then the birthday or
     * region while its placeholder text is still shown.
     */
    boolean isEmpty() {
        if (TextUtils.isEmpty(edt_name.getText().toString())) {
            ToastUtil.showLongToast(getContext(), "请输入姓名");
            return true;
        }
        // Relies on tv_year starting with this placeholder text until a date is picked.
        if (tv_year.getText().toString().contains("请选择出生年月")) {
            ToastUtil.showLongToast(getContext(), "请选择出生年月");
            return true;
        }
        if (tv_address.getText().toString().contains("请选择地区")) {
            ToastUtil.showLongToast(getContext(), "请选择地区");
            return true;
        }
        return false;
    }


    /**
     * 修改2C个人信息成功
     */
    @Override
    public void modify2CpersonalInfoSuccess() {
        ToastUtil.showLongToast(getContext(), "修改成功");
        // Closes the screen only after a successful save; on failure it stays open with the
        // entered values.
        removeFragment();
    }

    /**
     * 修改2C个人信息失败
     *
     * @param errors
     * @param msg
     */
    @Override
    public void modify2CpersonalInfoFailure(String errors, String msg) {
        ToastUtil.showLongToast(getContext(), errors+" "+msg);
    }

    /**
     * 加载2C个人资料成功
     */
    @Override
    public void loadDataSuccess(Query2CPersonalInfo query2CPersonalInfo) {
        if (query2CPersonalInfo != null) {
            if (!TextUtils.isEmpty(query2CPersonalInfo.getName())) {
                edt_name.setText(query2CPersonalInfo.getName());
            }
            if (!TextUtils.isEmpty(query2CPersonalInfo.getBirthday())) {
                tv_year.setText(query2CPersonalInfo.getBirthday());
            }
            if (!TextUtils.isEmpty(query2CPersonalInfo.getGender())) {
                gender = query2CPersonalInfo.getGender();
                // Any value other than "1" checks rb_nv. When the check changes, the listener
                // above rewrites gender to "1" or "0".
                if (query2CPersonalInfo.getGender().equals("1")) {
                    rb_nan.setChecked(true);
                } else {
                    rb_nv.setChecked(true);
                }
            }
            // The region is taken only when all three names are present; ids are copied as they
            // come, even if empty.
            if (!TextUtils.isEmpty(query2CPersonalInfo.getProvinceName())
                    && !TextUtils.isEmpty(query2CPersonalInfo.getCityName())
                    && !TextUtils.isEmpty(query2CPersonalInfo.getDistrictName())) {
                provinceId = query2CPersonalInfo.getProvinceId();
                cityId = query2CPersonalInfo.getCityId();
                districtId = query2CPersonalInfo.getDistrictId();
                provinceName = query2CPersonalInfo.getProvinceName();
                cityName = query2CPersonalInfo.getCityName();
                districtName = query2CPersonalInfo.getDistrictName();
                tv_address.setText(provinceName + " " + cityName + " " + districtName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        provinceId = null;
        cityId = null;
        districtId = null;
        provinceName = null;
        cityName = null;
        districtName = null;
    }
}
