// Stand-in for the ad service's banner view, which is not served here: an empty view that layouts
// can hold, into which no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing even with no size or unit id set, where the real view throws.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
