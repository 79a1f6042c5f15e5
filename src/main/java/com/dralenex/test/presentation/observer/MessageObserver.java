/*
 * Base observer whose update does nothing, so a MessageNotifier's int only has an effect in
 * subclasses that override update.
 */
package com.dralenex.test.presentation.observer;

public class MessageObserver {
    public void update(int types) {
    }
}
