// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: an app-defined element (raw bytes).
package com.tencent;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public byte[] getData() {
        return data;
    }
}
