/*
 * Two argument-free navigation callbacks: gotoErrorCollectSubject and gotoRemdiaClass.
 */
package com.dralenex.test.presentation.view;

public interface HomeView {
    void gotoErrorCollectSubject();

    void gotoRemdiaClass();
}
