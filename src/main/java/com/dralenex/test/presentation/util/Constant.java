package com.dralenex.test.presentation.util;

/**
 * 常量类
 *
 */
public class Constant {
    /**
     * 未开始
     */
    public static final int STATUS_NOT_BEGIN = 0;

    /**
     * 准备
     */
    public static final int STATUS_GODING_BEGIN = 1;

    /**
     * 开始
     */
    public static final int STATUS_BEGIN = 2;

    /**
     * 结束
     */
    public static final int STATUS_FINISH = 3;
    /**
     * 消息
     */
    public static final String INDEX_MY_MESSAGE = "消息";
    /**
     * 我的班级
     */
    public static final String INDEX_MY_CALSS = "我的班级";
    /**
     * 最新推送
     */
    public static final String INDEX_MY_PUSH = "最新推送";
    /**
     * 错题与收藏
     */
    public static final String ERRORCOLLECT = "错题与收藏";
    /**
     * 设置
     */
    public static final String INDEX_MY_SETTINGS = "设置";
    /**
     * 练习ID
     */
    public static final String PRACTICED_ID = "practiceId";
    /**
     * 班级ID
     */
    public static final String CLASS_ID = "classId";
    /**
     * 班级名称
     */
    public static final String CLASS_NAME = "className";
    /**
     * 知识点名称
     */
    public static final String KNOWLEDGE_NAME = "knowledge_name";
    /**
     * 知识点ID
     */
    public static final String KNOWLEDGE_ID = "knowledge_id";
    /**
     * lessonNum 第几课
     */
    public static final String LESSON_NUM = "lessonNum";
    /**
     * studentId 学生ID
     */
    public static final String STUDENT_ID = "studentId";
    /**
     * 学生code
     */
    public static final String STUDENT_CODE = "studentCode";
    /**
     * 年级ID
     */
    public static final String STUDENT_GRADE_ID = "studentGradeId";
    /**
     * 年级名字
     */
    public static final String STUDENT_GRADE_NAME = "studentGradeName";
    /**
     * studentName 学生姓名
     */
    public static final String STUDENT_NAME = "studentName";
    /**
     * student_lesson_id
     */
    public static final String STUDENT_LESSON_ID = "studentLessonId";
    /**
     * status 班级状态
     */
    public static final String STATUS = "status";
    /**
     * id
     */
    public static final String ID = "id";
    /**
     * 习题名称
     */
    public static final String PAPER_NAME = "paper_name";
    /**
     * 习题等级名
     */
    public static final String LEVEL_NAME = "level_name";
    /**
     * 题目名
     */
    public static final String TITLE_NAME = "title_name";
    /**
     * 等级ID
     */
    public static final String LEVEL_ID = "level_id";
    /**
     * 习题 question_id
     */
    public static final String QUESTION_ID = "question_id";
    /**
     * 习题 question_num
     */
    public static final String QUESTION_NUM = "question_num";
    /**
     * 练习结果 practice_result_id
     */
    public static final String PRACTICE_RESULT_ID = "practice_result_id";
    /**
     * 习题 type_id
     */
    public static final String TYPE_ID = "type_id";
    /**
     * 题型等级名
     */
    public static final String TYPElEVELNAME = "type_level_name";
    /**
     * 结果码
     */
    public static final int RESULT_CODE = 9;
    /**
     * 学生练习ID
     */
    public static final String STUDENT_LESSON_PRACTICE_ID = "studentLessonPracticeId";
}
