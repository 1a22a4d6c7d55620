/*
 * Calls owner.loadInterstitialAd on every message, ignoring its contents, on the looper of the
 * thread that created it.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.os.Handler;
import android.os.Message;

	class RefreshHandler extends Handler {
		
		final Start owner;
		
		RefreshHandler(Start owner) {
			
			super();
			
			this.owner = owner;

		}

	    @Override
	    public void handleMessage(Message m) {
	    	
	    	owner.loadInterstitialAd();

	    }
	    
	}
