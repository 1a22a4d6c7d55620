/*
 * Calls owner.showInterstitialAd on each message, whatever its contents, on the looper of the
 * thread that created it.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.os.Handler;
import android.os.Message;

class TickHandler extends Handler {
	
	final Start owner;
	
	TickHandler(Start owner) {
		
		super();
		
		this.owner = owner;

	}

    @Override
    public void handleMessage(Message m) {
        	
        owner.showInterstitialAd();

    }
    
}
