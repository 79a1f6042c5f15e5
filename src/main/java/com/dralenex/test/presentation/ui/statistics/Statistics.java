/*
 * Records per-screen usage time into a local database table, tagged by app module, and later
 * uploads per-module daily totals. reportModuleUseTime looks up a fragment's simple class name in
 * six static name sets, which are filled when the class initialises, and inserts one row stamped
 * with the current date. reportAgo and reportAll each start a background thread that loads rows:
 * reportAgo leaves out today's, reportAll keeps them all. divideByTime then buckets the rows by
 * calendar day, and divideByModule sums each day's rows per module label before handing the totals
 * and that day's raw rows to ReportModuleUseTimeNetWork. The label strings written on insert must
 * match the switch cases used when summing, or those rows drop out of the totals.
 */
package com.dralenex.test.presentation.ui.statistics;

import android.text.TextUtils;
import android.util.Log;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.network.api.ReportModuleUseTimeApi;
import com.dralenex.test.data.storage.model.ReportModuleUseTimeDB;
import com.dralenex.test.presentation.ui.fragments.FragmentAllMerchant;
import com.dralenex.test.presentation.ui.fragments.FragmentChangePwdSelect;
import com.dralenex.test.presentation.ui.fragments.FragmentCollectErrorAnalysisQuestion;
import com.dralenex.test.presentation.ui.fragments.FragmentContact2;
import com.dralenex.test.presentation.ui.fragments.FragmentDisplay;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectList;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectPoint;
import com.dralenex.test.presentation.ui.fragments.FragmentErrorCollectSubject2;
import com.dralenex.test.presentation.ui.fragments.FragmentFullMarksKnowledgeList;
import com.dralenex.test.presentation.ui.fragments.FragmentHistoryPaper;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentIntelligentPracticeQuestions;
import com.dralenex.test.presentation.ui.fragments.FragmentInteractiveTeaching;
import com.dralenex.test.presentation.ui.fragments.FragmentInteractiveTeachingNew;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeQuestions;
import com.dralenex.test.presentation.ui.fragments.FragmentKnowledgeResult;
import com.dralenex.test.presentation.ui.fragments.FragmentLevelRankList;
import com.dralenex.test.presentation.ui.fragments.FragmentMailingAddress;
import com.dralenex.test.presentation.ui.fragments.FragmentMerchantChangePassword;
import com.dralenex.test.presentation.ui.fragments.FragmentMerchantLogin;
import com.dralenex.test.presentation.ui.fragments.FragmentMessage2;
import com.dralenex.test.presentation.ui.fragments.FragmentMessageChat;
import com.dralenex.test.presentation.ui.fragments.FragmentMessageChat2;
import com.dralenex.test.presentation.ui.fragments.FragmentMessageDetail;
import com.dralenex.test.presentation.ui.fragments.FragmentMyTeaching;
import com.dralenex.test.presentation.ui.fragments.FragmentMyTeachingNew;
import com.dralenex.test.presentation.ui.fragments.FragmentPaperResult;
import com.dralenex.test.presentation.ui.fragments.FragmentPassportChangePassword;
import com.dralenex.test.presentation.ui.fragments.FragmentPersonalInfoClass;
import com.dralenex.test.presentation.ui.fragments.FragmentPersonalSetting;
import com.dralenex.test.presentation.ui.fragments.FragmentPracticeDetails;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestionAnalysises;
import com.dralenex.test.presentation.ui.fragments.FragmentQuestions;
import com.dralenex.test.presentation.ui.fragments.FragmentRankList;
import com.dralenex.test.presentation.ui.fragments.FragmentSettingQuickUpdate;
import com.dralenex.test.presentation.ui.fragments.FragmentSettings;
import com.dralenex.test.presentation.ui.fragments.FragmentStudentLessons;
import com.dralenex.test.presentation.ui.fragments.FragmentSubjectGradePushKnowledgeDetail;
import com.dralenex.test.presentation.ui.fragments.FragmentTeachingDetail;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.FragmentInteractAnalysis;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.FragmentInteractAnalysises;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.InteractLevels;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.InteractQuestionFragment;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.InteractQuestions;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ReportModuleUseTimeView;
import com.dralenex.test.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 *
 * 产生数据
 * 入库
 * 上传数据
 *
 * **/
