/*
 * Each frame, update first advances the mode held in SoundManager.gameMode: the logo wait, the
 * loading bar or one race step. Then showScreen lays out that mode's planes and hides the rest,
 * and last the HUD overlay draws, so a mode switched in the step is already laid out in the same
 * frame. Touches are scaled into the 854 x 480 frame and tested only against planes shown by the
 * last layout, so a button acts only on its own screen. A race step moves the bike, tyres, road
 * rows and traffic, tests for a crash, counts score and coins and checks the mission goal. A crash
 * then runs on for a fixed number of frames before game over. Most of the state lives on
 * GameRenderer and in static SoundManager fields.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.rajawali3d.e_2;

/**
 * Runs the game for GameRenderer: each frame the step of the screen in SoundManager.gameMode and
 * the planes that screen shows, and the taps on those planes.
 */
public class GameController {

	/** The frame the screens are laid out in. A plane is as many pixels as its bitmap. */
	static final float FRAME_WIDTH = 854f, FRAME_HEIGHT = 480f, PIXELS_PER_UNIT = 128f;

	/**
	 * The logo stays at least this long after game.createdTime; only then is the scene built and
	 * loading begins.
	 */
	static final long LOGO_MILLIS = 2000;

	/** The loading bar is 386 px long in the 512 px wide HUD. */
	static final float PROGRESS_FULL = 386f, PROGRESS_STEP = 8f;

	/**
	 * Per-frame changes to bike.speed, bounded by 0 and by the active bike's entry in speedScales.
	 * For a top speed of 0.6, accelerating from rest takes 60 frames and braking back to 0 takes
	 * 12.
	 */
	static final float ACCELERATION = 0.01f, BRAKING = 0.05f;

	/**
	 * Road segments sit SEGMENT_SPACING apart, and one is wrapped once its posY falls below 41.29
	 * - 47.80 = -6.51.
	 */
	static final float SEGMENT_SPACING = 47.80f, FIRST_SEGMENT = 41.29f;

	/** Wrapped road segments before the scenery moves on to the next row. */
	static final int SEGMENTS_PER_SCENERY = 16;

	/** How close a car may come to the bike, across and along the road, before they collide. */
	static final float CRASH_WIDTH = 1.8f, CRASH_LENGTH = 4f;

	/** About 2 s of the crash before the game-over screen. */
	static final int CRASH_FRAMES = 120;

	/** The mission list's rows are 49.9 px apart in the 256 px high HUD. */
	static final float ROW_HEIGHT = 49.9f, HUD_HEIGHT = 256f;

	/**
	 * Holds the planes, models, bike, traffic and race counters that this class reads and changes.
	 */
	final GameRenderer game;

	/** 1 while a finger is down on the screen, 0 otherwise. */
	int touchState;

	int restartCount;

	/** Frames of the current race. */
	int stepCount;

	int[] eventIds = { 0, 1, 2, 3, 4 };

	/**
	 * Whole seconds since game.startTime, recomputed every race frame and read by missionMet.
	 */
	int elapsedSeconds;

	/**
	 * progressWidth grows by PROGRESS_STEP per loading frame up to PROGRESS_FULL. listOffsetY is
	 * the mission list's drag offset in HUD pixels, kept between HUD_HEIGHT - ROW_HEIGHT x rows
	 * and 0.
	 */
	float progressWidth, listOffsetY;

	/**
	 * The y of the previous touch event in frame pixels, from which each drag step is measured.
	 */
	float touchY;

	/**
	 * Every plane that showScreen may hide; null planes are never added.
	 */
	final List<org.rajawali3d.i.b> planes = new ArrayList<>();

	/** The planes shown in the last frame; only these take taps. */
	final Set<org.rajawali3d.i.b> shown = new HashSet<>();

	/**
	 * Only stores the renderer; the plane list stays empty until init or update collects it.
	 */
	public GameController(GameRenderer game) {

		this.game = game;

	}

	/**
	 * This runs before the scene exists, so collectPlanes here finds only the planes already made;
	 * mode 0 collects them again after buildScene.
	 */
	void init() {

		touchState = 0;
		progressWidth = 0;
		listOffsetY = 0;
		collectPlanes();

	}

