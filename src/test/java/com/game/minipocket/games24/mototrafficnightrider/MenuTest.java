/*
 * Covers the main menu: each screen button opens its mode and back returns to mode 1, achievements
 * keep the menu, share starts a chooser, and play starts a race with the bike sound. It also
 * checks the settings toggles and how they are saved on pause, and the exit screen reached with
 * the back key.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestSupport {

	@Test
	public void eachMenuButtonOpensItsScreen() {
		launchToMenu();
		assertTrue(playing(R.raw.theme));
		// Buttons are paired by index with the mode each should open.
		org.rajawali3d.i.b[] buttons = { game.missionButton, game.settingButton, game.bikeButton, game.playerButtons[0] };
		int[] modes = { 10, 7, 5, 6 };
		for (int i = 0; i < buttons.length; i++) {
			tap(buttons[i]);
			assertEquals(modes[i], SoundManager.gameMode);
			assertTrue(playing(R.raw.click));
			// backButton appears on all four screens, so the same plane brings each of them back
			// to the menu.
			tap(game.backButton);
			assertEquals(1, SoundManager.gameMode);
		}

		tap(game.achievementButton);
		assertEquals(1, SoundManager.gameMode);
		tap(game.facebookButton);
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the app's own market link, as GameController.share builds it.
		assertEquals("market://details?id=" + start.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

		tap(game.playButton);
		assertEquals(2, SoundManager.gameMode);
		assertTrue(playing(R.raw.bike_01));
	}

	@Test
	public void settingsFlipMusicAndSoundAndAreSaved() {
		launchToMenu();
		tap(game.settingButton);
		assertTrue(game.soundButtons[0][0].visible);
		tap(game.soundButtons[0][0]);
		assertFalse(SoundManager.musicEnabled);
		assertFalse(playing(R.raw.theme));
		// After the flip, the other button of the pair is shown, since showScreen indexes by the
		// flag.
		assertTrue(game.soundButtons[0][1].visible);
		assertFalse(game.soundButtons[0][0].visible);
		tap(game.soundButtons[1][0]);
		assertFalse(SoundManager.soundEnabled);
		assertTrue(game.soundButtons[1][1].visible);

		// Pausing saves both flags to the preferences named X, under SetBG and setValue; both are
		// false at this point.
		controller.pause();
		SharedPreferences saved = start.getSharedPreferences("X", 0);
		assertFalse(saved.getBoolean("SetBG", true));
		assertFalse(saved.getBoolean("setValue", true));
		controller.resume();
		runFor(100);

		// Cleared so that the checks below see only players created from here on.
		players.clear();
		tap(game.soundButtons[0][1]);
		assertTrue(SoundManager.musicEnabled);
		assertTrue(playing(R.raw.theme));
		// Sound is still off, so the tap plays no click even though music is back on.
		assertFalse("no click with the sound off", playing(R.raw.click));
	}

	@Test
	public void theExitScreenClosesReturnsOrOpensTheRivalGame() {
		launchToMenu();
		// 4 is KEYCODE_BACK; from the menu it opens the exit screen, mode 11.
		start.onKeyDown(4, null);
		assertEquals(11, SoundManager.gameMode);
		tap(game.exitImages[2]);
		assertEquals(1, SoundManager.gameMode);
		assertTrue(game.playButton.visible);

		start.onKeyDown(4, null);
		SoundManager.rivalPackage = "com.example.rival";
		tap(game.freeGamesImage);
		Intent view = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.example.rival", view.getDataString());
		// Opening the market page leaves the activity running; only the exit button finishes it.
		assertFalse(start.isFinishing());

		tap(game.exitImages[1]);
		assertTrue(start.isFinishing());
	}
}
