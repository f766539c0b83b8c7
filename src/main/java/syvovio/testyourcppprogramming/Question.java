/*
 * Plain data holder for one multiple-choice question: its text, four options, the number of the
 * right option, an explanation, and the state of a test in progress. Setters fill it and getters
 * read it back, with no checks on any value. ResultActivity counts a question as answered when
 * youanswer is above 0 and as correct when youanswer equals correctans. Flow and the tests map
 * these 1-based numbers to option views.
 */
package syvovio.testyourcppprogramming;

/**
 * One multiple-choice question as read from a question bank, with the answer chosen for it
 * (-1 not shown yet, 0 shown but unanswered, 1 to 4 an option) and its review mark.
 */
public class Question {
	/**
	 * Can be set, but this class has no getter for it.
	 */
	private int id;
	private String que;
	private String option1;
	private String option2;
	private String option3;
	private String option4;
	/**
	 * Compared directly with youanswer, so both must use the same option numbering.
	 */
	private int correctans;
	private String ansdescription;
	/**
	 * Only values above 0 count as answered, so -1 and 0 both end up under not answered.
	 */
	private int youanswer;
	private boolean marksforreview;

	public void setId(int id) {
		this.id = id;
	}

	public String getQue() {
		return que;
	}

	public void setQue(String que) {
		this.que = que;
	}

	public String getOption1() {
		return option1;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public String getOption3() {
		return option3;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public String getOption4() {
		return option4;
	}

	public void setOption4(String option4) {
		this.option4 = option4;
	}

	public int getCorrectans() {
		return correctans;
	}

	public void setCorrectans(int correctans) {
		this.correctans = correctans;
	}

	public String getAnsdescription() {
		return ansdescription;
	}

	public void setAnsdescription(String ansdescription) {
		this.ansdescription = ansdescription;
	}

	public int getYouanswer() {
		return youanswer;
	}

	public void setYouanswer(int youanswer) {
		this.youanswer = youanswer;
	}

	public boolean isMarksforreview() {
		return marksforreview;
	}

	public void setMarksforreview(boolean marksforreview) {
		this.marksforreview = marksforreview;
	}
}
