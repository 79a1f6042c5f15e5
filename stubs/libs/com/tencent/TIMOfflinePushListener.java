// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: listener for notifications of messages that arrive while the app is in the background.
package com.tencent;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
