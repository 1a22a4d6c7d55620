/*
 * Plays real races to check mission goals. playMission picks the row, starts a race with the bike
 * held at the edge, and sets the counter that the goal uses just short of the goal and then just
 * past it, one frame apart. It then checks completion, the done flag, the move to the next row, a
 * single payment and the HUD text, and finally crashes to game over and returns home. The other
 * tests cover clamping at the last row and the mission list's scroll range.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class MissionTest extends GameTestSupport {

	/** Races on the mission of this row until just short of its goal, then past it. */
	void playMission(int row, Runnable nearlyThere, Runnable there) {
		game.missionIndex = row;
		tap(game.playButton);
		// The race's first frame shows the mission's reward, taken from column 3 of its row.
		assertTrue(hudText().contains("You will earn " + (int) SoundManager.missionTable[row][3] + " coins|"));
		tilt(3f);
		runFor(2000);
		nearlyThere.run();
		runFor(16);
		assertEquals("not met yet", 0, game.missionStatus);
		int coins = game.runCoins;
		there.run();
		// Setting passCount between frames pays no coins, since updateRace counts only the change
		// within a frame; passed lets the check below add just the cars passed afterwards.
		int passed = game.passCount;
		runFor(16);
		assertEquals(1, game.missionStatus);
		assertTrue(hudText().contains("Mission Complete :-)|"));
		assertEquals(1f, SoundManager.missionTable[row][4], 0f);
		assertEquals(row + 1, game.missionCompleted);
		assertEquals(row + 1, game.missionIndex);
		// Another 2000 ms of racing checks that the reward is not paid a second time.
		runFor(2000);
		assertEquals("paid once", coins + (int) SoundManager.missionTable[row][3] + game.passCount - passed, game.runCoins);
		game.controller.crash(game.vehicles[0]);
		runFor(3000);
		tap(game.homeButton);
	}

	@Test
	public void eachKindOfGoalCompletesOnlyWhenMetAndPaysOnce() {
		launchToMenu();
		// The three rows bracket goals of 300 m, 30 cars and 60 s, one goal type each.
		playMission(0, () -> game.distance = 0.299f, () -> game.distance = 0.301f);
		playMission(1, () -> game.passCount = 29, () -> game.passCount = 30);
		playMission(2, () -> game.startTime = ShadowSystem.currentTimeMillis() - 59000,
				() -> game.startTime = ShadowSystem.currentTimeMillis() - 61000);
	}

	@Test
	public void theLastMissionStaysLast() {
		launchToMenu();
		int last = SoundManager.missionTable.length - 1;
		game.missionIndex = last;
		game.missionCompleted = last;
		raceAtTheEdge();
		game.startTime -= 60 * 60000;
		runFor(16);
		// Completion leaves missionIndex clamped at the last row, while missionCompleted goes one
		// past it.
		assertEquals(last, game.missionIndex);
		assertEquals(last + 1, game.missionCompleted);
	}

	@Test
	public void theMissionListScrollsWithinItsRows() {
		launchToMenu();
		tap(game.missionButton);
		assertEquals(10, SoundManager.gameMode);
		assertTrue(hudText().startsWith("You have to drive 300 Meter|"));

		touchAt(427, 400, MotionEvent.ACTION_DOWN);
		touchAt(427, 300, MotionEvent.ACTION_MOVE);
		// A 100 px drag up in the frame scrolls 100 x 256 / 480 = 53.33 HUD pixels.
		assertEquals(-100 * 256f / 480, game.controller.listOffsetY, 0.01f);
		touchAt(427, 0, MotionEvent.ACTION_MOVE);
		touchAt(427, 480, MotionEvent.ACTION_MOVE);
		// The 480 px drag down would pass 0, so the offset stops at 0.
		assertEquals("the top row stays at the top", 0f, game.controller.listOffsetY, 0f);
		// Ten drags of 256 HUD pixels each go beyond the list's range, so the offset ends at the
		// bottom limit.
		for (int i = 0; i < 10; i++) {
			touchAt(427, 480, MotionEvent.ACTION_UP);
			touchAt(427, 480, MotionEvent.ACTION_DOWN);
			touchAt(427, 0, MotionEvent.ACTION_MOVE);
		}
		assertEquals("the last row stays at the bottom", 256f - 49.9f * SoundManager.missionTable.length, game.controller.listOffsetY, 0.01f);
		touchAt(427, 0, MotionEvent.ACTION_UP);
		touchAt(427, 480, MotionEvent.ACTION_MOVE);
		// After UP, touchState is 0, so this MOVE is not taken as a drag.
		assertEquals("no drag without a finger down", 256f - 49.9f * SoundManager.missionTable.length, game.controller.listOffsetY, 0.01f);
	}
}
