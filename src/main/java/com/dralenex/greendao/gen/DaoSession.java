/*
 * Builds one database session that owns a data-access object for each of nineteen stored entity
 * types. The constructor takes a map of per-DAO configurations and handles each one in turn: it
 * clones the configuration, gives the copy an identity scope of the requested type, builds the
 * matching DAO on that copy with this session as owner, and registers the DAO under its entity
 * class. Registration lets the generic entity operations inherited from AbstractDaoSession find
 * the right DAO. clear() empties every identity cache, and the getters return the DAOs fixed at
 * construction.
 */
package com.dralenex.greendao.gen;

import com.dralenex.test.data.storage.model.ChapterDB;
import com.dralenex.test.data.storage.model.CommitTeachingResult;
import com.dralenex.test.data.storage.model.DownloadTextbook;
import com.dralenex.test.data.storage.model.LessonCommitPractice;
import com.dralenex.test.data.storage.model.LessonPracticeHistory;
import com.dralenex.test.data.storage.model.LessonQuestion;
import com.dralenex.test.data.storage.model.ListBannerDB;
import com.dralenex.test.data.storage.model.MessageDetailMessage;
import com.dralenex.test.data.storage.model.MyTextBookDB;
import com.dralenex.test.data.storage.model.PaperDB;
import com.dralenex.test.data.storage.model.PassportLoginDB;
import com.dralenex.test.data.storage.model.QuestionDB;
import com.dralenex.test.data.storage.model.ReportModuleUseTimeDB;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.data.storage.model.StudentInfo;
import com.dralenex.test.data.storage.model.TeachingDetailDB;
import com.dralenex.test.data.storage.model.TeachingGradeDB;
import com.dralenex.test.data.storage.model.TeachingSubjectDB;
import com.dralenex.test.data.storage.model.UpdateJudge;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per DAO, each a private copy of the matching entry in the constructor's
     * map, so the identity scope set on it belongs to this session alone; clear() later reaches
     * each scope through these fields.
     */
    private final DaoConfig chapterDBDaoConfig;
    private final DaoConfig commitTeachingResultDaoConfig;
    private final DaoConfig downloadTextbookDaoConfig;
    private final DaoConfig lessonCommitPracticeDaoConfig;
    private final DaoConfig lessonPracticeHistoryDaoConfig;
    private final DaoConfig lessonQuestionDaoConfig;
    private final DaoConfig listBannerDBDaoConfig;
    private final DaoConfig messageDetailMessageDaoConfig;
    private final DaoConfig myTextBookDBDaoConfig;
    private final DaoConfig paperDBDaoConfig;
    private final DaoConfig passportLoginDBDaoConfig;
    private final DaoConfig questionDBDaoConfig;
    private final DaoConfig reportModuleUseTimeDBDaoConfig;
    private final DaoConfig studentInfoDaoConfig;
    private final DaoConfig studentInMerchantDaoConfig;
    private final DaoConfig teachingDetailDBDaoConfig;
    private final DaoConfig teachingGradeDBDaoConfig;
    private final DaoConfig teachingSubjectDBDaoConfig;
    private final DaoConfig updateJudgeDaoConfig;

    /**
     * DAOs built on the configurations above; each is created once in the constructor and returned
     * unchanged by its getter, so every caller of a getter works against the same DAO and the same
     * identity cache.
     */
    private final ChapterDBDao chapterDBDao;
    private final CommitTeachingResultDao commitTeachingResultDao;
    private final DownloadTextbookDao downloadTextbookDao;
    private final LessonCommitPracticeDao lessonCommitPracticeDao;
    private final LessonPracticeHistoryDao lessonPracticeHistoryDao;
    private final LessonQuestionDao lessonQuestionDao;
    private final ListBannerDBDao listBannerDBDao;
    private final MessageDetailMessageDao messageDetailMessageDao;
    private final MyTextBookDBDao myTextBookDBDao;
    private final PaperDBDao paperDBDao;
    private final PassportLoginDBDao passportLoginDBDao;
    private final QuestionDBDao questionDBDao;
    private final ReportModuleUseTimeDBDao reportModuleUseTimeDBDao;
    private final StudentInfoDao studentInfoDao;
    private final StudentInMerchantDao studentInMerchantDao;
    private final TeachingDetailDBDao teachingDetailDBDao;
    private final TeachingGradeDBDao teachingGradeDBDao;
    private final TeachingSubjectDBDao teachingSubjectDBDao;
    private final UpdateJudgeDao updateJudgeDao;

    /**
     * type selects the kind of identity scope each copied config receives. daoConfigMap must hold
     * an entry for all nineteen DAO classes, because a missing one makes get return null and the
     * clone call throw NullPointerException partway through construction.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps db as the session's connection for session-level work such as
        // transactions; each DAO takes its connection from its own config.
        super(db);

        // Cloning leaves the map's own entry untouched. Without the clone, initIdentityScope would
        // change the configuration that any other session built from the same map also reads.
        chapterDBDaoConfig = daoConfigMap.get(ChapterDBDao.class).clone();
        // Sets up this copy's identity cache according to type; every config below repeats this
        // clone-then-scope pair for its own entity.
        chapterDBDaoConfig.initIdentityScope(type);

        commitTeachingResultDaoConfig = daoConfigMap.get(CommitTeachingResultDao.class).clone();
        commitTeachingResultDaoConfig.initIdentityScope(type);

        downloadTextbookDaoConfig = daoConfigMap.get(DownloadTextbookDao.class).clone();
        downloadTextbookDaoConfig.initIdentityScope(type);

        lessonCommitPracticeDaoConfig = daoConfigMap.get(LessonCommitPracticeDao.class).clone();
        lessonCommitPracticeDaoConfig.initIdentityScope(type);

        lessonPracticeHistoryDaoConfig = daoConfigMap.get(LessonPracticeHistoryDao.class).clone();
        lessonPracticeHistoryDaoConfig.initIdentityScope(type);

        lessonQuestionDaoConfig = daoConfigMap.get(LessonQuestionDao.class).clone();
        lessonQuestionDaoConfig.initIdentityScope(type);

        listBannerDBDaoConfig = daoConfigMap.get(ListBannerDBDao.class).clone();
        listBannerDBDaoConfig.initIdentityScope(type);

        messageDetailMessageDaoConfig = daoConfigMap.get(MessageDetailMessageDao.class).clone();
        messageDetailMessageDaoConfig.initIdentityScope(type);

        myTextBookDBDaoConfig = daoConfigMap.get(MyTextBookDBDao.class).clone();
        myTextBookDBDaoConfig.initIdentityScope(type);

        paperDBDaoConfig = daoConfigMap.get(PaperDBDao.class).clone();
        paperDBDaoConfig.initIdentityScope(type);

        passportLoginDBDaoConfig = daoConfigMap.get(PassportLoginDBDao.class).clone();
        passportLoginDBDaoConfig.initIdentityScope(type);

        questionDBDaoConfig = daoConfigMap.get(QuestionDBDao.class).clone();
        questionDBDaoConfig.initIdentityScope(type);

        reportModuleUseTimeDBDaoConfig = daoConfigMap.get(ReportModuleUseTimeDBDao.class).clone();
        reportModuleUseTimeDBDaoConfig.initIdentityScope(type);

        studentInfoDaoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoDaoConfig.initIdentityScope(type);

        studentInMerchantDaoConfig = daoConfigMap.get(StudentInMerchantDao.class).clone();
        studentInMerchantDaoConfig.initIdentityScope(type);

        teachingDetailDBDaoConfig = daoConfigMap.get(TeachingDetailDBDao.class).clone();
        teachingDetailDBDaoConfig.initIdentityScope(type);

        teachingGradeDBDaoConfig = daoConfigMap.get(TeachingGradeDBDao.class).clone();
        teachingGradeDBDaoConfig.initIdentityScope(type);

        teachingSubjectDBDaoConfig = daoConfigMap.get(TeachingSubjectDBDao.class).clone();
        teachingSubjectDBDaoConfig.initIdentityScope(type);

        updateJudgeDaoConfig = daoConfigMap.get(UpdateJudgeDao.class).clone();
        updateJudgeDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because a DAO takes the
        // scope from its config when it is constructed; passing this ties each DAO to this
        // session.
        chapterDBDao = new ChapterDBDao(chapterDBDaoConfig, this);
        commitTeachingResultDao = new CommitTeachingResultDao(commitTeachingResultDaoConfig, this);
        downloadTextbookDao = new DownloadTextbookDao(downloadTextbookDaoConfig, this);
        lessonCommitPracticeDao = new LessonCommitPracticeDao(lessonCommitPracticeDaoConfig, this);
        lessonPracticeHistoryDao = new LessonPracticeHistoryDao(lessonPracticeHistoryDaoConfig, this);
        lessonQuestionDao = new LessonQuestionDao(lessonQuestionDaoConfig, this);
        listBannerDBDao = new ListBannerDBDao(listBannerDBDaoConfig, this);
        messageDetailMessageDao = new MessageDetailMessageDao(messageDetailMessageDaoConfig, this);
        myTextBookDBDao = new MyTextBookDBDao(myTextBookDBDaoConfig, this);
        paperDBDao = new PaperDBDao(paperDBDaoConfig, this);
        passportLoginDBDao = new PassportLoginDBDao(passportLoginDBDaoConfig, this);
        questionDBDao = new QuestionDBDao(questionDBDaoConfig, this);
        reportModuleUseTimeDBDao = new ReportModuleUseTimeDBDao(reportModuleUseTimeDBDaoConfig, this);
        studentInfoDao = new StudentInfoDao(studentInfoDaoConfig, this);
        studentInMerchantDao = new StudentInMerchantDao(studentInMerchantDaoConfig, this);
        teachingDetailDBDao = new TeachingDetailDBDao(teachingDetailDBDaoConfig, this);
        teachingGradeDBDao = new TeachingGradeDBDao(teachingGradeDBDaoConfig, this);
        teachingSubjectDBDao = new TeachingSubjectDBDao(teachingSubjectDBDaoConfig, this);
        updateJudgeDao = new UpdateJudgeDao(updateJudgeDaoConfig, this);

        // Maps each entity class to its DAO, so that inherited generic calls given only an entity
        // or its class, such as insert or load, can look up the DAO that handles it. A class left
        // out here would make those generic calls fail for that entity.
        registerDao(ChapterDB.class, chapterDBDao);
        registerDao(CommitTeachingResult.class, commitTeachingResultDao);
        registerDao(DownloadTextbook.class, downloadTextbookDao);
        registerDao(LessonCommitPractice.class, lessonCommitPracticeDao);
        registerDao(LessonPracticeHistory.class, lessonPracticeHistoryDao);
        registerDao(LessonQuestion.class, lessonQuestionDao);
        registerDao(ListBannerDB.class, listBannerDBDao);
        registerDao(MessageDetailMessage.class, messageDetailMessageDao);
        registerDao(MyTextBookDB.class, myTextBookDBDao);
        registerDao(PaperDB.class, paperDBDao);
        registerDao(PassportLoginDB.class, passportLoginDBDao);
        registerDao(QuestionDB.class, questionDBDao);
        registerDao(ReportModuleUseTimeDB.class, reportModuleUseTimeDBDao);
        registerDao(StudentInfo.class, studentInfoDao);
        registerDao(StudentInMerchant.class, studentInMerchantDao);
        registerDao(TeachingDetailDB.class, teachingDetailDBDao);
        registerDao(TeachingGradeDB.class, teachingGradeDBDao);
        registerDao(TeachingSubjectDB.class, teachingSubjectDBDao);
        registerDao(UpdateJudge.class, updateJudgeDao);
    }
    
    /**
     * Empties every DAO's identity scope, so later loads build new objects from the database
     * instead of returning cached instances. Database rows are not touched, and objects already
     * handed out keep their field values but are no longer what a lookup returns.
     */
    public void clear() {
        chapterDBDaoConfig.getIdentityScope().clear();
        commitTeachingResultDaoConfig.getIdentityScope().clear();
        downloadTextbookDaoConfig.getIdentityScope().clear();
        lessonCommitPracticeDaoConfig.getIdentityScope().clear();
        lessonPracticeHistoryDaoConfig.getIdentityScope().clear();
        lessonQuestionDaoConfig.getIdentityScope().clear();
        listBannerDBDaoConfig.getIdentityScope().clear();
        messageDetailMessageDaoConfig.getIdentityScope().clear();
        myTextBookDBDaoConfig.getIdentityScope().clear();
        paperDBDaoConfig.getIdentityScope().clear();
        passportLoginDBDaoConfig.getIdentityScope().clear();
        questionDBDaoConfig.getIdentityScope().clear();
        reportModuleUseTimeDBDaoConfig.getIdentityScope().clear();
        studentInfoDaoConfig.getIdentityScope().clear();
        studentInMerchantDaoConfig.getIdentityScope().clear();
        teachingDetailDBDaoConfig.getIdentityScope().clear();
        teachingGradeDBDaoConfig.getIdentityScope().clear();
        teachingSubjectDBDaoConfig.getIdentityScope().clear();
        updateJudgeDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO created in the constructor; every call yields the same instance, and each
     * getter below follows the same rule for its own entity.
     */
    public ChapterDBDao getChapterDBDao() {
        return chapterDBDao;
    }

    public CommitTeachingResultDao getCommitTeachingResultDao() {
        return commitTeachingResultDao;
    }

    public DownloadTextbookDao getDownloadTextbookDao() {
        return downloadTextbookDao;
    }

    public LessonCommitPracticeDao getLessonCommitPracticeDao() {
        return lessonCommitPracticeDao;
    }

    public LessonPracticeHistoryDao getLessonPracticeHistoryDao() {
        return lessonPracticeHistoryDao;
    }

    public LessonQuestionDao getLessonQuestionDao() {
        return lessonQuestionDao;
    }

    public ListBannerDBDao getListBannerDBDao() {
        return listBannerDBDao;
    }

    public MessageDetailMessageDao getMessageDetailMessageDao() {
        return messageDetailMessageDao;
    }

    public MyTextBookDBDao getMyTextBookDBDao() {
        return myTextBookDBDao;
    }

    public PaperDBDao getPaperDBDao() {
        return paperDBDao;
    }

    public PassportLoginDBDao getPassportLoginDBDao() {
        return passportLoginDBDao;
    }

    public QuestionDBDao getQuestionDBDao() {
        return questionDBDao;
    }

    public ReportModuleUseTimeDBDao getReportModuleUseTimeDBDao() {
        return reportModuleUseTimeDBDao;
    }

    public StudentInfoDao getStudentInfoDao() {
        return studentInfoDao;
    }

    public StudentInMerchantDao getStudentInMerchantDao() {
        return studentInMerchantDao;
    }

    public TeachingDetailDBDao getTeachingDetailDBDao() {
        return teachingDetailDBDao;
    }

    public TeachingGradeDBDao getTeachingGradeDBDao() {
        return teachingGradeDBDao;
    }

    public TeachingSubjectDBDao getTeachingSubjectDBDao() {
        return teachingSubjectDBDao;
    }

    /**
     * Like the other getters it has no setter counterpart, because each DAO field is final and
     * fixed when the session is built.
     */
    public UpdateJudgeDao getUpdateJudgeDao() {
        return updateJudgeDao;
    }

}
