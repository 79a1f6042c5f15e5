package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.ErrorCollect;
import com.dralenex.test.domain.model.ErrorCollectPoint;
import com.dralenex.test.domain.model.ErrorCollectSubject;

/**
 * 描述: 错题本
 */
public interface ErrorCollectRepository {

    /**
     * @param studentId          学生id
     * @param isFromXTKC         是否从校探课程进行请求 Y 是   N 否
     * @param lastChapterId      最后一学科id
     * @param lastKnowledgePoint 最后一知识点id
     * @param subjectIdList      学科列表id
     * @param pointsIdList       知识点列表
     * @param callBack           回调
     */
    void getErrorCollects(String studentId, String isFromXTKC, String lastChapterId, String lastKnowledgePoint, String subjectIdList, String pointsIdList, GetDataCallBack<ErrorCollect> callBack);

    /**
     * 取消收藏
     *
     * @param studentId:学生ID
     * @param questionId:题目ID
     */
    void cancelCollect(String studentId, String questionId, GetDataCallBack callBack);

    /**
     * 加入错题本
     * @param studentId:学生ID
     * @param questionId:题目ID
     * @param lessonId:课程ID
     * @param lessonType:课程类型
     */
    void collectQuestion(String studentId,String questionId,String lessonId,String lessonType,GetDataCallBack callBack);

    /**
     * 获取学科列表
     * @param studentId
     */
    void getErrorCollectSubjects(String studentId, GetDataCallBack<ErrorCollectSubject> getDataCallBack);

    /**
     * 错题本知识点筛选
     * @param studentId
     * @param subjectId
     */
    void getErrorCollectPoints(String studentId, String subjectId, GetDataCallBack<ErrorCollectPoint> getDataCallBack);

}
