/*
 * Reads the active network from the platform ConnectivityManager. isConnected and
 * isNetworkAvailable get the service through the application held by SampleApplicationLike, so
 * that instance must already exist. isWiFi uses the caller's context instead. Every call reads
 * getActiveNetworkInfo again, so nothing is cached between checks.
 */
package com.dralenex.test.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralenex.test.SampleApplicationLike;

public class NetUtils {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) SampleApplicationLike.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when there is active network info, it reports isConnected, and its state is
        // CONNECTED. No active network gives false.
        if (info != null && info.isConnected()) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWiFi(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the type of the active network is checked here, not whether it is connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Uses the running application from SampleApplicationLike.
     */
    public static boolean isNetworkAvailable() {
        boolean flag = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) SampleApplicationLike.getInstance().getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                // isAvailable reports whether a connection is possible, which is a weaker test
                // than the connected state used in isConnected.
                flag = info.isAvailable();
            }
        } catch (Exception e) {
            // 无可用网络信息时视为不可用
        }
        return flag;
    }


}
