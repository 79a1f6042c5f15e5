/*
 * Keeps one teaching-detail record per student and textbook, with id passport + textbook id and
 * its contents held as a JSON string. Adding replaces any earlier record for the same textbook,
 * and the list and bulk delete are scoped to the current passport.
 */
package com.dralenex.test.data.storage.util;

import android.util.Log;

import com.dralenex.greendao.gen.TeachingDetailDBDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.TeachingDetailDB;
import com.dralenex.test.domain.model.TeachingDetail;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;

import java.util.List;

public class TeachingDetailDBUtil {
    private static TeachingDetailDBDao getDBDao() {
        return SampleApplicationLike.getInstance().getDaoSession().getTeachingDetailDBDao();
    }

    public static void addTeachingDetail(TeachingDetailDB info) {
        info.setId(UserInfoUtil.instance().getStudentPassportId() + info.getTextbookId());
        info.setPassportId(UserInfoUtil.instance().getStudentPassportId());
        getDBDao().insertOrReplace(info);
    }

    /**
     * 查询教案数据
     */
    public static TeachingDetailDB queryTeachingDetail(String textBookId) {
        // Returns null when nothing is stored for this student and textbook.
        return getDBDao().load(UserInfoUtil.instance().getStudentPassportId() + textBookId);
    }

    /**
     * 查询当前学生的全部教案集合
     */
    public static List<TeachingDetailDB> queryDownloadTextbookList() {
        List<TeachingDetailDB> list = getDBDao().queryBuilder().where(TeachingDetailDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId())).list();
        Log.v("queryAnalysisInfo", "queryAnalysisInfo sie" + list.size());
        return list;
    }

    /**
     * 根据id更新教案数据
     */
    public static void updateDownloadTextbookByUrl(String teachingDetailId, TeachingDetail teachingDetail) {
        // The id argument is used as a textbook id, since queryTeachingDetail prefixes it with the
        // passport. When no record exists nothing is written, and the new data is not inserted.
        TeachingDetailDB teachingDetailDB = queryTeachingDetail(teachingDetailId);
        if (teachingDetailDB != null) {
            // The whole JSON is replaced with the serialised TeachingDetail; the other fields are
            // kept.
            teachingDetailDB.setJson(GsonImpl.GsonString(teachingDetail));
            getDBDao().update(teachingDetailDB);
        }
    }

    public static void deleteAll() {
        getDBDao().queryBuilder().where(TeachingDetailDBDao.Properties.PassportId.eq(UserInfoUtil.instance().getStudentPassportId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
