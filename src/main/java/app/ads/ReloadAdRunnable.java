/*
 * Requests a fresh interstitial ad when the manager has one; AdEventListener posts it after an ad
 * is closed, using the 2000 ms delay it has just reset.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class ReloadAdRunnable implements Runnable {

    public final AdEventListener listener;

    public ReloadAdRunnable(AdEventListener listener) {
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
