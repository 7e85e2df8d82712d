/*
 * Requests the interstitial ad again after a failed load; AdEventListener posts it with the
 * current retry delay, then doubles that delay.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class RetryAdRunnable implements Runnable {

    public final AdEventListener listener;

    public RetryAdRunnable(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (AdManager.getInterstitialAd(listener.manager) != null) {
            InterstitialAd ad = AdManager.getInterstitialAd(listener.manager);
            if (ad != null) {
                ad.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
