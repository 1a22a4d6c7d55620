/*
 * Holds the Start instance given at construction and handles dialog button clicks without acting
 * on them.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	
	final Start owner;

	DialogClickListener(Start owner) {
		
		this.owner = owner;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
	
}
