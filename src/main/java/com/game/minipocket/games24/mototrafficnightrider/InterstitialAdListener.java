/*
 * Each onAdShown asks the owning Start activity to load the next interstitial, and the constructor
 * requires the Context to be that Start.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.content.Context;

/**
 * Listens to an ad for the Start it is given as its Context. Once the interstitial has been shown,
 * the next one is loaded.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a {

	final Start start;

	InterstitialAdListener(Context c) {

		this.start = (Start) c;

	}

	@Override
	public void onAdShown() {

		start.loadInterstitialAd();

	}

}
