// Stand-in for the Rajawali engine's model loader, under its shrunk name. It reads the raw
// resource as a plain shape file ("v x y z" lines) into an object that keeps its vertices.
package org.rajawali3d.e;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class e {
    private final org.rajawali3d.j.b renderer;
    private final int resourceId;
    private org.rajawali3d.e_2 object;
    public final List<float[]> vertices = new ArrayList<>();

    public e(org.rajawali3d.j.b renderer, int resourceId) {
        this.renderer = renderer;
        this.resourceId = resourceId;
    }

    public e b() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                renderer.i().getResources().openRawResource(resourceId)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 4 && parts[0].equals("v"))
                    vertices.add(new float[] { Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3]) });
            }
        }
        // The object gets none of the vertices read above, unlike the engine's loader, which
        // builds the object's mesh from the parsed file.
        object = new org.rajawali3d.e_2();
        return this;
    }

    public org.rajawali3d.e_2 c() { return object; }

    /** Lets the parsed data go; the object stays. */
    public void e() { vertices.clear(); }
}
