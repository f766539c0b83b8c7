/*
 * Lets the user pick a question limit, a time limit in minutes and a negative-marking value from
 * three radio groups, then opens either a test screen or a practice screen. onCreate binds the
 * views, checks one default per group, wires the two buttons and loads a banner ad. The test
 * button turns the checked buttons into numbers through three getter methods and writes them into
 * static fields before starting MainActivity, so those fields hold the last chosen settings. The
 * practice button starts PracticeActivity without touching those fields.
 */
package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public class IndexActivity extends Activity {
    private RadioGroup maxQue_RadioGroup, maxTime_RadioGroup, negQue_RadioGroup;
    private RadioButton que_10_RadioButton, que_20_RadioButton, que_50_RadioButton, que_unlimited_RadioButton, min_05_RadioButton,
            min_10_RadioButton,
            min_20_RadioButton,
            min_30_RadioButton,
            marks_5_RadioButton,
            marks_4_RadioButton,
            marks_3_RadioButton,
            marks_2_RadioButton,
            marks_1_RadioButton,
            marks_0_RadioButton;
    private Button practice_Button, test_Button;
    /**
     * Static so other classes can read them without Intent extras; in this class they are written
     * only by the test button's handler, and until it first runs they hold Java's default 0.
     */
    static int maxQue, maxTime, negMarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        //find ID
        maxQue_RadioGroup = (RadioGroup) findViewById(R.id.maxQue_RadioGroup);
        que_10_RadioButton = (RadioButton) findViewById(R.id.que_10_RadioButton);
        que_20_RadioButton = (RadioButton) findViewById(R.id.que_20_RadioButton);
        que_50_RadioButton = (RadioButton) findViewById(R.id.que_50_RadioButton);
        que_unlimited_RadioButton = (RadioButton) findViewById(R.id.que_unlimited_RadioButton);

        maxTime_RadioGroup = (RadioGroup) findViewById(R.id.maxTime_RadioGroup);
        min_05_RadioButton = (RadioButton) findViewById(R.id.min_05_RadioButton);
        min_10_RadioButton = (RadioButton) findViewById(R.id.min_10_RadioButton);
        min_20_RadioButton = (RadioButton) findViewById(R.id.min_20_RadioButton);
        min_30_RadioButton = (RadioButton) findViewById(R.id.min_30_RadioButton);


        negQue_RadioGroup = (RadioGroup) findViewById(R.id.negQue_RadioGroup);
        marks_5_RadioButton = (RadioButton) findViewById(R.id.marks_5_RadioButton);
        marks_4_RadioButton = (RadioButton) findViewById(R.id.marks_4_RadioButton);
        marks_3_RadioButton = (RadioButton) findViewById(R.id.marks_3_RadioButton);
        marks_2_RadioButton = (RadioButton) findViewById(R.id.marks_2_RadioButton);
        marks_1_RadioButton = (RadioButton) findViewById(R.id.marks_1_RadioButton);
        marks_0_RadioButton = (RadioButton) findViewById(R.id.marks_0_RadioButton);

        practice_Button = (Button) findViewById(R.id.practice_Button);
        test_Button = (Button) findViewById(R.id.test_Button);

        //set default
        que_unlimited_RadioButton.setChecked(true);
        min_05_RadioButton.setChecked(true);
        marks_4_RadioButton.setChecked(true);

        // Runs after every findViewById call, because the listeners call getters that read the
        // button fields.
        buttonClickAction();

        Bundle extras = new Bundle();
        // Colour values are six hex digits with no leading '#', passed to AdMob as network extras.
        extras.putString("color_bg", "DF0174"); // Changing background color of Ads
        extras.putString("color_text", "FFFFFF"); // Changing text color of Ads
        AdMobExtras adMobExtras = new AdMobExtras(extras);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The emulator is registered as a test device so it receives test ads rather than live
        // ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID")
                .addNetworkExtras(adMobExtras).build();
        adView.loadAd(adRequest);
    }


    /**
     * Each check may overwrite the previous value, but a RadioGroup keeps one button checked, so
     * one branch wins; for example, checking 50 returns 50. The unlimited choice returns 0.
     */
    private int getMaxQueVal() {
        int returnval = 0;
        if (que_10_RadioButton.isChecked()) {
            returnval = 10;
        }
        if (que_20_RadioButton.isChecked()) {
            returnval = 20;
        }
        if (que_50_RadioButton.isChecked()) {
            returnval = 50;
        }
        if (que_unlimited_RadioButton.isChecked()) {
            returnval = 0;
        }

        return returnval;
    }

    /**
     * Returns the time limit in minutes and starts at 5, so if no button in the group reads as
     * checked, it returns 5.
     */
    private int getMaxTimeVal() {
        int returnval = 5;
        if (min_05_RadioButton.isChecked()) {
            returnval = 5;
        }
        if (min_10_RadioButton.isChecked()) {
            returnval = 10;
        }
        if (min_20_RadioButton.isChecked()) {
            returnval = 20;
        }
        if (min_30_RadioButton.isChecked()) {
            returnval = 30;
        }
        return returnval;
    }

    /**
     * Returns a mark value from 0 to 5, starting at 4 to match the default; for example, checking
     * marks_3 returns 3.
     */
    private int getNegMarksVal() {
        int returnval = 4;
        if (marks_5_RadioButton.isChecked()) {
            returnval = 5;
        }
        if (marks_4_RadioButton.isChecked()) {
            returnval = 4;
        }
        if (marks_3_RadioButton.isChecked()) {
            returnval = 3;
        }
        if (marks_2_RadioButton.isChecked()) {
            returnval = 2;
        }
        if (marks_1_RadioButton.isChecked()) {
            returnval = 1;
        }
        if (marks_0_RadioButton.isChecked()) {
            returnval = 0;
        }
        return returnval;
    }

    private void buttonClickAction() {
        test_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read at click time, not in onCreate, so the latest selection is
                // used, and they are stored before startActivity runs.
                maxQue = getMaxQueVal();
                maxTime = getMaxTimeVal();
                negMarks = getNegMarksVal();
                Intent i = new Intent(IndexActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

        practice_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(IndexActivity.this, PracticeActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu is inflated, but returning false means it is not shown.
        return false;
    }
}
