// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: told of every message stored in a conversation (sent or received).
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
