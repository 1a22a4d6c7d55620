// Stand-in for the Rajawali engine's camera, under a short name; it only keeps its values.
package org.rajawali3d.c;

public class a {
    public double x, y, z;
    public boolean lookAtEnabled;

    public void f() { x = y = z = 0; }
    public void c(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void g() { lookAtEnabled = true; }
}
