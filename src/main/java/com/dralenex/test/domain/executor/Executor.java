package com.dralenex.test.domain.executor;

import com.dralenex.test.domain.interactors.base.AbstractInteractor;

/**
 * This executor will run {@link com.dralenex.test.domain.interactors.base.AbstractInteractor} instances.
 *
 */
public interface Executor {

    /**
     * This method should call the interactor's run method and thus start the interactor. This should be called
     * on a background thread as interactors might do lengthy operations.
     *
     * @param interactor The interactor to run.
     */
    void execute(final AbstractInteractor interactor);
}
