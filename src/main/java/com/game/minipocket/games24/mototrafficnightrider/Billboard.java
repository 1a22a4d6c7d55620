package com.game.minipocket.games24.mototrafficnightrider;

import org.rajawali3d.e_2;

public class Billboard {

    float posX, posY, posZ, scale;
    
    e_2 model;

    /**
     * Visible only when gameMode is 2.
     */
    void updateVisibility() {
    	
    	model.e((SoundManager.gameMode == 2) ? true : false);
    	
    }
    
    float scroll = 0;
    
    void reset(float y, float shearX, float newZ, float size) {

        posX = y;
        posY = shearX;
        posZ = newZ;
        scale = size;
    	
        model.e(scale);
        model.a(posX, posY, posZ);
        model.b(90.0, 0.0, 0.0);
        model.e(false);
        
        scroll = 0;
        
    }    

	/**
	 * posZ keeps its reset value. scroll is applied before yaw is added, so each yaw takes effect
	 * on the following call.
	 */
	void move(float y, float shearX, float yaw, float roll) {

        posX = y;
        posY = shearX;
        
        model.a(posX, posY, posZ);
        model.b(90.0, scroll, roll);
        
        scroll += yaw;
		
	}
    
}
