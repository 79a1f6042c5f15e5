package com.dralenex.test.presentation.ui.chat;

/**
 * 聊天页面：录好的小视频由 VideoInputDialog 交回这里发送
 */
public interface ChatView {

    void sendVideo(String fileName);
}
