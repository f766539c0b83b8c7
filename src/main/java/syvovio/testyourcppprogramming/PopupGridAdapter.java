/*
 * Draws a grid of numbered squares, one per Question, whose background shows the answer state of
 * that question. The constructor records the screen size once. getView then uses the width to size
 * every cell, and it uses the question's youanswer value and review flag to choose among five
 * backgrounds.
 */
package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class PopupGridAdapter extends BaseAdapter {

    private List<Question> masterdata;
    private static LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Screen size in pixels, captured at construction and not refreshed if the display changes
     * later; the width drives the cell size.
     */
    int width, height;

    public PopupGridAdapter(Activity a, List<Question> masterdata) {
        this.masterdata = masterdata;
        activity = a;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView;
        if (convertView == null) {
            gridView = inflater.inflate(R.layout.popup_gridview, null);
        } else {
            gridView = convertView;
        }

        Question obj = masterdata.get(position);

        TextView num_Text = (TextView) gridView.findViewById(R.id.num_Text);

        // Four-fifths of the screen width is split into four columns, minus 5 px for spacing,
        // using integer division. Example: width 1080 gives 864 / 4 = 216, minus 5 = 211 px square
        // cells.
        num_Text.getLayoutParams().width = (((width * 4) / 5) / 4) - 5;
        num_Text.getLayoutParams().height = (((width * 4) / 5) / 4) - 5;
        num_Text.setText("" + (position + 1));
        // 0 means seen but unanswered, above 0 means answered, and below 0 means not visited. The
        // review flag swaps in review1 or review2, but only for the first two states.
        if (obj.getYouanswer() == 0) {
            if (obj.isMarksforreview())
                num_Text.setBackgroundResource(R.drawable.review1);
            else
                num_Text.setBackgroundResource(R.drawable.notanswered);
        } else if (obj.getYouanswer() > 0) {
            if (obj.isMarksforreview())
                num_Text.setBackgroundResource(R.drawable.review2);
            else
                num_Text.setBackgroundResource(R.drawable.answered);
        } else {
            num_Text.setBackgroundResource(R.drawable.notvisited);
        }

        return gridView;
    }

    public int getCount() {
        return masterdata.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
}
