// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: how group messages are received.
package com.tencent;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify
}
