// Stand-in for the Tinker patch-server client (tinker-server-android): there is no patch server to ask,
// so every check finds no patch and reports that there is no update.
package com.tencent.tinker.server;

import android.content.Context;

import com.tencent.tinker.lib.tinker.Tinker;

public class TinkerServerClient {

    public interface PatchCallback {
        /**
         * 服务器上没有新补丁
         */
        void onNoUpdate();
    }

    private final long mCheckIntervalMillis;
    private long mLastCheckMillis;

    public TinkerServerClient(Context context, Tinker tinker, int checkIntervalHours) {
        mCheckIntervalMillis = checkIntervalHours * 3600L * 1000L;
    }

    /**
     * Asks the patch server at most once per interval, or now when immediately is true.
     */
    public void checkTinkerUpdate(boolean immediately, PatchCallback callback) {
        long now = System.currentTimeMillis();
        if (!immediately && now - mLastCheckMillis < mCheckIntervalMillis) {
            return;
        }
        mLastCheckMillis = now;
        callback.onNoUpdate();
    }
}
