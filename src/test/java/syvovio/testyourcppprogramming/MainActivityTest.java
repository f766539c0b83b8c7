/*
 * Drives a running test through MainActivity: answering, clearing, review marks, moving with Next,
 * Prev and the question grid, and ending by button, by timeout or by Back. Each check reads
 * MainActivity's static questionData or totalTimetaken after the clicks that set it. openGrid and
 * seconds help with the grid popup and the mm:ss timer text.
 */
package syvovio.testyourcppprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvovio.testyourcppprogramming.Flow.LETTERS;
import static syvovio.testyourcppprogramming.Flow.background;
import static syvovio.testyourcppprogramming.Flow.choose;
import static syvovio.testyourcppprogramming.Flow.click;
import static syvovio.testyourcppprogramming.Flow.text;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper after the click so posted work runs before the latest popup is looked
     * up.
     */
    private static GridView openGrid(MainActivity test) {
        click(test, R.id.gotoquestion_Button);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (GridView) popup.getContentView().findViewById(R.id.gridView);
    }

    /**
     * Reads "mm:ss" as seconds: characters 0 to 1 are minutes and everything after the colon is
     * seconds, so "04:57" gives 4*60+57 = 297.
     */
    private static int seconds(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    @Test
    public void answerClearMarkGoToAndEnd() {
        MainActivity test = Flow.startTest(R.id.que_10_RadioButton, R.id.min_05_RadioButton);
        View screen = test.getWindow().getDecorView();
        // Three seconds into a 5-minute (300 s) test, the timer must read below 300, so it counts
        // down.
        Flow.waitFor(Duration.ofSeconds(3));
        assertTrue(seconds(text(screen, R.id.timerText)) < 300);

        choose(test, 0, true);
        int answer = MainActivity.questionData.get(0).getCorrectans();
        assertEquals(answer, MainActivity.questionData.get(0).getYouanswer());
        assertEquals(R.drawable.option_abcd_hover, background(screen, LETTERS[answer - 1]));
        click(test, R.id.markforreviewCheckBox);

        click(test, R.id.next_imagebutton);
        // With false, choose taps correct % 4 + 1, which always differs from the right option.
        choose(test, 1, false);
        click(test, R.id.clearAnsButton);
        assertEquals(0, MainActivity.questionData.get(1).getYouanswer());
        for (int letter : LETTERS) {
            assertEquals(R.drawable.option_abcd_bg, background(screen, letter));
        }
        click(test, R.id.next_imagebutton);
        // The third question is marked for review but never answered.
        click(test, R.id.markforreviewCheckBox);

        // Going back shows the first answer and its mark again.
        click(test, R.id.pre_imagebutton);
        assertFalse(((CheckBox) test.findViewById(R.id.markforreviewCheckBox)).isChecked());
        click(test, R.id.pre_imagebutton);
        assertTrue(((CheckBox) test.findViewById(R.id.markforreviewCheckBox)).isChecked());
        assertEquals(R.drawable.option_abcd_hover, background(screen, LETTERS[answer - 1]));

        GridView grid = openGrid(test);
        assertEquals(10, grid.getCount());
        // Cells 1 to 4 in order: answered and marked, seen but cleared, marked without an answer,
        // never visited.
        int[] states = {R.drawable.review2, R.drawable.notanswered, R.drawable.review1, R.drawable.notvisited};
        for (int i = 0; i < states.length; i++) {
            assertEquals("cell " + (i + 1), states[i], background(grid.getChildAt(i), R.id.num_Text));
        }
        // Position 6 is the seventh question.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        assertTrue(text(screen, R.id.queText).startsWith("Q 7 : "));

        Flow.waitFor(Duration.ofSeconds(60));
        int left = seconds(text(screen, R.id.timerText));
        click(test, R.id.end_Button);
        Flow.opened(test, ResultActivity.class);
        assertTrue(test.isFinishing());
        // Time taken must equal 300 minus the seconds left, and at least 3 + 60 = 63 seconds have
        // gone by.
        assertEquals(300 - left, seconds(MainActivity.totalTimetaken));
        assertTrue(seconds(MainActivity.totalTimetaken) >= 63);
    }

    @Test
    public void timeRunningOutOpensTheResultWithTheWholeTime() {
        MainActivity test = Flow.startTest(R.id.que_20_RadioButton, R.id.min_10_RadioButton);
        // One second past the 10 minutes lets the timer run out, so the time taken is the whole
        // 10:00.
        Flow.waitFor(Duration.ofMinutes(10).plusSeconds(1));
        Flow.opened(test, ResultActivity.class);
        assertEquals("10:00", MainActivity.totalTimetaken);
    }

    @Test
    public void backLeavesWithoutAResult() {
        MainActivity test = Flow.startTest(R.id.que_10_RadioButton, R.id.min_05_RadioButton);
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(test.isFinishing());
        // Waiting past the 5-minute limit checks that the timer no longer opens a result after
        // Back.
        Flow.waitFor(Duration.ofMinutes(6));
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void nextStopsAtTheChosenCount() {
        // Only the count is chosen here; Next must hide on the 50th question, so the loop counts
        // exactly 50 shown.
        MainActivity test = Flow.startTest(R.id.que_50_RadioButton);
        View next = test.findViewById(R.id.next_imagebutton);
        int shown = 1;
        while (next.getVisibility() == View.VISIBLE) {
            click(test, R.id.next_imagebutton);
            shown++;
        }
        assertEquals(50, shown);
        assertTrue(text(test.getWindow().getDecorView(), R.id.queText).startsWith("Q 50 : "));
    }

    @Test
    public void unlimitedGridListsOnlyTheQuestionsSeen() {
        MainActivity test = Flow.startTest(R.id.que_unlimited_RadioButton);
        click(test, R.id.next_imagebutton);
        click(test, R.id.next_imagebutton);
        click(test, R.id.pre_imagebutton);
        // Going back does not shrink the grid: positions 0 to 2 were seen, so it lists 3.
        assertEquals(3, openGrid(test).getCount());
    }
}
