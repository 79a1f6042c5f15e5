/*
 * Passes a FragmentInteractAnalysises instance to the view for navigating to the analysis page.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.presentation.ui.interactiveteaching.fragment.FragmentInteractAnalysises;

public interface InteractView {
    void gotoAnalysisPage(FragmentInteractAnalysises interactAnalysisFragment);
}
