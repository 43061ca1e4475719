/*
 * Stand-in for AdMob's banner AdView (an ad service is not rebuilt here): an empty view that shows
 * no ad, needs no network and only logs each ad request it is given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i("AdView", "loadAd");
	}
}
