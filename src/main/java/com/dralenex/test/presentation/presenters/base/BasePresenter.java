package com.dralenex.test.presentation.presenters.base;

/**
 * This is a very generic interface meant to represent a Presenter class.
 */
public interface BasePresenter {

    /**
     * Implementations get these four lifecycle calls with no arguments and decide for themselves
     * what to restart or release.
     */
    void resume();

    void pause();

    void stop();

    void destroy();

    /**
     * Method that control the error that occurs in case of problems
     * related to the interaction to the repositories.
     *
     * @param repositoryErrorMessage Error message to show to the user.
     */
    void onError(String repositoryErrorMessage);

}
