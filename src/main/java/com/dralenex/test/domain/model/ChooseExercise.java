/*
 * Multiple-choice exercise that keeps its answer options as a list of strings.
 */
package com.dralenex.test.domain.model;

import java.util.List;

public class ChooseExercise {
    /**A,B,C,D*/
    public List<String> options;
}
