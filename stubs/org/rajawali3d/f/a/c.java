// Stand-in for the Rajawali engine's diffuse lighting method, under its shrunk name.
package org.rajawali3d.f.a;

public class c {
}
