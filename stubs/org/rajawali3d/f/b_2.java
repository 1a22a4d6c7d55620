// Stand-in for the Rajawali engine's material, under its shrunk name; it keeps its settings and
// textures.
package org.rajawali3d.f;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public boolean lighting;
    public float colourInfluence = 1;
    public org.rajawali3d.f.a.c diffuseMethod;
    public final List<org.rajawali3d.f.d.o> textures = new ArrayList<>();

    public void a(boolean lighting) { this.lighting = lighting; }
    public void a(float colourInfluence) { this.colourInfluence = colourInfluence; }
    public void a(org.rajawali3d.f.a.c diffuseMethod) { this.diffuseMethod = diffuseMethod; }

    public void a(org.rajawali3d.f.d.o texture) throws org.rajawali3d.f.d.f {
        // This throws for a missing bitmap and keeps duplicates; the engine's material skips a
        // duplicate and throws only past its texture limit.
        if (texture.bitmap == null) throw new org.rajawali3d.f.d.f("Texture " + texture.name + " has no bitmap");
        textures.add(texture);
    }
}