public class Statistics implements ReportModuleUseTimeView {
    private static Statistics instance;
    /*日志调试用*/
    public static final String STATISTICSTAG = "STATISTICSTAG";

    /**
     * All working members are static, so this private constructor only stops other classes from
     * creating instances; the static state below is shared process-wide.
     */
    private Statistics() {

    }

    /* 存放界面类名的集合*/
    public static HashSet<String> zhixueketang = new HashSet<>();
    /**
     * Each set maps screens to one module label in reportModuleUseTime: zhixueketang,
     * hudongjiaofu, errorBook, fullmarks and message give the label of the same name, and setting
     * gives "我". The sets are public and mutable, so other code can add a name to route another
     * screen into a module.
     */
    public static HashSet<String> errorBook = new HashSet<>();
    public static HashSet<String> fullmarks = new HashSet<>();
    public static HashSet<String> message = new HashSet<>();
    public static HashSet<String> setting = new HashSet<>();
    public static HashSet<String> hudongjiaofu = new HashSet<>();

    static {
        // Runs once when the class is first initialised, so the sets are already filled before any
        // reportModuleUseTime call can look a name up. Calling an init method again is harmless
        // because re-adding a name leaves a HashSet unchanged.
        initZhixueketang();
        initHudongjiaofu();
        initErrorBook();
        initFullmarks();
        initMessage();
        initSetting();
    }

    /**
     * 智学课堂
     * */
    public static void initZhixueketang() {
        // Entries are getSimpleName() strings, with no package, so lookups must pass the simple
        // name of the fragment class, not its full name.
        zhixueketang.add(FragmentDisplay.class.getSimpleName());
        zhixueketang.add(FragmentAllMerchant.class.getSimpleName());//商家
        zhixueketang.add(FragmentMerchantLogin.class.getSimpleName());

        zhixueketang.add(FragmentLevelRankList.class.getSimpleName());
        zhixueketang.add(FragmentStudentLessons.class.getSimpleName());//课次
        zhixueketang.add(FragmentPracticeDetails.class.getSimpleName());//练习详情
        zhixueketang.add(FragmentQuestions.class.getSimpleName());//答题界面
        zhixueketang.add(FragmentPaperResult.class.getSimpleName());//答题结果
        zhixueketang.add(FragmentRankList.class.getSimpleName());//排行榜

        zhixueketang.add(FragmentQuestionAnalysises.class.getSimpleName());
        zhixueketang.add(FragmentHistoryPaper.class.getSimpleName());//历史试卷
        // Adding a name that is already present, such as this one, keeps the set the same size;
        // later repeats in this method have no effect.
        zhixueketang.add(FragmentRankList.class.getSimpleName());//排行榜

        zhixueketang.add(FragmentQuestions.class.getSimpleName());
        zhixueketang.add(FragmentPaperResult.class.getSimpleName());
        zhixueketang.add(FragmentRankList.class.getSimpleName());//排行榜
    }

    /**
     * 互动教辅
     * */
    public static void initHudongjiaofu() {
        // Names here come from two packages; only the simple name is stored, so two classes with
        // the same simple name in different packages would both count toward this module.
        hudongjiaofu.add(FragmentInteractiveTeaching.class.getSimpleName());
        hudongjiaofu.add(FragmentMyTeaching.class.getSimpleName());
        hudongjiaofu.add(FragmentInteractiveTeachingNew.class.getSimpleName());
        hudongjiaofu.add(FragmentMyTeachingNew.class.getSimpleName());
        hudongjiaofu.add(FragmentTeachingDetail.class.getSimpleName());
        hudongjiaofu.add(FragmentInteractAnalysis.class.getSimpleName());
        hudongjiaofu.add(FragmentInteractAnalysises.class.getSimpleName());
        hudongjiaofu.add(InteractLevels.class.getSimpleName());
        hudongjiaofu.add(InteractQuestionFragment.class.getSimpleName());
        hudongjiaofu.add(InteractQuestions.class.getSimpleName());
    }

