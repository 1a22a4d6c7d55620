// Stand-in for the Rajawali engine's plane (width, height, segments), under its shrunk name.
package org.rajawali3d.i;

import android.graphics.Bitmap;

public class b extends org.rajawali3d.e_2 {
    public final float width, height;
    public Bitmap bitmap;

    /**
     * The segment counts are ignored; the engine's plane divides its mesh by them.
     */
    public b(float width, float height, int segmentsW, int segmentsH) {
        this.width = width;
        this.height = height;
    }

    public void a(Bitmap bitmap) { this.bitmap = bitmap; }
}
