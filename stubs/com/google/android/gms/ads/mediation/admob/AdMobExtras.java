// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the extras the app
// adds to a request are accepted and not used.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public class AdMobExtras {
    public AdMobExtras(Bundle extras) {
    }
}
