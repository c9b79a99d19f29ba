/* Stand-in for the Google Mobile Ads SDK (not served by any registry): there are no ads to show. */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/** Never loads: isLoaded() is false, show() does nothing and no callback comes. */
public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
