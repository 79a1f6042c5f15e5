/*
 * Models a practice paper as serializable data: identifying strings, a list of question groups,
 * and in each group the QuestionsBean items that hold a question's type code, options, correct
 * answers and the student's answers. getAllQuestion walks groups and then questions in order,
 * keeps only answerable type codes, and caches the flat list in allBigQuestion. Each QuestionsBean
 * grades itself two ways: checkResult2 compares AnswerOption lists, and checkResult1 compares
 * result strings and FillBanksResult lists. Both parse questionType on every call, and the order
 * of their type checks decides which rule a type gets.
 */
package com.dralenex.test.domain.model;

import android.util.Log;

import com.dralenex.test.domain.model.Paper.QuestionGroupsBean.QuestionsBean;
import com.dralenex.test.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Paper implements Serializable {
    private String count;
    private String paperName;
    private String id;
    public String typeLevelName;

    public String getStudentLessonPracticeId() {
        return studentLessonPracticeId;
    }

    public void setStudentLessonPracticeId(String studentLessonPracticeId) {
        this.studentLessonPracticeId = studentLessonPracticeId;
    }

    private String studentLessonPracticeId;
    /**
     * Builds the flat list of gradable questions, or returns the cached one. The cache counts only
     * while it is non-empty, so an empty result is rebuilt on every call. Example: a group whose
     * questions have types "1", "8", "10" and "x" yields only the type-1 question. Type 8 (reading
     * comprehension) and type 10 (others) fall to the default branch, and "x" fails to parse and
     * becomes 0.
     */
    public ArrayList<QuestionGroupsBean.QuestionsBean> getAllQuestion() {
        // A non-empty cache is returned as the same list instance, so callers that change it
        // change what later calls see. Changes made to questionGroups after the first build are
        // not picked up.
        if (allBigQuestion != null && allBigQuestion.size() > 0) {
            for (int i = 0; i < allBigQuestion.size(); i++) {
                Log.e("question old", allBigQuestion.get(i).toString());
            }
            return allBigQuestion;
        }
        // The new list is assigned before the null check, so a paper without groups still returns
        // a non-null empty list.
        allBigQuestion = new ArrayList<>();
        List<QuestionGroupsBean> beans = getQuestionGroups() ;
        if(beans==null){
            return allBigQuestion;
        }
        for (QuestionGroupsBean bean : beans) {
            // Each group must have a non-null question list here, because the for-each over a null
            // list throws NullPointerException.
            List<QuestionGroupsBean.QuestionsBean> questions = bean
                    .getQuestions();
            for (QuestionGroupsBean.QuestionsBean questionsBean : questions) {
                String  strType = questionsBean.getQuestionType();
                // A null or non-numeric questionType throws inside parseInt. The catch prints the
                // trace and leaves type at 0, which matches no case, so the question is skipped
                // instead of aborting the whole build.
                int type = 0;
                try{
                    type = Integer.parseInt(strType);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Eight of the ten type constants are kept. TYPE_QUESTION_READING_COMPREHENSION
                // and TYPE_QUESTION_OTHERS are left out of the flat list.
                switch (type) {
                    case QuestionsBean.TYPE_QUESTION_CHOICE:
                    case QuestionsBean.TYPE_QUESTION_PROBLEMS:
                    case QuestionsBean.TYPE_QUESTION_FILL_IN_THE_BANKS:
                    case QuestionsBean.TYPE_QUESTION_SOLVE:
                    case QuestionsBean.TYPE_QUESTION_JUD:
                    case QuestionsBean.TYPE_QUESTION_CAL:
                    case QuestionsBean.TYPE_QUESTION_MUTI_CHOICE:
                    case QuestionsBean.TYPE_QUESTION_PROOF:
                        allBigQuestion.add(questionsBean);
                        Log.e("question", questionsBean.toString());
                        break;
                    default:
                        break;
                }
            }
        }
        return allBigQuestion;

    }
    /**
     * Package-private cache filled by getAllQuestion. It is not transient, so it is serialized
     * with the paper and a deserialized copy returns it without rebuilding.
     */
    ArrayList<QuestionGroupsBean.QuestionsBean> allBigQuestion;

    private String knowledgePointName;

    public String getKnowledgePointName() {
        return knowledgePointName;
    }

    public void setKnowledgePointName(String knowledgePointName) {
        this.knowledgePointName = knowledgePointName;
    }

    private String studentLessonId;

    public String getStudentLessonId() {
        return studentLessonId;
    }

    public void setStudentLessonId(String studentLessonId) {
        this.studentLessonId = studentLessonId;
    }

    public String getTypeLevelName() {
        return typeLevelName;
    }

    public void setTypeLevelName(String typeLevelName) {
        this.typeLevelName = typeLevelName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    private String paperId;

    public List<QuestionGroupsBean> getQuestionGroups() {
        return questionGroups;
    }

    public void setQuestionGroups(List<QuestionGroupsBean> questionGroups) {
        this.questionGroups = questionGroups;
    }

    private List<QuestionGroupsBean> questionGroups;

    /**
     * One group of questions under a shared number and description. getAllQuestion reads only its
     * question list.
     */
    public static class QuestionGroupsBean implements Serializable {
        private String id;
        private String num;
        private String description;
        private List<QuestionsBean> questions;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }


        /**
         * One question. The grading helpers below decide its behaviour from the integer parsed out
         * of questionType.
         */
        public static class QuestionsBean implements Serializable {

            /**
             * Compared against the parsed questionType. Ten codes run from 1 to 10, and getTypeInt
             * uses 0 for "unparseable", which matches none of them.
             */
            public static final int TYPE_QUESTION_CHOICE = 1;
            public static final int TYPE_QUESTION_MUTI_CHOICE = 2;
            public static final int TYPE_QUESTION_FILL_IN_THE_BANKS = 3;
            public static final int TYPE_QUESTION_PROBLEMS = 4;
            public static final int TYPE_QUESTION_JUD = 5;
            public static final int TYPE_QUESTION_CAL = 6;
            public static final int TYPE_QUESTION_SOLVE = 7;
            public static final int TYPE_QUESTION_READING_COMPREHENSION = 8;
            public static final int TYPE_QUESTION_PROOF = 9;
            public static final int TYPE_QUESTION_OTHERS = 10;
            private String score;

            public List<AnswerOption> getUserAnswers() {
                return userAnswers;
            }

            public void setUserAnswers(List<AnswerOption> userAnswers) {
                this.userAnswers = userAnswers;
            }

            /**
             * checkResult2 does not read this list. It takes the student's AnswerOptions from
             * resultsBean.getUserAnswers instead.
             */
            private List<AnswerOption> userAnswers;



            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            private List<OptionsBean> options;

            /**
             * Falls back to options when questionOptions is null or empty. With questionOptions
             * empty and options holding four entries, the four options are returned. Callers may
             * therefore receive either list, or null when both are null.
             */
            public List<OptionsBean> getQuestionOptions() {
                if (questionOptions == null || questionOptions.size() == 0)
                    return options;
                return questionOptions;
            }

            public void setQuestionOptions(List<OptionsBean> questionOptions) {
                this.questionOptions = questionOptions;
            }

            private List<OptionsBean> questionOptions;


            public List<QueryQuestionInfo.KnowledgePoint> getKnowledgePoint() {
                return knowledgePoint;
            }

            public void setKnowledgePoint(List<QueryQuestionInfo.KnowledgePoint> knowledgePoint) {
                this.knowledgePoint = knowledgePoint;
            }

            private List<QueryQuestionInfo.KnowledgePoint> knowledgePoint;

            public List<AnswerOption> getAnswers() {
                return answers;
            }

            public void setAnswers(List<AnswerOption> answers) {
                this.answers = answers;
            }

            private List<AnswerOption> answers;


            private int correct;

            public int getCorrect() {
                return correct;
            }

            public void setCorrect(int correct) {
                this.correct = correct;
            }

            /**
             * Nested list of the same bean type, exposed through getQuestions. The grading code
             * here never reads it.
             */
            private List<QuestionsBean> questions;
            private String guideThink;

            public String getGuideThink() {
                return guideThink;
            }

            public void setGuideThink(String guideThink) {
                this.guideThink = guideThink;
            }

            public List<QueryQuestionInfo.KnowledgePoint> getKnowledgePoints() {
                return knowledgePoints;
            }

            public void setKnowledgePoints(List<QueryQuestionInfo.KnowledgePoint> knowledgePoints) {
                this.knowledgePoints = knowledgePoints;
            }

            private List<QueryQuestionInfo.KnowledgePoint> knowledgePoints;

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            private String analysis;

            public String getCorrectResult() {
                return correctResult;
            }

            public void setCorrectResult(String correctResult) {
                this.correctResult = correctResult;
            }

            private String correctResult;

            public List<FillBanksResult> getFillCorrectResult() {
                return fillCorrectResult;
            }

            public void setFillCorrectResult(List<FillBanksResult> fillCorrectResult) {
                this.fillCorrectResult = fillCorrectResult;
            }

            private List<FillBanksResult> fillCorrectResult;

            public String getResultCount() {
                return resultCount;
            }

            public void setResultCount(String resultCount) {
                this.resultCount = resultCount;
            }

            private String resultCount;//答案数量

            public List<FillBanksResult> getFillResult() {
                return fillResult;
            }

            public void setFillResult(List<FillBanksResult> fillBanksResults) {
                this.fillResult = fillBanksResults;
            }

            private List<FillBanksResult> fillResult; //供做题用，用户答案

            /**
             * True when no QuestionResult is attached, or when the attached one reports itself
             * empty through its own isEmpty.
             */
            public boolean isUserFillResult() {
                if (resultsBean == null)
                    return true;
                return resultsBean.isEmpty();
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            /**
             * Student answer read by checkResult1. For multi-choice it is split on commas, and for
             * the other choice types it is compared whole against correctResult.
             */
            private String result;

            public QuestionResult getResultsBean() {
                return resultsBean;
            }

            public void setResultsBean(QuestionResult resultsBean) {
                this.resultsBean = resultsBean;
            }

            /**
             * Source of the student's answers for checkResult2, and of the fill-in answers in
             * checkResult1.
             */
            private QuestionResult resultsBean;


            public boolean checkResult2() {
                // Grades from AnswerOption lists. Either list being null or empty returns false
                // before any type branch runs. The branches are tried in order: fill-in types (3,
                // 4, 6, 7, 9), multi-choice (2), single choice (1), judgment (5). Every other
                // type, including 8, 10 and unparseable codes, is graded false.
                List<AnswerOption> correct = getAnswers();

                if(correct ==null || correct.size() == 0)
                    return false;

                List<AnswerOption> result = getResultsBean() == null ? null : getResultsBean().getUserAnswers();
                if( result  == null || result.size() == 0)
                    return false;
                boolean isCorrect = true;
                if (isFillInBanks()) {
                    isCorrect=equalFillBanks2(correct, result);
                } else if (isMutiChoiceQuestion()) {
                    // Multi-choice compares option ids. The counts must match, and every id the
                    // student chose must appear among the correct ids, in any order. Example:
                    // correct [A, B] with chosen [B, A] passes. Chosen [A] fails on length alone,
                    // and chosen [A, C] fails when C is not found.
                    String[] correctStrs = new String[correct.size()];
                    String[] resultStrs = new String[result.size()];
                    for (int index = 0; index < correct.size(); index++) {
                        correctStrs[index] = correct.get(index).getId();
                    }
                    for (int index = 0; index < result.size(); index++) {
                        resultStrs[index] = result.get(index).getId();
                    }
                    if (resultStrs.length == correctStrs.length) {
                        isCorrect = false;
                        for (int index = 0; index < resultStrs.length; index++) {
                            isCorrect = false;
                            for (int index1 = 0; index1 < correctStrs.length; index1++) {
                                if (resultStrs[index].equals(correctStrs[index1])) {
                                    isCorrect = true;
                                    break;
                                }
                            }
                            if (!isCorrect)
                                return false;
                        }
                    } else {
                        isCorrect = false;
                    }

                } else if (isSingleChoiceQuestion()) {
                    // Only the first entry of each list is compared, so any further entries are
                    // ignored for single choice. An empty chosen id is graded wrong before equals
                    // is reached.
                    String correcStr = correct.get(0).getId();
                    String resultStr = result.get(0).getId();
                    if (StringUtils.isEmpty(resultStr)) {
                        isCorrect = false;
                    } else {
                        isCorrect = correcStr.equals(resultStr);
                    }

                } else if(isJudChoiceQuestion()) {
                    // Judgment answers may carry no id. When the correct id is empty, both sides
                    // switch to comparing names, so id and name are never mixed in one comparison.
                    String correcStr = correct.get(0).getId();
                    String resultStr = result.get(0).getId();
                    if(StringUtils.isEmpty(correcStr)){
                        correcStr = correct.get(0).getName();
                        resultStr = result.get(0).getName();
                    }

                    if (StringUtils.isEmpty(resultStr)) {
                        isCorrect = false;
                    } else {
                        isCorrect = correcStr.equals(resultStr);
                    }

                }else {
                    isCorrect = false;
                }
                return isCorrect;
            }

            private boolean equalFillBanks2(List<AnswerOption> correctResults,
                                            List<AnswerOption> results) {
                // Compares blanks by position: the first correct entry goes with the first answer,
                // and so on. Two null lists count as equal, one null list or differing sizes as
                // unequal, and the first failing blank stops with false. From checkResult2 both
                // lists are already non-null and non-empty, so only the size and per-blank rules
                // apply there.
                boolean isCorrect = true;
                if (correctResults == null && results == null) {
                    isCorrect = true;
                } else if (correctResults == null && results != null) {
                    isCorrect = false;
                } else if (correctResults != null && results == null) {
                    isCorrect = false;
                } else if (correctResults.size() != results.size()) {
                    isCorrect = false;
                } else {
                    isCorrect = true;
                    for (int index = 0; index < correctResults.size(); index++) {
                        AnswerOption correctAnswerOption = correctResults
                                .get(index);
                        AnswerOption answerOption = results.get(index);
                        isCorrect = checkFillResult(correctAnswerOption,
                                answerOption);
                        if (!isCorrect)
                            return false;
                    }
                }
                return isCorrect;
            }
            // 比较两个填空答案的值
            private boolean checkFillResult(AnswerOption correctResult,
                                            AnswerOption fillBanksResult) {
                // Compares one blank. If StringUtils.isEmpty reports either text empty, the answer
                // is wrong. Without "**", the correct text must equal the student's text after
                // StringUtils.toDBC. With "**", the correct text is a set of accepted
                // alternatives, and matching any one is enough. Example: for "3**three" the
                // alternatives are "3" and "three". If the converted answer equals "three", the
                // second comparison succeeds and returns true.
                boolean isCorrect = false;
                Log.v("checkResult",
                        "checkResult" + correctResult.getContent() + ":"
                                + fillBanksResult.getContent());
                String correctStr = correctResult.getContent();
                String fillBanksStr = fillBanksResult.getContent();
                if (StringUtils.isEmpty(correctStr)
                        || StringUtils.isEmpty(fillBanksStr)) {
                    isCorrect = false;
                } else {

                    // The student's text is trimmed before conversion and comparison. The correct
                    // text is used as stored.
                    fillBanksStr = fillBanksStr.trim().replace("/n*$|^/n*", "");

                    if (!correctStr.contains("**")) {

                        fillBanksStr = StringUtils.toDBC(fillBanksStr);
                        isCorrect = correctStr.equals(fillBanksStr);
                    } else {
                        String[] corretStrs = splite(correctStr);
                        if (corretStrs != null) {
                            for (int index = 0; index < corretStrs.length; index++) {
                                fillBanksStr = StringUtils
                                        .toDBC(fillBanksStr);
                                if (corretStrs[index].equals(fillBanksStr)) {
                                    isCorrect = true;
                                    return isCorrect;
                                }
                            }
                        }
                    }

                }
                return isCorrect;
            }

            // 比较两个答案是否相同
            public boolean checkResult1() {
                // Grades from plain strings. Fill-in types compare getFillCorrectResult with
                // resultsBean's fill list, multi-choice compares comma-separated strings, and the
                // remaining choice types (1 and 5) compare whole strings. Every other type is
                // graded false. This path reads result and correctResult on this bean, not the
                // AnswerOption lists that checkResult2 uses.
                boolean isCorrect = false;
                if (isFillInBanks()) {
                    List<FillBanksResult> correctResults = getFillCorrectResult();

                    // With no resultsBean the student side is null. equalFillBanks then counts the
                    // question correct only when the correct list is null too.
                    List<FillBanksResult> results = getResultsBean() == null ? null : getResultsBean().getFillResult();
                    isCorrect = equalFillBanks(correctResults, results);
                } else if (isMutiChoiceQuestion()) {

                    String resultStr = getResult();
                    String correcStr = getCorrectResult();
                    if (StringUtils.isEmpty(correcStr)) {
                        // For multi-choice, an empty correct answer makes the question count as
                        // correct, whatever the student chose.
                        return true;
                    }
                    // Example: correct "A,C" and result "C,A" both split into two parts, and each
                    // chosen part is found, so the answer is correct. Result "A" gives one part
                    // against two and fails. A null result becomes an empty array and fails the
                    // length check.
                    String[] correctStrs = correcStr.split(",");
                    String[] resultStrs = resultStr == null ? new String[0] : resultStr.split(",");
                    if (resultStrs.length == correctStrs.length) {
                        isCorrect = false;
                        for (int index = 0; index < resultStrs.length; index++) {
                            isCorrect = false;
                            for (int index1 = 0; index1 < correctStrs.length; index1++) {
                                if (resultStrs[index].equals(correctStrs[index1])) {
                                    isCorrect = true;
                                    break;
                                }
                            }
                            if (!isCorrect)
                                return false;
                        }
                    } else {
                        isCorrect = false;
                    }

                } else if (isChoiceQuestion()) {
                    // Only types 1 and 5 reach this branch, because type 2 was handled above even
                    // though isChoiceQuestion also accepts it. A null result or an empty correct
                    // answer is graded wrong.
                    String corrent = getCorrectResult();
                    String result = getResult();
                    Log.v("checkResult", "checkResult" + corrent + ":" + result);
                    if (result == null) {
                        isCorrect = false;
                    } else {
                        if (StringUtils.isEmpty(corrent)) {
                            isCorrect = false;
                        } else {
                            isCorrect = corrent.equals(result);
                        }
                    }

                } else {
                    isCorrect = false;
                }
                return isCorrect;
            }


            // 比较两个所有填空题的值
            private boolean equalFillBanks(List<FillBanksResult> correctResults,
                                           List<FillBanksResult> results) {
                // Same positional rules as equalFillBanks2, applied to FillBanksResult lists. Here
                // the null cases can occur, so two null lists make the question count as correct.
                boolean isCorrect = true;
                if (correctResults == null && results == null) {
                    isCorrect = true;
                } else if (correctResults == null && results != null) {
                    isCorrect = false;
                } else if (correctResults != null && results == null) {
                    isCorrect = false;
                } else if (correctResults.size() != results.size()) {
                    isCorrect = false;
                } else {
                    isCorrect = true;
                    for (int index = 0; index < correctResults.size(); index++) {
                        FillBanksResult correctFillBanksResult = correctResults
                                .get(index);
                        FillBanksResult fillBanksResult = results.get(index);
                        isCorrect = checkResult(correctFillBanksResult,
                                fillBanksResult);
                        if (!isCorrect)
                            return false;
                    }
                }
                return isCorrect;
            }


            // 比较两个填空答案的值
            public boolean checkResult(FillBanksResult correctResult,
                                       FillBanksResult fillBanksResult) {
                // Same rules as checkFillResult for a FillBanksResult pair, except that the
                // student's text is not trimmed first. Public, so other code can grade a single
                // blank directly.
                boolean isCorrect = false;
                Log.v("checkResult",
                        "checkResult" + correctResult.getContent() + ":"
                                + fillBanksResult.getContent());
                String correctStr = correctResult.getContent();
                String fillBanksStr = fillBanksResult.getContent();
                if (StringUtils.isEmpty(correctStr)
                        || StringUtils.isEmpty(fillBanksStr)) {
                    isCorrect = false;
                } else {
                    if (!correctStr.contains("**")) {

                        fillBanksStr = StringUtils.toDBC(fillBanksStr);
                        isCorrect = correctStr.equals(fillBanksStr);
                    } else {
                        String[] corretStrs = splite(correctStr);
                        if (corretStrs != null) {
                            for (int index = 0; index < corretStrs.length; index++) {
                                fillBanksStr = StringUtils
                                        .toDBC(fillBanksStr);
                                if (corretStrs[index].equals(fillBanksStr)) {
                                    isCorrect = true;
                                    return isCorrect;
                                }
                            }
                        }
                    }

                }
                return isCorrect;
            }

            private String[] splite(String result) {
                // Returns null unless the text is non-empty and contains "**", and callers treat
                // null as "no alternatives". The escaped regex splits on the literal two-asterisk
                // separator. Example: "a**b**c" gives "a", "b", "c". Trailing empty pieces are
                // dropped by String.split, so "a**" gives just "a".
                String[] strs = null;
                if (!StringUtils.isEmpty(result) && result.contains("**")) {
                    strs = result.split("\\*\\*");
                    Log.v("checkResult", "splite" + strs.toString());
                }

                return strs;
            }

            /**
             * 是否为填空题
             */
            public boolean isFillInBanks() {
                // Five types count as fill-in here: blanks, problems, calculation, solve and
                // proof. Both graders test this before any choice check, so these types are always
                // graded by blank comparison.
                switch (getTypeInt()) {
                case TYPE_QUESTION_FILL_IN_THE_BANKS:
                case TYPE_QUESTION_PROBLEMS:
                case TYPE_QUESTION_CAL:
                case TYPE_QUESTION_SOLVE:
                case TYPE_QUESTION_PROOF:
                    return true;
                }
                return false;
            }

            public boolean isFillBanks() {
                // Narrower than isFillInBanks: only the blank-filling type itself.
                return getTypeInt() == TYPE_QUESTION_FILL_IN_THE_BANKS;
            }

            public boolean isFillInBanksOthers() {
                // The fill-in types of isFillInBanks except plain blanks, i.e. types 4, 6, 7 and
                // 9.
                switch (getTypeInt()) {
                case TYPE_QUESTION_PROBLEMS:
                case TYPE_QUESTION_CAL:
                case TYPE_QUESTION_SOLVE:
                case TYPE_QUESTION_PROOF:
                    return true;
                }

                return false;
            }

            private int getTypeInt() {
                // Parses on every call instead of caching the number, so a later setQuestionType
                // takes effect immediately. Null or non-numeric text yields 0 after printing the
                // trace, so every type predicate returns false for it.
                String strType = getQuestionType();
                int type = 0;
                try {
                    type = Integer.parseInt(strType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return type;
            }

            /**
             * 是否为选择题
             */
            public boolean isChoiceQuestion() {
                // Judgment (5) counts as a choice type alongside single (1) and multi (2).
                switch (getTypeInt()) {
                case TYPE_QUESTION_CHOICE:
                case TYPE_QUESTION_MUTI_CHOICE:
                case TYPE_QUESTION_JUD:
                    return true;
                }
                return false;

            }

            public boolean isSingleChoiceQuestion() {
                return getTypeInt() == TYPE_QUESTION_CHOICE;
            }

            public boolean isJudChoiceQuestion() {
                return getTypeInt() == TYPE_QUESTION_JUD;
            }

            public boolean isShortAnswerQuestion() {
                // Type 7 only. The same type also satisfies isFillInBanks and isFillInBanksOthers.
                return getTypeInt() == TYPE_QUESTION_SOLVE;
            }

            /**
             * 是否为多选题
             */
            public boolean isMutiChoiceQuestion() {
                return getTypeInt() == TYPE_QUESTION_MUTI_CHOICE;
            }

            /**
             * One blank's answer: the content is compared during grading, and the index labels the
             * blank.
             */
            public static class FillBanksResult implements Serializable {
                private String content;
                private String index;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIndex() {
                    return index;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public boolean isEuqal(FillBanksResult result) {
                    // Requires both index and content to match through StringUtils.isEqual. The
                    // graders above do not call it: they pair blanks by list position and compare
                    // content only.
                    return StringUtils.isEqual(index, result.getIndex())
                            && StringUtils.isEqual(content, result.getContent());
                }

                public boolean isEmpty() {
                    return StringUtils.isEmpty(content);
                }
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public void setQuestions(List<QuestionsBean> questions) {
                this.questions = questions;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }


            /**
             * Raw type code. Every type predicate and getAllQuestion parse it with
             * Integer.parseInt.
             */
            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }


            public String getQuestionSem() {
                return questionSem;
            }

            public void setQuestionSem(String questionSem) {
                this.questionSem = questionSem;
            }


            private String id;
            private String num;

            private String questionType;

            private String questionSem;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

        }
    }
}