	/**
	 * The mode's step runs before showScreen so that a switch made in the step (0 to 9, 9 to 1, 2
	 * to 4) is laid out in the same frame. Modes without a case here are only laid out.
	 */
	void update() {

		switch (SoundManager.gameMode) {

		case 0:

			// logoLoaded keeps the scene from being built a second time.
			if (!game.logoLoaded && System.currentTimeMillis() - game.createdTime > LOGO_MILLIS) {

				game.buildScene();
				collectPlanes();
				// Now that the bike exists, its saved values can be read too.
				GameRenderer.activity.loadGameState();
				// Every row below missionCompleted gets the done flag 1 in column 4, the same flag
				// updateRace sets on completion.
				for (int i = 0; i < game.missionCompleted; i++) {

					SoundManager.missionTable[i][4] = 1;

				}
				game.logoLoaded = true;
				SoundManager.gameMode = 9;
				SoundManager.playLoading(GameRenderer.context, R.raw.loading);

			}

		break;

		case 9:

			// 386 / 8 is 48.25, so the bar takes 49 frames: the 49th step reaches 392 and is
			// clamped back to 386.
			progressWidth += PROGRESS_STEP;
			if (progressWidth >= PROGRESS_FULL) {

				progressWidth = PROGRESS_FULL;
				SoundManager.gameMode = 1;
				SoundManager.playTheme(GameRenderer.context, R.raw.theme);

			}

		break;

		case 2:

			updateRace();

		break;

		}

		showScreen();

		if (game.hudOverlay != null) {

			game.hudOverlay.draw();

		}

	}

	/**
	 * One race frame runs in order: speed, bike and tyres, road, traffic and the crash test, then
	 * distance, score, coins and mission. After a crash, only the speed part changes, until game
	 * over.
	 */
	void updateRace() {

		MotorBike bike = game.playerBike;
		float topSpeed = game.speedScales[bike.activeBike];
		stepCount++;
		// Counts frames since the race began or the mission completed; showScreen shows
		// missionTextImage while it is below 60.
		game.missionTextTimer++;

		// Speed is controlled only until the first crash. After it, speed stays at the 0 that
		// crash set, and crashCounter counts frames until it passes CRASH_FRAMES; then the game
		// ends and the rest of the step is skipped.
		if (game.collisionCount == 0) {

			if (bike.brake == 1) {

				bike.speed = Math.max(0f, bike.speed - BRAKING);

			} else {

				bike.speed = Math.min(topSpeed, bike.speed + ACCELERATION);

			}

			if (bike.speed >= topSpeed) {

				// Because of the min above, speed lands exactly on topSpeed, so this counts every
				// frame spent at top speed.
				game.topSpeedFrames++;

			}

		} else if (++game.crashCounter > CRASH_FRAMES) {

			showGameOver();
			return;

		}

		bike.updateBike();
		bike.updateRider(bike.lateralPos, bike.forwardPos);
		bike.setBikeVisible(true);
		bike.setRiderVisible(true);
		// Both tyres of row 0 follow the bike, placed at its forward position plus the active
		// bike's front or rear offset, and are passed speed scaled by 10 and lateral speed scaled
		// by 100.
		game.tyreMeshes[0][0].move(bike.lateralPos, bike.forwardPos + game.frontTyreOffsets[bike.activeBike], bike.speed * 10f, bike.lateralSpeed * 100f);
		game.tyreMeshes[0][1].move(bike.lateralPos, bike.forwardPos + game.rearTyreOffsets[bike.activeBike], bike.speed * 10f, bike.lateralSpeed * 100f);
		updateTyres();

		scrollRoad(bike.speed);

		// passCount before this frame's traffic, so the difference after recycleVehicles is the
		// number of cars passed in this frame, and that is added to runCoins.
		int passed = game.passCount;
		for (TrafficCar car : game.vehicles) {

			car.update(-bike.speed);
			car.setVisible(true);
			// Tested only while no crash has happened, so at most one car triggers crash. A car
			// 1.5 across and 3 along from the bike crashes; a car 2 across does not.
			if (game.collisionCount == 0 && Math.abs(car.lateralPos - bike.lateralPos) < CRASH_WIDTH
					&& Math.abs(car.forwardPos - bike.forwardPos) < CRASH_LENGTH) {

				crash(car);

			}

		}
		game.recycleVehicles();

		// The bike's speed is shown as speed x 100 km/h, at 60 frames a second.
		game.distance += bike.speed / 2160f;
		// Taken from the wall clock against startTime, which resumeRace shifts when a paused race
		// goes on.
		elapsedSeconds = (int) ((System.currentTimeMillis() - game.startTime) / 1000);
		game.runCoins += game.passCount - passed;
		// Metres driven plus 10 per car passed: 1.234 km and 12 cars give 1234 + 120 = 1354.
		game.score = (int) (game.distance * 1000) + game.passCount * 10;

		// Once missionStatus is 1 it stays 1 for the race, so missionCoins are paid once. The done
		// flag, missionCompleted and missionIndex are all keyed to missionStart, the row fixed
		// when the race began.
		if (game.missionStatus == 0 && missionMet()) {

			game.missionStatus = 1;
			game.missionTextTimer = 0;
			game.runCoins += game.missionCoins;
			SoundManager.missionTable[game.missionStart][4] = 1;
			game.missionCompleted = Math.max(game.missionCompleted, game.missionStart + 1);
			// The next mission is the following row, clamped to the last one: with 10 rows,
			// completing row 9 leaves missionIndex at 9.
			game.missionIndex = Math.min(game.missionStart + 1, SoundManager.missionTable.length - 1);

		}

	}

