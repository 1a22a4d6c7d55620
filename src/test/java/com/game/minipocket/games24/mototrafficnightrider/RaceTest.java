/*
 * Robolectric tests of a race from start to game over: passing traffic for coins and an
 * achievement, braking below top speed, crashes by overlap, keeping the best score, and how often
 * the interstitial shows. Each test enters a race with raceAtTheEdge and steps simulated time with
 * runFor. Cars are placed by hand, with lateralPos and targetLateral set to the same value and
 * steerTimer at 100.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaceTest extends GameTestSupport {

	@Test
	public void aRacePassesCarsCrashesAndEndsWithTheCoinsBanked() {
		launchToMenu();
		raceAtTheEdge();
		assertEquals(2, SoundManager.gameMode);
		assertTrue(game.playerBike.lateralPos > 11);
		assertTrue(playing(R.raw.gameplay));
		// The banner is hidden for the race and shown again at game over.
		assertEquals(View.GONE, start.bannerAd.getVisibility());

		runFor(8000);
		assertEquals(0, game.collisionCount);
		assertTrue(game.passCount > 0);
		int coins = game.runCoins;
		assertTrue(coins >= game.passCount);
		assertTrue(game.distance > 0);
		assertFalse(game.achievementFlags[4]);
		// Jumping the count skips racing past 500 cars; the flag is set during the frames that
		// follow.
		game.passCount = 500;
		runFor(3000);
		assertTrue("achievement after 500 cars", game.achievementFlags[4]);

		TrafficCar ahead = game.vehicles[0];
		ahead.steerTimer = 100;
		ahead.lateralPos = ahead.targetLateral = game.playerBike.lateralPos;
		ahead.forwardPos = game.playerBike.forwardPos + 60;
		// With a car 60 units ahead in the bike's lane, 16 ms frames run until the first hit, at
		// most 300 of them (4.8 s), so the count is read at exactly 1.
		for (int frame = 0; frame < 300 && game.collisionCount == 0; frame++) {
			runFor(16);
		}
		assertEquals(1, game.collisionCount);
		assertEquals(0f, game.playerBike.speed, 0f);
		assertTrue(playing(R.raw.car_crash0) || playing(R.raw.car_crash1));
		assertTrue(playing(R.raw.man0) || playing(R.raw.man1));
		int score = game.score;

		runFor(3000);
		assertEquals(4, SoundManager.gameMode);
		assertTrue(game.gameOverImage.visible);
		// The two are equal because the banked total held nothing before this race.
		assertEquals(game.runCoins, game.totalCash);
		assertEquals(score, game.bestScore);
		assertEquals(View.VISIBLE, start.bannerAd.getVisibility());

		tap(game.playButton);
		assertEquals(2, SoundManager.gameMode);
		assertEquals(0, game.collisionCount);
		assertEquals(0, game.runCoins);
	}

	@Test
	public void theBrakeSlowsTheBikeAndTopSpeedCapsIt() {
		launchToMenu();
		raceAtTheEdge();
		runFor(3000);
		float top = game.speedScales[game.playerBike.activeBike];
		assertEquals(top, game.playerBike.speed, 0f);
		int atTop = game.topSpeedFrames;
		runFor(100);
		assertTrue(game.topSpeedFrames > atTop);

		touch(game.brakeImages[0], MotionEvent.ACTION_DOWN);
		runFor(200);
		assertEquals(1, game.playerBike.brake);
		assertTrue(game.brakeImages[1].visible);
		assertTrue(game.playerBike.speed < top);
		touch(game.brakeImages[1], MotionEvent.ACTION_UP);
		assertEquals(0, game.playerBike.brake);
	}

	@Test
	public void onlyACarThatOverlapsTheBikeCrashesIt() {
		launchToMenu();
		raceAtTheEdge();
		TrafficCar car = game.vehicles[0];
		MotorBike bike = game.playerBike;
		car.steerTimer = 100;
		car.baseSpeed = bike.speed;
		car.forwardPos = bike.forwardPos;
		// Abreast at equal speed, a car 2 units to the side misses and one 1 unit to the side
		// hits, so the crash width lies between the two; the bike is pushed away from the car,
		// toward higher lateral.
		car.lateralPos = car.targetLateral = bike.lateralPos - 2f;
		runFor(20);
		assertEquals(0, game.collisionCount);

		car.lateralPos = car.targetLateral = bike.lateralPos - 1f;
		runFor(20);
		assertEquals(1, game.collisionCount);
		assertTrue(bike.lateralSpeed > 0);
	}

	@Test
	public void theBestScoreIsKeptAsTheMaximum() {
		launchToMenu();
		game.bestScore = 1000000;
		raceAtTheEdge();
		game.controller.crash(game.vehicles[0]);
		runFor(3000);
		assertEquals(4, SoundManager.gameMode);
		assertTrue(game.score < 1000000);
		assertEquals(1000000, game.bestScore);

		tap(game.worldScoreImage);
		assertEquals(4, SoundManager.gameMode);
		tap(game.shopButton);
		assertEquals(5, SoundManager.gameMode);
	}

	@Test
	public void everySecondRestartShowsTheInterstitial() throws Exception {
		launchToMenu();
		java.lang.reflect.Field field = Start.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		com.google.android.gms.ads.j interstitial = (com.google.android.gms.ads.j) field.get(start);
		assertTrue(interstitial.a());

		int[] shown = new int[4];
		for (int race = 0; race < 4; race++) {
			tap(game.playButton);
			// Read right after each play tap; the first tap starts from the menu, and the rest
			// restart from game over.
			shown[race] = interstitial.shownCount;
			game.controller.crash(game.vehicles[0]);
			runFor(3000);
		}
		// Counts of 0, 1, 1, 2: an ad shows on the first and third restarts.
		assertEquals(0, shown[0]);
		assertEquals(1, shown[1]);
		assertEquals(1, shown[2]);
		assertEquals(2, shown[3]);
		// j.b() clears its loaded flag when it shows, so true here means another ad was requested.
		assertTrue("the next one is loaded", interstitial.a());
	}
}
