// Stand-in for the Rajawali engine's texture (a name and a Bitmap), under its shrunk name.
package org.rajawali3d.f.d;

import android.graphics.Bitmap;

public class o {
    public final String name;
    public Bitmap bitmap;
    public int uploads;

    public o(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public void a(Bitmap bitmap) { this.bitmap = bitmap; }
}
