package syvovio.testyourcppprogramming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Walks the app's screens the way a user does: each screen is opened by the one before it. */
final class Flow {
    static final int[] LETTERS = {R.id.aText, R.id.bText, R.id.cText, R.id.dText};
    static final int[] OPTIONS = {R.id.aOptionText, R.id.bOptionText, R.id.cOptionText, R.id.dOptionText};

    private Flow() {
    }

    static IndexActivity startApp() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** Clicks the given start-screen choices, then Test, and returns the test screen it opens. */
    static MainActivity startTest(int... choiceIds) {
        IndexActivity index = startApp();
        for (int id : choiceIds) {
            index.findViewById(id).performClick();
        }
        index.findViewById(R.id.test_Button).performClick();
        return opened(index, MainActivity.class);
    }

    /** The screen that {@code from} started last, which must be of the given type. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        return openedController(from, type).get();
    }

    /** As {@link #opened}, with the controller that drives the screen's later lifecycle. */
    static <T extends Activity> ActivityController<T> openedController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps option {@code number} (1 to 4) of the question at {@code position}, right or not. */
    static void choose(MainActivity test, int position, boolean right) {
        int correct = MainActivity.questionData.get(position).getCorrectans();
        int number = right ? correct : correct % 4 + 1;
        test.findViewById(OPTIONS[number - 1]).performClick();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int background(View root, int id) {
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static void waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
