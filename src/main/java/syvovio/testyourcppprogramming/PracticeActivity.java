/*
 * Runs a practice quiz that shows one question at a time, read from an XML resource. onCreate
 * parses the questions with loadXml, shuffles them, binds the views, shows the first question with
 * loadQuestion and wires every listener in addClickEvent. currentPos is the single shared cursor:
 * the navigation buttons move it and every handler reads it. Picking an option or pressing the
 * show-answer button reveals the description, highlights the correct choice and any wrong pick,
 * and disables further clicks until loadQuestion turns them back on. Banner and interstitial ads
 * are requested through the Google Mobile Ads classes, and the interstitial is loaded and shown on
 * a cycle driven by forward navigation.
 */
package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PracticeActivity extends Activity {
    private TextView queText, aOptionText, bOptionText, cOptionText,
            dOptionText, ansdescriptionText;
    private TextView aText, bText, cText, dText;
    private ImageButton pre_imagebutton, next_imagebutton;
    /**
     * Number of parsed questions; loadQuestion uses it to hide the Next button at the last index.
     */
    int maxData;
    /**
     * Parse state used by loadXml, kept in fields rather than locals.
     */
    private String nodeValue;
    private int eventType;
    private XmlResourceParser myXml;
    private Button showAnsButton;
    private LinearLayout ansDescriptionLayout;
    private ScrollView scrollview_vertical;

    private List<Question> questionData;

    // Variable
    final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private InterstitialAd interstitial;
    /**
     * Cycle length, in questions advanced, that forAddisplay uses to time interstitial loads and
     * displays.
     */
    private int adDisplayAfter = 10;

    /**
     * Index into questionData of the question on screen. It starts at 0 and changes only in the
     * Previous and Next handlers.
     */
    private int currentPos = 0;
    boolean isback = false;
    boolean isLoadedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isLoadedOnce) {
            setContentView(R.layout.activity_practice);


            questionData = loadXml();
            // Shuffling happens once per creation, so question order and numbering differ between
            // sessions.
            Collections.shuffle(questionData);
            maxData = questionData.size();

            // init view variable
            scrollview_vertical = (ScrollView) findViewById(R.id.scrollview_vertical);
            ansDescriptionLayout = (LinearLayout) findViewById(R.id.ansDescriptionLayout);
            pre_imagebutton = (ImageButton) findViewById(R.id.pre_imagebutton);
            next_imagebutton = (ImageButton) findViewById(R.id.next_imagebutton);
            queText = (TextView) findViewById(R.id.queText);
            aText = (TextView) findViewById(R.id.aText);
            aOptionText = (TextView) findViewById(R.id.aOptionText);
            bText = (TextView) findViewById(R.id.bText);
            bOptionText = (TextView) findViewById(R.id.bOptionText);
            cText = (TextView) findViewById(R.id.cText);
            cOptionText = (TextView) findViewById(R.id.cOptionText);
            dText = (TextView) findViewById(R.id.dText);
            dOptionText = (TextView) findViewById(R.id.dOptionText);
            ansdescriptionText = (TextView) findViewById(R.id.ansdescriptionText);
            showAnsButton = (Button) findViewById(R.id.showAnsButton);

            // Views must be bound before these two calls, which use the fields without null
            // checks. loadQuestion needs at least one parsed question, because it calls
            // get(currentPos) with currentPos at 0.
            loadQuestion();
            addClickEvent();

            // Admob Load
            Bundle extras = new Bundle();
            extras.putString("color_bg", "DF0174"); // Background color in hex
            extras.putString("color_text", "FFFFFF"); // Text color in hex
            AdMobExtras adMobExtras = new AdMobExtras(extras);

            // Look up the AdView as a resource and load a request.
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtras(adMobExtras).build();
            // The banner gets its request at once. The interstitial below is only configured here;
            // its first request comes from forAddisplay.
            adView.loadAd(adRequest);


            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(MY_AD_UNIT_ID);
        }
    }


    /**
     * Requests a fresh interstitial with the same extras as the banner. The result arrives
     * asynchronously, so displayInterstitial may find it not yet loaded.
     */
    public void loadAds() {
        // Request an ad
        Bundle extras = new Bundle();
        extras.putString("color_bg", "DF0174"); // Background color in hex
        extras.putString("color_text", "FFFFFF"); // Text color in hex
        AdMobExtras adMobExtras = new AdMobExtras(extras);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtras(adMobExtras).build();
        interstitial.loadAd(adRequest);
    }

    public void displayInterstitial() {
        // Shows nothing if the requested ad has not finished loading, so a slow load just skips
        // that display point.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void forAddisplay() {
        // Called after each Next press with the new position. Example with a cycle of 10: reaching
        // position 1, 11 or 21 requests an ad, and reaching 10, 20 or 30 shows it if it has
        // loaded, which gives nine moves for the load to finish.
        if (currentPos % adDisplayAfter == 1) {
            loadAds();
        }
        if (currentPos % adDisplayAfter == 0) {
            displayInterstitial();
        }
    }

    /**
     * Values outside 1 to 4 fall to default and leave every background unchanged.
     */
    private void setABCDback_correct(int correctans) {
        switch (correctans) {
            case 1:
                aText.setBackgroundResource(R.drawable.option_abcd_correct);
                aOptionText
                        .setBackgroundResource(R.drawable.optionlayout_correct);
                break;
            case 2:
                bText.setBackgroundResource(R.drawable.option_abcd_correct);
                bOptionText
                        .setBackgroundResource(R.drawable.optionlayout_correct);
                break;
            case 3:
                cText.setBackgroundResource(R.drawable.option_abcd_correct);
                cOptionText
                        .setBackgroundResource(R.drawable.optionlayout_correct);
                break;
            case 4:
                dText.setBackgroundResource(R.drawable.option_abcd_correct);
                dOptionText
                        .setBackgroundResource(R.drawable.optionlayout_correct);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as setABCDback_correct but with the wrong drawables; callers clear backgrounds
     * first, so only the chosen option stays marked.
     */
    private void setABCDback_wrong(int wrongans) {
        switch (wrongans) {
            case 1:
                aText.setBackgroundResource(R.drawable.option_abcd_wrong);
                aOptionText.setBackgroundResource(R.drawable.optionlayout_wrong);
                break;
            case 2:
                bText.setBackgroundResource(R.drawable.option_abcd_wrong);
                bOptionText.setBackgroundResource(R.drawable.optionlayout_wrong);
                break;
            case 3:
                cText.setBackgroundResource(R.drawable.option_abcd_wrong);
                cOptionText.setBackgroundResource(R.drawable.optionlayout_wrong);
                break;
            case 4:
                dText.setBackgroundResource(R.drawable.option_abcd_wrong);
                dOptionText.setBackgroundResource(R.drawable.optionlayout_wrong);
                break;
            default:
                break;
        }
    }

    /**
     * Each choice responds to clicks on both its letter box and its option text, so both are
     * toggled together, along with the show-answer button.
     */
    private void setClickable() {
        aOptionText.setClickable(true);
        aText.setClickable(true);
        bOptionText.setClickable(true);
        bText.setClickable(true);
        cOptionText.setClickable(true);
        cText.setClickable(true);
        dOptionText.setClickable(true);
        dText.setClickable(true);
        showAnsButton.setClickable(true);
    }


    /**
     * Locks the question once it is answered or revealed, so a second pick cannot change the
     * highlighting; loadQuestion undoes this for the next question.
     */
    private void removeClickable() {
        aOptionText.setClickable(false);
        aText.setClickable(false);
        bOptionText.setClickable(false);
        bText.setClickable(false);
        cOptionText.setClickable(false);
        cText.setClickable(false);
        dOptionText.setClickable(false);
        dText.setClickable(false);
        showAnsButton.setClickable(false);
    }

    private void loadQuestion() {

        // Clears the previous question's highlights and re-enables clicks before the new text is
        // shown.
        removeABCDback();
        setClickable();

        Question obj = questionData.get(currentPos);
        queText.setText("Q " + (currentPos + 1) + " : " + obj.getQue());
        queText.startAnimation(selectanimation(4));
        aOptionText.setText("" + obj.getOption1());
        aOptionText.startAnimation(selectanimation(4));
        bOptionText.setText("" + obj.getOption2());
        bOptionText.startAnimation(selectanimation(4));
        cOptionText.setText("" + obj.getOption3());
        cOptionText.startAnimation(selectanimation(4));
        dOptionText.setText("" + obj.getOption4());
        dOptionText.startAnimation(selectanimation(4));

        ansdescriptionText.setText("Description :- " + obj.getAnsdescription());
        // The description is filled in now but stays hidden until an option is picked or the
        // show-answer button is pressed.
        ansDescriptionLayout.setVisibility(View.GONE);

        next_imagebutton.setVisibility(View.VISIBLE);
        pre_imagebutton.setVisibility(View.VISIBLE);
        // Previous is hidden at index 0 and Next at the last index. Example: with 5 questions,
        // currentPos 4 is greater than 3, so Next is hidden; with one question both buttons are
        // hidden.
        if (currentPos < 1)
            pre_imagebutton.setVisibility(View.INVISIBLE);
        if (currentPos > (maxData - 2))
            next_imagebutton.setVisibility(View.INVISIBLE);
    }

    private void addClickEvent() {
        // Reveals the answer without judging a pick: backgrounds are cleared first, so only the
        // correct option ends up highlighted.
        showAnsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ansDescriptionLayout.setVisibility(View.VISIBLE);
                removeClickable();
                removeABCDback();
                Question obj = questionData.get(currentPos);
                setABCDback_correct(obj.getCorrectans());
            }
        });
        pre_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Relies on loadQuestion hiding this button at index 0, which keeps currentPos
                // from going below 0.
                currentPos--;
                loadQuestion();
                // Scrolls back to the top so that a long earlier question does not leave the new
                // one partly off screen.
                scrollview_vertical.scrollTo(0, 0);
            }
        });
        next_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Relies in the same way on Next being hidden at the last index to stay within the
                // list; the ad check then runs with the position already advanced.
                currentPos++;
                loadQuestion();
                scrollview_vertical.scrollTo(0, 0);
                // For Interstitial Display
                forAddisplay();
            }
        });
        // Each choice maps to its 1-based option number, which matches the correctans values read
        // from XML; the letter box and the text of a choice share the same number.
        aOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(1);
            }
        });
        aText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(1);
            }
        });
        bOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(2);
            }
        });
        bText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(2);
            }
        });
        cOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(3);
            }
        });
        cText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(3);
            }
        });
        dOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(4);
            }
        });
        dText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                optionClickAction(4);
            }
        });
    }

    private void optionClickAction(int ans) {
        // Wipes any earlier highlight, marks the pick wrong only if it differs from correctans,
        // then marks the correct option last so it is always visible. Example: picking 2 when
        // correctans is 4 colors B wrong and D correct; picking 4 colors only D.
        removeABCDback();
        Question obj = questionData.get(currentPos);
        if (obj.getCorrectans() != ans)
            setABCDback_wrong(ans);

        setABCDback_correct(obj.getCorrectans());
        ansDescriptionLayout.setVisibility(View.VISIBLE);
        removeClickable();
    }

    private void removeABCDback() {
        aText.setBackgroundResource(R.drawable.option_abcd_bg);
        aOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
        bText.setBackgroundResource(R.drawable.option_abcd_bg);
        bOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
        cText.setBackgroundResource(R.drawable.option_abcd_bg);
        cOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
        dText.setBackgroundResource(R.drawable.option_abcd_bg);
        dOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
    }

    private List<Question> loadXml() {
        // Builds questions by collecting element texts into the local holders and saving a
        // Question whenever all of them are filled. Element order inside a question therefore does
        // not matter, and a question missing any field is never saved.
        List<Question> data = new ArrayList<Question>();

        // id starts at 1 but is reset to 0 after each save, so every later question must carry its
        // own positive id.
        int id = 1;
        String que = "", option1 = "", option2 = "", option3 = "", option4 = "";
        int correctans = 0;
        String ansdescription = "";

        // Compiled XML read from the drawable resources under the name practice.
        myXml = this.getBaseContext().getResources()
                .getXml(R.drawable.practice);

        try {
            // Steps once from the document start so that the loop begins at the first real event.
            myXml.next();
            eventType = myXml.getEventType();
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        boolean done = false;
        // Each pass handles one event, then advances the parser, then runs the validation check,
        // so a question is saved as soon as its last missing field has been read.
        while (eventType != XmlPullParser.END_DOCUMENT && !done) {

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:

                    break;

                case XmlPullParser.START_TAG:

                    nodeValue = myXml.getName();
                    try {
                        if (nodeValue.equalsIgnoreCase("id"))
                            id = Integer.parseInt(myXml.nextText().trim());

                        if (nodeValue.equalsIgnoreCase("que"))
                            que = "" + myXml.nextText().trim();

                        if (nodeValue.equalsIgnoreCase("option1"))
                            option1 = "" + myXml.nextText().trim();

                        if (nodeValue.equalsIgnoreCase("option2"))
                            option2 = "" + myXml.nextText().trim();

                        if (nodeValue.equalsIgnoreCase("option3"))
                            option3 = "" + myXml.nextText().trim();

                        if (nodeValue.equalsIgnoreCase("option4"))
                            option4 = "" + myXml.nextText().trim();

                        if (nodeValue.equalsIgnoreCase("correctans"))
                            correctans = Integer.parseInt(myXml.nextText()
                                    .trim());

                        if (nodeValue.equalsIgnoreCase("ansdescription"))
                            ansdescription = ""
                                    + myXml.nextText().trim();

                    } catch (Exception e) {
                        // Any failure here, such as a non-numeric id or correctans, is swallowed,
                        // and that holder keeps its earlier value.
                        e.getMessage();
                    }
                    break;
                case XmlPullParser.END_TAG:

                    // nodeValue still holds the name of the last start tag
                    if (nodeValue.equalsIgnoreCase("questionlist")) {
                        done = true;
                    }

                    break;
            }
            try {
                eventType = myXml.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Check for validation
            if (id > 0 && que.trim().length() > 0
                    && option1.trim().length() > 0
                    && option2.trim().length() > 0
                    && option3.trim().length() > 0
                    && option4.trim().length() > 0 && correctans > 0
                    && ansdescription.trim().length() > 0) {
                // Save data in modal
                Question obj = new Question();
                obj.setId(id);
                obj.setQue(que);
                obj.setOption1(option1);
                obj.setOption2(option2);
                obj.setOption3(option3);
                obj.setOption4(option4);
                obj.setCorrectans(correctans);
                obj.setAnsdescription(ansdescription);
                // Starts at -1, a value both adapters read as not answered.
                obj.setYouanswer(-1);

                data.add(obj);

                // Reset holder
                id = 0;
                que = "";
                option1 = "";
                option2 = "";
                option3 = "";
                option4 = "";
                correctans = 0;
                ansdescription = "";
            }


        }


        // Releases the resource parser once parsing stops; the returned list is empty if no
        // question passed the check.
        myXml.close();
        return data;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held Back key finish only once. isback records that Back
        // closed the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            isback = true;
            PracticeActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps a number to an animation resource; this activity only asks for 4, and numbers outside 0
     * to 5 return null.
     */
    private Animation selectanimation(int animationno) {

        Animation anim;
        switch (animationno) {

            case 0:
                anim = AnimationUtils.loadAnimation(this, R.anim.shake);
                return anim;

            case 1:
                anim = AnimationUtils.loadAnimation(this, R.anim.fade);
                return anim;

            case 2:
                anim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
                return anim;

            case 3:
                anim = AnimationUtils.loadAnimation(this, R.anim.wave_scale);
                return anim;


            case 4:
                anim = AnimationUtils.loadAnimation(this, R.anim.hold);
                return anim;

            case 5:
                anim = AnimationUtils.loadAnimation(this, R.anim.zoom_enter);
                return anim;

        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false tells Android not to show the menu, even though it has been inflated.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
