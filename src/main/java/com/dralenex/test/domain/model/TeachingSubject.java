/*
 * Holds one subject for the domain layer and converts it both ways to the storage type
 * TeachingSubjectDB by copying its five string fields. The list converters iterate by index, call
 * the single-item converter for each element and return a new LinkedList in the input order.
 * Unlike TeachingGrade, this class does not override equals or hashCode. Two subjects with the
 * same subjectId are therefore different objects in sets and lists, and only the same instance is
 * found.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.data.storage.model.TeachingSubjectDB;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Serializable works because every field is a String.
 */
public class TeachingSubject implements Serializable {
    private String subjectId;//科目ID
    private String subjectName;//科目名称
    private String selected;//是否被选取
    /**
     * gradeBit and bit are copied across unchanged by both converters and are not read anywhere
     * else here.
     */
    private String gradeBit;
    private String bit;

    public TeachingSubject() {
    }

    public TeachingSubject(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public String getBit() {
        return bit;
    }

    public void setBit(String bit) {
        this.bit = bit;
    }

    public String getGradeBit() {
        return gradeBit;
    }

    public void setGradeBit(String gradeBit) {
        this.gradeBit = gradeBit;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * A null argument throws NullPointerException at the first getter. A new field must be added
     * here and in convertToTeachingSubject to survive a round trip.
     */
    public static TeachingSubjectDB convertToTeachingSubjectDB(TeachingSubject teachingSubject) {
        TeachingSubjectDB teachingSubjectDB = new TeachingSubjectDB();
        teachingSubjectDB.setSelected(teachingSubject.getSelected());
        teachingSubjectDB.setSubjectId(teachingSubject.getSubjectId());
        teachingSubjectDB.setSubjectName(teachingSubject.getSubjectName());
        teachingSubjectDB.setBit(teachingSubject.getBit());
        teachingSubjectDB.setGradeBit(teachingSubject.getGradeBit());
        return teachingSubjectDB;
    }

    /**
     * An empty input gives an empty list. A null element throws inside convertToTeachingSubjectDB,
     * and the elements converted before it are discarded.
     */
    public static List<TeachingSubjectDB> convertToListTeachingSubjectDB(List<TeachingSubject> teachingSubjectList) {
        List<TeachingSubjectDB> teachingSubjectDBList = new LinkedList<>();
        TeachingSubject teachingSubject;
        for (int i = 0; i < teachingSubjectList.size(); i++) {
            teachingSubject = teachingSubjectList.get(i);
            TeachingSubjectDB teachingSubjectDB = convertToTeachingSubjectDB(teachingSubject);
            teachingSubjectDBList.add(teachingSubjectDB);
        }

        return teachingSubjectDBList;
    }

    /**
     * Copies the same five fields as convertToTeachingSubjectDB, so converting to storage and back
     * keeps every value.
     */
    public static TeachingSubject convertToTeachingSubject(TeachingSubjectDB teachingSubjectDB) {
        TeachingSubject teachingSubject = new TeachingSubject();
        teachingSubject.setSelected(teachingSubjectDB.getSelected());
        teachingSubject.setSubjectId(teachingSubjectDB.getSubjectId());
        teachingSubject.setSubjectName(teachingSubjectDB.getSubjectName());
        teachingSubject.setGradeBit(teachingSubjectDB.getGradeBit());
        teachingSubject.setBit(teachingSubjectDB.getBit());
        return teachingSubject;
    }

    /**
     * Each storage element becomes a new domain object, and the input order is kept.
     */
    public static List<TeachingSubject> convertToListTeachingSubject(List<TeachingSubjectDB> teachingSubjectDBList) {
        List<TeachingSubject> teachingSubjectList = new LinkedList<>();
        TeachingSubjectDB teachingSubjectDB;
        for (int i = 0; i < teachingSubjectDBList.size(); i++) {
            teachingSubjectDB = teachingSubjectDBList.get(i);
            TeachingSubject teachingSubject = convertToTeachingSubject(teachingSubjectDB);
            teachingSubjectList.add(teachingSubject);
        }

        return teachingSubjectList;
    }
}
