// Stand-in for the ad service's AdSize, which is not served here: only the banner size is named.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
