/*
 * Checks that the start screen's radio choices reach IndexActivity's static fields and that Test
 * and Practice each open their screen.
 */
package syvovio.testyourcppprogramming;

import static org.junit.Assert.assertEquals;
import static syvovio.testyourcppprogramming.Flow.click;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void testButtonTakesTheChoicesAndOpensTheTest() {
        IndexActivity activity = Flow.startApp();
        click(activity, R.id.que_20_RadioButton);
        click(activity, R.id.min_10_RadioButton);
        click(activity, R.id.marks_2_RadioButton);

        click(activity, R.id.test_Button);

        assertEquals(20, IndexActivity.maxQue);
        assertEquals(10, IndexActivity.maxTime);
        assertEquals(2, IndexActivity.negMarks);
        Flow.opened(activity, MainActivity.class);

        // The same start screen is reused: Flow.opened takes the next started screen, so the
        // practice screen is found after the test screen was already taken.
        click(activity, R.id.practice_Button);
        Flow.opened(activity, PracticeActivity.class);
    }
}
