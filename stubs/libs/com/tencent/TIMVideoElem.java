// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: a short video element (a local file path; nothing is uploaded).
package com.tencent;

public class TIMVideoElem extends TIMElem {
    private String videoPath = "";

    public TIMVideoElem() {
        super(TIMElemType.Video);
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
