// Stand-in for one of the Rajawali engine's lights, under its shrunk name; it keeps its values.
package org.rajawali3d.d;

public class d {
    public double x, y, z;
    public float power = 1, attenuation, range;

    public void f() { x = y = z = 0; }
    public void a(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void a(float power) { this.power = power; }
    public void b(float range) { this.range = range; }
    public void c(float attenuation) { this.attenuation = attenuation; }
}