	/**
	 * The first goal that the mission's row sets: metres driven, cars crossed or minutes driven.
	 */
	boolean missionMet() {

		// The goals are checked in the order metres, cars, minutes, so a row with a non-zero
		// metres goal is judged on distance alone. For 300 m, a distance of 0.299 km gives 299 <
		// 300, and 0.301 gives 301, which meets it.
		if (game.missionMetres != 0f) {

			return game.distance * 1000 >= game.missionMetres;

		}
		if (game.missionCars != 0) {

			return game.passCount >= game.missionCars;

		}
		// Minutes are compared as whole seconds, so a 1-minute goal is met at elapsedSeconds 60.
		return elapsedSeconds >= game.missionMinutes * 60;

	}

	/**
	 * Asks every tyre billboard, in every row of tyreMeshes, to update its visibility. It runs
	 * after the tyres move and again when the world is hidden.
	 */
	void updateTyres() {

		for (Billboard[] tyres : game.tyreMeshes) {

			for (Billboard tyre : tyres) {

				tyre.updateVisibility();

			}

		}

	}

	/**
	 * Only the row of the current scenery is shown; its segments scroll towards the bike and wrap 8
	 * segments ahead.
	 */
	void scrollRoad(float speed) {

		// Only the current row is scrolled; the other rows keep their positions while hidden.
		Wheel[] row = game.roadSegments[game.scenery];
		for (Wheel segment : row) {

			segment.scroll(-speed);
			// With 8 segments, a wrapped segment moves forward 8 x 47.80 = 382.4, so the row keeps
			// its spacing as it loops.
			if (segment.posY < FIRST_SEGMENT - SEGMENT_SPACING) {

				segment.scroll(row.length * SEGMENT_SPACING);
				game.wrappedSegments++;

			}

		}

		// After 16 wraps, which is two full turns of an 8-segment row, the scenery advances,
		// wrapping back to row 0 after the last row.
		if (game.wrappedSegments >= SEGMENTS_PER_SCENERY) {

			game.wrappedSegments = 0;
			game.scenery = (byte) ((game.scenery + 1) % game.roadSegments.length);
			Wheel[] next = game.roadSegments[game.scenery];
			// The next row's segments take the posY of the same index in the old row, so the road
			// goes on without a jump; row still refers to the old row here.
			for (int j = 0; j < next.length; j++) {

				next[j].scroll(row[j].posY - next[j].posY);

			}

		}

		for (int i = 0; i < game.roadSegments.length; i++) {

			for (Wheel segment : game.roadSegments[i]) {

				segment.setVisible(i == game.scenery);

			}

		}
		// The last three rows are tunnels.
		game.wallSegment.setVisible(game.scenery >= 4);

	}

