/*
 * Keeps a list of MessageObserver instances and passes one int to each of them, in the order they
 * were registered, on the caller's thread.
 */
package com.dralenex.test.presentation.observer;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifier {
    private List<MessageObserver> messageObserverList = new ArrayList<>();

    /**
     * Appends without a duplicate check, so an observer registered twice receives each
     * notification twice.
     */
    public void setMessageObserver(MessageObserver observer) {
        messageObserverList.add(observer);
    }

    public void notifyObserver(int isOpen) {
        for (MessageObserver messageObserver : messageObserverList) {
            messageObserver.update(isOpen);
        }
    }
}
