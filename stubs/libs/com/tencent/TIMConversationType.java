// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: conversation kinds.
package com.tencent;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
