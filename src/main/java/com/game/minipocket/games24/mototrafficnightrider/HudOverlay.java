/*
 * Renders the HUD for each game mode onto a 512x256 ARGB bitmap, which is also wrapped as
 * fontTexture and shown on a plane added to the scene. The constructor runs setupScene once to
 * build the bitmap, canvas, paint and plane, then loads the bar and mission images through the
 * renderer. Each call to draw clears the bitmap and paints the content chosen by
 * SoundManager.gameMode, using renderer and controller state. It then asks the controller to
 * position the plane and passes fontTexture to textureManager, on every frame or, in mode 2, on
 * every 12th frame.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;

import org.rajawali3d.f.b_2;

public class HudOverlay 
{	
	org.rajawali3d.f.d.o fontTexture;
	Canvas canvas;
	Paint paint;
	
	GameRenderer game;
	org.rajawali3d.f.d.p textureManager;
	
	org.rajawali3d.i.b hudPlane;
	/**
	 * Backing pixels shared by canvas and fontTexture, so everything draw paints ends up in the
	 * texture.
	 */
	Bitmap canvasBitmap = null;
	
	Bitmap barBitmap;
	
	/**
	 * Counts draw calls, wrapped to 0..4999, and decides which frames call textureManager.c.
	 */
	int frameCount = 0;
	Typeface typeface;

	public HudOverlay(GameRenderer game,org.rajawali3d.f.d.p textureManager)
	{
		this.game = game;		
		this.textureManager = textureManager;

		// Creates canvas and paint, which draw uses without null checks, so draw must not run
		// before this constructor finishes.
		setupScene();
		
		barBitmap = game.loadBitmap("ui/bar2.png");
		
		game.bigTransImage = game.loadTexture("ui/big_trans.png");
		game.missionTextImage = game.loadTexture("ui/mission_text.png");
	}
		
	void setupScene()
	{
		typeface = Typeface.createFromAsset(game.i().getAssets(),"ui/font.TTF");
		
		b_2 material = new b_2();
		
		// All drawing coordinates below are in this 512x256 pixel space; for example, (256,128) is
		// its centre.
		canvasBitmap = Bitmap.createBitmap(512, 256, Bitmap.Config.ARGB_8888);
    	fontTexture = new org.rajawali3d.f.d.o("FontTexture", canvasBitmap);
    	
    	try 
    	{
    		// If this call throws, the exception is only printed and setup carries on with the
    		// remaining steps.
    		material.a(fontTexture);
    	}
		catch (org.rajawali3d.f.d.f e) 	{	e.printStackTrace();	}
    	material.a(0.0f);
		
		hudPlane = new org.rajawali3d.i.b(2.0f, 1.0f, 1, 1);
		
		hudPlane.a(material);
		hudPlane.b(0.0, 180.0, 0.0);
		
		hudPlane.d(Color.TRANSPARENT);
		hudPlane.e(3.789f);

		hudPlane.c(true);
		hudPlane.b(true);
						
	    // canvas is still null on this first pass, so the canvas, the paint and the texture are
	    // all bound to the same canvasBitmap.
	    if(canvas == null)
	    {	    	
	    	canvas = new Canvas(canvasBitmap);
	        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setColor(Color.BLACK);
	        paint.setTextSize(16);
		    fontTexture.a(canvasBitmap);
		    paint.setTypeface(typeface);
	    }
	    game.t().a(hudPlane);	    	    
	}
	
	void draw()
	{			
	    // CLEAR mode resets every pixel to transparent, so nothing drawn in an earlier frame is
	    // left behind.
	    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	    
    	// Modes other than 1, 2, 4, 5, 6, 9 and 10 draw nothing and skip positionHud, but the
    	// plane call and the texture step after the switch still run.
    	switch(SoundManager.gameMode)
    	{
    		case 1: 

				paint.setTextAlign(Paint.Align.CENTER);	
				paint.setARGB(225,225,225,225);			
				paint.setTextSize(16);
				canvas.drawText(""+game.bestScore, 117.9f, 243.9f,paint);

				// The last argument is always true here, because this case runs only when gameMode
				// is 1; the same holds in every case below.
				game.controller.positionHud(hudPlane, 0.0f,0,0,(SoundManager.gameMode==1));
    		break;
    		
    		case 2: 
    			

			paint.setARGB(225,225,225,225);
			paint.setTextSize(16);
				paint.setTextAlign(Paint.Align.CENTER);
	    			// While missionTextTimer is below 60, status 0 shows the mission goal and
	    			// status 1 shows the completion text, both centred.
	    			if( (game.missionTextTimer < 60) && (game.missionStatus==0) )		
	    				drawMissionText();
	    			
    			if( (game.missionTextTimer < 60) && game.missionStatus==1)
    			{
    				paint.setARGB(200,225,225,225);
    				canvas.drawText("Mission Complete :-)", 256f, 128f,paint);
    			}  			
    			
    			// Distance and time appear only once forwardPos reaches 25.
    			if(game.playerBike.forwardPos>=25f)
    			{
    				paint.setARGB(180, 0, 0, 255);
    				canvas.drawText(String.format("%.1f",game.distance)+" km",151.29f,54f,paint);
    				
    				String time;
    				
    				int t1 = game.controller.elapsedSeconds;
    				
    				// For example, t1=125 gives 125/60=2 and 125%60=5; since 5 is below 10 a "0"
    				// is padded in, giving "2:05".
    				time = (t1/60) + ":" + ((t1%60)<10?"0":"")+(t1%60);
    				canvas.drawText(time+" sec",394f,54f,paint);
    			}
    			paint.setARGB(170, 255, 0, 0);
    			paint.setTextSize(12);
    			
    			paint.setTextAlign(Paint.Align.LEFT);
				// speed is scaled by 100 and rounded, so 0.734 is shown as "73".
				canvas.drawText(""+String.format("%.0f",game.playerBike.speed*100.f ),300,240f,paint);

				game.controller.positionHud(hudPlane, 0.0f,-1.81f,10.259f,(SoundManager.gameMode==2));
    		break;
    		
    		case 4: 

			paint.setARGB(200, 0, 0, 255);
			paint.setTextSize(16);
	    	paint.setTextAlign(Paint.Align.CENTER);	
			canvas.drawText(""+game.bestScore, 256f, 160.9f,paint);

			paint.setARGB(225,225,225,225);
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(""+game.runCoins, 395f, 112.5f,paint);
			canvas.drawText(""+game.score, 388f, 71.5f,paint);

				game.controller.positionHud(hudPlane, 0.0f,0,0,(SoundManager.gameMode==4));
    		break;   
    		
    		case 5: 
    			

    			paint.setTextSize(16);
				
    			// shownBike must be a valid index into both speedScales and bikePrices.
    			int c = game.playerBike.shownBike;
    			
    			// The three bars start at x=111 and are 6 px tall. For example, c=2 with
    			// speedScales[2]=3 gives a width of 40+10+27=77 px.
    			float w = 40+ 5*c + game.speedScales[c]*9;
    			paint.setARGB(200, 255, 0, 0);
    			canvas.drawRect(111f,66.3f,111+w,66.3f+6f,paint);
    			
   				w = 40+ 3*c + game.speedScales[c]*4;
    			paint.setARGB(200, 0, 0, 255);
				canvas.drawRect(111f,94.89f,111+w,94.89f+6f,paint);

				w = 40 + 1.8f*c + game.speedScales[c]*0.5f;
				paint.setARGB(200, 0, 255, 0);
				canvas.drawRect(111f,124.1f,111+w,124.1f+6f,paint);
    			
				paint.setTextAlign(Paint.Align.LEFT);
				
    			paint.setARGB(200, 0, 0, 255);
    			canvas.drawText("Total Cash",375f,70.7f,paint);

    			paint.setARGB(225,225,225,225);
    			canvas.drawText(""+game.totalCash, 392f,94.9f,paint);
    			
    			// When the price is 0, both the Prize label and its value are left out.
    			if(game.playerBike.bikePrices[game.playerBike.shownBike]>0)
    			{
        			paint.setARGB(200, 0, 0, 255);
        			canvas.drawText("Prize",395f,123.8f,paint);
        			paint.setARGB(225,225,225,225);
        			canvas.drawText(""+game.playerBike.bikePrices[game.playerBike.shownBike],392f,148.8f,paint);
    			}
    			
				game.controller.positionHud(hudPlane, 0.0f,0,0,(SoundManager.gameMode==5));
    		break; 
    		
    		case 6: 

    			
    			paint.setTextSize(16);
    			paint.setTextAlign(Paint.Align.LEFT);

    			paint.setARGB(200, 0, 0, 255);
    			canvas.drawText("Total Cash",210,100.8f,paint);

				paint.setARGB(200, 0, 0, 255);
    			// The prize label and its value are both skipped when the rider's price is 0.
    			if(game.playerBike.riderPrices[game.playerBike.shownRider]>0)
    			{
    				canvas.drawText("Prize",210,132.9f,paint);
    			}
    			paint.setARGB(225,225,225,225);
    			paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(""+game.totalCash, 345f,100.8f,paint);

    			if(game.playerBike.riderPrices[game.playerBike.shownRider]>0)
    			{
    				canvas.drawText(""+game.playerBike.riderPrices[game.playerBike.shownRider], 345f,132.9f,paint);
    			}

				game.controller.positionHud(hudPlane, 0.0f,0,0,(SoundManager.gameMode==6));
    		break; 
			
    		case 9:    			
    			paint.setARGB(225,225,225,225);
    			// The bar grows from x=63 by the controller's progressWidth and is 16 px tall.
    			canvas.drawRect(63f,224f,63f+game.controller.progressWidth,224f+16,paint);
    			game.controller.positionHud(hudPlane, 0.0f,-1.81f,10.259f,(SoundManager.gameMode==9));
		    break;

    		case 10:
    				paint.setTextAlign(Paint.Align.LEFT);
    				
    				// Each missionTable row needs at least 5 columns. Columns 0..2 are the goal, 3
    				// is coins, and 4 equal to 1 draws the row in white. Rows are 49.9 px apart
    				// from listOffsetY.
    				for(int i=0; i<SoundManager.missionTable.length; i++)
    				{
    	    			for(int j=0; j<SoundManager.missionTable[0].length-1; j++)
    	    			{
    	    				// The text baseline sits 24 px below the top of each bar. For example,
    	    				// with listOffsetY=10, row 2 has its bar at y=109.8 and its text at
    	    				// y=133.8.
    	    				float h = game.controller.listOffsetY+24f;
    	    				if(SoundManager.missionTable[i][4] == 1.f)
    	    					paint.setARGB(255, 255, 255, 255);
    	    				else
    	    					paint.setARGB(200, 0, 0, 255);
    	    				
    	    				canvas.drawBitmap(barBitmap,68.8f,game.controller.listOffsetY+49.9f*i,paint);

    	    				// Only the first non-zero column among 0, 1 and 2 is shown. Column 2
    	    				// is multiplied by 60, so 1.5 is printed as "90 sec".
    	    				if(SoundManager.missionTable[i][0]!=0.f)
    	    					canvas.drawText("You have to drive "+String.format("%.0f", SoundManager.missionTable[i][0])+" Meter",92.9f,h+49.9f*i,paint);

    	    				else if(SoundManager.missionTable[i][1]!=0.f)
        	    				canvas.drawText("You have to cross "+(int)SoundManager.missionTable[i][1]+" cars",92.9f,h+49.9f*i,paint);
    	    				
    	    				else if(SoundManager.missionTable[i][2]!=0.f)
    	    					canvas.drawText("You have to drive "+String.format("%.0f", SoundManager.missionTable[i][2]*60)+" sec",92.9f,h+49.9f*i,paint);
    	    				
    	    				if(SoundManager.missionTable[i][4] == 1.f)
    	    					paint.setARGB(255, 255, 255, 255);
    	    				else
    	    					paint.setARGB(200, 0, 0, 255);
    	    				
    	    				canvas.drawText("Get "+(int)SoundManager.missionTable[i][3]+" Coins",92.9f+229.9f,h+49.9f*i,paint);

    	    			}
    				}
    				
    				game.controller.positionHud(hudPlane, 0.0f,0,0,(SoundManager.gameMode==10));
    		break;

    	}
    	
		// Modes 2 and 9 pass -87 instead of 0 as the third value to the call also made in
		// setupScene.
		if( (SoundManager.gameMode==2) | (SoundManager.gameMode==9))
			hudPlane.b(0.0, 180.0, -87.0);
		else
			hudPlane.b(0.0, 180.0, 0.0);
		
		int t;
		
		// the in-game HUD only refreshes its texture every 12th frame
		if(SoundManager.gameMode==2)
			t = 12;
		else
			t=1;
		
		// With t=12 the call happens at frameCount 0, 12, 24 and so on. Because 5000 is not a
		// multiple of 12, after 4992 the next call comes only 8 draws later, at 0.
		if(frameCount % t == 0)
			textureManager.c(fontTexture);
		
		frameCount++;
		
		frameCount = frameCount % 5000;
	}

	void drawMissionText()
	{
		paint.setARGB(200, 0, 0, 255);
		// Uses the CENTER alignment and 16 px size set by mode 2 just before this call. If all
		// three goals are zero, only the coins line is drawn.
		if(game.missionMetres!=0.f)
			canvas.drawText("You have to drive "+String.format("%.0f",game.missionMetres)+" Meter",245f,108f,paint);
		
		else if(game.missionCars!=0)
			canvas.drawText("You have to cross "+game.missionCars+" cars",245f,108f,paint);
		
		else if(game.missionMinutes!=0.f)
			canvas.drawText("You have to drive "+String.format("%.0f",game.missionMinutes*60)+" sec",245f,108f,paint);
		
		canvas.drawText("You will earn "+game.missionCoins+" coins",245f,130f,paint);
	}
}
