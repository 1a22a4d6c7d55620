// Stand-in for the Rajawali engine's surface view. Instead of a GL thread it runs the renderer's
// frames on the main looper at the renderer's frame rate, from onResume until onPause, so the game
// runs by itself under Robolectric.
package org.rajawali3d.surface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class RajawaliSurfaceView extends View {
    /** Render width and height. */
    public static int l, m;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.rajawali3d.j.b renderer;
    private long startTime, lastTime;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = SystemClock.uptimeMillis();
            renderer.onRenderFrame((now - startTime) * 1000000L, (now - lastTime) / 1000.0);
            lastTime = now;
            if (running) handler.postDelayed(this, 1000L / renderer.getFrameRate());
        }
    };

    public RajawaliSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceRenderer(org.rajawali3d.j.b renderer) {
        this.renderer = renderer;
    }

    public void onResume() {
        if (running || renderer == null) return;
        running = true;
        startTime = lastTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public void onPause() {
        running = false;
        handler.removeCallbacks(frame);
    }
}
