package cn.waps;

import android.app.Activity;

/**
 * Stand-in for the offer-wall SDK's page class: a plain Activity that shows no offers.
 */
public class OffersWebView extends Activity {
}
