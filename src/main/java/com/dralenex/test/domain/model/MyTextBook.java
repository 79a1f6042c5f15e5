/*
 * Textbook entry for a student, with ids, a name, an owner, grade and subject ids, and total and
 * completed question counts, all as Strings. Static helpers convert single items and lists between
 * this class and MyTextBookDB by copying seven fields each way. studentTextbookId is not among the
 * copied fields, so a round trip through MyTextBookDB leaves it null.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.data.storage.model.MyTextBookDB;

import java.util.LinkedList;
import java.util.List;

public class MyTextBook {

    /**
     * Set only through its own setter; neither conversion reads or writes it.
     */
    private String studentTextbookId;

    /**
     * Total and done question counts are text. Progress, such as "12" done of "40", needs both
     * parsed before dividing.
     */
    private String totalQuestionCount;

    private String textbookName;

    private String textbookId;

    private String ownerName;

    private String gradeId;

    private String subjectId;

    private String doneQuestionCount;

    public String getStudentTextbookId() {
        return studentTextbookId;
    }

    public void setStudentTextbookId(String studentTextbookId) {
        this.studentTextbookId = studentTextbookId;
    }


    public String getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(String totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    public String getDoneQuestionCount() {
        return doneQuestionCount;
    }

    public void setDoneQuestionCount(String doneQuestionCount) {
        this.doneQuestionCount = doneQuestionCount;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Copies textbookId, name, both counts, grade, subject and owner from the stored record into a
     * new object. studentTextbookId stays null on the result.
     */
    public static MyTextBook convertToMyTextBook(MyTextBookDB myTextBookDB) {
        MyTextBook myTextBook = new MyTextBook();
        myTextBook.setTextbookId(myTextBookDB.getTextbookId());
        myTextBook.setTextbookName(myTextBookDB.getTextbookName());
        myTextBook.setTotalQuestionCount(myTextBookDB.getTotalQuestionCount());
        myTextBook.setDoneQuestionCount(myTextBookDB.getDoneQuestionCount());
        myTextBook.setGradeId(myTextBookDB.getGradeId());
        myTextBook.setSubjectId(myTextBookDB.getSubjectId());
        myTextBook.setOwnerName(myTextBookDB.getOwnerName());
        return myTextBook;
    }

    /**
     * Keeps the input order in a new LinkedList, and an empty input gives an empty list. A null
     * list or null element throws NullPointerException.
     */
    public static List<MyTextBook> convertToMyTextBookList(List<MyTextBookDB> myTextBookDBList) {
        List<MyTextBook> myTextBookList = new LinkedList<>();
        for (int i = 0; i < myTextBookDBList.size(); i++) {
            myTextBookList.add(convertToMyTextBook(myTextBookDBList.get(i)));
        }
        return myTextBookList;
    }

    /**
     * Mirror of convertToMyTextBook with the same seven fields. Any studentTextbookId set on this
     * object is not passed to the stored record.
     */
    public static MyTextBookDB convertToMyTextBookDB(MyTextBook myTextBook) {
        MyTextBookDB myTextBookDB = new MyTextBookDB();
        myTextBookDB.setTextbookId(myTextBook.getTextbookId());
        myTextBookDB.setTextbookName(myTextBook.getTextbookName());
        myTextBookDB.setTotalQuestionCount(myTextBook.getTotalQuestionCount());
        myTextBookDB.setDoneQuestionCount(myTextBook.getDoneQuestionCount());
        myTextBookDB.setGradeId(myTextBook.getGradeId());
        myTextBookDB.setSubjectId(myTextBook.getSubjectId());
        myTextBookDB.setOwnerName(myTextBook.getOwnerName());
        return myTextBookDB;
    }

    /**
     * Converts each item in index order, so position i in the result matches position i in the
     * input.
     */
    public static List<MyTextBookDB> convertToMyTextBookListDB(List<MyTextBook> myTextBookList) {
        List<MyTextBookDB> myTextBookListDB = new LinkedList<>();
        for (int i = 0; i < myTextBookList.size(); i++) {
            myTextBookListDB.add(convertToMyTextBookDB(myTextBookList.get(i)));
        }
        return myTextBookListDB;
    }

}
