/*
 * Lists ResultActivity.newQuestionData in a ListView through MoreDetailLazyAdapter and loads a
 * banner ad with the same AdMob extras as the quiz screen. Tapping a row only shows a toast with
 * its position.
 */
package syvovio.testyourcppprogramming;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public class MoreDetailActivity extends Activity {

	private ListView listview;
	private MoreDetailLazyAdapter lazyadapter;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail);
        
        listview = (ListView) findViewById(R.id.listView1);
      
        
        // The adapter reads a static field of ResultActivity rather than data passed in the
        // Intent.
        lazyadapter = new MoreDetailLazyAdapter(this, ResultActivity.newQuestionData);
        listview.setAdapter(lazyadapter);
        
        additemclicklistener();
        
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
    
    private void additemclicklistener() {
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Shows the zero-based row position, e.g. "0" for the first row.
				Toast.makeText(getApplicationContext(), position+"", Toast.LENGTH_LONG).show();
			}
 		});
 	}

}
