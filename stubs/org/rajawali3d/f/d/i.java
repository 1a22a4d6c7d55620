// Stand-in for the Rajawali engine's alpha-map texture, under its shrunk name.
package org.rajawali3d.f.d;

import android.graphics.Bitmap;

public class i extends o {
    public i(String name, Bitmap bitmap) {
        super(name, bitmap);
    }
}
