/*
 * Keeps one lazily created interstitial ad, requests it at construction, and lets screens register
 * AdCallback objects that hear about load, failure, close and not-ready events. AdEventListener
 * receives the SDK events, reads and rewrites retryDelay and reaches the callbacks through the
 * static accessors, and its runnables call loadAd again. checkAndShowAd paces display with
 * counters kept in AppPrefs: it waits for an initial count, then shows the ad when a second
 * counter reaches numberReturnAd.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;

import com.rallaza.colorful.armylingting.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdManager {

    /**
     * Created once by Companion.getInstance, which keeps the Context given on that first call.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    public static final Companion companion = new Companion();
    public Context context;
    public InterstitialAd interstitialAd;
    // Callbacks may remove themselves while being told (MainActivity.handleAction does), so each
    // loop over them runs on a snapshot.
    public final CopyOnWriteArrayList<app.ads.AdManager.AdCallback> listeners;
    public final String appId;
    public final String fullScreenAdId;
    /**
     * Milliseconds to wait before the next reload attempt; starts at 2000 and is doubled by
     * AdEventListener on each failed load.
     */
    public int retryDelay;
    public final ArrayList<Object> pendingItems;
    public int defaultDelay;
    public final app.ads.AdEventListener adListener;

    /**
     * indexOf compares with equals, so a callback that is already registered is not added twice.
     */
    public final void addListener(app.ads.AdManager.AdCallback callback) {
        if (listeners.indexOf(callback) < 0) {
            listeners.add(callback);
        }
    }

    public static AdManager getInstance(Context context) {
        return companion.getInstance(context);
    }

    // Accessors used by the ad listener and its reload tasks
    public static final int getRetryDelay(AdManager manager) {
        return manager.retryDelay;
    }

    public static final void setRetryDelay(AdManager manager, int retryDelay) {
        manager.retryDelay = retryDelay;
    }

    public static final InterstitialAd getInterstitialAd(AdManager manager) {
        return manager.interstitialAd;
    }

    public static final CopyOnWriteArrayList<AdCallback> getListeners(AdManager manager) {
        return manager.listeners;
    }

    /**
     * While key_remove_ads_app is false, this works in two phases. In the first phase the check
     * flag is false. KEY_VALUE_NUMBER_ADMOB_FIRST starts at 1, so with numberShowAd 3, calls one
     * and two store 2 and 3 and report not ready, and call three shows the ad and sets the flag.
     * In the second phase, with numberReturnAd 2 and KEY_VALUE_NUMBER_ADMOB at 0, calls store 1
     * and then 2. The next call shows the ad and stores 1, so later ads come every second call.
     */
    public final void checkAndShowAd(int numberShowAd, int numberReturnAd) {
        if (!AppPrefs.getInstance().getBoolean("key_remove_ads_app", false)) {
            int number = AppPrefs.getInstance().getInt("KEY_VALUE_NUMBER_ADMOB_FIRST", 1);
            boolean firstCheck = AppPrefs.getInstance().getBoolean("KEY_VALUE_NUMBER_ADMOB_CHECK", false);
            if (number == numberShowAd && firstCheck == false) {
                showAd();
                // The flag is set even when showAd finds no loaded ad, so the first phase does not
                // run again once its count is reached.
                AppPrefs.getInstance().putBoolean("KEY_VALUE_NUMBER_ADMOB_CHECK", true);
            } else if (firstCheck == false) {
                AppPrefs.getInstance().putInt("KEY_VALUE_NUMBER_ADMOB_FIRST", number+1);

                for (AdCallback adCallback : listeners) {
                    adCallback.onAdNotReady();
                }
            } else {
                int numberCurrent = AppPrefs.getInstance().getInt("KEY_VALUE_NUMBER_ADMOB", 0);
                if (numberCurrent == numberReturnAd) {
                    showAd();
                    AppPrefs.getInstance().putInt("KEY_VALUE_NUMBER_ADMOB", 1);
                    return;
                }
                // A counter above numberReturnAd is reset to 0 with no ad shown and no callback
                // told.
                if (numberCurrent > numberReturnAd) {
                    AppPrefs.getInstance().putInt("KEY_VALUE_NUMBER_ADMOB", 0);
                    return;
                }
                for (AdCallback adCallback2 : listeners) {
                    adCallback2.onAdNotReady();
                }
                AppPrefs.getInstance().putInt("KEY_VALUE_NUMBER_ADMOB", numberCurrent + 1);
            }
        }
    }

    /**
     * Returns true only when the interstitial exists and has finished loading; otherwise every
     * callback gets onAdNotReady and the result is false.
     */
    public final boolean showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            for (AdCallback adCallback : listeners) {
                adCallback.onAdNotReady();
            }

            return false;
        }
    }

    /**
     * retryDelay and adListener are set before the ad is built, so the listener attached below
     * already has its manager and starting delay. The first load is then requested at once unless
     * the ad is already loaded.
     */
    public AdManager(Context context) {
        this.context = context;
        this.appId = this.context.getString(R.string.app_id);
        this.context.getString(R.string.banner_id);
        this.context.getString(R.string.reward_id);
        this.fullScreenAdId = this.context.getString(R.string.full_screen_id);
        this.retryDelay = 2000;
        this.adListener = new AdEventListener(this);
        this.listeners = new CopyOnWriteArrayList<>();
        MobileAds.initialize(this.context, appId, null);
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this.context);

            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.setAdUnitId(fullScreenAdId);
            }
            interstitialAd.setAdListener(this.adListener);

        }
        Boolean adLoaded = interstitialAd != null?interstitialAd.isLoaded():null;
        if (adLoaded == null) {
            throw new NullPointerException();
        }
        if (!adLoaded) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.loadAd(new AdRequest.Builder().build());
            }
        }
        this.pendingItems = new ArrayList<>();
        this.defaultDelay = 2000;
    }

    /**
     * Synchronizing on the shared companion means concurrent first calls create only one
     * AdManager; later calls return it and ignore their context.
     */
    public static final class Companion {

        public Companion() {
        }

        public final app.ads.AdManager getInstance( Context context) {
            synchronized (this) {
                if (app.ads.AdManager.instance == null) {
                    app.ads.AdManager.instance = new AdManager(context);
                    MobileAds.initialize(context, null, null);
                }

                return app.ads.AdManager.instance;
            }
        }
    }

    public interface AdCallback {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdClosed();

        void onAdNotReady();
    }
}
