/*
 * Hands a Runnable to the main thread. Interactors post their presenter callbacks through it.
 */
package com.dralenex.test.domain.executor;

public interface MainThread {

    void post(final Runnable runnable);

}
