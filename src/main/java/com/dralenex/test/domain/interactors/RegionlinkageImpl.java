/*
 * Looks up regions from a province, city and district id and a selectColumn value, and passes the
 * resulting list to a presenter callback. The presenter callback is typed on List<Region>, while
 * the repository callback is typed on Region. Only the list form of onSuccess forwards anything.
 * run() builds the callback and calls getRegion with the four stored strings. Each result or error
 * is posted through mMainThread before mCallBack sees it.
 */
package com.dralenex.test.domain.interactors;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.executor.MainThread;
import com.dralenex.test.domain.interactors.base.AbstractInteractor;
import com.dralenex.test.domain.model.Region;
import com.dralenex.test.domain.repository.RegionlinkageRepository;

import java.util.List;

public class RegionlinkageImpl extends AbstractInteractor {
    private RegionlinkageRepository mRepository;
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * All four values are set only in the constructor and go to getRegion in the order province,
     * city, district, selectColumn.
     */
    private String selectColumn;

    public RegionlinkageImpl(MainThread mainThread, RegionlinkageRepository repository, PresenterCallBack<List<Region>> callBack
            , String provinceId,String cityId,String districtId,String selectColumn) {
        super(mainThread, callBack);
        this.mRepository = repository;
        this.provinceId=provinceId;
        this.cityId=cityId;
        this.districtId=districtId;
        this.selectColumn=selectColumn;
    }

    @Override
    public void run() {
        GetDataCallBack<Region> getDataCallBack = new GetDataCallBack<Region>() {
            // A single Region is ignored. Only the list overload below forwards results, which
            // matches the List<Region> presenter callback.
            @Override
            public void onSuccess(Region region) {

            }

            @Override
            public void onSuccess(List<Region> regions) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onSucceed(regions);
                    }
                });

            }

            @Override
            public void onError(String code, String error) {
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.onFailed(code, error);
                    }
                });
            }
        };
        // Starts the query. Results come back asynchronously through getDataCallBack.
        mRepository.getRegion(provinceId,cityId,districtId,selectColumn,getDataCallBack);
    }
}
