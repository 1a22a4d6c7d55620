// Stand-in for Google's interstitial ad, under the short name of the game's shrunk build. There is
// no network: a requested ad counts as loaded at once, and showing it tells the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    public final Context context;
    public String adUnitId;
    private boolean loaded;
    private a listener;
    public int shownCount;

    public j(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) { this.adUnitId = adUnitId; }
    public boolean a() { return loaded; }
    public void a(d_2 request) { loaded = true; }
    public void a(a listener) { this.listener = listener; }

    public void b() {
        if (!loaded) return;
        loaded = false;
        shownCount++;
        if (listener != null) listener.onAdShown();
    }
}
