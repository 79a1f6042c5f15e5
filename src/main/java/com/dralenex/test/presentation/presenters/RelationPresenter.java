/*
 * Queries one page of member relations, filtered by member id, name keyword, tag, organisation and
 * user type, and shows it in RelationView. loadData shows progress and runs a MessageRelationImpl
 * over a MessageRepositoryImpl with all seven arguments. Its callback logs both outcomes, hides
 * progress and then calls showError, showNodata or loadDataSuccess.
 */
package com.dralenex.test.presentation.presenters;

import android.util.Log;

import com.dralenex.test.data.repository.MessageRepositoryImpl;
import com.dralenex.test.domain.callBack.PresentionCallBack.PresenterCallBack;
import com.dralenex.test.domain.interactors.MessageRelationImpl;
import com.dralenex.test.domain.model.Relation;
import com.dralenex.test.presentation.view.RelationView;
import com.dralenex.test.threading.MainThreadImpl;

public class RelationPresenter {
    RelationView baseView;

    public RelationPresenter(RelationView baseView) {
        this.baseView = baseView;
    }

    /**
     * Page size and page number arrive as strings and are passed on unchanged. The presenter keeps
     * no paging state, so the caller must track which page to request next.
     */
    public void loadData(String memberId, String memberNameKeyWord, String tag, String pageSize, String pageNo,String orgId,String userType) {
        baseView.showProgress();
        MessageRelationImpl imp = new MessageRelationImpl(
                MainThreadImpl.getInstance(),
                new MessageRepositoryImpl(),
                new PresenterCallBack<Relation>() {

                    @Override
                    public void onFailed(String errors, String msg) {
                        Log.e("消息列表消息列表失败失败",
                                "消息列表消息列表消息列表消息列表失败失败" + errors + msg);
                        baseView.hideProgress();
                        baseView.showError(errors, msg);
                    }

                    @Override
                    public void onSucceed(Relation obj) {
                        Log.e("消息列表消息列表",
                                "消息列表消息列表消息列表消息列表" + obj);
                        baseView.hideProgress();
                        // A null result or an empty relation list leads to showNodata. The null
                        // test comes first, so getRelationList is only called on a non-null
                        // object.
                        if (obj != null && obj.getRelationList().size() != 0) {
                            baseView.loadDataSuccess(obj);
                        } else {
                            baseView.showNodata();
                        }
                    }
                }, memberId, memberNameKeyWord, tag, pageSize, pageNo,orgId,userType);
        imp.execute();
    }


}
