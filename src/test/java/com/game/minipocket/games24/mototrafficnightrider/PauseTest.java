/*
 * Robolectric tests of the back key and the activity lifecycle: where back leads from each screen,
 * that a paused race holds still, and that pausing saves progress which a fresh launch restores.
 * Each test starts at the menu, drives the game with taps, direct onKeyDown calls and simulated
 * time, and checks SoundManager.gameMode (1 menu, 2 racing, 3 paused, 11 exit screen), visible
 * planes, sounds and saved preferences. Here controller drives the activity lifecycle, while
 * game.controller is the game's own.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest extends GameTestSupport {

	/**
	 * Calls onKeyDown directly with only a down event, so no view dispatch or key-up takes part.
	 */
	void back() {
		start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backLandsWhereOnKeyDownSends() {
		launchToMenu();
		back();
		assertEquals(11, SoundManager.gameMode);
		assertTrue(game.exitImages[1].visible);
		assertFalse(game.playButton.visible);
		back();
		assertEquals("back is ignored on the exit screen", 11, SoundManager.gameMode);
		// Leaves the exit screen so that the loop starts from the menu.
		tap(game.exitImages[2]);

		org.rajawali3d.i.b[] buttons = { game.missionButton, game.settingButton, game.bikeButton, game.playerButtons[0] };
		for (org.rajawali3d.i.b button : buttons) {
			tap(button);
			assertFalse(game.playButton.visible);
			// Back from each menu sub-screen must return to the menu and restart the theme.
			back();
			assertEquals(1, SoundManager.gameMode);
			assertTrue(game.playButton.visible);
			assertTrue(playing(R.raw.theme));
		}

		raceAtTheEdge();
		// The first back in a race pauses, and the second quits to the menu.
		back();
		assertEquals(3, SoundManager.gameMode);
		assertTrue(game.pausedImage.visible);
		back();
		assertEquals(1, SoundManager.gameMode);
		assertFalse(game.pausedImage.visible);
		assertFalse(game.playerBike.bikeModels[game.playerBike.activeBike].visible);

		raceAtTheEdge();
		game.controller.crash(game.vehicles[0]);
		runFor(3000);
		back();
		assertEquals(1, SoundManager.gameMode);
		assertFalse(game.gameOverImage.visible);
	}

	@Test
	public void aPausedRaceStandsStillAndResumesWithItsClock() {
		launchToMenu();
		raceAtTheEdge();
		runFor(3000);
		back();
		float distance = game.distance;
		float position = game.vehicles[0].forwardPos;
		runFor(10000);
		assertEquals(distance, game.distance, 0f);
		assertEquals(position, game.vehicles[0].forwardPos, 0f);
		assertFalse(playing(R.raw.gameplay));

		tap(game.playButton);
		assertEquals(2, SoundManager.gameMode);
		// The ten paused seconds don't count: the same 3 s race also reads 5 in
		// progressIsSavedOnPauseAndRestored, where no paused time passes.
		assertEquals(5, game.controller.elapsedSeconds);
		assertTrue(playing(R.raw.gameplay));
	}

	@Test
	public void aPauseWhileTheTrafficIsStillBeingBuiltSavesTheRest() {
		launchToMenu();
		game.totalCash = 555;
		// As buildScene leaves the array before it makes each car.
		game.vehicles = new TrafficCar[game.vehicles.length];
		controller.pause();
		// The 0 default makes a missing save fail the check.
		assertEquals(555, start.getSharedPreferences("X", 0).getInt("mTotalCash", 0));
	}

	@Test
	public void progressIsSavedOnPauseAndRestored() {
		launchToMenu();
		raceAtTheEdge();
		runFor(3000);
		controller.pause();
		assertEquals(3, SoundManager.gameMode);
		float distance = game.distance;
		float lateral = game.playerBike.lateralPos;
		int score = game.score;
		controller.resume();
		runFor(100);
		// Resuming keeps the race paused; had it raced on, the 100 ms would have moved distance.
		assertEquals(3, SoundManager.gameMode);
		assertEquals(distance, game.distance, 0f);
		assertEquals(lateral, game.playerBike.lateralPos, 0f);
		assertEquals(score, game.score);
		tap(game.playButton);
		assertEquals(5, game.controller.elapsedSeconds);

		game.totalCash = 777;
		game.bestScore = 888;
		// A price of 0 marks an item as owned, as ShopTest shows.
		game.playerBike.bikePrices[2] = 0;
		game.playerBike.activeBike = 2;
		game.playerBike.riderPrices[3] = 0;
		game.playerBike.activeRider = 3;
		game.missionCompleted = 2;
		game.missionIndex = 2;
		SoundManager.soundEnabled = false;
		controller.pause().stop().destroy();

		// With the statics cleared, only what the shut-down game stored can bring these values
		// back.
		resetStatics();
		launchToMenu();
		assertEquals(1, SoundManager.gameMode);
		assertEquals(777, game.totalCash);
		assertEquals(888, game.bestScore);
		assertEquals(0, game.playerBike.bikePrices[2]);
		assertEquals(2, game.playerBike.activeBike);
		assertEquals(0, game.playerBike.riderPrices[3]);
		assertEquals(3, game.playerBike.activeRider);
		assertEquals(2, game.missionIndex);
		assertEquals(1f, SoundManager.missionTable[1][4], 0f);
		assertEquals(0f, SoundManager.missionTable[2][4], 0f);
		assertFalse(SoundManager.soundEnabled);
	}
}
