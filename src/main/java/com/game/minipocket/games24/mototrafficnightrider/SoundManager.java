/*
 * Keeps process-wide game settings, a shared Random and the MediaPlayer instances for music and
 * effects in static fields. Each play method creates its player from a resource id only when the
 * slot is null, and starts it only if it is not already playing. Effects are skipped when
 * soundEnabled is false, and music is skipped when musicEnabled is false. playTheme and
 * playBikeSound first call stopAllSounds, which releases every player and nulls its slot, so the
 * next play call rebuilds it. Player calls run inside try blocks that swallow exceptions, so a
 * failed create or start leaves the sound silent without reaching the caller.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

//Static class to keep all global variables and functions to one place

public class SoundManager {

	public static String rivalPackage = "com.example.trafficgame";
	
	/**
	 * Billboard passes the result of comparing this with 2 to its model.
	 */
	public static int gameMode;
	
	public static float screenWidth;
	
	public static float screenHeight;
	
	public static boolean musicEnabled = true;
	
	public static boolean soundEnabled = true;
	
	public static Random random = new Random();
	
	/**
	 * Both bounds are inclusive: randomInt(0, 50) draws from nextInt(51) and returns 0 to 50. If
	 * max is below min, the bound is non-positive and nextInt rejects it with
	 * IllegalArgumentException.
	 */
	public static int randomInt(int min, int max) {
		
		return random.nextInt((max - min) + 1) + min;
		
	}
	
    /**
     * A null slot means the player has not been created yet or has already been released. The play
     * methods recreate it on demand.
     */
    private static MediaPlayer themeMusic = null;
    
    private static MediaPlayer gameplayMusic = null;

    private static MediaPlayer[] bikeSounds = new MediaPlayer[5];
    
    private static MediaPlayer clickSound = null;
    
    private static MediaPlayer purchaseSound = null;
    
    private static MediaPlayer[] crashSounds = new MediaPlayer[2];

    private static MediaPlayer loadingSound = null;
    
    private static MediaPlayer pausedSound = null;
    
	private static MediaPlayer engineSound = null;
  
	private static MediaPlayer hornSound = null;
	
	private static MediaPlayer[] manSounds = new MediaPlayer[2];
	
	/**
	 * 39 rows of five values, in groups of three. Within a group the fourth value is shared, and
	 * it rises from 30 to 10000 across the groups. Each row sets exactly one of the first three
	 * columns, and the fifth column is 0 in every row.
	 */
	public static final float[][] missionTable = 
	{
		
	    {300f, 0f, 0f, 30f, 0f},
	    {0f, 30f, 0f, 30f, 0f}, 
	    {0f, 0f, 1.0f, 30f, 0f},
	    {500f, 0f, 0f, 50f, 0f},
	    {0f, 50f, 0f, 50f, 0f}, 
	    {0f, 0f, 1.5f, 50f, 0f},
	    {700f, 0f, 0f, 70f, 0f},
	    {0f, 70f, 0f, 70f, 0f}, 
	    {0f, 0f, 2.0f, 70f, 0f},
	    {1000f, 0f, 0f, 100f, 0f},
	    {0f, 100f, 0f, 100f, 0f}, 
	    {0f, 0f, 2.5f, 100f, 0f},
	    {1200f, 0f, 0f, 200f, 0f},
	    {0f, 200f, 0f, 200f, 0f}, 
	    {0f, 0f, 3.0f, 200f, 0f},
	    {1500f, 0f, 0f, 500f, 0f},
	    {0f, 500f, 0f, 500f, 0f}, 
	    {0f, 0f, 3.5f, 500f, 0f},
	    {2000f, 0f, 0f, 1000f, 0f},
	    {0f, 1000f, 0f, 1000f, 0f}, 
	    {0f, 0f, 4.0f, 1000f, 0f},
	    {2500f, 0f, 0f, 1500f, 0f},
	    {0f, 1500f, 0f, 1500f, 0f}, 
	    {0f, 0f, 5.0f, 1500f, 0f},
	    {3000f, 0f, 0f, 2000f, 0f},
	    {0f, 2000f, 0f, 2000f, 0f}, 
	    {0f, 0f, 7.0f, 2000f, 0f},
	    {3500f, 0f, 0f, 3000f, 0f},
	    {0f, 3000f, 0f, 3000f, 0f}, 
	    {0f, 0f, 10f, 3000f, 0f},
	    {5000f, 0f, 0f, 5000f, 0f},
	    {0f, 5000f, 0f, 5000f, 0f}, 
	    {0f, 0f, 12f, 5000f, 0f},
	    {7000f, 0f, 0f, 7000f, 0f},
	    {0f, 7000f, 0f, 7000f, 0f}, 
	    {0f, 0f, 15f, 7000f, 0f},
	    {10000f, 0f, 0f, 10000f, 0f},
	    {0f, 10000f, 0f, 10000f, 0f}, 
	    {0f, 0f, 25.0f, 10000f, 0f}
	    
	};
	
	/**
	 * Each player is stopped, released and set to null, so later play calls build a fresh one
	 * instead of reusing a released instance.
	 */
	public static void stopMusic() {
	        
		try {
			
			if(themeMusic != null) {
				
				themeMusic.stop();
				themeMusic.setLooping(false);
				themeMusic.release();
				themeMusic = null;
				
			}
			
			if(gameplayMusic != null) {
				
				gameplayMusic.stop();
				gameplayMusic.setLooping(false);
				gameplayMusic.release();
				gameplayMusic = null;
				
			}

			for(int a = 0; a < bikeSounds.length; a++) {
				
				if(bikeSounds[a] != null) {
					
					bikeSounds[a].stop();
					bikeSounds[a].setLooping(false);
					bikeSounds[a].release();
					bikeSounds[a] = null;
					
				}
				
			}

		} catch (Exception e) {}
	        
	    }

	/**
	 * Fills the theme, gameplay, bike, click, purchase, crash, loading and voice slots up front.
	 * The paused, engine and horn slots are left as they are.
	 */
	public static void loadSounds(Context c) {

		try {

			themeMusic = MediaPlayer.create(c, R.raw.theme);
			gameplayMusic = MediaPlayer.create(c, R.raw.gameplay);
			bikeSounds[0] = MediaPlayer.create(c, R.raw.bike_01);
			bikeSounds[1] = MediaPlayer.create(c, R.raw.bike_02);
			bikeSounds[2] = MediaPlayer.create(c, R.raw.bike_03);
			bikeSounds[3] = MediaPlayer.create(c, R.raw.bike_04);			
			bikeSounds[4] = MediaPlayer.create(c, R.raw.bike_05);
			clickSound = MediaPlayer.create(c, R.raw.click);
			purchaseSound = MediaPlayer.create(c, R.raw.purchase);	
			crashSounds[0] = MediaPlayer.create(c, R.raw.car_crash0);
			crashSounds[1] = MediaPlayer.create(c, R.raw.car_crash1);
			loadingSound = MediaPlayer.create(c, R.raw.loading);
			manSounds[0] = MediaPlayer.create(c, R.raw.man0);
			manSounds[1] = MediaPlayer.create(c, R.raw.man1);
			
		} catch (Exception e) {}

	}
	
	/**
	 * Because stopAllSounds runs first, themeMusic is normally null and is rebuilt from resource.
	 */
	public static void playTheme(Context c, int resource) {

	    try {

       		SoundManager.stopAllSounds();
       		
	        if(musicEnabled) {

	        	if(themeMusic == null) {
	        		
	        		themeMusic = MediaPlayer.create(c, resource);
	        		
	        	}
	 
	        	// Skipping start when the track is already playing keeps repeated calls from
	        	// restarting it.
	        	if(!themeMusic.isPlaying()) {

		        	if(resource != R.string.abc_action_bar_home_description) {
	
		            	themeMusic.setLooping(true);
		            	
		        	}
		        	
		        	themeMusic.start();
		        	
	        	}
	        	
	        }

	    } catch (Exception e) {}

	}
	
	/**
	 * Releases the music through stopMusic, then each effect slot in turn, nulling every one so it
	 * is rebuilt on next use.
	 */
	public static void stopAllSounds() {
	        
		try {
			
			SoundManager.stopMusic();

		    if (clickSound != null) {
		    	
		    	clickSound.stop();
		    	clickSound.release();
		    	clickSound = null;
		    	
		    }
		    
		    if (purchaseSound != null) {
		    	
		    	purchaseSound.stop();
		    	purchaseSound.release();
		    	purchaseSound = null;
		    	
		    }
		    
		    if (crashSounds[0] != null) {
		    	
		    	crashSounds[0].stop();
		    	crashSounds[0].release();
		    	crashSounds[0] = null;
		    	
		    }
		    
		    if (crashSounds[1] != null) {
		    	
		    	crashSounds[1].stop();
		    	crashSounds[1].release();
		    	crashSounds[1] = null;
		    	
		    }
		    		    		    
		    if (loadingSound != null) {
		    	
		    	loadingSound.stop();
		    	loadingSound.release();
		    	loadingSound = null;
		    	
		    }

		    if (pausedSound != null) {
		    	
		    	pausedSound.stop();
		    	pausedSound.release();
		    	pausedSound = null;
		    	
		    }

			if (engineSound != null) {
				
				engineSound.setLooping(false);
				engineSound.stop();
				engineSound.release();
				engineSound = null;
		
			}

			if (hornSound != null) {

				hornSound.stop();
				hornSound.release();
				hornSound = null;

			}
					
			if (manSounds[0] != null) {

				manSounds[0].stop();
				manSounds[0].release();
				manSounds[0] = null;

			}
			
			if (manSounds[1] != null) {

				manSounds[1].stop();
				manSounds[1].release();
				manSounds[1] = null;

			}

		} catch (Exception e) {}
	        
	}
	
	public static void playCrash(Context c) {
		
		if(!soundEnabled) {

			return;
			
		}

		// value is only ever 0 or 1, so the default branch never runs. value picks both the
		// resource and the slot that caches its player.
		int value = random.nextBoolean() ? 0 : 1;
				
		int resource;
		
		switch(value) {
		
		case 0 :
			
			resource = R.raw.car_crash0;
			
		break;
		
		case 1 :
			
			resource = R.raw.car_crash1;
			
		break;
		
		default :
			
			resource = R.raw.car_crash0;
			
		break;
		
		}

		try {

	    	// Creating the player only when the slot is null means each slot is built once and
	    	// reused until it is released.
	    	if(crashSounds[value] == null) {
	    		
	    		crashSounds[value] = MediaPlayer.create(c, resource);
	    		
	    	}

	    	// A crash already playing in this slot is left alone rather than restarted, so the
	    	// call produces no new sound.
	    	if(!crashSounds[value].isPlaying()) {

				crashSounds[value].start();
		
        	}
	    	
	    } catch (Exception e) {}
		
	}
	
	/**
	 * Unlike playTheme and playBikeSound, this does not stop other sounds first, so effects
	 * already playing keep going.
	 */
	public static void playGameplay(Context c, int resource) {
		
	    try {

	        if(musicEnabled) {
	        	
	        	if(gameplayMusic == null) {
	        		
	        		gameplayMusic = MediaPlayer.create(c, resource);
	        		
	        	}
	 
	        	if(!gameplayMusic.isPlaying()) {

		        	if(resource != R.string.abc_action_bar_home_description) {
		
		            	gameplayMusic.setLooping(true);
		            	
		        	}
		        	
		        	gameplayMusic.start();
		        	
	        	}
	        	
	        }

	    } catch (Exception e) {}

	}
	
	public static void playManVoice(Context c) {
		
		if(!soundEnabled) {

			return;
			
		}	
				
		// Makes the same 50/50 choice as playCrash, using the two voice slots.
		int value = random.nextBoolean() ? 0 : 1;
		
		int resource;
		
		switch(value) {
		
		case 0 :
			
			resource = R.raw.man0;
			
		break;
		
		case 1 :
			
			resource = R.raw.man1;
			
		break;
		
		default :
			
			resource = R.raw.man0;
			
		break;
		
		}

		try {

	    	if(manSounds[value] == null) {
	    		
	    		manSounds[value] = MediaPlayer.create(c, resource);
	    		
	    	}

	    	if(!manSounds[value].isPlaying()) {

				manSounds[value].start();
		
        	}
	    	
	    } catch (Exception e) {}
		
	}
	
	/**
	 * value must be 0 to 4. It indexes resources outside the try block, so an out-of-range value
	 * throws ArrayIndexOutOfBoundsException to the caller. This track is gated by musicEnabled,
	 * not soundEnabled.
	 */
	public static void playBikeSound(Context c, int value) {
				
		int[] resources = {
				
		R.raw.bike_01, 
		R.raw.bike_02, 
		R.raw.bike_03, 
		R.raw.bike_04, 
		R.raw.bike_05		
								
		};		
		
		int resource = resources[value];
		
		try {

       		// Stopping everything first means this bike track starts on its own.
       		SoundManager.stopAllSounds();
       		
	        if(musicEnabled) {
	        	
	        	if(bikeSounds[value] == null) {
	        		
	        		bikeSounds[value] = MediaPlayer.create(c, resource);
	        		
	        	}
	 
	        	if(!bikeSounds[value].isPlaying()) {

		        	if(resource != R.string.abc_action_bar_home_description) {
		
		            	bikeSounds[value].setLooping(true);
		            	
		        	}
		        	
		        	bikeSounds[value].start();
		        	
	        	}
	        	
	        }

	    } catch (Exception e) {}

	}
	
	/**
	 * resource is used only when the player is null. Once created, later ids are ignored until
	 * stopAllSounds releases it.
	 */
	public static void playClick(Context c, int resource) {

		if(!soundEnabled) {

			return;
			
		}

		try {

	    	if(clickSound == null) {
	    		
	    		clickSound = MediaPlayer.create(c, resource);
	    		
	    	}

	    	if(!clickSound.isPlaying()) {

				clickSound.start();
		
        	}
	    	
	    } catch (Exception e) {}

	}
	
	/**
	 * As in playClick, resource is used only when the slot is null. The purchase player persists
	 * until stopAllSounds releases it.
	 */
	public static void playPurchase(Context c, int resource) {

		if(!soundEnabled) {

			return;
			
		}

		try {

	    	if(purchaseSound == null) {
	    
	    		purchaseSound = MediaPlayer.create(c, resource);
	    		
	    	}

	    	if(!purchaseSound.isPlaying()) {

	    		purchaseSound.start();
		
        	}
        	
	    } catch (Exception e) {}

    }

	/**
	 * Follows the same pattern as playPurchase, for the loading slot.
	 */
	public static void playLoading(Context c, int resource) {

		if(!soundEnabled) {

			return;
			
		}

		try {

	    	if(loadingSound == null) {
	    
	    		loadingSound = MediaPlayer.create(c, resource);
	    		
	    	}

	    	if(!loadingSound.isPlaying()) {

	    		loadingSound.start();
		
        	}
        	
	    } catch (Exception e) {}

    }
	
}
