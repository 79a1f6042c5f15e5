// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: kinds of message elements.
package com.tencent;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Video, Custom
}
