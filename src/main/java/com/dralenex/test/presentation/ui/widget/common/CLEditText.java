/*
 * An EditText that records every TextWatcher added through it, so that clearTextChangedListeners
 * can detach them all in one call. removeTextChangedListener keeps that record in step with the
 * watchers the view actually holds.
 */
package com.dralenex.test.presentation.ui.widget.common;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题的输入框：记下加上的 TextWatcher，换题时可一次全部移除
 */
public class CLEditText extends EditText {

    /**
     * This field has no initializer. A Java field initializer would run after the superclass
     * constructor returns and would drop a list already built there by addTextChangedListener.
     */
    private List<TextWatcher> mListeners;

    public CLEditText(Context context) {
        super(context);
    }

    public CLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // EditText 的构造过程中也会调用，此时列表还没建
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (mListeners != null) {
            // List.remove drops only the first equal entry, so a watcher added twice stays
            // recorded once.
            mListeners.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    /**
     * Detaches every recorded watcher and then empties the list, leaving the view with only
     * watchers that were added some other way.
     */
    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                // This calls super directly. Calling the overridden removeTextChangedListener
                // would also change mListeners inside the for-each and throw
                // ConcurrentModificationException.
                super.removeTextChangedListener(watcher);
            }
            mListeners.clear();
        }
    }
}
