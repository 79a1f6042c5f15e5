/*
 * Loads region entries for a province, city and district selection and hands them to
 * RegionlinkageView. loadData shows progress and runs a RegionlinkageImpl with the four arguments.
 * Its callback hides progress and logs and reports failures. On success it sends a non-empty list
 * to loadDataSuccess and otherwise calls showNodata.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.RegionlinkageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.RegionlinkageImpl;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.presentation.view.RegionlinkageView;
import com.dralenex.test.threading.MainThreadImpl;

import java.util.List;

public class RegionlinkagePresenter{
    RegionlinkageView view;
    public RegionlinkagePresenter(RegionlinkageView baseView){
        this.view=baseView;
    }

    /**
     * selectColumn is passed through unchanged as the last argument. No results are kept, so each
     * call is independent.
     */
    public void loadData(String provinceId, String cityId, String districtId,String selectColumn){
        view.showProgress();

        RegionlinkageImpl imp = new RegionlinkageImpl(
                MainThreadImpl.getInstance(),
                new RegionlinkageRepositoryImpl(),
                new PresenterCallBack<List<Region>>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        Log.e("失败数据失败数据",errors);
                        view.hideProgress();
                        view.showError(errors,msg);
                    }

                    @Override
                    public void onSucceed(List<Region> obj) {
                        view.hideProgress();
                        // A null list and an empty list are treated alike; both lead to
                        // showNodata.
                        if(obj!=null && obj.size()!=0){
                            view.loadDataSuccess(obj);
                        }else {
                            view.showNodata();
                        }

                    }
                }, provinceId, cityId, districtId,selectColumn);
        imp.execute();
    }
}
