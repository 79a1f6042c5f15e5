/*
 * Answers province, city and county lookups with one query keyed by parent id; the three public
 * loaders differ only in the id they pass to loadChildren. Each call opens region.db read-only
 * from the app's database directory, reads the matching rows sorted by id, and closes it, so
 * nothing is cached between calls.
 */
package com.dralenex.test.data.storage.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dralenex.test.data.storage.model.RegionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取 DBCopyUtil 从 assets 复制出来的 region.db（表 region：id、name、parent_id）。
 * 省份的 parent_id 为 0，市的 parent_id 是省 id，区县的 parent_id 是市 id。
 */
public class RegionDao {

    private static final String DB_NAME = "region.db";

    private Context mContext;

    public RegionDao(Context context) {
        mContext = context;
    }

    public List<RegionModel> loadProvinceList() {
        return loadChildren(0);
    }

    public List<RegionModel> loadCityList(long provinceId) {
        return loadChildren(provinceId);
    }

    public List<RegionModel> loadCountyList(long cityId) {
        return loadChildren(cityId);
    }

    private List<RegionModel> loadChildren(long parentId) {
        List<RegionModel> list = new ArrayList<>();
        // openDatabase throws if region.db has not yet been copied into place.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("SELECT id, name FROM region WHERE parent_id = ? ORDER BY id",
                    new String[]{String.valueOf(parentId)});
            try {
                // A parent with no rows, such as an unknown id, yields an empty list rather than
                // null.
                while (cursor.moveToNext()) {
                    list.add(new RegionModel(cursor.getLong(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return list;
    }
}
