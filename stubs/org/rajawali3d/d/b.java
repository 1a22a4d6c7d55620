// Stand-in for the Rajawali engine's directional light, under its shrunk name: a light with a
// direction and a colour.
package org.rajawali3d.d;

public class b extends d {
    public double directionX, directionY, directionZ;
    public float[] colour = { 1, 1, 1 };

    public void c(double x, double y, double z) { directionX = x; directionY = y; directionZ = z; }
    public void a(float r, float g, float b) { colour = new float[] { r, g, b }; }
}
