/*
 * Carries seven string values for a practice-history request; the constructor copies each argument
 * into the package-private field of the same name, and no getters expose them.
 */
package com.dralenex.test.data.network.api.model;

/**
 * 习题历史的请求体
 */
public class PraticeHistoryApiInfo {
    String registId;
    String studentId;
    String clazzId;
    String lessonId;
    String typeId;
    String levelId;
    String removeLastResult;

    public PraticeHistoryApiInfo(String registId, String studentId, String clazzId, String lessonId,
                                 String typeId, String levelId, String removeLastResult) {
        this.registId = registId;
        this.studentId = studentId;
        this.clazzId = clazzId;
        this.lessonId = lessonId;
        this.typeId = typeId;
        this.levelId = levelId;
        this.removeLastResult = removeLastResult;
    }
}
