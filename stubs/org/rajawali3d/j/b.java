// Stand-in for the Rajawali engine's renderer, under its shrunk name. It draws nothing: it keeps
// the camera, scene and texture manager, and the surface view hands it its frames.
package org.rajawali3d.j;

import android.content.Context;

public abstract class b {
    private final Context context;
    private final org.rajawali3d.c.a camera = new org.rajawali3d.c.a();
    private final org.rajawali3d.h.a scene = new org.rajawali3d.h.a();
    public final org.rajawali3d.f.d.p aV = new org.rajawali3d.f.d.p();
    private int frameRate = 60;
    private boolean sceneInitialized;

    public b(Context context) {
        this.context = context;
    }

    /** Sets the scene up; called once, before the first frame. */
    protected abstract void a();

    /** One frame: elapsed nanoseconds since the frames started, delta seconds since the last. */
    public void a(long elapsed, double delta) {
    }

    public void c(int frameRate) { this.frameRate = frameRate; }
    public int getFrameRate() { return frameRate; }
    public Context i() { return context; }
    public org.rajawali3d.c.a s() { return camera; }
    public org.rajawali3d.h.a t() { return scene; }

    /** Called by the surface view for each frame; the first one sets the scene up first. */
    public void onRenderFrame(long elapsed, double delta) {
        if (!sceneInitialized) {
            sceneInitialized = true;
            a();
        }
        a(elapsed, delta);
    }
}
