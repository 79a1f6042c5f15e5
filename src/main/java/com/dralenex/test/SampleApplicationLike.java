/*
 * Serves as Tinker's application delegate, so the real Application forwards its lifecycle here.
 * onBaseContextAttached installs MultiDex, fills the SampleApplicationContext holders and installs
 * Tinker, in that order. onCreate then brings up the Tencent IM SDK, analytics, HTTP, the greenDAO
 * session, Tinker patch checks, Volley with its image cache, and a startup statistics report.
 * Static fields and getInstance() expose these services, and chatLogin signs the student into the
 * IM service, reporting failures only through a log line and, for two error codes, a toast.
 */
package com.dralenex.test;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.dralenex.greendao.gen.DaoMaster;
import com.dralenex.greendao.gen.DaoSession;
import com.dralenex.test.data.network.HttpClient;
import com.dralenex.test.data.storage.database.MigrationHelper;
import com.dralenex.test.data.storage.database.MySQLiteOpenHelper;
import com.dralenex.test.presentation.ui.activities.ActivityLoginAnote;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.chat.Foreground;
import com.dralenex.test.presentation.ui.chat.FriendshipEvent;
import com.dralenex.test.presentation.ui.chat.GroupEvent;
import com.dralenex.test.presentation.ui.exchangeshop.DimensionHelper;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EImgLoader;
import com.dralenex.test.presentation.ui.exchangeshop.volley.EVolley;
import com.dralenex.test.presentation.ui.statistics.Statistics;
import com.dralenex.test.presentation.ui.widget.common.ToastUtil;
import com.dralenex.test.presentation.util.CommitSubjectInfoThread;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.tinker.Log.MyLogImp;
import com.dralenex.test.tinker.patchserver.TinkerServerManager;
import com.dralenex.test.tinker.util.SampleApplicationContext;
import com.dralenex.test.tinker.util.TinkerManager;
import com.dralenex.test.utils.DisplayUtil;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.tencent.TIMUser;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SampleApplicationLike extends DefaultApplicationLike {
    /**
     * Log tag for this class.
     */
    private static final String TAG = "Tinker.SampleApplicationLike";
    public static Typeface TEXT_TYPE;
    public static int virtualKey;
    public static DimensionHelper dimenHelper;
    public static String TINGYUN_KEY = null;
    private static SampleApplicationLike instance;
    /**
     * Held only in process memory through getCoins and setCoins, so it starts at 0 on every
     * process start.
     */
    private static int COINS = 0;
    /**
     * 腾讯云通信 SDK app id
     */
    static int appId = 0;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MySQLiteOpenHelper mHelper;
    private SQLiteDatabase db;
    private RefWatcher refWatcher;

    /**
     * @param application               application
     * @param tinkerFlags               tinker支持的类型，dex,library，还是全部都支持！
     * @param tinkerLoadVerifyFlag      加载dex或者lib是否verify
     * @param applicationStartElapsedTime 应用启动时间
     * @param applicationStartMillisTime  应用启动的毫秒时间
     * @param tinkerResultIntent        结果返回类
     */
    public SampleApplicationLike(Application application, int tinkerFlags
            , boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime
            , long applicationStartMillisTime, Intent tinkerResultIntent) {
        // Passes every argument to DefaultApplicationLike unchanged; this class keeps none of them
        // itself.
        super(application, tinkerFlags, tinkerLoadVerifyFlag
                , applicationStartElapsedTime, applicationStartMillisTime
                , tinkerResultIntent);
    }

    /**
     * install multiDex before install tinker
     * so we don't need to put the tinker lib classes in the main dex
     *
     * @param base
     * @see TinkerInstaller
     */

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);


        // On API 24 and above this replaces the VM policy with an empty one, so no VM-level
        // StrictMode detections are active after this point.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //you must install multiDex whatever tinker is installed!
        MultiDex.install(base);

        // These static holders are filled before installTinker, so code that runs during the
        // install can already read the application and context.
        SampleApplicationContext.application = getApplication();
        SampleApplicationContext.context = getApplication();
        TinkerManager.setTinkerApplicationLike(this);


        TinkerManager.initFastCrashProtect();
        //should set before tinker is installed
        TinkerManager.setUpgradeRetryEnable(true);

        //optional set logIml, or you can use default debug log
        TinkerInstaller.setLogIml(new MyLogImp());

        //installTinker after load multiDex
        //or you can put com.tencent.tinker.** to main dex
        TinkerManager.installTinker(this);

    }

    /**
     * 转交给Application注册生命周期回调
     *
     * @param callback
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // This delegate is not itself an Application, so the callback is registered on the real
        // one.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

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

    public static int getCoins() {
        return COINS;
    }

    public static void setCoins(int coins) {
        COINS = coins;
    }

    @Override
    public void onCreate() {
        // The order matters: instance is set only after initTlsSdk and HttpClient.init, and the
        // database exists before the Tinker server, Volley and statistics start.
        super.onCreate();

        initTlsSdk();

        initTingYunKey();

		dimenHelper = new DimensionHelper(getApplication(), 1080, 1920);

        try {
            TEXT_TYPE = Typeface.createFromAsset(getApplication().getAssets(), "lishu.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 开启调试模式
        MobclickAgent.setDebugMode(true);
        HttpClient.init();
        // chatLogin's error path calls getInstance().getApplication(), so it relies on this
        // assignment having run.
        instance = this;
        File studentInfo = new File("data/data/" + "studentInfo" + ".txt");
        Log.e("创建文件成功", "创建文件成功");
        this.setDatabase();
        virtualKey = DisplayUtil.getBottomStatusHeight(getApplication());

        //测试：打开tinker热更新
        initTinkerServer();

        // Must come before initImageCache, which takes EVolley.get().getRequestQueue().
        EVolley.init(getApplication());
        initImageCache();
		dimenHelper = new DimensionHelper(getApplication(), 1080, 1920);

        // Sends a report tied to the stored student passport id at every process start.
        Statistics.reportAgo(UserInfoUtil.instance().getStudentPassportId());
        new CommitSubjectInfoThread(getApplication());
    }

    /**
     * 初始化图片缓存目录，优先使用外部存储
     */
    private void initImageCache() {
        // Picks the image cache directory. With storage mounted, the cache subfolder of the app's
        // external files directory is used, for example /.../files/cache/. Otherwise the internal
        // cache directory is used. Either path ends with a separator.
        String cacheDir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File exfile = getApplication().getExternalFilesDir("cache");
            cacheDir = exfile.getAbsolutePath() + File.separator;
        } else {
            cacheDir = getApplication().getCacheDir().getAbsolutePath() + File.separator;
        }

        EImgLoader.init(EVolley.get().getRequestQueue(), cacheDir);
    }


    void initTinkerServer() {
        // Binds the patch server manager to the Tinker instance for this application, then asks it
        // to check for an update.
        TinkerServerManager.installTinkerServer(getApplication(), Tinker.with(getApplication()), 1);
        TinkerServerManager.checkTinkerUpdate(true);
    }

    public static SampleApplicationLike getInstance() {
        return instance;
    }

    /**
     * Reads TINGYUN_APPKEY from the real application's manifest meta-data and logs only whether it
     * was found.
     */
    private void initTingYunKey() {
        try {
            ApplicationInfo appInfo = getApplication().getPackageManager().getApplicationInfo(getApplication().getPackageName(), PackageManager.GET_META_DATA);
            TINGYUN_KEY = appInfo.metaData.getString("TINGYUN_APPKEY");
            Log.d("Tag", " TingYun app key loaded: " + (TINGYUN_KEY != null));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**设置greenDao
     */
    private void setDatabase() {
        // Opens the same messageDetailMessage database file that AndroidApplication.setDatabase
        // opens.
        MigrationHelper.DEBUG = true;
        mHelper = new MySQLiteOpenHelper(getApplication(), "messageDetailMessage", null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        // The session shares the DaoMaster's one connection and is handed out through
        // getDaoSession().
        mDaoSession = mDaoMaster.newSession();
    }


    /**
     * Initializes Foreground tracking and registers the offline push listener, but only in the
     * main process. It then initializes the IM SDK, and after that the friendship and group event
     * hubs, which come after TIMManager.init.
     */
    void initTlsSdk() {
        /**
         * IMSDK
         *
         *
         * 开发者需要在此申请腾讯云的消息云服务，即 云通信
         */
        Foreground.init(getApplication());
        //离线消息监听器只在主进程注册
        if (MsfSdkUtils.isMainProcess(getApplication())) {
            //注册离线消息监听器
            TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    // Only notifications whose group option is ReceiveAndNotify show a system
                    // notification; all others are dropped without notice.
                    if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        //消息被设置为需要提醒
                        notification.doNotify(getApplication(), R.mipmap.icon_newlauncher);
                    }
                }
            });
        }


        //初始化IMSDK
        TIMManager.getInstance().init(getApplication());

        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();

    }


    /**
     * Logs in the given student id with the stored usersig under the static appId. The outcome is
     * only logged, or shown as a toast for the two handled codes.
     */
    public static void chatLogin(String studentId, String usersig, final FragmentManager fragmentManager, final Context context) {
        TIMUser user = new TIMUser();
        user.setIdentifier(studentId);

        //发起登录请求
        TIMManager.getInstance().login(
                appId,
                user,
                usersig,
                new TIMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.e("chat", "login succ");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Code 6200 shows a short no-network toast, and code 6208 (kicked offline)
                        // shows the kick_logout string as a long toast. Every code, handled or
                        // not, is then logged with its description.
                        switch (code) {
                            case 6200:
                                Toast.makeText(SampleApplicationLike.getInstance().getApplication(), "消息功能登录失败，当前无网络", Toast.LENGTH_SHORT).show();
                                break;
                            case 6208://被踢下线
                                ToastUtil.showLongToast(SampleApplicationLike.getInstance().getApplication(), getInstance().getApplication().getString(R.string.kick_logout));
                                break;
                        }

                        Log.e("x", "login failed. code: " + code + " errmsg: " + desc);
                    }
                });

    }

    /**
     * Starts ActivityLoginAnote from the supplied context.
     */
    private static void navToLogin(Context context) {
        Intent i = new Intent(context, ActivityLoginAnote.class);
        context.startActivity(i);
    }

    /**
     * Starts DisplayActivity from the supplied context.
     */
    private static void navToHome(Context context) {
        Intent i = new Intent(context, DisplayActivity.class);
        context.startActivity(i);
    }

}
