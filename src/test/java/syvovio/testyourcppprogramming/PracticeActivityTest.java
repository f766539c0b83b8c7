package syvovio.testyourcppprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static syvovio.testyourcppprogramming.Flow.LETTERS;
import static syvovio.testyourcppprogramming.Flow.OPTIONS;
import static syvovio.testyourcppprogramming.Flow.background;
import static syvovio.testyourcppprogramming.Flow.click;
import static syvovio.testyourcppprogramming.Flow.text;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    private static PracticeActivity openPractice() {
        IndexActivity index = Flow.startApp();
        click(index, R.id.practice_Button);
        return Flow.opened(index, PracticeActivity.class);
    }

    /**
     * Finds the right option by its background, so it only works once the answer is revealed; it
     * returns 1 to 4 or fails.
     */
    private static int correctOption(PracticeActivity practice) {
        for (int i = 0; i < 4; i++) {
            if (background(practice.getWindow().getDecorView(), LETTERS[i]) == R.drawable.option_abcd_correct) {
                return i + 1;
            }
        }
        throw new AssertionError("no option is marked correct");
    }

    @Test
    public void wrongTapMarksBothOptionsThenNextShowsAFreshQuestion() {
        PracticeActivity practice = openPractice();
        View screen = practice.getWindow().getDecorView();
        View description = practice.findViewById(R.id.ansDescriptionLayout);
        assertEquals(View.GONE, description.getVisibility());

        click(practice, R.id.showAnsButton);
        // The right option is read from the screen's colours, not from any question data.
        int right = correctOption(practice);
        assertEquals(View.VISIBLE, description.getVisibility());
        // Next and Prev bring the first question back unanswered.
        click(practice, R.id.next_imagebutton);
        click(practice, R.id.pre_imagebutton);
        assertTrue(text(screen, R.id.queText).startsWith("Q 1 : "));
        assertEquals(View.GONE, description.getVisibility());

        // right % 4 + 1 picks the next option, wrapping 4 to 1, so it is always a wrong one.
        int wrong = right % 4 + 1;
        click(practice, OPTIONS[wrong - 1]);
        assertEquals(R.drawable.option_abcd_wrong, background(screen, LETTERS[wrong - 1]));
        assertEquals(R.drawable.optionlayout_wrong, background(screen, OPTIONS[wrong - 1]));
        assertEquals(right, correctOption(practice));
        assertEquals(View.VISIBLE, description.getVisibility());
        // The description must hold text beyond its label.
        assertTrue(text(screen, R.id.ansdescriptionText).length() > "Description :- ".length());
        for (int i = 0; i < 4; i++) {
            assertFalse(practice.findViewById(OPTIONS[i]).isClickable());
            assertFalse(practice.findViewById(LETTERS[i]).isClickable());
        }
        assertFalse(practice.findViewById(R.id.showAnsButton).isClickable());

        // Next must reset colours, clickability and the description for question 2.
        click(practice, R.id.next_imagebutton);
        assertTrue(text(screen, R.id.queText).startsWith("Q 2 : "));
        assertEquals(View.GONE, description.getVisibility());
        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.option_abcd_bg, background(screen, LETTERS[i]));
            assertTrue(practice.findViewById(OPTIONS[i]).isClickable());
        }
        assertTrue(practice.findViewById(R.id.showAnsButton).isClickable());
    }

    @Test
    public void prevAndNextHideAtTheEndsAndTheInterstitialShowsOnTheEleventh() throws Exception {
        PracticeActivity practice = openPractice();
        Field field = PracticeActivity.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(practice);
        View prev = practice.findViewById(R.id.pre_imagebutton);
        View next = practice.findViewById(R.id.next_imagebutton);
        assertEquals(View.INVISIBLE, prev.getVisibility());

        int position = 0;
        while (next.getVisibility() == View.VISIBLE) {
            click(practice, R.id.next_imagebutton);
            position++;
            assertEquals(View.VISIBLE, prev.getVisibility());
            // Loaded on the second question, shown on the eleventh, loaded again on the twelfth.
            assertEquals("at position " + position, position % 10 != 0, interstitial.isLoaded());
        }
        // At least 11 clicks make sure the show on the eleventh question (position 10) and the
        // reload on the twelfth were both checked.
        assertTrue(position >= 11);
    }

    @Test
    public void aSystemDestroyCallsThroughToSuperOnDestroy() {
        IndexActivity index = Flow.startApp();
        click(index, R.id.practice_Button);
        // Pausing and stopping first brings the screen to the state from which the system destroys
        // it.
        ActivityController<PracticeActivity> controller =
                Flow.openedController(index, PracticeActivity.class).pause().stop();
        // Android's ActivityThread clears mCalled before onDestroy and throws when it is still false.
        ReflectionHelpers.setField(Activity.class, controller.get(), "mCalled", false);
        controller.destroy();
        // Activity.onDestroy sets mCalled, so true here shows that the call chain reached it.
        assertTrue(ReflectionHelpers.getField(controller.get(), "mCalled"));
    }
}