	/**
	 * Setting collisionCount to 1 stops speed control and further crash tests in updateRace and
	 * starts the crash countdown.
	 */
	void crash(TrafficCar car) {

		MotorBike bike = game.playerBike;
		game.collisionCount = 1;
		// The bike rolls away from the car.
		if (bike.lateralSpeed == 0) {

			// Applied only if the bike had no sideways speed. Left of the car (smaller lateralPos)
			// it gets -0.1; otherwise, including equal positions, it gets 0.1.
			bike.lateralSpeed = (bike.lateralPos < car.lateralPos) ? -0.1f : 0.1f;

		}
		// Speed 0 also stops the road scrolling and the distance growing during the crash frames.
		bike.speed = 0;
		bike.brake = 0;
		SoundManager.playCrash(GameRenderer.context);
		SoundManager.playManVoice(GameRenderer.context);

	}

	/**
	 * Called only from updateRace, which runs only in mode 2, so switching to mode 4 makes this
	 * run once per race.
	 */
	void showGameOver() {

		SoundManager.gameMode = 4;
		SoundManager.stopMusic();
		// The run's coins, from cars passed and any mission reward, are added to totalCash only
		// here.
		game.totalCash += game.runCoins;
		game.bestScore = Math.max(game.bestScore, game.score);
		GameRenderer.activity.submitScore(game.score, game.missionIndex);

	}

	void startRace() {

		SoundManager.gameMode = 2;
		// The mode is set first, and then resetGame, which calls reset below, sets missionStart
		// from the current missionIndex.
		game.resetGame();
		game.playerBike.setBikeVisible(true);
		game.playerBike.setRiderVisible(true);
		SoundManager.playBikeSound(GameRenderer.context, game.playerBike.activeBike);
		SoundManager.playGameplay(GameRenderer.context, R.raw.gameplay);

	}

	/**
	 * For example, if startTime holds -30000 when the race goes on, it becomes now - 30000, and
	 * elapsedSeconds continues from 30.
	 */
	void resumeRace() {

		// startTime holds minus the elapsed time since the race was paused.
		game.startTime += System.currentTimeMillis();
		SoundManager.gameMode = 2;
		SoundManager.playBikeSound(GameRenderer.context, game.playerBike.activeBike);
		SoundManager.playGameplay(GameRenderer.context, R.raw.gameplay);

	}

	/**
	 * Called by resetGame: the race's own counters start again.
	 */
	void reset() {

		// missionStart fixes the row this race is judged and paid for, since missionIndex moves on
		// as soon as a mission completes.
		elapsedSeconds = 0;
		game.wrappedSegments = 0;
		game.missionStatus = 0;
		game.missionTextTimer = 0;
		game.missionStart = game.missionIndex;

	}

	/**
	 * Places a plane at x, y, z, shown or hidden. A shown plane takes taps until the next frame.
	 */
	void positionHud(org.rajawali3d.i.b plane, float x, float y, float z, boolean visible) {

		plane.a(x, y, z);
		plane.e(visible);
		// A plane passed as hidden is not taken out of shown; showScreen empties shown before each
		// layout instead.
		if (visible) {

			shown.add(plane);

		}

	}

	/** Shows a plane centred at x, y of the frame. */
	void show(org.rajawali3d.i.b plane, float x, float y) {

		// Converts frame pixels to scene units, with the frame centre (427, 240) at 0, 0 and y
		// flipped: (70, 40) becomes (-2.789, 1.5625).
		positionHud(plane, (x - FRAME_WIDTH / 2) / PIXELS_PER_UNIT, (FRAME_HEIGHT / 2 - y) / PIXELS_PER_UNIT, 0f, true);

	}

