package syvovio.testyourcppprogramming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void testButtonTakesTheChoicesAndOpensTheTest() {
        IndexActivity activity = Flow.startApp();
        ((RadioButton) activity.findViewById(R.id.que_20_RadioButton)).performClick();
        ((RadioButton) activity.findViewById(R.id.min_10_RadioButton)).performClick();
        ((RadioButton) activity.findViewById(R.id.marks_2_RadioButton)).performClick();

        activity.findViewById(R.id.test_Button).performClick();

        assertEquals(20, IndexActivity.maxQue);
        assertEquals(10, IndexActivity.maxTime);
        assertEquals(2, IndexActivity.negMarks);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.practice_Button).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), started.getComponent().getClassName());
    }
}
