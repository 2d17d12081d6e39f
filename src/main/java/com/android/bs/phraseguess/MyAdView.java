/*
 * An offer-wall screen that adds nothing to OffersWebView; the store screen registers it by name.
 */
package com.android.bs.phraseguess;

import android.os.Bundle;

import cn.waps.OffersWebView;

public class MyAdView extends OffersWebView {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
