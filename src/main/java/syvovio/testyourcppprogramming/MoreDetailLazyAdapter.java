/*
 * Builds one review row per Question for a list that shows quiz results after answering. The
 * adapter holds the caller's question list, and getView draws each row: it writes the question
 * number and text, the four options and the description, then sorts the stored answer into not
 * answered, correct or wrong. Option backgrounds are reset to neutral before any highlighting, so
 * a recycled row never keeps the colors of the question it showed before. The wrong choice, if
 * any, is marked first and the correct option is marked last.
 */
package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class MoreDetailLazyAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Static and reassigned by every constructor, so all instances share the inflater taken from
     * the activity of the most recently created adapter.
     */
    private static LayoutInflater inflater = null;
    private List<Question> data;


    public MoreDetailLazyAdapter(Activity a, List<Question> data) {
        activity = a;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // The row count follows the list's current size, so changes to the shared list appear once
        // the list view asks again, for example after a data-set notification.
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflating with a null parent drops the root element's layout_ attributes. A recycled
        // convertView is reused as it is, which is why every field below is rewritten on each
        // call.
        if (convertView == null)
            vi = inflater.inflate(R.layout.row_moredetail, null);

        Question obj = data.get(position);

        TextView queText = (TextView) vi.findViewById(R.id.queText);
        // Numbering is 1-based: position 0 shows as Q 1.
        queText.setText("Q " + (position + 1) + " : " + obj.getQue());

        TextView aOptionText = (TextView) vi.findViewById(R.id.aOptionText);
        aOptionText.setText("" + obj.getOption1());

        TextView bOptionText = (TextView) vi.findViewById(R.id.bOptionText);
        bOptionText.setText("" + obj.getOption2());

        TextView cOptionText = (TextView) vi.findViewById(R.id.cOptionText);
        cOptionText.setText("" + obj.getOption3());

        TextView dOptionText = (TextView) vi.findViewById(R.id.dOptionText);
        dOptionText.setText("" + obj.getOption4());

        TextView ansdescriptionText = (TextView) vi
                .findViewById(R.id.ansdescriptionText);
        ansdescriptionText.setText("Description :-  "
                + obj.getAnsdescription());

        TextView yourAnsText = (TextView) vi.findViewById(R.id.yourAnsText);

        TextView aText = (TextView) vi.findViewById(R.id.aText);
        TextView bText = (TextView) vi.findViewById(R.id.bText);
        TextView cText = (TextView) vi.findViewById(R.id.cText);
        TextView dText = (TextView) vi.findViewById(R.id.dText);

        aText.setBackgroundResource(R.drawable.option_abcd_bg);
        aOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
        bText.setBackgroundResource(R.drawable.option_abcd_bg);
        bOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
        cText.setBackgroundResource(R.drawable.option_abcd_bg);
        cOptionText.setBackgroundResource(R.drawable.optionlayout_bg);
        dText.setBackgroundResource(R.drawable.option_abcd_bg);
        dOptionText.setBackgroundResource(R.drawable.optionlayout_bg);

        // Values of 0 or below mean no choice was made; this includes the -1 that the practice
        // loader assigns.
        if (obj.getYouanswer() <= 0) {
            yourAnsText.setText("Not Answered");
            yourAnsText.setTextColor(Color.BLACK);
        } else if (obj.getYouanswer() == obj.getCorrectans()) {
            yourAnsText.setText("Correct");
            yourAnsText.setTextColor(Color.GREEN);
        } else {
            yourAnsText.setText("Wrong");
            yourAnsText.setTextColor(Color.RED);

            // Only the chosen option is marked wrong. An answer outside 1 to 4 still gets the
            // Wrong label but no highlight.
            if (obj.getYouanswer() == 1) {
                aText.setBackgroundResource(R.drawable.option_abcd_wrong);
                aOptionText
                        .setBackgroundResource(R.drawable.optionlayout_wrong);
            }
            if (obj.getYouanswer() == 2) {
                bText.setBackgroundResource(R.drawable.option_abcd_wrong);
                bOptionText
                        .setBackgroundResource(R.drawable.optionlayout_wrong);
            }
            if (obj.getYouanswer() == 3) {
                cText.setBackgroundResource(R.drawable.option_abcd_wrong);
                cOptionText
                        .setBackgroundResource(R.drawable.optionlayout_wrong);
            }
            if (obj.getYouanswer() == 4) {
                dText.setBackgroundResource(R.drawable.option_abcd_wrong);
                dOptionText
                        .setBackgroundResource(R.drawable.optionlayout_wrong);
            }
        }
        // Runs in every branch, so the correct option is highlighted even on unanswered rows.
        // Example: answer 3 with correct 1 leaves C in the wrong drawables and A in the correct
        // ones.
        if (obj.getCorrectans() == 1) {
            aText.setBackgroundResource(R.drawable.option_abcd_correct);
            aOptionText
                    .setBackgroundResource(R.drawable.optionlayout_correct);
        }
        if (obj.getCorrectans() == 2) {
            bText.setBackgroundResource(R.drawable.option_abcd_correct);
            bOptionText
                    .setBackgroundResource(R.drawable.optionlayout_correct);
        }
        if (obj.getCorrectans() == 3) {
            cText.setBackgroundResource(R.drawable.option_abcd_correct);
            cOptionText
                    .setBackgroundResource(R.drawable.optionlayout_correct);
        }
        if (obj.getCorrectans() == 4) {
            dText.setBackgroundResource(R.drawable.option_abcd_correct);
            dOptionText
                    .setBackgroundResource(R.drawable.optionlayout_correct);
        }

        return vi;
    }
}
