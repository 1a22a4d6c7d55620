/*
 * Tracks the player bike's position and speeds and drives one of five bike models and one of five
 * rider models. Rider models come in two rows: row 0 is used while game.collisionCount is below 1,
 * and row 1 once a collision has been counted. updateBike advances the position each call and
 * updateRider places the rider, and both switch behavior on that same count. resetBike and
 * resetRider write the same position and scale fields, so the values from whichever runs later are
 * the ones kept.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import org.rajawali3d.e_2;

public class MotorBike {

	GameRenderer game;
    float forwardPos, lateralPos,
    heightPos, scale, forwardSpeed, speed, heading,
    lateralSpeed;

    int shownRider, brake = 0, activeBike = 0, shownBike = 0, activeRider;

    /**
     * Entries line up by index with the five bikes and the five riders.
     */
    int[] riderPrices = {0, 15000, 25000, 50000, 100000};
    int[] bikePrices = {0, 3000, 7000, 15000, 25000};
    e_2[] bikeModels = new e_2[5];
    e_2[][] riderModels = new e_2[2][5];
    
    float riderLean = 0;
    
    public MotorBike(GameRenderer game) {
    	
    	this.game = game;
    	
    }

    void updateBike() {
    	
    	//Stop steering at the road edges
		    
	    if(lateralSpeed > 0 && lateralPos > 11) {
	
	    	lateralSpeed = 0;
	    	forwardSpeed = 0;
	
	    }
	    
	    if(lateralSpeed < 0 && lateralPos < -11) {
	
	    	lateralSpeed = 0;
	    	forwardSpeed = 0;
	
	    }
	
	    lateralPos += lateralSpeed;
	    forwardPos += forwardSpeed;	    
	    
	    // A positive forwardPos below 25 grows by 1% per call and is clamped at 25; for example,
	    // 24.9 becomes 25.149 and is then set to 25.
	    if(forwardPos < 25) {
	    
		    forwardPos *= 1.01f;
		    
		    if(forwardPos > 25) {
		    	
		    	forwardPos = 25;
		    	
		    }
		    
	    }
	    
        bikeModels[activeBike].a(lateralPos, forwardPos, heightPos);
	    
	    //If not crashed, steer bike model turned by 90 degrees so that bike 
	    //is facing forwards, otherwise if crashed, roll over bike
	    
	    if(game.collisionCount < 1) {    	
	    	
	        bikeModels[activeBike].b(90.0, 0.0, (lateralSpeed * 100f));
	        
	    } else {
	    	
	        //Roll bike while crashing
	
	        if((Math.abs(heading) <= 90) && (lateralSpeed != 0)) {
	        	
	        	bikeModels[activeBike].b(90.0, 0.0, (heading += ((lateralSpeed > 0) ? 10 : -10)));
	
	        }
	        
	    }   
    	
    }
    
    void updateRider(float left, float forward) {
    	    	
		if(game.collisionCount >= 1) {
			
			// While crashed, the lateral offset is scaled to 40%, so left 5 becomes 2. The 1f
			// branch leaves it unchanged.
			left *= 0.40f;
	
		} else {
			
			left *= 1f;
	
		}
		
		riderModels[(game.collisionCount < 1) ? 0 : 1][activeRider].a(left, forward, riderModels[(game.collisionCount < 1) ? 0 : 1][activeRider].e());		
		
        //If not crashed, steer rider, otherwise roll over rider

        if(game.collisionCount < 1) {
	
            riderModels[0][activeRider].b(-180.0, (lateralSpeed * 100f), 0.0);
	
        } else {
	
            //Roll rider when crashing
	
            if(lateralSpeed != 0) {
	
	            // Arguments are evaluated left to right, so riderLean gains 4 and then 3 on each
	            // call. Starting from 0 this passes 4 and 7, then 11 and 14.
	            riderModels[1][activeRider].b
	            (
		            -180.0, 
		            (riderLean += (lateralSpeed > 0) ? 4 : -4), 
		            (riderLean += (lateralSpeed > 0) ? 3 : -3)
	            );
	
            }
	
        }
        
    }

    /**
     * bikeModel must be 0 to 4, and every slot in bikeModels must be filled, since the loop
     * touches all five.
     */
    void resetBike(float left, float forward, float height, float size, int bikeModel) {

        lateralPos = left;
        forwardPos = forward;
        heightPos = height;
        scale = size;
        forwardSpeed = 0;
        lateralSpeed = 0;
        activeBike = bikeModel;
                                        
        bikeModels[activeBike].e(scale);
        
        bikeModels[activeBike].a(left, forward, height);
        bikeModels[activeBike].b(90.0, 0.0, 0.0);
        
        
        for(int a = 0; a < bikeModels.length; a++) {
        	
        	bikeModels[a].e(false);
        	        	
        }

        brake = 0;
        heading = 0;
        
    }
    
	void setBikeVisible(boolean visible) {
    	    	
        bikeModels[activeBike].e(visible);        
        
    }
    
    /**
     * Overwrites the same position and scale fields that resetBike sets. rider must be 0 to
     * 4.
     */
    void resetRider(float left, float forward, float height, float size, int rider) {

        lateralPos = left;
        forwardPos = forward;
        heightPos = height;
        scale = size;
        activeRider = rider;
        
        riderModels[0][activeRider].e(scale);
        riderModels[0][activeRider].a(left, forward, height);
        riderModels[0][activeRider].b(-180.0, 0.0, 0.0);
        
        riderModels[1][activeRider].e(scale);
        // The crashed rider model is placed 0.30 higher than the upright one.
        riderModels[1][activeRider].a(left, forward, (height + 0.30f));
        riderModels[1][activeRider].b(-180.0, 0.0, 0.0);
        
        for(int a = 0; a < riderModels.length; a++) {
        	
        	for(int b = 0; b < riderModels[0].length; b++) {
        		
            	riderModels[a][b].e(false);
        		
        	}
        	        	
        }
        
        // Zeroing riderLean makes the next crash lean start again from 0.
        riderLean = 0;
        
    }

    void setRiderVisible(boolean visible) {
    	    	
        // Only one row can receive visible: row 0 before a collision and row 1 after it. The other
        // row always gets false.
        riderModels[0][activeRider].e(!(game.collisionCount < 1) ? false : visible);
        riderModels[1][activeRider].e(!(game.collisionCount < 1) ? visible : false);
        
    }

}
