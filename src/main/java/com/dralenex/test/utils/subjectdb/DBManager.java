/*
 * Stores and queries subject usage records through one lazily created manager that holds a single
 * writable database handle, opened once and shared by every call. Calls go through
 * NBSSQLiteInstrumentation when the handle is an SQLiteDatabase. Inserts stamp each row with the
 * current student passport id from UserInfoUtil. Most reads and deletes filter on that id, but
 * clearData, updateData and searchData(name) do not. Query results are mapped to SubjectInfo lists
 * by ExecSQLForMemberInfo.
 */
package com.dralenex.test.utils.subjectdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

	private static final String TAG = "subject db";
	private DBHelper helper;
	private SQLiteDatabase db;
	private static volatile DBManager dbManager;

	/**
	 * Double-checked locking on the volatile field ensures only one instance is built when threads
	 * race on first access.
	 */
	public static DBManager instance() {
		if (dbManager == null) {
			synchronized (DBManager.class) {
				if (dbManager == null) {
					dbManager = new DBManager();
				}
			}
		}
		return dbManager;
	}

	private DBManager() {
		helper = new DBHelper(SampleApplicationLike.getInstance().getApplication());

		// Opening writable creates the database and runs DBHelper.onCreate on first use.
		db = helper.getWritableDatabase();
	}

	/**
	 * All rows go into one transaction: if any insert throws, setTransactionSuccessful is skipped
	 * and endTransaction rolls back the whole batch. Unlike the single-row add, empty names are
	 * kept, and the value order must match the table columns: id, name, date, usedTime,
	 * passportId.
	 */
	public void add(List<SubjectInfo> memberInfo) {
		db.beginTransaction();
		try {
			for (SubjectInfo subjectInfo : memberInfo) {
				Log.i(TAG, "------add memberInfo----------");
				Log.i(TAG, "" + subjectInfo.getName() + "/" + subjectInfo.getDate() + "/"
				      + subjectInfo.getId() + "/" + subjectInfo.getUsetime());
				db.execSQL("INSERT INTO info VALUES(?,?,?,?,?)", new Object[] { subjectInfo.getId(),
						subjectInfo.getName(), subjectInfo.getDate(), subjectInfo.getUsetime(),
						UserInfoUtil.instance().getStudentPassportId() });
			}

			db.setTransactionSuccessful();
			
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Records with an empty name are dropped without notice.
	 */
	public void add(SubjectInfo subjectInfo) {
		if (!StringUtils.isEmpty(subjectInfo.getName())) {
			add(subjectInfo.getId(), subjectInfo.getName(), subjectInfo.getDate(),
			    subjectInfo.getUsetime());
		}
	}

	public void add(long id, String name, long date, long usedTime) {
		if (!StringUtils.isEmpty(name)) {
			Log.i(TAG, "------add data----------");
			ContentValues cv = new ContentValues();
			cv.put("name", name);
			cv.put("id", id);
			cv.put("date", date);
			cv.put("usedTime", usedTime);
			cv.put("passportId", UserInfoUtil.instance().getStudentPassportId());
			if (!(db instanceof SQLiteDatabase)) {
				db.insert(DBHelper.DB_TABLE_NAME, null, cv);
			} else {
				NBSSQLiteInstrumentation.insert((SQLiteDatabase) db, DBHelper.DB_TABLE_NAME, null,
				    cv);
			}
			Log.i(TAG, "" + name + "/" + id + "/" + date + "/" + usedTime);
		}
	}

	/**
	 * Deletes rows with exactly this date for the current passport id. It then re-reads that
	 * user's rows, which only logs the remaining count.
	 */
	public void delData(long date) {

		String strings[] = new String[] { String.valueOf(date),
				UserInfoUtil.instance().getStudentPassportId() };

		if (!(db instanceof SQLiteDatabase)) {
			db.delete(DBHelper.DB_TABLE_NAME, "date=? " + "and passportId = ?", strings);
		} else {
			NBSSQLiteInstrumentation.delete((SQLiteDatabase) db, DBHelper.DB_TABLE_NAME, "date=? "
			    + "and passportId = ?", strings);
		}

		Log.i(TAG, "delete data by " + strings);
		searchAllData();
	}

	public void clearData() {
		// Removes rows for every passport id. Any failure is logged and swallowed by ExecSQL.
		ExecSQL("DELETE FROM " + DBHelper.DB_TABLE_NAME);
		Log.i(TAG, "clear data");
	}

	public ArrayList<SubjectInfo> searchData(String name) {
		// Matches by name across all passport ids.
		String sql = "SELECT * FROM info WHERE name = ?";
		return ExecSQLForMemberInfo(sql, new String[] { String.valueOf(name) });
	}

	public ArrayList<SubjectInfo> searchData() {
		// Sums usedTime per name and date for the current user, newest date first. For example,
		// two rows Math/date 100 with 30 and 45 yield one record with 75. The id comes from one
		// row of each group.
		String sql = "SELECT id,name,date,sum(usedTime) FROM info WHERE passportId = ?"
				+ " group by name, date order by date desc";

		return ExecSQLForMemberInfo(sql,
				new String[] { String.valueOf(UserInfoUtil.instance().getStudentPassportId()) });
	}

	/**
	 * 按日期将记录分组，日期相同的记录放在同一个列表中
	 */
	public ArrayList<ArrayList<SubjectInfo>> searchDataBySameDay() {
		ArrayList<SubjectInfo> date = searchData();

		ArrayList<SubjectInfo> sameDateInfoList = new ArrayList<SubjectInfo>();
		// Starting at 0 means the first record with a nonzero date opens the first group.
		long olddate = 0;
		ArrayList<ArrayList<SubjectInfo>> dataList = new ArrayList<ArrayList<SubjectInfo>>();
		for (int i = 0; i < date.size(); i++) {
			SubjectInfo subjectInfo = date.get(i);
			long currentDate = subjectInfo.getDate();// 记录的时间戳
			// Equal dates are adjacent because searchData sorts by date, so a change of date
			// starts a new list: dates 300, 300, 200 give [[a, b], [c]].
			if (olddate != currentDate) {
				sameDateInfoList = new ArrayList<SubjectInfo>();
				dataList.add(sameDateInfoList);
			}

			olddate = currentDate;
			sameDateInfoList.add(subjectInfo);
		}

		return dataList;
	}

	public ArrayList<SubjectInfo> searchAllData() {
		// Returns ungrouped rows, so one name may appear once per insert.
		String sql = "SELECT * FROM info WHERE passportId = ?";
		return ExecSQLForMemberInfo(sql,
				new String[] { String.valueOf(UserInfoUtil.instance().getStudentPassportId()) });
	}

	public void updateData(String raw, String rawValue, String whereName) {
		// Only the value and the name condition are escaped as SQL literals; raw is placed in the
		// statement as the column name. All passport ids are matched.
		String sql = "UPDATE info SET " + raw + " = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(rawValue)) + " WHERE name ="
				+ DatabaseUtils.sqlEscapeString(String.valueOf(whereName));
		ExecSQL(sql);
		Log.i(TAG, sql);
	}

	private ArrayList<SubjectInfo> ExecSQLForMemberInfo(String sql, String[] selectionArgs) {
		ArrayList<SubjectInfo> list = new ArrayList<SubjectInfo>();
		Cursor c = ExecSQLForCursor(sql, selectionArgs);
		while (c.moveToNext()) {
			SubjectInfo subjectInfo = new SubjectInfo();
			subjectInfo.setId(c.getInt(c.getColumnIndex("id")));
			subjectInfo.setName(c.getString(c.getColumnIndex("name")));
			subjectInfo.setDate(c.getLong(c.getColumnIndex("date")));
			// Read by position because the grouped query's fourth column is named sum(usedTime).
			// In SELECT * the fourth column is usedTime itself.
			subjectInfo.setUsetime(c.getInt(3));
			list.add(subjectInfo);
		}

		Log.i(TAG, " 剩余:" + list.size());

		c.close();
		return list;
	}

	private void ExecSQL(String sql) {
		try {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(sql);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
			}
			Log.i("execSql: ", sql);
		} catch (Exception e) {
			Log.e("ExecSQL Exception", e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns an open cursor that the caller must close, as ExecSQLForMemberInfo does.
	 */
	private Cursor ExecSQLForCursor(String sql, String[] selectionArgs) {
		if (!(db instanceof SQLiteDatabase)) {
			return db.rawQuery(sql, selectionArgs);
		} else {
			return NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) db, sql, selectionArgs);
		}

	}

	public void closeDB() {
		db.close();
	}

}
