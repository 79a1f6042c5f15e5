/*
 * Shares one one-second ticker among registered observers: the first register starts a
 * CountDownTimer with a Long.MAX_VALUE duration, each tick calls onChanged on every observer, and
 * the timer is cancelled and dropped once the last observer unregisters.
 */
package com.dralenex.test.presentation.util;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class CountDownUtil {

    private List<TimeDateChange> mObservers;
    private CountDownTimer timer;

    public void register(TimeDateChange observer) {
        if (timer == null) {
            createTimer();
        }
        if (mObservers == null) {
            mObservers = new ArrayList<>();
        }
        mObservers.add(observer);
    }

    public void unRegister(TimeDateChange observer) {
        // Nothing happens for a null observer or when no timer runs; a register after the list has
        // emptied creates a fresh timer.
        if (observer == null || timer == null) {
            return;
        }
        mObservers.remove(observer);
        if (mObservers.isEmpty()) {
            timer.cancel();
            timer = null;
        }
    }

    private void createTimer() {
        timer = new CountDownTimer(Long.MAX_VALUE, 1000) {

            @Override
            public void onTick(long l) {
                for (TimeDateChange observer : mObservers) {
                    observer.onChanged();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    interface TimeDateChange {
        void onChanged();

        void onFinish();
    }
}
