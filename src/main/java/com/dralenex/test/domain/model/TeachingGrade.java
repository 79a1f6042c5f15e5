/*
 * Holds one grade for the domain layer and converts it both ways to the storage type
 * TeachingGradeDB by copying all six string fields one by one. The list converters walk their
 * input by index, call the single-item converter for each element and collect the results in a new
 * LinkedList in the same order. Equality and hashing look only at gradeId, so two grades with the
 * same id but different names or flags count as the same object in sets and maps.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.data.storage.model.TeachingGradeDB;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class TeachingGrade {
    private String gradeId;//年级ID
    private String gradeName;
    private String stage;//学段
    /**
     * Kept as a String rather than a boolean, so the converters pass on whatever text the storage
     * side holds.
     */
    private String selected;//是否被选取
    /**
     * bit and subjectBit carry no logic here; both converters copy them across unchanged.
     */
    private String bit;
    private String subjectBit;

    public TeachingGrade() {
    }

    public TeachingGrade(String gradeId, String gradeName) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getBit() {
        return bit;
    }

    public void setBit(String bit) {
        this.bit = bit;
    }

    public String getSubjectBit() {
        return subjectBit;
    }

    public void setSubjectBit(String subjectBit) {
        this.subjectBit = subjectBit;
    }

    /**
     * Builds a new storage object from the given grade. A null argument throws
     * NullPointerException at the first getter. A field added to this class must be copied here
     * and in convertToTeachingGrade, or it is lost on a round trip.
     */
    public static TeachingGradeDB convertToTeachingGradeDB(TeachingGrade teachingGrade) {
        TeachingGradeDB teachingGradeDB = new TeachingGradeDB();
        teachingGradeDB.setSelected(teachingGrade.getSelected());
        teachingGradeDB.setGradeId(teachingGrade.getGradeId());
        teachingGradeDB.setGradeName(teachingGrade.getGradeName());
        teachingGradeDB.setStage(teachingGrade.getStage());
        teachingGradeDB.setBit(teachingGrade.getBit());
        teachingGradeDB.setSubjectBit(teachingGrade.getSubjectBit());
        return teachingGradeDB;
    }

    /**
     * An empty list gives an empty list. A null element fails inside convertToTeachingGradeDB, and
     * the elements built before it are discarded.
     */
    public static List<TeachingGradeDB> convertToListTeachingGradeDB(List<TeachingGrade> teachingGradeList) {
        List<TeachingGradeDB> teachingGradeDBList = new LinkedList<>();
        TeachingGrade teachingGrade;
        for (int i = 0; i < teachingGradeList.size(); i++) {
            teachingGrade = teachingGradeList.get(i);
            TeachingGradeDB teachingGradeDB = convertToTeachingGradeDB(teachingGrade);
            teachingGradeDBList.add(teachingGradeDB);
        }

        return teachingGradeDBList;
    }

    /**
     * Mirrors convertToTeachingGradeDB field for field, so a grade converted to storage and back
     * keeps all six values.
     */
    public static TeachingGrade convertToTeachingGrade(TeachingGradeDB teachingGradeDb) {
        TeachingGrade teachingGrade = new TeachingGrade();
        teachingGrade.setSelected(teachingGradeDb.getSelected());
        teachingGrade.setGradeId(teachingGradeDb.getGradeId());
        teachingGrade.setGradeName(teachingGradeDb.getGradeName());
        teachingGrade.setStage(teachingGradeDb.getStage());
        teachingGrade.setBit(teachingGradeDb.getBit());
        teachingGrade.setSubjectBit(teachingGradeDb.getSubjectBit());
        return teachingGrade;
    }

    /**
     * Keeps the input order and builds a fresh domain object for each storage element.
     */
    public static List<TeachingGrade> convertToListTeachingGrade(List<TeachingGradeDB> teachingGradeListDb) {
        List<TeachingGrade> teachingGradeList = new LinkedList<>();
        TeachingGradeDB teachingGradeDB;
        for (int i = 0; i < teachingGradeListDb.size(); i++) {
            teachingGradeDB = teachingGradeListDb.get(i);
            TeachingGrade teachingGrade = convertToTeachingGrade(teachingGradeDB);
            teachingGradeList.add(teachingGrade);
        }

        return teachingGradeList;
    }

    @Override
    public boolean equals(Object obj) {
        boolean flag = false;

        // instanceof is false for null, so equals(null) returns false. Objects.equals treats two
        // null ids as equal, so two grades that have no id compare equal.
        if (obj instanceof TeachingGrade) {
            flag = Objects.equals(getGradeId(), ((TeachingGrade) obj).getGradeId());
        }

        return flag;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only gradeId. A null id hashes to 0.
        return Objects.hashCode(getGradeId());
    }
}
