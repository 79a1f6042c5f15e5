// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: result callback.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
