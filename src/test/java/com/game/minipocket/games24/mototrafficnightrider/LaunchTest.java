package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTestSupport {

	@Test
	public void startRunsFromTheLogoThroughLoadingToTheMenu() {
		launchToMenu();

		assertEquals(1, SoundManager.gameMode);
		assertTrue(game.logoLoaded);
		assertNotNull(game.playerBike.bikeModels[4]);
		assertEquals(30, game.vehicles.length);
		assertEquals(386f, game.controller.progressWidth, 0f);
		assertTrue(game.playButton.visible);
		assertFalse(game.logoImage.visible);
		assertTrue(game.menuOverlay.fontTexture.uploads > 0);
	}
}