    /**
     * 错题本
     * */
    public static void initErrorBook() {
        // A screen counts toward this module only if its simple name is listed here.
        errorBook.add(FragmentErrorCollectSubject2.class.getSimpleName());
        errorBook.add(FragmentErrorCollectPoint.class.getSimpleName());
        errorBook.add(FragmentErrorCollectList.class.getSimpleName());

        errorBook.add(FragmentCollectErrorAnalysisQuestion.class.getSimpleName());
        errorBook.add(FragmentIntelligentPracticeQuestions.class.getSimpleName());//智能练习
        errorBook.add(FragmentIntelligentPaperResult.class.getSimpleName());
    }

    /**
     * 刷题宝
     * */
    public static void initFullmarks() {
        // The label attached to this set in reportModuleUseTime is "刷题宝", which is the string
        // divideByModule later switches on.
        fullmarks.add(FragmentSubjectGradePushKnowledgeDetail.class.getSimpleName());
        fullmarks.add(FragmentFullMarksKnowledgeList.class.getSimpleName());
        fullmarks.add(FragmentKnowledgeQuestions.class.getSimpleName());
        fullmarks.add(FragmentKnowledgeResult.class.getSimpleName());
    }

    /**
     * 消息
     * */
    public static void initMessage() {
        // FragmentMessageDetail is added twice in this method; the second add leaves the set
        // unchanged.
        message.add(FragmentMessage2.class.getSimpleName());
        message.add(FragmentMessageChat2.class.getSimpleName());
        message.add(FragmentMessageDetail.class.getSimpleName());
        message.add(FragmentContact2.class.getSimpleName());
        message.add(FragmentMessageChat.class.getSimpleName());
        message.add(FragmentMessageDetail.class.getSimpleName());
    }

    /**
     * 设置
     * */
    public static void initSetting() {
        // Screens in this set are stored under the label "我" rather than a name matching the set,
        // and divideByModule collects that label into its setting list.
        setting.add(FragmentSettings.class.getSimpleName());//设置
        setting.add(FragmentPersonalSetting.class.getSimpleName());//个人中心
        setting.add(FragmentMailingAddress.class.getSimpleName());//收货地址
        setting.add(FragmentSettingQuickUpdate.class.getSimpleName());
        setting.add(FragmentPersonalInfoClass.class.getSimpleName());//个人信息
        setting.add(FragmentChangePwdSelect.class.getSimpleName());//修改密码选择界面
        setting.add(FragmentPassportChangePassword.class.getSimpleName());//通行证修改密码
        setting.add(FragmentMerchantChangePassword.class.getSimpleName());//商家修改密码
    }

