package com.game.minipocket.games24.mototrafficnightrider;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/** Launches Start as the program does and drives it by frames and touches. */
abstract class GameTestSupport {

	ActivityController<Start> controller;
	Start start;
	GameRenderer game;

	@Before
	public void resetStatics() {
		SoundManager.gameMode = 0;
		SoundManager.musicEnabled = true;
		SoundManager.soundEnabled = true;
		for (float[] row : SoundManager.trackTable) {
			row[4] = 0;
		}
	}

	/** Launches Start with an accelerometer present and runs its frames to the main menu. */
	void launchToMenu() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		game = start.renderer;
		runFor(4000);
	}

	void runFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Touches the centre of a plane as laid out in the 854 x 480 frame. */
	void touch(org.rajawali3d.i.b plane, int action) {
		float x = (float) (GameController.FRAME_WIDTH / 2 + plane.x * GameController.PIXELS_PER_UNIT);
		float y = (float) (GameController.FRAME_HEIGHT / 2 - plane.y * GameController.PIXELS_PER_UNIT);
		touchAt(x, y, action);
	}

	void touchAt(float x, float y, int action) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * SoundManager.playerSpeed / GameController.FRAME_WIDTH,
				y * SoundManager.targetSpeed / GameController.FRAME_HEIGHT, 0);
		start.surfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap on a plane, then one frame so the next screen is laid out. */
	void tap(org.rajawali3d.i.b plane) {
		touch(plane, MotionEvent.ACTION_DOWN);
		touch(plane, MotionEvent.ACTION_UP);
		runFor(20);
	}
}