	/**
	 * Applies show's formula in reverse to plane.x and plane.y, and accepts x and y within half of
	 * width and height times 128. With x 0 and width 2, taps from x 299 to 555 count. Planes not
	 * in shown never match.
	 */
	boolean tapped(org.rajawali3d.i.b plane, float x, float y) {

		return shown.contains(plane)
				&& Math.abs(FRAME_WIDTH / 2 + plane.x * PIXELS_PER_UNIT - x) <= plane.width * PIXELS_PER_UNIT / 2
				&& Math.abs(FRAME_HEIGHT / 2 - plane.y * PIXELS_PER_UNIT - y) <= plane.height * PIXELS_PER_UNIT / 2;

	}

	void collectPlanes() {

		// Cleared first because this runs both in init and after buildScene; without the clear,
		// planes would be listed twice.
		planes.clear();
		addPlanes(game.logoImage, game.splashImage, game.bigCommandBar, game.smallCommandBar, game.freeGamesImage,
				game.missionButton, game.playButton, game.settingButton, game.bikeButton, game.achievementButton,
				game.backButton, game.standImage, game.shopButton, game.scoreBox, game.homeButton, game.gameOverImage,
				game.pausedImage, game.bestScoreImage, game.worldScoreImage, game.selectPlayerImage, game.distanceBox,
				game.timeBox, game.meterImage, game.needleImage, game.facebookButton, game.settingTextImage,
				game.musicImage, game.soundImage, game.buyButton, game.shadowImage, game.bigTransImage,
				game.missionTextImage);
		addPlanes(game.playerButtons);
		addPlanes(game.coinBoxes);
		addPlanes(game.bikeSampleBoxes);
		addPlanes(game.statLabels);
		addPlanes(game.statBars);
		addPlanes(game.playerIcons);
		addPlanes(game.bikeIcons);
		addPlanes(game.brakeImages);
		addPlanes(game.shareButtons);
		addPlanes(game.exitImages);
		// soundButtons is two-dimensional, so each of its rows is added separately.
		if (game.soundButtons != null) {

			for (org.rajawali3d.i.b[] row : game.soundButtons) {

				addPlanes(row);

			}

		}

	}

	void addPlanes(org.rajawali3d.i.b... list) {

		// A null array or a null entry is skipped, since fields may still be unset before the
		// scene is built.
		if (list == null) {

			return;

		}
		for (org.rajawali3d.i.b plane : list) {

			if (plane != null) {

				planes.add(plane);

			}

		}

	}

