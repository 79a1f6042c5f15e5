/*
 * Contract for a use-case object whose single execute method carries out its work.
 */
package com.dralenex.test.domain.interactors.base;

public interface Interactor {
    
    void execute();
}
