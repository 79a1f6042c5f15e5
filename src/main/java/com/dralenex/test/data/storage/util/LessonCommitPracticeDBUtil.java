/*
 * Saves, loads and deletes one submitted lesson practice per student, class, lesson and level in a
 * greenDAO table. The key comes from getId, which joins the current passport id and the three ids,
 * so add, query and deleteById reach the same row only when they get the same three values.
 */
package com.dralenex.test.data.storage.util;

import com.dralenex.greendao.gen.LessonCommitPracticeDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.LessonCommitPractice;
import com.dralenex.test.presentation.util.UserInfoUtil;

public class LessonCommitPracticeDBUtil {

	private static LessonCommitPracticeDao getDBDao(){
		return SampleApplicationLike.getInstance().getDaoSession().getLessonCommitPracticeDao();
	}
	
	public static void add(LessonCommitPractice info) {
		String id = getId(info.getClazzId(), info.getLessonId(), info.getLevelId());
		info.setId(id);
		info.setPassportId(UserInfoUtil.instance().getStudentPassportId());
		// Replaces an existing row with the same key, so only the latest submission is kept.
		getDBDao().insertOrReplace(info);
	}
	
	/**
	 * Example: passport "2", class "5", lesson "7" and level "1" give the key "2571".
	 */
	private static String getId(String clazzId,String lessonId,String levelId){
		return UserInfoUtil.instance().getStudentPassportId()+clazzId+lessonId+levelId;
	} 

	public static LessonCommitPractice query(String clazzId,String lessonId,String levelId) {
		return getDBDao().load(getId(clazzId, lessonId, levelId));
	}

	public static void deleteById(String clazzId,String lessonId,String levelId) {
		getDBDao().deleteByKey(getId(clazzId, lessonId, levelId));
	}
}
