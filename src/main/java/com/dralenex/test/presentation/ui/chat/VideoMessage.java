/*
 * Video message wrapper. It either wraps a received TIMMessage or builds one with a single video
 * element that points at a local file path, such as the path from VideoInputDialog. The summary is
 * always "[视频]".
 */
package com.dralenex.test.presentation.ui.chat;

import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

/**
 * 小视频消息
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 要发送的视频文件
     */
    public VideoMessage(String fileName) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(fileName);
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        return "[视频]";
    }
}
