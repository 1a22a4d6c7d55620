/*
 * Drives a 3D motorbike traffic game on the rajawali3d library: it loads models from raw resources
 * and bitmaps from assets, builds textured planes for the menus and HUD, resets a run, recycles
 * traffic cars ahead of the player and turns accelerometer tilt into steering. The constructor
 * registers the sensor listener and creates the GameController, which receives every touch and is
 * updated once per frame before the superclass frame step. buildScene must have run before
 * resetGame or recycleVehicles, because both dereference the arrays it fills.
 * SoundManager.gameMode is the shared mode switch: 0 and 2 hide the banner ad, any other value
 * shows it, and only mode 2 steers from the sensor.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

import org.rajawali3d.e_2;
import org.rajawali3d.f.b_2;

/**
 * The lint rule is suppressed because onTouch consumes every event and hands it to the controller
 * without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class GameRenderer extends org.rajawali3d.j.b implements SensorEventListener, View.OnTouchListener {
  
      /**
       * Indexed [scenery][segment]: row i is built from resids[i] and bgnames[i], and all eight
       * entries of a row share one parsed model.
       */
      Wheel	[][]					roadSegments;
      Wheel	wallSegment;
      MotorBike				playerBike;
      /**
       * Thirty cars but only 17 parsed models; each car carries a model index from 0 to 16.
       */
      TrafficCar[]			    	vehicles;
      /**
       * Messages carry View.VISIBLE or View.GONE as their what value; the handler applies them to
       * the banner ad.
       */
      private Handler			uiHandler	= new VisibilityHandler(this);
      e_2 					tyreShop;
      e_2 					drivers[];
      /**
       * One speed scale per bike, indexed by playerBike.activeBike, so it needs five entries.
       */
      float[]			speedScales	= { 2f, 2.2f, 2.6f, 2.8f, 3.0f };
      /**
       * Lateral positions of the four lanes; cars are assigned to them in turn through laneIndex
       * modulo 4.
       */
      float[]			laneOffsets	= { -3.0f, 3.0f, -9f, 9f };
      Billboard				tyreMeshes[][];
      CameraController []					skyLayers;
      HudOverlay			hudOverlay;
      org.rajawali3d.i.b	
      		backButton, achievementButton, bikeButton,playButton, missionButton, 	
      		settingButton, bigCommandBar, logoImage, playerButtons[], coinBoxes[], bikeSampleBoxes[], standImage, needleImage,
      		statBars[], statLabels[], splashImage, shopButton, scoreBox, homeButton, gameOverImage, worldScoreImage, pausedImage, 
      		bestScoreImage, selectPlayerImage, playerIcons[], bikeIcons[], distanceBox, meterImage, timeBox, 
      		soundButtons[][], buyButton, musicImage, soundImage, settingTextImage, 
      		shareButtons[], smallCommandBar, brakeImages[], facebookButton, shadowImage, reserveImageA, reserveImageB, 
      		exitImages[], freeGamesImage, bigTransImage, missionTextImage;
      
		int spareCounterAh, collisionCount, passCount, topSpeedFrames, spareCounterAl, runCoins, score, spareCounterAo, scoreTicks;
		float  missionMinutes, missionMetres;
		int missionIndex, missionCars, missionCoins;
		int missionTextTimer, missionStatus, totalCash, bestScore, wrappedSegments, missionCompleted, missionStart;
		org.rajawali3d.d.d					pointLight;
		org.rajawali3d.d.b									light;
		long	createdTime						= System.currentTimeMillis();
		int		frameCountAw	= 0,	frameCountAx	= 0, crashCounter				= 0;
		byte	scenery					= 0;
		float	distance					= 0;
		long	startTime						= 0;
		/**
		 * Each flag latches so its achievement event fires at most once; index 4 is the 500-car
		 * pass achievement in recycleVehicles.
		 */
		boolean[]	achievementFlags				= new boolean[5];
		/**
		 * Both statics are overwritten by each new renderer, so they refer to the most recent one.
		 */
		public static Context					context;
		public static Start			activity;
		boolean logoLoaded	= false;
		SensorManager sensorManager;
		GameController controller;
		/**
		 * Negative values put the rear tyre behind the bike's forwardPos; the front offsets are
		 * positive.
		 */
		float[]	rearTyreOffsets	= { -1.829f, -1.829f, -1.829f, -1.719f, -1.869f };

		float[]	frontTyreOffsets	= { 1.609f, 2f, 1.639f, 1.589f, 1.559f };
		/**
		 * Cursors for recycled cars; resetGame does not clear them, so lane and model rotation
		 * carry over between runs.
		 */
		int laneIndex	= 0, vehicleIndex	= 0;
	

  public GameRenderer(Context context) {
    super(context);
    GameRenderer.context = context;
    activity = (Start) context;
    this.sensorManager = (SensorManager) GameRenderer.context.getSystemService(Context.SENSOR_SERVICE);
		// Registered before the controller and bike exist; onSensorChanged checks playerBike for
		// null so early events are ignored.
		this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
		this.controller = new GameController(this);
  }

  /**
   * Rounds up to the next power of two by copying the highest set bit into every lower bit and
   * adding one, e.g. 300 -> 299 -> 511 -> 512.
   */
  int nextPowerOfTwo(int n) {
    // The decrement lets an exact power map to itself: 256 -> 255 -> 255 -> 256.
    n--;
    n |= n >> 1;
    n |= n >> 2;
    n |= n >> 4;
    n |= n >> 8;
    n |= n >> 16;
    // For 0 the value is -1 after the decrement and stays -1, so the result is 0; inputs above
    // 2^30 wrap to Integer.MIN_VALUE.
    n++;
    return n;
  }

  /*
  * Resizes bitmap to the next greater power of two size (POT)
  * The image is scaled, not cropped.
  */

	Bitmap resizeToPowerOfTwo(Bitmap bitmap) {
    // A 300x100 bitmap becomes 512x128, giving scales of about 1.707 and 1.28.
    int newWidth = nextPowerOfTwo(bitmap.getWidth());
    int newHeight = nextPowerOfTwo(bitmap.getHeight());

    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    float scaleWidth = ((float) newWidth) / width;
    float scaleHeight = ((float) newHeight) / height;

    // CREATE A MATRIX FOR THE MANIPULATION
    Matrix matrix = new Matrix();
    // RESIZE THE BIT MAP
    matrix.postScale(scaleWidth, scaleHeight);
    // A zero rotation leaves the matrix as a pure scale.
    matrix.postRotate(0);

    // The filter flag asks for smoothed sampling while scaling; the source bitmap is left as it
    // was.
    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    Log.d("resizeImg========","newWidth ["+newWidth+"] newHeight ["+newHeight+"]");
    return resizedBitmap;
	}
  
  @Override
  protected void a() {
    try {
    	activity.surfaceView.setOnTouchListener(this);
    	// The logo plane is created only once, even if this setup runs again.
    	if(logoImage==null){
    		logoImage = loadTexture("minipocketlogo.png");
    		logoLoaded = false;
    	}
      SoundManager.gameMode = 0;
      controller.touchState = 0;
      c(60);
      s().f();
      s().c(0.0, 0.0, 0.0);
      s().g();
      controller.init();
      SoundManager.loadSounds(context);
      // The same dark colour that mode 2 sets on every frame.
      t().a(0x0c0c0d);
      t().a(new org.rajawali3d.f.b.c(org.rajawali3d.f.b.d.LINEAR, 0x0c0c0d, 200f, 300f));
      pointLight = new org.rajawali3d.d.d();
      pointLight.f();
      pointLight.a(0.0, 0.0, 0.0);
      pointLight.c(.05f);
      pointLight.b(40f);
      t().a(pointLight);
      light = new org.rajawali3d.d.b();
      light.f();
      light.c(0.0, 1.0, 3.0);
      light.a(0.0, 150.0, 0.0);
      light.a(.9f, .9f, .9f);
      light.a(1f);
      t().a(light);
    } catch (Exception e) {
      // Any exception stops the setup at that point; the steps after it are skipped and nothing is
      // rethrown.
      e.printStackTrace();
    }
  }

  @Override
  public void a(long time, double delta) {
  		// Game logic advances once per frame, ahead of the superclass frame step.
  		controller.update();
	    super.a(time, delta);
	    // Mode 2 uses the dark colour, mode 0 white, and every other mode black.
	    if (SoundManager.gameMode == 2) {
	      t().a(0x0c0c0d);
	    } else if (SoundManager.gameMode == 0) {
	      t().a(1f, 1f, 1f, 1f);
	    } else {
	      t().a(0f, 0f, 0f, 1f);
	    }
	    // The banner is shown outside modes 0 and 2 and hidden inside them, and only while an ad
	    // exists and ads are not removed.
	    if (activity.bannerAd != null && !activity.adsRemoved) {
	      if (SoundManager.gameMode != 0 && SoundManager.gameMode != 2) {
	        if (activity.bannerAd.getVisibility() == View.GONE) {
	          try {
	            // A message is posted only when the current visibility differs, so the handler is
	            // not sent one per frame.
	            uiHandler.sendEmptyMessage(View.VISIBLE);
	          } catch (Exception e) {
	          }
	        }
	      } else {
	        if (activity.bannerAd.getVisibility() == View.VISIBLE) {
	          try {
	        	  uiHandler.sendEmptyMessage(View.GONE);
	          } catch (Exception e) {
	          }
	        }
	      }
	    }
  }

	/**
	 * Returns null when the asset is missing or cannot be opened; callers must handle null.
	 */
	Bitmap loadBitmap(String filename) {
    Bitmap bitmap = null;
    try {
      InputStream inputStream = context.getAssets().open(filename);
      bitmap = BitmapFactory.decodeStream(inputStream);
      inputStream.close();
    } catch (Exception e) {
      // The file name is printed with the error so the missing asset can be identified.
      System.out.println("[" + filename + "]   !!!!!!!!!!!!!!!!!!!!!~~~~~~~~~~~~~!!!!!!!!!!!!!!!!!!!!!!!!!" + e.getMessage());
    }
    return bitmap;
  }
  
	
  /**
   * Builds every model and plane once. One try block covers it all, so a failure leaves the fields
   * after that point null.
   */
  void buildScene() {
    try {
      b_2 t	= null;
      org.rajawali3d.e.e	parser	= null;
    // CREATE TEXTURES ==========================================
      // CREATE Skies ==========================================================
      skyLayers	= new CameraController [1];
      for (int i = 0; i < skyLayers.length; i++) {
        skyLayers[i] = new CameraController(this);
        skyLayers[i].skyPlane = loadTexture("sky.png");
        skyLayers[i].skyPlane.a(0f, 0f, 0f, 1f);
      }
      // CREATE backGround======================================================
      roadSegments	= new Wheel [7][8];
      // bgnames and resids are parallel and need at least one entry per roadSegments row (7).
      String[] bgnames = new String[] {"bridge.png", "forest1.png", "desert.png", "forest.png", "tunnel1.png", "tunnel2.png", "tunnel3.png"};
      int[] resids = new int[] {R.raw.bridge, R.raw.forest1, R.raw.desert, R.raw.forest, R.raw.tunnel1, R.raw.tunnel2, R.raw.tunnel3};
    
      for (int i = 0; i < roadSegments.length; i++) {
        for (int j = 0; j < roadSegments[0].length; j++) {
          roadSegments[i][j]	= new Wheel();
          // Only column 0 parses the resource and gets the textures; the other columns are built
          // from it.
          if (j == 0) {
            parser	= new org.rajawali3d.e.e(this, resids[i]);
            parser.b();
            roadSegments[i][j].model	= parser.c();
            t	= new b_2();
            t.a(true);
            t.a(new org.rajawali3d.f.a.c());
            t.a(new org.rajawali3d.f.d.o("mGround" + i, loadBitmap("bg/" + bgnames[i])));
            // Rows 1 and 3 (the two forest sceneries) get a second, alpha bitmap.
            if (i == 1 || i == 3) {

              t.a(new org.rajawali3d.f.d.i("mGroundalpha" + i, loadBitmap((i == 1) ? "bg/forest1alfa.png" : "bg/forestalfa.png")));

            }
            
            t.a(0.5f);
            roadSegments[i][j].model.a(t);
            roadSegments[i][j].model.d(0);
            parser.e();
          } else {
            // Columns 1 to 7 come from column 0's model through d(true) instead of parsing the
            // resource again.
            roadSegments[i][j].model	= roadSegments[i][0].model.d(true);
            roadSegments[i][j].model.d(0);
          }
          t().a(roadSegments[i][j].model);
        }
      }
      parser	= new org.rajawali3d.e.e(this, R.raw.tunnelwall);
      parser.b();
      wallSegment	= new Wheel();
      wallSegment.model	= parser.c();
      t	= new b_2();
      t.a(new org.rajawali3d.f.d.o("mWall", loadBitmap("bg/tunnelwall.png")));
      t.a(0f);
      wallSegment.model.a(t);
      wallSegment.model.d(0);
      parser.e();
      t().a(wallSegment.model);

      // Creating traffic vehicles =================================================
      vehicles	= new TrafficCar[30];
      for (int i = 0; i < vehicles.length; i++) {
        vehicles[i]	= new TrafficCar(this);
        // The first 17 cars each parse their own model and texture vhe(i+1).
        if (i < 17) {
          parser	= new org.rajawali3d.e.e(this, new int[] { R.raw.vhe1, R.raw.vhe2, R.raw.vhe3, R.raw.vhe4, R.raw.vhe5, R.raw.vhe6, R.raw.vhe7, R.raw.vhe8,
              R.raw.vhe9, R.raw.vhe10, R.raw.vhe11, R.raw.vhe12, R.raw.vhe13, R.raw.vhe14, R.raw.vhe15, R.raw.vhe16, R.raw.vhe17 }[i]);
          parser.b();
          vehicles[i].model	= parser.c();
          t	= new b_2();
          t.a(new org.rajawali3d.f.d.o("veh" + i, loadBitmap("vehicle/vhe" + (i + 1) + ".png")));
          t.a(true);
          t.a(new org.rajawali3d.f.a.c());
          vehicles[i].model.a(t);
          vehicles[i].model.d(0);
          parser.e();
        } else {
          // Cars 17 to 29 are built from car i % 17, e.g. car 17 from car 0 and car 29 from car
          // 12.
          vehicles[i].model	= vehicles[i % 17].model.d(true);
        }
        vehicles[i].model.g(true);
        vehicles[i].model.f(true);
        t().a(vehicles[i].model);
      }

      parser	= new org.rajawali3d.e.e(this, R.raw.tyre_shop3);
      parser.b();
      tyreShop	= parser.c();
      t	= new b_2();
      t.a(new org.rajawali3d.f.d.o("shoptyre", loadBitmap("bike/tyre_shop2.png")));
      t.a(true);
      t.a(new org.rajawali3d.f.a.c());
      t.a(0f);
      tyreShop.a(t);
      tyreShop.d(0);
      tyreShop.b(true);
      parser.e();
      t().a(tyreShop);
      // create shadow ==========================================================
      shadowImage = loadTexture("sadow.png");
      playerBike = new MotorBike(this);
      int[] bikeIds = { R.raw.bike1, R.raw.bike2, R.raw.bike3, R.raw.bike4, R.raw.bike5 };
      // creating bike =====================================================================
      for (int i = 0; i < playerBike.bikeModels.length; i++) {
        parser	= new org.rajawali3d.e.e(this, bikeIds[i]);
        parser.b();
        playerBike.bikeModels[i]	= parser.c();
        t	= new b_2();
        t.a(new org.rajawali3d.f.d.o("bike" + i, loadBitmap("bike/bike" + (i + 1) + ".png")));
        t.a(true);
        t.a(new org.rajawali3d.f.a.c());
        t.a(0f);
        playerBike.bikeModels[i].a(t);
        playerBike.bikeModels[i].d(0);
        playerBike.bikeModels[i].b(true);
        parser.e();
        t().a(playerBike.bikeModels[i]);
      }
      // creating riders =====================================================
      for (int i=0;i<playerBike.riderModels.length;i++) {
        for (int j = 0; j < playerBike.riderModels[0].length; j++) {
          if (j == 0) {
            // Row 0 uses bikeplayer and every other row uses bikeplayer1; column j is textured
            // with player(j+1).png.
            parser	= new org.rajawali3d.e.e(this, (i == 0) ? R.raw.bikeplayer : R.raw.bikeplayer1);
            parser.b();
            playerBike.riderModels[i][j]	= parser.c();
          } else {
            playerBike.riderModels[i][j]	= playerBike.riderModels[i][0].d(true);
          }
          t	= new b_2();
          t.a(new org.rajawali3d.f.d.o("bikeplr" + i, loadBitmap("player/player" + (j + 1) + ".png")));
          t.a(true);
          t.a(new org.rajawali3d.f.a.c());
          t.a(0f);
          playerBike.riderModels[i][j].a(t);
          playerBike.riderModels[i][j].d(0);
          playerBike.riderModels[i][j].b(true);
          parser.e();
          t().a(playerBike.riderModels[i][j]);
        }
      }
      // Five drivers share the parsed stand model, each with its own bitmap player(i+1).png.
      drivers	= new e_2[5];
      for (int i = 0; i < drivers.length; i++) {
        if (i == 0) {
          parser	= new org.rajawali3d.e.e(this, R.raw.stand);
          parser.b();
          drivers[i]	= parser.c();
        } else {
          drivers[i]	= drivers[0].d(true);
        }
        t	= new b_2();
        t.a(new org.rajawali3d.f.d.o("driver" + i, loadBitmap("player/player" + (i + 1) + ".png")));
        t.a(0f);
        drivers[i].a(t);
        drivers[i].d(0);
        drivers[i].b(true);
        parser.e();
        t().a(drivers[i]);
      }
      tyreMeshes= new Billboard[1][2];
      for (int i = 0; i < tyreMeshes.length; i++) {
        for (int j = 0; j < tyreMeshes[0].length; j++) {
          tyreMeshes[i][j]	= new Billboard();
          parser	= new org.rajawali3d.e.e(this, (j == 0) ? R.raw.tyre1 : R.raw.tyre2);
          parser.b();
          tyreMeshes[i][j].model	= parser.c();
          t	= new b_2();
          // With one row, both meshes use bike/tyre1.png under the name "tyre0"; only the model
          // differs (tyre1 for j = 0, tyre2 for j = 1).
          t.a(new org.rajawali3d.f.d.o("tyre" + i, loadBitmap("bike/tyre" + (i + 1) + ".png")));
          t.a(true);
          t.a(new org.rajawali3d.f.a.c());
          t.a(0f);
          tyreMeshes[i][j].model.a(t);
          tyreMeshes[i][j].model.d(0);
          parser.e();
          t().a(tyreMeshes[i][j].model);
        }
      }
      // The UI planes are loaded after the 3D models, and the HUD overlay is built once they
      // exist.
      loadUiTextures();
      hudOverlay	= new HudOverlay(this,aV);
      System.gc();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

	

	/**
	 * Clears the lowest set bit, e.g. 512 & 511 = 0 but 300 & 299 = 296; 0 also passes.
	 */
	boolean isPowerOfTwo(int x) {
	  return (x & (x - 1)) == 0;
	}

	@Override
  public boolean onTouch(View view, MotionEvent event) {
    controller.handleTouch(view, event);
    return true;
  }


  /**
   * Makes a textured plane from an asset; returns null if anything fails, including a missing
   * file, where getWidth on the null bitmap throws.
   */
  org.rajawali3d.i.b loadTexture(String name) {
    org.rajawali3d.i.b plane	= null;
    try {
      Bitmap bitmap = loadBitmap(name);
      // Sizes that are not powers of two are scaled up first, so the plane is built from the
      // resized size.
      if (!isPowerOfTwo(bitmap.getWidth()) || !isPowerOfTwo(bitmap.getHeight()))
        bitmap = resizeToPowerOfTwo(bitmap);

      b_2 t	= new b_2();
      // The texture name is the path with separators and extensions removed, e.g.
      // "ui/big_comman.png" -> "uibigcomman" and "exit/3.jpg" -> "exit3"; files loaded more than
      // once get the same name.
      name = name.replace(".", "");
      name = name.replace("-", "");
      name = name.replace("_", "");
      name = name.replace("/", "");
      name = name.replace("png", "");
      name = name.replace("jpg", "");
      t.a(new org.rajawali3d.f.d.o(name, bitmap));
      // Plane size in scene units is the bitmap size divided by GameController.PIXELS_PER_UNIT.
      plane 	= new org.rajawali3d.i.b(bitmap.getWidth() / GameController.PIXELS_PER_UNIT,
          bitmap.getHeight() / GameController.PIXELS_PER_UNIT, 1, 1);
      t.a(0f);
      plane.a(t);
      plane.b(true);
      plane.c(true);
      plane.e(false);
      plane.a(bitmap);
      plane.b(0.0, 180.0, 0.0);
      t().a(plane);
    } catch (Exception e) {
      plane = null;
    }
    return plane;
	}
  
  /**
   * Loads every menu and HUD plane in a fixed order; any entry may be null if its asset fails to
   * load.
   */
  void loadUiTextures() {
    splashImage=loadTexture("ui/splash.png");
    bigCommandBar=loadTexture("ui/big_comman.png");
    smallCommandBar=loadTexture("ui/small_comman.png");
    freeGamesImage=loadTexture("exit/freegames.png");
    missionButton	= loadTexture("ui/mission.png");
    playButton	= loadTexture("ui/play.png");
    settingButton	= loadTexture("ui/setting.png");
    playerButtons	= new org.rajawali3d.i.b[4];
    for (int i	= 0; i < playerButtons.length; i++) {
      playerButtons[i]=loadTexture("ui/player_btn.png");
    }
    bikeButton=loadTexture("ui/bike_btn.png");
    achievementButton=loadTexture("ui/achievement.png");
    backButton=loadTexture("ui/back.png");
     coinBoxes=new org.rajawali3d.i.b[2];
    coinBoxes[0] = loadTexture("ui/coin_box.png");
    coinBoxes[1] = loadTexture("ui/coin_box.png");
    bikeSampleBoxes = new org.rajawali3d.i.b[5];
    for (int i	= 0; i < bikeSampleBoxes.length; i++) {
      bikeSampleBoxes[i]=loadTexture("ui/bike-sample-box.png");
    }
    standImage=loadTexture("ui/stand.png");
    String[] statLabelNames=new String[]{"ui/speed.png","ui/handling.png","ui/brake_text.png"};
    statLabels=new org.rajawali3d.i.b[3];
    for (int i	= 0; i < statLabels.length; i++) {
      statLabels[i]=loadTexture(statLabelNames[i]);
    }
    statBars=new org.rajawali3d.i.b[3];
    for (int i	= 0; i < statBars.length; i++) {
      statBars[i]=loadTexture("ui/bar.png");
    }
    shopButton=loadTexture("ui/shop.png");
    scoreBox=loadTexture("ui/score-box.png");
    homeButton=loadTexture("ui/home.png");
    gameOverImage=loadTexture("ui/game-over.png");
    pausedImage=loadTexture("ui/game-paused.png");
    bestScoreImage=loadTexture("ui/best-score.png");
    worldScoreImage=loadTexture("ui/world-score.png");
    selectPlayerImage=loadTexture("ui/select-player.png");
    playerIcons=new org.rajawali3d.i.b[5];
    for (int i	= 0; i < playerIcons.length; i++) {
      playerIcons[i]=loadTexture("ui/player"+(i+1)+".png");
    }
    bikeIcons= new org.rajawali3d.i.b[5];
    for (int i	= 0; i < bikeIcons.length; i++) {
      bikeIcons[i]=loadTexture("ui/bike"+(i+1)+".png");
    }
    distanceBox=loadTexture("ui/distance-box.png");
    timeBox=loadTexture("ui/time-box.png");
    meterImage=loadTexture("ui/meeter.png");
    needleImage=loadTexture("ui/kanta.png");
    brakeImages=new org.rajawali3d.i.b[2];
    brakeImages[0] = loadTexture("brake0.png");
    brakeImages[1] = loadTexture("brake1.png");
    facebookButton=loadTexture("ui/fb_btn.png");
     shareButtons=new org.rajawali3d.i.b[2];
    shareButtons[0] = loadTexture("ui/share_2.png");
    shareButtons[1] = loadTexture("ui/fb.png");
    settingTextImage = loadTexture("ui/setting_text.png");
    musicImage = loadTexture("ui/music.png");
    soundImage = loadTexture("ui/sound.png");
    soundButtons = new org.rajawali3d.i.b[2][2];
    soundButtons[0][0] = loadTexture("ui/sound_on.png");
    soundButtons[0][1] = loadTexture("ui/sound_off.png");
    soundButtons[1][0] = loadTexture("ui/sound_on.png");
    soundButtons[1][1] = loadTexture("ui/sound_off.png");
    buyButton=loadTexture("ui/buy_btn3.png");
    exitImages = new org.rajawali3d.i.b[4];
    for (int i = 0; i < exitImages.length; i++) {
      // Entries 0 to 2 load exit/0.png to exit/2.png, and entry 3 loads exit/3.jpg.
      if (i < 3)
        exitImages[i] = loadTexture("exit/" + (i + "" + ".png"));
      else
    	  exitImages[i] = loadTexture("exit/" + (i + "" + ".jpg"));
    }
  }

  /**
   * Starts a new run: clears counters and places road, bike, tyres, rider, cars, sky and wall at
   * their starting positions.
   */
  void resetGame() {
    controller.restartCount++;
    // Fires on every second restart: the 2nd, 4th and so on.
    if (controller.restartCount % 2 == 0)
      activity.onGameRestart();
    pointLight.a(12f);
    controller.stepCount = 0;
    controller.touchState = 0;
    scoreTicks	= 0;
    scenery	= 0;
    crashCounter	= 0;
    collisionCount	= 0;
    controller.reset();
    distance	= 0;
    passCount	= topSpeedFrames	= score	= runCoins	= 0;
    for (int i = 0; i < roadSegments.length; i++) {
      for (int j = 0; j < roadSegments[0].length; j++) {
        // Segments sit 47.80 apart from 41.29, so column 0 is at 41.29 and column 7 at 375.89.
        roadSegments[i][j].reset(0f, 41.29f + j * 47.80f, -1f, 0.13f, 0.16f, 0.2f);
      }
    }
    playerBike.resetBike(0f, 5f, .1f, 0.04f, playerBike.activeBike);
    
  	// The run starts at half the bike's speed scale, e.g. 1.3 for bike 2. speedScales,
  	// frontTyreOffsets and rearTyreOffsets are all indexed by activeBike and need one entry
  	// per bike (5).
  	playerBike.speed=speedScales[playerBike.activeBike] * .5f;
  	// For bike 0 the front tyre sits at forwardPos + 1.609 and the rear at forwardPos - 1.829.
  	tyreMeshes[0][0].reset(playerBike.lateralPos, playerBike.forwardPos + frontTyreOffsets[playerBike.activeBike], .45f, .04f);
    tyreMeshes[0][1].reset(playerBike.lateralPos, playerBike.forwardPos +  rearTyreOffsets[playerBike.activeBike], .45f, .045f);
    
    playerBike.resetRider(playerBike.lateralPos, playerBike.forwardPos, 0.4f, .08f, playerBike.activeRider);

    for (int i = 0; i < vehicles.length; i++) {
      // Cars start 25 apart from 180 to 905, cycling lanes -3, 3, -9, 9, with model index i % 17.
      vehicles[i].reset(laneOffsets[i % laneOffsets.length], i * 25 + 180, 1f, .1f, i % 17);
    }
    for (int i = 0; i < skyLayers.length; i++) {
      // With a single layer only i = 0 is used, placing the sky at 12.
      skyLayers[i].setPose(0f, 2.79f, 12f - i * 3.479f, 5.7f, 0f, 2.069f);
    }
    wallSegment.reset(0f, -100f, -1f, .132f, .097f, .178f);
    // Mission targets are reloaded for missionIndex, which must be a valid row of missionTable.
    loadMissionSettings();
    // Only mode 2 starts the run clock.
    if (SoundManager.gameMode == 2)
      startTime	= System.currentTimeMillis();
  }

  /**
   * Each missionTable row holds metres, cars, minutes and coins. Cars and coins are truncated to
   * int.
   */
  void loadMissionSettings() {
    // The frame counters restart with each mission load.
    frameCountAx	= 0;
    frameCountAw	= 0;
    missionMetres= SoundManager.missionTable[missionIndex][0];
    missionCars= (int) SoundManager.missionTable[missionIndex][1];
    missionMinutes = SoundManager.missionTable[missionIndex][2];
    missionCoins = (int) SoundManager.missionTable[missionIndex][3];
  }

  

  /**
   * Any car with forwardPos below 7 is moved ahead of the farthest car and counted as passed.
   */
  void recycleVehicles() {
    for (int i = 0; i < vehicles.length; i++) {
      if (vehicles[i].forwardPos < 7) {
        // farthestVehicleZ is called again for each car, so two cars recycled in one frame stack:
        // with the farthest at 400 they go to 425 and then 450.
        vehicles[i].reset(laneOffsets[laneIndex % laneOffsets.length], (farthestVehicleZ() + 25f), 1f, .1f, vehicleIndex);
        laneIndex++;
        vehicleIndex++;
        passCount++;
        // The 501st passed car unlocks the achievement; the flag stops it from firing again.
        if (passCount > 500) {
          if (!achievementFlags[4]) {
            achievementFlags[4]	= true;
            activity.onGameEvent(controller.eventIds[4]);
          }
        }
      }
      // Both cursors wrap on every iteration, so vehicleIndex 16 becomes 17 and then 0 before its
      // next use.
      vehicleIndex %= 17;
      laneIndex %= laneOffsets.length;
    }
  }

  /**
   * Returns the largest car forwardPos but never less than 220, so with every car behind 220 a
   * recycled car goes to 245.
   */
  float farthestVehicleZ() {
    float z = 220;
    for (int i = 0; i < vehicles.length; i++) {
      if (vehicles[i].forwardPos > z)
        z = vehicles[i].forwardPos;
    }
    return z;
  }
  
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Steering applies only in mode 2, before any collision, and only once the bike exists.
    if (playerBike != null && SoundManager.gameMode == 2 && collisionCount == 0) {
    	// The y-axis reading is clamped to [-3, 3] in the event's own array.
    	if(event.values[1]<-3)
        	event.values[1]	= -3f;
        if(event.values[1]>3)
        	event.values[1]	= 3f;
      // Lateral speed grows with bike speed, e.g. a tilt clamped to 3 at speed 1.3 gives 3 * 1.3 *
      // 0.07 = 0.273.
      playerBike.lateralSpeed = event.values[1] *(playerBike.speed*.07f);
    } 
  }
  
}
