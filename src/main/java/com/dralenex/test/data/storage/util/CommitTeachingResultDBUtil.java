/*
 * Saves and reads per-student teaching results through a greenDAO DAO, and turns the stored
 * questions of a chapter into result objects. Each key is the current student passport id followed
 * by a chapter id, and list queries filter on the passport column, so results of different
 * students on one device stay apart. The student id is read from UserInfoUtil on every call, so a
 * record saved under one login is not found after the user changes.
 */
package com.dralenex.test.data.storage.util;

import com.dralenex.greendao.gen.CommitTeachingResultDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.CommitTeachingResult;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.domain.model.AnswerOption;
import com.dralenex.test.domain.model.QuestionResult;
import com.dralenex.test.domain.model.TeachingResultInfo;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.GsonImpl;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommitTeachingResultDBUtil {
	/**
	 * Fetches the DAO from the application's DaoSession on each call instead of holding it in a
	 * field.
	 */
	private static CommitTeachingResultDao getDBDao(){
		return SampleApplicationLike.getInstance().getDaoSession().getCommitTeachingResultDao();
	}

	public static void add(CommitTeachingResult info) {
		// Key example: passport "2" and chapter "15" give the id "215"; queryInfo and deleteById
		// rebuild the key the same way.
		info.setId(UserInfoUtil.instance().getStudentPassportId()+info.getChapterId());
		info.setPassport(UserInfoUtil.instance().getStudentPassportId());
		// insertOrReplace overwrites a row with the same key, so saving a chapter again keeps only
		// the latest result.
		getDBDao().insertOrReplace(info);
	}

	/**
	 * Inserts the list in one transaction as given, without setting id or passport, so callers
	 * must fill both first.
	 */
	public static void addList(List<CommitTeachingResult> info) {
		getDBDao().insertOrReplaceInTx(info);
	}

	/**
	 * Returns null when this student has no row for the chapter.
	 */
	public static CommitTeachingResult queryInfo(String ChapterId) {
		return getDBDao().load(UserInfoUtil.instance().getStudentPassportId()+ChapterId);
	}

	public static List<CommitTeachingResult> queryAll() {
		List<CommitTeachingResult> list= getDBDao().queryBuilder().where(CommitTeachingResultDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId())).list();
		return list;
	}

	public static void deleteById(String ChapterId) {
		getDBDao().deleteByKey(UserInfoUtil.instance().getStudentPassportId()+ChapterId);
	}

	public static void deleteAll() {
		// Deletes only rows of the current passport; entities loaded earlier are not detached from
		// the DAO's identity scope.
		getDBDao().queryBuilder().where(CommitTeachingResultDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId())).buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**
	 * Builds one TeachingResultInfo for each stored question of the chapter, in the order
	 * QuestionDBUtil returns them. It copies ids, type, difficulty and the correct flag, then
	 * reads the used time and the user's answers from the JSON in the question's results field.
	 */
	public static List<TeachingResultInfo> query(String ChapterId){
		List<QuestionDB> questionDBS= QuestionDBUtil.queryQuestionList(ChapterId);
		List<TeachingResultInfo> teachingResultInfoList = new ArrayList<>();
		for (int i = 0; i < questionDBS.size(); i++) {
			QuestionDB questionDB=questionDBS.get(i);
			TeachingResultInfo teachingResultInfo=new TeachingResultInfo();
			// The entry is added before it is filled, so a question skipped by the continue below
			// still appears in the list with the fields set up to that point.
			teachingResultInfoList.add(teachingResultInfo);
			teachingResultInfo.setChapterQuestionId(questionDB.getChapterQuestionId());
			teachingResultInfo.setQuestionId(questionDB.getQuestionId());
			teachingResultInfo.setChapterId(questionDB.getChapterId());
			teachingResultInfo.setTextbookId(questionDB.getPaperId());
			teachingResultInfo.setTextbookVersionId(questionDB.getTextbookVersionId());
			// An empty type leaves questionType at its default; a type that is not a number throws
			// NumberFormatException.
			if (!StringUtils.isEmpty(questionDB.getQuestionType())) {
				teachingResultInfo.setQuestionType(Integer.parseInt(questionDB.getQuestionType()));
			}
			teachingResultInfo.setDifficulty(questionDB.getDifficulty());
			teachingResultInfo.setCorrect(questionDB.getCorrect());
			String result=questionDB.getResultsBean();
			QuestionResult questionResult= GsonImpl.GsonToBean(result,QuestionResult.class);
			String usedTime=questionResult.getUsedTime();
			if (!StringUtils.isEmpty(usedTime)) {
				// For example, "1200" becomes 1200L; an empty value leaves usetime unset.
				teachingResultInfo.setUsetime(Long.parseLong(usedTime));
			}
			// When the type is empty or -1, the entry stays in the list but gets no answer.
			if (StringUtils.isEmpty(questionDB.getQuestionType())||Integer.valueOf(questionDB.getQuestionType())==-1) {
				continue;
			} else {
				String option=questionDB.getOptions();
				// Indexes the question's options by id; if two options share an id, the later one
				// replaces the earlier.
				HashMap<String, AnswerOption> optionsBeanHashMap = new HashMap<>();
				if (!StringUtils.isEmpty(option)) {
					List<AnswerOption> optionsBeans= GsonImpl.GsonToList(option,AnswerOption.class);
					for (AnswerOption optionsBean : optionsBeans) {
						optionsBeanHashMap.put(optionsBean.getId(), optionsBean);
					}
				}
				List<AnswerOption> answerOptions=questionResult.getUserAnswers();
				// Stores the user's answers from the results JSON, serialized back into a JSON
				// string.
				teachingResultInfo.setAnswer(GsonImpl.GsonString(answerOptions));
			}
		}
		return teachingResultInfoList;
	}

}
