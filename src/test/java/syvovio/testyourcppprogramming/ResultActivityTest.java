/*
 * Plays a 10-question, 5-minute test with three answers and checks the result screen's counts,
 * score and time for negative marking of 2, 4 and none. It also checks the review list's row
 * states and colours, and an unlimited test where only the questions seen count. ResultActivity
 * scores from MainActivity's static questionData and reads the time from totalTimetaken.
 */
package syvovio.testyourcppprogramming;

import static org.junit.Assert.assertEquals;
import static syvovio.testyourcppprogramming.Flow.LETTERS;
import static syvovio.testyourcppprogramming.Flow.background;
import static syvovio.testyourcppprogramming.Flow.choose;
import static syvovio.testyourcppprogramming.Flow.click;
import static syvovio.testyourcppprogramming.Flow.text;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /** Ten questions: the first right, the second wrong, the third right, the fourth seen only. */
    private static ResultActivity playTenQuestions(int marksId) {
        // marksId picks the negative marking; the question and time choices stay fixed.
        MainActivity test = Flow.startTest(R.id.que_10_RadioButton, R.id.min_05_RadioButton, marksId);
        choose(test, 0, true);
        click(test, R.id.next_imagebutton);
        choose(test, 1, false);
        click(test, R.id.next_imagebutton);
        choose(test, 2, true);
        click(test, R.id.next_imagebutton);
        // Thirty seconds pass so that the time taken reads in the 00:3x range.
        Flow.waitFor(Duration.ofSeconds(30));
        click(test, R.id.end_Button);
        return Flow.opened(test, ResultActivity.class);
    }

    /**
     * Compares the first six result lines in order and leaves out the time, which varies.
     */
    private static void assertResult(ResultActivity result, String... lines) {
        int[] ids = {R.id.totalText, R.id.answeredText, R.id.correctText, R.id.wrongText,
                R.id.notansweredText, R.id.scoreText};
        View screen = result.getWindow().getDecorView();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(lines[i], text(screen, ids[i]));
        }
    }

    @Test
    public void resultShowsCountsScoreAndTime() {
        ResultActivity result = playTenQuestions(R.id.marks_2_RadioButton);
        // With negMarks 2, the score is 2 correct minus 1 wrong / 2 = 1.5.
        assertResult(result, "Total questions : 10", "Answered : 3", "Correct : 2", "Wrong : 1",
                "Not answered : 7", "Score : 1.5");
        assertEquals("Time taken : " + MainActivity.totalTimetaken,
                text(result.getWindow().getDecorView(), R.id.timetakenText));
        // Fixing the first four characters holds the time to 30 to 39 seconds.
        assertEquals("00:3", MainActivity.totalTimetaken.substring(0, 4));
    }

    @Test
    public void reviewMarksEachQuestion() {
        ResultActivity result = playTenQuestions(R.id.marks_4_RadioButton);
        click(result, R.id.moredetail_Button);
        MoreDetailActivity review = Flow.opened(result, MoreDetailActivity.class);
        ListView list = (ListView) review.findViewById(R.id.listView1);
        ListAdapter rows = list.getAdapter();
        assertEquals(10, rows.getCount());
        // The fourth question was seen and the fifth never; both read Not Answered.
        String[] states = {"Correct", "Wrong", "Correct", "Not Answered", "Not Answered"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(rows.getView(i, null, list), R.id.yourAnsText));
        }

        View wrongRow = rows.getView(1, null, list);
        Question second = ResultActivity.newQuestionData.get(1);
        // In the wrong row, the picked letter is coloured wrong and the right one correct.
        assertEquals(R.drawable.option_abcd_wrong, background(wrongRow, LETTERS[second.getYouanswer() - 1]));
        assertEquals(R.drawable.option_abcd_correct, background(wrongRow, LETTERS[second.getCorrectans() - 1]));
    }

    @Test
    public void noMarksComeOffWithoutNegativeMarking() {
        // negMarks 0 skips the deduction, so the score is the plain count 2, and "0.##" prints no
        // decimals.
        ResultActivity result = playTenQuestions(R.id.marks_0_RadioButton);
        assertResult(result, "Total questions : 10", "Answered : 3", "Correct : 2", "Wrong : 1",
                "Not answered : 7", "Score : 2");
    }

    @Test
    public void unlimitedTestCountsOnlyTheQuestionsSeen() {
        // Positions 0 to 2 are seen, so the total is 3; one wrong with negMarks 4 gives 1 - 1/4 =
        // 0.75.
        MainActivity test = Flow.startTest(R.id.que_unlimited_RadioButton, R.id.marks_4_RadioButton);
        choose(test, 0, true);
        click(test, R.id.next_imagebutton);
        choose(test, 1, false);
        click(test, R.id.next_imagebutton);
        // End is clicked on the third question without answering it.
        click(test, R.id.end_Button);
        assertResult(Flow.opened(test, ResultActivity.class), "Total questions : 3", "Answered : 2",
                "Correct : 1", "Wrong : 1", "Not answered : 1", "Score : 0.75");
    }
}
