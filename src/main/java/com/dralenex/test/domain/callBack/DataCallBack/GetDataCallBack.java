/*
 * Callback from the data layer with a success hook for a list, a success hook for a single item,
 * and an error hook that takes a status and a message.
 */
package com.dralenex.test.domain.callBack.DataCallBack;

import java.util.List;

public abstract class GetDataCallBack<T>{

    public abstract void onSuccess(List<T> data);
    public abstract void onSuccess(T data);
    public abstract void onError(String errorStatus, String msg);

}
