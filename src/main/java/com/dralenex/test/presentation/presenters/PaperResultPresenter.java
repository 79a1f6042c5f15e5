package com.dralenex.test.presentation.presenters;

/**
 * Offers two parameterless methods whose bodies are empty, so calling either does nothing.
 */
public class PaperResultPresenter {
    public void gotoPaperAnalysisFg() {

    }

    public void gotoRankFg() {
    }

}
