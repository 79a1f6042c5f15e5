/*
 * Tracks per-student textbook downloads in a greenDAO table keyed by passport id plus textbook id.
 * A row is added once and then found by textbook id or by download URL, and later updated with the
 * finished flag and file paths as a download goes on. Lookups and bulk deletes are scoped to the
 * student id read from UserInfoUtil at call time.
 */
package com.dralenex.test.data.storage.util;

import android.util.Log;

import com.dralenex.greendao.gen.DownloadTextbookDao;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.dralenex.test.presentation.util.UserInfoUtil;

import java.util.List;

public class DownloadTextbookDBUtil {

	private static DownloadTextbookDao getBookDBDao(){
		return SampleApplicationLike.getInstance().getDaoSession().getDownloadTextbookDao();
	}

	public static void addDownloadTextbook(DownloadTextbook info) {
		// Adds only when this student has no row for the textbook, so a second add with changed
		// fields is ignored; the update methods change existing rows.
		if (queryDownloadTextbook(info.getTextbookId())==null) {
			info.setId(UserInfoUtil.instance().getStudentPassportId()+info.getTextbookId());
			info.setPassport(UserInfoUtil.instance().getStudentPassportId());
			getBookDBDao().insertOrReplace(info);
		}

	}

	public static void addDownloadTextbookList(List<DownloadTextbook> info) {
		// Writes the list as given in one transaction, without setting id or passport.
		getBookDBDao().insertOrReplaceInTx(info);
	}

	public static DownloadTextbook queryDownloadTextbook(String textBookId) {
		// Key example: passport "2" and textbook "30" give "230"; returns null if there is no such
		// row.
		return getBookDBDao().load(UserInfoUtil.instance().getStudentPassportId()+textBookId);
	}

	public static void deleteById(String textBookId) {
		getBookDBDao().deleteByKey(UserInfoUtil.instance().getStudentPassportId()+textBookId);
	}

	public static List<DownloadTextbook> queryDownloadTextbookList() {
		List<DownloadTextbook> list= getBookDBDao().queryBuilder().where(DownloadTextbookDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId())).list();
		Log.v("queryAnalysisInfo","queryAnalysisInfo sie"+list.size());
		return list;
	}

	public static DownloadTextbook queryDownloadTextbookByRul(String url) {
		// Both conditions must match; when several rows share the URL, the first one returned is
		// used.
		List<DownloadTextbook> list = getBookDBDao().queryBuilder().where(DownloadTextbookDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId()),DownloadTextbookDao.Properties.DownloadUrl.eq(url)).list();
		Log.v("queryAnalysisInfo","queryAnalysisInfo sie"+list.size());
		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Marks the row finished and records the file path; does nothing when no row of this student
	 * has that URL.
	 */
	public static void updateDownloadTextbookByUrl(String url,String path) {
		DownloadTextbook downloadTextbook = queryDownloadTextbookByRul(url);
		if (downloadTextbook!=null) {
			downloadTextbook.setDownload(true);
			downloadTextbook.setDownloadPath(path);
			getBookDBDao().update(downloadTextbook);
		}
	}

	/**
	 * Stores only the directory path and leaves the download flag as it is.
	 */
	public static void updateDownloadTextbookById(String tookbookId,String path) {
		DownloadTextbook downloadTextbook = queryDownloadTextbook(tookbookId);
		if (downloadTextbook!=null) {
			downloadTextbook.setDownloadPathDir(path);
			getBookDBDao().update(downloadTextbook);
		}
	}

	public static void updateDownloadTextbook(String textBookId,boolean doanload) {
		DownloadTextbook downloadTextbook = queryDownloadTextbook(textBookId);
		if (downloadTextbook!=null) {
			downloadTextbook.setDownload(doanload);
			getBookDBDao().update(downloadTextbook);
		}
	}

	public static void updateDownloadTextbookList(List<DownloadTextbook> list) {
		// Updates every entity in one transaction; each must already carry its key.
		getBookDBDao().updateInTx(list);
	}

	public static void updateDownloadTextbook(DownloadTextbook downloadTextbook) {
		getBookDBDao().update(downloadTextbook);
	}

	public static void deleteAll() {
		// Removes only the current passport's rows and leaves other students' rows in place.
		getBookDBDao().queryBuilder().where(DownloadTextbookDao.Properties.Passport.eq(UserInfoUtil.instance().getStudentPassportId())).buildDelete().executeDeleteWithoutDetachingEntities();
	}


}
