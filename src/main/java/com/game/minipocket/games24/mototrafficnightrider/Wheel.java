/*
 * Holds a wheel model's position and three-axis scale. reset stores them, passes them to the model
 * and zeroes frame, while scroll adds a distance to posY and passes the running total to b.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import org.rajawali3d.e_2;

public class Wheel {

    float posX, scaleX, posZ,	scaleY,	scaleZ, posY;
    
    e_2 model;
    int frame = 0;

    /**
     * posY accumulates without wrapping.
     */
    void scroll(float distance) {

    	posY += distance;

    	model.b(posY);

    }

    void reset(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {

        posX = x;
        posY = y;
        posZ = z;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;

        model.e(false);
        model.a(posX, posY, posZ);
        model.d(this.scaleX, this.scaleY, this.scaleZ);

        frame = 0;

    }
    
	void setVisible(boolean visible) {
    	    	
        model.e(visible);
        
    }
    
}