	/**
	 * Shows the planes of the current screen and hides all others. The race's world stays as it is
	 * in modes 2 and 3.
	 */
	void showScreen() {

		// Cleared first so that only this layout's planes take taps until the next frame.
		shown.clear();
		MotorBike bike = game.playerBike;

		switch (SoundManager.gameMode) {

		case 0:

			show(game.logoImage, 427, 240);

		break;

		case 9:

			show(game.splashImage, 427, 240);

		break;

		case 1:

			show(game.splashImage, 427, 240);
			show(game.playButton, 427, 200);
			show(game.missionButton, 427, 280);
			show(game.settingButton, 427, 360);
			show(game.bikeButton, 100, 200);
			show(game.playerButtons[0], 100, 280);
			show(game.achievementButton, 754, 200);
			show(game.facebookButton, 754, 280);
			show(game.bestScoreImage, 197, 420);

		break;

		case 2:

			// The shadow is placed in scene units at the bike's position, not through show's pixel
			// conversion.
			positionHud(game.shadowImage, bike.lateralPos, bike.forwardPos, 0.02f, true);
			show(game.distanceBox, 160, 45);
			show(game.timeBox, 694, 45);
			show(game.meterImage, 780, 400);
			show(game.needleImage, 780, 400);
			// The third value is 180 x speed / the last speedScales entry, so a speed of half that
			// entry gives 90.
			game.needleImage.b(0.0, 180.0, 180.0 * bike.speed / game.speedScales[game.speedScales.length - 1]);
			// brake, 0 or 1, picks which of the two images is shown; handleTouch tests both of
			// them.
			show(game.brakeImages[bike.brake], 70, 410);
			// Shown for the first 60 frames after the race starts or the mission completes.
			if (game.missionTextTimer < 60) {

				show(game.missionTextImage, 427, 215);

			}

		break;

		case 3:

			show(game.bigTransImage, 427, 240);
			show(game.pausedImage, 427, 120);
			show(game.playButton, 337, 320);
			show(game.homeButton, 517, 320);

		break;

		case 4:

			show(game.bigTransImage, 427, 240);
			show(game.gameOverImage, 427, 50);
			show(game.scoreBox, 650, 172);
			show(game.bestScoreImage, 427, 262);
			show(game.playButton, 147, 410);
			show(game.homeButton, 287, 410);
			show(game.shopButton, 427, 410);
			show(game.shareButtons[0], 567, 410);
			show(game.worldScoreImage, 707, 410);

		break;

		case 5:

			show(game.backButton, 70, 40);
			show(game.coinBoxes[0], 650, 205);
			// Stat rows are 54.5 px apart, starting at y 124; bike boxes and icons below are 130
			// px apart, starting at x 167.
			for (int i = 0; i < game.statLabels.length; i++) {

				show(game.statLabels[i], 110, 124 + 54.5f * i);
				show(game.statBars[i], 300, 124 + 54.5f * i);

			}
			show(game.standImage, 427, 330);
			for (int i = 0; i < game.bikeSampleBoxes.length; i++) {

				show(game.bikeSampleBoxes[i], 167 + 130 * i, 430);
				show(game.bikeIcons[i], 167 + 130 * i, 430);

			}
			show(game.buyButton, 760, 330);

		break;

		case 6:

			show(game.backButton, 70, 40);
			show(game.selectPlayerImage, 427, 50);
			show(game.coinBoxes[1], 462, 215);
			show(game.standImage, 427, 330);
			for (int i = 0; i < game.playerIcons.length; i++) {

				show(game.playerIcons[i], 167 + 130 * i, 430);

			}
			show(game.buyButton, 760, 330);

		break;

		case 7:

			show(game.backButton, 70, 40);
			show(game.settingTextImage, 427, 60);
			show(game.musicImage, 327, 200);
			// Index 0 while the setting is on and 1 while it is off, so only one button of each
			// pair is shown and tapped.
			show(game.soundButtons[0][SoundManager.musicEnabled ? 0 : 1], 557, 200);
			show(game.soundImage, 327, 300);
			show(game.soundButtons[1][SoundManager.soundEnabled ? 0 : 1], 557, 300);

		break;

		case 10:

			show(game.bigTransImage, 427, 240);
			show(game.backButton, 70, 40);

		break;

		case 11:

			show(game.exitImages[3], 427, 240);
			show(game.exitImages[0], 427, 170);
			show(game.exitImages[1], 337, 300);
			show(game.exitImages[2], 517, 300);
			show(game.freeGamesImage, 427, 400);

		break;

		}

		// Each listed plane not shown this frame is hidden where it stands, so it keeps its
		// position until it is shown again.
		for (org.rajawali3d.i.b plane : planes) {

			if (!shown.contains(plane)) {

				positionHud(plane, (float) plane.x, (float) plane.y, (float) plane.z, false);

			}

		}

		// playerBike is null until buildScene, so in mode 0 only the planes are laid out.
		if (bike == null) {

			return;

		}
		for (CameraController sky : game.skyLayers) {

			sky.updateVisibility();

		}
		// Outside modes 2 and 3, the world is hidden first. Modes 5 and 6 then show the chosen
		// bike with the shop tyres, or the chosen driver. In the reverse order, hideWorld would
		// hide them again.
		if (SoundManager.gameMode != 2 && SoundManager.gameMode != 3) {

			hideWorld();

		}
		if (SoundManager.gameMode == 5) {

			bike.bikeModels[bike.shownBike].a(0.0, 0.0, 0.0);
			bike.bikeModels[bike.shownBike].e(true);
			game.tyreShop.e(true);

		}
		if (SoundManager.gameMode == 6) {

			game.drivers[bike.shownRider].a(0.0, 0.0, 0.0);
			game.drivers[bike.shownRider].e(true);

		}

	}

	void hideWorld() {

		for (Wheel[] row : game.roadSegments) {

			for (Wheel segment : row) {

				segment.setVisible(false);

			}

		}
		game.wallSegment.setVisible(false);
		for (TrafficCar car : game.vehicles) {

			car.model.e(false);

		}
		updateTyres();
		hide(game.playerBike.bikeModels);
		for (e_2[] riders : game.playerBike.riderModels) {

			hide(riders);

		}
		hide(game.drivers);
		game.tyreShop.e(false);

	}

