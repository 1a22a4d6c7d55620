/*
 * Passes each message's what value to setVisibility on the static activity's banner, so senders
 * must put a View visibility constant there.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.os.Handler;
import android.os.Message;

class VisibilityHandler extends Handler {
	
	final GameRenderer owner;
	
	VisibilityHandler(GameRenderer owner) {
		
		super();

		this.owner = owner;

	}

    @Override
    public void handleMessage(Message m) {
    	
        GameRenderer.activity.bannerAd.setVisibility(m.what);

    }
    
}
