package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the counts, score and time of the test just ended, and opens its detailed review.
 */
public class ResultActivity extends Activity {

	private TextView totalText,
			answeredText,
			correctText,
			wrongText,
			notansweredText,
			scoreText,
			timetakenText;
	private Button moredetail_Button;

	/**
	 * The questions of the test just ended, in the order shown; MoreDetailActivity lists them.
	 */
	static List<Question> newQuestionData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		totalText = (TextView) findViewById(R.id.totalText);
		answeredText = (TextView) findViewById(R.id.answeredText);
		correctText = (TextView) findViewById(R.id.correctText);
		wrongText = (TextView) findViewById(R.id.wrongText);
		notansweredText = (TextView) findViewById(R.id.notansweredText);
		scoreText = (TextView) findViewById(R.id.scoreText);
		timetakenText = (TextView) findViewById(R.id.timetakenText);
		moredetail_Button = (Button) findViewById(R.id.moredetail_Button);

		// Without a limit, only the positions seen count; they run from 0 without a gap.
		int total;
		if (IndexActivity.maxQue > 0) {
			total = IndexActivity.maxQue;
		} else {
			total = MainActivity.viewQuestionData.size();
		}
		newQuestionData = new ArrayList<Question>(MainActivity.questionData.subList(0, total));

		int answered = 0;
		int correct = 0;
		for (Question obj : newQuestionData) {
			if (obj.getYouanswer() > 0) {
				answered++;
			}
			if (obj.getYouanswer() == obj.getCorrectans()) {
				correct++;
			}
		}
		int wrong = answered - correct;

		// A negMarks of N takes 1/N of a mark off for each wrong answer; 0 takes nothing off.
		double score = correct;
		if (IndexActivity.negMarks > 0) {
			score = correct - (double) wrong / IndexActivity.negMarks;
		}

		totalText.setText("Total questions : " + total);
		answeredText.setText("Answered : " + answered);
		correctText.setText("Correct : " + correct);
		wrongText.setText("Wrong : " + wrong);
		notansweredText.setText("Not answered : " + (total - answered));
		scoreText.setText("Score : " + new DecimalFormat("0.##").format(score));
		timetakenText.setText("Time taken : " + MainActivity.totalTimetaken);

		moredetail_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ResultActivity.this, MoreDetailActivity.class);
				startActivity(i);
			}
		});
	}
}
