/*
 * Follows the launch timing: at 1000 ms the logo is up and no bike exists; past LOGO_MILLIS the
 * scene is built with 30 vehicles and the loading sound plays; once the bar fills to 386, the menu
 * shows with the theme playing and the HUD font uploaded.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTestSupport {

	@Test
	public void startRunsFromTheLogoThroughLoadingToTheMenu() {
		launch();
		runFor(1000);
		assertEquals(0, SoundManager.gameMode);
		assertTrue(game.logoImage.visible);
		assertNull(game.playerBike);

		runFor(1100);
		assertEquals(9, SoundManager.gameMode);
		assertEquals(30, game.vehicles.length);
		assertFalse(game.logoImage.visible);
		assertTrue(game.splashImage.visible);
		assertTrue(playing(R.raw.loading));

		runFor(2000);
		assertEquals(1, SoundManager.gameMode);
		assertEquals(386f, game.controller.progressWidth, 0f);
		assertTrue(game.playButton.visible);
		assertTrue(playing(R.raw.theme));
		assertTrue(game.hudOverlay.fontTexture.uploads > 0);
	}
}