	void hide(e_2[] models) {

		for (e_2 model : models) {

			model.e(false);

		}

	}

	void handleTouch(View view, MotionEvent event) {

		// Screen pixels become frame pixels: on a screen 1708 px wide, x 854 becomes 427.
		float x = event.getX() * FRAME_WIDTH / SoundManager.screenWidth;
		float y = event.getY() * FRAME_HEIGHT / SoundManager.screenHeight;
		int action = event.getActionMasked();
		// Every action except UP and CANCEL counts as a finger still down, MOVE included.
		boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;

		// During a race the brake is set on every event, not only on DOWN, so sliding off the
		// brake or lifting the finger releases it.
		if (SoundManager.gameMode == 2 && game.playerBike != null) {

			// The brake works while the finger stays on it.
			game.playerBike.brake = (down && (tapped(game.brakeImages[0], x, y) || tapped(game.brakeImages[1], x, y))) ? 1 : 0;

		} else if (SoundManager.gameMode == 10 && action == MotionEvent.ACTION_MOVE && touchState == 1) {

			// A drag counts only while the previous event left touchState at 1. top is the most
			// negative offset: with 10 rows, 256 - 499 = -243. The finger's move is scaled from
			// frame to HUD pixels, so a 100 px drag up gives -53.33.
			float top = HUD_HEIGHT - ROW_HEIGHT * SoundManager.missionTable.length;
			listOffsetY = Math.max(top, Math.min(0f, listOffsetY + (y - touchY) * HUD_HEIGHT / FRAME_HEIGHT));

		} else if (action == MotionEvent.ACTION_DOWN) {

			// Only DOWN taps, so a button acts as soon as it is touched rather than on release.
			tap(x, y);

		}

		// Updated after every event, so the next MOVE measures from here and knows whether a
		// finger was down.
		touchY = y;
		touchState = down ? 1 : 0;

	}

