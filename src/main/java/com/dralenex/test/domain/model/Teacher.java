/*
 * Exposes a teacher's id, name and image URL as public fields with no accessors, so teacherId is 0
 * until assigned.
 */
package com.dralenex.test.domain.model;

/**
 * 教师信息
 */
public class Teacher {
    public long teacherId;
    public String teacherName;
    public String imageUrl;
}
