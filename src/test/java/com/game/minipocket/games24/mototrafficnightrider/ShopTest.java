/*
 * Robolectric tests of the bike and rider shops: choosing a sample, buying with cash or meeting
 * the "Not Enough Coins?" dialog, a bought item's price dropping to 0, and the chosen item
 * appearing in the next race. The HUD text is matched as label|value| pieces. Mode 5 is the bike
 * shop and mode 6 the rider shop.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends GameTestSupport {

	@Test
	public void bikesAreBoughtWithCashAndTheChosenOneRaces() {
		launchToMenu();
		MotorBike bike = game.playerBike;
		game.totalCash = 5000;
		tap(game.bikeButton);
		assertEquals(5, SoundManager.gameMode);
		assertTrue(hudText().contains("Total Cash|5000|"));

		tap(game.bikeSampleBoxes[2]);
		assertEquals(2, bike.shownBike);
		assertTrue(bike.bikeModels[2].visible);
		// Bike 2 costs 7000, more than the 5000 held.
		assertTrue(hudText().contains("Prize|7000|"));
		tap(game.buyButton);
		assertEquals("Not Enough Coins?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(5000, game.totalCash);
		assertEquals(7000, bike.bikePrices[2]);
		assertEquals(0, bike.activeBike);

		tap(game.bikeSampleBoxes[1]);
		tap(game.buyButton);
		// Bike 1 costs 3000: 5000 minus 3000 leaves 2000.
		assertEquals(2000, game.totalCash);
		assertEquals(0, bike.bikePrices[1]);
		assertEquals(1, bike.activeBike);
		assertTrue(playing(R.raw.purchase));

		tap(game.bikeSampleBoxes[0]);
		tap(game.buyButton);
		assertEquals("an owned bike is chosen for nothing", 2000, game.totalCash);
		assertEquals(0, bike.activeBike);
		// Bike 1, now owned, is also chosen without a charge.
		tap(game.bikeSampleBoxes[1]);
		tap(game.buyButton);
		assertEquals(2000, game.totalCash);
		assertEquals(1, bike.activeBike);

		tap(game.backButton);
		raceAtTheEdge();
		runFor(3000);
		assertTrue(bike.bikeModels[1].visible);
		assertFalse(bike.bikeModels[0].visible);
		// The chosen bike races at its own top speed.
		assertEquals(game.speedScales[1], bike.speed, 0f);
	}

	@Test
	public void ridersAreBoughtWithCashAndTheChosenOneRides() {
		launchToMenu();
		MotorBike bike = game.playerBike;
		game.totalCash = 20000;
		tap(game.playerButtons[0]);
		assertEquals(6, SoundManager.gameMode);

		tap(game.playerIcons[3]);
		assertEquals(3, bike.shownRider);
		assertTrue(game.drivers[3].visible);
		tap(game.buyButton);
		// Rider 3 costs more than the 20000 held, so nothing changes.
		assertEquals(20000, game.totalCash);
		assertEquals(0, bike.activeRider);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Clearing the latest dialog lets assertNull prove that buying rider 1 shows none.
		ShadowAlertDialog.reset();
		tap(game.playerIcons[1]);
		tap(game.buyButton);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Rider 1 costs 15000: 20000 minus 15000 leaves 5000.
		assertEquals(5000, game.totalCash);
		assertEquals(0, bike.riderPrices[1]);
		assertEquals(1, bike.activeRider);

		tap(game.backButton);
		raceAtTheEdge();
		assertTrue(bike.riderModels[0][1].visible);
		assertFalse(bike.riderModels[0][0].visible);
	}
}
