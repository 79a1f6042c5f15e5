/*
 * Builds a fixed table, in a static initializer, that maps grade id strings to the set of subject
 * names for that grade, and answers whether a grade offers a subject. The static block runs each
 * init method once, when the class is first used. Each init method puts a new HashSet under its id
 * and fills it afterwards; this works because the map holds a reference to that same set object.
 * gradeIsContainThisSubject trims the subject name, treats "所有" as matching any grade, and
 * otherwise checks set membership.
 */
package com.dralenex.test.presentation.ui.interactiveteaching.util;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

public class GradeSubjectTable {
    /**
     * The map is public and mutable, so entries that other code adds or removes change what
     * gradeIsContainThisSubject returns.
     */
    public static HashMap<String,HashSet<String>> gradeSubjectMap = new HashMap<>();
    static {
        initxueqianbanGrade();
        initOneGrade();
        initTwoGrade();
        initThreeGrade();
        initFourGrade();
        initFiveGrade();
        initSixGrade();
        initXiaoShengChuGrade();
        initJianQiaoShaoErGrade();
        initXinGaiNianGrade();

        initchuyiGrade();
        initchuerGrade();
        initchusanGrade();
        initzhongkaoGrade();

        initgaoyiGrade();
        initgaoerGrade();
        initgaosanGrade();
        initgaokaoGrade();
    }

    /**
     * 判断此年级是否有这个科目
     */
    public static boolean gradeIsContainThisSubject (String gradeId, String subjectName){
        // Trimming first means " 语文 " matches 语文. A null subjectName throws NullPointerException
        // here.
        subjectName= subjectName.trim();
        boolean result;
        // For these Chinese characters, equalsIgnoreCase acts like equals. "所有" returns true even
        // for a grade id missing from the map, because the map is never consulted on this branch.
        if(subjectName.equalsIgnoreCase("所有")){
            result= true;
        }else{
            // Example: grade "4" holds 语文, 数学, 奥数 and 英语, so ("4", "英语") is true and ("1", "英语")
            // is false. For an id with no entry, such as "8", get returns null and calling
            // contains on it throws NullPointerException.
            result= gradeSubjectMap.get(gradeId).contains(subjectName);
        }
        // Every call is logged at error level with the grade id, the trimmed subject name and the
        // result.
        Log.e("修改变量判断","年级id："+gradeId+"科目名称:"+subjectName+" 是否包含："+result);
        return result;
    }

    /**
     * Grade "1" has the smallest set, holding only 语文 and 数学.
     */
    public static void initxueqianbanGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("1", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
    }
    /**
     * Ids "2" and "3" add 奥数 to the two core subjects.
     */
    public static void initOneGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("2", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
    }
    public static void initTwoGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("3", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
    }
    /**
     * Ids "4" to "7" and "60" hold the same four subjects, but each id has its own HashSet, so
     * changing one grade's set leaves the others unchanged.
     */
    public static void initThreeGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("4", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
        subjectHashSet.add("英语");
    }
    public static void initFourGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("5", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
        subjectHashSet.add("英语");
    }
    public static void initFiveGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("6", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
        subjectHashSet.add("英语");
    }
    public static void initSixGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("7", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
        subjectHashSet.add("英语");
    }
    public static void initXiaoShengChuGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("60", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("奥数");
        subjectHashSet.add("英语");
    }
    /**
     * Ids "20" and "19" hold 英语 alone, so every other subject name returns false for them.
     */
    public static void initJianQiaoShaoErGrade(){
         HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("20", subjectHashSet);
         subjectHashSet.add("英语");
    }
    public static void initXinGaiNianGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("19", subjectHashSet);
        subjectHashSet.add("英语");
    }


    /**
     * Ids "9" to "11", "61", "13" to "15" and "62" all hold the same five subjects, including 物理
     * and 化学, while 奥数 returns false for them. If two init methods used the same id, the later put
     * would replace the earlier set, because the static block runs them in order.
     */
    public static void initchuyiGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("9", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }
    public static void initchuerGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("10", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }
    public static void initchusanGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("11", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }
    public static void initzhongkaoGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("61", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }


    public static void initgaoyiGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("13", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }
    public static void initgaoerGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("14", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }
    public static void initgaosanGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("15", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }
    public static void initgaokaoGrade(){
        HashSet<String > subjectHashSet = new HashSet<>();
        gradeSubjectMap.put("62", subjectHashSet);
        subjectHashSet.add("语文");
        subjectHashSet.add("数学");
        subjectHashSet.add("物理");
        subjectHashSet.add("英语");
        subjectHashSet.add("化学");
    }




}