	void tap(float x, float y) {

		MotorBike bike = game.playerBike;

		// Each mode tests only its own buttons, and the else-if chains make one tap act on at most
		// one button.
		switch (SoundManager.gameMode) {

		case 1:

			if (tapped(game.playButton, x, y)) {

				click();
				startRace();

			} else if (tapped(game.missionButton, x, y)) {

				open(10);

			} else if (tapped(game.settingButton, x, y)) {

				open(7);

			} else if (tapped(game.bikeButton, x, y)) {

				open(5);

			} else if (tapped(game.playerButtons[0], x, y)) {

				open(6);

			} else if (tapped(game.achievementButton, x, y)) {

				click();
				GameRenderer.activity.showAchievements();

			} else if (tapped(game.facebookButton, x, y)) {

				click();
				share();

			}

		break;

		case 3:

			if (tapped(game.playButton, x, y)) {

				click();
				resumeRace();

			} else if (tapped(game.homeButton, x, y)) {

				click();
				goBack();

			}

		break;

		case 4:

			if (tapped(game.playButton, x, y)) {

				click();
				startRace();

			} else if (tapped(game.homeButton, x, y)) {

				click();
				goBack();

			} else if (tapped(game.shopButton, x, y)) {

				open(5);

			} else if (tapped(game.shareButtons[0], x, y)) {

				click();
				share();

			} else if (tapped(game.worldScoreImage, x, y)) {

				click();
				GameRenderer.activity.showLeaderboard();

			}

		break;

		case 5:

			// A tap on a sample box only selects the bike to show; buy below makes the selected
			// bike the active one.
			for (int i = 0; i < game.bikeSampleBoxes.length; i++) {

				if (tapped(game.bikeSampleBoxes[i], x, y)) {

					click();
					bike.shownBike = i;

				}

			}
			if (tapped(game.buyButton, x, y)) {

				click();
				// When buy returns true, the shown bike becomes active, whether it was just paid
				// for or already owned.
				if (buy(bike.bikePrices, bike.shownBike)) {

					bike.activeBike = bike.shownBike;

				}

			} else if (tapped(game.backButton, x, y)) {

				click();
				goBack();

			}

		break;

		case 6:

			for (int i = 0; i < game.playerIcons.length; i++) {

				if (tapped(game.playerIcons[i], x, y)) {

					click();
					bike.shownRider = i;

				}

			}
			if (tapped(game.buyButton, x, y)) {

				click();
				if (buy(bike.riderPrices, bike.shownRider)) {

					bike.activeRider = bike.shownRider;

				}

			} else if (tapped(game.backButton, x, y)) {

				click();
				goBack();

			}

		break;

		case 7:

			// The button tested is the one shown for the current setting, using the same index
			// that showScreen uses.
			if (tapped(game.soundButtons[0][SoundManager.musicEnabled ? 0 : 1], x, y)) {

				click();
				SoundManager.musicEnabled = !SoundManager.musicEnabled;
				if (SoundManager.musicEnabled) {

					SoundManager.playTheme(GameRenderer.context, R.raw.theme);

				} else {

					SoundManager.stopAllSounds();

				}

			} else if (tapped(game.soundButtons[1][SoundManager.soundEnabled ? 0 : 1], x, y)) {

				click();
				SoundManager.soundEnabled = !SoundManager.soundEnabled;

			} else if (tapped(game.backButton, x, y)) {

				click();
				goBack();

			}

		break;

		case 10:

			if (tapped(game.backButton, x, y)) {

				click();
				goBack();

			}

		break;

		case 11:

			if (tapped(game.exitImages[1], x, y)) {

				click();
				GameRenderer.activity.finish();

			} else if (tapped(game.exitImages[2], x, y)) {

				click();
				SoundManager.gameMode = 1;

			} else if (tapped(game.freeGamesImage, x, y)) {

				click();
				// Opens the market page of SoundManager.rivalPackage.
				GameRenderer.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SoundManager.rivalPackage)));

			}

		break;

		}

	}

	void click() {

		SoundManager.playClick(GameRenderer.context, R.raw.click);

	}

	/**
	 * Plays the click, then switches the mode; the new screen is laid out in the next update.
	 */
	void open(int mode) {

		click();
		SoundManager.gameMode = mode;

	}

	/** A back button does what the back key does in its screen. */
	void goBack() {

		// The event passed is null, and the mode that follows is decided by the activity's
		// onKeyDown; MenuTest shows it returning modes 10, 7, 5 and 6 to the menu.
		GameRenderer.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);

	}

	/**
	 * Pays for an item that is not owned yet; its price becomes 0. Returns whether it is owned.
	 */
	boolean buy(int[] prices, int item) {

		// A price of 0 means owned, and the array is changed in place. With 300 cash, a 500 item
		// opens the coins dialog and changes nothing; with 800 cash it leaves 300 and sets the
		// price to 0.
		if (prices[item] > 0) {

			if (game.totalCash < prices[item]) {

				GameRenderer.activity.showCoinsDialog();
				return false;

			}
			game.totalCash -= prices[item];
			prices[item] = 0;
			SoundManager.playPurchase(GameRenderer.context, R.raw.purchase);

		}
		return true;

	}

	void share() {

		// Sends this app's market link as plain text through a chooser titled Share.
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + GameRenderer.context.getPackageName());
		GameRenderer.activity.startActivity(Intent.createChooser(send, "Share"));

	}

	/** The race stands still; the brake is let go. */
	void pauseRace() {

		// touchState 0 keeps a later MOVE from being taken as a drag.
		touchState = 0;
		game.playerBike.brake = 0;

	}

	/**
	 * These methods lay out the current mode at once, without waiting for the next update.
	 */
	void showPauseScreen() {

		showScreen();

	}

	void closePauseScreen() {

		showScreen();

	}

	void showExitScreen() {

		showScreen();

	}

	void closeScreen4() {

		showScreen();

	}

	void closeScreen5() {

		showScreen();

	}

	void closeScreen6() {

		showScreen();

	}

	void closeScreen7() {

		showScreen();

	}

	void closeScreen10() {

		showScreen();

	}

}
