/*
 * Checks the HUD text in three states: the menu draws only the best score, a race draws distance,
 * time and speed, and game over draws the best score, run coins and score.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HudTest extends GameTestSupport {

	@Test
	public void eachFrameTheHudDrawsWhatTheScreenShows() {
		launchToMenu();
		game.bestScore = 4321;
		assertEquals("4321|", hudText());

		raceAtTheEdge();
		runFor(1000);
		String race = hudText();
		assertTrue(race, race.contains(String.format("%.1f", game.distance) + " km|"));
		// The expected time text assumes elapsedSeconds is a single digit.
		assertTrue(race, race.contains("0:0" + game.controller.elapsedSeconds + " sec|"));
		assertTrue(race, race.contains(String.format("%.0f", game.playerBike.speed * 100) + "|"));

		game.controller.crash(game.vehicles[0]);
		// 3000 ms covers the 120 crash frames before mode 4.
		runFor(3000);
		assertEquals(4, SoundManager.gameMode);
		assertEquals(game.bestScore + "|" + game.runCoins + "|" + game.score + "|", hudText());
	}
}
