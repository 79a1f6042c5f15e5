/*
 * Holds one practice paper's outcome: scores and rank as text, experience fields, an upgrade flag,
 * before and after Level values, rank entries and per-question results. The nested
 * QuestionResultsBean is Parcelable as well as Serializable, so one question's result can be
 * written to an Android Parcel and rebuilt field by field, and isCorrect turns its text result
 * code into a boolean. The outer class is only Serializable and has no logic: it stores what a
 * caller sets and returns the same references.
 */
package com.dralenex.test.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PaperResult implements Serializable{
	
	private String practiceExp;
    private String expContent;
	private String resultDescriptor;
	private String clazzId;
	private String practiceId;
	private String score;
	private String rank;
	/**
	 * Primitive, so it reads false until set; its accessors are named getIsUpGrade and
	 * setIsUpGrade rather than isUpGrade.
	 */
	private boolean isUpGrade;
    private List<ExpDetail> expDetail;
	private List<QuestionResultsBean> questionResults;
    /**
     * Before and after Level values are stored side by side; nothing in this class compares them.
     */
    private Level gainBeforeStatus;
    private Level gainAfterStatus;
    /**
     * Uses the same Rank entry type that RankList keeps in its list, so entries can be shared
     * between the two.
     */
    private List<RankList.Rank> ranks;

    public Level getGainBeforeStatus() {
        return gainBeforeStatus;
    }

    public void setGainBeforeStatus(Level gainBeforeStatus) {
        this.gainBeforeStatus = gainBeforeStatus;
    }

    public Level getGainAfterStatus() {
        return gainAfterStatus;
    }

    public void setGainAfterStatus(Level gainAfterStatus) {
        this.gainAfterStatus = gainAfterStatus;
    }

    public List<ExpDetail> getExpDetail() {
        return expDetail;
    }

    public void setExpDetail(List<ExpDetail> expDetail) {
        this.expDetail = expDetail;
    }

    public boolean getIsUpGrade() {
        return isUpGrade;
    }

    public void setIsUpGrade(boolean upGrade) {
        isUpGrade = upGrade;
    }

    public String getPracticeExp() {
        return practiceExp;
    }

    public void setPracticeExp(String practiceExp) {
        this.practiceExp = practiceExp;
    }

    public String getExpContent() {
        return expContent;
    }

    public void setExpContent(String expContent) {
        this.expContent = expContent;
    }

    public String getResultDescriptor() {
		return resultDescriptor;
	}

	public void setResultDescriptor(String resultDescriptor) {
		this.resultDescriptor = resultDescriptor;
	}

	public String getClazzId() {
		return clazzId;
	}

	public void setClazzId(String clazzId) {
		this.clazzId = clazzId;
	}

	public String getPracticeId() {
		return practiceId;
	}

	public void setPracticeId(String practiceId) {
		this.practiceId = practiceId;
	}

	public List<RankList.Rank> getRanks() {
        return ranks;
    }

    public void setRanks(List<RankList.Rank> ranks) {
        this.ranks = ranks;
    }

    public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public List<QuestionResultsBean> getQuestionResults() {
		return questionResults;
	}

	public void setQuestionResults(List<QuestionResultsBean> questionResults) {
		this.questionResults = questionResults;
	}

	public static class QuestionResultsBean implements Parcelable, Serializable{
	    /**
	     * The values isCorrect compares against after it parses resultType.
	     */
	    public static final int RESULT_WRONG = 0;
	    public static final int RESULT_RIGHT = 1;
		
		private String parentQuetionId;
		private String questionResultId;
		private String questionId;
		private String num;
		/**
		 * resultType : 0错误 1正确
		 */
		private String resultType;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The write order here must match the read order in the Parcel constructor below,
            // because a Parcel has no field names; swapping any two lines on one side puts each
            // value into the wrong field.
            out.writeString(this.parentQuetionId);
            out.writeString(questionResultId);
            out.writeString(questionId);
            out.writeString(num);
            out.writeString(resultType);
        }
        /**
         * Android looks for a public static CREATOR to rebuild this type from a Parcel; it
         * delegates to the private constructor, and newArray only allocates slots full of nulls.
         */
        public static final Parcelable.Creator<QuestionResultsBean> CREATOR
                = new Parcelable.Creator<QuestionResultsBean>() {
            public QuestionResultsBean createFromParcel(Parcel in) {
                return new QuestionResultsBean(in);
            }
            public QuestionResultsBean[] newArray(int size) {
                return new QuestionResultsBean[size];
            }
        };

        /**
         * This is the only constructor, and it is private, so code outside this class cannot
         * create a bean with new; instances come through CREATOR or from the setters of an
         * existing one.
         */
        private QuestionResultsBean(Parcel in) {

            parentQuetionId = in.readString();
            questionResultId = in.readString();
            questionId = in.readString();
            num = in.readString();
            resultType = in.readString();
        }


        @Override
        public int describeContents() {
            // 0 means the flattened form carries no file descriptors, since only Strings are
            // written.
            return 0;
        }

        public boolean isCorrect(){
			// For example, "1" gives true, while "0" or "2" gives false; a null, empty or
			// non-numeric resultType makes parseInt throw NumberFormatException instead of
			// returning false.
			int type = Integer.parseInt(resultType);
			return type == RESULT_RIGHT;
		}

		public String getQuestionResultId() {
			return questionResultId;
		}

		public void setQuestionResultId(String questionResultId) {
			this.questionResultId = questionResultId;
		}

		public String getQuestionId() {
			return questionId;
		}

		public void setQuestionId(String questionId) {
			this.questionId = questionId;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getResultType() {
			return resultType;
		}

		public void setResultType(String resultType) {
			this.resultType = resultType;
		}

		public String getParentQuetionId() {
			return parentQuetionId;
		}

		public void setParentQuetionId(String parentQuetionId) {
			this.parentQuetionId = parentQuetionId;
		}
	}
}
