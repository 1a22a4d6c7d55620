/*
 * Moves one traffic car along the road on each update. The car advances by its own base speed plus
 * the player's speed, may veer toward the player bike when near, and stops veering after 4 units
 * of drift or at a lane edge of ±9. reset places the car and derives its speed from the player's
 * active bike.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import org.rajawali3d.e_2;

public class TrafficCar {

	GameRenderer game;
    float forwardPos, lateralPos,
    posZ, baseSpeed, 
    lateralSpeed, scale;
    
    int steerTimer;

    float[] history = new float[5];
    
    float targetLateral;
    
    e_2 model;
    
    public TrafficCar(GameRenderer game) {
    	
    	this.game = game;
    	
    }

    void update(float playerSpeed) {    	
    	
    	if(forwardPos > -100) {
		    
		    //Some cars will steer towards player when close
		    
		    if(forwardPos < 120 && steerTimer <= 10) {		    
		    	
			    if(game.playerBike.lateralPos <= lateralPos) {
			    	
			    	lateralSpeed = (-0.03f * game.playerBike.speed);
			    	
			    } else {
			    	
			    	lateralSpeed = (0.03f * game.playerBike.speed);
			    	
			    }
		    	
		    	steerTimer = 100;
		    	
		    }
		    
		    // Caps drift from the anchored lane. With targetLateral 2 and lateralPos 6.1, the car
		    // stops and 6.1 becomes the new anchor.
		    if(Math.abs(targetLateral - lateralPos) > 4) {
		    	
		    	lateralSpeed = 0;	    
		    	steerTimer = 100;
		    	
		    	targetLateral = lateralPos;
		    	
		    }
		    		    
		    if(lateralSpeed > 0 && lateralPos > 9) {

		    	lateralSpeed = 0;

		    }
		    
		    if(lateralSpeed < 0 && lateralPos < -9) {

		    	lateralSpeed = 0;

		    }
		    		    
		    lateralPos += lateralSpeed;
		    
		    forwardPos += baseSpeed + playerSpeed;
		    
	        model.b(lateralSpeed * 100f, lateralSpeed * 35f, 0.0);
	        
	    	
    	}
    	
        model.a(lateralPos);
        model.b(forwardPos);
        model.e(scale);
        
    }

    void reset(float left, float forward, float z, float size, int speedMultiplier) {
    	
        lateralPos = left;
        targetLateral = left;
        forwardPos = forward;
        posZ = z;
        scale = size;   
        
        model.e(scale);
        
        model.a(left, forward, z);
        
        // For example, speedMultiplier 5 and a bike scale of 1 give (0.30 + 0.10) × 1 = 0.40 per
        // update.
        baseSpeed = ((0.30f + (speedMultiplier * 0.02f)) * game.speedScales[game.playerBike.activeBike]);
        
        model.e(false);
        
        steerTimer = SoundManager.randomInt(0, 50);
        
        lateralSpeed = 0;
        
    }
    
    void setVisible(boolean visible) {  	
    	
        model.e((forwardPos > 300) ? false : visible);
        
    }
   
}
