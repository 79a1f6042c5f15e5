// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: one element of a message.
package com.tencent;

public class TIMElem {
    final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
