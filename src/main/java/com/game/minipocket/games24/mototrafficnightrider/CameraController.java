package com.game.minipocket.games24.mototrafficnightrider;

public class CameraController {
	GameRenderer renderer;
	float posZ = 100.0F, posY = 100.0F, posX = 100.0F, lookX, lookY, lookZ;
	org.rajawali3d.i.b camera;

	public CameraController(GameRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * The constructor does not set camera; it must be assigned before this method or setCameraPose
	 * is called.
	 */
	void updateCamera() {
		camera.e(SoundManager.gameMode == 2);
	}

	void setCameraPose(float posX, float posY, float posZ, float lookX,
			float lookY, float lookZ) {
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.lookX = lookX;
		this.lookY = lookY;
		this.lookZ = lookZ;
		camera.a(this.posX, this.posY, this.posZ);
		camera.d(lookX, lookY, lookZ);
		camera.d(-25.0);
	}
}
