/*
 * Handles a native ad that has loaded for MainActivity. It destroys any ad the activity still
 * holds, swaps the progress bar for the ad frame, stores the new ad on the activity and then fills
 * adView with it through the activity's populate method. The activity and the three views are
 * captured at construction and are never reassigned.
 */
package app.main.listener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.rallaza.colorful.armylingting.ui.main.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FrameLayout adFrame;
    public final UnifiedNativeAdView adView;
    public final MainActivity activity;
    public final ProgressBar loadProgress;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroying the held ad before storing the new one keeps only the latest ad alive on the
        // activity.
        if (MainActivity.getNativeAd(activity) != null) {
            UnifiedNativeAd previousAd = MainActivity.getNativeAd(activity);
            if (previousAd != null) {
                previousAd.destroy();
            }
        }

        Intrinsics.checkNotNullExpressionValue(adFrame, "adFrame");
        // The ad frame is shown and the progress bar removed.
        adFrame.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNullExpressionValue(loadProgress, "loadProgress");
        loadProgress.setVisibility(View.GONE);
        // The ad is stored before the view is filled, so the next load finds this one and destroys
        // it.
        MainActivity.setNativeAd(activity, unifiedNativeAd);
        Intrinsics.checkNotNullExpressionValue(unifiedNativeAd, "unifiedNativeAd");
        Intrinsics.checkNotNullExpressionValue(adView, "adView");
        MainActivity.populateNativeAdFor(activity, unifiedNativeAd, adView);
    }

    public AdLoadedListener(MainActivity activity, FrameLayout adFrame, ProgressBar loadProgress, UnifiedNativeAdView adView) {
        this.activity = activity;
        this.adFrame = adFrame;
        this.loadProgress = loadProgress;
        this.adView = adView;
    }
}
