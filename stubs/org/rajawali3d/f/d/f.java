// Stand-in for the Rajawali engine's texture exception, under its shrunk name.
package org.rajawali3d.f.d;

public class f extends Exception {
    public f(String message) {
        super(message);
    }
}
