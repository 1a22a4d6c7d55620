// Stand-in for the Rajawali engine's fog types, under its shrunk name.
package org.rajawali3d.f.b;

public enum d {
    LINEAR
}
