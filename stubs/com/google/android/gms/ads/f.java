// Stand-in for Google's ad request builder, under the short name of the game's shrunk build.
package com.google.android.gms.ads;

public class f {
    public d_2 a() {
        return new d_2();
    }
}
