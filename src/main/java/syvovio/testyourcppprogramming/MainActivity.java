/*
 * Runs a timed multiple-choice quiz. It loads questions from an XML resource, shuffles them and
 * shows one at a time, recording each chosen option and review mark on the Question objects
 * themselves. A countdown sized from IndexActivity.maxTime redraws the clock each second. When it
 * expires, or the end button is pressed, goForResult turns the remaining time into totalTimetaken
 * and opens ResultActivity. currentPos indexes questionData; the arrow buttons and the jump grid
 * each change it and then call loadQuestion to redraw. questionData and viewQuestionData are
 * static, so they stay readable from other classes after this activity finishes.
 */
package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends Activity {

	private TextView timerText,
			queText,
			aText,
			bText,
			cText,
			dText,
			aOptionText,
			bOptionText,
			cOptionText,
			dOptionText;
	private Button end_Button,
			gotoquestion_Button,
			clearAnsButton;
	private ScrollView scrollview_vertical;
	private ImageButton pre_imagebutton,next_imagebutton;

	private XmlResourceParser myXml;
	private int eventType;
	private String nodeValue;
	/**
	 * Shuffled list of every parsed question; answers and review marks are written into these same
	 * objects, which viewQuestionData also holds.
	 */
	static List<Question> questionData;
	/**
	 * Maps a position in questionData to its Question once that position has been shown, answered,
	 * cleared or marked.
	 */
	static Map<Integer, Question> viewQuestionData;
	/**
	 * Position of the displayed question in questionData; starts at 0.
	 */
	private int currentPos = 0;
	/**
	 * How far the next arrow can go: IndexActivity.maxQue when positive, otherwise the full list
	 * size.
	 */
	int maxData ;

	private CheckBox markforreviewCheckBox;

	/**
	 * startTime is the countdown length in ms; pauseTime is the remaining ms from the latest tick,
	 * 0 before the first tick and after onFinish.
	 */
	private long startTime,pauseTime = 0;
	private CountDownTimer countDownTimer;
	/**
	 * True while countDownTimer runs; handlers check it so they only restart a stopped timer.
	 */
	private boolean timerHasStarted = false;
	private final long interval = 1 * 1000;
	
	/**
	 * Elapsed time text set by goForResult; static so it stays readable after this activity
	 * finishes.
	 */
	static String totalTimetaken = "";
	
	/**
	 * Screen size in pixels, used to place the jump-to-question popup.
	 */
	private int height;
	private int width;
	/**
	 * One more than the furthest position loaded so far; bounds the jump grid when
	 * IndexActivity.maxQue is not positive.
	 */
	private int maxLimitDefault = 0;
	/**
	 * Set when the quiz is left by the back key or goForResult; onDestroy then stores the
	 * remaining time and cancels the timer.
	 */
	boolean isback = false;
	boolean isLoadedOnce = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isLoadedOnce) {
		setContentView(R.layout.activity_main);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		// Minutes to milliseconds, e.g. maxTime 10 gives 600000.
		startTime = (IndexActivity.maxTime) * 60 * 1000;

		questionData = loadXml();
		// Shuffling before anything is shown means positions refer to the shuffled order, not to
		// the ids in the XML.
		Collections.shuffle(questionData);
		if(IndexActivity.maxQue > 0) {
			maxData = IndexActivity.maxQue ;
		} else {
			maxData = questionData.size();
		}
		viewQuestionData = new HashMap<Integer, Question>();

		scrollview_vertical = (ScrollView) findViewById(R.id.scrollview_vertical);
		timerText = (TextView) findViewById(R.id.timerText);
		queText = (TextView) findViewById(R.id.queText);
		markforreviewCheckBox = (CheckBox) findViewById(R.id.markforreviewCheckBox);
		aText = (TextView) findViewById(R.id.aText);
		bText = (TextView) findViewById(R.id.bText);
		cText = (TextView) findViewById(R.id.cText);
		dText = (TextView) findViewById(R.id.dText);
		aOptionText = (TextView) findViewById(R.id.aOptionText);
		bOptionText = (TextView) findViewById(R.id.bOptionText);
		cOptionText = (TextView) findViewById(R.id.cOptionText);
		dOptionText = (TextView) findViewById(R.id.dOptionText);

		end_Button = (Button) findViewById(R.id.end_Button);
		gotoquestion_Button = (Button) findViewById(R.id.gotoquestion_Button);
		clearAnsButton = (Button) findViewById(R.id.clearAnsButton);
		pre_imagebutton = (ImageButton) findViewById(R.id.pre_imagebutton);
		next_imagebutton = (ImageButton) findViewById(R.id.next_imagebutton);
	

		// The timer starts at once, so startTime must already be set above.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		startCountdown();

		// Needs the views found above and questionData loaded; shows position 0.
		loadQuestion();
		buttonOnClickAction();

		// Colours for the banner ad, passed to AdMob as network extras; the request also registers
		// the emulator as a test device.
		Bundle extras = new Bundle();
		extras.putString("color_bg", "DF0174"); // dark pink background
		extras.putString("color_text", "FFFFFF"); // white text
		AdMobExtras adextras = new AdMobExtras(extras);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.addNetworkExtras(adextras).build(); // Google AdMob Ads Request
														// Builder

		adView.loadAd(adRequest);
		}
	}

	/**
	 * Returns all four options to the unselected look; called before any highlight so only one
	 * option ever looks chosen.
	 */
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

	/**
	 * Highlights option 1–4 (A–D); any other value, such as 0 for no answer, leaves every option
	 * plain.
	 */
	private void setABCDback(int answer) {
		switch (answer) {
		case 1:

			aText.setBackgroundResource(R.drawable.option_abcd_hover);
			aOptionText.setBackgroundResource(R.drawable.optionlayout_hover);
			break;
		case 2:
			bText.setBackgroundResource(R.drawable.option_abcd_hover);
			bOptionText.setBackgroundResource(R.drawable.optionlayout_hover);
			break;
		case 3:
			cText.setBackgroundResource(R.drawable.option_abcd_hover);
			cOptionText.setBackgroundResource(R.drawable.optionlayout_hover);
			break;
		case 4:
			dText.setBackgroundResource(R.drawable.option_abcd_hover);
			dOptionText.setBackgroundResource(R.drawable.optionlayout_hover);
			break;
		default:
			break;
		}

	}

	/**
	 * Redraws the question at currentPos with a fade, restoring its saved answer highlight and
	 * review mark, then updates the arrow visibility and the visited limit.
	 */
	private void loadQuestion() {

		removeABCDback();
		markforreviewCheckBox.setChecked(false);

		Question obj = questionData.get(currentPos);

		markforreviewCheckBox.setChecked(obj.isMarksforreview());

		// loadXml starts each question at -1; the first visit turns that into 0 and records it, so
		// it counts as seen but unanswered.
		if (obj.getYouanswer() < 1) {
			obj.setYouanswer(0);
			viewQuestionData.put(currentPos, obj);
		} else {
			setABCDback(obj.getYouanswer());
		}

		queText.setText("Q " + (currentPos + 1) + " : " + obj.getQue());
		queText.startAnimation(selectanimation(1));

		aOptionText.setText("" + obj.getOption1());
		aOptionText.startAnimation(selectanimation(1));
		bOptionText.setText("" + obj.getOption2());
		bOptionText.startAnimation(selectanimation(1));
		cOptionText.setText("" + obj.getOption3());
		cOptionText.startAnimation(selectanimation(1));
		dOptionText.setText("" + obj.getOption4());
		dOptionText.startAnimation(selectanimation(1));
		
		next_imagebutton.setVisibility(View.VISIBLE);
		pre_imagebutton.setVisibility(View.VISIBLE);
		// Previous is hidden at position 0; next is hidden once currentPos >= maxData - 1, e.g.
		// maxData 20 hides it at position 19.
		if(currentPos < 1) {
			pre_imagebutton.setVisibility(View.INVISIBLE);
		}
		if(currentPos > maxData - 2) {
			next_imagebutton.setVisibility(View.INVISIBLE);
		} 

		
		   // Visiting position 4 raises maxLimitDefault to 5, so the jump grid then lists
		   // positions 0–4.
		   if(currentPos >= maxLimitDefault) {
				maxLimitDefault = currentPos + 1;
			}

	}

	/**
	 * Loads a fresh Animation for codes 0–5 and returns null for any other code; this class only
	 * uses code 1.
	 */
	private Animation selectanimation(int i) {
		Animation a = null;
		switch (i) {
		case 0:
			a = AnimationUtils.loadAnimation(this, R.anim.shake);
			break;

		case 1:
			a = AnimationUtils.loadAnimation(this, R.anim.fade);
			break;
		case 2:
			a = AnimationUtils.loadAnimation(this, R.anim.slide_left);
			break;
		
		case 3:
			a = AnimationUtils.loadAnimation(this, R.anim.wave_scale);
			break;
		case 4:
			a = AnimationUtils.loadAnimation(this, R.anim.hold);
			break;
		case 5:
			a = AnimationUtils.loadAnimation(this, R.anim.zoom_enter);
			break;	
		default:
			a = null;
			break;
		}

		return a;
	}

	/**
	 * Wires every click handler. Most restart the countdown when timerHasStarted is false (for
	 * example after onPause), and the restart uses startTime, which onPause set to the remaining
	 * time.
	 */
	private void buttonOnClickAction() {

		end_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Ends the quiz straight away, whatever is left unanswered.
				goForResult();
			}
		});

		gotoquestion_Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!timerHasStarted) {
					countDownTimer = new MyCountDownTimer(startTime, interval);
					startCountdown();
				}

				popup_GoToQuestion();

			}
		});
		

		clearAnsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!timerHasStarted) {
					countDownTimer = new MyCountDownTimer(startTime, interval);
					startCountdown();
				}

				removeABCDback();
				// Clearing stores 0, the same value as a question seen but unanswered.
				Question obj = questionData.get(currentPos);
				obj.setYouanswer(0);
				viewQuestionData.put(currentPos, obj);


			}
		});
		pre_imagebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!timerHasStarted) {
					countDownTimer = new MyCountDownTimer(startTime, interval);
					startCountdown();
				}
				// Stays non-negative because loadQuestion hides this button at position 0.
				currentPos--;

				loadQuestion();
				scrollview_vertical.scrollTo(0, 0);

			}
		});

		next_imagebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!timerHasStarted) {
					countDownTimer = new MyCountDownTimer(startTime, interval);
					startCountdown();
				}
				// loadQuestion hides this button at position maxData - 1.
				currentPos++;

				loadQuestion();
				scrollview_vertical.scrollTo(0, 0);

			}
		});

		markforreviewCheckBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!timerHasStarted) {
					countDownTimer = new MyCountDownTimer(startTime, interval);
					startCountdown();
				}

				Question obj = questionData.get(currentPos);
				// The review flag copies the checkbox state after the click has toggled it.
				if (markforreviewCheckBox.isChecked()) {
					obj.setMarksforreview(true);
				} else {
					obj.setMarksforreview(false);
				}

				viewQuestionData.put(currentPos, obj);
			}
		});

		// Both the letter view and the text view of each option select it, numbered 1–4 for A–D.
		aOptionText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(1);
			}
		});
		aText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(1);
			}
		});

		bOptionText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(2);
			}
		});
		bText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(2);
			}
		});

		cOptionText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(3);
			}
		});
		cText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(3);
			}
		});

		dOptionText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(4);
			}
		});
		dText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionClickAction(4);
			}
		});

	}

	/**
	 * Stores answer 1–4 on the current question and highlights only that option; picking another
	 * option replaces it.
	 */
	private void optionClickAction(int answer) {
		if (!timerHasStarted) {
			countDownTimer = new MyCountDownTimer(startTime, interval);
			startCountdown();
		}
		removeABCDback();
		setABCDback(answer);

		Question obj = questionData.get(currentPos);
		obj.setYouanswer(answer);

		viewQuestionData.put(currentPos, obj);

	}

	/**
	 * Builds the jump grid's list: the first maxQue questions when maxQue is positive, otherwise
	 * every position visited so far. It starts from index 0 in order, so grid position i is
	 * questionData index i.
	 */
	private List<Question> customizeListFor_GoToQuestion() {
		Question obj;
		List<Question> data = new ArrayList<Question>();
		int maxlimit;
		if(IndexActivity.maxQue > 0) {
			maxlimit = IndexActivity.maxQue ;
		} else {
			maxlimit = maxLimitDefault ;
		}
	
		for (int i = 0; i < maxlimit; i++) {
			obj = questionData.get(i);
			data.add(obj);
		}
		return data;
	}

	/**
	 * Shows a focusable popup grid of question tiles over the quiz; tapping a tile jumps to that
	 * question and closes the popup.
	 */
	private void popup_GoToQuestion() {
		LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(
				R.layout.popup_gotoquestion, null);

		final PopupWindow popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// PopupWindow only reacts to outside touches when it has a background, so an empty one is
		// set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		GridView gridView = (GridView) popupWindow.getContentView()
				.findViewById(R.id.gridView);

		PopupGridAdapter gridAdapter = new PopupGridAdapter(
				MainActivity.this,
				customizeListFor_GoToQuestion());

		gridView.setAdapter(gridAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Grid position maps straight to currentPos because the grid list starts at index
				// 0.
				currentPos = position;
				loadQuestion();
				scrollview_vertical.scrollTo(0, 0);
				popupWindow.dismiss();
			}
		});

		popupWindow.showAsDropDown(end_Button, 0, 0);
		// A 1080x1920 screen gives x 54, y 192, width 972 and height 1728 - 50 = 1678.
		popupWindow.update(
				(width / 20),
				(height / 10),
				9 * width / 10,
				9 * height / 10 - 50);
	}

	/**
	 * Parses the questions resource with a pull parser, copying each known tag's text into local
	 * fields. It builds a Question once every field is filled and then resets the fields for the
	 * next group. Parsing stops at END_DOCUMENT or at the questionlist check in the END_TAG case.
	 */
	private List<Question> loadXml() {
		List<Question> data = new ArrayList<Question>();
		// Because id starts at 1, the first question passes the id > 0 check without an id tag;
		// later ones need one, since id is reset to 0.
		int id = 1;
		String que = "";
		String option1 = "";
		String option2 = "";
		String option3 = "";
		String option4 = "";
		int correctans = 0;
		String ansdescription = "";

		myXml = getBaseContext().getResources()
				.getXml(R.drawable.test);
		try {
			// Moves from the start-document state to the first event before the loop reads
			// eventType.
			myXml.next();
			eventType = myXml.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		boolean done = false;
		while (eventType != XmlResourceParser.END_DOCUMENT && !done) {

			switch (eventType) {
			case XmlResourceParser.START_DOCUMENT:
				break;
			case XmlResourceParser.START_TAG:
				// nextText reads a leaf element's text and stops on its end tag, so the END_TAG
				// case below never sees those leaf end tags.
				nodeValue = myXml.getName();
				try {
					if (nodeValue.equalsIgnoreCase("id")) {
						id = Integer.parseInt(myXml.nextText().trim());
					}
					if (nodeValue.equalsIgnoreCase("que")) {
						que = "" + myXml.nextText().trim();
					}
					if (nodeValue.equalsIgnoreCase("option1")) {
						option1 = "" + myXml.nextText().trim();
					}
					if (nodeValue.equalsIgnoreCase("option2")) {
						option2 = "" + myXml.nextText().trim();
					}
					if (nodeValue.equalsIgnoreCase("option3")) {
						option3 = "" + myXml.nextText().trim();
					}
					if (nodeValue.equalsIgnoreCase("option4")) {
						option4 = "" + myXml.nextText().trim();
					}
					if (nodeValue.equalsIgnoreCase("correctans")) {
						// A non-numeric id or correctans throws and is caught below, and the field
						// keeps its previous value.
						correctans = Integer.parseInt(myXml.nextText().trim());
					}
					if (nodeValue.equalsIgnoreCase("ansdescription")) {
						ansdescription = ""
								+ myXml.nextText().trim();
					}
				} catch (Exception e) {
					// Any error for one tag is swallowed and parsing goes on with the next event.
					e.getMessage();
				}
				break;
			case XmlResourceParser.END_TAG:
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

			// Checked after every event, so a Question is built once the last required field
			// arrives, whatever the tag order. A group with an empty or missing field yields
			// nothing, and its values carry into the next group.
			if (id > 0 && que.trim().length() > 0
					&& option1.trim().length() > 0
					&& option2.trim().length() > 0
					&& option3.trim().length() > 0
					&& option4.trim().length() > 0 && correctans > 0
					&& ansdescription.trim().length() > 0) {

				Question obj = new Question();
				obj.setId(id);
				obj.setQue(que);
				obj.setOption1(option1);
				obj.setOption2(option2);
				obj.setOption3(option3);
				obj.setOption4(option4);
				obj.setCorrectans(correctans);
				obj.setAnsdescription(ansdescription);
				// -1 means never shown; loadQuestion turns it into 0.
				obj.setYouanswer(-1);
				obj.setMarksforreview(false);
				data.add(obj);

				// now set value to 0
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

		myXml.close();
		return data;
	}

	/**
	 * Formats a seconds count, e.g. 125 gives "02:05" and 3725 gives "01:02:05"; the pattern pads
	 * each part to two digits.
	 */
	private String intTOtime(long csec) {

		long sec, min, hour;
		sec = csec % 60;
		min = csec / 60;
		hour = 0;
		if (min > 0) {
			hour = min / 60;
			min = min % 60;
		}

		DecimalFormat nft = new DecimalFormat("#00.###");
		nft.setDecimalSeparatorAlwaysShown(false);

		return "" + (hour > 0 ? nft.format(hour) + ":" : "") + nft.format(min) + ":"
				+ nft.format(sec);
	}

	/**
	 * Countdown that redraws the remaining time every second and ends the quiz when it runs out.
	 */
	private class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			// With pauseTime 0, goForResult reports the full maxTime as taken.
			pauseTime = 0;
			goForResult();

		}

		@Override
		public void onTick(long millisUntilFinished) {
			timerText.setText("" + intTOtime(millisUntilFinished / 1000));
			timerText.startAnimation(selectanimation(1));
			// Saved so onPause can restart from here and goForResult can compute the time used.
			pauseTime = millisUntilFinished;

		}
	}

	/**
	 * Toggles the timer. Every call in this class happens while timerHasStarted is false, so each
	 * call starts it.
	 */
	private void startCountdown() {
		if (!timerHasStarted) {
			countDownTimer.start();
			timerHasStarted = true;
		} else {
			countDownTimer.cancel();
			timerHasStarted = false;
		}

	}

	/**
	 * Time taken is maxTime in seconds minus the seconds left, e.g. maxTime 10 with 270000 ms left
	 * gives 600 - 270 = 330, shown as "05:30". It then opens ResultActivity and finishes this
	 * activity.
	 */
	private void goForResult() {
		if (pauseTime != 0) {
			totalTimetaken = intTOtime((IndexActivity.maxTime * 60)
					- (pauseTime / 1000));
		} else {
			totalTimetaken = intTOtime(IndexActivity.maxTime * 60);
		}
		Intent i = new Intent(MainActivity.this, ResultActivity.class);
		startActivity(i);
		isback = true;
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Only the first back press, not key repeats, stops the timer and closes the quiz without
        // results.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	countDownTimer.cancel();
			timerHasStarted = false;
    		isback = true;
			finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
    protected void onResume() {
        super.onResume();
    }
	
	@Override
    protected void onPause() {
		// Stores the remaining time as the new start and stops the timer. onResume does not
		// restart it; the next click handler does.
		if(timerHasStarted) {
			startTime = pauseTime;
			countDownTimer.cancel();
			timerHasStarted = false;
		}
        super.onPause();
    }

    @Override
    protected void onDestroy() {
    	// Only when the quiz was left through back or goForResult; stores the remaining time and
    	// cancels the timer.
    	if(isback) {
    		startTime = pauseTime;
			countDownTimer.cancel();
			timerHasStarted = false;
    	}
        super.onDestroy();
    }
}
