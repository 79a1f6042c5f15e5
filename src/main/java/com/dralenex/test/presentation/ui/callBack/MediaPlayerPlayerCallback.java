/*
 * Two no-argument commands, play and pause, neither returning a value.
 */
package com.dralenex.test.presentation.ui.callBack;

public interface MediaPlayerPlayerCallback {
    void play();
    void pause();
}
