package com.game.minipocket.games24.mototrafficnightrider;

import org.rajawali3d.e_2;

public class Billboard {

    float posX, posY, posZ, scale;
    
    e_2 model;

    /**
     * Visible only when gameMode is 2.
     */
    void updateVisibility() {
    	
    	model.e(SoundManager.gameMode == 2);
    	
    }
    
    float spin = 0;
    
    void reset(float x, float y, float newZ, float size) {

        posX = x;
        posY = y;
        posZ = newZ;
        scale = size;
    	
        model.e(scale);
        model.a(posX, posY, posZ);
        model.b(90.0, 0.0, 0.0);
        model.e(false);
        
        spin = 0;
        
    }    

	/**
	 * posZ keeps its reset value. spin is applied before spinStep is added, so each step takes
	 * effect on the following call.
	 */
	void move(float x, float y, float spinStep, float roll) {

        posX = x;
        posY = y;
        
        model.a(posX, posY, posZ);
        model.b(90.0, spin, roll);
        
        spin += spinStep;
		
	}
    
}
