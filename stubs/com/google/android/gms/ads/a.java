// Stand-in for Google's ad listener base class, under the short name of the game's shrunk build.
package com.google.android.gms.ads;

public abstract class a {
    public void onAdShown() {
    }
}
