/*
 * Stand-in for the Vungle video ad service (an ad service is not rebuilt here): it shows no ad and
 * only logs each ad it is asked to play.
 */
package com.vungle.publisher;

import android.util.Log;

public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void playAd() {
		Log.i("VunglePub", "playAd");
	}
}