    /**
     * 将界面使用时间按照模块保存到数据库,未归属任何模块的界面不保存
     * */
    public static void reportModuleUseTime(String fragmentName, long distance) {
        // Every branch below either assigns a label or returns, so the empty start value never
        // reaches the database.
        String moudle = "";
        // The sets are checked in a fixed order and the first match wins. A name listed in two
        // sets would always be stored under the earlier one, for example under "智学课堂" before
        // "互动教辅".
        if (zhixueketang.contains(fragmentName)) {
            moudle = "智学课堂";
        } else if (hudongjiaofu.contains(fragmentName)) {
            moudle = "互动教辅";
        } else if (errorBook.contains(fragmentName)) {
            moudle = "错题本";
        } else if (fullmarks.contains(fragmentName)) {
            moudle = "刷题宝";
        } else if (message.contains(fragmentName)) {
            moudle = "消息";
        } else if (setting.contains(fragmentName)) {
            moudle = "我";
        } else {
            // Screens outside every set are only logged; no row is written and their time is
            // discarded.
            Log.e(STATISTICSTAG, "没有找到存在的hashMaptime:" + distance + " fragmentName:" + fragmentName);
            return;
        }

        Log.e(STATISTICSTAG, "report:" + moudle + "time:" + distance + " fragmentName:" + fragmentName);
        // The usage value is stored unchanged, in whatever unit the caller measured. The row is
        // stamped with the time of this call, not the time the screen opened, so time that crosses
        // midnight is counted toward the day it was reported.
        ReportModuleUseTimeDB reportModuleUseTimeDB = new ReportModuleUseTimeDB();
        reportModuleUseTimeDB.setModuleName(moudle);
        reportModuleUseTimeDB.setUsetime(distance);
        reportModuleUseTimeDB.setDate(new Date());
        //入库
        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportModuleUseTimeDB);
    }

    /**
     * 按照使用模块进行划分,
     * 计算每个模块当天的使用总时间后上传
     * */
    static void divideByModule(String passportId, List<ReportModuleUseTimeDB> listDb, String yearMonthDay) {
        // These local lists shadow the static name sets of the same name; inside this method they
        // hold database rows, not class names.
        List<ReportModuleUseTimeDB> zhixueketang = new ArrayList<>();
        List<ReportModuleUseTimeDB> errorbook = new ArrayList<>();
        List<ReportModuleUseTimeDB> hudongjiaofu = new ArrayList<>();
        List<ReportModuleUseTimeDB> fullmarks = new ArrayList<>();
        List<ReportModuleUseTimeDB> message = new ArrayList<>();
        List<ReportModuleUseTimeDB> setting = new ArrayList<>();

        for (int i = 0; i < listDb.size(); i++) {
            ReportModuleUseTimeDB reportModuleUseTimeDb = listDb.get(i);
            // A string switch throws NullPointerException on a null value, so every row must have
            // a module name. Cases must match the labels written by reportModuleUseTime exactly.
            // Any other label goes to default and is left out of every total, as the "考满分" row
            // written by addTestDATA is.
            switch (reportModuleUseTimeDb.getModuleName()) {
                case "智学课堂":
                    zhixueketang.add(reportModuleUseTimeDb);
                    break;
                case "互动教辅":
                    hudongjiaofu.add(reportModuleUseTimeDb);
                    break;
                case "错题本":
                    errorbook.add(reportModuleUseTimeDb);
                    break;
                case "刷题宝":
                    fullmarks.add(reportModuleUseTimeDb);
                    break;
                case "消息":
                    message.add(reportModuleUseTimeDb);
                    break;
                case "我":
                    setting.add(reportModuleUseTimeDb);
                    break;
                default:
                    break;
            }
        }

        // Each call returns a fresh record. For the test data's first day, the "错题本" list holds
        // one 500 row, so errotBookSum has usetime 500 and that label.
        ReportModuleUseTimeDB zhixueketangSum = calculatePerModuleSum(zhixueketang);
        ReportModuleUseTimeDB errotBookSum = calculatePerModuleSum(errorbook);
        ReportModuleUseTimeDB hudongjiaofuSum = calculatePerModuleSum(hudongjiaofu);
        ReportModuleUseTimeDB fullmarksSum = calculatePerModuleSum(fullmarks);
        ReportModuleUseTimeDB messageSum = calculatePerModuleSum(message);
        ReportModuleUseTimeDB settingSum = calculatePerModuleSum(setting);

        List<ReportModuleUseTimeApi.Module> modules = new ArrayList<>();
        // A module is added only when its converted name is non-empty. calculatePerModuleSum sets
        // a name only when its list has at least one row, so for the test data's first day the
        // five labels with rows are sent and "互动教辅" is not.
        ReportModuleUseTimeApi.Module moduleZhixueketang = ReportModuleUseTimeApi.Module.convetTo(zhixueketangSum);

        if (!TextUtils.isEmpty(moduleZhixueketang.getName())) {
            modules.add(moduleZhixueketang);
        }
        ReportModuleUseTimeApi.Module moduleErrorBook = ReportModuleUseTimeApi.Module.convetTo(errotBookSum);
        if (!TextUtils.isEmpty(moduleErrorBook.getName())) {
            modules.add(moduleErrorBook);
        }
        ReportModuleUseTimeApi.Module moduleHudongjiaofu = ReportModuleUseTimeApi.Module.convetTo(hudongjiaofuSum);
        if (!TextUtils.isEmpty(moduleHudongjiaofu.getName())) {
            modules.add(moduleHudongjiaofu);
        }
        ReportModuleUseTimeApi.Module moduleFullmarks = ReportModuleUseTimeApi.Module.convetTo(fullmarksSum);
        if (!TextUtils.isEmpty(moduleFullmarks.getName())) {
            modules.add(moduleFullmarks);
        }
        ReportModuleUseTimeApi.Module moduleMessageSum = ReportModuleUseTimeApi.Module.convetTo(messageSum);
        if (!TextUtils.isEmpty(moduleMessageSum.getName())) {
            modules.add(moduleMessageSum);
        }
        ReportModuleUseTimeApi.Module moduleSettingSum = ReportModuleUseTimeApi.Module.convetTo(settingSum);
        if (!TextUtils.isEmpty(moduleSettingSum.getName())) {
            modules.add(moduleSettingSum);
        }

        // One network call is made per day group, with the literal platform value "app". The full
        // day list goes along with the totals, including rows whose label fell through to default
        // and so are in no total.
        new ReportModuleUseTimeNetWork().reportModuleUseTime(passportId, yearMonthDay, "app", modules, listDb);
    }

    /*计算每个模块总时间*/
    static ReportModuleUseTimeDB calculatePerModuleSum(List<ReportModuleUseTimeDB> listModule) {
        // This new record is used only as an accumulator; its date is never set, and only usetime
        // and module name are written.
        ReportModuleUseTimeDB reportModuleUseTimeDBSum = new ReportModuleUseTimeDB();
        for (int i = 0; i < listModule.size(); i++) {
            ReportModuleUseTimeDB item = listModule.get(i);
            long itemUseTime = item.getUsetime();
            long reportModuleUseTimeDBSumCurrentTime = reportModuleUseTimeDBSum.getUsetime();
            // Running total, for example: rows of 200 and 500 give 0+200=200, then 200+500=700.
            // The sum is a long, so it only wraps past Long.MAX_VALUE.
            long totalUseTime = itemUseTime + reportModuleUseTimeDBSumCurrentTime;
            reportModuleUseTimeDBSum.setUsetime(totalUseTime);
            // The name is copied from every item and the last one wins; callers pass lists that
            // hold one label each, so the result is that label. An empty list leaves the name
            // unset.
            reportModuleUseTimeDBSum.setModuleName(item.getModuleName());
        }
        return reportModuleUseTimeDBSum;
    }

    /**
     * 按照日期对集合进行分组,
     * 每天的数据再按模块分别上传
     * */
    static void divideByTime(String passportId, List<ReportModuleUseTimeDB> list) {
        // Covers both null, returned by the loaders when the table is empty, and an empty list,
        // returned by stripTodayReportModuleUseTimeDB when every row is from today.
        if (list == null || list.size() == 0) {
            Log.e(STATISTICSTAG, "divideByTime:接收到的 今天之前的数据集合为空,不上传");
            return;
        }

        HashMap<String, List<ReportModuleUseTimeDB>> hashMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            ReportModuleUseTimeDB reportModuleUseTimeDB = list.get(i);
            // The stored Date is turned into a string and then into a day-only key by TimeUtils,
            // so rows from the same calendar day at different times share one key.
            String yearMonthAndDay = TimeUtils.formatTimeYearMonthAndDay(TimeUtils.dateParseStr(reportModuleUseTimeDB.getDate()));//年月日
            Log.e(STATISTICSTAG, "时间分组:" + yearMonthAndDay);
            // Builds one list per day, keeping rows in the order they were loaded. The test data's
            // ten rows split into two keys with five rows each.
            if (hashMap.containsKey(yearMonthAndDay)) {
                List<ReportModuleUseTimeDB> perTimeList = hashMap.get(yearMonthAndDay);
                perTimeList.add(reportModuleUseTimeDB);
            } else {
                List<ReportModuleUseTimeDB> perTimeList = new ArrayList<>();
                perTimeList.add(reportModuleUseTimeDB);
                hashMap.put(yearMonthAndDay, perTimeList);
            }
        }

        // HashMap key order is unspecified, so days are uploaded in no fixed order. Each key leads
        // to its own divideByModule call and network request.
        Set<String> set = hashMap.keySet();
        for (String s : set) {
            List<ReportModuleUseTimeDB> perTimeList = hashMap.get(s);
            divideByModule(passportId, perTimeList, s);
        }
    }

    /**
     * 拿到今天之前的数据
     */
    static List<ReportModuleUseTimeDB> stripTodayReportModuleUseTimeDB() {
        // Reads every row in the table into memory; this method only reads and removes nothing
        // from the table.
        List<ReportModuleUseTimeDB> listDb =
                SampleApplicationLike.getInstance().getDaoSession().getReportModuleUseTimeDBDao().loadAll();
        // When the table is empty the result is null, not an empty list; when every row is from
        // today the result is an empty list. divideByTime treats both as nothing to send.
        if (listDb.size() > 0) {
            List<ReportModuleUseTimeDB> reportModuleUseTimeDBS = new ArrayList<ReportModuleUseTimeDB>();
            for (int i = 0; i < listDb.size(); i++) {
                ReportModuleUseTimeDB reportModuleUseTimeDB = listDb.get(i);
                // Rows whose date falls on today are kept out, so a day's total is only sent once
                // that day is over and can no longer grow.
                boolean equalToday = TimeUtils.isEqualToday(TimeUtils.dateParseStr(reportModuleUseTimeDB.getDate()));
                if (!equalToday) {
                    reportModuleUseTimeDBS.add(reportModuleUseTimeDB);
                }
            }
            listDb = reportModuleUseTimeDBS;
        } else {
            listDb = null;
            Log.e(STATISTICSTAG, "上传的集合数量为空,不上传");
        }
        return listDb;
    }

    /**
     * Same as stripTodayReportModuleUseTimeDB without the today filter: returns every row, or null
     * when the table is empty. The first branch is empty, so a non-empty list is returned as
     * loaded.
     */
    public static List<ReportModuleUseTimeDB> allReportModuleUseTimeDB() {
        List<ReportModuleUseTimeDB> listDb =
                SampleApplicationLike.getInstance().getDaoSession().getReportModuleUseTimeDBDao().loadAll();
        if (listDb.size() > 0) {
        } else {
            listDb = null;
            Log.e(STATISTICSTAG, "上传的集合数量为空,不上传");
        }
        return listDb;
    }

    /**
     * 将今天之前的数据上传到后台
     */
    public static void reportAgo(final String passportId) {
        // The database read and the upload run on a new thread so they stay off the caller's
        // thread. Each call starts a separate thread, and nothing here waits for it to finish.
        new Thread() {
            public void run() {
                Log.e(STATISTICSTAG, "reportAgo线程启动,开始上传统计信息");
                // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the
                // database read or the network call.
                if (TextUtils.isEmpty(passportId)) {
                    Log.e(STATISTICSTAG, "reportAgo用户的StudentPassportId为空,不上传");
                    return;
                }
                // Only rows from before today are grouped and sent; today's rows stay in the table
                // for a later call.
                List<ReportModuleUseTimeDB> agoList = stripTodayReportModuleUseTimeDB();
                divideByTime(passportId, agoList);
            }
        }.start();
    }

    /**
     * 将全部数据上传到后台
     */
    public static void reportAll(final String passportId) {
        // Works like reportAgo but sends every row, including today's, which may still grow after
        // this upload.
        new Thread() {
            public void run() {
                Log.e(STATISTICSTAG, "reportAll线程启动,开始上传统计信息");
                // The local copy holds the same value as passportId; the check and the later call
                // use the two names interchangeably.
                String StudentPassportId = passportId;
                if (TextUtils.isEmpty(StudentPassportId)) {
                    Log.e(STATISTICSTAG, "reportAll用户的StudentPassportId为空,不上传");
                    return;
                }
                List<ReportModuleUseTimeDB> allList = allReportModuleUseTimeDB();
                divideByTime(passportId, allList);
            }
        }.start();
    }

    /**
     * Inserts ten fixed rows across two days, five per day, including one labelled "考满分", which
     * matches no switch case in divideByModule. Because the dates are fixed in the past, reportAgo
     * groups and sends all ten.
     */
    public static void addTestDATA() {
        final ReportModuleUseTimeDB reportDb1 = new ReportModuleUseTimeDB();
        reportDb1.setUsetime(200L);
        // TimeUtils.strParseDate turns this date-and-minute text into a Date; divideByTime later
        // reduces it to a day key, so the minute part does not affect grouping.
        reportDb1.setDate(TimeUtils.strParseDate("2016-12-30 10:34"));
        reportDb1.setModuleName("智学课堂");

        final ReportModuleUseTimeDB reportDb2 = new ReportModuleUseTimeDB();
        reportDb2.setUsetime(300L);
        reportDb2.setDate(TimeUtils.strParseDate("2016-12-30 10:34"));
        reportDb2.setModuleName("刷题宝");

        final ReportModuleUseTimeDB reportDb3 = new ReportModuleUseTimeDB();
        reportDb3.setUsetime(400L);
        reportDb3.setDate(TimeUtils.strParseDate("2016-12-30 10:34"));
        reportDb3.setModuleName("消息");

        final ReportModuleUseTimeDB reportDb4 = new ReportModuleUseTimeDB();
        reportDb4.setUsetime(500L);
        reportDb4.setDate(TimeUtils.strParseDate("2016-12-30 10:34"));
        reportDb4.setModuleName("我");

        final ReportModuleUseTimeDB reportDb5 = new ReportModuleUseTimeDB();
        reportDb5.setUsetime(200L);
        reportDb5.setDate(TimeUtils.strParseDate("2016-12-29 10:34"));
        reportDb5.setModuleName("智学课堂");

        final ReportModuleUseTimeDB reportDb6 = new ReportModuleUseTimeDB();
        reportDb6.setUsetime(300L);
        reportDb6.setDate(TimeUtils.strParseDate("2016-12-29 10:34"));
        // This label is not among divideByModule's cases, so its 300 is left out of that day's
        // totals while the row itself still goes to the network call in the day list.
        reportDb6.setModuleName("考满分");

        final ReportModuleUseTimeDB reportDb7 = new ReportModuleUseTimeDB();
        reportDb7.setUsetime(400L);
        reportDb7.setDate(TimeUtils.strParseDate("2016-12-29 10:34"));
        reportDb7.setModuleName("消息");

        final ReportModuleUseTimeDB reportDb8 = new ReportModuleUseTimeDB();
        reportDb8.setUsetime(500L);
        reportDb8.setDate(TimeUtils.strParseDate("2016-12-29 10:34"));
        reportDb8.setModuleName("我");

        final ReportModuleUseTimeDB reportDb9 = new ReportModuleUseTimeDB();
        reportDb9.setUsetime(500L);
        reportDb9.setDate(TimeUtils.strParseDate("2016-12-29 10:34"));
        reportDb9.setModuleName("错题本");

        final ReportModuleUseTimeDB reportDb10 = new ReportModuleUseTimeDB();
        reportDb10.setUsetime(500L);
        reportDb10.setDate(TimeUtils.strParseDate("2016-12-30 10:34"));
        reportDb10.setModuleName("错题本");

        // Each row is inserted separately through the same DAO; a failure partway leaves the
        // earlier rows already stored.
        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb1);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb2);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb3);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb4);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb5);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb6);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb7);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb8);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb9);

        SampleApplicationLike.getInstance()
                .getDaoSession()
                .getReportModuleUseTimeDBDao()
                .insert(reportDb10);
    }

/*----------------------ReportModuleUseTimeView---------------*/

    @Override
    public void reportModuleUseTimeSuccess() {
    }

    /**
     * This callback, the success callback above and the view callbacks below all have empty
     * bodies, so any call to them does nothing in this class.
     */
    @Override
    public void reportModuleUseTimeFailure(String errors, String msg) {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String code, String message) {

    }

    @Override
    public void showNodata() {

    }
}
