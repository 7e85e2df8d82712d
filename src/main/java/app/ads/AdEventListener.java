/*
 * Relays each interstitial ad event to the manager's callbacks, then handles reloading: a failed
 * load schedules a retry after the current delay and doubles it, while a load or close resets it
 * to 2000 ms, and a close also schedules a new load.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {

    public final AdManager manager;

    public AdEventListener(AdManager manager) {
        this.manager= manager;
    }

    @Override
    public void onAdLoaded() {
        for (AdManager.AdCallback callback : AdManager.getListeners(manager)) {
            callback.onAdLoaded();
        }
        AdManager.setRetryDelay(manager, 2000);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        for (AdManager.AdCallback callback : AdManager.getListeners(manager)) {
            callback.onAdFailedToLoad(errorCode);
        }
        (new Handler()).postDelayed(new RetryAdRunnable(this), AdManager.getRetryDelay(manager));
        // Doubling after scheduling means successive failures wait 2000, then 4000, then 8000 ms.
        AdManager.setRetryDelay(manager, AdManager.getRetryDelay(manager) * 2);
    }

    @Override
    public void onAdClosed() {
        for (AdManager.AdCallback callback : AdManager.getListeners(manager)) {
            callback.onAdClosed();
        }
        AdManager.setRetryDelay(manager, 2000);
        (new Handler()).postDelayed(new ReloadAdRunnable(this), AdManager.getRetryDelay(manager));
    }
}
