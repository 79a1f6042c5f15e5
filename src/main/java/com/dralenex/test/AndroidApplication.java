/*
 * Sets up process-wide services when the app process starts. onCreate reads the TINGYUN_APPKEY
 * manifest value, loads a font from assets, initializes HttpClient, and stores this object as the
 * static instance. It then opens the messageDetailMessage database through MySQLiteOpenHelper and
 * builds one greenDAO DaoSession on it. Callers reach the session and database through
 * getInstance(), which returns null until onCreate has run.
 */
package com.dralenex.test;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.util.Log;

import com.dralenex.greendao.gen.DaoMaster;
import com.dralenex.greendao.gen.DaoSession;
import com.dralenex.test.data.network.HttpClient;
import com.dralenex.test.data.storage.database.MigrationHelper;
import com.dralenex.test.data.storage.database.MySQLiteOpenHelper;
import com.dralenex.test.utils.DisplayUtil;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class AndroidApplication extends Application {

    /**
     * Remains null if lishu.ttf fails to load, because that exception is caught and only printed.
     */
    public static Typeface TEXT_TYPE;
    public static int virtualKey;

    /**
     * Null until initTingYunKey runs, and stays null if the meta-data entry is absent.
     */
    public static String TINGYUN_KEY = null;
    private static AndroidApplication instance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MySQLiteOpenHelper mHelper;
    private SQLiteDatabase db;
    private RefWatcher refWatcher;

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void setDaoSession(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any other setup, so TINGYUN_KEY is already populated when the later
        // initializers run.
        initTingYunKey();

        try {
            TEXT_TYPE = Typeface.createFromAsset(getAssets(), "lishu.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开启调试模式
        MobclickAgent.setDebugMode(true);
        HttpClient.init();
        // Assigned after HttpClient.init, so getInstance() still returns null while that call
        // runs.
        instance = this;
        File studentInfo = new File("data/data/" + "studentInfo" + ".txt");
        Log.e("创建文件成功", "创建文件成功");
        this.setDatabase();
        virtualKey = DisplayUtil.getBottomStatusHeight(this);
    }

    public static AndroidApplication getInstance() {
        return instance;
    }

    public static RefWatcher getRefWatcher(Context context) {
        AndroidApplication application = (AndroidApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    private void initTingYunKey() {
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Reads the TINGYUN_APPKEY entry from the manifest meta-data; the log line records
            // only whether a key was found, not its value.
            TINGYUN_KEY = appInfo.metaData.getString("TINGYUN_APPKEY");
            Log.d("Tag", " TingYun app key loaded: " + (TINGYUN_KEY != null));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置greenDao
     */
    private void setDatabase() {
        // Turns on MigrationHelper debug output before the helper opens the database, because
        // getWritableDatabase is where any create or upgrade runs.
        MigrationHelper.DEBUG = true;
        mHelper = new MySQLiteOpenHelper(this, "messageDetailMessage", null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        // One session built on the DaoMaster's single connection; callers share it through
        // getDaoSession().
        mDaoSession = mDaoMaster.newSession();
    }
}
