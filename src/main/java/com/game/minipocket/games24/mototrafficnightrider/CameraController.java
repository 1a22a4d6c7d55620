package com.game.minipocket.games24.mototrafficnightrider;

public class CameraController {
	GameRenderer renderer;
	float posZ = 100.0F, posY = 100.0F, posX = 100.0F, scaleX, scaleY, scaleZ;
	org.rajawali3d.i.b skyPlane;

	public CameraController(GameRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * The constructor does not set skyPlane; it must be assigned before this method or setPose
	 * is called.
	 */
	void updateVisibility() {
		skyPlane.e(SoundManager.gameMode == 2);
	}

	void setPose(float posX, float posY, float posZ, float scaleX,
			float scaleY, float scaleZ) {
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleZ = scaleZ;
		skyPlane.a(this.posX, this.posY, this.posZ);
		skyPlane.d(scaleX, scaleY, scaleZ);
		skyPlane.d(-25.0);
	}
}
