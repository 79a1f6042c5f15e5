/*
 * Holds one static TinkerServerClient that is created by installTinkerServer and then asked by
 * checkTinkerUpdate whether the patch server has a newer patch; install must come first.
 */
package com.dralenex.test.tinker.patchserver;

import android.content.Context;
import android.util.Log;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.server.TinkerServerClient;

/**
 * 补丁服务器：按间隔向服务器查询是否有新的 tinker 补丁
 */
public class TinkerServerManager {
    private static final String TAG = "Tinker.ServerManager";

    private static TinkerServerClient sTinkerServerClient;

    /**
     * @param hours 两次查询之间至少间隔的小时数
     */
    public static void installTinkerServer(Context context, Tinker tinker, int hours) {
        sTinkerServerClient = new TinkerServerClient(context, tinker, hours);
    }

    /**
     * @param immediately true 时不管间隔，立即查询
     */
    public static void checkTinkerUpdate(boolean immediately) {
        // Called before installTinkerServer, the check is skipped and only an error is logged.
        if (sTinkerServerClient == null) {
            Log.e(TAG, "checkTinkerUpdate: tinker server is not installed");
            return;
        }
        // The callback only logs the no-update case; other callback events keep the library's own
        // handling.
        sTinkerServerClient.checkTinkerUpdate(immediately, new TinkerServerClient.PatchCallback() {
            @Override
            public void onNoUpdate() {
                Log.i(TAG, "no new patch on the tinker server");
            }
        });
    }
}
