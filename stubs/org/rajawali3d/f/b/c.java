// Stand-in for the Rajawali engine's fog settings, under its shrunk name.
package org.rajawali3d.f.b;

public class c {
    public final d type;
    public final int colour;
    public final float near, far;

    public c(d type, int colour, float near, float far) {
        this.type = type;
        this.colour = colour;
        this.near = near;
        this.far = far;
    }
}
