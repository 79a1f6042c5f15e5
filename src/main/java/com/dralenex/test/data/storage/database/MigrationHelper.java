/*
 * Carries table data across a greenDAO schema change in three passes over the same DAO classes. It
 * copies each existing table into a temporary table, drops and recreates every table through the
 * DAOs' static methods, then copies back the columns both layouts share and drops the copies.
 * Every copy must exist before the first drop, or the dropped rows are lost.
 */
package com.dralenex.test.data.storage.database;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：先把每张旧表的数据复制到临时表，再删表、按新结构建表，
 * 最后把新旧表都有的列复制回来并删除临时表。
 */
public class MigrationHelper {

    public static boolean DEBUG = false;
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // 1. 旧数据存到临时表
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // A table missing from sqlite_master is new in this schema; it gets no copy, so pass
            // three skips it too.
            if (!tableExists(db, "sqlite_master", table)) {
                printLog("no old table " + table);
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            // CREATE TABLE ... AS fails if the temp name already exists, so any leftover table is
            // removed first.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            // TEMPORARY tables are listed in sqlite_temp_master, which is why pass three checks
            // there.
            db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            printLog("copied " + table + " to " + temp);
        }
        // 2. 删表、按新结构建表
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // In greenDAO, dropTable(db, true) adds IF EXISTS, while createTable(db, false) omits
            // IF NOT EXISTS; that holds because every table was dropped above.
            invokeStatic(daoClass, "dropTable", db, true);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invokeStatic(daoClass, "createTable", db, false);
        }
        // 3. 复制回共有的列
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + TEMP_SUFFIX;
            if (!tableExists(db, "sqlite_temp_master", temp)) {
                continue;
            }
            List<String> oldColumns = getColumns(db, temp);
            List<String> columns = new ArrayList<>();
            // Keeps the new columns that are also found in the copy, matched exactly. For example,
            // old A,B,C and new A,C,D copy A and C, drop B, and leave D at its default.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    columns.add("\"" + column + "\"");
                }
            }
            if (!columns.isEmpty()) {
                String columnsSql = TextUtils.join(",", columns);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columnsSql + ") SELECT " + columnsSql
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
            printLog("restored " + config.tablename + " columns " + columns);
        }
    }

    private static boolean tableExists(Database db, String master, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        // LIMIT 0 returns no rows, yet the cursor still names the columns.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static void invokeStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            // Any failure, including one thrown by the DAO method itself, becomes a
            // RuntimeException naming the method and class, which aborts the migration.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new RuntimeException(method + " failed for " + daoClass.getSimpleName(), e);
        }
    }

    private static void printLog(String info) {
        if (DEBUG) {
            Log.d(TAG, info);
        }
    }
}
