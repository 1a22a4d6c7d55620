// Stand-in for Google's banner ad view. There is no network: a requested ad counts as loaded at
// once, and a loaded banner made visible tells its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private boolean loaded;
    private a listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) { loaded = true; }
    public void setAdListener(a listener) { this.listener = listener; }

    @Override
    public void setVisibility(int visibility) {
        boolean shown = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (shown && loaded && listener != null) listener.onAdShown();
    }
}
