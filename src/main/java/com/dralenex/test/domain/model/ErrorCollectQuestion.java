/*
 * Wrong-question record with an id, stem text and number, plus nested Option entries that each
 * carry their own id, option number and content.
 */
package com.dralenex.test.domain.model;

import java.util.List;

public class ErrorCollectQuestion {
    private String id;
    private String questionStem;
    private String num;
    private List<Option> options;

    public static class Option {
        private String id;
        private String optionNum;
        private String content;
    }
}
