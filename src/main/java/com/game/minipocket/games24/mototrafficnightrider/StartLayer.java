/*
 * Ad listener tied to a Start instance. When the interstitial is shown, it brings the owner's
 * banner view to the front.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.content.Context;

class StartLayer extends InterstitialAdListener {
    
	final Start owner;
	
    StartLayer(Start owner, Context c) {
		
    	super(c);
    	
    	this.owner = owner;
		
	}
    
	@Override
	public void onAdShown() {
		
    	owner.bannerAd.bringToFront();
    	   		
    }
    	
}
