/*
 * Creates the SQLite file that holds per-subject usage records in a single info table, with no
 * primary key. onCreate builds the table on first open. onUpgrade only logs, so raising DB_VERSION
 * leaves the existing schema and rows unchanged.
 */
package com.dralenex.test.utils.subjectdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class DBHelper extends SQLiteOpenHelper {

	public final static String TAG = "SQLiteOpenHelper";

	public final static String DB_NAME = "SubjectInfo.db";

	public final static String DB_TABLE_NAME = "info";

	private static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes re-running this harmless. With no key or unique constraint,
		// identical rows can be inserted repeatedly.
		String sql = "CREATE TABLE IF NOT EXISTS info(id INTEGER , name STRING, date INTEGER, usedTime INTEGER, passportId STRING)";
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
		}
		Log.i(TAG, "create table");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(TAG, "update sqlite " + oldVersion + "---->" + newVersion);
	}

}
