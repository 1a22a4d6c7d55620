// Stand-in for the Rajawali engine's texture manager, under its shrunk name: uploading again only
// counts on the texture, since nothing is drawn.
package org.rajawali3d.f.d;

public class p {
    public void c(o texture) {
        texture.uploads++;
    }
}
