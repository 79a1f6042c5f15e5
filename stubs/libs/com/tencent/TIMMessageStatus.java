// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: message states.
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
