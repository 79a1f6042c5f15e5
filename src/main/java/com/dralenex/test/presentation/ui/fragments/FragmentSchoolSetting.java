package com.dralenex.test.presentation.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.database.RegionDao;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择学校
 */
public class FragmentSchoolSetting extends BaseLoadDataFragment{

    private LinearLayout tv_headview_right;
    private RecyclerView rlv_region;
    private TextView edt_school_name;
    private RelativeLayout rl_xiaoxue;
    private RelativeLayout rl_zhongxue;
    private RelativeLayout rl_gaozhong;

    public AMapLocationClient mLocationClient = null;
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            // A non-zero error code means the fix failed. It is only logged, and the fields below
            // are still read and logged.
            if (null == amapLocation) {
                return;
            }
            if (null != amapLocation && amapLocation.getErrorCode() != 0) {
                //定位错误
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

            amapLocation.getLocationType();//获取当前定位结果来源
            amapLocation.getLatitude();//获取纬度
            amapLocation.getLongitude();//获取经度


            amapLocation.getAccuracy();//获取精度信息


            amapLocation.getAddress();//地址
            amapLocation.getCountry();//国家信息
            amapLocation.getProvince();//省信息
            amapLocation.getCity();//城市信息
            amapLocation.getDistrict();//城区信息
            amapLocation.getStreet();//街道信息
            amapLocation.getStreetNum();//街道门牌号信息
            amapLocation.getCityCode();//城市编码
            amapLocation.getAdCode();//地区编码
            amapLocation.getAoiName();//获取当前定位点的AOI信息
            amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态

            //解析定位结果
            String str1 = "locationType:" +amapLocation.getLocationType();
            String str2 = "Latitude:" + amapLocation.getLatitude();
            String str3 = "Longitude:" + amapLocation.getLongitude();
            String str4 = "Accuracy:" + amapLocation.getAccuracy();
            String str5 = "Address:" + amapLocation.getAddress();
            String str6 = "Country:" + amapLocation.getCountry();
            String str7 = "Province:" + amapLocation.getProvince();
            String str8 = "City:" + amapLocation.getCity();
            String str9 = "District:" + amapLocation.getDistrict();
            String str10 = "Street:" + amapLocation.getStreet();
            String str11 = "StreetNum:" + amapLocation.getStreetNum();
            String str12 = "CityCode:" + amapLocation.getCityCode();
            String str13 = "AdCode:" + amapLocation.getAdCode();
            String str14 = "AdCode:" + amapLocation.getAoiName();
            String str15 = "AdCode:" + amapLocation.getGpsAccuracyStatus();

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(amapLocation.getTime());
            df.format(date);//定位时间
            // The fix is only written to the log; no field or view is updated from it.
            Log.e("定位信息",str1+str2+str3+str4+str5+str6+str7+str8+str9+str10+str11+
                    str12+str13+str14+str15);

        }
    };

    public AMapLocationClientOption mLocationOption = null;

    private void initLocation() {
        Log.e("开始定位开始定位","开始定位开始定位");
        // Built on the application context rather than the fragment's, so the client is not tied
        // to this fragment's lifecycle.
        mLocationClient = new AMapLocationClient(SampleApplicationLike.getInstance().getApplication().getApplicationContext());
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setOnceLocationLatest(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);

        mLocationOption.setInterval(1000);
        mLocationOption.setWifiActiveScan(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Started only after the options are set, so the first request already uses high-accuracy
        // mode.
        mLocationClient.startLocation();
    }

    /**
     * Three paths. Without permission, it asks and waits for onRequestPermissionsResult. With
     * permission and no client, it creates one and starts. With an existing client, it restarts. A
     * null mLocationClient means "not created yet".
     */
    private void startLocation(){
      int hasPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
      if (hasPermission != PackageManager.PERMISSION_GRANTED) {//没有权限，去申请
          // Request code 1 must match the case in onRequestPermissionsResult. The request goes
          // through the holding activity, so this fragment's callback runs only if the activity
          // passes the result on.
          ActivityCompat.requestPermissions(getHoldingActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
          Log.d("TTTT","弹出提示");
      } else if (mLocationClient == null) {//有权限，初始化定位客户端并开始定位
          initLocation();
      } else {
          mLocationClient.startLocation();
      }
    }

    public static FragmentSchoolSetting newInstance() {
        FragmentSchoolSetting fragmentSchoolSetting = new FragmentSchoolSetting();
        return fragmentSchoolSetting;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initHeadView(R.id.action_bar_header);
        setActionTitle("学校");
        setBackEvent();
        startLocation();
        Log.e("开始定位","开始定位");


        tv_headview_right = (LinearLayout)view.findViewById(R.id.tv_headview_right);
        rlv_region = (RecyclerView) view.findViewById(R.id.rlv_region);
        edt_school_name = (TextView) view.findViewById(R.id.edt_school_name);

        RegionDao regionDao = new RegionDao(getContext());

        edt_school_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入学校名称","输入学校名称");
                // Every keystroke writes the full text to the static
                // FragmentPersonalSetting.schoolName; that field is how the name leaves this
                // screen.
                FragmentPersonalSetting.schoolName = s.toString();
                Log.e("输入学校名称",FragmentPersonalSetting.schoolName);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_setting2;
    }

    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults means the request was cancelled; it is handled the same as
                // a denial.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){//用户同意使用location
                    // Same create-or-restart rule as startLocation.
                    if (mLocationClient == null) {
                        initLocation();
                    } else {
                        mLocationClient.startLocation();
                    }
                }else{//用户拒绝定位
                    Log.d("位置访问权限被拒","位置访问权限被拒,不能进行定位");
                }
                break;
            default:
                // Other request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
