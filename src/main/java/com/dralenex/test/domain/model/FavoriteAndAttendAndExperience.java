/*
 * Bean for the favorites, sign-in, experience and level figures shown around an answer, keyed by
 * student id. Every field is a String, including day counts, ranks and question counts. Access is
 * through plain getters and setters with no parsing or validation.
 */
package com.dralenex.test.domain.model;

 /**
  * 收藏式回答，回答前，回答后没有正确题的收藏、签到、经验和等级
  */

public class FavoriteAndAttendAndExperience {
     /**学生Id*/
     private String studentId;
     /**签到天数*/
     private String attendDays;
     /**经验排名*/
     private String experienceRank;
     /**今日新增错题*/
     private String todayIncreaseWrongQuestion;
     /**未查看错题数*/
     private String noViewWrongQuestion;
     /**经验值*/
     private String experienceLevel;

     public String getStudentId() {
          return studentId;
     }

     public void setStudentId(String studentId) {
          this.studentId = studentId;
     }

     /**
      * The sign-in day count comes back as text, so it must be parsed before any arithmetic.
      */
     public String getAttendDays() {
          return attendDays;
     }

     public void setAttendDays(String attendDays) {
          this.attendDays = attendDays;
     }

     /**
      * The rank is text, so sorting on it is string order: "10" sorts before "9".
      */
     public String getExperienceRank() {
          return experienceRank;
     }

     public void setExperienceRank(String experienceRank) {
          this.experienceRank = experienceRank;
     }

     /**
      * Both wrong-question counts are strings, and a missing value stays null rather than zero.
      */
     public String getTodayIncreaseWrongQuestion() {
          return todayIncreaseWrongQuestion;
     }

     public void setTodayIncreaseWrongQuestion(String todayIncreaseWrongQuestion) {
          this.todayIncreaseWrongQuestion = todayIncreaseWrongQuestion;
     }

     public String getNoViewWrongQuestion() {
          return noViewWrongQuestion;
     }

     public void setNoViewWrongQuestion(String noViewWrongQuestion) {
          this.noViewWrongQuestion = noViewWrongQuestion;
     }

     /**
      * Despite the getter's name, the field comment calls this the experience value.
      */
     public String getExperienceLevel() {
          return experienceLevel;
     }

     public void setExperienceLevel(String experienceLevel) {
          this.experienceLevel = experienceLevel;
     }
}
