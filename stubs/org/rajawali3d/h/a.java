// Stand-in for the Rajawali engine's scene, under a short name: it keeps its clear colour, fog,
// objects and lights; nothing is drawn.
package org.rajawali3d.h;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final List<org.rajawali3d.e_2> objects = new ArrayList<>();
    public final List<org.rajawali3d.d.d> lights = new ArrayList<>();
    public float[] clearColour = new float[4];
    public org.rajawali3d.f.b.c fog;

    public void a(int colour) {
        a(((colour >> 16) & 0xff) / 255f, ((colour >> 8) & 0xff) / 255f, (colour & 0xff) / 255f, 1f);
    }
    public void a(float r, float g, float b, float alpha) { clearColour = new float[] { r, g, b, alpha }; }
    public void a(org.rajawali3d.f.b.c fog) { this.fog = fog; }
    public void a(org.rajawali3d.e_2 object) { objects.add(object); }
    public void a(org.rajawali3d.d.d light) { lights.add(light); }
}
