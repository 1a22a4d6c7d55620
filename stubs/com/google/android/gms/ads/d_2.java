// Stand-in for Google's ad request, under the short name of the game's shrunk build.
package com.google.android.gms.ads;

public class d_2 {
}
