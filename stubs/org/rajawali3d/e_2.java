// Stand-in for the Rajawali engine's 3D object, under the short name the game's shrunk build calls.
// Nothing is drawn: each member stores its values so the game's code runs under Robolectric.
package org.rajawali3d;

import org.rajawali3d.f.b_2;

public class e_2 {
    public double x, y, z, rotationX, rotationY, rotationZ, scaleX = 1, scaleY = 1, scaleZ = 1, turn;
    public boolean visible = true, doubleSided, transparent, blended, depthTest;
    public int colour;
    public b_2 material;

    /** Position. */
    public void a(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void a(double x) { this.x = x; }
    public void b(double y) { this.y = y; }
    public double e() { return z; }

    /** Rotation about each axis, in degrees. */
    public void b(double x, double y, double z) { rotationX = x; rotationY = y; rotationZ = z; }
    public void d(double x, double y, double z) { scaleX = x; scaleY = y; scaleZ = z; }
    public void e(double scale) { d(scale, scale, scale); }
    public void e(boolean visible) { this.visible = visible; }
    public void d(int colour) { this.colour = colour; }
    public void a(float r, float g, float b, float alpha) {
        colour = Math.round(alpha * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }
    public void d(double turn) { this.turn = turn; }

    /** A copy sharing this object's material. */
    public e_2 d(boolean copyMaterial) {
        e_2 copy = new e_2();
        copy.a(x, y, z);
        copy.b(rotationX, rotationY, rotationZ);
        copy.d(scaleX, scaleY, scaleZ);
        if (copyMaterial) copy.material = material;
        return copy;
    }

    public void a(b_2 material) { this.material = material; }
    public void b(boolean doubleSided) { this.doubleSided = doubleSided; }
    public void c(boolean transparent) { this.transparent = transparent; }
    public void f(boolean blended) { this.blended = blended; }
    public void g(boolean depthTest) { this.depthTest = depthTest; }
}
