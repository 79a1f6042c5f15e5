/*
 * Records time spent on the current study subject, but only for screens in three fixed groups of
 * fragments. The static block fills the three name sets when the class loads. setSubject stores
 * one subject shared by every caller, and reportSubjectTime matches the given fragment name
 * against the sets before adding a row through DBManager. An empty subject turns reporting into a
 * no-op, so setSubject must be called first.
 */
package com.dralenex.test.presentation.ui.statistics;

import android.util.Log;

import com.dralenex.test.presentation.ui.fragments.FragmentCollectErrorAnalysisQuestion;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectList;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectPoint;
import com.dralenex.test.presentation.ui.fragments.FragmentFullMarksKnowledgeList;
import com.dralenex.test.presentation.ui.fragments.FragmentHistoryPaper;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPracticeQuestions;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeQuestions;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeResult;
import com.dralenex.test.presentation.ui.fragments.FragmentPaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentPracticeDetails;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestionAnalysises;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestions;
import com.dralenex.test.presentation.ui.fragments.FragmentRankList;
import com.dralenex.test.presentation.ui.fragments.FragmentStudentLessons;
import com.dralenex.test.utils.StringUtils;
import com.dralenex.test.utils.TimeUtils;
import com.dralenex.test.utils.subjectdb.DBManager;

import java.util.HashSet;

/**
 *
 * 对统计的学科时间做处理。
 */
public class StatisticsSubject {

	/**
	 * Log tag; inside this class the bare name StatisticsSubject refers to this string, not to the
	 * class.
	 */
	public static final String StatisticsSubject = "StatisticsSubject";

	private static StatisticsSubject instance;
	//当前的学科
	static String subject;

	/**
	 * Holds Class.getSimpleName() strings, so matching is by simple name only; the two
	 * intelligent-practice fragments appear in both errorBook and myClass.
	 */
	public static HashSet<String> errorBook = new HashSet<String>();
	public static HashSet<String> myClass = new HashSet<String>();
	public static HashSet<String> myFullmarks = new HashSet<String>();

	//载入的时候就把科目放进去了
	static {

		// Runs once at class load; calling an init method again adds nothing new, since HashSet
		// drops duplicates.
		initFullMarks();
		initErrorBook();
		initMyClass();

	}

	private StatisticsSubject(){}

	/**
	 * 初始化 我的满分说fragment
	 */
	public static void initFullMarks(){


		myFullmarks.add(FragmentFullMarksKnowledgeList.class.getSimpleName());
		myFullmarks.add(FragmentKnowledgeQuestions.class.getSimpleName());
		myFullmarks.add(FragmentKnowledgeResult.class.getSimpleName());


	}

	/**
	 * 初始化 错题本
	 */
	public static void initErrorBook(){
		errorBook.add(FragmentErrorCollectPoint.class.getSimpleName());
		errorBook.add(FragmentErrorCollectList.class.getSimpleName());
		errorBook.add(FragmentCollectErrorAnalysisQuestion.class.getSimpleName());
		errorBook.add(FragmentIntelligentPracticeQuestions.class.getSimpleName());
		errorBook.add(FragmentIntelligentPaperResult.class.getSimpleName());

	}

	/**
	 * 初始化 我的班级
	 */
	public static void initMyClass(){
		myClass.add(FragmentStudentLessons.class.getSimpleName());
		myClass.add(FragmentPracticeDetails.class.getSimpleName());
		myClass.add(FragmentHistoryPaper.class.getSimpleName());
		myClass.add(FragmentQuestions.class.getSimpleName());
		myClass.add(FragmentPaperResult.class.getSimpleName());
		myClass.add(FragmentRankList.class.getSimpleName());
		myClass.add(FragmentQuestionAnalysises.class.getSimpleName());
		myClass.add(FragmentIntelligentPracticeQuestions.class.getSimpleName());
		myClass.add(FragmentIntelligentPaperResult.class.getSimpleName());
	}

	/**
	 * 设置学科。
	 * @param sb
	 */
	public static void setSubject(String sb){
		// Logs the word null for a null or empty subject, but stores the value unchanged.
		Log.v(StatisticsSubject,"setSubject "+(StringUtils.isEmpty(sb)?"null":sb));

		subject = sb;


	}

	/**
	 * 把该fragment的学科使用时间存入数据库
	 */
	public static void reportSubjectTime(String fragmentName,long time){

		// 只处理 fullmarks errorcollect myclass 学科
		if(StringUtils.isEmpty(subject)){
			return;
		}

		// The sets are joined by OR, so a name found in two sets still yields one row. Example:
		// after setSubject("math"), reporting FragmentRankList's simple name with 30 adds one math
		// row with 30, while an unlisted name adds nothing.
		if(myFullmarks.contains(fragmentName)||
				myClass.contains(fragmentName)||
				errorBook.contains(fragmentName)){
			Log.v(StatisticsSubject,"StatisticsSubject属于统计的学科fragment的范畴");

			try {
				// getZeroTime() is divided by 1000 to reach the seconds scale that the search
				// listeners multiply back by 1000. A failed write is printed and not passed on to
				// the caller.
				DBManager.instance().add(0, subject,TimeUtils.getZeroTime()/1000,time);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
