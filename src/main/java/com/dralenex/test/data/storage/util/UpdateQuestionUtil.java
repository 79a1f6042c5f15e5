/*
 * Loads one textbook's question data into the local database once, and can delete all of it again.
 * update reads the textbook's record and does nothing if it is already marked finished. Otherwise
 * it runs the paper import when the chapter flag is unset, then runs the import for each listed
 * chapter, and finally sets and saves the finished flag.
 */
package com.dralenex.test.data.storage.util;

import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.PaperDB;

import java.util.List;

/**
 * 负责更新本地试题数据库，如果当前教材没有更新完就更新
 */
public class UpdateQuestionUtil {

    public static String BOOK_DIR;

    public static void update(String textBookId) {
        //获取当前教材的信息
        PaperDB papeprDB = PaperDBUtil.queryQuestionInfoByTextkBookId(textBookId);
        //如果没有更新完毕就更新数据库
        if (!papeprDB.isFinishUpdateAll()) {
            if (!papeprDB.getFinishUpdateChaper()) {
                PaperDBUtil.readSDTODB(papeprDB);
            }

            List<ChapterDB> ChapterDBS = LevelDBUtil.queryChapterList(textBookId);
            for (ChapterDB ChapterDB : ChapterDBS) {
                LevelDBUtil.readSDToDB(ChapterDB);
            }
            // The flag is set only after every chapter import returns. An exception partway
            // through leaves it unset, so the next call repeats the import.
            papeprDB.setFinishUpdateAll(true);
            PaperDBUtil.updatePaper(papeprDB);
        }
    }

    public static void clearALlData(String textbookId) {
        PaperDBUtil.deleteById(textbookId);
        LevelDBUtil.deleteAll(textbookId);
        QuestionDBUtil.deleteAll(textbookId);
    }
}
