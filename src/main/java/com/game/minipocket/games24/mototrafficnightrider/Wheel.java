package com.game.minipocket.games24.mototrafficnightrider;

import org.rajawali3d.e_2;

public class Wheel {

    float posX, posY, posZ,	radius,	width, angle;
    
    e_2 model;
    int frame = 0;

    /**
     * angle accumulates without wrapping.
     */
    void spin(float speed) {

    	angle += speed;

    	model.b(angle);

    }

    /**
     * Arguments are stored as given: y in posX, shearX in posY, height in width.
     */
    void reset(float y, float newAngle, float newZ, float shearX, float size, float height) {

        posX = y;
        angle = newAngle;
        posZ = newZ;
        posY = shearX;
        radius = size;
        width = height;

        model.e(false);
        model.a(posX, angle, posZ);
        model.d(posY, radius, width);

        frame = 0;

    }
    
	void setVisible(boolean visible) {
    	    	
        model.e(visible);
        
    }
    
}
