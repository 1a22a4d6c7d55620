/*
 * Each test starts from the same static state: the @Before method resets SoundManager's mode,
 * sound flags, random seed and mission done flags, and records every MediaPlayer created. launch
 * builds Start through its full lifecycle with an accelerometer added, and the game is then driven
 * by advancing the main looper's clock. The helpers send tilt events and dispatch touches
 * converted from frame pixels to screen pixels, and playing checks whether a recorded player of a
 * given resource has started.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Launches Start as the program does and drives it by frames and touches. */
abstract class GameTestSupport {

	ActivityController<Start> controller;
	Start start;
	GameRenderer game;
	final List<android.media.MediaPlayer> players = new ArrayList<>();

	@Before
	public void resetStatics() {
		// Every sound file plays for a second; each player made is kept to be looked at.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// A fixed seed makes SoundManager.random give the same sequence in every test.
		SoundManager.random = new Random(7);
		// Static fields outlive a test, so the mode, both sound flags and every mission's done
		// flag in column 4 are reset.
		SoundManager.gameMode = 0;
		SoundManager.musicEnabled = true;
		SoundManager.soundEnabled = true;
		for (float[] row : SoundManager.missionTable) {
			row[4] = 0;
		}
	}

	/** Launches Start with an accelerometer present and runs its frames to the main menu. */
	void launchToMenu() {
		launch();
		// 4000 ms of looper time runs past the LOGO_MILLIS wait and the loading frames into mode
		// 1.
		runFor(4000);
	}

	void launch() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before setup, so it already exists when Start goes through
		// its lifecycle.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		game = start.renderer;
	}

	/** Whether a sound made from this raw resource is playing. */
	boolean playing(int resource) {
		for (android.media.MediaPlayer player : players) {
			ShadowMediaPlayer shadow = shadowOf(player);
			// Only a player in the STARTED state counts; a stopped or paused one does not.
			if (shadow.getSourceResId() == resource && shadow.getState() == ShadowMediaPlayer.State.STARTED) {
				return true;
			}
		}
		return false;
	}

	/** Tilts the phone: axis 1 steers. */
	void tilt(float value) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The values are x, y and z, with 9.8 on z; only the y value varies.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, value, 9.8f }).build());
	}

	/** Starts a race from the menu and keeps the bike at the right edge, clear of the traffic. */
	void raceAtTheEdge() {
		tap(game.playButton);
		tilt(3f);
		runFor(2000);
	}

	/** The text that the HUD draws in the next frame. */
	String hudText() {
		ShadowLegacyCanvas canvas = (ShadowLegacyCanvas) shadowOf(game.hudOverlay.canvas);
		// The history is cleared and one 16 ms frame is run, so only that frame's text is
		// returned, each piece followed by '|'.
		canvas.resetCanvasHistory();
		runFor(16);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			text.append(canvas.getDrawnTextEvent(i).text).append('|');
		}
		return text.toString();
	}

	void runFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches the centre of a plane as laid out in the 854 x 480 frame. */
	void touch(org.rajawali3d.i.b plane, int action) {
		// GameController.show in reverse, giving the plane's centre in frame pixels.
		float x = (float) (GameController.FRAME_WIDTH / 2 + plane.x * GameController.PIXELS_PER_UNIT);
		float y = (float) (GameController.FRAME_HEIGHT / 2 - plane.y * GameController.PIXELS_PER_UNIT);
		touchAt(x, y, action);
	}

	void touchAt(float x, float y, int action) {
		long now = SystemClock.uptimeMillis();
		// Scaled to screen pixels, which handleTouch scales back into the frame.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * SoundManager.screenWidth / GameController.FRAME_WIDTH,
				y * SoundManager.screenHeight / GameController.FRAME_HEIGHT, 0);
		start.surfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap on a plane, then one frame so the next screen is laid out. */
	void tap(org.rajawali3d.i.b plane) {
		touch(plane, MotionEvent.ACTION_DOWN);
		touch(plane, MotionEvent.ACTION_UP);
		// 20 ms lets a frame run, so showScreen lays out the new mode before the next check.
		runFor(20);
	}
}
